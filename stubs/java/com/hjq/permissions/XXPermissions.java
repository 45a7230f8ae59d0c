// Stand-in for XXPermissions of getActivity's XXPermissions library (com.hjq.permissions).
// Asks Android for the runtime permissions, opens the settings page of each special permission not yet granted,
// then reports what is granted and what is refused.
package com.hjq.permissions;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.Settings;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContract;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Only the overlay permission and, from Android 11, all files access count as special here; any
 * other name goes through the runtime request. XXPermissions itself also treats other permissions,
 * such as installing packages or changing system settings, as special and opens their settings
 * pages.
 */
public final class XXPermissions {
    private static final String READ_STORAGE = "android.permission.READ_EXTERNAL_STORAGE";
    private static final String WRITE_STORAGE = "android.permission.WRITE_EXTERNAL_STORAGE";
    private static int nextKey;

    private final ComponentActivity activity;
    private final List<String> permissions = new ArrayList<>();

    private XXPermissions(Context context) {
        while (!(context instanceof Activity) && context instanceof ContextWrapper) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        activity = (ComponentActivity) context;
    }

    public static XXPermissions with(Context context) {
        return new XXPermissions(context);
    }

    public XXPermissions permission(String permission) {
        permissions.add(permission);
        return this;
    }

    /** The callback always comes later on the main thread, never inside this call. */
    public void request(OnPermissionCallback callback) {
        List<String> runtime = new ArrayList<>();
        for (String permission : permissions) {
            if (!isSpecial(permission)) {
                runtime.addAll(asked(permission));
            }
        }
        launch(new ActivityResultContracts.RequestMultiplePermissions(), runtime.toArray(new String[0]),
                () -> askSpecial(0, callback));
    }

    private void askSpecial(int from, OnPermissionCallback callback) {
        for (int i = from; i < permissions.size(); i++) {
            String permission = permissions.get(i);
            if (isSpecial(permission) && !isGranted(activity, permission)) {
                int next = i + 1;
                launch(new ActivityResultContracts.StartActivityForResult(),
                        settingsIntent(activity, Collections.singletonList(permission)),
                        () -> askSpecial(next, callback));
                return;
            }
        }
        List<String> granted = new ArrayList<>();
        List<String> denied = new ArrayList<>();
        boolean never = false;
        for (String permission : permissions) {
            if (isGranted(activity, permission)) {
                granted.add(permission);
            } else {
                denied.add(permission);
                never |= isPermanentDenied(activity, Collections.singletonList(permission));
            }
        }
        if (!granted.isEmpty()) {
            callback.onGranted(granted, denied.isEmpty());
        }
        if (!denied.isEmpty()) {
            callback.onDenied(denied, never);
        }
    }

    @SuppressWarnings("unchecked")
    private <I, O> void launch(ActivityResultContract<I, O> contract, I input, Runnable then) {
        ActivityResultLauncher<I>[] launcher = new ActivityResultLauncher[1];
        launcher[0] = activity.getActivityResultRegistry().register("XXPermissions#" + nextKey++, contract,
                result -> {
                    launcher[0].unregister();
                    then.run();
                });
        launcher[0].launch(input);
    }

    /** Opens the settings page where the user grants the given permissions. */
    public static void startPermissionActivity(Activity activity, List<String> permissions) {
        activity.startActivity(settingsIntent(activity, permissions));
    }

    /** A runtime permission not granted whose request Android no longer shows counts as refused for good. */
    public static boolean isPermanentDenied(Activity activity, List<String> permissions) {
        for (String permission : permissions) {
            if (!isSpecial(permission) && !isGranted(activity, permission)
                    && !ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)) {
                return true;
            }
        }
        return false;
    }

    public static boolean isGranted(Context context, String... permissions) {
        for (String permission : permissions) {
            if (Permission.SYSTEM_ALERT_WINDOW.equals(permission)) {
                if (!Settings.canDrawOverlays(context)) {
                    return false;
                }
            } else if (isSpecial(permission)) {
                if (!Environment.isExternalStorageManager()) {
                    return false;
                }
            } else {
                for (String asked : asked(permission)) {
                    if (ContextCompat.checkSelfPermission(context, asked) != PackageManager.PERMISSION_GRANTED) {
                        return false;
                    }
                }
            }
        }
        return true;
    }

    private static boolean isSpecial(String permission) {
        return Permission.SYSTEM_ALERT_WINDOW.equals(permission)
                || (Permission.MANAGE_EXTERNAL_STORAGE.equals(permission) && Build.VERSION.SDK_INT >= 30);
    }

    /** Before Android 11, all files access is the two storage permissions. */
    private static List<String> asked(String permission) {
        return Permission.MANAGE_EXTERNAL_STORAGE.equals(permission)
                ? Arrays.asList(READ_STORAGE, WRITE_STORAGE) : Collections.singletonList(permission);
    }

    private static Intent settingsIntent(Context context, List<String> permissions) {
        Uri uri = Uri.parse("package:" + context.getPackageName());
        if (permissions.size() == 1 && isSpecial(permissions.get(0))) {
            return new Intent(Permission.SYSTEM_ALERT_WINDOW.equals(permissions.get(0))
                    ? Settings.ACTION_MANAGE_OVERLAY_PERMISSION
                    : Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION, uri);
        }
        return new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, uri);
    }
}
