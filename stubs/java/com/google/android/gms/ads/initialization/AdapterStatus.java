// Stand-in for Google Mobile Ads.
package com.google.android.gms.ads.initialization;

public final class AdapterStatus {
    public enum State { NOT_READY, READY }

    private final String description;
    private final int latency;
    private final State state;

    public AdapterStatus(String description, int latency, State state) {
        this.description = description;
        this.latency = latency;
        this.state = state;
    }

    public String getDescription() { return description; }
    public int getLatency() { return latency; }
    public State getInitializationState() { return state; }
}
