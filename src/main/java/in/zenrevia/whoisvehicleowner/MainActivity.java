/*
 * Hosts the main screen, which has a drawer, a toolbar, a home-menu fragment and a banner
 * fragment; onCreate also starts AppService and initializes the Mobile Ads SDK. Remote Config
 * supplies the marquee text, and showUpdateBanner compares a server version with the installed
 * versionCode to show or hide the update layout. A native ad requested by loadNativeAd reaches the
 * nativeAd field through NativeAdListener. onBackPressed then shows that ad inside the exit dialog
 * it builds when the drawer is closed. Share and rate launch external intents and then close the
 * drawer if it is open.
 */
package in.zenrevia.whoisvehicleowner;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;
import com.google.android.material.navigation.NavigationView;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;

import java.util.HashMap;
import java.util.Map;

import ads.banner.BannerFragment;

public class MainActivity extends AppCompatActivity {
    DrawerLayout drawerLayout;
    ActionBarDrawerToggle drawerToggle;
    Toolbar toolbar; // Toolbar widget
    /**
     * Stays null until NativeAdListener stores a loaded ad here, and onBackPressed checks it
     * before showing the ad template.
     */
    NativeAd nativeAd; // Loaded native ad
    SharedPreferences preferences;
    /**
     * Holds the installed version code read in onCreate; it stays 0 if the package lookup fails,
     * and setupRemoteConfig also registers it as the default for update_version.
     */
    int versionCode;
    LinearLayout updateLayout;
    TextView marqueeText; // Marquee text variable
    private NavigationView navigationView;

    FirebaseRemoteConfig remoteConfig;

    // App version checking method
    final void showUpdateBanner(int versionFromServer) {
        // Only a strictly greater server version shows the banner: server 12 against installed 11
        // shows it and launches ErrorHandle, while 11 against 11 hides it.
        if(versionFromServer > versionCode){
            updateLayout.setVisibility(View.VISIBLE);
            startActivity(new Intent(getBaseContext(), ErrorHandle.class));
        }else{
            updateLayout.setVisibility(View.GONE);
        }
    }

    final void updateMarquee() {
        // Reads the marquee_text value active at the moment of the call, not a value fetched
        // later.
        marqueeText.setText(remoteConfig.getString("marquee_text"));
    }

    private void fetchRemoteConfig() {
        // The fetch and activate run asynchronously, and the activity-scoped listener delivers the
        // result to FetchCompleteListener only while this activity is running.
        remoteConfig.fetchAndActivate().addOnCompleteListener(this, new FetchCompleteListener(this));
    }

    private void setupRemoteConfig() {
        remoteConfig = FirebaseRemoteConfig.getInstance();
        Map<String, Object> defaultValues = new HashMap<>();
        defaultValues.put("update_version", versionCode);
        remoteConfig.setDefaultsAsync(defaultValues);

        FirebaseRemoteConfigSettings.Builder userConfigSettings = new FirebaseRemoteConfigSettings.Builder();
        // A minimum fetch interval of zero lets every fetchAndActivate call go to the server
        // instead of reusing a cached result.
        long cacheExpiration = 0;
        userConfigSettings.setMinimumFetchIntervalInSeconds(cacheExpiration);
        FirebaseRemoteConfigSettings userSettings = userConfigSettings.build();
        remoteConfig.setConfigSettingsAsync(userSettings);

        // Defaults come from two sources, first the map holding update_version and then the XML
        // resource; both calls are asynchronous and neither result is awaited.
        remoteConfig.setDefaultsAsync(R.xml.remote_config_defaults);

        // Runs before fetchRemoteConfig is called, so the marquee first shows the value available
        // before any fetch completes.
        updateMarquee();
    }

    // Native ad loading method
    final void loadNativeAd() {
        // The ad unit id comes from a string resource, and each call builds a fresh loader and
        // request.
        AdLoader.Builder adLoaderBuilder = new AdLoader.Builder(this, getString(R.string.native_ads_id));

        // Each loaded ad goes to NativeAdListener, which stores it in nativeAd or destroys it if
        // this activity is already destroyed.
        adLoaderBuilder.forNativeAd(new NativeAdListener(this));

        adLoaderBuilder.withAdListener(new NativeAdEventListener(this));

        NativeAdOptions adOptions =
                new NativeAdOptions.Builder()
                        .build();

        adLoaderBuilder.withNativeAdOptions(adOptions);

        AdLoader nativeAdLoader = adLoaderBuilder.build();
        AdRequest adRequest = new AdRequest.Builder().build();
        nativeAdLoader.loadAd(adRequest);
    }

    private void setupDrawer() {
        navigationView.setNavigationItemSelectedListener(new NavigationItemListener(this));

        // This local toggle shadows the drawerToggle field. The drawer therefore ends up with two
        // toggle listeners: the MainDrawerToggle added in onCreate and this DrawerMenuToggle.
        // syncState is called only on this one.
        ActionBarDrawerToggle drawerToggle = new DrawerMenuToggle(this, this,
                drawerLayout, toolbar, R.string.drawer_open, R.string.drawer_close);
        drawerLayout.addDrawerListener(drawerToggle);
        // syncState aligns the toolbar icon with the drawer's current open or closed state.
        drawerToggle.syncState();
    }

    // Close the drawer if it is open, otherwise show the exit dialog
    @Override
    public void onBackPressed() {
        // An open drawer consumes the back press, so the exit dialog appears only when the drawer
        // is closed.
        if (drawerLayout.isDrawerOpen(GravityCompat.START)) {
            drawerLayout.closeDrawers();
        } else {

            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            LayoutInflater inflater = getLayoutInflater();
            final View dialogView = inflater.inflate(R.layout.exit_dialog, null);

            Button yes, no;
            yes = dialogView.findViewById(R.id.id_exit_pos_btm);
            no = dialogView.findViewById(R.id.id_exit_neg_btm);

            TemplateView templateView = dialogView.findViewById(R.id.my_template);

            // The ad slot starts hidden, so the dialog shows no empty template when no native ad
            // has arrived yet.
            templateView.setVisibility(View.GONE);

            if (nativeAd != null) {
                TemplateStyles styles = new TemplateStyles.Builder().build();
                templateView.setStyles(styles);
                templateView.setVisibility(View.VISIBLE);
                templateView.setNativeAd(nativeAd);
            }

            builder.setView(dialogView);
            final AlertDialog dialog = builder.create();
            // Touching outside does not dismiss the dialog, so it closes only through the buttons
            // wired below or the back key, since it stays cancelable.
            dialog.setCanceledOnTouchOutside(false);
            dialog.show();


            // Listeners are attached after show; the confirm listener gets only the activity,
            // while the cancel listener also receives this dialog instance.
            yes.setOnClickListener(new ExitConfirmClickListener(this));
            no.setOnClickListener(new ExitCancelClickListener(this, dialog));

        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // Initialize the Google Mobile Ads SDK.
        MobileAds.initialize(this, new MainAdsInitListener(this));

        // Start the background service
        startService(new Intent(this, AppService.class));

        // App version code
        try {
            // PackageInfo.versionCode is the int version field; if the lookup fails, the stack
            // trace is printed and versionCode keeps its default of 0.
            versionCode = getPackageManager().getPackageInfo(getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        // Any exception while wiring views, fragments or the drawer is shown as a toast with the
        // exception text, and the rest of this block is skipped; the Remote Config steps below
        // still run.
        try {
            preferences = getSharedPreferences("MyPreferences", MODE_PRIVATE);
            // Update Layout initialize
            updateLayout = findViewById(R.id.isUpdate);

            marqueeText = findViewById(R.id.marqueeTxt);
            marqueeText.setSelected(true);

            StartupHelper.init(this);

            // Home menu fragment
            androidx.fragment.app.FragmentTransaction homeTransaction = getSupportFragmentManager().beginTransaction();
            // Both fragment transactions use replace, so a recreated activity puts a new fragment
            // into each container instead of stacking another on top.
            homeTransaction.replace(R.id.homeMenu, new HomeMenuFragment());
            homeTransaction.commit();


            //Banner Fragment
            androidx.fragment.app.FragmentTransaction bannerTransaction = getSupportFragmentManager().beginTransaction();
            bannerTransaction.replace(R.id.banner, new BannerFragment());
            bannerTransaction.commit();

            // Navigation Drawer Initialize
            toolbar = findViewById(R.id.toolbar);
            setSupportActionBar(toolbar);

            drawerLayout = findViewById(R.id.drawerLayout);

            drawerToggle = new MainDrawerToggle(this, this,
                    drawerLayout, toolbar, R.string.drawer_open, R.string.drawer_close);
            drawerLayout.addDrawerListener(drawerToggle);


            navigationView = findViewById(R.id.nav_view);

            // Must come after navigationView, drawerLayout and toolbar are looked up, because
            // setupDrawer uses all three.
            setupDrawer();

            // App update layout listener
            updateLayout.setOnClickListener(new UpdateClickListener(this));

        } catch (Exception e) {
            Toast.makeText(getBaseContext(), "" + e, Toast.LENGTH_LONG).show();
        }

        // Remote config settings
        setupRemoteConfig();
        // Called after setupRemoteConfig, so remoteConfig is already assigned when
        // fetchAndActivate is invoked on it.
        fetchRemoteConfig();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.main_menu, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        if (item.getItemId() == R.id.share) {
            shareApp();
        }
        // Share is handled here, but the call still falls through to the superclass, which
        // supplies the return value.
        return super.onOptionsItemSelected(item);
    }

    public void rateApp() {
        // The store listing URL is built from the package_name string resource, not from the
        // running package name.
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(
                "https://play.google.com/store/apps/details?id="
                        + getResources().getString(R.string.package_name))));

        // Close the drawer when the ratings clicked
        if (drawerLayout.isDrawerOpen(GravityCompat.START)) {
            drawerLayout.closeDrawers();
        }
    }

    public void shareApp() {

        String appName = getResources().getString(R.string.app_name);
        String appPackage = getResources().getString(R.string.package_name);
        // The share message embeds the app name between asterisks and ends with the store link
        // built from package_name.
        String share = "প্রি\u09df বন্ধুরা!\nতোমাদের প্রি\u09df নতুন গা\u09dcির মালিক কে এপ্স এখন আরও সুন্দর এবং খুব সহজ ও দ্রুত যেকোনো গা\u09dcির তথ্য প্রদান করছে | এই *"
                + appName
                + "* App টি উপহার দিচ্ছি সম্পূর্ণ বিনামূল্যে, এখুনি ডাউনলোড করে উপভোগ করো এই সুন্দর App টির মজা, আশা করছি তোমাদের পছন্দ হবেই | তোমার দিন শুভ হোক বন্ধু .."
                + "\n\nhttps://play.google.com/store/apps/details?id="
                + appPackage;
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.putExtra(Intent.EXTRA_TEXT, share);
        shareIntent.setType("text/plain");
        // createChooser asks the user to pick the target app each time, under the title Share via.
        startActivity(Intent.createChooser(shareIntent, "Share via"));

        // Close the drawer if it is open
        if (drawerLayout.isDrawerOpen(GravityCompat.START)) {
            drawerLayout.closeDrawers();
        }
    }
}
