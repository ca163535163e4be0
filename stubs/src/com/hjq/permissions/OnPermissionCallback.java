/*
 * Stand-in for XXPermissions' OnPermissionCallback (com.github.getActivity:XXPermissions, not served): the outcome of
 * an XXPermissions request.
 */
package com.hjq.permissions;

import java.util.List;

public interface OnPermissionCallback {
    /** Some of the permissions are granted; all tells whether every requested one is. */
    void onGranted(List<String> permissions, boolean all);

    /** Some permissions are refused; never tells whether the system will no longer ask for one of them. */
    void onDenied(List<String> permissions, boolean never);
}
