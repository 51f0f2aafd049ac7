/*
 * Web view callbacks for DetailWebActivity. They keep its url on the page being loaded, set the
 * toolbar title and menu when a page finishes, and swap the WebView for the error view when
 * loading fails.
 */
package com.caldelor.ylk.presentation.view.activities.html;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.webkit.WebView;

import com.caldelor.ylk.R;
import com.caldelor.ylk.presentation.view.widgets.ZnkeWebViewClient;

class DetailWebViewClient extends ZnkeWebViewClient {
   final DetailWebActivity detailActivity;

   public DetailWebViewClient(DetailWebActivity detailActivity, Context context, Activity activity) {
      super(context, activity);
      this.detailActivity = detailActivity;
   }

   @Override
   public void onPageStarted(WebView view, String url, Bitmap favicon) {
      super.onPageStarted(view, url, favicon);
      detailActivity.url = url;
   }

   @Override
   public void onPageFinished(WebView view, String url) {
      super.onPageFinished(view, url);
      // product detail pages show the cart menu
      if (url.contains("/view/goods/shangpinxiangqing.jsp?fashionId=")) {
         // For example, a finished URL ending in /view/goods/shangpinxiangqing.jsp?fashionId=12
         // takes this branch and gets the cart menu.
         detailActivity.showMenu(R.menu.cart_menu);
         detailActivity.toolbar.setTitle(view.getTitle());
         detailActivity.toolbar.setNavigationIcon(R.mipmap.toolbar_ic_back_white);
      } else {
         // Any other page clears the menu, so the cart item from a detail page does not linger
         // after navigating away.
         detailActivity.toolbar.setTitle(view.getTitle());
         if (detailActivity.toolbar.getMenu() != null) {
            detailActivity.toolbar.getMenu().clear();
         }
      }
   }

   /**
    * Hides the WebView itself rather than a refresh layout; retryLoad in DetailWebActivity makes
    * it visible again.
    */
   @Override
   public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
      super.onReceivedError(view, errorCode, description, failingUrl);
      detailActivity.webView.setVisibility(View.GONE);
      detailActivity.errorView.setVisibility(View.VISIBLE);
   }
}
