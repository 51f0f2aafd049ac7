/*
 * Records searches through SearchHistoryPresenterImpl and reads them back per kind with
 * HistoryCleaner.queryHistory, newest first. The presenter is built with the test Application,
 * null and an empty list, and only recordSearch is used.
 */
package com.caldelor.ylk.presentation.history;

import static com.caldelor.ylk.WebAndMapScreens.app;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.caldelor.ylk.daogenerator.SearchKey;
import com.caldelor.ylk.module.provider.HistoryCleaner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** The search history rules: ten words per kind, newest first, a repeated word only moves up. */
@RunWith(RobolectricTestRunner.class)
public class SearchHistoryPresenterImplTest {
    private final SearchHistoryPresenterImpl presenter = new SearchHistoryPresenterImpl(app(), null, new ArrayList<>());

    private void record(String word, int kind) throws InterruptedException {
        Thread.sleep(2); // search times are kept to the millisecond
        presenter.recordSearch(word, kind);
    }

    private static List<String> words(int kind) {
        List<String> words = new ArrayList<>();
        for (SearchKey key : HistoryCleaner.queryHistory(app(), kind)) words.add(key.getKeyword());
        return words;
    }

    @Test
    public void keepsTheTenNewestWordsOfEachKind() throws Exception {
        // Eleven words of kind 2, shop0 to shop10, overflow the ten-word limit, so the oldest,
        // shop0, is dropped; the kind 1 word is kept separately.
        for (int i = 0; i <= 10; i++) record("shop" + i, 2);
        record("goods", 1);
        List<String> shops = words(2);
        assertEquals(10, shops.size());
        assertEquals("shop10", shops.get(0));
        assertFalse(shops.contains("shop0"));
        assertEquals(List.of("goods"), words(1));
    }

    @Test
    public void repeatedWordMovesUpAndEmptyOrKindlessOnesAreNotKept() throws Exception {
        record("茶", 2);
        record("数码", 2);
        // The second 茶 moves it ahead of 数码 instead of adding a copy. The empty word and the kind
        // 0 word do not appear in kind 2's list.
        record("茶", 2);
        record("", 2);
        record("服饰", 0);
        assertEquals(List.of("茶", "数码"), words(2));
    }
}
