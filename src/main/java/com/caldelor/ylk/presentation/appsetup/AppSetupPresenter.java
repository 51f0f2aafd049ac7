/*
 * Implements the setup contract by starting a background task for the update check and another for
 * push tags, and by reading a stored token for login state. The tasks and their listeners read the
 * context and handler held here, which is why both fields are package-visible.
 */
package com.caldelor.ylk.presentation.appsetup;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;

import com.caldelor.ylk.util.Logger;
import com.caldelor.ylk.util.PrefsReader;

public class AppSetupPresenter implements AppSetupContract{
    Context context;
    public final static String TAG = Logger.getTag(AppSetupPresenter.class, true);
    Handler handler;

    public AppSetupPresenter(Context context, Handler handler) {
        this.context = context;
        this.handler = handler;
    }

    @Override
    public void setPushTags(String tags) {
        new PushTagTask(this, tags).execute();
    }

    @Override
    public void checkUpdate() {
        new UpdateCheckTask(this).execute();
    }

    @Override
    public boolean isLoggedIn() {
        // Logged in means a non-empty "token" preference, and TextUtils.isEmpty treats null like
        // "", so a missing key also gives false.
        String token = PrefsReader.getString(context, "token");
        if (TextUtils.isEmpty(token))
            return false;
        return true;
    }
}
