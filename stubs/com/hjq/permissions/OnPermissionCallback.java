/*
 * Stand-in for the XXPermissions library (com.hjq.permissions), which no registry here serves:
 * the answer to a permission request.
 */
package com.hjq.permissions;

import java.util.List;

public interface OnPermissionCallback {
    void onGranted(List<String> permissions, boolean all);

    void onDenied(List<String> permissions, boolean never);
}
