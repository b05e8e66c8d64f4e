/*
 * Builds a device identifier from phone and system IDs, and checks whether external storage looks
 * usable; both methods are static and keep no state.
 */
package com.zentator.magicemu.util;

import android.content.Context;
import android.os.Environment;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import java.util.UUID;

public class DeviceUtils {
    public static String getDeviceUuid(Context context) {

        TelephonyManager tm = (TelephonyManager) context
                .getSystemService(Context.TELEPHONY_SERVICE);
        // Prefixing "" turns a missing ID into the text "null", so hashCode never sees null.
        String m_szImei = "" + tm.getDeviceId();

        String m_szSerial = "" + tm.getSimSerialNumber();

        String m_szAndroidID = "" + Settings.Secure.getString(
                context.getContentResolver(), Settings.Secure.ANDROID_ID);

        // The same three IDs always give the same UUID: the Android ID hash becomes the high half,
        // and the IMEI hash, shifted up 32 bits, is ORed with the serial hash.
        UUID deviceUuid = new UUID(
                m_szAndroidID.hashCode(),
                ((long) m_szImei.hashCode() << 32)
                        | m_szSerial.hashCode());

        return deviceUuid.toString();
    }
    public static boolean isExternalStorageAvailable(){
        String state = Environment.getExternalStorageState();
        // True when storage is mounted, or when the directory merely exists.
        return state.equals(Environment.MEDIA_MOUNTED)|| Environment.getExternalStorageDirectory().exists();
    }
}
