/*
 * Base screen for picking one value of a goods filter. A subclass first fills items, title, the
 * preselected value and id, and both views, then calls bindViews. Tapping a row stores that row in
 * the adapter as the selection. Confirm returns the selection with RESULT_OK.
 */
package com.caldelor.ylk.presentation.view.activities.goods;

import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.caldelor.ylk.presentation.model.dto.GoodFilterDescDto;
import com.caldelor.ylk.presentation.view.activities.BaseActivity;
import com.caldelor.ylk.presentation.view.adapter.GoodFilterDescAdapter;

import java.util.ArrayList;

// Lists the values of one goods filter and hands the chosen one back to the caller.
public class GoodsFilterActivity extends BaseActivity {

    /**
     * Set from launch extras before any view exists, and also read by the item click listener,
     * which indexes it by row position.
     */
    ArrayList<GoodFilterDescDto> items;
    String title;
    String selectedValue;
    String selectedId;

    TextView titleView;
    ListView listView;

    GoodFilterDescAdapter adapter;

    @Override
    public void initPresenter() {
    }

    /**
     * Both titleView and listView must already be assigned, or this throws NullPointerException.
     */
    public void bindViews() {
        titleView.setText(title);

        createAdapter();
        setItemClickListener();
    }

    public void createAdapter() {
        adapter = new GoodFilterDescAdapter(this, items, selectedValue, selectedId);
        listView.setAdapter(adapter);
    }

    public void setItemClickListener() {
        listView.setOnItemClickListener(new GoodsFilterItemClickListener(this));
    }

    public void confirmSelection() {
        Intent intent = new Intent();

        // Sends back whatever the adapter currently holds, which every row tap overwrites.
        intent.putExtra("extra_filter", adapter.getSelectedName());
        intent.putExtra("extra_filter_id", adapter.getDescValue());

        setResult(RESULT_OK, intent);
        finish();
    }

    public void cancelSelection() {
        setResult(RESULT_CANCELED);
        finish();
    }

}
