package com.k3k.gamefish.baidu;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
