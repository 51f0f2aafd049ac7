/*
 * Adds comma-separated push tags to this device's push registration on a background thread,
 * through the push agent's tag manager.
 */
package com.caldelor.ylk.presentation.appsetup;

import android.os.AsyncTask;

import com.umeng.message.PushAgent;

/**
 * 设置推送标签
 */
class PushTagTask extends AsyncTask<Void, Void, Void> {
    final AppSetupPresenter presenter;
    String tags = "";
    String[] tagArray;

    public PushTagTask(AppSetupPresenter presenter, String tags) {
        this.presenter = presenter;
        this.tags = tags;
        // The split happens in the constructor, so tags must be non-null. For example "vip,beta"
        // becomes {"vip","beta"}, and trailing commas add no empty tags.
        tagArray = this.tags.split(",");
    }

    @Override
    protected Void doInBackground(Void[] objects) {
        try {
            // Any failure from the push agent is printed and swallowed, so the caller gets no
            // signal that tagging failed.
            PushAgent.getInstance(presenter.context).getTagManager().add(tagArray);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    protected void onPostExecute(Void o) {

    }
}
