/*
 * Single startup step: asks the main activity to load its native ad.
 */
package in.zenrevia.whoisvehicleowner;

class StartupHelper {
    static void init(MainActivity activity) {
        activity.loadNativeAd();
    }
}
