package com.caldelor.ylk.presentation.model.dto;

/**
 * 软件分类
 */
public class ResourceTypeDto extends BaseDto
{

}
