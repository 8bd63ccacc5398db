/*
 * Binds a list of disease entries into RecyclerView rows, each showing a name, a description and a
 * picture loaded through Glide. onCreateViewHolder inflates the row layout, and the holder looks
 * up its four views once. onBindViewHolder then only copies the item at the given position into
 * them and starts a fade animation. The row count is the list's size.
 */
package com.norvatix.bettarium.Adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.norvatix.bettarium.Items.DiseaseItem;
import com.norvatix.bettarium.R;

import java.util.List;

public class DiseaseAdapter extends RecyclerView.Adapter<DiseaseAdapter.DiseaseViewHolder>{
    Context mContext;
    List<DiseaseItem> dData;

    public DiseaseAdapter(Context mContext, List<DiseaseItem> dData) {
        this.mContext = mContext;
        this.dData = dData;
    }

    @NonNull
    @Override
    public DiseaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated against the parent for its layout params but not attached, as RecyclerView
        // attaches the row itself.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_disease, parent, false);
        return new DiseaseViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull DiseaseViewHolder holder, int position) {
        holder.Name.setText(dData.get(position).getName());
        holder.Description.setText(dData.get(position).getDescription());
        Glide.with(holder.Foto.getContext()).load(dData.get(position).getPicture()).into(holder.Foto);


        // Set on every bind, so a recycled row fades in again each time it is rebound to a new
        // position.
        holder.Foto.setAnimation(AnimationUtils.loadAnimation(mContext, R.anim.fade_anim));// implement recycler animation
        holder.container.setAnimation(AnimationUtils.loadAnimation(mContext, R.anim.fade_anim));

    }

    @Override
    public int getItemCount() {
        return dData.size();
    }

    /**
     * Looks up the views once per inflated row so binding avoids repeated findViewById calls.
     */
    public class DiseaseViewHolder extends RecyclerView.ViewHolder{
        TextView Name;
        TextView Description;
        ImageView Foto;
        ConstraintLayout container;
        public DiseaseViewHolder(@NonNull View itemView) {
            super(itemView);
            Name = itemView.findViewById(R.id.diseaseName);
            Description = itemView.findViewById(R.id.diseaseDescription);
            Foto = itemView.findViewById(R.id.diseasePic);
            container = itemView.findViewById(R.id.cardLayout);

        }
    }
}
