package com.norvatix.bettarium.Fragments;

import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norvatix.bettarium.Adapters.GrowthAdapter;
import com.norvatix.bettarium.Adapters.ToDoAdapter;
import com.norvatix.bettarium.Handlers.GrowthHandler;
import com.norvatix.bettarium.Handlers.ToDoDBHandler;
import com.norvatix.bettarium.Helpers.SwipeToDelete;
import com.norvatix.bettarium.Helpers.SwipeToDeleteGrowth;
import com.norvatix.bettarium.Helpers.SwipeToDeleteListener;
import com.norvatix.bettarium.Helpers.SwipeToDeleteListenerGrowth;
import com.norvatix.bettarium.Items.GrowthItem;
import com.norvatix.bettarium.Items.ToDoItem;
import com.norvatix.bettarium.R;

import java.util.ArrayList;
import java.util.List;

public class BettaFragment extends Fragment implements SwipeToDeleteListener, SwipeToDeleteListenerGrowth {


    /**
     * Key and file of the saved betta name, as SettingsFragment writes them.
     */
    private static final String KEY = "YourBettaName";
    /**
     * Bundle keys that newInstance writes and onCreate reads back into mParam1 and mParam2.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    /**
     * Preferences file that holds the betta name; CareFragment opens a file with the same name to
     * read its temperature scale.
     */
    private static final String SHARED_PREFS = "sharedPrefs";
    private String mParam1;
    private String mParam2;

    private HelpFragment.OnFragmentInteractionListener mListener;
    EditText input, gInput;
    TextView UrBetta;
    TextView TodoText;
    RecyclerView todoRv, growthRv;
    Button add, addgrowth;
    /**
     * Writable handles opened in onViewCreated and closed in onDestroyView; every query, insert
     * and delete in this class goes through them.
     */
    private SQLiteDatabase mDatabase,gDatabase;
    ToDoAdapter toDoAdapter;
    GrowthAdapter growthAdapter;
    /**
     * Lists passed to the adapters along with their cursors; their sizes are the positions the add
     * methods pass to notifyItemInserted.
     */
    List<ToDoItem> list;
    List<GrowthItem> Glist;


    public BettaFragment() {
        // Required empty public constructor
    }

    /**
     * Stores both strings in the arguments Bundle, so they are still there when the framework
     * recreates the fragment through the empty constructor.
     */
    public static BettaFragment newInstance(String param1, String param2) {
        BettaFragment fragment = new BettaFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }



    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        return inflater.inflate(R.layout.fragment_betta, container, false);
    }

    public void onButtonPressed(Uri uri) {
        if (mListener != null) {
            mListener.onFragmentInteraction(uri);
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        GrowthHandler gDBHandler = new GrowthHandler(getContext());
        gDatabase = gDBHandler.getWritableDatabase();
        ToDoDBHandler dbHandler = new ToDoDBHandler(getContext());
        mDatabase = dbHandler.getWritableDatabase();
        gInput = view.findViewById(R.id.growthInput);
        input = view.findViewById(R.id.toDoInput);
        add = view.findViewById(R.id.toDoButtonAdd);
        addgrowth = view.findViewById(R.id.GrowthButtonAdd);
        todoRv = view.findViewById(R.id.toDoRV);
        growthRv = view.findViewById(R.id.myBettaRV);
        UrBetta=view.findViewById(R.id.own_betta_name);
        list = new ArrayList<>();
        Glist = new ArrayList<>();
        TodoText = view.findViewById(R.id.ToDoText);
        // The databases must be opened above before this line, because getGrowthItems and getItems
        // query them to give each adapter its first cursor.
        growthAdapter = new GrowthAdapter(getContext(), Glist, getGrowthItems());
        growthRv.setAdapter(growthAdapter);
        growthRv.setLayoutManager(new LinearLayoutManager(getContext()));
        toDoAdapter = new ToDoAdapter(getContext(), list, getItems());
        todoRv.setAdapter(toDoAdapter);
        todoRv.setLayoutManager(new LinearLayoutManager(getContext()));
        // No drag directions and only a LEFT swipe; this fragment is the listener, so a swipe on
        // the to-do list ends in onSwipe.
        SwipeToDelete swipeToDelete = new SwipeToDelete(0, ItemTouchHelper.LEFT, this);
        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(swipeToDelete);
        itemTouchHelper.attachToRecyclerView(todoRv);
        // The growth list gets its own helper and listener type, so its swipes reach onSwipeGrowth
        // and not onSwipe.
        SwipeToDeleteGrowth SDG =new SwipeToDeleteGrowth(0,ItemTouchHelper.LEFT,this);
        ItemTouchHelper itemTouchHelperGrowth = new ItemTouchHelper(SDG);
        itemTouchHelperGrowth.attachToRecyclerView(growthRv);


        add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                addItem();
                // The field is cleared only after addItem has read it; clearing first would leave
                // the text empty, and addItem would insert nothing.
                input.getText().clear();
            }
        });

        SharedPreferences prefs=getActivity().getSharedPreferences(SHARED_PREFS,Context.MODE_PRIVATE);
        // If no name has been saved, the empty default makes UpdateFishText show the generic
        // heading.
        String BETTANAME=prefs.getString(KEY,"");
        UrBetta.setText(BETTANAME);
        UpdateFishText(BETTANAME);


        addgrowth.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                addGrowthItem();
                gInput.getText().clear();
            }
        });
        Typeface font= Typeface.createFromAsset(getActivity().getAssets(), "comforta.ttf");
        UrBetta.setTypeface(font);
        TodoText.setTypeface(font);



    }



    private void UpdateFishText(String name){
        if(name.isEmpty()){
            TodoText.setText("Your Bettas ToDo List");
        }if(name==""){
            TodoText.setText("Your Bettas ToDo List");
        }if(name.length()!=0){
            TodoText.setText(name + "'s ToDo List");
        }
    }

    @Override
    public Void onSwipe(RecyclerView.ViewHolder viewHolder, int position) {
        // Only to-do holders trigger a delete; null is returned either way because the listener
        // method is declared to return Void.
        if(viewHolder instanceof ToDoAdapter.ToDoViewHolder){
            Long id=(Long) viewHolder.itemView.getTag();
            removeItem(id);
        }
        return null;
    }


    private void removeGrowthItem(Long id){
        // Deletes the row with that _id, then queries again so the list no longer shows it;
        // swapCursor replaces the adapter's old cursor.
        gDatabase.delete("growth", "_id=" + id, null);
        growthAdapter.swapCursor(getGrowthItems());
    }

    private void removeItem (Long id){
        mDatabase.delete("todo", "_id=" + id, null);
        toDoAdapter.swapCursor(getItems());
    }






    private void addItem(){
        // Empty input returns at once, with no insert and no adapter update.
        if(input.getText().toString().length()==0){
            return;
        }
        String name=input.getText().toString();
        ContentValues cv=new ContentValues();
        cv.put("todoname",name);
        mDatabase.insert("todo",null,cv);
        toDoAdapter.swapCursor(getItems());
        toDoAdapter.notifyItemInserted(list.size());
    }




    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Drops the listener reference when the fragment leaves its activity.
        mListener = null;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // onViewCreated opens both again, with new cursors, when the view comes back.
        toDoAdapter.swapCursor(null);
        growthAdapter.swapCursor(null);
        mDatabase.close();
        gDatabase.close();
    }

    private Cursor getItems(){
        return mDatabase.query("todo",null,null,null,null,null,"_id DESC");
    }

    private Cursor getGrowthItems(){
        return gDatabase.query("growth",null,null,null,null,null,"_id DESC");
    }

    private void addGrowthItem(){
        if(gInput.getText().toString().length()==0){
            return;
        }
        String name=gInput.getText().toString();
        ContentValues cv=new ContentValues();
        cv.put("growthentry",name);
        // Stores the time of the entry as milliseconds since the epoch, held as a long.
        cv.put("date",System.currentTimeMillis());
        gDatabase.insert("growth",null,cv);
        growthAdapter.swapCursor(getGrowthItems());
        // The new cursor holds the inserted row; its position is reported as Glist.size().
        growthAdapter.notifyItemInserted(Glist.size());
    }









    @Override
    public Void onSwipeGrowth(RecyclerView.ViewHolder viewHolderGrowth, int position) {
        // Same path as onSwipe, for growth holders only: the tag gives the row id, and
        // removeGrowthItem deletes it and queries again.
        if(viewHolderGrowth instanceof GrowthAdapter.GrowthViewHolder){
            Long id=(Long) viewHolderGrowth.itemView.getTag();
            removeGrowthItem(id);
        }
        return null;
    }


}
