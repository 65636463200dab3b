// Stand-in for the list adapter library's item-touch click listeners
// (com.chad.library.adapter.base.listener): detects a tap or a long press on a row of a
// RecyclerView whose adapter is a BaseQuickAdapter and reports the row's data position (the
// header is not an item and is not reported).
package com.chad.library.adapter.base.listener;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;

/**
 * Child views are not tracked here: the library's listener also reports taps and long presses on
 * registered child views through onItemChildClick and onItemChildLongClick.
 */
public abstract class SimpleClickListener implements RecyclerView.OnItemTouchListener {
    public GestureDetector gestureDetector;

    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
    }

    public void onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
    }

    @Override
    public boolean onInterceptTouchEvent(final RecyclerView rv, MotionEvent e) {
        if (gestureDetector == null) {
            gestureDetector = new GestureDetector(rv.getContext(), new GestureDetector.SimpleOnGestureListener() {
                @Override
                public boolean onSingleTapUp(MotionEvent ev) {
                    View child = rv.findChildViewUnder(ev.getX(), ev.getY());
                    int position = dataPosition(rv, child);
                    if (position >= 0) {
                        onItemClick((BaseQuickAdapter) rv.getAdapter(), child, position);
                    }
                    return false;
                }

                @Override
                public void onLongPress(MotionEvent ev) {
                    View child = rv.findChildViewUnder(ev.getX(), ev.getY());
                    int position = dataPosition(rv, child);
                    if (position >= 0) {
                        onItemLongClick((BaseQuickAdapter) rv.getAdapter(), child, position);
                    }
                }
            });
        }
        gestureDetector.onTouchEvent(e);
        return false;
    }

    /** The row's index in the adapter's data, or -1 for no row or the header. */
    public static int dataPosition(RecyclerView rv, View child) {
        if (child == null || !(rv.getAdapter() instanceof BaseQuickAdapter)) {
            return -1;
        }
        BaseQuickAdapter adapter = (BaseQuickAdapter) rv.getAdapter();
        int position = rv.getChildViewHolder(child).getAdapterPosition() - adapter.getHeaderLayoutCount();
        return position < adapter.getData().size() ? position : -1;
    }

    @Override
    public void onTouchEvent(RecyclerView rv, MotionEvent e) {
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }
}
