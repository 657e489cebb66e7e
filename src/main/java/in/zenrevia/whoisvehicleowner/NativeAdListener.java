package in.zenrevia.whoisvehicleowner;

import com.google.android.gms.ads.nativead.NativeAd;

class NativeAdListener implements NativeAd.OnNativeAdLoadedListener {
    final MainActivity activity;

    NativeAdListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNativeAdLoaded(NativeAd nativeAd) {
        // An ad that arrives after the activity is destroyed is destroyed and is never stored.
        if (activity.isDestroyed()) {
            nativeAd.destroy();
        } else {
            activity.nativeAd = nativeAd;
        }
    }
}
