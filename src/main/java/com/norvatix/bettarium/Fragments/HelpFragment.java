/*
 * Help screen that greets the signed-in Firebase user by display name and offers three actions.
 * One opens a community forum page in a browser. One starts an email to support through a chooser.
 * One replaces the container's content with AboutMeFragment. All views, animations and listeners
 * are wired in onViewCreated. The loading animation stays hidden until the forum button is tapped,
 * and the button then hides itself. newInstance and onCreate carry two optional string arguments
 * through the arguments bundle.
 */
package com.norvatix.bettarium.Fragments;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieDrawable;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.norvatix.bettarium.R;

/**
 * A simple {@link Fragment} subclass.
 * Use the {@link HelpFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class HelpFragment extends Fragment {
    // the fragment initialization parameters, e.g. ARG_ITEM_NUMBER
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String mParam1;
    private String mParam2;

    private OnFragmentInteractionListener mListener;
    private TextView help;
    private FirebaseAuth mAuth;
    private FirebaseUser user;
    private ImageView btn;
    private LottieAnimationView jelly, loading, send;
    private Button aboutME;

    public HelpFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment HelpFragment.
     */
    public static HelpFragment newInstance(String param1, String param2) {
        // The strings are stored in the arguments bundle so they come back with the fragment when
        // it is recreated.
        HelpFragment fragment = new HelpFragment();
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
        return inflater.inflate(R.layout.fragment_help, container, false);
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
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        help = view.findViewById(R.id.textHelp);
        mAuth = FirebaseAuth.getInstance();
        // getCurrentUser returns null when nobody is signed in, and the greeting below reads it
        // without a check, so this screen needs a signed-in user.
        user = mAuth.getCurrentUser();
        btn = view.findViewById(R.id.reddit);
        jelly = view.findViewById(R.id.jelly);
        loading = view.findViewById(R.id.loading);
        send = view.findViewById(R.id.send);
        aboutME = view.findViewById(R.id.about_meButton);

        TextView textView = view.findViewById(R.id.textView4);
        // The font file must be in the app's assets folder, because createFromAsset loads it by
        // this name.
        Typeface typeface = Typeface.createFromAsset(getActivity().getAssets(),  "comforta.ttf");
        textView.setTypeface(typeface);

        jelly.playAnimation();
        jelly.setRepeatCount(LottieDrawable.INFINITE);
        // Hidden until the forum button is tapped, so it only shows while the browser is
        // launching.
        loading.setVisibility(View.INVISIBLE);

        help.setText(user.getDisplayName() + ", if you think your fish needs help, you can ask people over here:");

        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Swaps the button for the looping loading animation. Nothing here swaps them
                // back.
                btn.setVisibility(View.INVISIBLE);
                loading.setVisibility(View.VISIBLE);
                loading.playAnimation();
                loading.setRepeatCount(LottieDrawable.INFINITE);
                // ACTION_VIEW with a web address lets the system pick a browser.
                Intent browserIntent = new Intent(Intent.ACTION_VIEW);
                browserIntent.setData(Uri.parse("https://www.reddit.com/r/bettafish/"));
                startActivity(browserIntent);
            }
        });

        send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                send.playAnimation();
                Intent intent = new Intent(Intent.ACTION_SEND);
                // The message/rfc822 type limits the chooser to apps that handle email.
                // EXTRA_EMAIL must be a String array, even for one address.
                intent.setType("message/rfc822");
                intent.putExtra(Intent.EXTRA_EMAIL  , new String[]{"support@mail.example"});
                intent.putExtra(Intent.EXTRA_SUBJECT, "BETTARIUM Q/S");
                // Without any app to handle the intent, startActivity throws
                // ActivityNotFoundException, which the catch turns into a toast.
                try {
                    startActivity(Intent.createChooser(intent, "SELECT YOUR MAIL"));
                } catch (ActivityNotFoundException e) {
                    Toast.makeText(getContext(), "There are no Email clients installed.", Toast.LENGTH_SHORT).show();
                }

            }
        });

        aboutME.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((AppCompatActivity)getActivity()).getSupportActionBar().setTitle("About Me");
                getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.container, new AboutMeFragment()).commit();
            }
        });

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
}
