/*
 * Full-screen callback for one app-open ad show: whether the ad is dismissed or fails to show, it
 * resets the manager and then tells the listener the show is over.
 */
package in.zenrevia.whoisvehicleowner;

import android.app.Activity;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

/** An ad that is closed or cannot show is dropped, so the next foreground loads a new one. */
class AppOpenAdContentCallback extends FullScreenContentCallback {
    final MyApplication.AppOpenAdManager adManager;
    final MyApplication.OnShowAdCompleteListener onShowAdCompleteListener;
    final Activity activity;

    AppOpenAdContentCallback(MyApplication.AppOpenAdManager adManager,
                             MyApplication.OnShowAdCompleteListener onShowAdCompleteListener, Activity activity) {
        this.adManager = adManager;
        this.onShowAdCompleteListener = onShowAdCompleteListener;
        this.activity = activity;
    }

    /**
     * Both outcomes share this path, so the manager always ends holding no ad and not showing one;
     * the listener is called only after that reset.
     */
    private void dropAd() {
        adManager.appOpenAd = null;
        adManager.isShowingAd = false;
        onShowAdCompleteListener.onShowAdComplete();
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        dropAd();
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        dropAd();
    }
}
