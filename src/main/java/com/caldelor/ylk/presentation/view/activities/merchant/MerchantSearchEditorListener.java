/*
 * Editor-action listener for the merchant search box: when the keyboard's search action or a
 * hardware Enter fires, it passes the current text of searchInput to submitSearch.
 */
package com.caldelor.ylk.presentation.view.activities.merchant;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.caldelor.ylk.util.LogUtil;

class MerchantSearchEditorListener implements TextView.OnEditorActionListener {
    final MerchantSearchActivity searchActivity;

    MerchantSearchEditorListener(MerchantSearchActivity searchActivity) {
        this.searchActivity = searchActivity;
    }

    public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
        // Enter on a hardware keyboard calls this on key down and again on key up; the key up
        // only consumes the Enter.
        if (event != null && event.getAction() == KeyEvent.ACTION_UP) {
            return true;
        }
        // Returning false for any other action lets the text view apply its default handling.
        boolean handled = false;
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            searchActivity.submitSearch(searchActivity.searchInput.getText().toString());
            LogUtil.log(MerchantSearchActivity.TAG, "actionId = " + actionId);
            handled = true;
        } else if (actionId == EditorInfo.IME_NULL && event.getKeyCode() == KeyEvent.KEYCODE_ENTER) {
            searchActivity.submitSearch(searchActivity.searchInput.getText().toString());
            LogUtil.log(MerchantSearchActivity.TAG, "event.getKeyCode() = " + event.getKeyCode());
            handled = true;
        }
        return handled;
    }
}
