/*
 * Lists betta species in a RecyclerView, each row a card with a name and a picture.
 * onBindViewHolder fills the card, sets a font from the app assets and attaches a click listener
 * for that row's position. On a click, the listener pairs the name and picture views with shared
 * transition names. It then starts the detail activity with a scene transition, passing the name,
 * picture and description as extras.
 */
package com.norvatix.bettarium.Adapters;

import android.app.Activity;
import android.app.ActivityOptions;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.norvatix.bettarium.Activities.BettaActivity2;
import com.norvatix.bettarium.Items.SpeciesItem;
import com.norvatix.bettarium.R;

import java.util.List;

public class SpeciesAdapter extends RecyclerView.Adapter<SpeciesAdapter.SpeciesViewHolder>{
    Context mContext;
    List<SpeciesItem> mData;
    /**
     * Set only inside the click handler, to the clicked card's views, just before they are paired
     * for the transition.
     */
    ImageView bettaFoto;
    TextView bettaName;
    Intent sharedBetta;

    public SpeciesAdapter(Context mContext, List<SpeciesItem> mData) {
        this.mContext = mContext;
        this.mData = mData;
    }

    @NonNull
    @Override
    public SpeciesViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_species_entry, parent, false);
        return new SpeciesViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull SpeciesViewHolder speciesViewHolder, final int position) {
        speciesViewHolder.bettaName.setText(mData.get(position).getName());
        Glide.with(speciesViewHolder.bettaFoto.getContext()).load(mData.get(position).getBettaPic()).into(speciesViewHolder.bettaFoto);

        // Loaded from the assets on each bind; the font file must be present in the assets folder
        // or Typeface creation throws.
        Typeface tp = Typeface.createFromAsset(mContext.getAssets(), "comforta.ttf");
        speciesViewHolder.bettaName.setTypeface(tp);

        speciesViewHolder.CardItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bettaName = speciesViewHolder.itemView.findViewById(R.id.BettaName);
                bettaFoto = speciesViewHolder.itemView.findViewById(R.id.BettaPic);

                // These transition names must match the ones given to the target views in the
                // detail screen for the shared-element animation to link them.
                Pair[] pairs = new Pair[2];
                pairs[0] = new Pair<View, String>(bettaName, "sharedNameTransition");
                pairs[1] = new Pair<View, String>(bettaFoto, "sharedPicTransition");

                sharedBetta = new Intent(mContext, BettaActivity2.class);
                // The cast requires the adapter to have been built with an Activity context; any
                // other Context fails here with a ClassCastException.
                ActivityOptions options = ActivityOptions.makeSceneTransitionAnimation((Activity) mContext, pairs);

                sharedBetta.putExtra("name", mData.get(position).getName());
                sharedBetta.putExtra("image", mData.get(position).getBettaPic());
                sharedBetta.putExtra("desc", mData.get(position).getDescription());
                mContext.startActivity(sharedBetta, options.toBundle());
            }
        });
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    public class SpeciesViewHolder extends RecyclerView.ViewHolder{

        CardView CardItem;
        TextView bettaName;
        ImageView bettaFoto;
        public SpeciesViewHolder(@NonNull View itemView) {
            super(itemView);
            CardItem = itemView.findViewById(R.id.bettaCard);
            bettaName = itemView.findViewById(R.id.BettaName);
            bettaFoto = itemView.findViewById(R.id.BettaPic);
        }
    }
}
