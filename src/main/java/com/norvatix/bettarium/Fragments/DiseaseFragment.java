/*
 * Lists common fish diseases in a vertical RecyclerView. Each run of onViewCreated builds a fresh
 * list of ten fixed DiseaseItem entries, each with a name, cause-and-symptom text and an image URL
 * in Firebase Storage. It then hands the list and context to DiseaseAdapter and attaches a
 * LinearLayoutManager. Nothing is read from storage or preferences, so the list changes only when
 * this code does. newInstance and onCreate carry two optional string arguments through the
 * fragment's arguments bundle.
 */
package com.norvatix.bettarium.Fragments;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norvatix.bettarium.Adapters.DiseaseAdapter;
import com.norvatix.bettarium.Items.DiseaseItem;
import com.norvatix.bettarium.R;

import java.util.ArrayList;
import java.util.List;

/**
 * A simple {@link Fragment} subclass.
 * Use the {@link DiseaseFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class DiseaseFragment extends Fragment {
    // the fragment initialization parameters, e.g. ARG_ITEM_NUMBER
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String mParam1;
    private String mParam2;

    private OnFragmentInteractionListener mListener;
    RecyclerView diseaseRv;
    List<DiseaseItem> list;

    DiseaseAdapter diseaseAdapter;

    public DiseaseFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment DiseaseFragment.
     */
    public static DiseaseFragment newInstance(String param1, String param2) {
        // The strings are stored in the arguments bundle so they come back with the fragment when
        // it is recreated.
        DiseaseFragment fragment = new DiseaseFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments both params stay null.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_disease, container, false);
    }

    /**
     * Forwards the Uri only while a listener is set, and does nothing otherwise.
     */
    public void onButtonPressed(Uri uri) {
        if (mListener != null) {
            mListener.onFragmentInteraction(uri);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Clears the listener so the fragment keeps no reference to it after leaving its activity.
        mListener = null;
    }

    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        diseaseRv = view.findViewById(R.id.disease_rv);
        // A new list on each call keeps repeated view creation from doubling the entries.
        list = new ArrayList<>();

        // Arguments run name, description, image URL. In each description a blank line, "\n\n",
        // separates the cause from the symptoms.
        list.add(new DiseaseItem("Ammonia Poisoning", "Cause: Ammonia build-up.\n\nSymptoms: Gasping for air at the surface.",
                "https://firebasestorage.googleapis.com/v0/b/YOUR_BUCKET.appspot.com/o/Diseases%2Fammonia.png?alt=media&token=YOUR_TOKEN"));

        list.add(new DiseaseItem("Bacterial Infection", "Cause: Compromising of immune-system through injury, stress etc.\n\nSymptoms: Loss of appetite, color loss, red sores, not moving",
                "https://firebasestorage.googleapis.com/v0/b/YOUR_BUCKET.appspot.com/o/Diseases%2Fbacterial.png?alt=media&token=YOUR_TOKEN"));

        list.add(new DiseaseItem("Constipation", "Cause: Overfeeding, or food that’s too dry.\n\nSymptoms: Bloating of the belly, doesn't defecate.",
                "https://firebasestorage.googleapis.com/v0/b/YOUR_BUCKET.appspot.com/o/Diseases%2Fconstipation.png?alt=media&token=YOUR_TOKEN"));

        list.add(new DiseaseItem("Dropsy", "Cause: Malnutrition, poor living conditions.\n\nSymptoms: Bloated belly, pineconing.(Mostly fatal)",
                "https://firebasestorage.googleapis.com/v0/b/YOUR_BUCKET.appspot.com/o/Diseases%2Fdropsy.png?alt=media&token=YOUR_TOKEN"));

        list.add(new DiseaseItem("Fin Rot", "Cause: Dirty water, physical injury\n\nSymptoms: The fish's tail is starting to rot and lose pieces.",
                "https://firebasestorage.googleapis.com/v0/b/YOUR_BUCKET.appspot.com/o/Diseases%2Ffin.png?alt=media&token=YOUR_TOKEN"));

        list.add(new DiseaseItem("Gill Inflammation", "Cause: Possibly bacterial infections and poisoning.\n\nSymptoms: Gills appear swollen/red and will not close properly. Likely gasping for air.",
                "https://firebasestorage.googleapis.com/v0/b/YOUR_BUCKET.appspot.com/o/Diseases%2Fgill.png?alt=media&token=YOUR_TOKEN"));

        list.add(new DiseaseItem("Ick/Ich", "Cause: Occurs typically in a stressed fish. Stress is often caused by a change in water condition, or another infection.\n\nSymptoms: White spots, loss of appetite, scratching. ",
                "https://firebasestorage.googleapis.com/v0/b/YOUR_BUCKET.appspot.com/o/Diseases%2Fick.png?alt=media&token=YOUR_TOKEN"));

        list.add(new DiseaseItem("Popeye", "Cause: Infection, injury, tumors, or Vitamin A deficiency.\n\nSymptoms: One or both eyes will swell and bulge. The eye could pop out of the socket in extreme cases.",
                "https://firebasestorage.googleapis.com/v0/b/YOUR_BUCKET.appspot.com/o/Diseases%2Fpopeye.png?alt=media&token=YOUR_TOKEN"));

        list.add(new DiseaseItem("Swim Bladder Disease", "Cause: Damaging the swim bladder or by pressure from constipation.\n\nSymptoms:  Extreme difficulty swimming. Apparent bloating",
                "https://firebasestorage.googleapis.com/v0/b/YOUR_BUCKET.appspot.com/o/Diseases%2FSBD.png?alt=media&token=YOUR_TOKEN"));

        // Entries are added in alphabetical order of name, so a new one keeps that order only if
        // inserted at its place.
        list.add(new DiseaseItem("Velvet", "Cause:  A parasite, Piscinoodinium.\n\nSymptoms: Gold Dust, heavy breathing, clamped fins, scratching.",
                "https://firebasestorage.googleapis.com/v0/b/YOUR_BUCKET.appspot.com/o/Diseases%2Fvelvet.png?alt=media&token=YOUR_TOKEN"));

        // The adapter gets the list built above, so items added after this call are not announced
        // to it.
        diseaseAdapter = new DiseaseAdapter(getContext(), list);

        diseaseRv.setAdapter(diseaseAdapter);
        // LinearLayoutManager lays out items in a vertical scrolling list by default.
        diseaseRv.setLayoutManager(new LinearLayoutManager(getContext()));

    }
}
