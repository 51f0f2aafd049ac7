/*
 * Shows SoftDto items in list rows that switch between two layouts by download status. getView
 * builds or reuses an AppViewHolder, names the row, stores the item's download data as tags on the
 * action button and attaches an ActionClickListener. It then picks bindFinishedState or
 * bindDownloadingState and separately sets the button's colour and enabled state. Both bind
 * methods set the visibility of every toggled view, so a recycled row never keeps the other
 * layout; setSizeText and calcProgress supply the numbers for the downloading layout.
 */
package com.caldelor.ylk.presentation.view.adapter;

import android.app.DownloadManager;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.NetworkImageView;
import com.caldelor.ylk.R;
import com.caldelor.ylk.presentation.model.dto.SoftDto;
import com.caldelor.ylk.util.DownloadActionHandler;
import com.caldelor.ylk.util.DownloadCountFormatter;
import com.caldelor.ylk.util.DownloadStatusText;
import com.caldelor.ylk.util.LogUtil;
import com.caldelor.ylk.util.VolleyManager;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class SoftAdapter extends BaseAdapter {
    public static final String TAG = LogUtil.makeTag(SoftAdapter.class, true);

    /**
     * May be null; getCount then reports 0 and getView returns the row without binding it.
     */
    private ArrayList<SoftDto> softs = null;
    private Context context = null;
    private ImageLoader imageLoader;

    DownloadActionHandler clickListener;


    public SoftAdapter(Context context, List<SoftDto> datas, DownloadActionHandler handler) {
        softs = (ArrayList<SoftDto>)datas;
        this.context = context;
        this.imageLoader = VolleyManager.getInstance(context).getImageLoader();

        this.clickListener = handler;

    }


    @Override
    public int getCount() {
        if (softs != null) {
            return softs.size();
        }

        return 0;
    }

    @Override
    public Object getItem(int position) {
        return softs.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }


    /**
     * In-progress look: button panel, progress bar and downloaded-size text shown, the
     * finished-state views hidden. The bar takes calcProgress's percentage and the text the
     * downloaded bytes in readable units.
     */
    public void bindDownloadingState( SoftDto item, AppViewHolder holder, int position) {

        holder.buttonPanel.setVisibility(View.VISIBLE);

        holder.progressBar.setVisibility(View.VISIBLE);
        holder.downloadedSizeView.setVisibility(View.VISIBLE);

        holder.leftPanel.setVisibility(View.GONE);
        holder.sizeView.setVisibility(View.GONE);
        holder.statusIcon.setVisibility(View.GONE);
        holder.downloadCountView.setVisibility(View.GONE);

        long total = item.getTotalByte();
        long downloaded = item.getDownloadByte();

        int progress = calcProgress(total, downloaded);

        holder.progressBar.setProgress(progress);
        setSizeText(downloaded, holder.downloadedSizeView);

    }

    /**
     * Picks the largest unit whose value is at least 1, dividing by powers of 1024 and keeping two
     * decimals: 1536 gives 1.50K, 3145728 gives 3.00M, 500 gives 500.00B. Zero takes its own
     * branch and prints 0.00B.
     */
    public void setSizeText(long size, TextView targetView) {
        DecimalFormat sizeFormat = new DecimalFormat("0.00");
        if (size == 0) {
            targetView.setText(sizeFormat.format(size / (1024.0 * 1024 * 1024)) + "B");
        } else if (size / (1024.0 * 1024 * 1024) >= 1) {
            targetView.setText(sizeFormat.format(size / (1024.0 * 1024 * 1024)) + "G");
        } else if (size / (1024.0 * 1024) >= 1) {
            targetView.setText(sizeFormat.format(size / (1024.0 * 1024)) + "M");
        } else if (size / 1024.0 >= 1) {
            targetView.setText(sizeFormat.format(size / 1024.0) + "K");
        } else {
            targetView.setText(sizeFormat.format(size) + "B");
        }
    }

    /**
     * Finished look, the reverse of bindDownloadingState. The size text is the item's own string,
     * not computed by setSizeText.
     */
    public void bindFinishedState( SoftDto item, AppViewHolder holder, int position) {

        holder.buttonPanel.setVisibility(View.GONE);
        holder.progressBar.setVisibility(View.GONE);
        holder.downloadedSizeView.setVisibility(View.GONE);

        holder.leftPanel.setVisibility(View.VISIBLE);
        holder.sizeView.setVisibility(View.VISIBLE);
        holder.statusIcon.setVisibility(View.VISIBLE);
        holder.downloadCountView.setVisibility(View.VISIBLE);

        holder.sizeView.setText(item.getSize());
        holder.downloadCountView.setText(DownloadCountFormatter.formatDownloadCount(item.getDownloadCnt()));

    }

    /**
     * Whole-number percentage by truncating division: total 200 and downloaded 50 give 25, total 3
     * and downloaded 1 give 33. A total of zero or less returns 0, which also avoids dividing by
     * zero.
     */
    public int calcProgress(long total, long downloaded) {
        if (total <= 0) {
            return 0;
        }

        return (int) (downloaded * 100 / total);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        AppViewHolder holder = null;

        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.app_item, parent, false);

            holder = new AppViewHolder();
            holder.icon = (NetworkImageView) convertView.findViewById(R.id.item_icon);
            holder.nameView = (TextView) convertView.findViewById(R.id.item_recommend);
            holder.actionButton = (Button) convertView.findViewById(R.id.item_action_button);
            holder.statusIcon = (ImageView) convertView.findViewById(R.id.item_downloaded_icon);
            holder.sizeView = (TextView) convertView.findViewById(R.id.item_size);
            holder.downloadedSizeView = (TextView) convertView.findViewById(R.id.item_completed_count);
            holder.downloadCountView = (TextView)convertView.findViewById(R.id.item_download_count);
            holder.progressBar = (ProgressBar) convertView.findViewById(R.id.item_process);
            holder.buttonPanel = (LinearLayout) convertView.findViewById(R.id.button_panel);
            holder.leftPanel=(LinearLayout) convertView.findViewById(R.id.left_panel);
            convertView.setTag(holder);

        } else {
            // A recycled row reuses the holder from its tag; everything below rebinds all fields,
            // so nothing from the earlier item remains.
            holder = (AppViewHolder) convertView.getTag();
        }

        SoftDto item;
        if (softs != null) {
            item = softs.get(position);

            holder.nameView.setText(item.getName());

            int status = item.getStatus();

            holder.actionButton.setText(DownloadStatusText.getStatusLabel(item.getStatus(), item.getId()));
            // The plain tag holds the download path and keyed tags hold the rest; all are
            // rewritten on every bind, so a recycled button carries only this item's values.
            holder.actionButton.setTag(item.getDownloadPath());
            holder.actionButton.setTag(R.id.tag_status, item.getStatus());
            holder.actionButton.setTag(R.id.tag_package_name, item.getPackageName());
            holder.actionButton.setTag(R.id.tag_id, item.getId());
            holder.actionButton.setTag(R.id.tag_name, item.getName());
            holder.actionButton.setTag(R.id.tag_icon_path, item.getIconPath());
            holder.actionButton.setTag(R.id.tag_download_id, item.getDownloadId());
            holder.actionButton.setTag(R.id.tag_reason, item.getReason());
            holder.actionButton.setOnClickListener(new ActionClickListener(this));

            // these statuses show size and download count instead of the progress bar
            if (status == 64 || status == DownloadManager.STATUS_SUCCESSFUL
                    || status == 32 || status == 128 ) {
                bindFinishedState(item, holder, position);

            } else {
                // Every status outside the finished set, including STATUS_PAUSED and
                // STATUS_FAILED, gets the progress layout.
                bindDownloadingState(item, holder, position);

            }

            // Pending and running rows thus show the progress bar with a gray button, 32 and 128
            // show the finished layout in gray, and successful or 64 show it in blue.
            if (status == 32 || status == DownloadManager.STATUS_PENDING
                    || status == DownloadManager.STATUS_RUNNING || status == 128) {

                holder.actionButton.setTextColor(context.getResources().getColor(R.color.app_item_text2));
                holder.actionButton.setBackgroundResource(R.drawable.button_gray_background);
            } else {
                holder.actionButton.setTextColor(context.getResources().getColor(R.color.button_blue));
                holder.actionButton.setBackgroundResource(R.drawable.button_blue_background);
            }


            // Only status 128 disables the button; the else branch re-enables a recycled button
            // that was disabled for an earlier item.
            if (status == 128) {
                holder.actionButton.setEnabled(false);

            } else {
                holder.actionButton.setEnabled(true);
            }


            // Placeholders set before the URL cover loading and a failed image request.
            holder.icon.setDefaultImageResId(R.drawable.default_img);
            holder.icon.setErrorImageResId(R.drawable.default_img);
            holder.icon.setImageUrl(item.getIconPath(), imageLoader);

        }

        return convertView;
    }


}
