/*
 * Presenter for a list of apps. It requests pages of resources, adds received apps to a list
 * shared with the caller, and opens the detail screen for a tapped row. Replies go through
 * SoftListResponseListener and SoftListErrorListener, which report to the callback.
 */
package com.caldelor.ylk.presentation.softdetail;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.caldelor.ylk.module.api.ApiClient;
import com.caldelor.ylk.presentation.model.dto.SoftDto;
import com.caldelor.ylk.presentation.view.activities.app.AppDetailActivity_;
import com.caldelor.ylk.presentation.view.activities.app.ResourceListCallback;
import com.caldelor.ylk.util.LogUtil;

import java.util.ArrayList;

public class SoftListPresenter implements SoftListView {
    public static final String TAG = LogUtil.getTag(SoftListPresenter.class, true);
    ResourceListCallback callback;
    /**
     * Held by reference from the constructor. addSoftList writes into it and openSoftDetail reads
     * from it, so positions refer to this shared list's order.
     */
    private ArrayList<SoftDto> softList = null;
    private Context context;
    public SoftListPresenter(Context context, ResourceListCallback callback, ArrayList<SoftDto> softList) {
        this.context = context;
        this.callback = callback;
        this.softList = softList;
    }
    @Override
    public void loadSoftList(int lastest, int count) {
        // Passes the caller's offset and count through, with fixed type "05" and field name
        // "uploadTime".
        ApiClient.getInstance(context).getResourceList("05", lastest, count, "uploadTime", new SoftListErrorListener(this), new SoftListResponseListener(this));
    }

    @Override
    public void addSoftList(ArrayList<SoftDto> softs) {
        // Nothing is added if either the stored list or the argument is null.
        if (softList != null && softs != null){
            for(SoftDto soft : softs){
                // Matches of this package name go to index 0, and other apps are appended in
                // arrival order. With two matches in one batch, the later one ends up first.
                if("com.shuame.rootgenius".equals(soft.getPackageName())){
                    softList.add(0,soft);
                }else {
                    softList.add(soft);
                }
            }
        }
    }

    @Override
    public void openSoftDetail(int position) {
        // position must be a valid index into softList. A row missing its ID or package name opens
        // nothing.
        if (!TextUtils.isEmpty(softList.get(position).getId()) && !TextUtils.isEmpty(softList.get(position).getPackageName())) {
            Intent intent = new Intent();
            intent.putExtra("id", softList.get(position).getId());
            intent.putExtra("packagename", softList.get(position).getPackageName());
            // Status 128 sets is_installing to true, and every other status sends false.
            if(128 == softList.get(position).getStatus()) {
                intent.putExtra("is_installing", true);
            }else {
                intent.putExtra("is_installing", false);
            }
            intent.setClass(context, AppDetailActivity_.class);
            context.startActivity(intent);
        }
    }
}
