/*
 * Ad stand-in: the ads SDK is not rebuilt here. The callback that an interstitial reports to.
 */
package com.google.android.gms.ads;

public abstract class AdListener {

    public void onAdClosed() {
    }
}
