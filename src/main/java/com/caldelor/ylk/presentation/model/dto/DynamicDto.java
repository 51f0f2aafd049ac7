/*
 * One shop news entry for a list, made of an id, a title, a creation time, a digest image and a
 * coloured label with a name and a colour.
 */
package com.caldelor.ylk.presentation.model.dto;

/**
 * 店铺动态
 */
public class DynamicDto extends BaseDto
{

    // 动态id
    private String id;

    // 标题
    private String activityTitle;

    // 创建时间(毫秒)
    private String createTime;

    // 摘要图
    private String digestUrl;

    // 标签颜色 #RRGGBB
    private String labelColor;

    // 标签名
    private String labelName;

    public String getId()
    {
        return id;
    }

    public void setId(String id)
    {
        this.id = id;
    }

    public String getActivityTitle()
    {
        return activityTitle;
    }

    public void setActivityTitle(String activityTitle)
    {
        this.activityTitle = activityTitle;
    }

    /**
     * The time is a string of milliseconds. It must be parsed to a long, for example with
     * Long.parseLong, before it can become a date.
     */
    public String getCreateTime()
    {
        return createTime;
    }

    public void setCreateTime(String createTime)
    {
        this.createTime = createTime;
    }

    public String getDigestUrl()
    {
        return digestUrl;
    }

    public void setDigestUrl(String digestUrl)
    {
        this.digestUrl = digestUrl;
    }

    /**
     * A value such as "#FF8800" fits the #RRGGBB form and can be passed to Color.parseColor.
     */
    public String getLabelColor()
    {
        return labelColor;
    }

    public void setLabelColor(String labelColor)
    {
        this.labelColor = labelColor;
    }

    public String getLabelName()
    {
        return labelName;
    }

    public void setLabelName(String labelName)
    {
        this.labelName = labelName;
    }

}
