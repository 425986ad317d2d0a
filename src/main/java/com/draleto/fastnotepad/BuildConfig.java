package com.draleto.fastnotepad;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
