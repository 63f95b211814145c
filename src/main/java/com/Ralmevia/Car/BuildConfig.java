package com.Ralmevia.Car;

public final class BuildConfig {
    public final static boolean DEBUG = false;
}
