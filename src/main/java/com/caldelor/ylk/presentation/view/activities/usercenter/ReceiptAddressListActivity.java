/*
 * Lists the user's receipt addresses and lets the user edit or delete them. On each onResume it
 * empties the list, shows the loading dialog and requests the addresses again;
 * ReceiptAddressLoadListener appends the reply and refreshes the adapter. A row tap opens the edit
 * screen with the row's fields as extras. A long press asks for confirmation before
 * DeleteAddressConfirmListener calls deleteAddress. The addresses list, loadingDialog, adapter and
 * selectedPosition are package-visible so these listener classes can read and change them.
 */
package com.caldelor.ylk.presentation.view.activities.usercenter;

import android.app.AlertDialog;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.widget.TextView;

import com.caldelor.ylk.R;
import com.caldelor.ylk.module.api.ApiClient;
import com.caldelor.ylk.presentation.model.dto.ReceiptAddressResponseDto;
import com.caldelor.ylk.presentation.view.activities.BaseActivity;
import com.caldelor.ylk.presentation.view.adapter.ReceiptAddressAdapter;
import com.caldelor.ylk.presentation.view.widgets.CustomDialog;
import com.caldelor.ylk.util.LogUtil;

import java.util.ArrayList;
import java.util.List;

public class ReceiptAddressListActivity extends BaseActivity {

    public static final String TAG = LogUtil.makeTag(ReceiptAddressListActivity.class, true);

    RecyclerView recyclerView;
    TextView emptyView;
    Toolbar toolbar;

    ReceiptAddressAdapter adapter;
    private RecyclerView.LayoutManager layoutManager;
    /**
     * Created as an ArrayList, which the cast in setupRecyclerView depends on. The load listener
     * appends to it, so it has to be cleared before each reload.
     */
    List<ReceiptAddressResponseDto> addresses = new ArrayList<>();
    CustomDialog loadingDialog = null;
    /**
     * Set by DeleteAddressConfirmListener to the row being deleted, before the delete request is
     * sent.
     */
    int selectedPosition;

    @Override
    public void initPresenter() {
        // Created here because onResume and the listeners show and dismiss it.
        loadingDialog = new CustomDialog(this);
    }

    public void initViews() {
        setupToolbar();
        setupRecyclerView();
    }

    public void setupToolbar() {
        toolbar.setTitle("我的地址");
        toolbar.setTitleTextColor(getResources().getColor(android.R.color.white));
        toolbar.setNavigationIcon(R.drawable.nav_back);
        setSupportActionBar(toolbar);
        toolbar.setNavigationOnClickListener(new ReceiptAddressBackListener(this));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Clearing before the reload keeps rows from being listed twice, since the reply is
        // appended. This step and the show below need adapter and loadingDialog to be set already.
        if (addresses != null) {
            addresses.clear();
            adapter.notifyDataSetChanged();
        }
        loadingDialog.show();
        loadAddresses();
    }

    public void setupRecyclerView() {
        recyclerView.setHasFixedSize(true);
        layoutManager = new LinearLayoutManager(ReceiptAddressListActivity.this);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new ReceiptAddressAdapter(ReceiptAddressListActivity.this,
                (ArrayList<ReceiptAddressResponseDto>) addresses);
        recyclerView.setAdapter(adapter);
        adapter.setItemClickListener(new ReceiptAddressEditClickListener(this));
        adapter.setLongClickListener(new ReceiptAddressDeletePromptListener(this));
    }

    void showDeleteDialog(int position) {
        AlertDialog.Builder builder = new AlertDialog.Builder(ReceiptAddressListActivity.this);
        builder.setTitle("确定删除地址吗？");
        builder.setPositiveButton("确定", new DeleteAddressConfirmListener(this, position))
                .setNegativeButton("取消", new DeleteAddressCancelListener(this));
        // Not cancelable, so the dialog closes only through the confirm or cancel button.
        builder.setCancelable(false);
        builder.show();
    }

    final void editAddress(int position) {
        // Each field of the chosen address is sent under its own key. The position must be a valid
        // index in addresses, or get throws.
        Intent intent = new Intent(ReceiptAddressListActivity.this, MyModifyAddressActivity_.class);
        intent.putExtra("title", "修改地址");
        intent.putExtra("type", 2);
        intent.putExtra("isDef", addresses.get(position).getIsDefault());
        intent.putExtra("id", addresses.get(position).getId());
        intent.putExtra("name", addresses.get(position).getReceiptUser());
        intent.putExtra("phone", addresses.get(position).getContactPhone());
        intent.putExtra("definite", addresses.get(position).getAddress());
        intent.putExtra("postCode", addresses.get(position).getPostCode());
        intent.putExtra("provinceCode", addresses.get(position).getProvince());
        intent.putExtra("province", addresses.get(position).getProvinceName());
        intent.putExtra("cityCode", addresses.get(position).getCity());
        intent.putExtra("city", addresses.get(position).getCityName());
        intent.putExtra("districtCode", addresses.get(position).getCounty());
        intent.putExtra("district", addresses.get(position).getCountyName());
        startActivity(intent);
    }

    public void loadAddresses() {
        // Replies go to ReceiptAddressLoadListener, which appends them, and failures go to
        // ReceiptAddressLoadErrorListener; both dismiss the loading dialog.
        ApiClient.getInstance(this).getReceiptAddresses(
                new ReceiptAddressLoadErrorListener(this), new ReceiptAddressLoadListener(this));
    }

    /**
     * defaultAddressId is an empty string when DeleteAddressConfirmListener picks no replacement.
     * Errors go to ReceiptAddressDeleteErrorListener and replies to DeleteAddressResponseListener.
     */
    public void deleteAddress(String deleteAddressId, String defaultAddressId) {
        ApiClient.getInstance(this).deleteAddress(deleteAddressId, defaultAddressId,
                new ReceiptAddressDeleteErrorListener(this), new DeleteAddressResponseListener(this));
    }

}
