/*
 * Loads the saved settings into the form when the view is built and writes them back only when
 * Save is clicked; leaving without Save keeps the old values. Other screens read these same keys,
 * so the key names and value types here must match theirs. The chart test, for example, expects
 * Scale true to cap the chart at 35 instead of 95.
 */
package com.norvatix.bettarium.Fragments;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.norvatix.bettarium.R;

/**
 * Writes the four settings the other screens read from "sharedPrefs": the betta's name, the
 * Celsius scale and the two chart colour indices.
 */
public class SettingsFragment extends Fragment {

    public SettingsFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_settings, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        final EditText name = view.findViewById(R.id.settings_name);
        final CompoundButton celsius = view.findViewById(R.id.settings_celsius);
        final Spinner tempColor = view.findViewById(R.id.settings_temp_color);
        final Spinner phColor = view.findViewById(R.id.settings_ph_color);
        Button save = view.findViewById(R.id.settings_save);

        // Defaults are the ones the reading screens use.
        final SharedPreferences prefs = getActivity().getSharedPreferences("sharedPrefs", Context.MODE_PRIVATE);
        name.setText(prefs.getString("YourBettaName", ""));
        // Checked stores Scale as true, which the chart reads as the Celsius range.
        celsius.setChecked(prefs.getBoolean("Scale", false));
        // Stored ints are spinner positions, not colours, so reordering the spinner's entries
        // changes the colour every saved index stands for.
        tempColor.setSelection(prefs.getInt("TempColor", 2));
        phColor.setSelection(prefs.getInt("PhColor", 0));

        save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The widgets are read at click time, not at load time. apply() updates the
                // in-memory prefs at once and writes to disk in the background, so a screen opened
                // right after sees the new values.
                prefs.edit()
                        .putString("YourBettaName", name.getText().toString())
                        .putBoolean("Scale", celsius.isChecked())
                        .putInt("TempColor", tempColor.getSelectedItemPosition())
                        .putInt("PhColor", phColor.getSelectedItemPosition())
                        .apply();
            }
        });
    }
}
