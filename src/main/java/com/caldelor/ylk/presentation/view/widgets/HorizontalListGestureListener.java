/*
 * Turns GestureDetector callbacks into scrolling and item events for a HorizontalListView. Down
 * and fling events go straight to the list's own handlers. Scrolls add to the list's scrollOffset
 * and ask for a new layout. Taps and long presses are hit-tested against the visible children in
 * screen coordinates before reaching the list's click, selection or long-click listeners.
 */
package com.caldelor.ylk.presentation.view.widgets;

import android.graphics.Rect;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

/**
 * A class for handling the gesture events for HorizontalListView.
 */
class HorizontalListGestureListener extends GestureDetector.SimpleOnGestureListener {

    final HorizontalListView listView;

    HorizontalListGestureListener(HorizontalListView listView) {
        this.listView = listView;
    }

    @Override
    public boolean onDown(MotionEvent e) {
        return listView.onDownEvent(e);
    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2,
                    float velocityX, float velocityY) {
        return listView.onFlingEvent(e1, e2, velocityX, velocityY);
    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2,
                    float distanceX, float distanceY) {
        // distanceX is the movement since the previous scroll callback, positive when the finger
        // moves left, and the int cast drops the fraction (3.7 adds 3). The write is made under
        // the list's lock, and requestLayout lets the list place its children again from the new
        // offset.
        synchronized (listView) {
            listView.scrollOffset += (int) distanceX;
        }
        listView.requestLayout();
        return true;
    }

    @Override
    public boolean onSingleTapConfirmed(MotionEvent e) {
        for (int i = 0; i < listView.getChildCount(); i++) {
            View child = listView.getChildAt(i);
            // Child i maps to adapter position leftIndex + 1 + i, so with leftIndex 4 the first
            // visible child reports position 5. Both listeners get the same position and id, and
            // the loop stops at the first child hit.
            if (isEventInView(e, child)) {
                if (listView.onItemClickListener != null) {
                    listView.onItemClickListener.onItemClick(listView, child,
                                    listView.leftIndex + 1 + i,
                                    listView.adapter.getItemId(listView.leftIndex + 1 + i));
                }

                if (listView.onItemSelectedListener != null) {
                    listView.onItemSelectedListener.onItemSelected(listView, child,
                                    listView.leftIndex + 1 + i,
                                    listView.adapter.getItemId(listView.leftIndex + 1 + i));
                }
                break;
            }
        }

        return true;
    }

    @Override
    public void onLongPress(MotionEvent e) {
        int childCount = listView.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = listView.getChildAt(i);
            if (isEventInView(e, child)) {
                if (listView.onItemLongClickListener != null) {
                    listView.onItemLongClickListener.onItemLongClick(listView, child,
                                    listView.leftIndex + 1 + i,
                                    listView.adapter.getItemId(i + (listView.leftIndex + 1)));
                }
                break;
            }
        }
    }

    private boolean isEventInView(MotionEvent e, View child) {
        Rect viewRect = new Rect();
        int[] childPosition = new int[2];
        // Bounds come from getLocationOnScreen and are compared with the event's raw coordinates,
        // so both sides are in screen space. Rect.contains leaves out the right and bottom edges.
        child.getLocationOnScreen(childPosition);
        int left = childPosition[0];
        int right = left + child.getWidth();
        int top = childPosition[1];
        int bottom = top + child.getHeight();
        viewRect.set(left, top, right, bottom);
        return viewRect.contains((int)e.getRawX(), (int)e.getRawY());
    }
}
