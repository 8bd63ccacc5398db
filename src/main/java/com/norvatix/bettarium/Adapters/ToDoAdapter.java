package com.norvatix.bettarium.Adapters;

import android.content.Context;
import android.database.Cursor;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.norvatix.bettarium.Items.ToDoItem;
import com.norvatix.bettarium.R;

import java.util.List;

public class ToDoAdapter extends RecyclerView.Adapter<ToDoAdapter.ToDoViewHolder>{
    Context mContext;
    List<ToDoItem> tData;
    private Cursor cursor;

    public ToDoAdapter(Context mContext, List<ToDoItem> tData, Cursor cursor) {
        this.mContext = mContext;
        this.tData = tData;
        this.cursor = cursor;
    }

    @NonNull
    @Override
    public ToDoViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_todo, parent, false);
        return new ToDoViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ToDoViewHolder holder, int position) {

        // A position the cursor cannot reach leaves the recycled row unchanged.
        if(!cursor.moveToPosition(position)){
            return;
        }

        String title = cursor.getString(cursor.getColumnIndex("todoname"));
        long id = cursor.getLong(cursor.getColumnIndex("_id"));

        holder.Title.setText(title);
        // Storing _id on the view lets code holding only the row view find the matching database
        // record.
        holder.itemView.setTag(id);

    }

    @Override
    public int getItemCount() {
        // An empty cursor yields zero rows.
        return cursor.getCount();
    }

    public class ToDoViewHolder extends RecyclerView.ViewHolder{
        TextView Title;
        /**
         * Public so code outside the adapter can reach the two stacked layouts of a row.
         */
        public RelativeLayout viewBackground, viewForeground;

        public ToDoViewHolder(@NonNull View itemView) {
            super(itemView);
            Title = itemView.findViewById(R.id.toDoTitle);
            viewForeground = itemView.findViewById(R.id.view_foreground2);
            viewBackground = itemView.findViewById(R.id.view_background);
        }
    }

    /**
     * A null argument closes the current cursor without notifying, leaving the adapter holding
     * null.
     */
    public void swapCursor(Cursor newCursor){

        if(cursor != null){
            cursor.close();
        }
        cursor = newCursor;
        if(newCursor != null){
            notifyDataSetChanged();
        }
    }
}
