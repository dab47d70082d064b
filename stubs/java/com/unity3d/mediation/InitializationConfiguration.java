// Stand-in for Unity Mediation.
package com.unity3d.mediation;

public final class InitializationConfiguration {
    String gameId;
    IInitializationListener listener;

    public static Builder builder() { return new Builder(); }

    public static final class Builder {
        private final InitializationConfiguration c = new InitializationConfiguration();

        public Builder setGameId(String gameId) { c.gameId = gameId; return this; }
        public Builder setInitializationListener(IInitializationListener l) { c.listener = l; return this; }
        public InitializationConfiguration build() { return c; }
    }
}
