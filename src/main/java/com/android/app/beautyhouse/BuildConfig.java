package com.android.app.beautyhouse;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
