/*
 * Common Serializable parent, so every DTO subclass here can go wherever a Serializable is
 * expected.
 */
package com.caldelor.ylk.presentation.model.dto;

import java.io.Serializable;

public class BaseDto implements Serializable
{

    private static final long serialVersionUID = 5660633701487546758L;

}
