/*
 * One page of shop news: the entries in result, plus totalPages and pageNo for paging.
 */
package com.caldelor.ylk.presentation.model.dto;

import java.util.ArrayList;

/**
 * 店铺动态分页结果
 */
public class ShopDynamicDto extends BaseDto
{

    // 动态列表
    private ArrayList<DynamicDto> result;

    // 总页数
    private int totalPages;

    // 当前页
    private int pageNo;

    public ArrayList<DynamicDto> getResult()
    {
        return result;
    }

    public void setResult(ArrayList<DynamicDto> result)
    {
        this.result = result;
    }

    /**
     * This field is named totalPages here but totalPage in GoodsListResponseDto, so the two page
     * classes are not interchangeable.
     */
    public int getTotalPages()
    {
        return totalPages;
    }

    public void setTotalPages(int totalPages)
    {
        this.totalPages = totalPages;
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
