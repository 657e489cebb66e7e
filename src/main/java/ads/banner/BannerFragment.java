/*
 * Builds a standard-size banner ad view in code, takes its ad unit id from string resources,
 * starts loading it at once with a plain request, and returns the ad view itself as the fragment's
 * entire view.
 */
package ads.banner;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import in.zenrevia.whoisvehicleowner.R;

public class BannerFragment extends Fragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        AdView adView = new AdView(inflater.getContext());
        adView.setAdSize(AdSize.BANNER);
        adView.setAdUnitId(getString(R.string.banner_ad_unit));
        adView.loadAd(new AdRequest.Builder().build());
        return adView;
    }
}
