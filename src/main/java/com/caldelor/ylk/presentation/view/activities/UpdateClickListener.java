/*
 * Positive action of the version update dialog. On click it starts UpdateService through the given
 * context, passing the app name from resources and the update url it was built with; the dialog
 * and the button index are ignored.
 */
package com.caldelor.ylk.presentation.view.activities;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;

import com.caldelor.ylk.R;
import com.caldelor.ylk.service.UpdateService;

final class UpdateClickListener implements DialogInterface.OnClickListener{

    final Context context;
    final String updateurl;

    UpdateClickListener(Context ctx, String url){
        context = ctx;
        updateurl = url;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        // The explicit class means only UpdateService receives this intent.
        Intent updateIntent = new Intent(context, UpdateService.class);
        updateIntent.putExtra("app_name", context.getResources().getString(R.string.app_name));
        updateIntent.putExtra("updateurl", updateurl);
        context.startService(updateIntent);
    }
}
