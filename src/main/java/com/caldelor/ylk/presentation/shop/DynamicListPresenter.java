/*
 * Requests one page of a shop's dynamic entries from the ApiClient.getInstance client. The reply
 * goes to a DynamicResponseListener, which appends to this presenter's dynamics list and calls
 * back the fragment; failures go to a DynamicErrorListener.
 */
package com.caldelor.ylk.presentation.shop;

import android.content.Context;

import com.caldelor.ylk.module.api.ApiClient;
import com.caldelor.ylk.presentation.model.dto.DynamicDto;
import com.caldelor.ylk.presentation.view.fragments.ShopDynamicCallback;
import com.caldelor.ylk.util.LogUtil;

import java.util.ArrayList;

public class DynamicListPresenter implements DynamicLoader {

    public static final String TAG = LogUtil.makeTag(DynamicListPresenter.class, true);

    ShopDynamicCallback fragment;
    /**
     * The constructor replaces this empty list with the caller's, so appended entries land in the
     * caller's list.
     */
    ArrayList<DynamicDto> dynamics = new ArrayList<>();
    private Context context;

    public DynamicListPresenter(ShopDynamicCallback fragment, Context context, ArrayList<DynamicDto> dynamics) {
        this.fragment = fragment;
        this.context = context;
        this.dynamics = dynamics;
    }

    @Override
    public void loadDynamics(String shopId, String startId, String pageSize) {
        ApiClient.getInstance(context).getShopActivities(shopId, startId, pageSize, new DynamicErrorListener(this), new DynamicResponseListener(this));
    }
}
