/*
 * Plain holder for one app installed on the device. Location and size are stored as ready-made
 * text, not numbers. The icon is a loaded Drawable rather than a path, so each object keeps its
 * image in memory.
 */
package com.caldelor.ylk.presentation.model.dto;

import android.graphics.drawable.Drawable;

/**
 * 本机已装应用
 */
public class UninstallSoftDto extends BaseDto
{

    // 包名
    private String packageName;

    // 名称
    private String name;

    // 安装位置
    private String local;

    // 大小
    private String size;

    // 图标
    private Drawable appIcon;

    // APK 路径
    private String sourceDir;

    public String getPackageName()
    {
        return packageName;
    }

    public void setPackageName(String packageName)
    {
        this.packageName = packageName;
    }

    public String getName()
    {
        return name;
    }

    public void setName(String name)
    {
        this.name = name;
    }

    public String getLocal()
    {
        return local;
    }

    public void setLocal(String local)
    {
        this.local = local;
    }

    public String getSize()
    {
        return size;
    }

    public void setSize(String size)
    {
        this.size = size;
    }

    public Drawable getAppIcon()
    {
        return appIcon;
    }

    /**
     * Stores the given Drawable reference, so the caller and this object share the same icon
     * instance.
     */
    public void setAppIcon(Drawable appIcon)
    {
        this.appIcon = appIcon;
    }

    public String getSourceDir()
    {
        return sourceDir;
    }

    public void setSourceDir(String sourceDir)
    {
        this.sourceDir = sourceDir;
    }

}
