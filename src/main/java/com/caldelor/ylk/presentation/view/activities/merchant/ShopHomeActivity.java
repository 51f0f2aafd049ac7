/*
 * Shows a shop's home screen: a header with logo, name, popularity and rating, four counters that
 * act as tabs, and a container that switches among page, new goods, hot goods and dynamic
 * fragments. Loading goes through the statistics loader, which receives the initial shopData and
 * statisticsData. When a token is stored, the follow state is requested; otherwise shop info and
 * statistics are requested directly. onFollowed and loadPublicData each request shop info and
 * statistics. Loaded results replace the data fields and refresh the header and counters. Listener
 * classes in this package call the public navigation, follow and tab methods.
 */
package com.caldelor.ylk.presentation.view.activities.merchant;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.View;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.NetworkImageView;
import com.caldelor.ylk.R;
import com.caldelor.ylk.module.message.model.ObjectResult;
import com.caldelor.ylk.module.message.model.ResponseText;
import com.caldelor.ylk.presentation.activityresult.VoidCallback;
import com.caldelor.ylk.presentation.model.dto.ShopDataDto;
import com.caldelor.ylk.presentation.model.dto.ShopHomeStatisticsDto;
import com.caldelor.ylk.presentation.shop.ShopStatisticsLoader;
import com.caldelor.ylk.presentation.shop.ShopStatisticsLoaderImpl;
import com.caldelor.ylk.presentation.view.ZnkeApplication;
import com.caldelor.ylk.presentation.view.activities.BaseActivity;
import com.caldelor.ylk.presentation.view.activities.usercenter.LoginActivity_;
import com.caldelor.ylk.presentation.view.fragments.HotShopFragment;
import com.caldelor.ylk.presentation.view.fragments.HotShopFragment_;
import com.caldelor.ylk.presentation.view.fragments.NewShopFragment;
import com.caldelor.ylk.presentation.view.fragments.NewShopFragment_;
import com.caldelor.ylk.presentation.view.fragments.ShopDynamicFragment;
import com.caldelor.ylk.presentation.view.fragments.ShopDynamicFragment_;
import com.caldelor.ylk.presentation.view.fragments.ShopPageFragment;
import com.caldelor.ylk.presentation.view.fragments.ShopPageFragment_;
import com.caldelor.ylk.util.PreferenceUtil;
import com.caldelor.ylk.util.ToastUtil;
import com.caldelor.ylk.util.VolleyManager;

public class ShopHomeActivity extends BaseActivity implements ShopHomeView {
    /**
     * Used in every request, as each fragment's "id" argument, and by every screen opened from
     * here.
     */
    String shopId;

    NetworkImageView logoView;
    TextView nameView;
    TextView popularityView;
    TextView followText;
    TextView totalGoodsText;
    TextView totalGoodsLabel;
    TextView newGoodsText;
    TextView newGoodsLabel;
    TextView hotGoodsText;
    TextView hotGoodsLabel;
    TextView dynamicText;
    TextView dynamicLabel;

    View pageContent;
    View newGoodsContent;
    View hotGoodsContent;
    View dynamicContent;

    RelativeLayout focusLayout;
    RelativeLayout followLayout;

    RatingBar ratingBar;

    /**
     * Set through setListener; notifyListener calls it directly, so a listener must be set first.
     */
    VoidCallback listener;

    private ImageLoader imageLoader;
    private ShopStatisticsLoader presenter;

    private ShopPageFragment pageFragment;
    private HotShopFragment hotFragment;
    private NewShopFragment newFragment;
    private ShopDynamicFragment dynamicFragment;
    /**
     * showFragment in initViews uses the manager assigned here, because initFragmentManager runs
     * only after that call.
     */
    private FragmentManager fragmentManager = getSupportFragmentManager();
    /**
     * pageFragment is still null when this initializer runs, so this starts as null and the first
     * showFragment hides nothing.
     */
    private Fragment currentFragment = pageFragment;

    /**
     * Starts as an empty DTO so bindShopInfo and the screen openers have an object to read before
     * any load. Each onShopDataLoaded replaces it with the result's data, which may be null.
     */
    private ShopDataDto shopData = new ShopDataDto();
    private ShopHomeStatisticsDto statisticsData = new ShopHomeStatisticsDto();

    /**
     * Always "1" in this class; it is sent with the shop id to loadFollowState and followShop.
     */
    private String pageNum = "1";
    /**
     * Stays "no" until onFollowed or onFollowSuccess sets it to "yes"; the detail and contact
     * screens receive it.
     */
    private String followedState = "no";

    @Override
    public void initPresenter() {
        presenter = new ShopStatisticsLoaderImpl(this, this, shopData, statisticsData);
        // logged-in users load the follow state first; the callbacks then load the shop data
        if (!TextUtils.isEmpty(PreferenceUtil.getString(this, "token"))) {
            presenter.loadFollowState(pageNum, shopId);
        } else {
            presenter.loadShopInfo(shopId);
            presenter.loadStatistics(shopId);
        }

        // This image loader is used for the logo in both bindShopInfo and onShopDataLoaded.
        imageLoader = VolleyManager.getInstance(this).getImageLoader();
    }

    /**
     * Repeats initPresenter's token check on every return to this screen. For example, if a token
     * is stored after follow opened the login screen, the follow-state path runs on return.
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        if (!TextUtils.isEmpty(PreferenceUtil.getString(this, "token"))) {
            presenter.loadFollowState(pageNum, shopId);
        } else {
            presenter.loadShopInfo(shopId);
            presenter.loadStatistics(shopId);
        }
    }

    /**
     * Focus moves to focusLayout first. The header is bound from shopData, which is still the
     * initial empty DTO unless a load has already replaced it.
     */
    public void initViews() {
        focusLayout.setFocusable(true);
        focusLayout.setFocusableInTouchMode(true);
        focusLayout.requestFocus();

        showFragment(0);
        bindShopInfo();
        initFragmentManager();
    }

    public void setListener(VoidCallback listener) {
        this.listener = listener;
    }

    /**
     * Calls the callback with no null check; see the listener field.
     */
    public void notifyListener(){
        listener.invoke();
    }

    public void initFragmentManager() {
        fragmentManager = getSupportFragmentManager();
    }

    /**
     * Each show*Tab method gives the selected tab's number and label color shop_tab_selected and the
     * other three shop_tab_normal. It makes only its own content view visible, then switches fragments.
     */
    public void showPageTab() {
        newGoodsText.setTextColor(getResources().getColor(R.color.shop_tab_normal));
        newGoodsLabel.setTextColor(getResources().getColor(R.color.shop_tab_normal));
        totalGoodsText.setTextColor(getResources().getColor(R.color.shop_tab_selected));
        totalGoodsLabel.setTextColor(getResources().getColor(R.color.shop_tab_selected));
        hotGoodsText.setTextColor(getResources().getColor(R.color.shop_tab_normal));
        hotGoodsLabel.setTextColor(getResources().getColor(R.color.shop_tab_normal));
        dynamicText.setTextColor(getResources().getColor(R.color.shop_tab_normal));
        dynamicLabel.setTextColor(getResources().getColor(R.color.shop_tab_normal));
        pageContent.setVisibility(View.VISIBLE);
        newGoodsContent.setVisibility(View.GONE);
        hotGoodsContent.setVisibility(View.GONE);
        dynamicContent.setVisibility(View.GONE);

        showFragment(0);
    }

    public void showNewGoodsTab() {
        newGoodsText.setTextColor(getResources().getColor(R.color.shop_tab_selected));
        newGoodsLabel.setTextColor(getResources().getColor(R.color.shop_tab_selected));
        totalGoodsText.setTextColor(getResources().getColor(R.color.shop_tab_normal));
        totalGoodsLabel.setTextColor(getResources().getColor(R.color.shop_tab_normal));
        hotGoodsText.setTextColor(getResources().getColor(R.color.shop_tab_normal));
        hotGoodsLabel.setTextColor(getResources().getColor(R.color.shop_tab_normal));
        dynamicText.setTextColor(getResources().getColor(R.color.shop_tab_normal));
        dynamicLabel.setTextColor(getResources().getColor(R.color.shop_tab_normal));
        newGoodsContent.setVisibility(View.VISIBLE);
        pageContent.setVisibility(View.GONE);
        hotGoodsContent.setVisibility(View.GONE);
        dynamicContent.setVisibility(View.GONE);

        showFragment(1);
    }

    public void showHotGoodsTab() {
        newGoodsText.setTextColor(getResources().getColor(R.color.shop_tab_normal));
        newGoodsLabel.setTextColor(getResources().getColor(R.color.shop_tab_normal));
        totalGoodsText.setTextColor(getResources().getColor(R.color.shop_tab_normal));
        totalGoodsLabel.setTextColor(getResources().getColor(R.color.shop_tab_normal));
        hotGoodsText.setTextColor(getResources().getColor(R.color.shop_tab_selected));
        hotGoodsLabel.setTextColor(getResources().getColor(R.color.shop_tab_selected));
        dynamicText.setTextColor(getResources().getColor(R.color.shop_tab_normal));
        dynamicLabel.setTextColor(getResources().getColor(R.color.shop_tab_normal));
        hotGoodsContent.setVisibility(View.VISIBLE);
        pageContent.setVisibility(View.GONE);
        newGoodsContent.setVisibility(View.GONE);
        dynamicContent.setVisibility(View.GONE);

        showFragment(2);
    }

    public void showDynamicTab() {
        newGoodsText.setTextColor(getResources().getColor(R.color.shop_tab_normal));
        newGoodsLabel.setTextColor(getResources().getColor(R.color.shop_tab_normal));
        totalGoodsText.setTextColor(getResources().getColor(R.color.shop_tab_normal));
        totalGoodsLabel.setTextColor(getResources().getColor(R.color.shop_tab_normal));
        hotGoodsText.setTextColor(getResources().getColor(R.color.shop_tab_normal));
        hotGoodsLabel.setTextColor(getResources().getColor(R.color.shop_tab_normal));
        dynamicText.setTextColor(getResources().getColor(R.color.shop_tab_selected));
        dynamicLabel.setTextColor(getResources().getColor(R.color.shop_tab_selected));
        dynamicContent.setVisibility(View.VISIBLE);
        pageContent.setVisibility(View.GONE);
        newGoodsContent.setVisibility(View.GONE);
        hotGoodsContent.setVisibility(View.GONE);

        showFragment(3);
    }

    /**
     * Hides the current fragment, then adds or shows the fragment for the position, all in one
     * transaction: 0 page, 1 new goods, 2 hot goods, 3 dynamic. Example: from the page tab, the
     * first showFragment(2) hides the page fragment, adds a new hot goods fragment and makes it
     * current. Any other position only hides the current fragment and leaves currentFragment
     * unchanged.
     */
    public void showFragment(int position) {
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        if (currentFragment != null) {
            transaction.hide(currentFragment);
        }

        switch (position) {
            case 0:
                showPageFragment(transaction);
                break;
            case 1:
                showNewGoodsFragment(transaction);
                break;
            case 2:
                showHotGoodsFragment(transaction);
                break;
            case 3:
                showDynamicFragment(transaction);
                break;
            default:
                break;
        }

        // Unlike commit, this does not throw after the activity's state has been saved, but the
        // change may then be lost on restore.
        transaction.commitAllowingStateLoss();
    }

    /**
     * The first call creates the fragment with the shop id under "id" and adds it to
     * fragment_container. Later calls show the kept instance, so the fragment keeps its state
     * across tab switches. The other three show methods follow the same pattern.
     */
    public void showPageFragment(FragmentTransaction transaction) {
        if (pageFragment == null) {
            pageFragment = new ShopPageFragment_();
            Bundle bundle = new Bundle();
            bundle.putString("id", shopId);
            pageFragment.setArguments(bundle);
            transaction.add(R.id.fragment_container, pageFragment);
        } else {
            transaction.show(pageFragment);
        }
        currentFragment = pageFragment;
    }

    public void showNewGoodsFragment(FragmentTransaction transaction) {
        if (newFragment == null) {
            newFragment = new NewShopFragment_();
            Bundle bundle = new Bundle();
            bundle.putString("id", shopId);
            newFragment.setArguments(bundle);
            transaction.add(R.id.fragment_container, newFragment);
        } else {
            transaction.show(newFragment);
        }
        currentFragment = newFragment;
    }

    public void showHotGoodsFragment(FragmentTransaction transaction) {
        if (hotFragment == null) {
            hotFragment = new HotShopFragment_();
            Bundle bundle = new Bundle();
            bundle.putString("id", shopId);
            hotFragment.setArguments(bundle);
            transaction.add(R.id.fragment_container, hotFragment);
        } else {
            transaction.show(hotFragment);
        }
        currentFragment = hotFragment;
    }

    public void showDynamicFragment(FragmentTransaction transaction) {
        if (dynamicFragment == null) {
            dynamicFragment = new ShopDynamicFragment_();
            Bundle bundle = new Bundle();
            bundle.putString("id", shopId);
            dynamicFragment.setArguments(bundle);
            transaction.add(R.id.fragment_container, dynamicFragment);
        } else {
            transaction.show(dynamicFragment);
        }
        currentFragment = dynamicFragment;
    }

    /**
     * Sets the default and error images before the URL, so the logo shows shop_default_pic while
     * it loads or when it fails. Unlike onShopDataLoaded, this has no null check.
     */
    private void bindShopInfo() {
        nameView.setText(shopData.getMername());
        popularityView.setText("" + shopData.getPopularity());
        ratingBar.setRating(shopData.getCreditRank());
        logoView.setDefaultImageResId(R.drawable.shop_default_pic);
        logoView.setErrorImageResId(R.drawable.shop_default_pic);
        logoView.setImageUrl(shopData.getLogo(), imageLoader);
    }

    public void goBack() {
        finish();
    }

    public void openSearch() {
        MerchantSearchActivity_.intentBuilder(this).withFrom("from_home").withShopId(shopId).start();
    }

    /**
     * Shares ShopDetailActivity_ with contactShop. This method sends type "1" with the
     * description, open time and brand, and contactShop sends "2" with the phone numbers and QQ.
     * Popularity is read from the screen text, so it includes any increase made by
     * onFollowSuccess.
     */
    public void openShopDetail() {
        ShopDetailActivity_.intentBuilder(this).withTitle("店铺详情").withType("1").withLogo(shopData.getLogo()).
                withPopularity(popularityView.getText().toString().trim()).withCreditRank(shopData.getCreditRank()).
                withFollowState(followedState).withShopName(shopData.getMername()).withStoreDesc(shopData.getStoreDesc()).
                withOpenTime(shopData.getOpentime()).withOperatingBrand(shopData.getOperatingBrand()).withShopId(shopId).start();
    }

    public void openClassify() {
        MerchantClassifyListActivity_.intentBuilder(this).withShopId(shopId).start();
    }

    /**
     * Without a stored token the login screen opens, and the follow is not retried here.
     */
    public void follow() {
        if (!TextUtils.isEmpty(PreferenceUtil.getString(this, "token"))) {
            presenter.followShop(pageNum, shopId);
        } else {
            LoginActivity_.newIntentBuilder(this).start();
        }
    }

    public void contactShop() {
        ShopDetailActivity_.intentBuilder(this).withTitle("联系店家").withType("2").withLogo(shopData.getLogo()).
                withPopularity(popularityView.getText().toString().trim()).withCreditRank(shopData.getCreditRank()).
                withFollowState(followedState).withShopName(shopData.getMername()).withMobilePhone(shopData.getMoblePhone()).
                withTelephone(shopData.getTelephone()).withQq(shopData.getQq()).withShopId(shopId).start();
    }

    /**
     * When the payload is null, the header keeps its old values but shopData still becomes null.
     */
    @Override
    public void onShopDataLoaded(ObjectResult<ShopDataDto> result) {
        shopData = result.getData();
        if (shopData != null) {
            nameView.setText(shopData.getMername());
            popularityView.setText("" + shopData.getPopularity());
            ratingBar.setRating(shopData.getCreditRank());
            logoView.setDefaultImageResId(R.drawable.shop_default_pic);
            logoView.setErrorImageResId(R.drawable.shop_default_pic);
            logoView.setImageUrl(shopData.getLogo(), imageLoader);
        }
    }

    @Override
    public void showMessage(String message) {
        ToastUtil.showToast(ZnkeApplication.getInstance(), message);
    }

    /**
     * The error is not read; the user sees a fixed network-trouble toast.
     */
    @Override
    public void onNetworkError(VolleyError error) {
        ToastUtil.showToast(ZnkeApplication.getInstance(), "网络状态不好，请稍候重试");
    }

    /**
     * These counts fill the same text views that the show*Tab methods color as tab numbers.
     */
    @Override
    public void onStatisticsLoaded(ObjectResult<ShopHomeStatisticsDto> result) {
        statisticsData = result.getData();
        if (statisticsData != null) {
            totalGoodsText.setText("" + statisticsData.getTotalGoods());
            newGoodsText.setText("" + statisticsData.getNewGoods());
            hotGoodsText.setText("" + statisticsData.getHotGoods());
            dynamicText.setText("" + statisticsData.getDynamic());
        }
    }

    @Override
    public void showError(String message) {
        ToastUtil.showToast(ZnkeApplication.getInstance(), message);
    }

    /**
     * Marks the shop as followed, makes followLayout not clickable, and raises popularity by one
     * without a reload, for example "12" becomes "13". parseInt throws NumberFormatException if
     * the popularity text is not a plain integer.
     */
    @Override
    public void onFollowSuccess(ResponseText responseText) {
        followText.setText("已关注");
        followLayout.setClickable(false);
        followedState = "yes";

        int count = Integer.parseInt(popularityView.getText().toString());
        count++;
        popularityView.setText(Integer.toString(count));

        ToastUtil.showToast(ZnkeApplication.getInstance(), "关注成功");
    }

    /**
     * Sets the same followed state as onFollowSuccess but leaves popularity alone, then loads the
     * shop info and statistics, which refresh popularity.
     */
    @Override
    public void onFollowed() {
        followedState = "yes";
        followText.setText("已关注");
        followLayout.setClickable(false);

        presenter.loadShopInfo(shopId);
        presenter.loadStatistics(shopId);
    }

    /**
     * Requests shop info and statistics only.
     */
    @Override
    public void loadPublicData() {
        presenter.loadShopInfo(shopId);
        presenter.loadStatistics(shopId);
    }
}
