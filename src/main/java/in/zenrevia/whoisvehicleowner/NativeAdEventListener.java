/*
 * Ad listener holding the main activity; it overrides no AdListener callback.
 */
package in.zenrevia.whoisvehicleowner;

import com.google.android.gms.ads.AdListener;

class NativeAdEventListener extends AdListener {
    final MainActivity activity;

    NativeAdEventListener(MainActivity activity) {
        this.activity = activity;
    }
}
