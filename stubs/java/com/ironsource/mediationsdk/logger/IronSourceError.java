// Stand-in for ironSource.
package com.ironsource.mediationsdk.logger;

public final class IronSourceError {}
