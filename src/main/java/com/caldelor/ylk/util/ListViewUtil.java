/*
 * Sets a ListView's height to the sum of its item heights plus its dividers, so that every row
 * fits without the list scrolling its own content.
 */
package com.caldelor.ylk.util;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;

public class ListViewUtil {
	/**
	 * 根据所有子项的高度动态设置ListView的高度
	 */
	public static void setListViewHeight(ListView listView) {
		// 获取ListView对应的Adapter
		ListAdapter listAdapter = listView.getAdapter();

		int totalHeight = 0;
		for (int i = 0, len = listAdapter.getCount(); i < len; i++) {
			// listAdapter.getCount()返回数据项的数目
			// listAdapter.getView方法用来设置列表项

			View listItem = listAdapter.getView(i, null, listView);

			// Both specs are 0, which means UNSPECIFIED, so each row reports its natural height.
			listItem.measure(0, 0); // 计算子项的宽高

			totalHeight += listItem.getMeasuredHeight(); // 统计所有子项的总高度
		}

		ViewGroup.LayoutParams params = listView.getLayoutParams();

		// n rows have n-1 dividers: three 50-pixel rows with 2-pixel dividers give 150 + 4 = 154.
		params.height = totalHeight
				+ (listView.getDividerHeight() * (listAdapter.getCount() - 1));

		listView.setLayoutParams(params);
	}

}
