/*
 * One page of the software list: appList holds this page's entries and count the total across all
 * pages, so count may exceed appList.size().
 */
package com.caldelor.ylk.presentation.model.dto;

import java.util.ArrayList;

/**
 * 软件列表分页结果
 */
public class ResourceListDto extends BaseDto
{

    // 软件列表
    private ArrayList<SoftDto> appList;

    // 总数
    private int count;

    public ArrayList<SoftDto> getAppList()
    {
        return appList;
    }

    public void setAppList(ArrayList<SoftDto> appList)
    {
        this.appList = appList;
    }

    public int getCount()
    {
        return count;
    }

    public void setCount(int count)
    {
        this.count = count;
    }

}
