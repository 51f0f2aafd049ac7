/*
 * Handles a comment page reply by appending its comments to the presenter's shared list and then
 * telling the view.
 */
package com.caldelor.ylk.presentation.softdetail;

import com.android.volley.Response;
import com.caldelor.ylk.module.message.model.SingleResult;
import com.caldelor.ylk.presentation.model.dto.SoftCommentDto;
import com.caldelor.ylk.presentation.model.dto.SoftCommentWithCountDto;

import java.util.ArrayList;

class SoftCommentResponseListener implements Response.Listener {
    final SoftDetailPresenter presenter;

    SoftCommentResponseListener(SoftDetailPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onResponse(Object o) {
        SingleResult<SoftCommentWithCountDto> response = (SingleResult<SoftCommentWithCountDto>) o;
        handleResponse(response);
    }

    public void handleResponse(SingleResult<SoftCommentWithCountDto> result) {
        if (result.isValid()) {
            // Null data or a null comment list adds nothing instead of throwing.
            ArrayList<SoftCommentDto> list = result.getData() == null ? null : result.getData().getCommentList();
            if(list != null) presenter.comments.addAll(list);
            // The check is on the accumulated list, not on this page. For example, if page 1
            // brought 10 comments and page 2 brings 0, onCommentsLoaded still runs. Only a list
            // that is still empty shows the server message.
            if (presenter.comments != null && presenter.comments.size() > 0) {
                presenter.view.onCommentsLoaded(result);
            }else {
                presenter.view.showMessage(result.getHeadDto().getMsg());
            }
        }else {
            presenter.view.showMessage(result.getHeadDto().getMsg());
        }
    }
}
