/*
 * Binds the shop fragment's layout and wires its clicks. onCreate makes this fragment's notifier
 * current while it loads the dialog labels and registers for view changes, then restores the
 * previous notifier. onCreateView inflates fragment_ushopping because the parent returns null.
 * onViewCreated fires onViewChanged, which looks up the views, attaches click listeners and
 * finally calls loadData.
 */
package com.caldelor.ylk.presentation.view.fragments;

import android.content.res.Resources;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.caldelor.ylk.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class UShopFragment_ extends UShopFragment implements HasViews, OnViewChangedListener {

	private View contentView_;
	private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// The listener registered in initResources goes to whichever notifier is current. So this
		// fragment's own notifier is swapped in first, and the previous one is put back after
		// super.onCreate.
		OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
		// Reads the button labels before the parent's onCreate runs.
		initResources(savedInstanceState);
		super.onCreate(savedInstanceState);
		OnViewChangedNotifier.replaceNotifier(previousNotifier);
	}

	@Override
	public View findViewById(int id) {

		// Returns null before the view exists and after onDestroyView clears it.
		if (contentView_ == null) {
			return null;
		}
		return contentView_.findViewById(id);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

		contentView_ = super.onCreateView(inflater, container, savedInstanceState);
		if (contentView_ == null) {
			contentView_ = inflater.inflate(R.layout.fragment_ushopping, container, false);
		}
		return contentView_;
	}

	@Override
	public void onDestroyView() {

		// Cleared so that findViewById stops returning views from the destroyed layout.
		contentView_ = null;
		super.onDestroyView();
	}

	private void initResources(Bundle bundle) {

		OnViewChangedNotifier.registerOnViewChangedListener(this);
		Resources resources = getActivity().getResources();
		confirmText = resources.getString(R.string.text_ok);
		cancelText = resources.getString(R.string.text_cancel);
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {

		super.onViewCreated(view, savedInstanceState);
		onViewChangedNotifier_.notifyViewChanged(this);
	}

	@Override
	public void onViewChanged(HasViews holder) {

		errorLayout = (LinearLayout) holder.findViewById(R.id.error_layout);
		cityLayout = (RelativeLayout) holder.findViewById(R.id.city_layout);
		titleLayout = (RelativeLayout) holder.findViewById(R.id.title_layout);
		swipeRefreshLayout = (SwipeRefreshLayout) holder.findViewById(R.id.mSwipeRefreshWidget);
		messageIcon = (ImageView) holder.findViewById(R.id.message_icon);
		webView = (WebView) holder.findViewById(R.id.webview);
		cityTextView = (TextView) holder.findViewById(R.id.citytextview);

		// A lookup returns null when the layout lacks that id, so a listener is only attached to a
		// view that exists. The city layout and the city label share the same click action.
		if (cityLayout != null) {
			cityLayout.setOnClickListener(new UShopCityClick(this));
		}

		View searchIconLayout = holder.findViewById(R.id.search_icon_layout);
		if (searchIconLayout != null) {
			searchIconLayout.setOnClickListener(new UShopSearchClick(this));
		}

		if (messageIcon != null) {
			messageIcon.setOnClickListener(new UShopMenuClick(this));
		}

		if (cityTextView != null) {
			cityTextView.setOnClickListener(new UShopCityClick(this));
		}
		View retryButton = holder.findViewById(R.id.error_layout_refresh_btn);
		if (retryButton != null) {
			retryButton.setOnClickListener(new UShopRefreshClick(this));
		}
		// Runs after every field is set, because loadData uses cityTextView, swipeRefreshLayout
		// and webView.
		loadData();
	}
}
