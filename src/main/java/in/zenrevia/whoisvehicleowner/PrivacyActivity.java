/*
 * Shows a list screen whose title comes from the launching intent's title extra and whose data
 * PrivacyService fetches through ApiClient, with the response handled by PrivacyCallback. Every
 * path to loadData first checks connectivity with isNetworkAvailable. When the device is offline,
 * a non-cancelable dialog offers Try or Exit: Try rechecks and either loads or reopens the dialog,
 * and Exit finishes the activity. showServerErrorDialog offers the same retry and is
 * package-visible for use outside this class, and swipe-to-refresh repeats the same check.
 */
package in.zenrevia.whoisvehicleowner;

import android.app.AlertDialog;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.gms.ads.MobileAds;

import java.util.ArrayList;

public class PrivacyActivity extends AppCompatActivity {
    TextView titleText;
    RecyclerView recyclerView;
    PrivacyAdapter adapter;
    ArrayList<ListItem> items = new ArrayList<>();
    ProgressBar progressBar;
    SwipeRefreshLayout swipeRefresh;

    private void showNoInternetDialog() {
        AlertDialog dialog = new AlertDialog.Builder(this)
                .setIcon(R.drawable.ic_no_network)
                .setTitle("No Internet !")
                .setMessage("Please check your internet connection")
                .setPositiveButton("Try", (dialogInterface, i) -> {
                    // Retrying is a recheck, not a forced load; if the device is still offline, a
                    // fresh dialog replaces the one just dismissed.
                    if (isNetworkAvailable()) {
                        loadData();
                    } else {
                        showNoInternetDialog();
                    }
                })
                .setNegativeButton("Exit", (dialogInterface, i) -> finish())
                .create();
        // Neither touching outside nor the back key closes the dialog, so the user must choose
        // retry or exit.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        // Skipped once the activity is finishing, for example after Exit or a finish triggered
        // elsewhere.
        if (!isFinishing()) {
            dialog.show();
        }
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
        if (!isFinishing()) {
            dialog.show();
        }
    }

    private boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
        // True only when an active network exists and reports both available and connected; a
        // missing active network yields false before the other two checks run.
        return connectivityManager.getActiveNetworkInfo() != null && connectivityManager.getActiveNetworkInfo().isAvailable() && connectivityManager.getActiveNetworkInfo().isConnected();
    }

    private void loadData() {
        // Each call creates a new service proxy and enqueues an asynchronous request, whose result
        // arrives in PrivacyCallback holding this activity.
        ApiClient.getClient().create(PrivacyService.class)
                .getPrivacyList()
                .enqueue(new PrivacyCallback(this));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_others_page);

        MobileAds.initialize(this, new PrivacyAdsInitListener(this));

        try {
            Toolbar toolbar = findViewById(R.id.toolbar);
            setSupportActionBar(toolbar);

            toolbar.setNavigationIcon(R.drawable.backbutton);
            toolbar.setNavigationOnClickListener(new PrivacyBackClickListener(this));

            titleText = findViewById(R.id.title);
            Bundle extras = getIntent().getExtras();
            // Without extras, the title keeps the text from the layout.
            if (extras != null) {
                titleText.setText(extras.getString("title"));
            }
        } catch (Exception e) {
            // If toolbar or title setup throws, onCreate returns before the list, the refresh
            // control and the first load are set up.
            return;
        }

        recyclerView = findViewById(R.id.commonList);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        progressBar = findViewById(R.id.progress);

        swipeRefresh = findViewById(R.id.swipe_refresh);

        swipeRefresh.setOnRefreshListener(() -> {
            if (isNetworkAvailable()) {
                loadData();
            } else {
                // An offline refresh stops the spinner here, because no request is made that could
                // finish it.
                swipeRefresh.setRefreshing(false);
                showNoInternetDialog();
            }
        });

        if (isNetworkAvailable()) {
            loadData();
        } else {
            showNoInternetDialog();
        }
    }
}
