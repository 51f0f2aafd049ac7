/*
 * Declares no methods, so implementing it only adds this type.
 */
package com.caldelor.ylk.presentation.view.widgets;

public interface Marker {
}
