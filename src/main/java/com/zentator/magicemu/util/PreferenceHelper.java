/*
 * Wraps one SharedPreferences file with typed getters and setters. The editor is created once in
 * the constructor and then reused. Each put writes one value and commits it synchronously before
 * returning, so a read right after it sees the new value.
 */
package com.zentator.magicemu.util;

import android.content.Context;
import android.content.SharedPreferences;

public class PreferenceHelper {
    private Context context;
    private SharedPreferences preferences = null;
    private SharedPreferences.Editor editor = null;

    public PreferenceHelper(Context context, String prefName) {
        // Opens the named file in private mode, so only this app can read it.
        this(context, context.getSharedPreferences(prefName, Context.MODE_PRIVATE));
    }
    public PreferenceHelper(Context context, SharedPreferences pref) {
        this.context = context;
        this.preferences = pref;
        this.editor = this.preferences.edit();
    }
    public SharedPreferences getPreferences(){return this.preferences;}
    public void putInt(String key,int value){
        this.editor.putInt(key,value);
        this.editor.commit();
    }

    public void putString(String key,String value){
        this.editor.putString(key,value);
        this.editor.commit();
    }
    public void putBoolean(String key,boolean value){
        this.editor.putBoolean(key,value);
        this.editor.commit();
    }

    /**
     * Each getter returns defaultValue when the key is absent; a key stored under another type
     * makes the platform throw ClassCastException.
     */
    public int getInt(String key,int defaultValue){
         return this.preferences.getInt(key,defaultValue);

    }
    public String getString(String key,String defaultValue) {
        return this.preferences.getString(key, defaultValue);
    }
    public boolean getBoolean(String key,boolean defaultValue) {
        return this.preferences.getBoolean(key, defaultValue);
    }

}
