/*
 * Holds the logic of the search screen, which runs in one of two modes stored in searchMode: 1
 * searches goods by keyword and category, and 2 searches shops and shows the search history.
 * SearchActivity_ sets the mode and source from extras, then applyMode shows the matching panel,
 * starts the category or history load, and wires up the lists, popup and listeners. The listener
 * classes in this package read and write these package-private fields directly. The source decides
 * where a search goes: "from_home" opens a result list and closes; any other source returns a
 * result when the mode still equals originMode, and otherwise opens a result list with fromSearch
 * set.
 */
package com.caldelor.ylk.presentation.view.activities.search;

import android.content.Intent;
import android.database.ContentObserver;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.VolleyError;
import com.caldelor.ylk.R;
import com.caldelor.ylk.daogenerator.SearchKey;
import com.caldelor.ylk.module.message.model.ListResult;
import com.caldelor.ylk.module.provider.HistoryCleaner;
import com.caldelor.ylk.presentation.model.dto.ShopClassifyResponseDto;
import com.caldelor.ylk.presentation.history.SearchHistoryPresenter;
import com.caldelor.ylk.presentation.history.SearchHistoryPresenterImpl;
import com.caldelor.ylk.presentation.shop.ClassifyLoader;
import com.caldelor.ylk.presentation.shop.ShopClassifyPresenter;
import com.caldelor.ylk.presentation.view.activities.BaseActivity;
import com.caldelor.ylk.presentation.view.activities.goods.GoodsListActivity_;
import com.caldelor.ylk.presentation.view.activities.merchant.MerchantListActivity_;
import com.caldelor.ylk.presentation.view.activities.merchant.ShopClassifyView;
import com.caldelor.ylk.presentation.view.adapter.ClassifyAdapter;
import com.caldelor.ylk.presentation.view.adapter.HistoryAdapter;
import com.caldelor.ylk.presentation.view.adapter.SelectableClassifyAdapter;
import com.caldelor.ylk.presentation.view.widgets.CustomDialog;
import com.caldelor.ylk.presentation.view.widgets.DividerItemDecoration;
import com.caldelor.ylk.util.LogUtil;
import com.caldelor.ylk.util.ScreenUtil;

import java.util.ArrayList;
import java.util.HashMap;

public class SearchActivityBase
        extends BaseActivity
        implements ShopClassifyView, SearchResultsView {
    static final String TAG = LogUtil.makeLogTag(SearchActivityBase.class, true);
    /**
     * Holds 1 for goods or 2 for shops; it comes from the extra_type extra and is changed by the
     * popup's switch listeners.
     */
    int searchMode;
    String initialCategoryId;
    String source;
    /**
     * Set only when source is "from_other"; for any other source it stays 0. A search in mode 1 or
     * 2 from such a caller therefore opens a result list instead of returning a result.
     */
    int originMode;
    /**
     * Shared by reference with the history presenter and productAdapter. It is only ever cleared
     * in place, never reassigned, so both keep working on the same instance.
     */
    ArrayList<SearchKey> historyItems = new ArrayList<>();
    /**
     * Shared by reference with the category presenter and categoryAdapter, and cleared in place
     * before each reload.
     */
    ArrayList<ShopClassifyResponseDto> shopCategories = new ArrayList<>();
    /**
     * Current category sent with every goods search. Taps on either category list change it, and
     * each completed category load resets it to the defaults.
     */
    String categoryId;
    String categoryPath;

    SelectableClassifyAdapter categoryAdapter;
    ClassifyAdapter subCategoryAdapter;
    private HistoryAdapter productAdapter;

    ClassifyLoader categoryPresenter;
    SearchHistoryPresenter searchPresenter;
    CustomDialog loadingDialog;

    TextView searchConfirmButton;
    LinearLayout shopContainer;
    LinearLayout goodsContainer;
    RecyclerView productRecycler;
    RecyclerView categoryRecycler;
    RecyclerView subCategoryRecycler;
    LinearLayout emptyLayout;
    LinearLayout errorLayout;
    Button reloadButton;
    TextView modeLabel;
    RelativeLayout popupAnchor;
    EditText searchInput;
    private HashMap<String, ArrayList<ShopClassifyResponseDto>> categoryCache
            = new HashMap<>();
    /**
     * Holds the children of the selected top-level category. This field is reassigned on every
     * selection, so subCategoryAdapter must be given the new list each time.
     */
    ArrayList<ShopClassifyResponseDto> subCategories = new ArrayList<>();
    private RecyclerView.LayoutManager categoryLayoutManager;
    private RecyclerView.LayoutManager subCategoryLayoutManager;
    TextView.OnEditorActionListener editorListener = new SearchEditorActionListener(this);
    private RecyclerView.LayoutManager productLayoutManager;

    private PopupWindow categoryPopup;
    private View popupView;
    private TextView popupGoodsItem;
    private TextView popupShopItem;

    /**
     * The Handler is created on the thread that constructs the activity, so change callbacks are
     * delivered on that thread.
     */
    ContentObserver dataObserver = new DatabaseChangeObserver(this, new Handler());

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initPresenter() {
        loadingDialog = new CustomDialog(this);
        searchPresenter = new SearchHistoryPresenterImpl(this, this, historyItems);
        categoryPresenter = new ShopClassifyPresenter(this, this,
                shopCategories, categoryCache);
        // Defaults used until the user picks a category; onClassifyLoaded resets the category to
        // these same values.
        categoryPath = "1|2";
        categoryId = "2";
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The observer is active only between onResume and onPause, so outside changes trigger
        // reloadHistory only while the screen is in the foreground. Passing true also reports
        // changes to URIs below CONTENT_URI.
        getContentResolver().registerContentObserver(
                HistoryCleaner.CONTENT_URI, true, dataObserver);
    }

    @Override
    public void showResults() {
        shopContainer.setVisibility(View.VISIBLE);
        productRecycler.setVisibility(View.VISIBLE);
        productAdapter.notifyDataSetChanged();
    }

    @Override
    public void hideResults() {
        shopContainer.setVisibility(View.GONE);
    }

    public void closeSearch() {
        finish();
    }

    /**
     * Any searchMode other than 1 or 2 changes no panel and starts no load, but the lists, popup
     * and listeners below are still set up.
     */
    public void applyMode() {
        if (2 == searchMode) {
            shopContainer.setVisibility(View.VISIBLE);
            goodsContainer.setVisibility(View.GONE);
            searchPresenter.loadHistory(searchMode);
        } else if (1 == searchMode) {
            goodsContainer.setVisibility(View.VISIBLE);
            shopContainer.setVisibility(View.GONE);
            searchConfirmButton.setVisibility(View.GONE);
            loadingDialog.show();
            categoryPresenter.loadClassify();
        }
        // The order matters. setupProductList and setupRecyclers create the adapters that
        // bindClickListeners uses. initPopupView inflates popupView and its items, which
        // createPopupWindow and bindSearchEditor need.
        setupProductList();
        initPopupView();
        setupRecyclers();
        createPopupWindow();
        bindSearchEditor();
        bindClickListeners();
        bindSearchButton();
    }

    private void bindSearchButton() {
        searchConfirmButton.setOnClickListener(new SearchConfirmClickListener(this));
    }

    private void bindClickListeners() {
        reloadButton.setOnClickListener(new ReloadCategoriesClickListener(this));

        categoryAdapter.setOnItemClickListener(new CategorySelectedListener(this));

        subCategoryAdapter.setOnItemClickListener(new SubCategorySelectedListener(this));

    }

    private void setupRecyclers() {
        categoryRecycler.setHasFixedSize(true);
        categoryLayoutManager = new LinearLayoutManager(this);
        categoryRecycler.setLayoutManager(categoryLayoutManager);
        // 分隔线
        categoryRecycler.addItemDecoration(
                new DividerItemDecoration(this, 1));

        categoryAdapter = new SelectableClassifyAdapter(this, shopCategories);
        categoryRecycler.setAdapter(categoryAdapter);

        subCategoryRecycler.setHasFixedSize(true);
        subCategoryLayoutManager = new LinearLayoutManager(this);
        subCategoryRecycler.setLayoutManager(subCategoryLayoutManager);
        subCategoryRecycler.addItemDecoration(
                new DividerItemDecoration(this, 1));

        subCategoryAdapter = new ClassifyAdapter(this, subCategories);
        subCategoryRecycler.setAdapter(subCategoryAdapter);
    }

    /**
     * 绑定editText 键盘上的enter事件
     */
    public void bindSearchEditor() {
        searchInput.setOnEditorActionListener(editorListener);
        // 代码形式设置监听
        popupGoodsItem.setOnClickListener(
                new SwitchToGoodsClickListener(this));
        popupShopItem.setOnClickListener(
                new SwitchToShopClickListener(this));
    }

    /**
     * 绑定弹出视图
     */
    public void initPopupView() {
        // Mode 1 labels the screen for goods; any other value, including 0, labels it for shops.
        if (1 == searchMode) {
            modeLabel.setText("商品");
            searchInput.setHint("搜索商品");
        } else {
            modeLabel.setText("商铺");
            searchInput.setHint("搜索商铺");
        }
        //初始化 originMode，originMode用于判断是处于搜索商品还是搜索商铺状态
        if ("from_other".equals(source)) {
            originMode = searchMode;
        }
        // Inflated with popupAnchor only to supply layout params (attach is false); the
        // PopupWindow created later hosts this view.
        popupView = LayoutInflater.from(this).inflate(R.layout.popup_goods_shop, popupAnchor, false);
        popupGoodsItem = (TextView) popupView.findViewById(R.id.popup_goods);
        popupShopItem = (TextView) popupView.findViewById(R.id.popup_shop);
    }


    /**
     * 创建popupWindow
     *
     */
    public void createPopupWindow() {
        // The popup is 88 dp wide, as tall as its content, and focusable. The background drawable
        // is what lets a touch outside the popup dismiss it.
        categoryPopup = new PopupWindow(popupView, ScreenUtil.dpToPx(this, 88.0F), LinearLayout.LayoutParams.WRAP_CONTENT, true);
        categoryPopup.setBackgroundDrawable(new BitmapDrawable());
    }

    public void showPopup() {
        togglePopup(10);
    }

    /**
     * Shows the popup below popupAnchor, shifted xOff pixels to the right, or dismisses it if it
     * is already showing. It does nothing before createPopupWindow has run.
     */
    public void togglePopup(int xOff) {
        if (categoryPopup != null) {
            if (!categoryPopup.isShowing()) {
                categoryPopup.showAsDropDown(popupAnchor, xOff, 0);
            } else {
                categoryPopup.dismiss();
            }
        }
    }

    public void hidePopup() {
        if (categoryPopup != null && categoryPopup.isShowing()) {
            categoryPopup.dismiss();
        }
    }

    /**
     * Lists the entries in historyItems; tapping an entry searches again through
     * HistoryItemClickListener.
     */
    public void setupProductList() {
        productRecycler.setHasFixedSize(true);
        productLayoutManager = new LinearLayoutManager(this);
        productRecycler.setLayoutManager(productLayoutManager);
        productAdapter = new HistoryAdapter(this, historyItems);
        productRecycler.setAdapter(productAdapter);
        productAdapter.setOnItemClickListener(new HistoryItemClickListener(this));
    }

    /**
     * Routes a keyword by source and mode. For example, source "from_home" in mode 2 opens the
     * merchant list and closes. A "from_other" caller that started in mode 1 and is still in mode
     * 1 gets RESULT_OK with result_key, mCategoryId and mPath. If that same caller switched to
     * mode 2 first, the merchant list opens with fromSearch set to true.
     */
    public void search(String keyword) {
        // With no source set, nothing happens, not even the empty-keyword toast.
        if (TextUtils.isEmpty(source)) {
            return;
        }
        if (TextUtils.isEmpty(keyword)) {
            Toast.makeText(getApplicationContext(),
                    "请输入搜索内容", Toast.LENGTH_SHORT).show();
            return;
        }
        if ("from_home".equals(source)) {
            if (searchMode == 2) {
                MerchantListActivity_.intentBuilder(this).keyword(keyword).start();
            } else {
                GoodsListActivity_.createIntentBuilder(this)
                        .keyword(keyword).categoryId(categoryId).path(categoryPath).start();
            }
            finish();
            return;
        }
        //如果与启动搜索页面的搜索时相同，返回一个搜索的结果
        if (searchMode == originMode) {
            // The launching intent is reused as the result data, so its original extras are
            // returned along with the new ones.
            Intent intent = getIntent();
            intent.putExtra("result_key", keyword);
            intent.putExtra("mCategoryId", categoryId);
            intent.putExtra("mPath", categoryPath);
            setResult(RESULT_OK, intent);
            this.finish();
        } else {
            if (searchMode == 2) {
                MerchantListActivity_.intentBuilder(this).keyword(keyword).fromSearch(true).start();
            } else {
                GoodsListActivity_.createIntentBuilder(this)
                        .keyword(keyword).categoryId(categoryId).path(categoryPath).fromSearch(true).start();
            }
            this.finish();
        }
    }

    /**
     * Called by DatabaseChangeObserver. The list is cleared in place so that productAdapter, which
     * holds the same instance, stays in sync.
     */
    public void reloadHistory() {
        historyItems.clear();
        searchPresenter.loadHistory(searchMode);
    }

    @Override
    protected void onPause() {
        super.onPause();
        getContentResolver().unregisterContentObserver(dataObserver);
    }

    /**
     * Resets the category to the defaults, closes the loading dialog, shows the confirm button and
     * hides both status views, then selects the first category.
     */
    @Override
    public void onClassifyLoaded(ListResult<ShopClassifyResponseDto> result) {
        categoryPath = "1|2";
        categoryId = "2";
        if (loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        searchConfirmButton.setVisibility(View.VISIBLE);

        errorLayout.setVisibility(View.GONE);
        emptyLayout.setVisibility(View.GONE);

        updateCategories();
    }

    /**
     * With no categories, nothing is selected and the second-level list keeps its old content.
     * Otherwise row 0 is selected and its children fill the second list, the same as a tap on row
     * 0 except that categoryId and categoryPath are left unchanged.
     */
    public void updateCategories() {
        if (null == shopCategories || shopCategories.isEmpty()) {
            return;
        }
        categoryAdapter.setSelectedPosition(0);
        categoryAdapter.notifyDataSetChanged();
        subCategories = shopCategories.get(0).getChildCategoryList();
        subCategoryAdapter.setClassifyList(subCategories);
        subCategoryAdapter.notifyDataSetChanged();
    }

    /**
     * Treated as an empty result: the goods panel is hidden and the empty view is shown in its
     * place.
     */
    @Override
    public void onMessage(String message) {
        if (loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        goodsContainer.setVisibility(View.GONE);

        errorLayout.setVisibility(View.GONE);
        emptyLayout.setVisibility(View.VISIBLE);
    }

    /**
     * On a network error the goods panel is hidden and the error view is shown; its reload button
     * retries the load.
     */
    @Override
    public void onError(VolleyError error) {
        if (loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        goodsContainer.setVisibility(View.GONE);

        emptyLayout.setVisibility(View.GONE);
        errorLayout.setVisibility(View.VISIBLE);
    }

}
