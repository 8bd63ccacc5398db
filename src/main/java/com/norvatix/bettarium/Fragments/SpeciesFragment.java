/*
 * Builds a three-column grid of betta species cards, each made from a name, a care description and
 * an image address, and loads a banner ad in the same layout. Once the view exists, onViewCreated
 * opens the app's private "sharedPrefs" store, fills the list in a fixed order and hands it to
 * SpeciesAdapter. Two of the descriptions embed a temperature range whose unit depends on the
 * boolean "Scale" preference, so the store must be assigned before those entries are built.
 * Optional factory arguments are copied into fields in onCreate, and a nested listener interface
 * lets a host receive Uri events through onButtonPressed.
 */
package com.norvatix.bettarium.Fragments;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.norvatix.bettarium.Adapters.SpeciesAdapter;
import com.norvatix.bettarium.Items.SpeciesItem;
import com.norvatix.bettarium.R;

import java.util.ArrayList;
import java.util.List;

/**
 * A simple {@link Fragment} subclass.
 * Use the {@link SpeciesFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class SpeciesFragment extends Fragment {
    /**
     * Bundle keys shared by newInstance, which writes them, and onCreate, which reads them back;
     * renaming one side alone makes onCreate read null.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    /**
     * Filled from the arguments bundle in onCreate; they stay null when the fragment was made with
     * the bare constructor or when a key was never put.
     */
    private String mParam1;
    private String mParam2;

    /**
     * The target of onButtonPressed; onDetach sets it back to null, so no reference to the former
     * host remains after detaching.
     */
    private OnFragmentInteractionListener mListener;

    /**
     * Assigned at the start of onViewCreated; both temperature helpers dereference it, so calling
     * them before that point would throw a NullPointerException.
     */
    SharedPreferences sharedPreferences;
    /**
     * The banner looked up by the id SpeciesAd in the inflated layout; it receives one ad request
     * per view creation.
     */
    private AdView mAdView;

    /**
     * Recreated empty on every onViewCreated, so building a new view, for example after returning
     * from the back stack, never appends duplicate entries; its order is the order handed to the
     * adapter.
     */
    List<SpeciesItem> bettalist;

    /**
     * The framework re-instantiates fragments through this no-argument constructor when restoring
     * them, which is why parameters travel in the arguments bundle rather than through constructor
     * parameters.
     */
    public SpeciesFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment SpeciesFragment.
     */
    public static SpeciesFragment newInstance(String param1, String param2) {
        // The Bundle set as arguments is kept by the framework across recreation, so the values
        // reach onCreate again; null parameters are stored as is and come back as null.
        SpeciesFragment fragment = new SpeciesFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments() is null when no bundle was set, in which case both fields keep their null
        // default.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    /**
     * attachToRoot is false because the fragment manager adds the returned view to the container
     * itself; passing true would attach it a second time.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_species, container, false);
    }

    /**
     * Forwards the Uri only when a listener is present and does nothing otherwise, so calling it
     * while detached is harmless.
     */
    public void onButtonPressed(Uri uri) {
        if (mListener != null) {
            mListener.onFragmentInteraction(uri);
        }
    }

    /**
     * Only delegates to the superclass; the context is not examined here, so mListener is left
     * unchanged by attaching.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    /**
     * Runs right after onCreateView returned the inflated layout, so getView() is non-null for the
     * rest of this method and yields that same view.
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The fragment is attached while its view exists, so getActivity() returns the host here;
        // MODE_PRIVATE keeps the file readable only by this app.
        sharedPreferences = this.getActivity().getSharedPreferences("sharedPrefs", Context.MODE_PRIVATE);
        bettalist = new ArrayList<>();
        // The description is assembled by string concatenation at this moment, so the temperature
        // unit is fixed when the view is created; a later change to "Scale" only shows after the
        // view is built again.
        bettalist.add(new SpeciesItem("Akarensis", "Native to the island of Borneo.\n" +
                "It's natural habitat is a Blackwater environment, more pond-like than a Freshwater Aquarium.\n" +
                "The Ideal temperature for an Akarensis is "+akarensisFC()+" with a pH 5.5 - 6.8.\n" +
                "A 60cm Aquarium with dense floating vegetation is enough for a Male and 2-3 Females.\n" +
                "Males are bigger, have longer fins and present a brighter iridescence.\n\n" +
                "They're not really suitable for community tanks, as Akarensis " +
               "are very shy and could be spending their time hiding from other fish" +
                " and losing competition for food.", "https://firebasestorage.googleapis.com/v0/b/example-project.appspot.com/o/BettaFish%2Fakarensis.jpg?alt=media&token=00000000-0000-0000-0000-000000000000"));
        // With "Scale" true the sentence reads "from 23 – 28°C and a pH in range  4.0-6.5"; with
        // it false or unset it reads "from 73.4° and 82.4° F and a pH ...".
        bettalist.add(new SpeciesItem("Albimarginata", "Native to Indonesia.\n" +
                "The Albimarginata lives on the edge of rivers, with a slight water flow and not much deep.\n" +
                "\n" +
                "A Tank with the size 60x40cm could house a couple, for a group something around 100cm is more adivseble.\n" +
                "A great environment for the Albimarginata could be created with use of plants such as the Microsorum, Taxiphyllum o Cryptocoryne," +
                " and floating plants such as the Riccia, Limnobium laevigatum and the Salvinia.\n" +
                "The best temperature is from "+albaFC()+" and a pH in range" +
                "  4.0-6.5\n" +
                "The Albimarginata feeds on small insects, crustaceans and zooplancton in the wild.\n" +
                "\n" +
                "Tankmates:\n" +
                "For the Albimarginata, and most of the bettas, suitable tankmates are calm species such as Danios, Boraras, Botias etc..\n" +
                "Males have a broader head shape and are more colorful.", "https://firebasestorage.googleapis.com/v0/b/example-project.appspot.com/o/BettaFish%2Falbimarginata.jpg?alt=media&token=00000000-0000-0000-0000-000000000000"));
        // This and every later entry use plain literals only, so no preference affects their text.
        bettalist.add(new SpeciesItem("Combtail", "This species is Man-made.\n" +
                "\n" +
                "Combtails are a very odd species.\n" +
                "They're achieved by crossing a Crowntail with another species.\n" +
                "This crossing is the cause of the Combtail's famous spiky tail.\n" +
                "\n" +
                "From Betta's Fandom: \"The Combtail is a cross of a Crowntail and another tail type. With selected breeding a Combtail can be bred into a Crowntail, but may still carry a dominant gene such as the Veil Tail. They often have the typical droop of the Veil tail but combined with some extended rays on all fins to varying degrees.\"", "https://firebasestorage.googleapis.com/v0/b/example-project.appspot.com/o/BettaFish%2Fcombtail.jpg?alt=media&token=00000000-0000-0000-0000-000000000000"));
        bettalist.add(new SpeciesItem("Coccina", "Found in Indonesia and Malaysia.\n" +
                "Usually they live in a habitat with a dense foliage coverage, meaning very little light penetrates through. Seen that the Betta Coccina lives in an acidic environment it can live in water with a pH as low as 3.0.\n" +
                "\n" +
                "In nature the Coccina feeds on aquatic and terrestrial invertebrates.\n" +
                "\n" +
                " Its care requirements and disposition mean it is best kept alone or with very peaceful species.\n" +
                "The Coccina is a Bubble Nester. Empty camera film canisters or lengths of plastic tubing can be used to offer potential nesting sites. Floating plants may be incorporated into the nest if present.", "https://firebasestorage.googleapis.com/v0/b/example-project.appspot.com/o/BettaFish%2Fcoccina.jpg?alt=media&token=00000000-0000-0000-0000-000000000000"));
        // Each SpeciesItem takes the display name, the description and an image address, in that
        // argument order.
        bettalist.add(new SpeciesItem("Crowntail", "Amongst the most popular species because of it's beautiful spiky tail.\n" +
                "A Crowntail's tail can have 3 diffrent formations: single ray(Picture), double ray and crossed ray.\n" +
                " You should expect that your Crowntail Betta will grow to a maximum of 3” in length, with a lifespan of 2-3 years.\n" +
                "\n" +
                "Whist they come in a mirage of vibrant colors; the most prominent colors have become dark shades of blues and reds.\n" +
                "Crowntail Betta's are aggressive towards other fish. Don't think of them as a friendly community fish!", "https://firebasestorage.googleapis.com/v0/b/example-project.appspot.com/o/BettaFish%2Fcrowntail.png?alt=media&token=00000000-0000-0000-0000-000000000000"));
        bettalist.add(new SpeciesItem("Delta", "Deltas are a not-so-known Betta species with an odd tail formation:\n" +
                "A Delta's tail starts very narrow at the beginning and widens towards its end. \n" +
                "Other than that it's just a regular Betta.\n" +
                "A Delta tail is the right name for any single tailed non-Halfmoon Betta", "https://firebasestorage.googleapis.com/v0/b/example-project.appspot.com/o/BettaFish%2Fdelta.png?alt=media&token=00000000-0000-0000-0000-000000000000"));
        bettalist.add(new SpeciesItem("Dragonscale", "\"Dragon Scale\" refers to the scale type, not to the tail directly.\n" +
                "\n" +
                "Legend says that once a breeder bred a Red Copper Plakat with a Mahachai Betta, starting the Dragon line. But what is a Dragon Scale? The name comes from the similarity between this type of scales and what the scales of a dragon might look like.\n" +
                "A Dragon Scale is determined by the scale's thickness, which are a lot more thicc (pun intended) that normal, as you can see in the picture.\n" +
                "Lastly, to be considered a Dragon Scale, the Bettas scales, aside from being thick, need to extend to the fish's face.", "https://firebasestorage.googleapis.com/v0/b/example-project.appspot.com/o/BettaFish%2Fdragonscale.jpg?alt=media&token=00000000-0000-0000-0000-000000000000"));
        bettalist.add(new SpeciesItem("Doubletail", "A Doubletail's particular tail is caused by a genetic mutation.\n" +
                "Due to this they're shorter and prone to swim bladder disease.\n" +
                "They're more rare beacause many babies don't make it.\n" +
                "\n" +
                "Please don't breed two Doubletails together.", "https://firebasestorage.googleapis.com/v0/b/example-project.appspot.com/o/BettaFish%2Fdoubletail.jpg?alt=media&token=00000000-0000-0000-0000-000000000000"));
        bettalist.add(new SpeciesItem("Dumbo Ears", "Those cute Bettas have way bigger side fins than average.\n" +
                "It is the only Betta fish species to get it's name from it's side fins.\n" +
                "\n" +
                "Actually, Dumbo Ears don't depend on a species, you could have a Crowntail as well as a Halfmoon etc. with Dumbo Ears.", "https://firebasestorage.googleapis.com/v0/b/example-project.appspot.com/o/BettaFish%2Fdumbo.png?alt=media&token=00000000-0000-0000-0000-000000000000"));
        bettalist.add(new SpeciesItem("Gladiator", "This species was found in the Maliau basin, Malaysia in an acidic water ranging 4.2-4.8.\n" +
                "\n" +
                "As the name implies, reports say this Betta species is very aggressive and a pair shouldn't be housed in less than 55gal, 10 times more than normal.\n" +
                "A pair should be given a lot of hiding spaces such as caverns and ornamnets.\n" +
                "\n" +
                "The mail presents a very fascinating blue shine on the gills.", "https://firebasestorage.googleapis.com/v0/b/example-project.appspot.com/o/BettaFish%2Fgladiator.png?alt=media&token=00000000-0000-0000-0000-000000000000"));

        // The degree values in this text are literal; unlike the Akarensis and Albimarginata
        // entries, nothing here switches with the temperature scale.
        bettalist.add(new SpeciesItem("Halfmoon", "The Halfmoon is one of the most known species of Betta Splendens.\n" +
                "It's recognizable by the beautiful, colorful tail that spreads out to 180°. 10° less and you're talking about a Super Delta, while having 10° more it's an Over-Halfmoon\n" +
                "\n" +
                "Same as for the Crowntail, you should keep it alone or with very calm tankmates to avoid his tail to get bitten.", "https://firebasestorage.googleapis.com/v0/b/example-project.appspot.com/o/BettaFish%2Fhalfmoon.jpg?alt=media&token=00000000-0000-0000-0000-000000000000"));
        bettalist.add(new SpeciesItem("Hendra", "One of the most beautiful Wild-Bettas (as found in the wild).\n" +
                "\n" +
                "They are best kept in a 2.5 gallon tank with a lid, light filtration and a pH of 4.0 – 6.5.\n" +
                "\n" +
                "The Betta Hendra isn't recommended for a community tank, as other fish could intimidate and outcompete it.\n" +
                "The BEtta HEndra is part of the Coccina Complex, meaning it is a bubblenester and that the pair doesn't need to be separated upon spawning.\n" +
                "\n" +
                "To sex a hendra is pretty easy, as only the mail has the remarkable iridiscence.", "https://firebasestorage.googleapis.com/v0/b/example-project.appspot.com/o/BettaFish%2Fhendra.jpg?alt=media&token=00000000-0000-0000-0000-000000000000"));
        bettalist.add(new SpeciesItem("Half-Sun", "The Half Sun tail is similar to the Combtail but one of the rarest and hardest tail types to breed.\n" +
                "Crossbred between a Crowntail and a Halfmoon.\n" +
                "The result is a huge tail that gets a 180°+ spread tail from the Halfmoon with a slight crowning thanks to the Crowntail's genes.\n" +
                "It isn't a very known species.", "https://firebasestorage.googleapis.com/v0/b/example-project.appspot.com/o/BettaFish%2Fhalf%20sun.png?alt=media&token=00000000-0000-0000-0000-000000000000"));
        bettalist.add(new SpeciesItem("Imbellis", "Naturally found in the wetlands in the area surrounding Kuala Lumpur, Malaysia.\n" +
                " It inhabits still and sluggish waters, including rice paddies, swamps, roadside ditches, streams and ponds.\n" +
                "Seen its living environments, strong water movement should be avoided, with an air-powered sponge filter set to turn over gently adequate. Keep the aquarium well-covered and do not fill it to the top since like all Betta it requires occasional access to the layer of humid air that will form above the water surface, and is an excellent jumper.\n" +
                "\n" +
                "Notable of this species is the opercle with iridescent blue scales", "https://firebasestorage.googleapis.com/v0/b/example-project.appspot.com/o/BettaFish%2Fimbellis.jpg?alt=media&token=00000000-0000-0000-0000-000000000000"));
        // Entries are added in a hand-kept order rather than sorted, so a new species goes
        // wherever it is inserted in this sequence.
        bettalist.add(new SpeciesItem("Over-Halfmoon", "A sub-species of Halfmoon tail, that has the same exact characteristics, but an Over-Halfmoon Tail can spread at least 10° more than the regular Halfmoon tail.", "https://firebasestorage.googleapis.com/v0/b/example-project.appspot.com/o/BettaFish%2Foverhalfmoon.png?alt=media&token=00000000-0000-0000-0000-000000000000"));
        bettalist.add(new SpeciesItem("Plakat", "Recognizable by it's very short tail, which causes them to be often mistaken for female Bettas of other species to the untrained eye.\n" +
                "Just one specimen can have many colors\n" +
                "A Plakat can come in two different forms:\n" +
                "Traditional and Halfmoon.\n" +
                "Traditional Plakats have two rays, while HMPK's... well you guessed it.. have a sort of Halfmoon tail", "https://firebasestorage.googleapis.com/v0/b/example-project.appspot.com/o/BettaFish%2Fplakat.jpg?alt=media&token=00000000-0000-0000-0000-000000000000"));
        bettalist.add(new SpeciesItem("Rosetail", "This species is Man-made.\n" +
                "\n" +
                "Achieved through thought-out and careful breeding.\n" +
                "Looks similar to the Halfmoon but has a bigger tail with more smooth edges.\n" +
                "It is a genetic mutation so be careful. He could be prone to diseases and die prematurely", "https://firebasestorage.googleapis.com/v0/b/example-project.appspot.com/o/BettaFish%2Frosetail.jpg?alt=media&token=00000000-0000-0000-0000-000000000000"));
        bettalist.add(new SpeciesItem("Smaragdina", "Famous for it's astonishing blue/green shimmering.\n" +
                "Smaragdinas are very tolerant about water chemistry and thrive in almost any type of water as long as it is clean and well filtered.\n" +
                "They're not so easy to find in shops ", "https://firebasestorage.googleapis.com/v0/b/example-project.appspot.com/o/BettaFish%2Fsmaragdina.jpg?alt=media&token=00000000-0000-0000-0000-000000000000"));

        bettalist.add(new SpeciesItem("Spadetail", "A very common species. Spade tail Bettas are actually pretty easy to identify.\n First of all, their tails are always in the shape of a spade, which is not to be confused with a Veiltail. It has a tail that starts very wide and narrows down to a point ", "https://firebasestorage.googleapis.com/v0/b/example-project.appspot.com/o/BettaFish%2Fspadetail.png?alt=media&token=00000000-0000-0000-0000-000000000000"));
        bettalist.add(new SpeciesItem("Super-Delta", "It's tail flares well more than a Delta tail, but not the 180° mark. Something 160-170°-ish.", "https://firebasestorage.googleapis.com/v0/b/example-project.appspot.com/o/BettaFish%2Fsuper-delta.png?alt=media&token=00000000-0000-0000-0000-000000000000"));
        // Last of twenty-one entries; with three columns they fill exactly seven full rows.
        bettalist.add(new SpeciesItem("Veiltail", "This species is amongst the most popular betta fish.\n" +
                "It is recognizable by a very smooth, downwards flowing tail.", "https://firebasestorage.googleapis.com/v0/b/example-project.appspot.com/o/BettaFish%2Fveiltail.png?alt=media&token=00000000-0000-0000-0000-000000000000"));
        // findViewById returns null if fragment_species lacks the recyclerView id, and the next
        // calls would then throw a NullPointerException.
        RecyclerView fishlist = this.getView().findViewById(R.id.recyclerView);
        // The adapter gets the list object itself, so it works on whatever bettalist contains.
        SpeciesAdapter adapter = new SpeciesAdapter(this.getContext(), bettalist);
        // A span count of 3 places items left to right, three per row; 21 items give 7 rows, while
        // 22 would leave a single item in an eighth row.
        fishlist.setLayoutManager(new GridLayoutManager(this.getContext(), 3));
        fishlist.setAdapter(adapter);
        // Initialises the Mobile Ads SDK with the app identifier before the first request below;
        // this call is repeated each time the view is created.
        MobileAds.initialize(this.getContext(), "ca-app-pub-0000000000000000~0000000000");
        // Looked up after the list setup, so the grid is configured even if this lookup fails.
        mAdView = this.getView().findViewById(R.id.SpeciesAd);
        // A default request with no targeting options set on the builder.
        AdRequest adRequest = new AdRequest.Builder().build();
        // loadAd returns immediately; the ad is fetched and shown later, and the fragment
        // registers no listener for success or failure.
        mAdView.loadAd(adRequest);
    }
    // The "Scale" preference selects Celsius when true, Fahrenheit otherwise
    private String albaFC() {
        // getBoolean falls back to false, so a missing "Scale" preference yields the Fahrenheit
        // text; the two ranges describe the same temperatures, since 23°C × 9/5 + 32 = 73.4°F and
        // 28°C gives 82.4°F.
        if (sharedPreferences.getBoolean("Scale", false)) {
            return "23 – 28°C";
        } else return "73.4° and 82.4° F";
    }
    /**
     * Built like albaFC but with the Akarensis range: true yields "21° - 27°C", while false or
     * unset yields "69.8° and 80.6° F" (21°C × 9/5 + 32 = 69.8°F, 27°C gives 80.6°F).
     */
    private String akarensisFC() {
        if (sharedPreferences.getBoolean("Scale", false)) {
            return "21° - 27°C";
        } else return "69.8° and 80.6° F";
    }

    /**
     * Callback contract for hosts that want Uri events; onButtonPressed is the only caller shown,
     * and it invokes the callback only when mListener is non-null.
     */
    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }
}
