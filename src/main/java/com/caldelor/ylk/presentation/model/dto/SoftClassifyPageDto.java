/*
 * Wraps the list of ResourceTypeDto categories for a software classification page. The list starts
 * empty and the getter returns it directly, so changes made through it affect this object.
 */
package com.caldelor.ylk.presentation.model.dto;

import java.util.ArrayList;

/**
 * 软件分类页面
 */
public class SoftClassifyPageDto extends BaseDto
{
    private static final long serialVersionUID = -2964230511999577429L;
    
    private ArrayList<ResourceTypeDto> categoryList = new ArrayList<ResourceTypeDto>();

    public ArrayList<ResourceTypeDto> getCategoryList()
    {
        return categoryList;
    }

    public void setCategoryList(ArrayList<ResourceTypeDto> categoryList)
    {
        this.categoryList = categoryList;
    }
    
    
}
