// Stand-in for the ad SDK's AdRequest, with only what this app calls: a request carries nothing.
package com.google.android.gms.ads;

public final class AdRequest {
    private AdRequest() {
    }

    public static final class Builder {
        public AdRequest build() {
            // The SDK's Builder also takes request settings such as keywords; this stub builds an
            // empty request.
            return new AdRequest();
        }
    }
}
