/*
 * A Dialog styled by the custom_dialog_theme style resource that, once created, shows the
 * custom_dialog layout as its content.
 */
package com.caldelor.ylk.presentation.view.widgets;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

import com.caldelor.ylk.R;

public class CustomDialog extends Dialog {

    public CustomDialog(Context context) {
        super(context, R.style.custom_dialog_theme);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.custom_dialog);
    }
}
