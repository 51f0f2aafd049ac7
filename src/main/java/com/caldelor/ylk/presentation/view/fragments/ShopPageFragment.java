/*
 * Builds the shop page from three requests fired in onCreate: ads for position "5", the shop's
 * recommended goods, and up to 100 goods from page 1. Each reply goes to a listener object
 * constructed with this fragment. The views come from a subclass, which calls refreshContent to
 * set up the goods grid. When ads are shown, startBannerTimer starts a java.util.Timer task,
 * attaches page-change and touch listeners to the pager and adds one indicator dot per ad.
 */
package com.caldelor.ylk.presentation.view.fragments;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.NetworkImageView;
import com.caldelor.ylk.R;
import com.caldelor.ylk.module.api.ApiClient;
import com.caldelor.ylk.presentation.activityresult.VoidCallback;
import com.caldelor.ylk.presentation.model.dto.GoodListDataDto;
import com.caldelor.ylk.presentation.model.dto.ShopAdsResponseDto;
import com.caldelor.ylk.presentation.model.dto.ShopRecommendDto;
import com.caldelor.ylk.presentation.view.activities.html.DetailWebActivity_;
import com.caldelor.ylk.presentation.view.activities.merchant.ShopHomeActivity;
import com.caldelor.ylk.presentation.view.adapter.GoodsGridAdapter;
import com.caldelor.ylk.presentation.view.adapter.ShopAdsPagerAdapter;
import com.caldelor.ylk.presentation.view.widgets.CustomGridLayoutManager;
import com.caldelor.ylk.presentation.view.widgets.GridItemDecoration;
import com.caldelor.ylk.util.LogUtil;
import com.caldelor.ylk.util.VolleyManager;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;

/**
 * Shop home page with an ad banner carousel, recommended items and a goods grid. Implements
 * VoidCallback so the host activity can move the banner through invoke().
 */
public class ShopPageFragment extends Fragment implements VoidCallback {

    public static final String TAG = LogUtil.makeLogTag(ShopPageFragment.class, true);
    WeakActivityHandler adController;
    RecyclerView recyclerView;
    ViewPager bannerPager;
    LinearLayout indicatorLayout;
    LinearLayout secondaryLayout;
    RelativeLayout sectionOne;
    RelativeLayout sectionTwo;
    RelativeLayout sectionThree;
    Button actionOne;
    Button actionTwo;
    NetworkImageView bottomBanner;
    View dividerOne;
    View dividerTwo;
    View dividerThree;
    NetworkImageView topBanner;
    TextView labelOne;
    TextView labelTwo;
    TextView labelThree;
    TextView labelFour;
    private ShopAdsPagerAdapter bannerAdapter;
    GoodsGridAdapter goodsAdapter;
    /**
     * Always two decimal places, e.g. 12.5 formats as "12.50".
     */
    DecimalFormat priceFormat = new DecimalFormat("0.00");
    private Timer bannerTimer;
    private ShopBannerTask bannerTask = null;
    int currentBanner = 0;
    /**
     * Static, so the position that invoke() scrolls to is shared by every instance of this
     * fragment.
     */
    static int currentPosition = 0;
    private String shopId;
    List<ShopRecommendDto> recommendList = new ArrayList<ShopRecommendDto>();
    List<ShopAdsResponseDto> adsList = new ArrayList<ShopAdsResponseDto>();
    private String defaultPage = "1";
    private String defaultPageSize = "100";
    ImageLoader imageLoader;
    boolean bannerStarted;
    ArrayList<GoodListDataDto> goodsList = new ArrayList<GoodListDataDto>();
    String detailUrlPrefix = "http://mall.example/view/goods/shangpinxiangqing.jsp?fashionId=";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((ShopHomeActivity) getActivity()).setListener(this); // set the listener
        // Both this line and the setListener call above cast the host activity, so the host must
        // be a ShopHomeActivity or onCreate throws ClassCastException.
        adController = new WeakActivityHandler((ShopHomeActivity) getActivity());
        // Requires an arguments Bundle with "id"; getArguments() returns null when none was set.
        shopId = getArguments().getString("id");
        // All three requests go out here, before any view exists; imageLoader is assigned only
        // after them.
        loadAdsList(shopId, "5");
        loadShopInfo(shopId);
        loadGoodsPage(shopId, defaultPage, defaultPageSize);
        imageLoader = VolleyManager.getInstance(getActivity()).getImageLoader();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            // No view is built here; the subclass inflates fragment_shop_page when this returns
            // null.
            return null;
    }

    public void refreshContent() {
        setupRecycler();
    }

    public void openFirstRecommend() {
        if (recommendList != null && !recommendList.isEmpty()) {
            // The detail page gets the fashion id twice: appended to detailUrlPrefix to form the
            // URL, and passed as its own extra.
            DetailWebActivity_.intent(getActivity())
                    .url(detailUrlPrefix + recommendList.get(0).getFashionId())
                    .fashionId(recommendList.get(0).getFashionId())
                    .start();
        }
    }

    public void openFirstRecommendFromBanner() {
        if (recommendList != null && !recommendList.isEmpty()) {
            DetailWebActivity_.intent(getActivity())
                    .url(detailUrlPrefix + recommendList.get(0).getFashionId())
                    .fashionId(recommendList.get(0).getFashionId())
                    .start();
        }
    }

    public void openSecondRecommend() {
        // size() > 1 guards get(1); with zero or one recommendation, the tap does nothing.
        if (recommendList != null && recommendList.size() > 1) {
            DetailWebActivity_.intent(getActivity())
                    .url(detailUrlPrefix + recommendList.get(1).getFashionId())
                    .fashionId(recommendList.get(1).getFashionId())
                    .start();
        }
    }

    public void openSecondRecommendFromBanner() {
        if (recommendList != null && recommendList.size() > 1) {
            DetailWebActivity_.intent(getActivity())
                    .url(detailUrlPrefix + recommendList.get(1).getFashionId())
                    .fashionId(recommendList.get(1).getFashionId())
                    .start();
        }
    }


    void showBanners(List<ShopAdsResponseDto> adsList) { // shows the ad banner and starts its timer
        // The check is made on the argument, while the adapter, the start item and the dot count
        // below all read the adsList field, so the field must already hold the ads when this runs.
        if (adsList != null && !adsList.isEmpty()) {
            sectionOne.setVisibility(View.VISIBLE);
            dividerOne.setVisibility(View.VISIBLE);
            bannerAdapter = new ShopAdsPagerAdapter(getFragmentManager(), this.adsList); // initialize the adapter
            bannerPager.setAdapter(bannerAdapter); // set the adapter
            bannerAdapter.notifyDataSetChanged(); // update adapter
            startBannerTimer();
        }
    }

    private void setupRecycler() { // for goods

        recyclerView.setHasFixedSize(true);
        // Three columns, laid out vertically.
        CustomGridLayoutManager layoutManager = new CustomGridLayoutManager(getActivity(), 3);
        layoutManager.setOrientation(CustomGridLayoutManager.VERTICAL);
        layoutManager.setSmoothScrollbarEnabled(true);
        recyclerView.setLayoutManager(layoutManager); // set the layout manager: how to display list
        recyclerView.addItemDecoration(new GridItemDecoration(getActivity()));
        goodsAdapter = new GoodsGridAdapter(getActivity(), goodsList);
        recyclerView.setAdapter(goodsAdapter);
        goodsAdapter.setOnItemClickListener(new ShopPageItemClickListener(this));
    }


    @SuppressLint("ClickableViewAccessibility")
    public void startBannerTimer() {

        bannerPager.setOffscreenPageLimit(2);
        // Starts far from item 0, at a multiple of the ad count: with 5 ads, the pager opens at
        // item 5000.
        bannerPager.setCurrentItem(adsList.size()*1000);
        bannerPager.setOnPageChangeListener(new ShopPageChangeListener(this)); // change listener
        bannerTask = new ShopBannerTask(this);
        bannerTimer = new Timer();
        // The first run comes after 3000 ms and then every 2000 ms, on the timer's own background
        // thread rather than the UI thread.
        bannerTimer.scheduleAtFixedRate(bannerTask,3000,2000);
        addIndicators();
        bannerPager.setOnTouchListener(new ShopPageTouchListener(this)); // assign the touch listener

    }



    @Override
    public void invoke() { // moves the banner pager to the shared current position

        // Smooth-scrolls to currentPosition; that static value is set outside this method.
        bannerPager.setCurrentItem(currentPosition, true);
    }

    @Override
    public void onDestroy() {
        // bannerTimer exists only once startBannerTimer has run, so the null check covers pages
        // that never showed ads.
        if (bannerTimer != null) {
            bannerTimer.cancel();
        }
        super.onDestroy();
    }

    public void addIndicators() {
        indicatorLayout.setBackgroundColor(getResources().getColor(android.R.color.transparent));
        for (int i = 0; i < adsList.size(); i++) {
            ImageView indicatorView = new ImageView(getActivity());
            // Dot 0 starts selected; switchIndicator moves the selection afterwards.
            if (i == 0) {
                indicatorView.setBackgroundResource(R.drawable.circle_banner_dot_selected);
            } else {
                indicatorView.setBackgroundResource(R.drawable.circle_banner_dot_unselected);
            }
            indicatorLayout.addView(indicatorView);
        }
    }

    public void switchIndicator(int unselector, int selector) {
        View old = indicatorLayout.getChildAt(unselector);
        View newest = indicatorLayout.getChildAt(selector);
        // Both children must exist, so indexes past the dot count are ignored. Example:
        // switchIndicator(0, 1) clears dot 0 and selects dot 1.
        if (old != null && newest != null) {
            ImageView oldImage = (ImageView) old;
            ImageView newImage = (ImageView) newest;
            oldImage.setBackgroundResource(R.drawable.circle_banner_dot_unselected);
            newImage.setBackgroundResource(R.drawable.circle_banner_dot_selected);
        }
    }



    public void loadShopInfo(String shopId) {

        ApiClient.getInstance(getActivity()).getRecommendGoods(shopId,
                new ShopPageErrorListener(this), new ShopPageRecommendListener(this));
    }

    public void loadGoodsPage(String shopId, String page, String pageSize) {

        // Only shop id, page and page size carry values; the nine other string parameters are
        // passed empty.
        ApiClient.getInstance(getActivity()).getShopGoods(shopId, "", "", "", "", "", "", page, pageSize, "", "", "",
                new ShopPageRecommendErrorListener(this), new ShopGoodsListener(this));
    }

    public void loadAdsList(String shopId, String position) {

        // Errors and ads go to separate listener objects, both constructed with this fragment.
        ApiClient.getInstance(getActivity()).getAdsByCustomer(shopId, position,
                new ShopErrorListener(this), new ShopAdsListener(this));
    }

       }
