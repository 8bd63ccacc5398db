/*
 * Shows the stored pH and temperature readings as two filled line series on one chart, lets the
 * user add new readings, and links to the diary screen. onViewCreated opens the two SQLite
 * helpers, reads both tables into DataPoint arrays, and colours each series from the "PhColor" and
 * "TempColor" indexes in the "sharedPrefs" preferences. It also sets the y range from the "Scale"
 * flag. The add button checks both fields and inserts each new reading at x equal to its table's
 * row count plus one. It then calls onViewCreated again, which closes and reopens the helpers and
 * rebuilds the chart from the tables. onDestroyView closes the helpers, so it relies on
 * onViewCreated having created them.
 */
package com.norvatix.bettarium.Fragments;

import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieDrawable;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.jjoe64.graphview.GraphView;
import com.jjoe64.graphview.GridLabelRenderer;
import com.jjoe64.graphview.series.DataPoint;
import com.jjoe64.graphview.series.LineGraphSeries;
import com.norvatix.bettarium.Handlers.ChartHandler;
import com.norvatix.bettarium.Handlers.PHHandler;
import com.norvatix.bettarium.R;

/**
 * A simple {@link Fragment} subclass.
 * Use the {@link ChartFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class ChartFragment extends Fragment {
    // the fragment initialization parameters, e.g. ARG_ITEM_NUMBER
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String mParam1;
    private String mParam2;

    private OnFragmentInteractionListener mListener;
    /**
     * Holds both series. Each run of onViewCreated clears it and adds freshly built series.
     */
    GraphView ValuesChart;
    LottieAnimationView bg;
    /**
     * db reads and writes the "temperaure" table through ChartHandler, and dbph the "ph" table
     * through PHHandler. Both are reopened on every run of onViewCreated.
     */
    SQLiteDatabase db, dbph;
    ChartHandler handler;
    private EditText getPH, getTemp;
    private Button addVal;
    private AdView mAdView;
    PHHandler phHandler;
    /**
     * Replaced on every run, so the click listener's references point to the series of the run
     * that set it.
     */
    LineGraphSeries<DataPoint> seriesPh, seriesTemp;
    /**
     * Assigned in onViewCreated before any colour or scale helper is called, because those helpers
     * all read from it.
     */
    SharedPreferences sharedPreferences;
    TextView fishName;


    public ChartFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment ChartFragment.
     */
    public static ChartFragment newInstance(String param1, String param2) {
        // The two strings travel in the arguments bundle, so they are restored along with the
        // fragment, and onCreate reads them back.
        ChartFragment fragment = new ChartFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are absent when the fragment is made with the plain constructor, and both
        // params then stay null.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_chart, container, false);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // handler and phHandler are assigned only in onViewCreated, so this closes whatever the
        // latest run opened.
        handler.close();
        phHandler.close();
    }

    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }

    /**
     * Builds the chart and wires the buttons. After every add this method runs again on the same
     * view, so it must cope with repeated calls: it opens both databases again,
     * re-reads the preferences and rebuilds both series from the tables.
     */
    @Override
    public void onViewCreated(@NonNull final View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        bg = view.findViewById(R.id.chart_bg);
        mAdView = view.findViewById(R.id.adViewChart);
        AdRequest adRequest = new AdRequest.Builder().build();

        ValuesChart = view.findViewById(R.id.valuesChart);
        addVal = view.findViewById(R.id.addVal);
        getPH = view.findViewById(R.id.getPH);

        getTemp = view.findViewById(R.id.getTemp);

        if (handler != null) {
            // A rerun after an add closes the databases that the last run opened.
            handler.close();
            phHandler.close();
        }
        // Uses the host activity as the helper context, so the fragment must be attached when this
        // runs.
        handler = new ChartHandler(getActivity());
        db = handler.getWritableDatabase();

        phHandler = new PHHandler(getActivity());
        dbph = phHandler.getWritableDatabase();

        fishName = view.findViewById(R.id.gotoDiary);
        // This one private preferences file supplies the fish name, both colour indexes and the
        // scale flag.
        sharedPreferences  = getActivity().getSharedPreferences("sharedPrefs", Context.MODE_PRIVATE);
        // The empty default stands for no saved name, and diaryLinkText turns it into the generic
        // wording.
        final String name = sharedPreferences.getString("YourBettaName", "");

        SpannableString spannableString = new SpannableString(diaryLinkText(name));
        UnderlineSpan underlineSpan = new UnderlineSpan();
        // diaryLinkText returns the same text for the same name, so the span covers the whole
        // string.
        spannableString.setSpan(underlineSpan,0, diaryLinkText(name).length(),0);
        fishName.setText(spannableString);

        mAdView.loadAd(adRequest);

        bg.playAnimation();
        bg.setRepeatCount(LottieDrawable.INFINITE);

        // Tapping the diary link retitles the action bar and swaps the container's content for
        // BettaFragment.
        fishName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((AppCompatActivity)getActivity()).getSupportActionBar().setTitle("MyBetta");
                getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.container, new BettaFragment()).commit();
            }
        });

        // Only the temperature row count sets the x range. For example, with 5 rows the window
        // spans x = 0 to 8, and pH points past 8 fall outside the first view.
        int max = (int) DatabaseUtils.queryNumEntries(db, "temperaure");

        // Each series is built from a fresh query, so rows inserted just before a rerun appear in
        // it.
        seriesPh = new LineGraphSeries<>(getPhData());
        seriesPh.setColor(phColor());
        seriesPh.setDrawDataPoints(true);

        seriesTemp = new LineGraphSeries<>(getData());
        seriesTemp.setColor(tempColor());
        seriesTemp.setDrawDataPoints(true);

        // The translucent variants of the same colour index fill the area under each line.
        seriesPh.setBackgroundColor(phColorAlpha());
        seriesPh.setDrawBackground(true);
        seriesTemp.setBackgroundColor(tempColorAlpha());
        seriesTemp.setDrawBackground(true);

        // A rerun after an add drops the series that the add put back, so only the new ones show.
        ValuesChart.removeAllSeries();
        ValuesChart.addSeries(seriesTemp);
        ValuesChart.addSeries(seriesPh);

        ValuesChart.getViewport().setMinY(0);
        // scale() gives 35 when "Scale" is true and 95 otherwise.
        ValuesChart.getViewport().setMaxY(scale());
        ValuesChart.getViewport().setMinX(0);
        ValuesChart.getViewport().setMaxX(max + 3);
        // Manual bounds keep the viewport at the values above instead of fitting it to the data.
        ValuesChart.getViewport().setXAxisBoundsManual(true);
        ValuesChart.getViewport().setYAxisBoundsManual(true);

        ValuesChart.getViewport().setScrollable(true);

        ValuesChart.getGridLabelRenderer().setGridStyle(GridLabelRenderer.GridStyle.NONE);

        addVal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both-empty is tested first because isNumberOrEmpty accepts empty text, so the
                // next test alone would let two empty fields through.
                if (getPH.getText().toString().isEmpty() && getTemp.getText().toString().isEmpty())
                {
                    Toast.makeText(getActivity(),"What do you want me to add??",Toast.LENGTH_SHORT).show();
                }
                else if (!isNumberOrEmpty(getPH) || !isNumberOrEmpty(getTemp))
                {
                    Toast.makeText(getActivity(),"That is not a number",Toast.LENGTH_SHORT).show();
                }
                else if (getTemp.getText().toString().matches("") && !getPH.getText().toString().isEmpty())
                {
                    ValuesChart.removeAllSeries();

                    // The new x is the row count plus one. With 4 rows the reading goes in at x =
                    // 5, which lines up only while the stored x values run 1 to n.
                    int phx = (int) DatabaseUtils.queryNumEntries(dbph, "ph");
                    phx = phx + 1;
                    double phy = Double.parseDouble(String.valueOf(getPH.getText()));
                    phHandler.insertPH(phx, phy);

                    // The rerun below removes every series and builds new ones coloured from
                    // preferences, so this colour and re-add last only until then.
                    seriesPh.setColor(Color.rgb(255,153,0));
                    ValuesChart.addSeries(seriesPh);

                    // Cleared before the rerun, because the rerun looks up the same EditText and
                    // leaves its text alone.
                    getPH.getText().clear();

                    // rebuild the chart from the updated tables
                    onViewCreated(view, savedInstanceState);
                }
                else if (!getTemp.getText().toString().isEmpty() && getPH.getText().toString().matches(""))
                {
                    // Only temperature was given. This mirrors the pH branch against the
                    // "temperaure" table.
                    ValuesChart.removeAllSeries();

                    int tempx = (int) DatabaseUtils.queryNumEntries(db, "temperaure");
                    tempx = tempx + 1;
                    double temperature = Double.parseDouble(String.valueOf(getTemp.getText()));
                    handler.insertTemperature(tempx, temperature);

                    seriesTemp.setColor(Color.rgb(103,6,189));
                    ValuesChart.addSeries(seriesTemp);

                    getTemp.getText().clear();

                    onViewCreated(view, savedInstanceState);
                }
                else
                {
                    // Reached only when both fields hold numbers. Temperature is stored first,
                    // then pH, and each takes its own table's count plus one as x.
                    ValuesChart.removeAllSeries();

                    int tempx = (int) DatabaseUtils.queryNumEntries(db, "temperaure");
                    tempx = tempx + 1;
                    double temperature = Double.parseDouble(String.valueOf(getTemp.getText()));
                    handler.insertTemperature(tempx, temperature);
                    seriesTemp.setColor(Color.rgb(103,6,189));
                    ValuesChart.addSeries(seriesTemp);
                    getTemp.getText().clear();

                    int x = (int) DatabaseUtils.queryNumEntries(dbph, "ph");
                    x = x + 1;
                    double y = Double.parseDouble(String.valueOf(getPH.getText()));
                    phHandler.insertPH(x, y);
                    seriesPh.setColor(Color.rgb(255,153,0));
                    ValuesChart.addSeries(seriesPh);
                    getPH.getText().clear();

                    onViewCreated(view, savedInstanceState);
                }
            }
        });
    }

    /**
     * True when the field is empty or holds text that Double.parseDouble reads, such as "6.8";
     * false for a lone "." or "-".
     */
    private boolean isNumberOrEmpty(EditText field)
    {
        try {
            String text = field.getText().toString();
            // The parse result is discarded, because only whether it throws matters. Text such as
            // "NaN" or "Infinity" also passes.
            if (!text.isEmpty()) Double.parseDouble(text);
            return true;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    /**
     * Maps the "TempColor" index 0 to 6 to a translucent fill. The default of 2 matches tempColor,
     * so an unset preference gives a matching line and fill. Any index outside 0 to 6 gives yellow
     * at alpha 70.
     */
    private int tempColorAlpha()
    {
        int defColor = 2;
        int x = sharedPreferences.getInt("TempColor", defColor);

        if (x == 0)
        {
            return Color.argb(50,255, 0, 0);
        }
        if (x == 1)
        {
            return Color.argb(50,0, 189, 0);
        }
        if (x == 2)
        {
            return Color.argb(50,0, 58, 217);
        }
        if (x == 3)
        {
            return Color.argb(50,195, 0, 255);
        }
        if (x == 4)
        {
            return Color.argb(50,255, 179, 0);
        }
        if (x == 5)
        {
            return Color.argb(50,0, 0, 0);
        }
        if (x == 6)
        {
            return Color.argb(50,0, 211, 214);
        }
        return Color.argb(70,255, 255, 0);
    }

    /**
     * Works like tempColorAlpha but on "PhColor", with a default of 0. Here index 2 uses alpha 70,
     * and the fallback yellow uses 50.
     */
    private int phColorAlpha()
    {
        int defColor = 0;
        int x = sharedPreferences.getInt("PhColor", defColor);

        if (x == 0)
        {
            return Color.argb(50,255, 0, 0);
        }
        if (x == 1)
        {
            return Color.argb(50,0, 189, 0);
        }
        if (x == 2)
        {
            return Color.argb(70,0, 58, 217);
        }
        if (x == 3)
        {
            return Color.argb(50,195, 0, 255);
        }
        if (x == 4)
        {
            return Color.argb(50,255, 179, 0);
        }
        if (x == 5)
        {
            return Color.argb(50,0, 0, 0);
        }
        if (x == 6)
        {
            return Color.argb(50,0, 211, 214);
        }
        return Color.argb(50,255, 255, 0);
    }

    /**
     * Sets the chart's top y bound: 35 when the "Scale" preference is on, otherwise 95.
     */
    private int scale()
    {
        boolean scale = sharedPreferences.getBoolean("Scale", false);
        return scale ? 35 : 95;
    }

    /**
     * Opaque line colour for the same "TempColor" index that tempColorAlpha uses. An unset
     * preference gives blue, and an unknown index gives yellow.
     */
    private int tempColor()
    {
        int defColor = 2;
        int x = sharedPreferences.getInt("TempColor", defColor);

        if (x == 0)
        {
            return Color.RED;
        }
        if (x == 1)
        {
            return Color.GREEN;
        }
        if (x == 2)
        {
            return Color.BLUE;
        }
        if (x == 3)
        {
            return Color.rgb(195, 0, 255);
        }
        if (x == 4)
        {
            return Color.rgb(255, 179, 0);
        }
        if (x == 5)
        {
            return Color.BLACK;
        }
        if (x == 6)
        {
            return Color.CYAN;
        }
        return Color.YELLOW;
    }

    /**
     * Opaque line colour for "PhColor". An unset preference gives red, and an unknown index gives
     * yellow.
     */
    private int phColor()
    {
        int defColor = 0;
        int x = sharedPreferences.getInt("PhColor", defColor);

        if (x == 0)
        {
            return Color.RED;
        }
        if (x == 1)
        {
            return Color.GREEN;
        }
        if (x == 2)
        {
            return Color.BLUE;
        }
        if (x == 3)
        {
            return Color.rgb(195, 0, 255);
        }
        if (x == 4)
        {
            return Color.rgb(255, 179, 0);
        }
        if (x == 5)
        {
            return Color.BLACK;
        }
        if (x == 6)
        {
            return Color.CYAN;
        }
        return Color.YELLOW;
    }


    /**
     * Builds the underlined link text. An empty name gives the generic wording, and a name such as
     * "Blue" gives "Or you can go to Blue's Diary!".
     */
    private String diaryLinkText(final String name)
    {
        if (name.isEmpty())
        {
            return "Or you can go to Your Betta's Diary";
        }
        else if (name == "")
        {
            return "Or you can go to Your Betta's Diary";
        }
        else if (name.length() != 0)
        {
            return "Or you can go to " + name + "'s Diary!";
        }
        return "Error";

    }

    /**
     * Reads every pH row ordered by phx. Column 0 becomes x and column 1 becomes y, the reading
     * with its decimals.
     */
    private DataPoint [] getPhData()
    {
        String[] columns = { "phx", "phy" } ;
        Cursor cursor = dbph.query("ph", columns, null, null, null, null, "phx ASC");
        // Sized from the row count, so an empty table yields a zero-length array and an empty
        // series.
        DataPoint[] ph = new DataPoint[cursor.getCount()];
        for (int i = 0; i< cursor.getCount();i++)
        {
            // The cursor starts before the first row, so it must move before each read.
            cursor.moveToNext();
            ph[i] = new DataPoint(cursor.getInt(0), cursor.getDouble(1));
        }
        cursor.close();
        return ph;
    }

    /**
     * Reads the "temperaure" table ordered by its "temperature" column. That first column becomes
     * x and "temperaturex" becomes y, the reading with its decimals.
     */
    private DataPoint [] getData()
    {
        String[] columns = { "temperature", "temperaturex" } ;
        Cursor cursor = db.query("temperaure", columns, null, null, null, null, "temperature ASC");
        // Sized from the row count, so no rows means an empty series.
        DataPoint[] temperature = new DataPoint[cursor.getCount()];
        for (int i = 0; i< cursor.getCount();i++)
        {
            // Moves onto the next row before reading it, because the cursor starts before the
            // first row.
            cursor.moveToNext();
            temperature[i] = new DataPoint(cursor.getInt(0), cursor.getDouble(1));
        }
        cursor.close();
        return temperature;
    }

}
