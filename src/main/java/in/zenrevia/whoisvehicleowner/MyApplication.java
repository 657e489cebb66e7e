package in.zenrevia.whoisvehicleowner;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.appopen.AppOpenAd;

import java.util.Date;

/** Application class that initializes, loads and show ads when activities change states. */
public class MyApplication extends Application
    implements Application.ActivityLifecycleCallbacks, LifecycleObserver {

  /**
   * The activity that will host the app open ad. It is not replaced while an ad is showing, so the
   * ad's own activity never becomes the host.
   */
  private Activity currentActivity;

  private AppOpenAdManager adManager;

  @Override
  public void onCreate() {
    super.onCreate();

    registerActivityLifecycleCallbacks(this);

    MobileAds.initialize(this, new AdInitListener(this));

    // Observes the whole process, so onMoveToForeground runs when the app comes to the foreground,
    // not on every activity start.
    ProcessLifecycleOwner.get().getLifecycle().addObserver(this);

    adManager = new AppOpenAdManager();
  }

  /** LifecycleObserver method that shows the app open ad when the app moves to foreground. */
  @OnLifecycleEvent(Lifecycle.Event.ON_START)
  protected void onMoveToForeground() {
    adManager.showAd(currentActivity);
  }

  @Override
  public void onActivityCreated(Activity activity, Bundle savedInstanceState) {}

  @Override
  public void onActivityStarted(Activity activity) {
    // While an ad is on screen, keep the activity that was shown before it.
    if (!adManager.isShowingAd) {
      currentActivity = activity;
    }
  }

  @Override
  public void onActivityResumed(Activity activity) {}

  @Override
  public void onActivityStopped(Activity activity) {}

  @Override
  public void onActivityPaused(Activity activity) {}

  @Override
  public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {}

  @Override
  public void onActivityDestroyed(Activity activity) {}

  /** Interface definition for a callback to be invoked when an app open ad is complete. */
  public interface OnShowAdCompleteListener {
    public void onShowAdComplete();
  }

  /** Show the ad if one isn't already showing. */
  public void showAdIfAvailable(
      final Activity activity,
      OnShowAdCompleteListener onShowAdCompleteListener) {
    adManager.showAdIfAvailable(activity, onShowAdCompleteListener);
  }

  /** Inner class that loads and shows app open ads. */
  class AppOpenAdManager {

    AppOpenAd appOpenAd = null;
    boolean isLoadingAd = false;
    boolean isShowingAd = false;
    long loadTime = 0;

    /**
     * Shows the ad if available, otherwise loads one.
     */
    private void showAd(Activity activity) {
      showAdIfAvailable(
          activity,
          new OnShowAdCompleteListener() {
            @Override
            public void onShowAdComplete() {
            }
          });
    }

    private void showAdIfAvailable(
        final Activity activity,
        OnShowAdCompleteListener onShowAdCompleteListener) {
      // If the app open ad is already showing, do not show the ad again.
      if (isShowingAd) {
        return;
      }

      // If the app open ad is not available yet, invoke the callback then load the ad.
      if (!isAdAvailable()) {
        // The callback runs at once when no ad is ready, so callers never wait on a load. The ad
        // fetched here is shown only on a later foreground.
        onShowAdCompleteListener.onShowAdComplete();
        loadAd(activity);
        return;
      }

      appOpenAd.setFullScreenContentCallback(new AppOpenAdContentCallback(this, onShowAdCompleteListener, activity));
      // Set before show(), so a foreground event during display returns early instead of stacking
      // a second ad.
      isShowingAd = true;
      appOpenAd.show(activity);
    }

    /**
     * Constructor.
     */
    public AppOpenAdManager() {
    }

    /** Request an ad. */
    private void loadAd(Context context) {
      // Do not load ad if there is an unused ad or one is already loading.
      if (isLoadingAd || isAdAvailable()) {
        return;
      }

      // Set before the request, and OpenAdLoadCallback clears it on both success and failure, so
      // at most one load runs at a time.
      isLoadingAd = true;
      AppOpenAd.load(
          context, "YOUR_APP_OPEN_AD_UNIT_ID", new AdRequest.Builder().build(), AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT,
          new OpenAdLoadCallback(this));
    }

    /** Utility method to check if ad was loaded more than n hours ago. */
    private boolean wasLoadTimeLessThanNHoursAgo(long numHours) {
      // With loadTime still 0, the difference is the full current epoch time, so no ad ever counts
      // as fresh before a load.
      long dateDifference = (new Date()).getTime() - this.loadTime;
      long numMilliSecondsPerHour = 3600000;
      // For 4 hours the limit is 14,400,000 ms. An ad loaded 5 hours ago (18,000,000 ms) fails the
      // check.
      return (dateDifference < (numMilliSecondsPerHour * numHours));
    }

    /** Utility method that checks if ad exists and can be shown. */
    private boolean isAdAvailable() {
      // An ad older than 4 hours counts as unavailable, so showAdIfAvailable loads a new one
      // instead of showing it.
      return appOpenAd != null && wasLoadTimeLessThanNHoursAgo(4);
    }
  }
}
