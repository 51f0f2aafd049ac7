/*
 * Builds the intent that opens SearchActivity_, storing the search mode under extra_type and the
 * caller's source under extra_from, which are the keys injectExtras_ reads. Every alias method
 * delegates to withType or withFrom, so each one sets just one of these two extras. startForResult
 * picks a launcher in this order: support fragment, platform fragment, activity, then plain
 * context.
 */
package com.caldelor.ylk.presentation.view.activities.search;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.os.Build;
import android.support.v4.app.ActivityCompat;

import org.androidannotations.api.builder.ActivityIntentBuilder;

public class SearchActivityIntentBuilder
    extends ActivityIntentBuilder<SearchActivityIntentBuilder>
{

    private Fragment fragment;
    private android.support.v4.app.Fragment supportFragment;

    public SearchActivityIntentBuilder(Context context) {
        super(context, SearchActivity_.class);
    }

    @Override
    public void startForResult(int requestCode) {
        // A platform fragment gets launch options only on Jelly Bean and later. A context that is
        // not an activity cannot receive a result, so it simply starts the activity and
        // requestCode is dropped.
        if (supportFragment!= null) {
            supportFragment.startActivityForResult(intent, requestCode);
        } else
        if (fragment!= null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                fragment.startActivityForResult(intent, requestCode, lastOptions);
            } else {
                fragment.startActivityForResult(intent, requestCode);
            }
        } else
        if (context instanceof Activity) {
            ActivityCompat.startActivityForResult(((Activity) context), intent, requestCode, lastOptions);
        } else
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            context.startActivity(intent, lastOptions);
        } else {
            context.startActivity(intent);
        }
    }

    /**
     * The value should be 1 for goods or 2 for shops to match the modes SearchActivityBase
     * handles.
     */
    public SearchActivityIntentBuilder withType(int searchType) {
        return super.extra("extra_type", searchType);
    }

    public SearchActivityIntentBuilder withFrom(String from) {
        return super.extra("extra_from", from);
    }

    public SearchActivityIntentBuilder fromPage(String from) {
        return withFrom(from);
    }

    public SearchActivityIntentBuilder from(String from) {
        return withFrom(from);
    }

    public SearchActivityIntentBuilder withSource(String from) {
        return withFrom(from);
    }

    public SearchActivityIntentBuilder source(String from) {
        return withFrom(from);
    }

    public SearchActivityIntentBuilder searchType(int searchType) {
        return withType(searchType);
    }

    public SearchActivityIntentBuilder type(int searchType) {
        return withType(searchType);
    }

    public SearchActivityIntentBuilder withSearchMode(int searchType) {
        return withType(searchType);
    }

    public SearchActivityIntentBuilder mode(int searchType) {
        return withType(searchType);
    }

}
