// Stand-in for the ad SDK's initialization status; this app reads nothing from it.
package com.google.android.gms.ads.initialization;

/**
 * The SDK's interface declares getAdapterStatusMap; this stub declares no methods.
 */
public interface InitializationStatus {
}
