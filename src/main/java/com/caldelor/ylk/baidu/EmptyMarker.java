/*
 * Declares a package-private class with no fields or methods.
 */
package com.caldelor.ylk.baidu;

class EmptyMarker {
}
