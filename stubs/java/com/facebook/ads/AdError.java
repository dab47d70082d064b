// Stand-in for Audience Network.
package com.facebook.ads;

public final class AdError {
    private final String message;

    public AdError(String message) { this.message = message; }
    public String getErrorMessage() { return message; }
}
