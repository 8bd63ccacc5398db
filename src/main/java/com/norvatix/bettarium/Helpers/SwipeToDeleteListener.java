/*
 * Callback a SwipeToDelete invokes with a finished swipe's holder and position.
 */
package com.norvatix.bettarium.Helpers;

import androidx.recyclerview.widget.RecyclerView;

public interface SwipeToDeleteListener {
    Void onSwipe(RecyclerView.ViewHolder viewHolder, int position);
}
