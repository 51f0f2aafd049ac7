/*
 * Keyboard action handler for the search field. The IME search action records the keyword in
 * history and then searches, while a hardware Enter with an unspecified action only searches.
 */
package com.caldelor.ylk.presentation.view.activities.search;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

class SearchEditorActionListener
        implements TextView.OnEditorActionListener {

    final SearchActivityBase activity;

    SearchEditorActionListener(SearchActivityBase activity) {
        this.activity = activity;
    }

    @Override
    public boolean onEditorAction(TextView textView, int actionId, KeyEvent event) {
        // Enter on a hardware keyboard calls this on key down and again on key up; the key up
        // only consumes the Enter.
        if (event != null && event.getAction() == KeyEvent.ACTION_UP) {
            return true;
        }
        // Returning true consumes the action; any other action id returns false so the field's
        // default handling runs.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            activity.searchPresenter.recordSearch(activity.searchInput.getText()
                    .toString(), activity.searchMode);
            activity.search(activity.searchInput.getText().toString());
        } else if (actionId == EditorInfo.IME_ACTION_UNSPECIFIED &&
                (KeyEvent.KEYCODE_ENTER == event.getKeyCode())) {
            activity.search(activity.searchInput.getText().toString());
        } else {
            return false;
        }
        return true;
    }
}
