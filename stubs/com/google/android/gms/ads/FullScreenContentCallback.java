// Stand-in for the Google Mobile Ads SDK (not served): the members the app calls.
package com.google.android.gms.ads;

/** What a full-screen ad reports; every method does nothing until overridden. */
public class FullScreenContentCallback {
    public void onAdFailedToShowFullScreenContent(AdError adError) {
    }

    public void onAdShowedFullScreenContent() {
    }

    public void onAdDismissedFullScreenContent() {
    }

    public void onAdImpression() {
    }

    public void onAdClicked() {
    }
}
