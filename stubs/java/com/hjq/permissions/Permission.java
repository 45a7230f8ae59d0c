// Stand-in for Permission of getActivity's XXPermissions library (com.hjq.permissions): the permission names.
package com.hjq.permissions;

public final class Permission {
    /** Special: granted on the settings page "display over other apps". */
    public static final String SYSTEM_ALERT_WINDOW = "android.permission.SYSTEM_ALERT_WINDOW";
    /** Special from Android 11: granted on the settings page "all files access". */
    public static final String MANAGE_EXTERNAL_STORAGE = "android.permission.MANAGE_EXTERNAL_STORAGE";
    public static final String CAMERA = "android.permission.CAMERA";
    public static final String READ_PHONE_STATE = "android.permission.READ_PHONE_STATE";

    private Permission() {
    }
}
