/*
 * Bundles router-side data: a version string, a list of SoftDto entries, and three tables held as
 * lists of String arrays, each with its own key array. The lists start empty and their getters
 * return the live lists, while the key arrays start null. Nothing here ties a key array to its
 * table, so callers must keep them consistent.
 */
package com.caldelor.ylk.presentation.model.dto;

import java.util.ArrayList;

/**
 * 路由相关数据
 */
public class RouterDataDto extends BaseDto
{

    /* 版本号 */
    private String version;
    /* 软件配置 */
    private ArrayList<SoftDto> softList = new ArrayList<SoftDto>();
    /* 应用包类型匹配表 */
    private ArrayList<String[]> typeList = new ArrayList<String[]>();
    /* 应用包信息索引表 */
    private ArrayList<String[]> appList = new ArrayList<String[]>();
    /* 应用图标信息索引表 */
    private ArrayList<String[]> imageList = new ArrayList<String[]>();

    public String getVersion()
    {
        return version;
    }

    public void setVersion(String version)
    {
        this.version = version;
    }

    public ArrayList<SoftDto> getSoftList()
    {
        return softList;
    }

    /**
     * Setting a list replaces the reference outright, so a null argument makes the matching getter
     * return null instead of an empty list.
     */
    public void setSoftList(ArrayList<SoftDto> softList)
    {
        this.softList = softList;
    }

    public ArrayList<String[]> getTypeList()
    {
        return typeList;
    }

    public void setTypeList(ArrayList<String[]> typeList)
    {
        this.typeList = typeList;
    }

    public ArrayList<String[]> getAppList()
    {
        return appList;
    }

    public void setAppList(ArrayList<String[]> appList)
    {
        this.appList = appList;
    }

    public ArrayList<String[]> getImageList()
    {
        return imageList;
    }

    public void setImageList(ArrayList<String[]> imageList)
    {
        this.imageList = imageList;
    }

    /**
     * Each key array is stored apart from its table and is never checked against the row lengths
     * of that list.
     */
    private String[] tKey;  //typeList键
    private String[] aKey;  //appList键
    private String[] iKey;  //imageList键

    public String[] gettKey()
    {
        return tKey;
    }

    public void settKey(String[] tKey)
    {
        this.tKey = tKey;
    }

    public String[] getaKey()
    {
        return aKey;
    }

    public void setaKey(String[] aKey)
    {
        this.aKey = aKey;
    }

    public String[] getiKey()
    {
        return iKey;
    }

    public void setiKey(String[] iKey)
    {
        this.iKey = iKey;
    }
    
    

    
}
