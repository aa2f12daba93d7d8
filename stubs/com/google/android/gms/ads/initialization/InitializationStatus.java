// Stand-in for the Google Mobile Ads SDK (not served): the members the app calls.
package com.google.android.gms.ads.initialization;

public class InitializationStatus {
}
