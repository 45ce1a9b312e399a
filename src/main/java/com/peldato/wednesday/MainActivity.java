/*
 * Builds the main screen: it sets up remote configuration, adds an ad banner when mediation is
 * available, and wires a side drawer to a navigation host. The buttons in the drawer header do
 * their own navigation. Each one changes the destination, sets the toolbar title text and closes
 * the drawer. Other header buttons open external pages through view intents. All wiring happens
 * once, in onCreate, and the click listeners share the drawer, title and navigation controller
 * captured there.
 */
package com.peldato.wednesday;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.navigation.ui.AppBarConfiguration;
import androidx.navigation.ui.NavigationUI;

import com.peldato.wednesday.adapters.FileAdapter;
import com.peldato.wednesday.databinding.ActivityMainBinding;
import com.cleversolutions.ads.android.CASBannerView;
import com.google.android.material.navigation.NavigationView;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;

public class MainActivity extends AppCompatActivity {

    private AppBarConfiguration mAppBarConfiguration;
    private ActivityMainBinding binding;
    private FileAdapter fileAdapter;
    private View header;
    private LinearLayout btnMenuOpen, btnWallpaper, btnFavorites, btnRateus, btnPrivacy;
    private LinearLayout adContainer;
    private CASBannerView mAdView;
    private TextView title;
    // Remote config
    private FirebaseRemoteConfig mFirebaseRemoteConfig;
    private FirebaseRemoteConfigSettings configSettings;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ActivityMainBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // Load Firebase Remote config
        mFirebaseRemoteConfig = FirebaseRemoteConfig.getInstance();

        // Minimum fetch interval in seconds.
        configSettings = new FirebaseRemoteConfigSettings.Builder()
                .setMinimumFetchIntervalInSeconds(3600).build();

        mFirebaseRemoteConfig.setConfigSettingsAsync(configSettings);
        // The defaults from the XML resource supply values until a fetch succeeds and is
        // activated.
        mFirebaseRemoteConfig.setDefaultsAsync(R.xml.remote_config_defaults);
        // Fetched values take effect only through activation.
        mFirebaseRemoteConfig.fetchAndActivate();

        // Load banners
        adContainer = findViewById(R.id.adView);
        // With no mediation manager, no banner is created: mAdView stays null and the container
        // stays empty.
        if (App.getInstance().ads.getMediationManager() != null) {
            mAdView = new CASBannerView(this, App.getInstance().ads.getMediationManager());
            mAdView.setSize(com.cleversolutions.ads.AdSize.BANNER);
            adContainer.addView(mAdView);
        }

        DrawerLayout drawer = binding.drawerLayout;
        NavigationView navigationView = binding.navView;
        btnMenuOpen = findViewById(R.id.btnMenuOpen);

        // The action buttons sit in the first header view, not in the menu, so NavigationUI does
        // not handle them; each one gets its own listener below.
        header = navigationView.getHeaderView(0);
        btnWallpaper = header.findViewById(R.id.btn_wall);
        btnFavorites = header.findViewById(R.id.btn_favorites);
        btnRateus = header.findViewById(R.id.btn_rateus);
        btnPrivacy = header.findViewById(R.id.btn_privacy);

        title = findViewById(R.id.title);

        fileAdapter = new FileAdapter(getApplicationContext());
        // Runs on every creation of this activity, including recreation after a configuration
        // change.
        fileAdapter.createFavouritesDefault();


        NavController navController = Navigation.findNavController(this, R.id.nav_host_fragment_content_main);
        // This only binds menu items to destinations; the header buttons below call navigate
        // directly.
        NavigationUI.setupWithNavController(navigationView, navController);

        btnWallpaper.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                navController.navigate(R.id.nav_wallpaper);
                // The title is set by hand because NavigationUI does not update this custom
                // TextView.
                title.setText("Wednesday");
                drawer.closeDrawer(GravityCompat.START);
            }
        });
        btnFavorites.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                navController.navigate(R.id.nav_favorites);
                title.setText("Favourites");
                drawer.closeDrawer(GravityCompat.START);
            }
        });

        btnPrivacy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The privacy URL comes from a string resource and is opened by whatever app
                // handles ACTION_VIEW for it.
                String url = getString(R.string.privacy_policy_link);
                Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                startActivity(i);
            }
        });
        btnRateus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getPackageName())));
            }
        });
        btnMenuOpen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the drawer from the start edge, the same edge the header buttons close.
                drawer.openDrawer(GravityCompat.START);
            }
        });
    }



    @Override
    public boolean onSupportNavigateUp() {
        // Up navigation goes to the navigation controller first; the activity's default handling
        // runs only when that returns false.
        NavController navController = Navigation.findNavController(this, R.id.nav_host_fragment_content_main);
        return NavigationUI.navigateUp(navController, mAppBarConfiguration)
                || super.onSupportNavigateUp();
    }
}
