/*
 * A file saved from a photo or a picked image: name is its file name and url its path, both plain
 * strings.
 */
package com.caldelor.ylk.presentation.model.dto;

/**
 * 附件(拍照/选图保存的文件)
 */
public class AttachmentDto extends BaseDto
{

    // 文件名
    private String name;

    // 文件路径
    private String url;

    public String getName()
    {
        return name;
    }

    public void setName(String name)
    {
        this.name = name;
    }

    public String getUrl()
    {
        return url;
    }

    public void setUrl(String url)
    {
        this.url = url;
    }

}
