/*
 * Pairs a focus image address with the address opened on selection, as public fields with no
 * checks.
 */
package com.caldelor.ylk.presentation.model.dto;

/**
 * 游戏热点游戏资源热点资讯
 */
public class GameAppFocusDto extends BaseDto
{
    
    private static final long serialVersionUID = -8655029064710174896L;

    //焦点游戏图
    public String url;
    
    //跳转URL
    public String goUrl;
    
}
