/*
 * Shows one of two agreement pages in a WebView under a toolbar whose back icon closes the screen.
 * initPresenter picks the address from agreementType, and setupWebView loads it, so initPresenter
 * must run before initViews or the WebView is asked to load a null address. retry hides the
 * loading layout, shows the WebView again and reloads the current page.
 */
package com.caldelor.ylk.presentation.view.activities.usercenter;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;

import com.caldelor.ylk.R;
import com.caldelor.ylk.presentation.view.activities.BaseActivity;

public class AgreementActivity extends BaseActivity {
	Toolbar toolbar;
	WebView webView;
	private String agreementUrl;
	LinearLayout loadingLayout;
	int agreementType;

	@Override
	public void initPresenter() {
		// Type 1 selects the first agreement page; any other value, including the default 0,
		// selects the second.
		if (agreementType == 1) {
			agreementUrl = "http://mobile.example/view/Agreement1.jsp";
		} else {
			agreementUrl = "http://mobile.example/view/Agreement2.jsp";
		}
	}

	public void initViews() {
		setupToolbar();
		setupWebView();
	}

	private void setupToolbar() {
		toolbar.setTitleTextColor(Color.WHITE);
		toolbar.setNavigationIcon(R.drawable.icon_back);
		setSupportActionBar(toolbar);
		toolbar.setNavigationOnClickListener(new AgreementBackClickListener(this));
	}

	@SuppressLint("SetJavaScriptEnabled")
	private void setupWebView() {
		// JavaScript is turned on before loading so that scripts on the agreement page can run.
		webView.getSettings().setJavaScriptEnabled(true);
		webView.loadUrl(agreementUrl);
		webView.setWebViewClient(new AgreementPageClient(this));
	}

	public void retry() {
		loadingLayout.setVisibility(View.GONE);
		webView.setVisibility(View.VISIBLE);
		webView.reload();
	}
}
