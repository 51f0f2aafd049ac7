/*
 * Creates and starts a Volley RequestQueue over the given disk cache and chooses the HTTP stack by
 * platform level. The user agent is the package name plus the version code, falling back to a
 * generic value when the package lookup fails.
 */
package com.caldelor.ylk.module.network.volley;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.http.AndroidHttpClient;
import android.os.Build;
import android.util.Log;

import com.android.volley.Network;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.BasicNetwork;
import com.android.volley.toolbox.DiskBasedCache;
import com.android.volley.toolbox.HttpClientStack;
import com.android.volley.toolbox.HttpStack;
import com.android.volley.toolbox.HurlStack;

public class RequestQueues {
    public static RequestQueue createQueue(Context context, DiskBasedCache cache){
        String userAgent = "volley/0";
        String packageName = "";
        try {
            packageName = context.getPackageName();
            PackageInfo info = context.getPackageManager().getPackageInfo(packageName, 0);
            userAgent = packageName + "/" + info.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            Log.d("Volley", packageName + "不存在！");
        }

        HttpStack stack;
        if (Build.VERSION.SDK_INT >= 9) {
            // On API 9 and above HurlStack is used with a ServerUrlRewriter, which may rewrite
            // each request URL before connecting, and the user agent applies only to the older
            // HttpClientStack branch.
            stack = new HurlStack(new ServerUrlRewriter());
        } else {
            stack = new HttpClientStack(AndroidHttpClient.newInstance(userAgent));
        }

        Network network = new BasicNetwork(stack);

        RequestQueue queue = new RequestQueue(cache, network);
        // The queue is started here, so callers can add requests to it as soon as it is returned.
        queue.start();
        return queue;
    }
}
