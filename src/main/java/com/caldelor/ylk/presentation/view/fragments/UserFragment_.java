/*
 * Binds the user center layout and wires its clicks. onCreate makes this fragment's notifier
 * current while registering for view changes, then restores the previous notifier. onCreateView
 * inflates fragment_user because the parent returns null. onViewCreated fires onViewChanged, which
 * looks up the header views, attaches click listeners and requests user info when logged in.
 */
package com.caldelor.ylk.presentation.view.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.caldelor.ylk.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class UserFragment_ extends UserFragment implements HasViews, OnViewChangedListener {

	private View contentView_;
	private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

	@Override
	public void onCreate(Bundle savedInstanceState) {

		// The registration in registerInjector goes to the current notifier. So this fragment's
		// own notifier is swapped in around it, and the previous one is restored after
		// super.onCreate.
		OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
		registerInjector(savedInstanceState);
		super.onCreate(savedInstanceState);
		OnViewChangedNotifier.replaceNotifier(previousNotifier);
	}

	@Override
	public View findViewById(int id) {
		// Returns null before the view is created and after onDestroyView clears it.
		if (contentView_ == null) {
			return null;
		}
		return contentView_.findViewById(id);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		contentView_ = super.onCreateView(inflater, container, savedInstanceState);
		if (contentView_ == null) {
			contentView_ = inflater.inflate(R.layout.fragment_user, container, false);
		}
		return contentView_;
	}

	@Override
	public void onDestroyView() {
		// Cleared so that later lookups don't reach into the destroyed layout.
		contentView_ = null;
		super.onDestroyView();
	}

	private void registerInjector(Bundle savedInstanceState) {
		OnViewChangedNotifier.registerOnViewChangedListener(this);
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		onViewChangedNotifier_.notifyViewChanged(this);
	}

	@Override
	public void onViewChanged(HasViews holder) {
		// The three header fields must be set before loadUserInfoIfLoggedIn, because onUserInfo,
		// onError and showLoading write to them.
		signatureText = (TextView) holder.findViewById(R.id.signature_num_textview);
		nameText = (TextView) holder.findViewById(R.id.name_textview);
		avatarView = (ImageView) holder.findViewById(R.id.headimg_btn);
		View settingBtn = holder.findViewById(R.id.toggle_login_btn);
		// Each view is looked up by id and only gets a listener when the layout contains it.
		if (settingBtn != null) {
			settingBtn.setOnClickListener(new UserFragmentRefreshClick(this));
		}
		View helpBtn = holder.findViewById(R.id.help);
		if (helpBtn != null) {
			helpBtn.setOnClickListener(new UserFragmentClickF(this));
		}
		View userFlowBaseInfoLayout = holder.findViewById(R.id.user_center_base_info_layout);
		if (userFlowBaseInfoLayout != null) {
			userFlowBaseInfoLayout.setOnClickListener(new UserAvatarClick(this));
		}
		View teset = holder.findViewById(R.id.teset);
		if (teset != null) {
			teset.setOnClickListener(new UserCollectClick(this));
		}
		View orderLayout = holder.findViewById(R.id.user_flow_base_info_layout);
		if (orderLayout != null) {
			orderLayout.setOnClickListener(new UserOrderClick(this));
		}
		View userFeedbackLayout = holder.findViewById(R.id.payLayout);
		if (userFeedbackLayout != null) {
			userFeedbackLayout.setOnClickListener(new UserFragmentClickE(this));
		}
		View aboutLayout = holder.findViewById(R.id.user_feedback);
		if (aboutLayout != null) {
			aboutLayout.setOnClickListener(new UserSettingsClick(this));
		}
		// Runs each time the view is created, after every view is bound.
		loadUserInfoIfLoggedIn();
	}
}
