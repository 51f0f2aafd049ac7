/*
 * Plain holder for one screenshot, kept only as its image address.
 */
package com.caldelor.ylk.presentation.model.dto;

/**
 * 软件截图
 */
public class SoftImageDto extends BaseDto
{

    // 图片地址
    private String imageUrl;

    public String getImageUrl()
    {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl)
    {
        this.imageUrl = imageUrl;
    }

}
