/*
 * Reacts to selection in the tab group. Tabs 0 and 1 switch immediately; tabs 2 and 3 switch only
 * for a logged-in user and otherwise open the login screen for a result. currentIndex changes only
 * after a switch, so it keeps the last tab actually shown. Any other index does nothing.
 */
package com.caldelor.ylk.presentation.view.activities;

import com.caldelor.ylk.presentation.view.activities.usercenter.LoginActivity_;
import com.caldelor.ylk.presentation.view.widgets.OnCheckChangedListener;

class TabCheckListener implements OnCheckChangedListener {
    TabCheckListener(MainActivityBase activity) {this.activity = activity;}

    final MainActivityBase activity;

    @Override
    public void onCheckChanged() {
        if (activity.tabGroup.getCheckedIndex() == 0) {
            activity.switchTab(0);
            activity.currentIndex = activity.tabGroup.getCheckedIndex();
        } else if (activity.tabGroup.getCheckedIndex() == 1) {
            activity.switchTab(1);
            activity.currentIndex = activity.tabGroup.getCheckedIndex();
        } else if (activity.tabGroup.getCheckedIndex() == 2) {
            if (activity.presenter.isLoggedIn()) {
                activity.switchTab(2);
                activity.currentIndex = activity.tabGroup.getCheckedIndex();
            } else {
                // The flag suppresses the login screen once
                if (activity.resultReceived) {
                    activity.resultReceived = false;
                    return;
                }
                // Tab 2 asks for login with request code 104 and tab 3 with 105, which lets the
                // result be traced back to the tab that asked.
                LoginActivity_.newIntentBuilder(activity).startForResult(104);
            }

        } else if (activity.tabGroup.getCheckedIndex() == 3) {
            if (activity.presenter.isLoggedIn()) {
                activity.switchTab(3);
                activity.currentIndex = activity.tabGroup.getCheckedIndex();
            } else {
                LoginActivity_.newIntentBuilder(activity).startForResult(105);
            }
        }
    }
}
