// Stand-in for Google Mobile Ads (not served): the members this app calls.
package com.google.android.gms.ads;

public class AdSize {
    public static final AdSize BANNER = new AdSize();
}
