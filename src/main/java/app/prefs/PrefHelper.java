/*
 * Stateless wrapper over the app's default SharedPreferences, reached through one shared static
 * instance. Each call looks the preferences up again from the context it is given. The getters
 * return the supplied default when the key is absent.
 */
package app.prefs;

import android.content.Context;
import android.preference.PreferenceManager;

public class PrefHelper {

    public static PrefHelper instance = new PrefHelper();

    public int getIntPref(Context context, String key, int defaultVal) {
        return PreferenceManager.getDefaultSharedPreferences(context).getInt(key, defaultVal);
    }

    public String getStringPref(Context context, String key, String defaultVal) {
        return  PreferenceManager.getDefaultSharedPreferences(context).getString(key, defaultVal);
    }

    public boolean getBooleanPref(Context context, String key, Boolean defaultVal) {
        return PreferenceManager.getDefaultSharedPreferences(context).getBoolean(key, defaultVal);
    }

    /**
     * apply() updates the in-memory values at once and writes to disk in the background, so a get
     * that follows sees the new value.
     */
    public void putIntPref(Context context, String key, int setval) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putInt(key, setval).apply();
    }

    public void putBooleanPref(Context context, String key, Boolean setval) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean(key, setval).apply();
    }

    public void putStringPref(Context context, String key, String setval) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString(key, setval).apply();
    }

}
