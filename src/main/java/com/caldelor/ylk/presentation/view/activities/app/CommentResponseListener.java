/*
 * Handles the server reply to a comment submission for AppDetailActivity. On a valid reply it
 * shows the server's message, resets the comment input and rating, empties the loaded comments and
 * asks the presenter to load them again. On an invalid reply it only shows the message. In both
 * branches the toast is skipped when the reply has no head.
 */
package com.caldelor.ylk.presentation.view.activities.app;

import com.android.volley.Response;
import com.caldelor.ylk.module.message.model.SingleResult;
import com.caldelor.ylk.presentation.model.dto.NullDto;
import com.caldelor.ylk.presentation.model.dto.RequestHeadDto;
import com.caldelor.ylk.presentation.view.ZnkeApplication;
import com.caldelor.ylk.util.ToastUtil;

class CommentResponseListener implements Response.Listener<SingleResult<NullDto>> {

    final AppDetailActivity activity;

    CommentResponseListener(AppDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(SingleResult<NullDto> nullSingleResult) {
        handleResponse(nullSingleResult);
    }

    public void handleResponse(SingleResult<NullDto> response) {
        if (response.isValid()) {
            RequestHeadDto head = response.getHeadDto();
            if (null != head) {
                ToastUtil.showToast(ZnkeApplication.getInstance(), head.getMsg());
            }
            activity.commentInput.setText("");
            activity.ratingBar.setRating(0.0f);
            // The list is emptied and the adapter notified first, so the old comments disappear
            // before the reloaded ones arrive.
            activity.comments.clear();
            activity.commentAdapter.notifyDataSetChanged();
            activity.presenter.loadComments(activity.softId, activity.page,activity.pageSize);
        } else {
            RequestHeadDto head = response.getHeadDto();
            if (null != head) {
                ToastUtil.showToast(ZnkeApplication.getInstance(), head.getMsg());
            }
        }
    }
}
