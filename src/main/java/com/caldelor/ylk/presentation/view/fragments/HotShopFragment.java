/*
 * Lists one shop's goods in a pull-to-refresh list that pages on demand, with empty and error
 * layouts and a "no more" footer. onCreate reads the shop id from the arguments and asks a
 * presenter, built with the goods list, for page currentPage using pageSize and sortOrder.
 * setupViews wires the list once the views exist. The success callback sets the refresh mode from
 * the returned page number and total. The failure callbacks step the page back when loadType is 2,
 * then choose between a toast and an empty or error layout. reload starts again from page 1.
 */
package com.caldelor.ylk.presentation.view.fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Toast;

import com.android.volley.VolleyError;
import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.caldelor.ylk.R;
import com.caldelor.ylk.module.message.model.ObjectResult;
import com.caldelor.ylk.presentation.model.dto.GoodListDataDto;
import com.caldelor.ylk.presentation.model.dto.ShopGoodsResponseDto;
import com.caldelor.ylk.presentation.shop.ShopGoodsLoader;
import com.caldelor.ylk.presentation.shop.ShopGoodsPresenter;
import com.caldelor.ylk.presentation.view.ZnkeApplication;
import com.caldelor.ylk.presentation.view.adapter.ShopGoodListAdapter;
import com.caldelor.ylk.presentation.view.widgets.CustomDialog;
import com.caldelor.ylk.util.LogUtil;

import java.util.ArrayList;

public class HotShopFragment extends Fragment implements ShopGoodsCallback {

	public static final String TAG = LogUtil.getTag(HotShopFragment.class, true);

	PullToRefreshListView refreshListView;
	ListView listView;
	/**
	 * Guards addFooter so the footer is added to the list only once.
	 */
	boolean footerAdded;
	LinearLayout emptyLayout;
	Button retryButton;
	LinearLayout errorLayout;

	ShopGoodsLoader presenter;

	ShopGoodListAdapter adapter;
	private CustomDialog loadingDialog;

	String shopId;
	String detailUrlPrefix = "http://mall.example/view/goods/shangpinxiangqing.jsp?fashionId=";
	int currentPage = 1;
	int pageSize = 10;
	/**
	 * Static, so a single sort order is shared by every instance; it is sent as a string.
	 */
	static String sortOrder = "2";
	/**
	 * When this is 2, both failure callbacks step currentPage back by one. Only that check reads
	 * it here.
	 */
	int loadType = 1;

	ArrayList<GoodListDataDto> goods = new ArrayList<GoodListDataDto>();
	View footerView;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Arguments with an "id" string are required; if getArguments returns null, this line
		// throws.
		shopId = getArguments().getString("id");
		presenter = new ShopGoodsPresenter(this, getActivity(), goods);
		loadingDialog = new CustomDialog(getActivity());
		loadingDialog.show();
		// The paging numbers are sent as strings, so the first request asks for page "1" with size
		// "10".
		presenter.loadGoods(shopId, Integer.toString(currentPage),
				Integer.toString(pageSize), sortOrder);

	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// Returns null, so this class itself creates no view.
		return null;
	}

	/**
	 * bindViews must run first, because the adapter and listeners use listView, which is derived
	 * from refreshListView. refreshListView must therefore be assigned before this is called.
	 */
	public void setupViews() {
		LogUtil.debug(TAG, "initViews");
		bindViews();
		setupAdapter();
		setListeners();
	}

	private void bindViews() {
		listView = refreshListView.getRefreshableView();
	}

	private void setupAdapter() {
		adapter = new ShopGoodListAdapter(getActivity(), goods);
		listView.setAdapter(adapter);
	}

	private void setListeners() {
		listView.setOnItemClickListener(new HotShopItemClickListener(this));
		refreshListView.setOnRefreshListener(new HotShopRefreshListener(this));
	}

	/**
	 * result.getData() and its list must be non-null. Paging uses the page number from the server,
	 * not currentPage. The adapter refresh comes last, so the list is already visible when it
	 * redraws.
	 */
	@Override
	public void onGoodsLoaded(ObjectResult<ShopGoodsResponseDto> result) {

		LogUtil.debug(TAG,
				"requestListSuccess---->" + result.getData().getList().size());
		loadingDialog.dismiss();
		stopRefresh();
		showListView();
		int totalPages = result.getData().getTotalPage();
		updatePaging(result.getData().getPageNo(), totalPages);
		adapter.notifyDataSetChanged();

	}

	/**
	 * With loadType 2, currentPage steps back by one, for example from 3 to 2. With no goods yet,
	 * the error layout replaces the list; otherwise the list stays and the status text is toasted.
	 */
	@Override
	public void onStatusReceived(String status) {
		LogUtil.debug(TAG, "requestListFailed---->" + status);
		stopRefresh();
		loadingDialog.dismiss();
		if (loadType == 2) {
			currentPage--;
		}
		if (goods.isEmpty()) {
			showErrorView();
		} else {
			showListView();
			showToast(status);
		}
	}

	/**
	 * Same page rollback as onStatusReceived, but with no goods the empty layout is shown instead
	 * of the error layout. If goods are already loaded, the network error string is toasted.
	 */
	@Override
	public void onLoadError(VolleyError error) {

		LogUtil.debug(TAG, "requestListError---->" + error);
		stopRefresh();
		loadingDialog.dismiss();
		if (loadType == 2) {

			currentPage--;

		}
		if (goods.isEmpty()) {
			showEmptyView();
		} else {
			showListView();
			showToast(getResources().getString(R.string.network_error));
		}
	}

	public void showToast(String text) {
		Toast.makeText(ZnkeApplication.getInstance(), text, Toast.LENGTH_SHORT)
				.show();
	}

	public void showEmptyView() {
		refreshListView.setVisibility(View.GONE);
		emptyLayout.setVisibility(View.VISIBLE);
		errorLayout.setVisibility(View.GONE);
	}

	public void showListView() {
		refreshListView.setVisibility(View.VISIBLE);
		listView.setVisibility(View.VISIBLE);
		emptyLayout.setVisibility(View.GONE);
		errorLayout.setVisibility(View.GONE);
	}

	public void showErrorView() {
		refreshListView.setVisibility(View.GONE);
		emptyLayout.setVisibility(View.GONE);
		errorLayout.setVisibility(View.VISIBLE);
	}

	public void stopRefresh() {
		if (refreshListView.isRefreshing()) {
			refreshListView.onRefreshComplete();
		}
	}

	/**
	 * Page 3 of 3 means no more pages, so the footer is added and only pull-down refresh remains.
	 * Page 1 of 3 allows pulling from both ends. A total of 0 also counts as having no more pages.
	 */
	public void updatePaging(int currentPage, int totalPages) {
		if (!hasMorePages(currentPage, totalPages)) {
			addFooter();
			refreshListView.setMode(Mode.PULL_FROM_START);
		} else {
			refreshListView.setMode(Mode.BOTH);
		}
	}

	/**
	 * Uses a strict comparison, so equal values mean the last page has been reached.
	 */
	public boolean hasMorePages(int currentPage, int totalPages) {
		return currentPage < totalPages;
	}

	/**
	 * listView serves only as the parent for layout parameters. attachToRoot is false because
	 * addFooterView attaches the footer.
	 */
	public void addFooter() {
		if (!footerAdded) {
			footerView = LayoutInflater.from(getActivity()).inflate(
					R.layout.game_app_lv_no_more, listView, false);
			listView.addFooterView(footerView);
			footerAdded = true;
		}
	}

	/**
	 * Resets paging to page 1 and hides the empty layout before requesting. The result arrives
	 * through the callbacks above, which dismiss the dialog shown here.
	 */
	public void reload() {
		currentPage = 1;
		emptyLayout.setVisibility(View.GONE);
		presenter.loadGoods(shopId, Integer.toString(currentPage),
				Integer.toString(pageSize), sortOrder);
		loadingDialog.show();
	}
}
