/*
 * showfullscreenads calls the given callback at once, on the caller's thread, before returning, so
 * code after the call runs after the callback. getInstance lazily makes one shared instance,
 * without locking.
 */
package com.telbetro.birthdayphotovideomaker.util;

import android.app.Activity;

/**
 * Stand-in for the interstitial-ad helper. Ad services are not rebuilt and none is linked, so it
 * shows no ad and hands control straight back to the caller's callback.
 */
public class loadintertialads {

    private static loadintertialads instance;

    public interface MyCallbackreturn {
        void callbackCallreturn();
    }

    public static loadintertialads getInstance() {
        if (instance == null) {
            instance = new loadintertialads();
        }
        return instance;
    }

    public void showfullscreenads(Activity activity, MyCallbackreturn callback) {
        callback.callbackCallreturn();
    }
}
