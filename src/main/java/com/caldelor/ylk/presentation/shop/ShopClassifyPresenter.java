/*
 * Loads the category list through ApiClient without a shop id, and keeps it in a caller-supplied
 * flat list plus a map from category name to child list. ClassifyResponseListener fills the list
 * and then calls buildClassifyMap; ClassifyErrorListener reports failures to the view.
 */
package com.caldelor.ylk.presentation.shop;

import android.content.Context;

import com.caldelor.ylk.module.api.ApiClient;
import com.caldelor.ylk.presentation.model.dto.ShopClassifyResponseDto;
import com.caldelor.ylk.presentation.view.activities.merchant.ShopClassifyView;
import com.caldelor.ylk.util.Logger;

import java.util.ArrayList;
import java.util.HashMap;

public class ShopClassifyPresenter implements ClassifyLoader {
    public static final String TAG = Logger.getTag(ShopClassifyPresenter.class, true);
    ArrayList<ShopClassifyResponseDto> classifyList = new ArrayList<>();
    private HashMap<String, ArrayList<ShopClassifyResponseDto>> classifyMap = new HashMap<>();
    private Context context;
    ShopClassifyView view;

    public ShopClassifyPresenter(Context context, ShopClassifyView view,
                                 ArrayList<ShopClassifyResponseDto> classifyList,
                                 HashMap<String, ArrayList<ShopClassifyResponseDto>> classifyMap) {
        this.context = context;
        this.view = view;
        this.classifyList = classifyList;
        this.classifyMap = classifyMap;
    }

    @Override
    public void loadClassify() {
        ApiClient.getInstance(context).getCategories(new ClassifyErrorListener(this),
                new ClassifyResponseListener(this));
    }


    /**
     * 组装第一二级分类的数据
     */
    public void buildClassifyMap() {
        // The map is keyed by name, so a duplicate name keeps the later category's children, and a
        // null child list is stored as a null value.
        for (ShopClassifyResponseDto shopClassifyResponseDto : classifyList) {
            classifyMap.put(shopClassifyResponseDto.getName(), shopClassifyResponseDto.getChildCategoryList());
        }
    }
}
