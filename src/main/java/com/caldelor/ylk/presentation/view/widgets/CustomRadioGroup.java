package com.caldelor.ylk.presentation.view.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.caldelor.ylk.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Bottom tab bar: one item (icon, title, badge) per addItem call, exactly one of them checked.
 * setCheckedIndex always tells the listener, also when the index was already checked.
 */
public class CustomRadioGroup extends LinearLayout {

    private final List<int[]> icons = new ArrayList<int[]>();
    private int checkedIndex = -1;
    private OnCheckChangedListener listener;

    public CustomRadioGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public void addItem(int iconRes, int checkedIconRes, String title) {
        View item = LayoutInflater.from(getContext()).inflate(R.layout.custom_radio_button, this, false);
        ((TextView) item.findViewById(R.id.radio_title)).setText(title);
        final int index = icons.size();
        icons.add(new int[] { iconRes, checkedIconRes });
        item.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                setCheckedIndex(index);
            }
        });
        addView(item, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        refreshItem(index);
    }

    @Override
    public void removeAllViews() {
        super.removeAllViews();
        icons.clear();
    }

    public int getCheckedIndex() {
        return checkedIndex;
    }

    public void setCheckedIndex(int index) {
        checkedIndex = index;
        for (int i = 0; i < getChildCount(); i++) {
            refreshItem(i);
        }
        if (listener != null) {
            listener.onCheckChanged();
        }
    }

    public void setBadgeCount(int index, int count) {
        if (index >= getChildCount()) {
            return;
        }
        TextView badge = (TextView) getChildAt(index).findViewById(R.id.radio_badge);
        badge.setText(count > 99 ? "99+" : String.valueOf(count));
        badge.setVisibility(count > 0 ? VISIBLE : GONE);
    }

    public void setOnItemChangedListener(OnCheckChangedListener listener) {
        this.listener = listener;
    }

    private void refreshItem(int index) {
        View item = getChildAt(index);
        boolean checked = index == checkedIndex;
        item.setSelected(checked);
        ((ImageView) item.findViewById(R.id.radio_icon)).setImageResource(icons.get(index)[checked ? 1 : 0]);
    }
}
