/*
 * Shows one shop's details and lets a logged-in user follow it. updateView picks the owner layout
 * or the guest layout, then sets up the toolbar and binds the shared shop info, so the fields it
 * reads must be filled before it runs. Each onResume with a stored token queries the follow state
 * through the cancel-attention listeners, and a follow click sends a save request through the
 * add-attention listeners, whose callbacks land in onAttentionSuccess or onAttentionError. Those
 * listeners also write attentionTextView and attentionLayout directly through package access.
 */
package com.caldelor.ylk.presentation.view.activities.merchant;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.NetworkImageView;
import com.caldelor.ylk.R;
import com.caldelor.ylk.module.api.ApiClient;
import com.caldelor.ylk.module.message.model.ResponseText;
import com.caldelor.ylk.presentation.view.ZnkeApplication;
import com.caldelor.ylk.presentation.view.activities.BaseActivity;
import com.caldelor.ylk.presentation.view.activities.usercenter.LoginActivity_;
import com.caldelor.ylk.presentation.view.adapter.StringListAdapter;
import com.caldelor.ylk.util.LogUtil;
import com.caldelor.ylk.util.LoginUtil;
import com.caldelor.ylk.util.PreferenceUtil;
import com.caldelor.ylk.util.ToastUtil;
import com.caldelor.ylk.util.VolleyManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.StringTokenizer;

public class MerchantDetailActivity extends BaseActivity {

    /**
     * Package-visible so the listener classes log under the same tag.
     */
    static final String TAG = LogUtil.makeLogTag(MerchantDetailActivity.class, true);
    Toolbar toolbar;
    LinearLayout ownerLayout, guestLayout;
    NetworkImageView logoView;
    TextView titleView, followerCountView, attentionTextView, telephoneView, mobileView, ownerNameView, ownerInfoView, addressView;
    RatingBar ratingBar;
    /**
     * Made unclickable once the shop is followed, so the button cannot send a second follow
     * request.
     */
    RelativeLayout attentionLayout;
    RecyclerView photoList;
    /**
     * Sent with type "1" in both the follow-state query and the follow request.
     */
    String shopId;
    String shopName;
    /**
     * "1" selects the owner layout in updateView; any other value, null included, selects the
     * guest layout.
     */
    String userType;
    String logoUrl;
    /**
     * Shown as text; onAttentionSuccess later parses the shown value back as an int, so it must be
     * a plain decimal number.
     */
    String followerCount;
    String title;
    int rating;
    String telephone;
    String category;
    String address;
    String ownerName;
    String ownerInfo;
    /**
     * Comma-separated photo URLs split by splitPhotos; null hides the photo grid.
     */
    String photoUrlsText;
    String mobile;
    /**
     * "yes" shows the followed label and disables the button, "no" shows 收藏, and any other value
     * leaves the label as the layout defines it.
     */
    String attentionState;
    private ImageLoader imageLoader;
    private RecyclerView.LayoutManager layoutManager;
    private StringListAdapter photoAdapter;
    /**
     * Backing list of the photo adapter; setupPhotoList appends to it rather than replacing its
     * contents.
     */
    private ArrayList<String> photoItems = new ArrayList<String>();
    private String[] shopPhotos;

    @Override
    public void initPresenter() {
        // bindShopInfo hands this loader to the logo view, so it must be set before updateView
        // runs.
        imageLoader = VolleyManager.getInstance(this).getImageLoader();
    }

    public void updateView() {
        if ("1".equals(userType)) {
            ownerLayout.setVisibility(View.VISIBLE);
            guestLayout.setVisibility(View.GONE);
            ownerNameView.setText(ownerName);
            ownerInfoView.setText(ownerInfo);
            setupPhotoList();
        } else {
            ownerLayout.setVisibility(View.GONE);
            guestLayout.setVisibility(View.VISIBLE);
            telephoneView.setText(telephone);
            mobileView.setText(mobile);
            addressView.setText(address);
        }
        // Toolbar and shared shop info are bound for both user types.
        setupToolbar();
        bindShopInfo();
    }

    public void dialTelephone() {
        // Dials whatever text updateView put in the view; ACTION_DIAL only opens the dialer with
        // the number filled in, so no call permission is needed.
        String telephone = telephoneView.getText().toString();
        Intent intent = new Intent(Intent.ACTION_DIAL);
        intent.setData(Uri.parse("tel:" + telephone));
        startActivity(intent);
    }

    public void dialMobile() {
        // Same as dialTelephone, but with the mobile view's text.
        String mobile = mobileView.getText().toString();
        Intent intent = new Intent(Intent.ACTION_DIAL);
        intent.setData(Uri.parse("tel:" + mobile));
        startActivity(intent);
    }

    /**
     * Without a stored token the login screen opens instead, and onResume queries the follow state
     * again when the user comes back.
     */
    public void onAttentionClick() {
        if (isLoggedIn()) {
            addAttention("1", shopId);
        } else {
            LoginActivity_.newIntentBuilder(this).start();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Only logged-in users query the follow state; the answer arrives in
        // CancelAttentionResponseListener and sets the button's label and clickability.
        if (!TextUtils.isEmpty(PreferenceUtil.getString(this,  "token"))) {
            cancelAttention("1", shopId);
        }
    }

    /**
     * Logged in means a non-empty "token" preference; null and "" both count as logged out.
     */
    public boolean isLoggedIn() {
        return !TextUtils.isEmpty(PreferenceUtil.getString(this,  "token"));
    }

    private void setupToolbar() {
        toolbar.setTitle(shopName);
        toolbar.setTitleTextColor(Color.WHITE);
        toolbar.setNavigationIcon(R.drawable.btn_return);
        setSupportActionBar(toolbar);
        // Back navigation finishes the activity through MerchantDetailBackListener.
        toolbar.setNavigationOnClickListener(new MerchantDetailBackListener(this));
    }

    private void bindShopInfo() {
        titleView.setText(title);
        ratingBar.setRating(rating);
        // The placeholder shows while the logo loads and when the URL is null or the load fails.
        logoView.setDefaultImageResId(R.drawable.fav_default);
        logoView.setErrorImageResId(R.drawable.fav_default);
        logoView.setImageUrl(logoUrl, imageLoader);
        followerCountView.setText(followerCount);
        if ("yes".equals(attentionState)) {
            attentionTextView.setText("已关注");
            attentionLayout.setClickable(false);
        } else if ("no".equals(attentionState)) {
            attentionTextView.setText("收藏");
        }
    }

    private void setupPhotoList() {
        // use this setting to improve performance if you know that changes
        // in content do not change the layout size of the RecyclerView
        photoList.setHasFixedSize(true);

        // use a two-column grid layout manager
        layoutManager = new GridLayoutManager(this, 2);
        photoList. setLayoutManager(layoutManager);

        // A null text hides the grid entirely instead of showing an empty one.
        if (photoUrlsText != null) {
            shopPhotos = splitPhotos(photoUrlsText);
            photoItems.addAll(Arrays.asList(shopPhotos));
            photoAdapter = new StringListAdapter(this, photoItems);
            photoList.setAdapter(photoAdapter);
        } else {
            photoList.setVisibility(View.GONE);
        }

    }

    /**
     * StringTokenizer skips empty tokens and countTokens is read before tokenizing, so the array
     * fits exactly: "a,,b," yields ["a", "b"]. Spaces are kept, so "a, b" gives "a" and " b".
     */
    public String[] splitPhotos(String str) {
        StringTokenizer st = new StringTokenizer(str, ",");
        String[] strs = new String[st.countTokens()];
        int i = 0;
        while( st.hasMoreTokens() ) {
            strs[i] = st.nextToken();
            i++;
        }
        return strs;
    }

    /**
     * Network errors are only logged; server answers reach onAttentionSuccess or onAttentionError
     * through AddAttentionResponseListener.
     */
    public void addAttention(String type, String shopId) {
        ApiClient.getInstance(this).saveCollection(type, shopId, new AddAttentionErrorListener(this), new AddAttentionResponseListener(this));
    }

    /**
     * Queries the follow state through getCollectionCount; CancelAttentionResponseListener turns
     * the answer into the button label.
     */
    public void cancelAttention(String type, String shopId) {
        ApiClient.getInstance(this).getCollectionCount(type, shopId, new CancelAttentionErrorListener(this), new CancelAttentionResponseListener(this));
    }

    public void onAttentionSuccess() {
        attentionTextView.setText("已关注");
        attentionLayout.setClickable(false);
        // Counts from the displayed value, so "12" becomes 13; an empty or non-numeric count
        // throws NumberFormatException.
        int attentionCount = Integer.parseInt(followerCountView.getText().toString());
        attentionCount ++;
        followerCountView.setText(Integer.toString(attentionCount));
        ToastUtil.showToast(ZnkeApplication.getInstance(), "关注成功");
    }

    /**
     * Message "300010" clears the stored login and opens the login screen, leaving the button
     * unchanged; any other message shows a failure toast and makes the button clickable again.
     */
    public void onAttentionError(ResponseText response) {
        if ("300010".equals(response.getMessage())) {
            LoginUtil.clearLogin(this);
            LoginActivity_.newIntentBuilder(this).start();
        } else {
            ToastUtil.showToast(ZnkeApplication.getInstance(), "关注失败");
            attentionTextView.setText("收藏");
            attentionLayout.setClickable(true);
        }
    }
}
