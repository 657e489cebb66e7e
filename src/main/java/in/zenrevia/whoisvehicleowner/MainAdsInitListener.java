/*
 * Listener for Mobile Ads SDK initialization that holds the main activity yet does nothing when
 * initialization completes, whatever status it reports.
 */
package in.zenrevia.whoisvehicleowner;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

class MainAdsInitListener implements OnInitializationCompleteListener {
    final MainActivity activity;

    MainAdsInitListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onInitializationComplete(InitializationStatus initializationStatus) {
    }
}
