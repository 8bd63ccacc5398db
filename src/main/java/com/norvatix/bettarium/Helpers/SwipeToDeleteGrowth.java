/*
 * Reuses the drawing and the onSwiped path of SwipeToDelete by overriding both hooks, so growth
 * holders supply the moving view and swipes reach the growth listener. The base class's own
 * listener is left null and is not called.
 */
package com.norvatix.bettarium.Helpers;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.norvatix.bettarium.Adapters.GrowthAdapter;

/**
 * Swipe callback for the growth log: the same as SwipeToDelete, for growth rows and listener.
 */
public class SwipeToDeleteGrowth extends SwipeToDelete {
    private final SwipeToDeleteListenerGrowth listener;

    public SwipeToDeleteGrowth(int dragDirs, int swipeDirs, SwipeToDeleteListenerGrowth listener) {
        super(dragDirs, swipeDirs, null);
        this.listener = listener;
    }

    @Override
    protected View foreground(RecyclerView.ViewHolder viewHolder) {
        return ((GrowthAdapter.GrowthViewHolder) viewHolder).viewForeground;
    }

    @Override
    protected void swiped(RecyclerView.ViewHolder viewHolder, int position) {
        listener.onSwipeGrowth(viewHolder, position);
    }
}
