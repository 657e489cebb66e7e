/*
 * Shows the RTO list that RtoAddService returns through ApiClient, with results handled by
 * RtoAddCallback. Loading is gated by a connectivity check. An offline dialog in Bengali and an
 * English server-error dialog both offer a retry, which rechecks and either loads or reopens the
 * offline dialog. Each load shows a Loading progress dialog that is handed to the callback. An
 * interstitial ad requested in onCreate takes over the back press once interstitialAd holds an ad.
 */
package in.zenrevia.whoisvehicleowner;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.net.ConnectivityManager;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import java.util.ArrayList;

public class RtoAddActivity extends AppCompatActivity {
    ArrayList<ListItem> items = new ArrayList<>();

    RtoAddAdapter adapter;
    RecyclerView recyclerView;
    InterstitialAd interstitialAd;

    private void showNoInternetDialog() {
        AlertDialog dialog = new AlertDialog.Builder(this)
                .setIcon(R.drawable.ic_no_network)
                .setTitle("ইন্টারনেট বন্ধ আছে !")
                .setMessage("\"অনুগ্রহ করে ইন্টারনেট চালু করুন\"")
                .setPositiveButton("চেষ্টা করুন", (dialogInterface, i) -> {
                    // A retry only reloads when the check passes; otherwise a new offline dialog
                    // is shown in place of the dismissed one.
                    if (isNetworkAvailable()) {
                        loadData();
                    } else {
                        showNoInternetDialog();
                    }
                })
                .setNegativeButton("বাহির", (dialogInterface, i) -> finish())
                .create();
        // Neither touching outside nor the back key closes the dialog, so the user must choose
        // retry or exit.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        dialog.show();
    }

    final void showServerErrorDialog() {
        AlertDialog dialog = new AlertDialog.Builder(this)
                .setIcon(R.drawable.ic_error)
                .setTitle("Server Busy or Slow Network !")
                .setMessage("Please check your network connection\n or \n Try again later.")
                .setPositiveButton("Try Again", (dialogInterface, i) -> {
                    if (isNetworkAvailable()) {
                        loadData();
                    } else {
                        showNoInternetDialog();
                    }
                })
                .setNegativeButton("Exit", (dialogInterface, i) -> finish())
                .create();
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        dialog.show();
    }

    private boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
        // True only when an active network exists and reports both available and connected.
        return connectivityManager.getActiveNetworkInfo() != null && connectivityManager.getActiveNetworkInfo().isAvailable() && connectivityManager.getActiveNetworkInfo().isConnected();
    }

    private void loadData() {
        // A new progress dialog is created for each load and passed, together with this activity,
        // to RtoAddCallback.
        ProgressDialog progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Loading..");
        progressDialog.show();
        ApiClient.getClient().create(RtoAddService.class)
                .getRtoAddList()
                .enqueue(new RtoAddCallback(this, progressDialog));
    }

    // When back button pressed, the interstitial ad is shown if loaded
    @Override
    public void onBackPressed() {
        // While an ad is held, back shows the ad and the activity stays open; super.onBackPressed
        // runs only when interstitialAd is null.
        if (interstitialAd != null) {
            interstitialAd.show(this);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rto_add);

        // Toolbar initialize
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        toolbar.setNavigationIcon(R.drawable.backbutton);
        // The toolbar's back icon goes to RtoAddBackClickListener rather than through
        // onBackPressed.
        toolbar.setNavigationOnClickListener(new RtoAddBackClickListener(this));

        MobileAds.initialize(this, new RtoAddAdsInitListener(this));

        // RecyclerView initialize
        recyclerView = findViewById(R.id.rtoAddList);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        // The data load starts before the ad request, and the ad is requested whether or not the
        // network check passed.
        if (isNetworkAvailable()) {
            loadData();
        } else {
            showNoInternetDialog();
        }

        // Load the interstitial ad shown on back press
        AdRequest adRequest = new AdRequest.Builder().build();
        // The ad unit id comes from the interstitial_ad_unit resource, and
        // InterstitialLoadCallback receives this activity for reporting the load outcome.
        InterstitialAd.load(this, getResources().getString(R.string.interstitial_ad_unit), adRequest, new InterstitialLoadCallback(this));
    }
}
