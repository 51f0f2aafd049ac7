/*
 * Builds and launches intents for PersonalizedSignatureActivity_, chaining the name, sign, sex and
 * email values as string extras. startForResult picks a launcher in a fixed order: a support
 * fragment, then a platform fragment, then an activity context. Any other context starts the
 * activity without a result.
 */
package com.caldelor.ylk.presentation.view.activities.usercenter;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.os.Build;
import android.support.v4.app.ActivityCompat;

public class PersonalizedSignatureIntentBuilder extends org.androidannotations.api.builder.ActivityIntentBuilder<PersonalizedSignatureIntentBuilder> {

	private Fragment fragment;
	private android.support.v4.app.Fragment supportFragment;

	public PersonalizedSignatureIntentBuilder(Context context) {
		super(context, PersonalizedSignatureActivity_.class);
	}

	@Override
	public void startForResult(int requestCode) {
		if (supportFragment != null) {
			supportFragment.startActivityForResult(intent, requestCode);
		} else if (fragment != null) {
			// Launch options are passed only on API 16 and later, where the overload that takes
			// options exists; older versions drop them.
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

	/**
	 * Each setter returns the builder for chaining. The extra keys are literal strings, and
	 * whatever reads these extras has to use the same keys unchanged.
	 */
	public PersonalizedSignatureIntentBuilder setName(String name) {
		return super.extra("extra_NAME", name);
	}

	public PersonalizedSignatureIntentBuilder setSign(String sign) {
		return super.extra("extra_SIGN", sign);
	}

	public PersonalizedSignatureIntentBuilder setSex(String sex) {
		return super.extra("extra_SEX", sex);
	}

	public PersonalizedSignatureIntentBuilder setEmail(String email) {
		return super.extra("extra_EMAIL", email);
	}
}
