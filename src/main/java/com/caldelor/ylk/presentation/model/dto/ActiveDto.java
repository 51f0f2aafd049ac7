package com.caldelor.ylk.presentation.model.dto;

/**
 * 软件激活上报
 */
public class ActiveDto extends BaseDto
{

}
