/*
 * Hosts the main screen: a toolbar with search, a navigation drawer and a container that
 * FragmentNavigator fills with home, bookmark, search, readings or contact fragments. onCreate
 * prepares the database and opens ChapterDao and VerseDao into static fields that other screens,
 * such as ContentActivity's fragment, read. On the very first start it shows a setup dialog handed
 * to a delayed task instead of the home screen. Menu, search and drawer callbacks store values
 * through PrefHelper and then swap the container's fragment. Back presses go first to the search
 * view, then the drawer, then a two-press exit.
 */
package com.miderel.bible;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Point;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;

import app.bible.reader.ChapterDao;
import app.bible.reader.ContactFragment;
import app.bible.reader.DatabaseHelper;
import app.bible.reader.DismissAndShowTask;
import app.bible.reader.BookmarkFragment;
import app.bible.reader.HomeFragment;
import app.bible.reader.OpenStoreCopyListener;
import app.bible.reader.OpenStoreListener;
import app.bible.reader.ReadingsFragment;
import app.bible.reader.ReloadTask;
import app.bible.reader.SearchFragment;
import app.bible.reader.ShowDialogClickListener;
import app.bible.reader.VerseDao;
import app.prefs.FragmentNavigator;
import app.prefs.PrefHelper;

import b.r.S;

import com.crashlytics.android.Crashlytics;
import com.ferfalk.simplesearchview.SimpleSearchView;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.navigation.NavigationView;

import io.fabric.sdk.android.Fabric;

import java.io.IOException;

public class MainActivity extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener, SimpleSearchView.OnQueryTextListener {

    /**
     * Static so fragments can close the search. It is assigned in onCreate and is null before
     * then.
     */
    public static SimpleSearchView searchView;
    public String searchQuery = "";
    public Toolbar toolbar;
    /**
     * Set by the first back press; a second press while it is still true exits the app.
     */
    public boolean backPressedOnce;
    public static ChapterDao database;
    /**
     * Static DAO queried by ContentActivity.ContentFragment. It is replaced with a new VerseDao on
     * every onCreate.
     */
    public static VerseDao preferenceStore;
    public static FloatingActionButton fab;

    public AdView adView;
    /**
     * Built with this activity and posted 2000 ms after a back press that did not exit.
     */
    public final Runnable resetBackPressRunnable = new ReloadTask(this);
    public Handler handler = new Handler();
    /**
     * Writes "0" to the Book, Chapter and Verse keys. onCreate calls it on every creation, after
     * the start-up branch has run.
     */
    public static void resetReadingPosition(Context context) {
        PrefHelper.instance.putStringPref(context, "Book","0");
        PrefHelper.instance.putStringPref(context, "Chapter","0");
        PrefHelper.instance.putStringPref(context, "Verse","0");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Window window = getWindow();
        // Drawing system bar backgrounds and clearing the translucent status flag are both needed
        // for the status bar colour set below to show.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        // setStatusBarColor exists only from API 21, hence the version guard.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            int color = ContextCompat.getColor(this, R.color.colorPrimary);
            window.setStatusBarColor(color);
        }
        Fabric.with(this, new Crashlytics());

        setContentView(R.layout.activity_main);

        DatabaseHelper myDbHelper = new DatabaseHelper(getApplicationContext());

        // A failed database check is only printed, and setup still goes on to create the DAOs
        // below.
        try {
            myDbHelper.checkDatabase();
        } catch (IOException ioe) {
            ioe.printStackTrace();
        }
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        fab = findViewById(R.id.fab);
        fab.setOnClickListener(new ShowDialogClickListener(this));

        searchView = findViewById(R.id.searchView);
        searchView.setOnQueryTextListener(this);

        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawer.addDrawerListener(toggle);
        // Sync the drawer indicator with the current drawer state.
        toggle.syncState();

        NavigationView navigationView = findViewById(R.id.nav_view);
        navigationView.setNavigationItemSelectedListener(this);
        navigationView.setItemIconTintList(null);


        database = new ChapterDao(getApplicationContext());
        preferenceStore = new VerseDao(getApplicationContext());

        // FIRSTSTART defaults to true, so a fresh install takes this branch. The flag is cleared
        // at once, before the delayed task runs, so the branch does not repeat even if the app is
        // closed during the wait.
        if (PrefHelper.instance.getBooleanPref(getApplicationContext(), "FIRSTSTART", true)) {
            Handler handler = new Handler();
            ProgressDialog pDialog = new ProgressDialog(MainActivity.this);
            pDialog.setMessage("A one time Bible setup.\nThis might take a minute.\nDo not touch the screen.\nPlease wait...");

            pDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            // The dialog cannot be dismissed by a tap outside it, and the screen is kept on while
            // it is shown.
            pDialog.setCanceledOnTouchOutside(false);
            pDialog.show();
            getWindow().addFlags(android.view.WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            PrefHelper.instance.putBooleanPref(getApplicationContext(), "FIRSTSTART", false);


            // After 5000 ms DismissAndShowTask receives this activity and the dialog. The home
            // fragment is not shown directly on this path.
            handler.postDelayed(new DismissAndShowTask(MainActivity.this, pDialog), 5000);



        } else {
            // On later starts the search string and topic are cleared, the topic position is set
            // to 1, and both NewCheck and OldCheck are set to true before the home screen appears.
            PrefHelper.instance.putStringPref(getApplicationContext(), "SearchString","");
            PrefHelper.instance.putStringPref(getApplicationContext(), "BibleTopic", "");
            PrefHelper.instance.putIntPref(getApplicationContext(), "BibleTopicPosition",1);
            PrefHelper.instance.putBooleanPref(getApplicationContext(), "NewCheck", true);
            PrefHelper.instance.putBooleanPref(getApplicationContext(), "OldCheck", true);
            showHomeFragment();
        }

        //API Intent
        String linkClicked = getIntent().getStringExtra("ApiClicked");
        // The "ApiClicked" extra, when present with any value, opens this app's own store listing.
        if (linkClicked != null) {
            //GO to playstore
            String appPackageName = getPackageName();
            // The market URI is tried first. If no activity handles it, the web page for the same
            // package opens instead.
            try {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));

            } catch (android.content.ActivityNotFoundException anfe) {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName)));
            }
        }



resetReadingPosition(getApplicationContext());

        //AdMob implementation

        try {
            // Any exception while initialising ads or loading the banner is logged under "ADS" and
            // otherwise ignored, so the activity still opens.
            String appId = getString(R.string.admob_id);
            MobileAds.initialize(this, appId);
            adView = findViewById(R.id.adView);


            AdRequest.Builder adRequestBuilder = new AdRequest.Builder();
            AdRequest adRequest = adRequestBuilder.build();

            adView.loadAd(adRequest);
        } catch (Exception e) {
            Log.d("ADS", "onCreate: Error loading Ads: "+e.toString());
        }


    }
    //End of onCreate


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.main, menu);

        MenuItem item = menu.findItem(R.id.action_search);
        // The search view is bound to the menu's search item and to the toolbar it overlays.
        searchView.setMenuItem(item);
        searchView.setToolbarLayout(toolbar);
        Point animationCenter = searchView.getRevealAnimationCenter();
        // The value S.a returns for 40 is subtracted from the x of the reveal animation centre.
        animationCenter.x -= S.a(40, this);
        searchView.e();
        searchView.a();
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == R.id.zoomIn) {
            // The zoomIn item lowers the size by 2, down to 10 so the text stays readable, and
            // zoomOut raises it by 2.
            PrefHelper.instance.putIntPref(getApplicationContext(), "TextSize", Math.max(10, PrefHelper.instance.getIntPref(getApplicationContext(), "TextSize", 18) - 2));
            // Replacing the container with a fresh ReadingsFragment lets the new size take effect.
            // For example, 18 becomes 16, and 11 becomes 10 because of the lower bound.
            FragmentNavigator.navigateTo(R.id.landingScreenContainer, new ReadingsFragment(), this, null, FragmentNavigator.Transition.FADE_IN);

            return true;
        }else if (id == R.id.zoomOut) {
            // There is no upper bound here: 18 becomes 20, 20 becomes 22, and so on.
            PrefHelper.instance.putIntPref(getApplicationContext(), "TextSize", PrefHelper.instance.getIntPref(getApplicationContext(), "TextSize", 18) + 2);
            FragmentNavigator.navigateTo(R.id.landingScreenContainer, new ReadingsFragment(), this, null, FragmentNavigator.Transition.FADE_IN);
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onQueryTextCleared() {
        // Returning false reports the clear event as not handled here.
        return false;
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        searchQuery = query;
        // The query is stored under "SearchString" before the SearchFragment is shown. Navigation
        // errors are swallowed, and false is returned either way.
        PrefHelper.instance.putStringPref(getApplicationContext(), "SearchString",searchQuery);

        try {
        FragmentNavigator.navigateTo(R.id.landingScreenContainer, new SearchFragment(), this, null, FragmentNavigator.Transition.SLIDE_UP);
        }catch (Exception e){}
        return false;
    }



    @Override
    public boolean onQueryTextChange(String newText) {
        // Text changes are not acted on; results appear only on submit.
        return false;
    }


    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        // Handle navigation view item clicks here.
        int id = item.getItemId();
        Fragment homeFragment = null;
        // Each item either replaces the container or starts something else. Apart from share,
        // every path, including unmatched ids, closes the drawer and returns true.
        switch (id){
            case R.id.home:
                homeFragment = new HomeFragment();
                FragmentNavigator.navigateTo(R.id.landingScreenContainer, homeFragment, this, null, FragmentNavigator.Transition.FADE_IN);
                break;
            // The b1 to b3 items map to sections 1 to 3 of showBibleSection.
            case R.id.b1:
                showBibleSection(1);
                break;
            case R.id.b2:
                showBibleSection(2);
                break;
            case R.id.b3:
                showBibleSection(3);
                break;
            case R.id.contact:
                homeFragment = new ContactFragment();
                FragmentNavigator.navigateTo(R.id.landingScreenContainer, homeFragment, this, null, FragmentNavigator.Transition.FADE_IN);
                break;

            case R.id.joyfulsound:
                // Each companion-app item launches the installed app by package name.
                // getLaunchIntentForPackage returns null when the app is absent, and a dialog then
                // offers the store through the listener on its positive button.
                Intent joyfulSoundIntent = getPackageManager().getLaunchIntentForPackage("com.miderel.joyfulsound");
                if (joyfulSoundIntent != null) {
                    startActivity(joyfulSoundIntent);
                } else {
                    AlertDialog.Builder builder = new AlertDialog.Builder(MainActivity.this);
                    builder.setTitle("Joyful Sound");
                    builder.setMessage("The Joyful Sound even contains more bibles (553 bibles of the JoyfulSound bible Book), the bibles can be accessed anytime without internet connection. Would you like to get it on Playstore");
                    OpenStoreCopyListener listener = new OpenStoreCopyListener(MainActivity.this,"com.miderel.joyfulsound");
                    builder.setPositiveButton("Yes, Get It", listener);
                    builder.create().show();
                }

                break;

            case R.id.missal:
                Intent missalIntent = getPackageManager().getLaunchIntentForPackage("com.miderel.missalfornigeria");
                if (missalIntent != null) {
                    startActivity( missalIntent);
                } else {
                    AlertDialog.Builder builder = new AlertDialog.Builder(MainActivity.this);
                    builder.setTitle("Catholic Missal");
                    builder.setMessage("The Catholic Missal contains the 365days readings of the catholic church, the readings can be accessed anytime with internet connection. Would you like to get it on Playstore");
                    OpenStoreListener listener = new OpenStoreListener(MainActivity.this, "com.miderel.missalfornigeria");
                    builder.setPositiveButton("Yes, Get It", listener);
                    builder.create().show();
                }
                break;
            case R.id.prayers:
                Intent prayersIntent = getPackageManager().getLaunchIntentForPackage("com.miderel.catholicprayers");
                if (prayersIntent != null) {
                    startActivity(prayersIntent);
                } else {
                    AlertDialog.Builder builder = new AlertDialog.Builder(MainActivity.this);
                    builder.setTitle("Catholic Prayers");
                    builder.setMessage("The Catholic Prayer App contains about 3156 catholic prayers, the prayers can be accessed anytime without internet connection. Would you like to get it on Playstore");
                    OpenStoreListener listener = new OpenStoreListener(MainActivity.this,"com.miderel.catholicprayers");
                    builder.setPositiveButton("Yes, Get It", listener);
                    builder.create().show();
                }
                break;
            // Sharing returns early, before the drawer-closing code below runs.
            case R.id.nav_share:
                Intent shareIntent = new Intent(android.content.Intent.ACTION_SEND);
                shareIntent.setType("text/plain");
                // Add data to the intent, the receiving app will decide
                // what to do with it.
                String shareMessage = getString(R.string.share_message) + getPackageName();
                // The shared text is the share_message string followed directly by this app's
                // package name.
                shareIntent.putExtra(Intent.EXTRA_SUBJECT, "Catholic Bible App");
                shareIntent.putExtra(Intent.EXTRA_TEXT, shareMessage);
                startActivity(Intent.createChooser(shareIntent, "Sharing Option"));
                return true;
        }
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        drawer.closeDrawer(Gravity.START);

        return true;
    }

    /**
     * Passes the section number as a string under "searchString" to a new BookmarkFragment, so 2
     * becomes "2".
     */
    public final void showBibleSection(int section) {
        Bundle bundle = new Bundle();
        bundle.putString("searchString", String.valueOf(section));
        Fragment fragment = new BookmarkFragment();
        fragment.setArguments(bundle);
        FragmentNavigator.navigateTo(R.id.landingScreenContainer, fragment, this, null, FragmentNavigator.Transition.FADE_IN);
    }

    /**
     * Any exception from the fragment transaction is swallowed, so callers such as onBackPressed
     * do not fail here.
     */
    public final void showHomeFragment() {
        try {

        FragmentNavigator.navigateTo(R.id.landingScreenContainer, new HomeFragment(), this, null, FragmentNavigator.Transition.FADE_IN);
        }catch (Exception e){}
    }

    // On Clicking Back Button Second Time Exits The Application
    @Override
    public void onBackPressed() {
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        // An open search consumes the press first, and an open drawer is closed next. Only
        // otherwise does the exit logic run.
        if(searchView.onBackPressed()){
            return;
        }
        if (drawer.isDrawerOpen(Gravity.START)) {
            drawer.closeDrawer(Gravity.START);
        } else {
            if (backPressedOnce) {
                // finish is followed by System.exit(0), which ends the whole process rather than
                // just this activity.
                finish();
                System.exit(0);
            }
            backPressedOnce = true;
            // The first press sets the flag, schedules resetBackPressRunnable 2000 ms later and
            // returns to the home screen.
            handler.postDelayed(resetBackPressRunnable, 2000);
            showHomeFragment();
        }
    }



}
