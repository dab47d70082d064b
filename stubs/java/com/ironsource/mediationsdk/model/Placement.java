// Stand-in for ironSource.
package com.ironsource.mediationsdk.model;

public final class Placement {}
