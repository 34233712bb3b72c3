package com.base.library.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.provider.Settings;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

/**
 * A per-install device id. It is made once, from ANDROID_ID when there is a usable one and from a
 * random UUID otherwise, and kept in shared preferences so it stays the same across launches.
 */
public class DeviceUuidFactory {

    private static final String PREFS_FILE = "device_id.xml";
    private static final String PREFS_DEVICE_ID = "device_id";
    /** The ANDROID_ID many old devices shared; it tells nothing apart. */
    private static final String BROKEN_ANDROID_ID = "9774d56d682e549c";

    private static volatile DeviceUuidFactory instance;
    private final UUID uuid;

    public static DeviceUuidFactory getInstance(Context context) {
        if (instance == null) {
            synchronized (DeviceUuidFactory.class) {
                if (instance == null) {
                    instance = new DeviceUuidFactory(context);
                }
            }
        }
        return instance;
    }

    @SuppressLint("HardwareIds")
    private DeviceUuidFactory(Context context) {
        SharedPreferences prefs = context.getApplicationContext().getSharedPreferences(PREFS_FILE, Context.MODE_PRIVATE);
        String saved = prefs.getString(PREFS_DEVICE_ID, null);
        if (saved != null) {
            uuid = UUID.fromString(saved);
            return;
        }
        String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        if (androidId != null && !androidId.isEmpty() && !BROKEN_ANDROID_ID.equals(androidId)) {
            uuid = UUID.nameUUIDFromBytes(androidId.getBytes(StandardCharsets.UTF_8));
        } else {
            uuid = UUID.randomUUID();
        }
        prefs.edit().putString(PREFS_DEVICE_ID, uuid.toString()).apply();
    }

    public UUID getDeviceUuid() {
        return uuid;
    }
}
