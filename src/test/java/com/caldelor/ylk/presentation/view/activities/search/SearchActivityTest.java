/*
 * Robolectric tests of the search screen. Search type 1 shows goods categories, type 2 shows the
 * shop-search history, and the "from_page" value decides what a search does: "from_home" starts
 * the next list and finishes, while "from_other" returns the choice as a result to the caller.
 * WebAndMapScreens sets up and tears down the shared environment around each test. Stored words
 * are read through HistoryCleaner by mode, to check which history a search wrote to. Loads run off
 * the main thread, so tests poll with waitFor and then idle the main looper before touching views.
 */
package com.caldelor.ylk.presentation.view.activities.search;

import static com.caldelor.ylk.WebAndMapScreens.app;
import static com.caldelor.ylk.WebAndMapScreens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.caldelor.ylk.R;
import com.caldelor.ylk.WebAndMapScreens;
import com.caldelor.ylk.daogenerator.SearchKey;
import com.caldelor.ylk.module.provider.HistoryCleaner;
import com.caldelor.ylk.presentation.view.activities.goods.GoodsListActivity_;
import com.caldelor.ylk.presentation.view.activities.merchant.MerchantListActivity_;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** The search screen in goods mode (categories) and shop mode (history), from home and from lists. */
@RunWith(RobolectricTestRunner.class)
public class SearchActivityTest {

    @Before
    public void setUp() throws Exception {
        WebAndMapScreens.setUp();
    }

    @After
    public void tearDown() {
        WebAndMapScreens.tearDown();
    }

    static SearchActivity_ open(String from, int mode) {
        SearchActivity_ screen = Robolectric.buildActivity(SearchActivity_.class,
                SearchActivity_.intent(app()).fromPage(from).searchType(mode).get()).setup().get();
        // The loading dialog closes when the first load ends. Idling the main looper afterwards
        // runs the UI updates posted by that load, so lists are bound before the test reads them.
        waitFor(() -> !screen.loadingDialog.isShowing());
        shadowOf(Looper.getMainLooper()).idle();
        return screen;
    }

    static void searchFor(SearchActivity_ screen, String keyword) {
        screen.searchInput.setText(keyword);
        screen.searchInput.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    }

    static void tapRow(RecyclerView list, int position) {
        // Only rows already laid out have a view holder, so callers tap positions that are on
        // screen.
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    static List<SearchKey> history(int mode) {
        return HistoryCleaner.queryHistory(app(), mode);
    }

    @Test
    public void goodsSearchFromHomeOpensTheGoodsListAndRemembersTheWord() {
        SearchActivity_ screen = open("from_home", 1);
        assertEquals(View.VISIBLE, screen.goodsContainer.getVisibility());
        assertEquals(View.VISIBLE, screen.searchConfirmButton.getVisibility());
        assertEquals(3, screen.categoryRecycler.getAdapter().getItemCount());
        // The sub-category list starts filled with the first category's children.
        assertEquals("手机", ((TextView) screen.subCategoryRecycler.getChildAt(0).findViewById(R.id.category_name)).getText());

        searchFor(screen, "耳机");
        Intent list = shadowOf(screen).getNextStartedActivity();
        assertEquals(GoodsListActivity_.class.getName(), list.getComponent().getClassName());
        assertEquals("耳机", list.getStringExtra("extra_key"));
        // With no category picked, the search carries the default child's id "2" and its path
        // "1|2".
        assertEquals("2", list.getStringExtra("extra_category_id"));
        assertEquals("1|2", list.getStringExtra("extra_path"));
        assertTrue(screen.isFinishing());
        // Goods searches are stored under mode 1 only; the shop history stays empty.
        assertEquals("耳机", history(1).get(0).getKeyword());
        assertTrue(history(2).isEmpty());
    }

    @Test
    public void enterOfAHardwareKeyboardSearchesOnce() {
        SearchActivity_ screen = open("from_home", 1);
        screen.searchInput.setText("耳机");
        screen.searchInput.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        screen.searchInput.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
        assertNotNull(shadowOf(screen).getNextStartedActivity());
        assertNull(shadowOf(screen).getNextStartedActivity());
    }

    @Test
    public void pickedCategoryGoesBackToTheListThatAsked() {
        SearchActivity_ screen = open("from_other", 1);
        // Picking category 1 reloads the children; idling binds them before child 0 is tapped.
        tapRow(screen.categoryRecycler, 1);
        shadowOf(Looper.getMainLooper()).idle();
        screen.searchInput.setText("薯片");
        tapRow(screen.subCategoryRecycler, 0);
        // Opened from another screen, the pick is returned as a result: the typed word, the
        // child's id and its full path from the root, "1|2|20|21".
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        Intent result = shadowOf(screen).getResultIntent();
        assertEquals("薯片", result.getStringExtra("result_key"));
        assertEquals("21", result.getStringExtra("mCategoryId"));
        assertEquals("1|2|20|21", result.getStringExtra("mPath"));
    }

    @Test
    public void emptyWordIsRefused() {
        SearchActivity_ screen = open("from_other", 1);
        searchFor(screen, "");
        // An empty word only shows the toast; the screen stays open and no history is written.
        assertEquals("请输入搜索内容", ShadowToast.getTextOfLatestToast());
        assertFalse(screen.isFinishing());
        assertTrue(history(1).isEmpty());
    }

    @Test
    public void failedCategoryLoadShowsErrorAndReloadRecovers() throws Exception {
        // The server address is saved and then pointed at a local port so the category load fails;
        // it is put back before the reload.
        String server = System.getProperty("ylk.server");
        System.setProperty("ylk.server", "http://127.0.0.1:9");
        SearchActivity_ screen = open("from_home", 1);
        assertEquals(View.VISIBLE, screen.errorLayout.getVisibility());
        assertEquals(View.GONE, screen.goodsContainer.getVisibility());

        System.setProperty("ylk.server", server);
        screen.reloadButton.performClick();
        waitFor(() -> !screen.loadingDialog.isShowing());
        assertEquals(View.GONE, screen.errorLayout.getVisibility());
        assertEquals(View.VISIBLE, screen.goodsContainer.getVisibility());
        // The reload fills the three categories and swaps the error view for the goods container.
        assertEquals(3, screen.shopCategories.size());
    }

    @Test
    public void shopSearchShowsRecentWordsAndATapSearchesAgain() {
        // Two shop searches from home store "数码" first and then "茶", and the later word comes
        // first in the history.
        searchFor(open("from_home", 2), "数码");
        SearchActivity_ first = open("from_home", 2);
        searchFor(first, "茶");
        Intent shops = shadowOf(first).getNextStartedActivity();
        assertEquals(MerchantListActivity_.class.getName(), shops.getComponent().getClassName());
        assertEquals("茶", shops.getStringExtra("searchKey"));

        SearchActivity_ screen = open("from_other", 2);
        // History loads in the background, so the test waits until both words are there.
        waitFor(() -> screen.historyItems.size() == 2);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, screen.shopContainer.getVisibility());
        assertEquals("茶", screen.historyItems.get(0).getKeyword());
        // Row positions follow historyItems, so row 1 is the older word, and from "from_other" a
        // tap returns it as the result.
        tapRow(screen.productRecycler, 1);
        assertEquals("数码", shadowOf(screen).getResultIntent().getStringExtra("result_key"));
    }

    @Test
    public void clearingHistoryEmptiesTheList() {
        searchFor(open("from_home", 2), "数码");
        SearchActivity_ screen = open("from_other", 2);
        waitFor(() -> screen.historyItems.size() == 1);
        shadowOf(Looper.getMainLooper()).idle();
        // With one word stored, position 1 is the row after the last word and holds the clear
        // button, which asks for confirmation first.
        screen.productRecycler.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.clear_record).performClick();
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Confirming clears the stored words in the background, and the shop container hides once
        // the list is empty.
        waitFor(() -> screen.shopContainer.getVisibility() == View.GONE);
        assertTrue(history(2).isEmpty());
        assertTrue(screen.historyItems.isEmpty());
    }

    @Test
    public void switchingToShopsOpensTheShopListInsteadOfAnsweringTheGoodsList() {
        SearchActivity_ screen = open("from_other", 1);
        // The mode label opens a popup whose shop entry switches the screen to shop mode and
        // closes the popup.
        screen.modeLabel.performClick();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        popup.getContentView().findViewById(R.id.popup_shop).performClick();
        assertFalse(popup.isShowing());
        assertEquals("商铺", screen.modeLabel.getText().toString());
        assertEquals(View.VISIBLE, screen.shopContainer.getVisibility());

        searchFor(screen, "数码");
        Intent shops = shadowOf(screen).getNextStartedActivity();
        assertEquals(MerchantListActivity_.class.getName(), shops.getComponent().getClassName());
        assertEquals("数码", shops.getStringExtra("searchKey"));
        // In shop mode the search starts the shop list, flagged as coming from the goods search,
        // and sets no result, so the goods list that asked gets RESULT_CANCELED; the word goes
        // into the shop history.
        assertTrue(shops.getBooleanExtra("isFromGoodsSearch", false));
        assertEquals(Activity.RESULT_CANCELED, shadowOf(screen).getResultCode());
        assertEquals("数码", history(2).get(0).getKeyword());
    }
}
