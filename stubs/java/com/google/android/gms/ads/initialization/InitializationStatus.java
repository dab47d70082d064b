// Stand-in for Google Mobile Ads.
package com.google.android.gms.ads.initialization;

import java.util.Map;

/**
 * A class here, but an interface in Google Mobile Ads.
 */
public final class InitializationStatus {
    private final Map<String, AdapterStatus> map;

    public InitializationStatus(Map<String, AdapterStatus> map) { this.map = map; }
    public Map<String, AdapterStatus> getAdapterStatusMap() { return map; }
}
