/*
 * One advertisement: adId identifies it, picUrl is the image to show and linkUrl is where a tap on
 * it leads. All three are plain strings.
 */
package com.caldelor.ylk.presentation.model.dto;

/**
 * 广告
 */
public class ShopAdsResponseDto extends BaseDto
{

    // 广告id
    private String adId;

    // 图片地址
    private String picUrl;

    // 链接地址
    private String linkUrl;

    public String getAdId()
    {
        return adId;
    }

    public void setAdId(String adId)
    {
        this.adId = adId;
    }

    public String getPicUrl()
    {
        return picUrl;
    }

    public void setPicUrl(String picUrl)
    {
        this.picUrl = picUrl;
    }

    public String getLinkUrl()
    {
        return linkUrl;
    }

    public void setLinkUrl(String linkUrl)
    {
        this.linkUrl = linkUrl;
    }

}
