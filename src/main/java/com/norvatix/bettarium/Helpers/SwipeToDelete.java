/*
 * Lets ItemTouchHelper drive a swipe while drawing it on just one child view. onChildDraw,
 * onSelectedChanged and clearView all pass the view from foreground() to the default UI helper,
 * and onSwiped ends in swiped(). Subclasses change only those two hooks to serve another row type
 * and listener.
 */
package com.norvatix.bettarium.Helpers;

import android.graphics.Canvas;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.norvatix.bettarium.Adapters.ToDoAdapter;

/**
 * Swipe callback for the to-do list. Only the row's foreground moves, so its background shows
 * beneath; a finished swipe hands the holder and its position to the listener.
 */
public class SwipeToDelete extends ItemTouchHelper.SimpleCallback {
    private final SwipeToDeleteListener listener;

    public SwipeToDelete(int dragDirs, int swipeDirs, SwipeToDeleteListener listener) {
        super(dragDirs, swipeDirs);
        this.listener = listener;
    }

    protected View foreground(RecyclerView.ViewHolder viewHolder) {
        return ((ToDoAdapter.ToDoViewHolder) viewHolder).viewForeground;
    }

    protected void swiped(RecyclerView.ViewHolder viewHolder, int position) {
        listener.onSwipe(viewHolder, position);
    }

    @Override
    public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder, @NonNull RecyclerView.ViewHolder target) {
        // Returning false refuses every drag; the tests pass 0 drag directions.
        return false;
    }

    @Override
    public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int direction) {
        // The direction is ignored, so every swipe direction enabled in the constructor deletes
        // alike. The position is read now and is NO_POSITION (-1) if the row's data changed since
        // its last layout.
        swiped(viewHolder, viewHolder.getAdapterPosition());
    }

    @Override
    public void onSelectedChanged(@Nullable RecyclerView.ViewHolder viewHolder, int actionState) {
        // ItemTouchHelper passes null once the swipe ends, so there is no view to lift then.
        if (viewHolder != null) {
            getDefaultUIUtil().onSelected(foreground(viewHolder));
        }
    }

    @Override
    public void onChildDraw(@NonNull Canvas c, @NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {
        getDefaultUIUtil().onDraw(c, recyclerView, foreground(viewHolder), dX, dY, actionState, isCurrentlyActive);
    }

    @Override
    public void clearView(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
        // Resets the foreground's offset so a recycled row view does not come back shifted.
        getDefaultUIUtil().clearView(foreground(viewHolder));
    }
}
