/*
 * Shows the user's followed goods in a pull-to-refresh list, and swaps it for an empty or error
 * layout as load results arrive. onCreate builds a presenter with the goods list and this fragment
 * as its callback, then starts the first load behind a loading dialog. The views are wired later
 * through setup. Load callbacks append items to goods and post coded messages to handler. Unfollow
 * callbacks either remove one entry or show a failure toast. The same goods list instance goes to
 * both the presenter and the adapter, so any change to it must be followed by an adapter refresh
 * or a view switch.
 */
package com.caldelor.ylk.presentation.view.fragments;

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
import com.caldelor.ylk.presentation.model.dto.GoodsAttentionDto;
import com.caldelor.ylk.presentation.attention.AttentionView;
import com.caldelor.ylk.presentation.attention.GoodsAttentionPresenter;
import com.caldelor.ylk.presentation.view.ZnkeApplication;
import com.caldelor.ylk.presentation.view.adapter.GoodsAttentionAdapter;
import com.caldelor.ylk.presentation.view.widgets.CustomDialog;
import com.caldelor.ylk.util.LogUtil;
import com.caldelor.ylk.util.ToastUtil;

import java.util.ArrayList;

public class AttentionGoodsFragment extends Fragment implements
		AttentionGoodsCallback {

	public static final String TAG = LogUtil.getTag(AttentionGoodsFragment.class, true);
	
	/**
	 * The view fields are package-private and start out null. They are assigned from the inflated
	 * layout before setup runs, so every method that touches them needs the view to exist.
	 */
	PullToRefreshListView refreshListView;

	LinearLayout emptyLayout;

	LinearLayout errorLayout;

	Button retryButton;

	ListView listView;
	
	AttentionView presenter;
	ArrayList<GoodsAttentionDto> goods = new ArrayList<GoodsAttentionDto>();
	private int pageNo = 1;
	private int pageSize = 10;
	private int maxCount =20;
	GoodsAttentionAdapter adapter;
	boolean loaded;
	CustomDialog loadingDialog = null;
	
	// message codes: 1 = items loaded, 2 = load error, 3 = nothing loaded
	private Handler handler = new Handler(new AttentionGoodsMessageHandler(this));

	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		loadingDialog = new CustomDialog(getActivity());
		// The presenter gets the goods list and this fragment as its callback, so load and
		// unfollow results come back through the callback methods below.
		presenter = new GoodsAttentionPresenter(getActivity(), goods, this);
		presenter.loadGoodsAttention();
		loadingDialog.show();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// Returning null creates no view here; the subclass inflates its own layout whenever this
		// returns null.
		return null;
	}

	
	/**
	 * bindViews must run first, because setupAdapter and setListeners both use listView. listView
	 * is derived from refreshListView, which must already be assigned.
	 */
	public void setup() {
		bindViews();
		setupAdapter();
		setListeners();
	}

	public void bindViews() {
		listView = refreshListView.getRefreshableView();

	}

	public void setupAdapter() {
		adapter = new GoodsAttentionAdapter(getActivity(), goods);
		listView.setAdapter(adapter);
	}
	
	public void showErrorView() {
		refreshListView.setVisibility(View.GONE);
		errorLayout.setVisibility(View.VISIBLE);
		emptyLayout.setVisibility(View.GONE);	
	}
	
	public void showEmptyView() {
		refreshListView.setVisibility(View.GONE);
		errorLayout.setVisibility(View.GONE);
		emptyLayout.setVisibility(View.VISIBLE);	
	}
	
	/**
	 * Pull-to-refresh is disabled in both directions while the list is shown.
	 */
	public void showListView() {
		refreshListView.setVisibility(View.VISIBLE);
		refreshListView.setMode(Mode.DISABLED);
		listView.setVisibility(View.VISIBLE);
		errorLayout.setVisibility(View.GONE);
		emptyLayout.setVisibility(View.GONE);
	}
	
	/**
	 * Clears the list and notifies the adapter so no stale rows remain, then resets loaded.
	 * adapter must exist, so call this only after setup.
	 */
	final void clearGoods() {
		goods.clear();
		adapter.notifyDataSetChanged();
		loaded = false;
	}

	public void setListeners() {
		retryButton.setOnClickListener(new AttentionGoodsRetryClickListener(this));
		refreshListView.setOnRefreshListener(new AttentionGoodsRefreshListener(this));
		listView.setOnItemClickListener(new AttentionGoodsItemClickListener(this));
		listView.setOnItemLongClickListener(new AttentionGoodsLongClickListener(this));

	}

	/**
	 * onRefreshComplete is called only while a refresh is in progress.
	 */
	public void stopRefresh() {
		if (refreshListView.isRefreshing()) {
			refreshListView.onRefreshComplete();
		}
	}
	
	public void dismissLoading() {
		if(loadingDialog.isShowing()){
			loadingDialog.dismiss();
		}
	}

	/**
	 * A null or empty item list posts code 3 with no payload. Otherwise the items are appended to
	 * goods before code 1 is posted with the response, so the list is already updated when the
	 * message is handled. Items accumulate across calls until clearGoods empties the list.
	 */
	@Override
	public void onGoodsLoaded(ListResult<GoodsAttentionDto> response) {
		if (response.getItems() == null || response.getItems().size() == 0) {
			Message msg = Message.obtain(handler, 3);
			handler.sendMessage(msg);
		}else {
			goods.addAll(response.getItems());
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
	 * pos indexes goods and must be in range, or remove throws IndexOutOfBoundsException. Removing
	 * the last entry switches to the empty layout; otherwise the adapter is refreshed to drop the
	 * row.
	 */
	@Override
	public void onGoodsCountChanged(int pos) {
		goods.remove(pos);
		if (goods.isEmpty()) {
			showEmptyView();
		}else {
			adapter.notifyDataSetChanged();
			
		}
	}

	/**
	 * Only a toast is shown. goods is left unchanged, so the row stays in the list.
	 */
	@Override
	public void onUnfollowError(VolleyError error) {
		ToastUtil.showToast(ZnkeApplication.getInstance(), "取消关注失败！", Toast.LENGTH_LONG);
		
	}

	}
