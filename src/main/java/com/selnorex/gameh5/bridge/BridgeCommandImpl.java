/*
 * Base for bridge commands: it reads the optional "bridgeCallback" string from a command's params,
 * and through getSDKInstance it gives each command the QuickNetSDK singleton.
 */
package com.selnorex.gameh5.bridge;

import com.google.gson.JsonObject;
import com.selnorex.gameh5.sdk.GameSDK;
import com.selnorex.month.quick.QuickNetSDK;

/**
 * 各类桥接命令接口实现
 */
public abstract class BridgeCommandImpl implements IBridgeCommand {
    @Override
    public String getCallbackKey(JsonObject params) {
        if (params == null) {
            return null;
        }
        // Null params and a missing key both give null, and the commands treat that as having no
        // reply target.
        if (params.get("bridgeCallback") == null) {
            return null;
        }

        return params.get("bridgeCallback").getAsString();
    }

    protected GameSDK getSDKInstance() {
        return QuickNetSDK.getInstance();
    }
}
