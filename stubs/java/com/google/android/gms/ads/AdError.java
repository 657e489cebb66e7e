// Stand-in for Google Mobile Ads (not served): the members this app calls.
package com.google.android.gms.ads;

public class AdError {
    public AdError(int code, String message) {}
}
