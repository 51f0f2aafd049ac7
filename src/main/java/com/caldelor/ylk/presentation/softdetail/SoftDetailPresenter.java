/*
 * Presenter for an app detail screen. It requests the app's details and pages of its comments
 * through ApiClient. Each request gets new listener objects that hold this presenter. These
 * listeners reach the view and the comment list through package-visible fields.
 */
package com.caldelor.ylk.presentation.softdetail;

import android.content.Context;

import com.caldelor.ylk.module.api.ApiClient;
import com.caldelor.ylk.presentation.model.dto.SoftCommentDto;
import com.caldelor.ylk.presentation.model.dto.SoftDto;
import com.caldelor.ylk.presentation.view.activities.app.SoftDetailCallback;
import com.caldelor.ylk.util.LogUtil;

import java.util.ArrayList;

/**
 * 应用详情
 */
public class SoftDetailPresenter implements SoftDataSource {
    static final String TAG = LogUtil.getTag(SoftDetailPresenter.class, true);
    SoftDetailCallback view;
    private SoftDto soft = new SoftDto();
    /**
     * Shared with the caller through the constructor. SoftCommentResponseListener appends each
     * loaded page here, so the caller's list grows across pages.
     */
    ArrayList<SoftCommentDto> comments = new ArrayList<SoftCommentDto>();
    private Context context;

    /**
     * The lists are stored by reference, not copied, so the caller and this presenter see the same
     * objects.
     */
    public SoftDetailPresenter(Context context, SoftDetailCallback view, SoftDto soft,ArrayList<SoftCommentDto> comments) {
        this.context = context;
        this.view = view;
        this.soft = soft;
        this.comments = comments;
    }

    @Override
    public void loadSoft(String softId) {
        ApiClient.getInstance(context).getSoftDetail(softId, new SoftDetailErrorListener(this), new SoftDetailResponseListener(this));
    }

    @Override
    public void loadComments(String softId, int page, int pageSize) {
        // page and pageSize are passed through unchanged. The reply appends to comments rather
        // than replacing them.
        ApiClient.getInstance(context).getSoftComments(softId, page, pageSize, new SoftCommentErrorListener(this), new SoftCommentResponseListener(this));
    }
}
