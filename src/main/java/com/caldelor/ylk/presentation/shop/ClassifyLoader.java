/*
 * Declares a single void call that starts a category load.
 */
package com.caldelor.ylk.presentation.shop;

/**
 * 店铺分类列表
 */
public interface ClassifyLoader {
    void loadClassify();
}
