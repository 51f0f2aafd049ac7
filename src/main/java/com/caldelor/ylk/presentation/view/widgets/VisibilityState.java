/*
 * Two-valued enum naming a Visible or Invisible state.
 */
package com.caldelor.ylk.presentation.view.widgets;

public enum VisibilityState {
	Visible,
	Invisible
}
