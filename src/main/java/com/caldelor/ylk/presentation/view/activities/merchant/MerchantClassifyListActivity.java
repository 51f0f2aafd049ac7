/*
 * Shows a shop's two-level category browser: a list of parent categories beside a list of the
 * selected parent's subcategories. The presenter receives classifyList and goodsByClassify, and
 * selectFirstClassify reads those same objects after onClassifyLoaded. onCreate starts the first
 * load behind a loading dialog, and every presenter callback dismisses the dialog before it
 * switches among content, empty and error layouts. After loading, taps on parent rows go through
 * ClassifyItemClickListener, and taps on subcategory rows open the goods list through
 * GoodsItemClickListener.
 */
package com.caldelor.ylk.presentation.view.activities.merchant;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.android.volley.VolleyError;
import com.caldelor.ylk.R;
import com.caldelor.ylk.module.message.model.ListResult;
import com.caldelor.ylk.presentation.model.dto.ShopClassifyResponseDto;
import com.caldelor.ylk.presentation.shop.ShopChildClassifyPresenter;
import com.caldelor.ylk.presentation.shop.ShopClassifyLoader;
import com.caldelor.ylk.presentation.view.activities.BaseActivity;
import com.caldelor.ylk.presentation.view.adapter.ShopCategoryAdapter;
import com.caldelor.ylk.presentation.view.adapter.ShopClassifyAdapter;
import com.caldelor.ylk.presentation.view.widgets.CustomDialog;
import com.caldelor.ylk.presentation.view.widgets.DividerItemDecoration;
import com.caldelor.ylk.util.LogUtil;

import java.util.ArrayList;
import java.util.HashMap;

public class MerchantClassifyListActivity extends BaseActivity implements ShopClassifyView {
    public static final String TAG = LogUtil.getTag(MerchantClassifyListActivity.class, true);

    Toolbar toolbar;
    RecyclerView classifyRecyclerView;
    RecyclerView goodsRecyclerView;
    LinearLayout contentLayout;
    LinearLayout errorLayout;
    LinearLayout emptyLayout;
    Button retryButton;

    /**
     * Shop whose categories are requested; it is also sent on to the goods list screen when a
     * subcategory is tapped.
     */
    String shopId;

    /**
     * Name of the selected parent category. It is set by selectFirstClassify and by each category
     * tap, and it is sent as the parent category to the goods list.
     */
    String classifyName;
    ShopClassifyLoader presenter;

    CustomDialog loadingDialog;

    ShopClassifyAdapter classifyAdapter;
    private RecyclerView.LayoutManager classifyLayoutManager;

    ShopCategoryAdapter goodsAdapter;
    private RecyclerView.LayoutManager goodsLayoutManager;

    /**
     * Shared by reference with classifyAdapter and the presenter, so assigning a new list to this
     * field would leave both of them holding the old one.
     */
    ArrayList<ShopClassifyResponseDto> classifyList = new ArrayList<>();
    /**
     * Unlike classifyList, this field is replaced with the map's list on each selection, and the
     * new list reaches the goods adapter only through setClasses.
     */
    ArrayList<ShopClassifyResponseDto> goodsList = new ArrayList<>();
    /**
     * Keyed by the name of a classifyList entry; each value holds that parent's subcategories.
     */
    HashMap<String, ArrayList<ShopClassifyResponseDto>> goodsByClassify = new HashMap<>();

    /**
     * The load call needs presenter and shopId already set when super.onCreate returns; a null
     * presenter here fails with a NullPointerException.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        loadingDialog = new CustomDialog(this);
        presenter.loadChildClassify(shopId);
        loadingDialog.show();
    }

    @Override
    public void initPresenter() {
        presenter = new ShopChildClassifyPresenter(this, this, classifyList, goodsByClassify);
    }

    /**
     * Order matters: setListeners uses both adapters, which initRecyclerViews creates.
     */
    public void initViews() {
        initToolbar();
        initRecyclerViews();
        setListeners();
    }

    public void initToolbar() {
        toolbar.setTitle("分类");
        toolbar.setTitleTextColor(getResources().getColor(android.R.color.white));
        toolbar.setNavigationIcon(R.drawable.nav_back);
        setSupportActionBar(toolbar);
        toolbar.setNavigationOnClickListener(new BackClickListener(this));
    }

    public void initRecyclerViews() {
        classifyRecyclerView.setHasFixedSize(true);
        classifyLayoutManager = new LinearLayoutManager(this);
        classifyRecyclerView.setLayoutManager(classifyLayoutManager);
        classifyRecyclerView.addItemDecoration(new DividerItemDecoration(this, 1));
        classifyAdapter = new ShopClassifyAdapter(this, classifyList);
        classifyRecyclerView.setAdapter(classifyAdapter);

        goodsRecyclerView.setHasFixedSize(true);
        goodsLayoutManager = new LinearLayoutManager(this);
        goodsRecyclerView.setLayoutManager(goodsLayoutManager);
        goodsRecyclerView.addItemDecoration(new DividerItemDecoration(this, 1));
        goodsAdapter = new ShopCategoryAdapter(this, goodsList);
        goodsRecyclerView.setAdapter(goodsAdapter);
    }

    public void setListeners() {
        classifyAdapter.setClickListener(new ClassifyItemClickListener(this));

        goodsAdapter.setClickListener(new GoodsItemClickListener(this));
    }

    /**
     * Repeats the category-tap steps for the first entry, for example classifyName becomes the
     * first entry's name and goodsList becomes its map value. For a null or empty list it changes
     * nothing.
     */
    public void selectFirstClassify() {
        if (classifyList != null && !classifyList.isEmpty()) {
            classifyName = classifyList.get(0).getName();
            classifyAdapter.setSelectedName(classifyName);
            goodsList = goodsByClassify.get(classifyList.get(0).getName());
            goodsAdapter.setClasses(goodsList);
            goodsAdapter.notifyDataSetChanged();
        }
    }

    /**
     * The result argument is not read; the shared collections are used instead, and content is
     * shown even when no category came back.
     */
    @Override
    public void onClassifyLoaded(ListResult<ShopClassifyResponseDto> result) {
        loadingDialog.dismiss();
        selectFirstClassify();
        showContent();
    }

    /**
     * Any message from the presenter counts as an empty result, and its text is not displayed.
     */
    @Override
    public void onMessage(String message) {
        loadingDialog.dismiss();
        showEmpty();
    }

    /**
     * From the error layout, retryLoad can send the same request again.
     */
    @Override
    public void onError(VolleyError error) {
        loadingDialog.dismiss();
        showError();
    }

    /**
     * Also makes both lists visible; showError and showEmpty hide only the content container.
     */
    public void showContent() {
        contentLayout.setVisibility(View.VISIBLE);
        classifyRecyclerView.setVisibility(View.VISIBLE);
        goodsRecyclerView.setVisibility(View.VISIBLE);

        errorLayout.setVisibility(View.GONE);
        emptyLayout.setVisibility(View.GONE);
    }

    public void showError() {
        contentLayout.setVisibility(View.GONE);
        errorLayout.setVisibility(View.VISIBLE);
        emptyLayout.setVisibility(View.GONE);
    }

    public void showEmpty() {
        contentLayout.setVisibility(View.GONE);
        errorLayout.setVisibility(View.GONE);
        emptyLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Shows the dialog first, so it is up before any callback can dismiss it.
     */
    public void retryLoad() {
        loadingDialog.show();
        presenter.loadChildClassify(shopId);
    }
}
