/*
 * Stores a loaded interstitial on RtoAddActivity, where back handling can show it instead of
 * leaving at once.
 */
package in.zenrevia.whoisvehicleowner;

import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

class InterstitialLoadCallback extends InterstitialAdLoadCallback {
    final RtoAddActivity activity;

    InterstitialLoadCallback(RtoAddActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdLoaded(InterstitialAd interstitialAd) {
        // Attached before the ad is stored so every show already has it; closing the ad is what
        // then finishes the activity.
        interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
            @Override
            public void onAdDismissedFullScreenContent() {
                activity.finish();
            }
        });
        activity.interstitialAd = interstitialAd;
    }
}
