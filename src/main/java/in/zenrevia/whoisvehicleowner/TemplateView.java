/*
 * Frame layout for a native ad that keeps a styles object and shows an ad by writing its headline
 * into the child text view with id headline.
 */
package in.zenrevia.whoisvehicleowner;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.google.android.gms.ads.nativead.NativeAd;

public class TemplateView extends FrameLayout {
    TemplateStyles styles;

    public TemplateView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    void setStyles(TemplateStyles styles) {
        this.styles = styles;
    }

    void setNativeAd(NativeAd nativeAd) {
        ((TextView) findViewById(R.id.headline)).setText(nativeAd.getHeadline());
    }
}
