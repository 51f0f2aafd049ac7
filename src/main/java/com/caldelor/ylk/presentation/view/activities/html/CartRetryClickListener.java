/*
 * Forwards a click to retryLoad on the CartHtmlActivity_ subclass, which rechecks the network
 * before hiding the error view and reloading.
 */
package com.caldelor.ylk.presentation.view.activities.html;

import android.view.View;

class CartRetryClickListener implements View.OnClickListener {
   final CartHtmlActivity_ activity;

   CartRetryClickListener(CartHtmlActivity_ activity) {
      this.activity = activity;
   }

   @Override
   public void onClick(View v) {
      activity.retryLoad();
   }
}
