package com.caldelor.ylk.presentation.view.fragments;

/**
 * The installed-apps tab of the uninstall screen: the same list and button as the system tab,
 * filled with the apps the user installed (argument "type" 1).
 */
public class AppUninstallFragment extends AppUninstallSystemFragment_ {
}
