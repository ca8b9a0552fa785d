/*
 * Persists one night-mode flag in a private SharedPreferences file and reads it back, with false
 * returned when it has never been set.
 */
package com.calvino.periodic;

import android.content.Context;
import android.content.SharedPreferences;

public class NightModeStore {

    SharedPreferences preferences;

    public NightModeStore(Context context) {
        preferences = context.getSharedPreferences("filename", Context.MODE_PRIVATE);
    }

    public Boolean getNightMode() {
        return preferences.getBoolean("NightMode", false);
    }

    public void setNightMode(Boolean status) {
        SharedPreferences.Editor editor = preferences.edit();
        // A null status throws NullPointerException here, when it is unboxed to boolean.
        editor.putBoolean("NightMode", status);
        // commit() writes to storage synchronously on the calling thread.
        editor.commit();
    }
}
