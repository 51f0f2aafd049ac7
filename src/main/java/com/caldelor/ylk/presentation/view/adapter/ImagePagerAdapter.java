/*
 * ViewPager adapter that shows one NetworkImageView per URL. Each image loads through the shared
 * Volley ImageLoader, with default_imgs as both placeholder and error image. instantiateItem
 * creates a page, adds it to the container and returns it as its own key. isViewFromObject matches
 * that key by identity, and destroyItem removes the page. A tap on a page goes to an
 * ActivityFinishClickListener built with this adapter.
 */
package com.caldelor.ylk.presentation.view.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.NetworkImageView;
import com.caldelor.ylk.R;
import com.caldelor.ylk.util.VolleyManager;

import java.util.ArrayList;
import java.util.List;

public class ImagePagerAdapter extends PagerAdapter {
    Activity activity;
    private ArrayList<String> imageUrls;
    private Context context;
    private ImageLoader imageLoader;

    public ImagePagerAdapter(Context context, List<String> imageUrls, Activity activity) {
        this.context = context;
        // Casts the List to ArrayList, so the caller must pass an ArrayList.
        this.imageUrls = (ArrayList<String>) imageUrls;
        this.activity = activity;
        // The loader is fetched once and shared by every page.
        imageLoader = VolleyManager.getInstance(context).getImageLoader();
    }

    @Override
    public int getCount() {
        return imageUrls.size();
    }

    @Override
    public Object instantiateItem(ViewGroup view, int position) {
        return createItemView(view, position);
    }


    public View createItemView(ViewGroup view, int position) {
        NetworkImageView networkImageView = new NetworkImageView(view.getContext());
        networkImageView.setDefaultImageResId(R.drawable.default_imgs);
        networkImageView.setErrorImageResId(R.drawable.default_imgs);
        networkImageView.setImageUrl(imageUrls.get(position), imageLoader);
        networkImageView.setOnClickListener(new ActivityFinishClickListener(this));
        // The page has to be added to the container here, because ViewPager does not add the
        // returned object itself.
        view.addView(networkImageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        return networkImageView;
    }

    @Override
    public void destroyItem(ViewGroup view, int position, Object imageView) {
        // Receives the same view that createItemView returned, so removing it reverses the addView
        // call.
        view.removeView((View) imageView);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Each page serves as its own key, so an identity check is enough.
        return view == object;
    }

}
