/*
 * Robolectric tests for the main screen and the app-open ad flow. Remote config comes from a temp
 * JSON file named in the remote.config.file property, cleared after each test. The app-open tests
 * take MyApplication's private adManager by reflection, feed it a stub ad through
 * OpenAdLoadCallback, age it via loadTime, and move the app between background and foreground to
 * see when the ad shows, drops or reloads.
 */
package in.zenrevia.whoisvehicleowner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.core.view.GravityCompat;
import androidx.lifecycle.ProcessLifecycleOwnerInitializer;

import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.material.navigation.NavigationView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * Shared with ListPagesTest; idling the main looper runs work posted during setup, including
     * the config fetch result that the config tests check straight after.
     */
    static MainActivity start() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /**
     * The file must be named before the activity starts, because the fetch during startup reads
     * it.
     */
    static MainActivity startWithConfig(String json) throws Exception {
        File config = File.createTempFile("remote_config", ".json");
        config.deleteOnExit();
        Files.writeString(config.toPath(), json);
        System.setProperty("remote.config.file", config.getPath());
        return start();
    }

    @After
    public void clearConfig() {
        // Without this, later tests in the same JVM would still load this test's file.
        System.clearProperty("remote.config.file");
    }

    @Test
    public void startsWithDefaultMarqueeAndHomeMenu() {
        MainActivity activity = start();
        // With no config file set, the marquee keeps its default text and the update banner stays
        // hidden.
        assertEquals("Find the owner of any vehicle by its number.", activity.marqueeText.getText().toString());
        assertEquals("RTO Offices", ((TextView) activity.findViewById(R.id.rtoButton)).getText().toString());
        assertEquals(View.GONE, activity.updateLayout.getVisibility());
    }

    @Test
    public void newerFetchedVersionShowsBannerAndOpensErrorHandle() throws Exception {
        // An update_version of 2 shows the banner and by itself starts ErrorHandle; 1 does
        // neither.
        MainActivity activity = startWithConfig("{\"marquee_text\": \"Fetched text\", \"update_version\": 2}");
        assertEquals("Fetched text", activity.marqueeText.getText().toString());
        assertEquals(View.VISIBLE, activity.updateLayout.getVisibility());
        // getNextStartedActivity removes the intent it returns, so the next call sees the one from
        // the click.
        assertEquals(ErrorHandle.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        activity.updateLayout.performClick();
        assertEquals("https://play.google.com/store/apps/details?id=in.zenrevia.whoisvehicleowner",
                shadowOf(activity).getNextStartedActivity().getDataString());
    }

    @Test
    public void sameFetchedVersionHidesBanner() throws Exception {
        MainActivity activity = startWithConfig("{\"marquee_text\": \"Fetched text\", \"update_version\": 1}");
        assertEquals("Fetched text", activity.marqueeText.getText().toString());
        assertEquals(View.GONE, activity.updateLayout.getVisibility());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void drawerItemsOpenStoreShareAndPrivacy() {
        MainActivity activity = start();
        NavigationView navigationView = activity.findViewById(R.id.nav_view);
        // performIdentifierAction reaches the drawer's selection listener just as a tap would.
        navigationView.getMenu().performIdentifierAction(R.id.nav_rate, 0);
        assertEquals(Intent.ACTION_VIEW, shadowOf(activity).getNextStartedActivity().getAction());
        navigationView.getMenu().performIdentifierAction(R.id.nav_share, 0);
        // Share goes through a chooser, whose wrapped intent carries the store link in EXTRA_TEXT.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertTrue(((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT)
                .contains("details?id=in.zenrevia.whoisvehicleowner"));
        navigationView.getMenu().performIdentifierAction(R.id.nav_privacy, 0);
        Intent privacy = shadowOf(activity).getNextStartedActivity();
        assertEquals(PrivacyActivity.class.getName(), privacy.getComponent().getClassName());
        assertEquals("Privacy Policy", privacy.getStringExtra("title"));
    }

    @Test
    public void backClosesDrawerThenAsksBeforeExit() {
        MainActivity activity = start();
        // Opened without animation; idling for a second lets the drawer settle before back is
        // pressed.
        activity.drawerLayout.openDrawer(GravityCompat.START, false);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // Back with the drawer open only closes it; no exit dialog appears.
        activity.onBackPressed();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        activity.drawerLayout.computeScroll(); // the draw pass that ends the slide
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(activity.drawerLayout.isDrawerOpen(GravityCompat.START));
        assertNull(ShadowAlertDialog.getLatestAlertDialog());

        // Back with the drawer closed shows the exit dialog; no native ad has loaded, so its
        // template stays hidden.
        activity.onBackPressed();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(View.GONE, dialog.findViewById(R.id.my_template).getVisibility());
        dialog.findViewById(R.id.id_exit_neg_btm).performClick();
        assertFalse(dialog.isShowing());
        assertFalse(activity.isFinishing());

        activity.onBackPressed();
        ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.id_exit_pos_btm).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void exitDialogShowsLoadedNativeAd() {
        MainActivity activity = start();
        // A stub native ad fed through NativeAdListener as a real load would; only headline and
        // destroy have bodies.
        new NativeAdListener(activity).onNativeAdLoaded(new NativeAd() {
            public String getHeadline() {
                return "Test headline";
            }

            public void destroy() {
            }
        });
        activity.onBackPressed();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.my_template).getVisibility());
        assertEquals("Test headline", ((TextView) dialog.findViewById(R.id.headline)).getText().toString());
    }

    /**
     * Stub app-open ad that records its callback and the activity it is shown on, showing nothing.
     */
    static class TestAd extends AppOpenAd {
        FullScreenContentCallback callback;
        Activity shownOn;

        public void setFullScreenContentCallback(FullScreenContentCallback callback) {
            this.callback = callback;
        }

        public void show(Activity activity) {
            shownOn = activity;
        }
    }

    /**
     * JUnit makes a new test instance per method, so each test gets a fresh stub.
     */
    final TestAd ad = new TestAd();
    MyApplication.AppOpenAdManager manager;

    /** Starts the app, hands the ad to the load callback, then sends the app to the background. */
    ActivityController<MainActivity> startThenBackground(long adAgeMillis) throws Exception {
        // Starts ProcessLifecycleOwner, which reports the app going to the background and
        // returning to the foreground.
        Robolectric.setupContentProvider(ProcessLifecycleOwnerInitializer.class);
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        // adManager is private, so reflection reads the instance the application itself holds.
        Field field = MyApplication.class.getDeclaredField("adManager");
        field.setAccessible(true);
        manager = (MyApplication.AppOpenAdManager) field.get(RuntimeEnvironment.getApplication());
        shadowOf(Looper.getMainLooper()).idle();
        new OpenAdLoadCallback(manager).onAdLoaded(ad);
        // Moving loadTime back by adAgeMillis makes the held ad look that many milliseconds old.
        manager.loadTime -= adAgeMillis;
        // Stopping the only activity puts the process in the background, which
        // ProcessLifecycleOwner reports after a short delay; the one-second idle covers it.
        controller.pause().stop();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        return controller;
    }

    @Test
    public void loadedAdShowsOnNextForegroundAndIsDroppedAfterDismissal() throws Exception {
        ActivityController<MainActivity> controller = startThenBackground(0);
        // restart returns the app to the foreground, where the held ad is shown.
        controller.restart();
        assertEquals(controller.get(), ad.shownOn);
        assertTrue(manager.isShowingAd);
        // Dismissal runs AppOpenAdContentCallback, which clears the stored ad and the showing
        // flag.
        ad.callback.onAdDismissedFullScreenContent();
        assertNull(manager.appOpenAd);
        assertFalse(manager.isShowingAd);
        // Backgrounds the app again and lets the delayed event run before the test ends.
        controller.stop();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    @Test
    public void adOlderThanFourHoursIsNotShownAndLoadedAnew() throws Exception {
        // Five hours, 5 * 3600000 ms, is past the four-hour age the test name gives, so the held
        // ad counts as too old.
        ActivityController<MainActivity> controller = startThenBackground(5 * 3600000L);
        controller.restart();
        assertNull(ad.shownOn);
        // Instead of showing the old ad, the manager starts a new load.
        assertTrue(manager.isLoadingAd);
        controller.stop();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertFalse(manager.isLoadingAd);
    }
}
