package com.caldelor.ylk.presentation.model.dto;

/**
 * 活动
 */
public class ActivityDto extends BaseDto
{

}
