package com.tordevio.throwShoe;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
