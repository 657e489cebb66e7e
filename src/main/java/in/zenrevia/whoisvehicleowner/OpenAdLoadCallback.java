package in.zenrevia.whoisvehicleowner;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

import java.util.Date;

class OpenAdLoadCallback extends   // 为广告资源加载回调函数，加载完成自动执行
        AppOpenAd.AppOpenAdLoadCallback {
    final MyApplication.AppOpenAdManager appManager;

    OpenAdLoadCallback(MyApplication.AppOpenAdManager appOpenAdManager) {
        this.appManager =
        appOpenAdManager;
    }

    @Override
    public void onAdLoaded(AppOpenAd ad) {
        // Called when an app open ad has loaded.
        appManager.appOpenAd = ad;
        // Cleared on both success and failure, so loadAd can request again.
        appManager.isLoadingAd = false;
        // Starts the 4-hour window that isAdAvailable checks.
        appManager.loadTime = (new Date()).getTime();
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        // Called when an app open ad has failed to load.
        appManager.isLoadingAd = false;
    }
}
