// Stand-in for ShareSDK (not served): start and stop of the SDK, which has nothing to set up here.
package cn.sharesdk.framework;

import android.content.Context;

public class ShareSDK {
    public static void initSDK(Context context) { }

    public static void stopSDK(Context context) { }
}
