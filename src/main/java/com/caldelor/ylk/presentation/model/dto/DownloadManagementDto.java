/*
 * Plain holder of one offline download's icon, progress, name and status in public fields. They
 * are read and written directly, with no accessors or checks.
 */
package com.caldelor.ylk.presentation.model.dto;

import android.graphics.drawable.Drawable;

/**
 * 离线下载
 */
public class DownloadManagementDto extends BaseDto
{
    private static final long serialVersionUID = 8029718336815889280L;
    /* APP图标 */
    public Drawable appIcon;
    /* 进度 */
    public int progress;
    /* 名称 */
    public String appName;
    /* 下载状态 */
    public String downloadStatus;
}
