/*
 * Keeps a static list of live activities so that all of them can be finished at once. The list is
 * created lazily by add and set back to null after finishAll; the next add rebuilds it. There is
 * no locking, and activities are held strongly until they are removed or finished.
 */
package com.caldelor.ylk.util;

import android.app.Activity;

import java.util.ArrayList;

/**
 * 应用所有的Activity堆栈管理
 */
public class ActivityStack {
    private static ArrayList<Activity> activities = null;

    /**
     * 添加activity
     */

    public static void add(Activity activity) {
        if (activities == null) {
            activities = new ArrayList<Activity>();
        }
        // Adding an activity twice keeps a single entry.
        if (!activities.contains(activity)) {
            activities.add(activity);
        }
    }

    /**
     * 移除已销毁的activity
     */
    public static void remove(Activity activity) {
        if (activities != null) {
            activities.remove(activity);
        }
    }

    /**
     * 结束所有的Activity
     */

    public static void finishAll() {
        if (activities != null && !activities.isEmpty()) {
            for (Activity activity : activities) {
                activity.finish();//注意 会退出，但是异步的任务并没有取消
            }
            activities.clear();
            activities = null;
        }
    }

    //activity堆栈管理退出
    public static void exitApp() {
        finishAll();
        //结束进程
        android.os.Process.killProcess(android.os.Process.myPid());
        // After killProcess ends this process, System.exit is not reached.
        System.exit(0);
    }
}
