package in.zenrevia.whoisvehicleowner;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

import java.util.Date;

/** Load callback for the app open ad; it runs when loading completes. */
class OpenAdLoadCallback extends AppOpenAd.AppOpenAdLoadCallback {
    final MyApplication.AppOpenAdManager adManager;

    OpenAdLoadCallback(MyApplication.AppOpenAdManager adManager) {
        this.adManager = adManager;
    }

    @Override
    public void onAdLoaded(AppOpenAd ad) {
        // Called when an app open ad has loaded.
        adManager.appOpenAd = ad;
        // Cleared on both success and failure, so loadAd can request again.
        adManager.isLoadingAd = false;
        // Starts the 4-hour window that isAdAvailable checks.
        adManager.loadTime = (new Date()).getTime();
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        // Called when an app open ad has failed to load.
        adManager.isLoadingAd = false;
    }
}
