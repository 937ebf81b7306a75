/*
 * Builds an SDK order from the H5 pay params, adding role and server data that RoleInfoCommand
 * stored in Constants and the user id stored at login, then starts the SDK payment. The callback
 * argument is never used and payFinish is empty, so the page gets no reply from this command. A
 * jsrole report should come before paying, or the role fields hold whatever Constants held before.
 */
package com.selnorex.gameh5.command;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.JsonObject;
import com.selnorex.gameh5.bridge.BridgeCommandImpl;
import com.selnorex.gameh5.constant.Constants;
import com.selnorex.gameh5.sdk.listener.PPGamePayListener;
import com.selnorex.gameh5.sdk.model.PPGameOrderInfo;
import com.selnorex.gameh5.webview.BaseWebView;
import com.selnorex.month.quick.IBridgeInvokeWebProcess;

public class PayCommand extends BridgeCommandImpl {
    private static final String TAG = "PayCommand";
    private static class PayCommandHandler {
        private final static PayCommand instance = new PayCommand();
    }
    private PayCommand() {
    }
    public static PayCommand getInstance() {
        return PayCommandHandler.instance;
    }
    @Override
    public void exec(BaseWebView webView, JsonObject params,
                     IBridgeInvokeWebProcess callback) {
        Log.d(TAG, "exec()");
        // params must be non-null and must hold cpOrderId, amount, productName, productDesc and
        // customInfo; a missing key makes get return null. rolePower defaults to "0" and notifyUrl
        // to an empty string.
        final Activity activity = (Activity) webView.getContext();

        // 游戏方订单号
        final String cpOrderId = params.get("cpOrderId")
                .getAsString();
        // 价格
        final String amount = params.get("amount")
                .getAsString();
        // 道具名称
        final String productName = params.get("productName")
                .getAsString();
        // 道具描述
        final String productDesc = params.get("productDesc").getAsString();
        // 游戏透传
        final String customInfo = params.get("customInfo")
                .getAsString();
        // 额外参数
        String rolePower = params.has("rolePower") ? params.get("rolePower")
                .getAsString() : "0";
        // 服务端回调地址，选传
        String notifyUrl = (!params.has("notifyUrl") ? "" : (params
                .get("notifyUrl") == null ? "" : params.get("notifyUrl")
                .getAsString()));
        // 支付金额，以分为单位
        int amountInCents = Integer.parseInt(amount) * 100;
        // productId 未传时默认使用支付金额
        String productId = "" + amountInCents;

        // amount must be a whole number as a string. "6" gives 600 cents and the default productId
        // "600", while "6.5" makes parseInt throw. A productId that is present and non-empty
        // replaces that default.
        if (params.has("productId") && params.get("productId") != null
                && !TextUtils.isEmpty(params.get("productId").getAsString())) {
            productId = params.get("productId").getAsString();
        }

        PPGameOrderInfo info = new PPGameOrderInfo();
        info.setAmount(amountInCents);
        // Role and server fields are read from Constants as the last jsrole call left them.
        info.setRoleId(Constants.roleID);

        info.setRoleName(Constants.roleName);
        info.setRoleLevel(Constants.roleLevel);
        info.setServerId(Constants.serverID);
        info.setServerName(Constants.serverName);

        info.setRolePower(rolePower);

        info.setCpOrderID(cpOrderId);
        info.setGameExtraInfo(customInfo);
        info.setProductId(productId);
        // Set by LoginCommand.loginSuccess, and reset by whatever Constants.clear does on logout.
        info.setGameUserID(Constants.currentUserId);

        info.setProductName(productName);
        info.setPaySubject(productDesc);
        info.setCallBackUrl(notifyUrl);

        // The listener's payFinish does nothing, so the payment result is not passed on.
        getSDKInstance().pay(activity, info, new PPGamePayListener() {

            @Override
            protected void payFinish(String result) {
            }
        });
    }
}
