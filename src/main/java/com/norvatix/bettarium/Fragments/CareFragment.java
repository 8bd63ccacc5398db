/*
 * Shows care pages about bettas that the user swipes through. onViewCreated builds six CareItem
 * entries, each with a title, a body text and an image address, gives them to a CareAdapter on a
 * ViewPager, and links a TabLayout to the pager as its page indicator. The Parameters and Breeding
 * texts include temperatures from ForC and breedingTemp. Both read a "Scale" flag from the
 * "sharedPrefs" file: true gives Celsius, and false or unset gives Fahrenheit. The text is built
 * when the view is created, so a changed scale appears only after the view is created again.
 */
package com.norvatix.bettarium.Fragments;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.norvatix.bettarium.Adapters.CareAdapter;
import com.norvatix.bettarium.Items.CareItem;
import com.norvatix.bettarium.R;

import java.util.ArrayList;
import java.util.List;

public class CareFragment extends Fragment {

    /**
     * Bundle keys that newInstance writes and onCreate reads back into mParam1 and mParam2.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String mParam1;
    private String mParam2;

    /**
     * Callback of the nested interface below; onButtonPressed forwards to it only when it is
     * non-null, and onDetach clears it.
     */
    private OnFragmentInteractionListener mListener;
    TabLayout indicator;
    private ViewPager CarePager;
    CareAdapter careAdapter;
    /**
     * Set at the start of onViewCreated; ForC and breedingTemp use it while the care list is
     * built, so calling them before it is set would throw a NullPointerException.
     */
    SharedPreferences sharedPreferences;
    Button LearnMore;
    public CareFragment() {
    }

    /**
     * Puts both strings in the arguments Bundle, so a fragment recreated through the empty
     * constructor still has them.
     */
    public static CareFragment newInstance(String param1, String param2) {
        CareFragment fragment = new CareFragment();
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
        return inflater.inflate(R.layout.fragment_care, container, false);
    }


    public void onButtonPressed(Uri uri) {
        if (mListener != null) {
            mListener.onFragmentInteraction(uri);
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Must come before the list is built, because two of the page texts call ForC and
        // breedingTemp, which read this field.
        sharedPreferences = getActivity().getSharedPreferences("sharedPrefs",Context.MODE_PRIVATE);
        LearnMore=view.findViewById(R.id.goToCare);
        indicator=view.findViewById(R.id.tabLayout);

        // The order of the add calls is the order of the pages in the pager. Each CareItem takes a
        // title, a body text and an image address.
        List<CareItem> items=new ArrayList<>();
        items.add(new CareItem("Habitat","Bettas live in rice paddies and river basins.\n" +
                "Usually they live in very shallow areas with very thick vegetation.\n" +
                "They don't crave direct sunlight, keep them shady!\n" +
                "Bettas love to hide, so fill your tank with plants, live preferably LIVE.","https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/Care%2Fhabitat.png?alt=media&token=YOUR_TOKEN"));

        items.add(new CareItem("Food","The Betta is an omnivore.\n" +
                "In the wild it's used to eating insects, larvae and plant media.\n"+
                "In tanks this is what you'll look at:\n" +
                "Flakes:\n" +
                "Flakes contain most nutrients a Betta needs, but aren't as nutritious as other food types, meaning flakes shouldn't be your main food source.\n" +
                "\n"+
                "Pellets:\n" +
                "Pellets are the most effective choice for Bettas and can be used as a daily source of food. They contain more nutrients as flakes and are very affordable.\n" +
                "\n"+
                "Frozen Food:\n" +
                "Frozen food is one of the best options to go with because it's ALMOST the same as live food, and easy to store. Frozen/Live food can be found in forms of invertebrates to worms.\n" +
                "\n" +
                "Live Food:\n" +
                "Live food is the best food type you can go with because it's what a Betta would eat in its natural environment. IT is the most expensive and difficult to storage, so it has its drawbacks.","https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/Care%2Ffood.jpg?alt=media&token=YOUR_TOKEN"));

        // The range comes from ForC as the list is built: with Scale true the sentence reads "The
        // ideal temperature ranges between 24.5 and 27°C.", with it false "between 76° and 80° F."
        items.add(new CareItem("Parameters","You'll need to fill you tank in the first place to stock it with a Betta, right?\n" +
                "Well don't use distilled water. Distilled water has all its minerals removed. It's better to use tap water!\n" +
                "\n" +
                "If you were to use tap water, it's ok but you'll have to use a water conditioner. It will remove chlorine/chloramine.\n" +
                "\n" +
                "The ideal temperature ranges between "+ForC()+".\n" +
                "The acidity of your water should be at a neutral pH value, around 7.\n" +
                "You'll need to change about 20% of your tank's water weekly.","https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/Care%2Fparameters.jpg?alt=media&token=YOUR_TOKEN"));

        items.add(new CareItem("Tankmates","Bettas don't NEED Tankmates, they do very well on their  own. If you want to set up a community tank with a Betta, here's how:\n" +
                "Avoid fish with a visible, colorful tail that could be mistaken for another male.\n" +
                "Fish known to be Fin-Nippers (like Serpae tetras) must be avoided.\n" +
                "\n" +
                "Some good examples are:\n" +
                "Snails, Shrimps, Corys, Rasboras and African Dwarf Frogs.\n" +
                "Talk with your Fish Store's Employees beforehand anyways. It depends mostly on a Bettas temperament as well.","https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/Care%2Ffish.jpg?alt=media&token=YOUR_TOKEN"));

        items.add(new CareItem("Tanks","Your tank should have a filter and a heating system to keep the water at the right temperature.\n" +
                "A 2.5gal/10L tank is sufficient, but more is preferable.\n" +
                "Furthermore, a lid is advisable as they could jump.\n" +
                "For ideal results, use LIVE plants!","https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/Care%2Faquarium.jpg?alt=media&token=YOUR_TOKEN"));

        // breedingTemp starts a line of the body: with Scale false the line reads "80° F water
        // temperature, far from stressful environments."
        items.add(new CareItem("Breeding","Please read some more in-depth articles on the internet. Breeding isn't child's play.\n" +
                "\n" +
                "You need at least two tanks: One for your Male and one for your Female.\n" +
                "If you choose to breed pet store fish, be aware that you may be unable to find buyers or homes for your fry, as most pet stores will not buy them. You don't know what genetic traits you are mixing, you could end up with sick fry.\n" +
                "\n" +
                "You'll now need to setup your bredding tank accordingly:\n" +
                breedingTemp() + " water temperature, far from stressful environments. Avoid substrates.\n" +
                "You'll need fry food(very small live food) for the Betta Babys.\n" +
                "Once you feel ready but the two bettas in the Breeding-Tank where they can see each other clearly, but separated.\n" +
                "After a few days, when the male's bubble nest is ready, you can put them together, but keep an eye on them.\n" +
                "\n" +
                "If you're lucky you'll have a chance to see the famous embracing, and after the female is done with releasing the eggs, you can remove her from the tank. Your male will be occupied with putting the eggs in his Bubble Nest.\n" +
                "\n" +
                "\n" +
                "Please inform yourself before starting this procedure.","https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/Care%2Fheart.png?alt=media&token=YOUR_TOKEN"));

        // The adapter gets the full list at once; the pages do not change while this view exists.
        CarePager=view.findViewById(R.id.carePager);
        careAdapter=new CareAdapter(getContext(), items);
        CarePager.setAdapter(careAdapter);
        // Builds the tabs from the pages that the pager's adapter reports and keeps the selected
        // tab and the current page in step both ways, so this must follow setAdapter.
        indicator.setupWithViewPager(CarePager);

    }

    /**
     * Breeding temperature: Celsius when "Scale" is true, and Fahrenheit when it is false or
     * missing, because false is the default.
     */
    private String breedingTemp(){
        if(sharedPreferences.getBoolean("Scale",false)){
            return "27°C";
        }else{
            return "80° F";
        }
    }


    /**
     * Ideal temperature range, chosen by the same "Scale" rule as breedingTemp: true gives
     * Celsius, missing or false gives Fahrenheit.
     */
    private String ForC(){
        if(sharedPreferences.getBoolean("Scale",false)){
            return "24.5 and 27°C";
        }else{
            return "76° and 80° F";
        }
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

    /**
     * Lets the host receive a Uri from this fragment through onButtonPressed.
     */
    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }
}
