/*
 * Reports role data from H5 to the SDK. It saves the zone and role fields into the shared
 * Constants, where PayCommand reads them later. It then turns the type into an SDK info type using
 * the isEnterGame flag set at login, builds a PPGameRoleInfo with fixed vip, party and balance
 * values, and sends it with setGameRoleInfo.
 */
package com.selnorex.gameh5.command;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.JsonObject;
import com.selnorex.gameh5.bridge.BridgeCommandImpl;
import com.selnorex.gameh5.constant.Constants;
import com.selnorex.gameh5.sdk.model.PPGameRoleInfo;
import com.selnorex.gameh5.webview.BaseWebView;
import com.selnorex.month.quick.IBridgeInvokeWebProcess;

/**
 * role info命令具体执行和回调处理者
 */
public class RoleInfoCommand extends BridgeCommandImpl {
    private static final String TAG = "RoleInfoCommand";

    private static class RoleInfoCommandHandler {
        private final static RoleInfoCommand instance = new RoleInfoCommand();
    }

    private RoleInfoCommand() {
    }

    public static RoleInfoCommand getInstance() {
        return RoleInfoCommandHandler.instance;
    }

    @Override
    public void exec(BaseWebView webView, JsonObject params, IBridgeInvokeWebProcess callback) {
        Log.d(TAG, "exec()");
        Activity activity = (Activity) webView.getContext();

        // type:2-角色创建,3-进入游戏,4-升级
        String type = params.get("type").getAsString();

        // params must hold type, zoneId, zoneName, roleId, roleName, roleLevel and roleCTime. They
        // are stored in Constants before the role info is built, so later pay calls see them.
        Constants.serverID = params.get("zoneId").getAsString();
        Constants.serverName = params.get("zoneName").getAsString();
        Constants.roleID = params.get("roleId").getAsString();
        Constants.roleName = params.get("roleName").getAsString();
        Constants.roleLevel = params.get("roleLevel").getAsString();
        Constants.roleCreateTime = params.get("roleCTime").getAsString();
        // 额外参数
        String rolePower = params.has("rolePower") ? params.get(
                "rolePower").getAsString() : "0";

        // type must be an integer string, or parseInt throws.
        int infoType = Integer.parseInt(type);

        // 登录后首次上报为进入游戏(3)，之后均按升级(4)上报
        if (3 == infoType || 4 == infoType) {
            // Right after login the flag is true, so a first type 4 is sent as 3 and the flag is
            // cleared, and a later type 3 is sent as 4. Type 2 and other values pass through
            // unchanged.
            if (Constants.isEnterGame) {
                Constants.isEnterGame = false;
                infoType = 3;
            } else {
                infoType = 4;
            }
        }

        PPGameRoleInfo gameRoleInfo = new PPGameRoleInfo();
        gameRoleInfo.setInfoType(infoType);
        gameRoleInfo.setRoleId(Constants.roleID);
        gameRoleInfo
                .setRoleName(Constants.roleName);
        gameRoleInfo
                .setRoleLevel(Constants.roleLevel);
        gameRoleInfo.setServerId(Constants.serverID);
        gameRoleInfo
                .setServerName(Constants.serverName);
        // The vip, party name and balance fields are always fixed values here, not taken from
        // params.
        gameRoleInfo.setVip("0");
        gameRoleInfo.setPartyName("");
        gameRoleInfo.setBalance("0");
        gameRoleInfo.setRolePower(rolePower);

        // 角色创建时间，毫秒转为秒

        if (!TextUtils.isEmpty(Constants.roleCreateTime)) {
            // roleCTime is passed on as given, as a long.
            gameRoleInfo.setRoleCreationTime(Long.valueOf(Constants.roleCreateTime));
        } else {
            // When roleCTime is empty, a creation time is set only for type 2, as the current time
            // in seconds. Other types leave it unset.
            if (2 == infoType) {
                // Integer division by 1000 turns milliseconds into whole seconds, so 5432 ms
                // becomes 5.
                gameRoleInfo.setRoleCreationTime(System.currentTimeMillis() / 1000);
            }
        }

        // 角色信息更新时间，毫秒转为秒

        gameRoleInfo.setRoleUpdateTime(System.currentTimeMillis() / 1000);
        // Reached for every type, including the cases where the creation time was left unset.
        getSDKInstance().setGameRoleInfo(activity, gameRoleInfo);

    }
}
