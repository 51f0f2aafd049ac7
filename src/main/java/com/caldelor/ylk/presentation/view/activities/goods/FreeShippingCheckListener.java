/*
 * Copies the free-shipping checkbox state into the activity's freeShipping field as "1" or an
 * empty string; the value is only sent with the next goods load.
 */
package com.caldelor.ylk.presentation.view.activities.goods;

import android.widget.CompoundButton;

class FreeShippingCheckListener implements CompoundButton.OnCheckedChangeListener {
    final GoodsListActivityBase activity;

    FreeShippingCheckListener(GoodsListActivityBase activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        activity.freeShipping = isChecked ? "1" : "";
    }
}
