/*
 * Builds and starts the intent that opens the refund screen, carrying the order id and amount as
 * string extras. startForResult picks the launcher in a fixed order: support fragment, framework
 * fragment, activity, then any other context.
 */
package com.caldelor.ylk.presentation.view.activities.usercenter;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.os.Build;
import android.support.v4.app.ActivityCompat;
import org.androidannotations.api.builder.ActivityIntentBuilder;

public class RefundActivityIntentBuilder extends ActivityIntentBuilder<RefundActivityIntentBuilder> {

	private Fragment fragment_;
	private android.support.v4.app.Fragment supportFragment_;

	public RefundActivityIntentBuilder(Context context) {
		super(context, RefundActivity_.class);
	}

	// b is the context, c the intent and a the launch options held by the base builder
	@Override
	public void startForResult(int requestCode) {
		if (supportFragment_ != null) {
			supportFragment_.startActivityForResult(intent, requestCode);
		} else {
			if (fragment_ != null) {
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
					// Launch options go to a framework fragment only on Jelly Bean or later, where
					// that overload exists.
					fragment_.startActivityForResult(intent, requestCode, lastOptions);
				} else {
					fragment_.startActivityForResult(intent, requestCode);
				}
			} else {
				if (context instanceof Activity) {
					ActivityCompat.startActivityForResult((Activity) context, intent, requestCode, lastOptions);
				} else {
					if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
						// A context that is not an activity cannot receive a result, so the
						// request code is dropped and a plain start is used.
						context.startActivity(intent, lastOptions);
					} else {
						context.startActivity(intent);
					}
				}
			}
		}
	}

	public RefundActivityIntentBuilder withOrderId(String orderId) {
		return super.extra("orderId", orderId);
	}

	/**
	 * The amount is stored under the key money, so the refund screen must read it by that name.
	 */
	public RefundActivityIntentBuilder withMoney(String money) {
		return super.extra("money", money);
	}

	/**
	 * orderId and total are aliases that delegate to withOrderId and withMoney.
	 */
	public RefundActivityIntentBuilder orderId(String orderId) {
		return withOrderId(orderId);
	}

	public RefundActivityIntentBuilder total(String total) {
		return withMoney(total);
	}

}
