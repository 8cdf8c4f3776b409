package com.RalraVex.ram;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
