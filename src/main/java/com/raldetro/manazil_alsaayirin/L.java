package com.raldetro.manazil_alsaayirin;

import android.util.Log;

/**
 * The app's log: L.m writes a message to android.util.Log under the app's tag.
 */
public class L {
    public static final String TAG = "manazil";

    public static void m(String message) {
        Log.d(TAG, message);
    }
}
