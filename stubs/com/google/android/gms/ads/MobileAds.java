// Stand-in for the ad SDK's MobileAds, with only what this app calls. It contacts no server.
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public final class MobileAds {
    private MobileAds() {
    }

    /** There is nothing to set up, so the listener is called back at once. */
    public static void initialize(Context context, OnInitializationCompleteListener listener) {
        // The status is empty, unlike the SDK's, which reports the state of each adapter.
        listener.onInitializationComplete(new InitializationStatus() {
        });
    }
}
