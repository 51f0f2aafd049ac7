/*
 * Holds a version-update answer: the download address, the notes and the version text.
 */
package com.caldelor.ylk.presentation.model.dto;

import android.text.TextUtils;

/**
 * 版本升级; 无新版本时 url 为空
 */
public class UpdateDto extends BaseDto
{

    // 下载地址
    private String url;

    // 升级说明
    private String desc;

    // 版本号
    private String version;

    public String getUrl()
    {
        return url;
    }

    public void setUrl(String url)
    {
        this.url = url;
    }

    public String getDesc()
    {
        return desc;
    }

    public void setDesc(String desc)
    {
        this.desc = desc;
    }

    public String getVersion()
    {
        return version;
    }

    public void setVersion(String version)
    {
        this.version = version;
    }

    /**
     * Returns true when url is null or has no characters, which marks the case with no newer
     * version. desc and version are not checked.
     */
    public boolean isEmptyObject()
    {
        return TextUtils.isEmpty(url);
    }

}
