package com.caldelor.ylk.presentation.view.activities.usercenter;

import android.content.DialogInterface;

/**
 * Deletes the address at the long-pressed position. It remembers that position on the activity and
 * shows the loading dialog before each request.
 */
class DeleteAddressConfirmListener implements DialogInterface.OnClickListener {
    final ReceiptAddressListActivity activity;
    final int position;

    DeleteAddressConfirmListener(ReceiptAddressListActivity activity, int position) {
        this.activity = activity;
        this.position = position;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.selectedPosition = position;
        String addressId;
        // Deleting the default address while others remain also sends the id of the first other
        // address as the new default. Example: with three addresses and the default at 0, the id at index 1 is sent.
        if (activity.addresses.get(position).getIsDefault() == 1) {
            if (activity.addresses.size() > 1) {
                addressId = activity.addresses.get(position).getId();
                String lastAddressId = activity.addresses.get(position == 0 ? 1 : 0).getId();
                activity.loadingDialog.show();
                activity.deleteAddress(addressId, lastAddressId);
            } else {
                addressId = activity.addresses.get(position).getId();
                activity.loadingDialog.show();
                activity.deleteAddress(addressId, "");
            }
        } else {
            addressId = activity.addresses.get(position).getId();
            activity.loadingDialog.show();
            activity.deleteAddress(addressId, "");
        }
    }
}
