// Stand-in for Google Mobile Ads (not served): the members this app calls.
package com.google.android.gms.ads.initialization;

public interface InitializationStatus {}
