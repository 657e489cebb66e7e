/*
 * Robolectric tests for the privacy and RtoAddActivity list screens against a MockWebServer whose
 * URL is put in api.url, so ApiClient sends requests there. Each test queues canned answers,
 * starts a screen, lets the main looper run until the answer shows, then checks paths, rows,
 * dialogs or back handling.
 */
package in.zenrevia.whoisvehicleowner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
public class ListPagesTest {
    final MockWebServer server = new MockWebServer();

    @Before
    public void startServer() {
        // Set before any activity starts; ApiClient reads the property each time it builds a
        // client.
        System.setProperty("api.url", server.url("/").toString());
    }

    @After
    public void stopServer() throws Exception {
        server.shutdown();
    }

    void answer(int code, String body) {
        server.enqueue(new MockResponse().setResponseCode(code).setBody(body));
    }

    /** Lets the main looper run until the server's answer has reached the screen. */
    static void awaitAnswer(BooleanSupplier answered) throws Exception {
        // Retrofit posts its callback to the main looper, which Robolectric runs only when idled;
        // 100 rounds of 50 ms wait about five seconds at most.
        for (int i = 0; i < 100 && !answered.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // A last idle runs work posted after the condition turned true; after a timeout the
        // assertions below fail instead.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static String dialogTitle() {
        return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString();
    }

    PrivacyActivity startPrivacy() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PrivacyActivity.class).putExtra("title", "Privacy Policy");
        return Robolectric.buildActivity(PrivacyActivity.class, intent).setup().get();
    }

    @Test
    public void privacyPageListsServerItems() throws Exception {
        answer(200, "[{\"title\": \"Data\", \"description\": \"We keep none.\"}]");
        PrivacyActivity activity = startPrivacy();
        // PrivacyCallback hides the progress bar first on every outcome, so GONE means the answer
        // arrived.
        awaitAnswer(() -> activity.progressBar.getVisibility() == View.GONE);
        assertEquals("Privacy Policy", activity.titleText.getText().toString());
        assertEquals("/privacy.json", server.takeRequest().getPath());
        assertEquals("We keep none.", ((TextView) activity.recyclerView.getChildAt(0).findViewById(R.id.itemDescription)).getText().toString());
        assertFalse(activity.swipeRefresh.isRefreshing());
    }

    @Test
    public void privacyServerErrorShowsDialog() throws Exception {
        // A 500 reaches onResponse as unsuccessful, not onFailure, and still leads to the
        // server-error dialog.
        answer(500, "");
        PrivacyActivity activity = startPrivacy();
        awaitAnswer(() -> activity.progressBar.getVisibility() == View.GONE);
        assertEquals("Server Busy or Slow Network !", dialogTitle());
    }

    @Test
    public void privacyOfflineShowsDialog() {
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network the offline dialog appears during startup and nothing is sent, so
        // no wait is needed.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        startPrivacy();
        assertEquals("No Internet !", dialogTitle());
        assertEquals(0, server.getRequestCount());
    }

    RtoAddActivity startRtoAdd() throws Exception {
        // Each call queues one answer for the request RtoAddActivity sends when it starts.
        answer(200, "[{\"title\": \"RTO Kolkata\", \"description\": \"Beltala Road\"}]");
        MainActivity main = MainActivityTest.start();
        main.findViewById(R.id.rtoButton).performClick();
        // Robolectric only records the intent the button started, so the test builds
        // RtoAddActivity from it.
        RtoAddActivity activity = Robolectric.buildActivity(RtoAddActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        // RtoAddCallback dismisses its progress dialog on every outcome, so a closed dialog means
        // the answer arrived.
        awaitAnswer(() -> !ShadowDialog.getLatestDialog().isShowing());
        return activity;
    }

    @Test
    public void homeMenuOpensRtoOfficeList() throws Exception {
        RtoAddActivity activity = startRtoAdd();
        assertEquals("/rto_add.json", server.takeRequest().getPath());
        assertEquals("RTO Kolkata", ((TextView) activity.recyclerView.getChildAt(0).findViewById(R.id.itemTitle)).getText().toString());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void rtoBackLeavesOrShowsLoadedInterstitial() throws Exception {
        RtoAddActivity activity = startRtoAdd();
        // Stub interstitial recording its callback and the activity it is shown on, without
        // showing anything.
        var ad = new InterstitialAd() {
            FullScreenContentCallback callback;
            Activity shownOn;

            public void setFullScreenContentCallback(FullScreenContentCallback callback) {
                this.callback = callback;
            }

            public void show(Activity activity) {
                shownOn = activity;
            }
        };
        // Going through InterstitialLoadCallback attaches the finishing callback and stores the
        // stub, as a real load does.
        new InterstitialLoadCallback(activity).onAdLoaded(ad);
        // With an ad stored, back shows it here and the activity runs on until the ad is
        // dismissed.
        activity.onBackPressed();
        assertEquals(activity, ad.shownOn);
        assertFalse(activity.isFinishing());
        ad.callback.onAdDismissedFullScreenContent();
        assertTrue(activity.isFinishing());

        // A second screen with no ad loaded finishes as soon as back is pressed.
        RtoAddActivity withoutAd = startRtoAdd();
        withoutAd.onBackPressed();
        assertTrue(withoutAd.isFinishing());
    }
}
