/*
 * Forwards a click to retryLoad on the DetailWebActivity_ subclass, which rechecks the network
 * before showing the WebView again.
 */
package com.caldelor.ylk.presentation.view.activities.html;

import android.view.View;

class DetailRetryClickListener implements View.OnClickListener {
   final DetailWebActivity_ activity;

   DetailRetryClickListener(DetailWebActivity_ activity) {
      this.activity = activity;
   }

   @Override
   public void onClick(View v) {
      activity.retryLoad();
   }
}
