/*
 * Drives the goods-list screen: it starts search and filter-list requests through ApiClient. The
 * listener classes in this package write results into the two lists held here and call back the
 * view. Both lists come from the caller and are only appended to, never replaced, so clearing them
 * between loads is up to the caller. The listeners reach goodsList, filterList and view directly,
 * which is why those fields are package-visible.
 */
package com.caldelor.ylk.presentation.goodslist;

import android.content.Context;

import com.caldelor.ylk.module.api.ApiClient;
import com.caldelor.ylk.module.message.model.ListResult;
import com.caldelor.ylk.presentation.model.dto.GoodFilterDescDto;
import com.caldelor.ylk.presentation.model.dto.GoodListDataDto;
import com.caldelor.ylk.presentation.model.dto.GoodsFilterResponseDto;
import com.caldelor.ylk.presentation.view.activities.goods.GoodsListActivityBase;
import com.caldelor.ylk.presentation.view.activities.goods.GoodsListView;
import com.caldelor.ylk.util.Logger;

import java.util.ArrayList;

public class GoodsListPresenter implements GoodsListContract{

    /**
     * The tag is built from GoodsListActivityBase rather than from this class, so list and filter
     * logs share that activity's tag.
     */
    public final static String TAG = Logger.getTag(GoodsListActivityBase.class, true);

    /**
     * The constructor overwrites these initializers, so both lists are whatever the caller passed
     * in.
     */
    ArrayList<GoodListDataDto> goodsList = new ArrayList<>();
    ArrayList<GoodsFilterResponseDto> filterList = new ArrayList<>();

    private Context context;
    GoodsListView view;

    public GoodsListPresenter(Context context, ArrayList<GoodListDataDto> goodsList, ArrayList<GoodsFilterResponseDto> filterList, GoodsListView view) {
        this.context = context;
        this.goodsList = goodsList;
        this.filterList = filterList;
        this.view = view;
    }

    @Override
    public void queryGoods(int pageNum, int pageSize, String keyword, String categoryId, String shopId,
                           String sortField, String order, String brandId, String priceMin,
                           String priceMax, String region, String filterValues) {
        // Page number and size are sent as strings (pageNum 2 becomes "2"). The argument order
        // here differs from this method's parameter order, so check it against searchGoods when
        // editing.
        ApiClient.getInstance(context).searchGoods(keyword, categoryId, sortField, order, brandId,
                priceMin, "" + pageNum, "" + pageSize, shopId, priceMax, region, filterValues,
                new ListErrorListener(this), new ListResponseListener(this));
    }

    @Override
    public void queryFilters(String categoryId, boolean isRefresh) {
        // isRefresh is not sent to the server; it is only stored in both listeners so the view
        // learns which kind of load finished.
        ApiClient.getInstance(context).getFilterList(categoryId, new FilterErrorListener(this, isRefresh),
                new FilterResponseListener(this, isRefresh));
    }

    /**
     * 将返回的筛选结果添加一个全部选项
     */
    public void handleFilterResult(ListResult<GoodsFilterResponseDto> filterResult) {
        // This is an unchecked cast: getItems must return an ArrayList, or this throws
        // ClassCastException.
        ArrayList<GoodsFilterResponseDto> dto = (ArrayList<GoodsFilterResponseDto>) filterResult.getItems();
        if (dto != null && !dto.isEmpty()) {
            // A single allDesc instance with id "000" is shared by every group, so any change to
            // it shows in all groups.
            GoodFilterDescDto allDesc = new GoodFilterDescDto();
            allDesc.setName("全部");
            allDesc.setId("000");
            for (GoodsFilterResponseDto f : dto) {
                ArrayList<GoodFilterDescDto> items = new ArrayList<>();
                // Each group starts with "全部" selected. For example, a group with items [red,
                // blue] ends as [全部, red, blue], and a group with null items ends as [全部].
                f.setCheckId("000"); //初始设置选中为全部
                f.setCheckName("全部");
                items.add(allDesc);
                if (f.getItems() != null) {
                    items.addAll(f.getItems());
                }
                f.setItems(items);
                // Appends to the caller's list; nothing is cleared here, so handling the same
                // response twice adds the groups twice.
                filterList.add(f);
            }
        }
    }
}
