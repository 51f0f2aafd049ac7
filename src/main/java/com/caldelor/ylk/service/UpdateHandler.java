/*
 * Acts on the result messages that UpdateService posts after a download. Message code 0 shows a
 * failure notification. Code 2 opens the system package installer on the downloaded file and
 * clears the progress notification. Any other code only stops the service. The service is held
 * through a weak reference, so a message that arrives after the service has been collected is
 * ignored. The handler reads its notification fields directly.
 */
package com.caldelor.ylk.service;

import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;

import java.io.File;
import java.lang.ref.WeakReference;

class UpdateHandler extends Handler {
    private WeakReference<UpdateService> serviceRef;

    UpdateHandler(UpdateService updateService) {
        this.serviceRef = new WeakReference<UpdateService>(updateService);
    }

    @Override public void handleMessage(Message msg) {
        UpdateService service = serviceRef.get();
        if (service == null) {
            return;
        }
        switch (msg.what) {
            case 0:
                service.notification.setLatestEventInfo(service, service.appName, "下载失败",
                    service.pendingIntent);
                service.notificationManager.notify(13172439, service.notification);
                service.stopSelf();
                break;
            case 2:
                //下载完成后，调用系统安装界面安装apk文件
                Intent installIntent = new Intent(Intent.ACTION_VIEW);
                installIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                installIntent.setDataAndType(Uri.fromFile(new File(service.apkPath)),
                    "application/vnd.android.package-archive");
                service.startActivity(installIntent);
                // 13172439 is the same id that UpdateService uses for every notify call, so this
                // removes the progress notification it created.
                service.notificationManager.cancel(13172439);
                service.stopSelf();//停掉服务自身
                break;
            default:
                service.stopSelf();//停掉服务自身
        }
    }
}
