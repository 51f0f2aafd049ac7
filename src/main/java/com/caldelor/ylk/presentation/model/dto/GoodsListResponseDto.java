/*
 * One page of a goods search: the items plus totalPage and pageNo, which tell a paging list
 * whether another page follows. ShopGoodsResponseDto extends this class and uses the same fields.
 */
package com.caldelor.ylk.presentation.model.dto;

import java.util.ArrayList;

/**
 * 商品搜索分页结果
 */
public class GoodsListResponseDto extends BaseDto
{

    // 商品列表
    private ArrayList<GoodListDataDto> list;

    // 总页数
    private int totalPage;

    // 当前页
    private int pageNo;

    public ArrayList<GoodListDataDto> getList()
    {
        return list;
    }

    public void setList(ArrayList<GoodListDataDto> list)
    {
        this.list = list;
    }

    /**
     * Either number reads 0 if it was never set.
     */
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
