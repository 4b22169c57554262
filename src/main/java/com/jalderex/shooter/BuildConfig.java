package com.jalderex.shooter;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
