/*
 * Robolectric tests of the main screen after consent. Each test gets MainActivity from
 * Launcher.launchWithConsent, then drives the drawer, its header buttons and the navigation host,
 * and checks the destination, the shown fragment, the title and the intents that were started.
 * Other tests check the banner slot, the remote-config fetch, and that the favourites file is
 * written with defaults and kept on a later launch.
 */
package com.peldato.wednesday;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;

import com.cleversolutions.ads.android.CASBannerView;
import com.google.android.material.navigation.NavigationView;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.peldato.wednesday.adapters.FileAdapter;
import com.peldato.wednesday.ui.favorite.FavoriteFragment;
import com.peldato.wednesday.ui.wallpaper.WallpaperFragment;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private MainActivity main;
    private DrawerLayout drawer;

    @Before
    public void launch() {
        // The cast holds because saved consent makes the loader go straight on to MainActivity.
        main = (MainActivity) new Launcher().launchWithConsent();
        drawer = main.findViewById(R.id.drawer_layout);
    }

    private View header(int id) {
        // Looks the id up in the NavigationView's first header view, where the drawer's buttons
        // are.
        return ((NavigationView) main.findViewById(R.id.nav_view)).getHeaderView(0).findViewById(id);
    }

    /** Taps view, then runs a second of frames; Robolectric draws none, so the drawer's slide is
     * moved on as a frame's draw would. */
    private void tap(View view) {
        view.performClick();
        // 60 frames of 16 ms make about one second. computeScroll moves the drawer's settle
        // animation on at each frame, so after the loop the drawer has come to rest open or
        // closed.
        for (int frame = 0; frame < 60; frame++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            drawer.computeScroll();
        }
    }

    private int destination() {
        // Reads the current destination of the NavController that runs the
        // nav_host_fragment_content_main container.
        NavController navController = Navigation.findNavController(main, R.id.nav_host_fragment_content_main);
        return navController.getCurrentDestination().getId();
    }

    private Fragment shownFragment() {
        // The nav host keeps the shown screen as its child fragment; index 0 assumes only one
        // child is there.
        return main.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment_content_main)
                .getChildFragmentManager().getFragments().get(0);
    }

    private String title() {
        return ((TextView) main.findViewById(R.id.title)).getText().toString();
    }

    private static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void opensOnWallpapersAndMenuButtonOpensDrawer() {
        assertEquals(R.id.nav_wallpaper, destination());
        assertTrue(shownFragment() instanceof WallpaperFragment);

        tap(main.findViewById(R.id.btnMenuOpen));

        assertTrue(drawer.isDrawerOpen(GravityCompat.START));
    }

    @Test
    public void drawerNavigatesSetsTitleAndCloses() {
        tap(main.findViewById(R.id.btnMenuOpen));
        // The drawer is opened first, so the header tap must navigate, set the title and close the
        // drawer.
        tap(header(R.id.btn_favorites));

        assertEquals(R.id.nav_favorites, destination());
        assertTrue(shownFragment() instanceof FavoriteFragment);
        assertEquals("Favourites", title());
        assertFalse(drawer.isDrawerOpen(GravityCompat.START));

        // Navigating back to wallpapers must also restore the app title.
        tap(main.findViewById(R.id.btnMenuOpen));
        tap(header(R.id.btn_wall));

        assertEquals(R.id.nav_wallpaper, destination());
        assertEquals("Wednesday", title());
        assertFalse(drawer.isDrawerOpen(GravityCompat.START));

        // Privacy is tapped with the drawer closed; performClick still runs the button's listener.
        tap(header(R.id.btn_privacy));
        Intent privacy = nextStarted();
        assertEquals(Intent.ACTION_VIEW, privacy.getAction());
        assertEquals(main.getString(R.string.privacy_policy_link), privacy.getDataString());
    }

    @Test
    public void rateUsOpensTheAppsStorePage() {
        tap(header(R.id.btn_rateus));

        Intent store = nextStarted();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        // The store URI carries the app's package name as its id.
        assertEquals("market://details?id=com.peldato.wednesday", store.getDataString());
    }

    @Test
    public void bannerIsAddedWhenAdsManagerExists() {
        ViewGroup adView = main.findViewById(R.id.adView);

        // The ad slot must hold exactly one child, the CAS banner.
        assertEquals(1, adView.getChildCount());
        assertTrue(adView.getChildAt(0) instanceof CASBannerView);
    }

    @Test
    public void remoteConfigTakesSettingsAndGoesOnWhenFetchFails() {
        FirebaseRemoteConfig config = FirebaseRemoteConfig.getInstance();

        // waitFor runs the looper and the background work until the fetch has ended, whether it
        // succeeded or failed.
        Launcher.waitFor(() -> config.getInfo().getLastFetchStatus() != FirebaseRemoteConfig.LAST_FETCH_STATUS_NO_FETCH_YET);

        // 3600 seconds, or one hour, is the minimum fetch interval the app gives the remote
        // config.
        assertEquals(3600, config.getInfo().getConfigSettings().getMinimumFetchIntervalInSeconds());
        // Under Robolectric the fetch fails, and the activity must keep running anyway.
        assertEquals(FirebaseRemoteConfig.LAST_FETCH_STATUS_FAILURE, config.getInfo().getLastFetchStatus());
        assertFalse(main.isFinishing());
    }

    @Test
    public void startWritesDefaultFavouritesOnceAndKeepsSavedOnes() throws Exception {
        // The launch in the setup method has already written the file, with version 1.0 and an
        // empty list.
        FileAdapter files = new FileAdapter(main);
        JSONObject written = new JSONObject(files.getFavouritesWallpapers());
        assertEquals("1.0", written.getString("version"));
        assertEquals(0, written.getJSONArray("favourites_wallpapers").length());

        // A saved list holding wed_3.jpg must survive another launch, because defaults are written
        // only when there is no file yet.
        files.saveFavouritesWallpapers("{\"version\": \"1.0\", \"favourites_wallpapers\": [\"wed_3.jpg\"]}");
        new Launcher().launch();

        assertTrue(files.getFavouritesWallpapers().contains("wed_3.jpg"));
    }
}
