/*
 * Opens the fragment's linkUrl in the detail web screen with an empty title; when linkUrl is null
 * or empty, the click does nothing.
 */
package com.caldelor.ylk.presentation.view.activities.merchant;

import android.text.TextUtils;
import android.view.View;

import com.caldelor.ylk.presentation.view.activities.html.DetailWebActivity_;

class ImageDetailClickListener implements View.OnClickListener {
  final ShopImageDetailFragment fragment;
  ImageDetailClickListener(ShopImageDetailFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onClick(View view) {
    if (!TextUtils.isEmpty(fragment.linkUrl)) {
       DetailWebActivity_.intent(fragment.getActivity()).withUrl(fragment.linkUrl).withTitle("").start();
    }
  }
}
