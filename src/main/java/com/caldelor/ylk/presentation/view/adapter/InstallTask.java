/*
 * Installs a downloaded package off the main thread. Callers pass three arguments in this order: a
 * resource ID string, the package file path and the file's Uri; wrong types throw
 * ClassCastException. When silent install is available, it is tried first, wrapped in INSTALLING
 * broadcasts sent with the flag true and then false, and a positive result ends the task.
 * Otherwise, before opening the system installer for the Uri, the task hands the install target to
 * the accessibility service if that service is supported and enabled. If no activity can open the
 * Uri, empty message 0 goes to the handler.
 */
package com.caldelor.ylk.presentation.view.adapter;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Handler;

import com.caldelor.ylk.service.ZnkeAccessibilityService;
import com.caldelor.ylk.util.DeviceUtil;
import com.caldelor.ylk.util.LogUtil;
import com.caldelor.ylk.util.PackageUtil;
import com.caldelor.ylk.util.SystemStateUtil;

class InstallTask extends AsyncTask<Object,Integer,Void> {
    final DownloadAdapter adapter;
    Handler handler = null;

    InstallTask(DownloadAdapter adapter, Handler handler) {
        this.adapter = adapter;
        this.handler = handler;
    }
    @Override
    protected Void doInBackground(Object... datas) {
        if (PackageUtil.canSilentInstall()) {
            Intent intent = new Intent();
            intent.setAction("android.intent.action.INSTALLING");
            intent.putExtra("RESOURCE_ID", (String) datas[0]);
            intent.putExtra("INSTALLING", true);
            // 发送广播，告知正在安装
            adapter.context.sendBroadcast(intent);
            // 静默安装
            int installResult = PackageUtil.silentInstall(adapter.context, (String) datas[1]);

            // 发送广播，告知安装已结束
            intent.putExtra("INSTALLING",false);
            // Resends the same Intent with INSTALLING set to false. Receivers therefore get both
            // states for the same RESOURCE_ID, even when the silent install fails.
            adapter.context.sendBroadcast(intent);

            // 安装成功直接跳出
            if (installResult > 0) {
                // Only a result above 0 ends the task here. A result of 0 or below falls through
                // to the manual installer.
                return null;
            }
        }

        // 条件满足时交由辅助服务处理安装界面
        if (DeviceUtil.isAccessibilitySupported() && SystemStateUtil.isAccessibilityEnabled(adapter.context)) {
            // Set before the installer starts, so the service already has its target when the
            // install screen appears.
            ZnkeAccessibilityService.setInstallTarget(PackageUtil.getInstallTarget(adapter.context, (String) datas[1]));
        }

        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType((Uri) datas[2], "application/vnd.android.package-archive");
        // NEW_TASK lets the activity start from a context that is not an Activity. The read grant
        // lets the installer open the Uri.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        try {
            adapter.context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // The message is delivered on the handler's own thread, which lets that side report
            // the failure. The handler must be non-null on this path.
            handler.sendEmptyMessage(0);
            LogUtil.error("DownloadAdapter", "ActivityNotFoundException :", e);
        }
        
        return null;

    }

}
