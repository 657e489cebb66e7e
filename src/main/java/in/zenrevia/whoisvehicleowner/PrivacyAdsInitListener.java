/*
 * Listener for Mobile Ads SDK initialization that holds the privacy activity yet does nothing when
 * initialization completes, whatever status it reports.
 */
package in.zenrevia.whoisvehicleowner;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

class PrivacyAdsInitListener implements OnInitializationCompleteListener {
    final PrivacyActivity activity;

    PrivacyAdsInitListener(PrivacyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onInitializationComplete(InitializationStatus initializationStatus) {
    }
}
