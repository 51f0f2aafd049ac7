/*
 * Handles the cart item in the detail page's toolbar menu. A non-empty stored "token" opens the
 * cart directly. A missing or empty token first opens the login screen for request 102, and
 * DetailWebActivity turns that request's RESULT_OK into opening the cart.
 */
package com.caldelor.ylk.presentation.view.activities.html;

import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.MenuItem;

import com.caldelor.ylk.R;
import com.caldelor.ylk.presentation.view.activities.usercenter.LoginActivity_;
import com.caldelor.ylk.util.PreferenceUtil;

class DetailMenuItemClickListener implements Toolbar.OnMenuItemClickListener {
    final DetailWebActivity activity;

    DetailMenuItemClickListener(DetailWebActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        if (item.getItemId() == R.id.cart) {
            String token = PreferenceUtil.getString(activity, "token", "");
            if (TextUtils.isEmpty(token)) {
                LoginActivity_.newIntentBuilder(activity)
                        .startForResult(102);
            } else {
                CartHtmlActivity_.intent(activity).start();
            }
        }
        // Returns false for every item, so no click is reported as consumed.
        return false;
    }
}
