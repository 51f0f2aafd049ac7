/*
 * Declares the setup operations: update check, push tagging, and login-state query.
 */
package com.caldelor.ylk.presentation.appsetup;

public interface AppSetupContract {
    void checkUpdate();

    void setPushTags(String tags);

    boolean isLoggedIn();
}
