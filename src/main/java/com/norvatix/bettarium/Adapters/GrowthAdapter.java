/*
 * Shows growth journal entries in a RecyclerView straight from a database Cursor rather than from
 * the list passed in. Row count and contents both come from the cursor. onBindViewHolder moves it
 * to the row's position and reads the date, entry text and _id columns. swapCursor replaces the
 * cursor when the data changes, closing the old one and refreshing the list.
 */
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

import com.norvatix.bettarium.Items.GrowthItem;
import com.norvatix.bettarium.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class GrowthAdapter extends RecyclerView.Adapter<GrowthAdapter.GrowthViewHolder>{
    Context mContext;
    List<GrowthItem> gData;
    private Cursor cursor ;

    public GrowthAdapter(Context mContext, List<GrowthItem> gData, Cursor cursor) {
        this.mContext = mContext;
        this.gData = gData;
        this.cursor = cursor;
    }

    @NonNull
    @Override
    public GrowthViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_growth, parent, false);
        return new GrowthViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull GrowthViewHolder holder, int position) {
        // If the cursor cannot reach this position, the row keeps whatever it showed before.
        if(!cursor.moveToPosition(position)){
            return;
        }
       // The date the entry was recorded, formatted as day, short month name and four-digit year
       // in the device locale.
       SimpleDateFormat sdf = new SimpleDateFormat("dd MMM yyyy", Locale.getDefault());
       // The column is read as a long and treated as milliseconds since the epoch; for example,
       // 86400000 formats as 02 Jan 1970 when the default time zone is UTC.
       String recordedDate = sdf.format(new Date(cursor.getLong(cursor.getColumnIndex("date"))));
        String title = cursor.getString(cursor.getColumnIndex("growthentry"));
        long id = cursor.getLong(cursor.getColumnIndex("_id"));

        holder.Date.setText(recordedDate);
        holder.Title.setText(title);
        // The row's _id travels with its view so code holding only the view can tell which
        // database row it shows.
        holder.itemView.setTag(id);

    }

    @Override
    public int getItemCount() {
        return cursor.getCount();
    }

    /**
     * Closes the previous cursor before taking the new one; passing null releases the old data
     * without triggering a redraw.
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


    public class GrowthViewHolder extends RecyclerView.ViewHolder{
        TextView Title;
        TextView Date;
        public RelativeLayout viewBackground, viewForeground;

        public GrowthViewHolder(@NonNull View itemView) {
            super(itemView);
            Title = itemView.findViewById(R.id.growthEntryTitle);
            Date = itemView.findViewById(R.id.dateText);
            viewForeground = itemView.findViewById(R.id.view_foreground2);
            viewBackground = itemView.findViewById(R.id.view_background);

        }
    }
}
