package com.caldelor.ylk.presentation.view.fragments;

/**
 * The class the uninstall screen instantiates for its installed-apps tab.
 */
public final class AppUninstallFragment_ extends AppUninstallFragment {
}
