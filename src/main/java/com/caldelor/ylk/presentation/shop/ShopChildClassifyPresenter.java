/*
 * Loads one shop's categories through ApiClient and keeps them in two caller-supplied structures:
 * a flat list, and a map from category name to its child list. ChildClassifyResponseListener
 * appends to the list and then calls buildClassifyMap. Both listeners report to the view through
 * the package-visible view field.
 */
package com.caldelor.ylk.presentation.shop;

import android.content.Context;

import com.caldelor.ylk.module.api.ApiClient;
import com.caldelor.ylk.presentation.model.dto.ShopClassifyResponseDto;
import com.caldelor.ylk.presentation.view.activities.merchant.ShopClassifyView;
import com.caldelor.ylk.util.Logger;

import java.util.ArrayList;
import java.util.HashMap;

public class ShopChildClassifyPresenter implements ShopClassifyLoader {
    public static final String TAG = Logger.getTag(ShopChildClassifyPresenter.class, true);
    ArrayList<ShopClassifyResponseDto> classifyList = new ArrayList<>();
    private HashMap<String, ArrayList<ShopClassifyResponseDto>> classifyMap = new HashMap<>();
    private Context context;
    ShopClassifyView view;

    public ShopChildClassifyPresenter(Context context, ShopClassifyView view,
                                      ArrayList<ShopClassifyResponseDto> classifyList,
                                      HashMap<String, ArrayList<ShopClassifyResponseDto>> classifyMap) {
        this.context = context;
        this.view = view;
        // The caller's list and map replace the field initializers, so the caller sees every
        // update made here.
        this.classifyList = classifyList;
        this.classifyMap = classifyMap;
    }

    @Override
    public void loadChildClassify(String shopId) {
        ApiClient.getInstance(context).getShopCategories(shopId, new ChildClassifyErrorListener(this),
                new ChildClassifyResponseListener(this));
    }


    /**
     * 组装第一二级分类的数据
     */
    public void buildClassifyMap() {
        // Keys are category names, so for two top-level categories with the same name only the
        // later one's children survive. For example [A(a1,a2), B(null)] gives {A:[a1,a2], B:null},
        // and re-running just overwrites keys with the same values.
        for (ShopClassifyResponseDto shopClassifyResponseDto : classifyList) {
            classifyMap.put(shopClassifyResponseDto.getName(), shopClassifyResponseDto.getChildCategoryList());
        }
    }
}
