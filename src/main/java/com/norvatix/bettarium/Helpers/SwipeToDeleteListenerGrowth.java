/*
 * Receives finished swipes from SwipeToDeleteGrowth: the holder and its adapter position.
 */
package com.norvatix.bettarium.Helpers;

import androidx.recyclerview.widget.RecyclerView;

public interface SwipeToDeleteListenerGrowth {
    Void onSwipeGrowth(RecyclerView.ViewHolder viewHolder, int position);
}
