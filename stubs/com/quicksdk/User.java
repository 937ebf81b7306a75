/*
 * Stand-in for the channel's sign-in and billing SDK (com.quicksdk), which no registry serves:
 * only the members that this app calls,
 * with a plain login dialog that asks an account name, a logout, and a role report that is logged.
 */
package com.quicksdk;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.util.Log;
import android.widget.EditText;

import com.quicksdk.entity.GameRoleInfo;
import com.quicksdk.entity.UserInfo;

import java.util.UUID;

public class User {
    private static final User INSTANCE = new User();

    public static User getInstance() {
        return INSTANCE;
    }

    // OK with a name logs that account in with a fresh token; an empty name fails; Cancel cancels.
    public void login(Activity activity) {
        final EditText account = new EditText(activity);
        account.setHint("Account");
        new AlertDialog.Builder(activity)
                .setTitle("Login")
                .setView(account)
                .setCancelable(false)
                .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        String name = account.getText().toString().trim();
                        if (name.isEmpty()) {
                            QuickSDK.getInstance().loginNotifier.onFailed("-1", "empty account");
                            return;
                        }
                        UserInfo userInfo = new UserInfo();
                        userInfo.setUID(name);
                        userInfo.setToken(UUID.randomUUID().toString());
                        QuickSDK.getInstance().loginNotifier.onSuccess(userInfo);
                    }
                })
                .setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        QuickSDK.getInstance().loginNotifier.onCancel();
                    }
                })
                .show();
    }

    public void logout(Activity activity) {
        QuickSDK.getInstance().logoutNotifier.onSuccess();
    }

    public void setGameRoleInfo(Activity activity, GameRoleInfo roleInfo, boolean isCreate) {
        Log.d(Sdk.TAG, "setGameRoleInfo isCreate=" + isCreate + " " + roleInfo);
    }
}
