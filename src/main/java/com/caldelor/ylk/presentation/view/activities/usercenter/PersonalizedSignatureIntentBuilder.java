package com.caldelor.ylk.presentation.view.activities.usercenter;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.os.Build;
import android.support.v4.app.ActivityCompat;

/**
 * Builds the launch for PersonalizedSignatureActivity_. Each setter stores one string extra under
 * its own "extra_" key and returns this builder, so calls can be chained.
 */
public class PersonalizedSignatureIntentBuilder extends org.a.a.a.a_2<PersonalizedSignatureIntentBuilder> {

	private Fragment fragment;
	private android.support.v4.app.Fragment supportFragment;

	public PersonalizedSignatureIntentBuilder(Context context) {
		super(context, PersonalizedSignatureActivity_.class);
	}

	@Override
	public void a(int requestCode) {
		if (supportFragment != null) {
			supportFragment.startActivityForResult(c, requestCode);
		} else if (fragment != null) {
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
				fragment.startActivityForResult(c, requestCode, a);
			} else {
				fragment.startActivityForResult(c, requestCode);
			}
		} else {
			if (b instanceof Activity) {
				ActivityCompat.startActivityForResult((Activity) b, c, requestCode, a);
			} else {
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
					b.startActivity(c, a);
				} else {
					b.startActivity(c);
				}
			}
		}
	}

	public PersonalizedSignatureIntentBuilder setName(String name) {
		return super.a("extra_NAME", name);
	}

	public PersonalizedSignatureIntentBuilder setSign(String sign) {
		return super.a("extra_SIGN", sign);
	}

	public PersonalizedSignatureIntentBuilder setSex(String sex) {
		return super.a("extra_SEX", sex);
	}

	public PersonalizedSignatureIntentBuilder setEmail(String email) {
		return super.a("extra_EMAIL", email);
	}
}
