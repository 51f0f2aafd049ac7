/*
 * Shows the shops the user follows in a pull-to-refresh list with empty and error layouts, and can
 * ask for confirmation before unfollowing a shop. onCreate shows a loading dialog and asks a
 * presenter, built with the merchants list and this fragment as callback, for the followed shops.
 * The views are wired later through setup. Load results append to merchants and post coded
 * messages to handler, while unfollow results remove a row or show a failure toast.
 * reloadMerchants repeats the load, and the retry button is wired outside setListeners.
 */
package com.caldelor.ylk.presentation.view.fragments;

import android.app.AlertDialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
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
import com.caldelor.ylk.module.message.model.ListResult;
import com.caldelor.ylk.presentation.model.dto.ShopAttentionDto;
import com.caldelor.ylk.presentation.attention.ShopAttentionPresenter;
import com.caldelor.ylk.presentation.attention.ShopAttentionView;
import com.caldelor.ylk.presentation.view.ZnkeApplication;
import com.caldelor.ylk.presentation.view.adapter.ShopAttentionAdapter;
import com.caldelor.ylk.presentation.view.widgets.CustomDialog;
import com.caldelor.ylk.util.LogUtil;
import com.caldelor.ylk.util.ToastUtil;

import java.util.ArrayList;

public class AttentionMerchantFragment extends Fragment implements
		AttentionMerchantCallback {
	
	public static final String TAG = LogUtil.getTag(AttentionMerchantFragment.class, true);
	
	PullToRefreshListView refreshListView;

	LinearLayout emptyLayout;

	LinearLayout errorLayout;

	Button retryButton;

	ListView listView;
	
	ShopAttentionView presenter;
	/**
	 * The same list instance goes to both the presenter and the adapter. Every change to it here
	 * is followed by an adapter refresh or a view switch.
	 */
	ArrayList<ShopAttentionDto> merchants = new ArrayList<ShopAttentionDto>();
	ShopAttentionAdapter adapter;
	
	private CustomDialog loadingDialog = null;
	// message codes: 1 = items loaded, 2 = load error, 3 = nothing loaded
	private Handler handler = new Handler(new AttentionMerchantMessageHandler(this));

	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		loadingDialog = new CustomDialog(getActivity());
		presenter =  new ShopAttentionPresenter(getActivity(), merchants, this);
		loadingDialog.show();
		presenter.loadShopAttention();

	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// Returning null creates no view here; the subclass inflates the merchant layout when it
		// sees null.
		return null;
	}

	public void setup() {
		bindViews();
		setupAdapter();
		setListeners();
	}

	public void bindViews() {
		listView = refreshListView.getRefreshableView();
	}
	
	public void setupAdapter() {
		adapter = new ShopAttentionAdapter(getActivity(), merchants);
		listView.setAdapter(adapter);
	}

	public void showErrorView() {
		refreshListView.setVisibility(View.GONE);
		errorLayout.setVisibility(View.VISIBLE);
		emptyLayout.setVisibility(View.GONE);
	}

	/**
	 * Pull-to-refresh is disabled in both directions while the list is shown.
	 */
	public void showListView() {
		refreshListView.setVisibility(View.VISIBLE);
		refreshListView.setMode(Mode.DISABLED);
		listView.setVisibility(View.VISIBLE);
		errorLayout.setVisibility(View.GONE);
	}
	

	/**
	 * The retry button is not wired here; the subclass attaches its listener after finding the
	 * views.
	 */
	public void setListeners() {
		refreshListView.setOnRefreshListener(new AttentionMerchantRefreshListener(this));
		listView.setOnItemClickListener(new AttentionMerchantItemClickListener(this));
		listView.setOnItemLongClickListener(new AttentionMerchantLongClickListener(this));

	}
	
	/**
	 * position is passed to the confirm listener so the chosen row can be identified on
	 * confirmation; the cancel listener receives only the fragment. getActivity must return an
	 * activity, so call this only while the fragment is attached.
	 */
	void showCancelDialog(int position) {

		AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
		builder.setTitle("提示");
		builder.setMessage("是否取消关注？");
		builder.setPositiveButton("确定",
				new AttentionMerchantCancelConfirmListener(this, position));
		builder.setNegativeButton("取消",
				new AttentionMerchantCancelDismissListener(this));
		builder.create().show();
	}

	/**
	 * adapter must exist, so call this only after setup.
	 */
	final void clearMerchants() {
		merchants.clear();
		adapter.notifyDataSetChanged();

	}
	
	public void showEmptyView() {
		refreshListView.setVisibility(View.GONE);
		errorLayout.setVisibility(View.GONE);
		emptyLayout.setVisibility(View.VISIBLE);	
	}
	
	public void dismissLoading() {
		if(loadingDialog.isShowing()){
			loadingDialog.dismiss();
		}
	}
	
	public void stopRefresh() {
		if (refreshListView.isRefreshing()) {
			refreshListView.onRefreshComplete();
		}
	}
	
	/**
	 * The error layout is hidden first, so only the loading dialog shows while the new request
	 * runs. The outcome arrives through onShopLoaded or onLoadError.
	 */
	public void reloadMerchants() {
		errorLayout.setVisibility(View.GONE);
		presenter.loadShopAttention();
		loadingDialog.show();

	}

	/**
	 * getItems must not return null, since size() is called on it directly. An empty list posts
	 * code 3. Otherwise the items are appended to merchants before code 1 is posted with the
	 * response.
	 */
	@Override
	public void onShopLoaded(ListResult<ShopAttentionDto> response) {
		LogUtil.debug(TAG, "response.getList()" + response.getItems());
		if(response.getItems().size()==0){
			Message msg = Message.obtain(handler, 3);
			handler.sendMessage(msg);
		}else {
			merchants.addAll(response.getItems());
			Message msg = Message.obtain(handler, 1, response);
			handler.sendMessage(msg);
		}
		
		
	}

	@Override
	public void onLoadError(VolleyError error) {
		Message msg = Message.obtain(handler, 2, error);
		handler.sendMessage(msg);
		
	}

	/**
	 * pos must be a valid index into merchants, or remove throws IndexOutOfBoundsException.
	 * Removing the last shop shows the empty layout; otherwise the adapter is refreshed to drop
	 * the row.
	 */
	@Override
	public void onShopCountChanged(int pos) {
		merchants.remove(pos);
		if (merchants.isEmpty()) {
			showEmptyView();
		}else {
			adapter.notifyDataSetChanged();
			
		}
		
	}

	/**
	 * Only a toast is shown, and merchants is left unchanged.
	 */
	@Override
	public void onUnfollowError(VolleyError error) {
		ToastUtil.showToast(ZnkeApplication.getInstance(), "取消关注失败！", Toast.LENGTH_LONG);
		
	}


}
