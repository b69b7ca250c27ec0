package com.ironsource.adqualitysdk.sdk.bridge;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.os.Build;
import android.util.DisplayMetrics;

import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * System and app facts added to every event's device info.
 */
final class SystemInfoCollector {
    private SystemInfoCollector() {
    }

    // OS and app versions; the app's are read through the context kept by AppContextCache.
    static JSONObject getSystemInfo() {
        JSONObject info = new JSONObject();
        try {
            info.put("osVersion", Build.VERSION.RELEASE);
            info.put("apiLevel", Build.VERSION.SDK_INT);
            info.put("locale", Locale.getDefault().toString());
            // With no cached context, only the OS fields and locale are returned.
            Context context = AppContextCache.get();
            if (context != null) {
                PackageInfo app = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
                info.put("appPackage", app.packageName);
                info.put("appVersion", app.versionName);
            }
        } catch (Exception e) {
            // the app's own package is always found; what was read so far is kept
        }
        // Returns whatever was filled before any failure, and never null.
        return info;
    }

    // The screen's size and density.
    static void putSystemInfo(Context context, JSONObject json) throws JSONException {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        json.put("screenWidth", metrics.widthPixels);
        json.put("screenHeight", metrics.heightPixels);
        json.put("screenDensity", metrics.density);
    }
}
