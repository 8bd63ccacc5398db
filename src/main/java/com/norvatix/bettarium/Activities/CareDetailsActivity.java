package com.norvatix.bettarium.Activities;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Full text of one care topic, opened by the care pages' "Learn more" button.
 */
public class CareDetailsActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        BettaActivity2.showDetails(this, "titlecare", "imagecare", "descare");
    }
}
