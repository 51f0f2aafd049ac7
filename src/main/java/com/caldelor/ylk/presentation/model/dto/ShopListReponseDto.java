/*
 * Plain holder for one page of a shop search: the shop entries, the total page count and the
 * current page number. The getter returns the stored list itself, not a copy, so changes to it
 * show through this object.
 */
package com.caldelor.ylk.presentation.model.dto;

import java.util.ArrayList;

/**
 * 商铺搜索分页结果
 */
public class ShopListReponseDto extends BaseDto
{

    // 商铺列表
    private ArrayList<ShopDataDto> list;

    // 总页数
    private int totalPage;

    // 当前页
    private int pageNo;

    public ArrayList<ShopDataDto> getList()
    {
        return list;
    }

    public void setList(ArrayList<ShopDataDto> list)
    {
        this.list = list;
    }

    public int getTotalPage()
    {
        return totalPage;
    }

    public void setTotalPage(int totalPage)
    {
        this.totalPage = totalPage;
    }

    public int getPageNo()
    {
        return pageNo;
    }

    public void setPageNo(int pageNo)
    {
        this.pageNo = pageNo;
    }

}
