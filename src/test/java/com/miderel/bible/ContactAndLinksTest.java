/*
 * Robolectric tests of the contact screen and the drawer's links. Each test starts the app through
 * Screens, clicks views or drawer items, and then checks the last dialog shown, the next intent
 * the activity started, or stored preferences. The store and installed-app cases share the
 * index-matched APPS and ITEMS arrays, so drawer item i must lead to package i.
 */
package com.miderel.bible;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.drawerlayout.widget.DrawerLayout;

import app.bible.reader.ContactFragment;
import app.bible.reader.HomeFragment;
import app.prefs.PrefHelper;

import com.ferfalk.simplesearchview.SimpleSearchView;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPackageManager;

public class ContactAndLinksTest extends Screens {

    /**
     * Prefix of every store-page URI checked here; the package name is appended to it.
     */
    static final String STORE = "market://details?id=";
    static final String[] APPS = {"com.miderel.joyfulsound", "com.miderel.missalfornigeria", "com.miderel.catholicprayers"};
    /**
     * Drawer items in the same order as APPS.
     */
    static final int[] ITEMS = {R.id.joyfulsound, R.id.missal, R.id.prayers};

    /**
     * The dialog Robolectric recorded last, cast because the rate and get-it prompts checked here
     * are AlertDialogs.
     */
    AlertDialog dialog() {
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    /**
     * Opens the contact screen from the drawer after a later start, and fails at once if another
     * screen shows.
     */
    void contact() {
        start();
        drawer(R.id.contact);
        assertTrue(screen() instanceof ContactFragment);
    }

    @Test
    public void rateDialogNoClosesItAndYesOpensTheStorePage() {
        contact();
        click(find(R.id.fab));
        assertTrue(dialog().isShowing());
        // No closes the dialog, starts no activity and leaves isRated false. Yes then opens the
        // app's own store page and stores isRated as true.
        click(dialog().getButton(DialogInterface.BUTTON_NEGATIVE));
        assertFalse(dialog().isShowing());
        assertNull(started());
        assertFalse(PrefHelper.instance.getBooleanPref(app(), "isRated", false));

        click(find(R.id.fab));
        click(dialog().getButton(DialogInterface.BUTTON_POSITIVE));
        assertEquals(STORE + "com.miderel.bible", started().getDataString());
        assertTrue(PrefHelper.instance.getBooleanPref(app(), "isRated", false));
    }

    @Test
    public void contactShareSendsTheShareMessage() {
        contact();
        click(find(R.id.share));
        assertTrue(sharedText().startsWith(app().getString(R.string.share_message)));
    }

    @Test
    public void contactRateOpensTheStorePage() {
        contact();
        click(find(R.id.rate));
        assertEquals(STORE + "com.miderel.bible", started().getDataString());
    }

    @Test
    public void contactEmailOpensAChooserForTheFeedbackAddress() {
        contact();
        click(find(R.id.email));
        // The started intent is a chooser wrapping the email intent, so the email is read from
        // EXTRA_INTENT.
        Intent email = started().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("message/rfc822", email.getType());
        assertArrayEquals(new String[]{"feedback@bible-app.example"}, email.getStringArrayExtra(Intent.EXTRA_EMAIL));
    }

    @Test
    public void versionLineIsPlainOrAnUpdateLinkWhenOutdated() {
        contact();
        TextView version = find(R.id.currentVersion);
        assertEquals("Current Version: 2.2", version.getText().toString());
        assertFalse(version.hasOnClickListeners());

        // Storing a newer LatestVersion (9 against 2.2) and reopening the screen makes the line
        // read outdated and turns it into a link to the store page.
        PrefHelper.instance.putIntPref(app(), "LatestVersion", 9);
        drawer(R.id.contact);
        version = find(R.id.currentVersion);
        assertTrue(version.getText().toString().startsWith("Current Version: 2.2 (outdated)"));
        click(version);
        assertEquals(STORE + "com.miderel.bible", started().getDataString());
    }

    @Test
    public void otherAppsNotInstalledOfferTheirStorePage() {
        start();
        for (int i = 0; i < ITEMS.length; i++) {
            drawer(ITEMS[i]);
            // With none of the packages installed, each item shows a dialog whose Yes button opens
            // the store page of package i.
            assertEquals("Yes, Get It", dialog().getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
            click(dialog().getButton(DialogInterface.BUTTON_POSITIVE));
            assertEquals(STORE + APPS[i], started().getDataString());
        }
    }

    @Test
    public void otherAppsInstalledAreStarted() throws Exception {
        // Registers a launcher activity for each package in the shadow package manager, so the app
        // finds a launch intent for it.
        ShadowPackageManager packages = shadowOf(app().getPackageManager());
        for (String app : APPS) {
            ComponentName main = new ComponentName(app, app + ".Main");
            packages.addActivityIfNotPresent(main);
            IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
            filter.addCategory(Intent.CATEGORY_LAUNCHER);
            packages.addIntentFilterForActivity(main, filter);
        }
        start();
        for (int i = 0; i < ITEMS.length; i++) {
            drawer(ITEMS[i]);
            assertEquals(APPS[i], started().getComponent().getPackageName());
        }
        // No dialog was shown during the whole test, since each installed app is started directly.
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void drawerShareSendsTheShareMessageWithThePackage() {
        start();
        drawer(R.id.nav_share);
        // The drawer's share appends the app's package name to the share message.
        assertEquals(app().getString(R.string.share_message) + "com.miderel.bible", sharedText());
    }

    @Test
    public void drawerHomeShowsHome() {
        contact();
        drawer(R.id.home);
        assertTrue(screen() instanceof HomeFragment);
    }

    @Test
    public void backClosesTheSearchBarThenTheDrawerThenGoesHome() {
        contact();
        SimpleSearchView bar = activity.findViewById(R.id.searchView);
        activity.toolbar.getMenu().performIdentifierAction(R.id.action_search, 0);
        // The first back press with the search bar open only hides the bar; the contact screen
        // stays.
        activity.onBackPressed();
        idle();
        assertEquals(View.GONE, bar.getVisibility());
        assertTrue(screen() instanceof ContactFragment);

        DrawerLayout drawer = activity.findViewById(R.id.drawer_layout);
        drawer.openDrawer(Gravity.START, false);
        idle();
        // The second back press closes the drawer, still without leaving the contact screen.
        activity.onBackPressed();
        idle();
        drawer.computeScroll(); // the next frame settles the drawer's slide
        idle();
        assertFalse(drawer.isDrawerOpen(Gravity.START));
        assertTrue(screen() instanceof ContactFragment);

        // The third back press, with nothing left open, goes home and sets backPressedOnce.
        activity.onBackPressed();
        idle();
        assertTrue(screen() instanceof HomeFragment);
        assertTrue(activity.backPressedOnce);
        // After two more seconds on the looper, the flag has been cleared again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertFalse(activity.backPressedOnce);
    }
}
