/*
 * Builds and launches intents for PushMessageActivity_ and adds no extras of its own.
 */
package com.caldelor.ylk.presentation.view.activities.usercenter;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.os.Build;
import android.support.v4.app.ActivityCompat;

/**
 * 进入推送消息页面的IntentBuilder
 */
public class PushMessageIntentBuilder extends org.androidannotations.api.builder.ActivityIntentBuilder<PushMessageIntentBuilder> {

	private Fragment fragment;
	private android.support.v4.app.Fragment supportFragment;

	public PushMessageIntentBuilder(Context context) {
		super(context, PushMessageActivity_.class);
	}

	/**
	 * Tries the support fragment first, then the platform fragment, then an activity context. With
	 * a plain context the activity starts without a result and requestCode goes unused; options
	 * are passed only on API 16 or later.
	 */
	@Override
	public void startForResult(int requestCode) {
		if (supportFragment != null) {
			supportFragment.startActivityForResult(intent, requestCode);
		} else if (fragment != null) {
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
				fragment.startActivityForResult(intent, requestCode, lastOptions);
			} else {
				fragment.startActivityForResult(intent, requestCode);
			}
		} else {
			if (context instanceof Activity) {
				ActivityCompat.startActivityForResult((Activity) context, intent, requestCode, lastOptions);
			} else {
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
					context.startActivity(intent, lastOptions);
				} else {
					context.startActivity(intent);
				}
			}
		}
	}
}
