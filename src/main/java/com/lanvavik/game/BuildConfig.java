package com.lanvavik.game;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
