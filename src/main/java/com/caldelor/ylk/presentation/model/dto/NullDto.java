/*
 * Empty BaseDto subtype with no fields, only a serialization id.
 */
package com.caldelor.ylk.presentation.model.dto;

//空DTO
public class NullDto extends BaseDto
{
    
    private static final long serialVersionUID = 7320153010497061341L;
    
}
