/*
 * Stand-in for the XXPermissions library (com.hjq.permissions), which no registry here serves:
 * checks each permission, asks the Activity for the missing ones through a headless Fragment and
 * reports the answer to the callback.
 */
package com.hjq.permissions;

import android.app.Activity;
import android.app.Fragment;
import android.content.pm.PackageManager;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Checks each permission with checkSelfPermission, and when none is missing calls onGranted at
 * once with every permission and true. Otherwise a retained headless RequestFragment asks for the
 * missing ones. On the answer it removes itself and splits the list into granted and denied for
 * the callback.
 */
public class XXPermissions {
    private static final int REQUEST_CODE = 1024;

    private final Activity mActivity;
    private String[] mPermissions = new String[0];

    private XXPermissions(Activity activity) {
        mActivity = activity;
    }

    public static XXPermissions with(Activity activity) {
        return new XXPermissions(activity);
    }

    public XXPermissions permission(String... permissions) {
        mPermissions = permissions;
        return this;
    }

    public void request(OnPermissionCallback callback) {
        if (denied(mActivity, mPermissions).isEmpty()) {
            callback.onGranted(Arrays.asList(mPermissions), true);
            return;
        }
        RequestFragment fragment = new RequestFragment();
        fragment.mPermissions = mPermissions;
        fragment.mCallback = callback;
        mActivity.getFragmentManager().beginTransaction().add(fragment, null).commitAllowingStateLoss();
    }

    private static List<String> denied(Activity activity, String[] permissions) {
        List<String> denied = new ArrayList<>();
        for (String permission : permissions) {
            if (activity.checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                denied.add(permission);
            }
        }
        return denied;
    }

    public static class RequestFragment extends Fragment {
        String[] mPermissions;
        OnPermissionCallback mCallback;

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            setRetainInstance(true);
            List<String> missing = denied(getActivity(), mPermissions);
            requestPermissions(missing.toArray(new String[0]), REQUEST_CODE);
        }

        // The answer is read back from the Activity, so an interrupted request counts as denied.
        @Override
        public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
            getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            List<String> denied = denied(getActivity(), mPermissions);
            List<String> granted = new ArrayList<>(Arrays.asList(mPermissions));
            granted.removeAll(denied);
            if (!granted.isEmpty()) {
                mCallback.onGranted(granted, denied.isEmpty());
            }
            if (!denied.isEmpty()) {
                boolean never = false;
                for (String permission : denied) {
                    never |= !shouldShowRequestPermissionRationale(permission);
                }
                mCallback.onDenied(denied, never);
            }
        }
    }
}
