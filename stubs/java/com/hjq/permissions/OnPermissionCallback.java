// Stand-in for OnPermissionCallback of getActivity's XXPermissions library (com.hjq.permissions).
package com.hjq.permissions;

import java.util.List;

public interface OnPermissionCallback {
    /** The permissions granted; all is true when every one asked for is granted. */
    void onGranted(List<String> permissions, boolean all);

    /** The permissions refused; never is true when Android will no longer ask for one of them. */
    default void onDenied(List<String> permissions, boolean never) {
    }
}
