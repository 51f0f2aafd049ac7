/*
 * A goods category with its id, name and path, holding its subcategories as a list of the same
 * class, so the categories form a tree of any depth.
 */
package com.caldelor.ylk.presentation.model.dto;

import java.util.ArrayList;

/**
 * 商品分类(含子分类)
 */
public class ShopClassifyResponseDto extends BaseDto
{

    // 分类id
    private String categoryId;

    // 名称
    private String name;

    // 分类路径
    private String path;

    // 子分类
    private ArrayList<ShopClassifyResponseDto> childCategoryList;

    public String getCategoryId()
    {
        return categoryId;
    }

    public void setCategoryId(String categoryId)
    {
        this.categoryId = categoryId;
    }

    public String getName()
    {
        return name;
    }

    public void setName(String name)
    {
        this.name = name;
    }

    public String getPath()
    {
        return path;
    }

    public void setPath(String path)
    {
        this.path = path;
    }

    /**
     * Returns null until a list has been set, so code that walks the tree must handle a null list
     * at a leaf as well as an empty one.
     */
    public ArrayList<ShopClassifyResponseDto> getChildCategoryList()
    {
        return childCategoryList;
    }

    public void setChildCategoryList(ArrayList<ShopClassifyResponseDto> childCategoryList)
    {
        this.childCategoryList = childCategoryList;
    }

}
