/*
 * Drives the help screen through its greeting, its community button, its mail button and its
 * about-me button. The greeting is built from the signed-in user's name. The community button
 * starts a browser view and swaps itself for a loading indicator. The mail button wraps a send
 * intent in a chooser, or shows a toast when nothing can take it. The about-me button replaces the
 * fragment and sets its own title.
 */
package com.norvatix.bettarium;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.norvatix.bettarium.Fragments.AboutMeFragment;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

public class HelpTest extends AppCase {

    @Test
    public void greetsTheSignedInUserAndOpensTheCommunityPage() {
        open(R.id.help);
        // The expected name is read from the user.name property because
        // FirebaseAuth.getCurrentUser builds its user's display name from that same property.
        assertEquals(System.getProperty("user.name") + ", if you think your fish needs help, you can ask people over here:",
                ((TextView) activity.findViewById(R.id.textHelp)).getText().toString());

        View community = activity.findViewById(R.id.reddit);
        community.performClick();
        Intent browser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals("https://www.reddit.com/r/bettafish/", browser.getDataString());
        // One click both starts the view intent and hides the button behind the loading view, so
        // both are checked after the intent has been taken.
        assertEquals(View.INVISIBLE, community.getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.loading).getVisibility());
    }

    @Test
    public void mailGoesThroughAChooserOrShowsAToastWithoutMailApps() {
        open(R.id.help);
        activity.findViewById(R.id.send).performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, mail.getAction());
        assertArrayEquals(new String[]{"support@mail.example"}, mail.getStringArrayExtra(Intent.EXTRA_EMAIL));
        assertEquals("BETTARIUM Q/S", mail.getStringExtra(Intent.EXTRA_SUBJECT));

        // With checkActivities on, Robolectric makes startActivity fail when no installed activity
        // can handle the intent, so the same click now takes the path that shows the toast instead
        // of the chooser.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        activity.findViewById(R.id.send).performClick();
        assertEquals("There are no Email clients installed.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aboutMeReplacesTheHelpScreen() {
        open(R.id.help);
        activity.findViewById(R.id.about_meButton).performClick();
        // The replacement committed by the click does not take effect at once, so idle() runs
        // before shown() is checked.
        idle();
        assertTrue(shown() instanceof AboutMeFragment);
        assertEquals("About Me", title());
    }
}
