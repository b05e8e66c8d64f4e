/*
 * Thin wrappers over Android Log: debug and error use a fixed tag, while info takes the caller's
 * tag.
 */
package com.zentator.magicemu.util;

import android.util.Log;

public class LogUtils {
    public static void  debug( String msg){Log.d("fba",msg);}
    public static void  info(String scope,String msg){Log.i(scope,msg);}
    public static void  error( String msg){Log.e("fba",msg);}
}
