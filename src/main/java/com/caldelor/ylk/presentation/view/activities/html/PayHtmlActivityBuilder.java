/*
 * Fluent Intent builder that targets PayHtmlActivity_ and stores the page address under the
 * "loadUrl" extra that activity reads. startForResult tries a support fragment first, then a
 * platform fragment, and otherwise launches from the context.
 */
package com.caldelor.ylk.presentation.view.activities.html;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.os.Build;
import android.support.v4.app.ActivityCompat;

import org.androidannotations.api.builder.ActivityIntentBuilder;

public class PayHtmlActivityBuilder
    extends ActivityIntentBuilder<PayHtmlActivityBuilder>
{

    private Fragment fragment;
    private android.support.v4.app.Fragment supportFragment;

    public PayHtmlActivityBuilder(Context context) {
        super(context, PayHtmlActivity_.class);
    }

    public PayHtmlActivityBuilder loadUrl(String loadUrl) {
        // The key must match the one PayHtmlActivity_.readLoadUrlExtra looks up.
        return super.extra("loadUrl", loadUrl);
    }

    @Override
    public void startForResult(int requestCode) {
        // The support fragment wins and is launched without lastOptions.
        if (supportFragment!= null) {
            supportFragment.startActivityForResult(intent, requestCode);
        } else {
            if (fragment!= null) {
                // The options overload exists from API 16, so lastOptions is dropped on older
                // devices.
                if (Build.VERSION.SDK_INT >= 16) {
                    fragment.startActivityForResult(intent, requestCode, lastOptions);
                } else {
                    fragment.startActivityForResult(intent, requestCode);
                }
            } else {
                if (context instanceof Activity) {
                    // ActivityCompat performs its own version check before applying lastOptions.
                    ActivityCompat.startActivityForResult(((Activity) context), intent, requestCode, lastOptions);
                } else {
                    if (Build.VERSION.SDK_INT >= 16) {
                        // A plain Context gets no result back, so requestCode is not used.
                        context.startActivity(intent, lastOptions);
                    } else {
                        context.startActivity(intent);
                    }
                }
            }
        }
    }

    /**
     * Alias for loadUrl.
     */
    public PayHtmlActivityBuilder url(String url) {
        return loadUrl(url);
    }

}
