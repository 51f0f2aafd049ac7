// Stand-in for the Baidu location SDK (not served): the location client. It has no positioning of
// its own: it reports the location last given to setLastLocation (until then an empty one, a fix
// without an address) to its listeners, posted on the main thread, on start() and on each
// requestLocation() while started.
package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class LocationClient {
    private static BDLocation lastLocation;

    private final List<BDLocationListener> listeners = new ArrayList<>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private boolean started;

    public LocationClient(Context context) { }

    /** The location every client reports from now on. */
    public static void setLastLocation(BDLocation location) {
        lastLocation = location;
    }

    public void registerLocationListener(BDLocationListener listener) {
        if (!listeners.contains(listener)) listeners.add(listener);
    }

    public void unRegisterLocationListener(BDLocationListener listener) {
        listeners.remove(listener);
    }

    public void setLocOption(LocationClientOption option) { }

    public void start() {
        if (!started) {
            started = true;
            report();
        }
    }

    public void stop() {
        started = false;
    }

    public boolean isStarted() {
        return started;
    }

    /** 0: sent; 1: client not started; 2: no listener. */
    public int requestLocation() {
        if (!started) return 1;
        if (listeners.isEmpty()) return 2;
        report();
        return 0;
    }

    private void report() {
        handler.post(() -> {
            BDLocation location = lastLocation != null ? lastLocation : new BDLocation();
            if (!started) return;
            for (BDLocationListener listener : new ArrayList<>(listeners)) {
                listener.onReceiveLocation(location);
            }
        });
    }
}
