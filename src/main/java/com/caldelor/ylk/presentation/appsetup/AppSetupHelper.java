/*
 * Declares a package-private class that has no fields or methods.
 */
package com.caldelor.ylk.presentation.appsetup;

class AppSetupHelper {
}
