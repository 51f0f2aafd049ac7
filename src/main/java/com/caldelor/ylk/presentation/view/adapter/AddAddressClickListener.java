/*
 * Opens MyModifyAddressActivity_ when the add-address row of the receipt address list is clicked.
 * It starts the activity from the ReceiptAddressAdapter's context and passes a title of 添加地址 (add
 * address), a type of 1 and an empty id as extras.
 */
package com.caldelor.ylk.presentation.view.adapter;

import android.content.Intent;
import android.view.View;

import com.caldelor.ylk.presentation.view.activities.usercenter.MyModifyAddressActivity_;

class AddAddressClickListener implements View.OnClickListener
{
    final AddAddressViewHolder holder;
    final ReceiptAddressAdapter adapter;

    AddAddressClickListener(final AddAddressViewHolder holder, final ReceiptAddressAdapter adapter)
    {
        this.holder = holder;
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v)
    {
        // Uses the adapter's context, not the context of the clicked view.
        Intent intent = new Intent(adapter.context,
                MyModifyAddressActivity_.class);
        intent.putExtra("title","添加地址");
        intent.putExtra("type", 1);
        intent.putExtra("id", "");
        adapter.context.startActivity(intent);
    }
}
