package com.caldelor.ylk.presentation.activityresult;

/**
 * 后退回调
 */
public interface BackPressListener {

    /**
     * @return 是否已处理返回事件
     */
    boolean onBackPressed();

}
