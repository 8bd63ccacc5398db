/*
 * Checks that the diseases screen lists ten entries in a fixed alphabetical order. Each bound card
 * must show its name, a description that opens with a cause and has a symptoms section after a
 * blank line, and an animation already set on its card layout.
 */
package com.norvatix.bettarium;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;

public class DiseaseTest extends AppCase {

    @Test
    public void bindsTheTenDiseasesInOrderFadingIn() {
        open(R.id.diseases);
        RecyclerView list = activity.findViewById(R.id.disease_rv);
        String[] names = {"Ammonia Poisoning", "Bacterial Infection", "Constipation", "Dropsy", "Fin Rot",
                "Gill Inflammation", "Ick/Ich", "Popeye", "Swim Bladder Disease", "Velvet"};
        assertEquals(names.length, list.getAdapter().getItemCount());
        for (int i = 0; i < names.length; i++) {
            // Each holder is created and bound by hand rather than through layout, so every
            // position is checked even when only a few rows would fit on screen.
            RecyclerView.ViewHolder holder = list.getAdapter().createViewHolder(list, 0);
            list.getAdapter().bindViewHolder(holder, i);
            assertEquals(names[i], ((TextView) holder.itemView.findViewById(R.id.diseaseName)).getText().toString());
            String description = ((TextView) holder.itemView.findViewById(R.id.diseaseDescription)).getText().toString();
            assertTrue(description, description.startsWith("Cause:") && description.contains("\n\nSymptoms:"));
            // A non-null animation on the card layout is the only sign checked that the fade-in
            // was started when the card was bound.
            assertNotNull(holder.itemView.findViewById(R.id.cardLayout).getAnimation());
        }
    }
}
