package com.norvatix.bettarium.Activities;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.norvatix.bettarium.R;

/**
 * Species page. Its name and picture views carry the transition names SpeciesAdapter pairs with.
 */
public class BettaActivity2 extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        showDetails(this, "name", "image", "desc");
    }

    /**
     * Shows the title, picture URL and description that the starting adapter put under these
     * extras keys.
     */
    static void showDetails(Activity activity, String titleKey, String pictureKey, String descriptionKey) {
        activity.setContentView(R.layout.activity_details);
        TextView title = activity.findViewById(R.id.details_title);
        ImageView picture = activity.findViewById(R.id.details_pic);
        TextView description = activity.findViewById(R.id.details_desc);
        title.setText(activity.getIntent().getStringExtra(titleKey));
        description.setText(activity.getIntent().getStringExtra(descriptionKey));
        Glide.with(activity).load(activity.getIntent().getStringExtra(pictureKey)).into(picture);
    }
}
