package com.caldelor.ylk.presentation.view.fragments;

import android.view.View;

import com.caldelor.ylk.presentation.view.activities.usercenter.PushMessageActivity_;

/**
 * Opens the message list. The tab's layout has no view bound to it.
 */
class UserMessageClick implements View.OnClickListener {
    final UserFragment_ fragment;

    UserMessageClick(UserFragment_ fragment) {
        this.fragment = fragment;
    }

    public void onClick(View view) {
        PushMessageActivity_.createIntent(this.fragment.getActivity()).start();
    }
}
