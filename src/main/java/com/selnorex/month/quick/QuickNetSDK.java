/*
 * Adapts the game's GameSDK interface to the QuickSDK channel library and is used through one
 * lazily created instance. init registers notifiers for init, login, logout, pay and exit with
 * QuickSDK, then starts the channel SDK with an app id and key read from manifest meta-data. Each
 * notifier forwards its result to whichever listener field is set when it fires, so listeners must
 * be in place, through the setters or login, before the matching callback arrives, or the result
 * is dropped. Activity lifecycle calls pass straight to the channel's Sdk object, and exit uses
 * either the channel's exit flow or a local confirmation dialog.
 */
package com.selnorex.month.quick;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;

import com.quicksdk.BaseCallBack;
import com.quicksdk.Extend;
import com.quicksdk.Payment;
import com.quicksdk.QuickSDK;
import com.quicksdk.Sdk;
import com.quicksdk.User;
import com.quicksdk.entity.GameRoleInfo;
import com.quicksdk.entity.OrderInfo;
import com.quicksdk.entity.UserInfo;
import com.quicksdk.notifier.ExitNotifier;
import com.quicksdk.notifier.InitNotifier;
import com.quicksdk.notifier.LoginNotifier;
import com.quicksdk.notifier.LogoutNotifier;
import com.quicksdk.notifier.PayNotifier;
import com.selnorex.gameh5.constant.Constants;
import com.selnorex.gameh5.sdk.GameSDK;
import com.selnorex.gameh5.sdk.listener.PPGameListener;
import com.selnorex.gameh5.sdk.listener.PPGamePayListener;
import com.selnorex.gameh5.sdk.listener.PPGameUserListener;
import com.selnorex.gameh5.sdk.listener.PPPrivacyListener;
import com.selnorex.gameh5.sdk.model.PPGameAppInfo;
import com.selnorex.gameh5.sdk.model.PPGameOrderInfo;
import com.selnorex.gameh5.sdk.model.PPGameRoleInfo;
import com.selnorex.gameh5.sdk.model.PPGameUserInfo;
import com.selnorex.gameh5.sdk.PPLog;
import com.selnorex.gameh5.utils.PPUtil;
import com.selnorex.gameh5.utils.SPUtil;

public class QuickNetSDK extends GameSDK {
    /**
     * Listener fields are filled by the setters below, which ignore null, so a registered listener
     * is never cleared; the notifiers set up in init read them when callbacks arrive.
     */
    private PPGameListener mGameListener;
    private PPGameUserListener mUserListener;
    private PPGamePayListener mPayListener;

    /**
     * Private so that getInstance is the only way to obtain the object.
     */
    private QuickNetSDK() {

    }

    public static QuickNetSDK getInstance() {
        return QuickNetSDKHandler.instance;
    }

    /**
     * Holder class: the JVM initializes it on first access in getInstance, giving lazy,
     * thread-safe creation without explicit locking.
     */
    private static class QuickNetSDKHandler {
        private static final QuickNetSDK instance = new QuickNetSDK();
    }

    public void setGameListener(PPGameListener gameListener) {
        if (gameListener != null) {
            mGameListener = gameListener;
        }
    }

    public void setGameUserListener(PPGameUserListener listener) {
        if (listener != null) {
            mUserListener = listener;
        }
    }

    public void setPPGamePayListener(PPGamePayListener listener) {
        if (listener != null) {
            mPayListener = listener;
        }
    }

    @Override
    public void showPrivacy(final Activity activity, final PPPrivacyListener listener) {
        final String packageName = PPUtil.getPackageName(activity);
        if (SPUtil.getBoolean(packageName + "_privacy")) {
            listener.onAgree();
            return;
        }

        Sdk.getInstance().showPrivace(activity, new BaseCallBack() {
            @Override
            public void onSuccess(Object... objects) {
                // Only agreement is stored; a refusal writes no key, so the dialog appears again
                // on the next call.
                SPUtil.putBolean(packageName + "_privacy", true);
                if (listener != null) {
                    listener.onAgree();
                }
            }

            @Override
            public void onFailed(Object... objects) {
                if (listener != null) {
                    listener.onDisAgree();
                }
            }
        });
    }

    @Override
    public void init(final Activity activity, PPGameAppInfo appInfo) {

        QuickSDK.getInstance().setInitNotifier(new InitNotifier() {
            @Override
            public void onSuccess() {
                if (mGameListener != null) {
                    mGameListener.sdkInitSuccess(activity, "SUCCESS");
                }
            }

            @Override
            public void onFailed(String code, String msg) {
                if (mGameListener != null) {
                    mGameListener.sdkInitFailed(activity, code, msg);
                }
            }

        });

        QuickSDK.getInstance().setLoginNotifier(new LoginNotifier() {
            @Override
            public void onSuccess(UserInfo userInfo) {
                PPLog.d("QuickSDK Login onSuccess!");
                if (mUserListener != null) {
                    PPGameUserInfo ppGameUserInfo = new PPGameUserInfo();
                    ppGameUserInfo.setUid(userInfo.getUID());
                    // The channel type is a number, turned into a string by concatenating it with
                    // an empty string.
                    ppGameUserInfo.setChannelId(Extend.getInstance().getChannelType() + "");
                    ppGameUserInfo.setToken(userInfo.getToken());
                    mUserListener.sdkLoginFinish(activity, Constants.SDKLoginSuccess, "SUCCESS", ppGameUserInfo);
                }
            }

            @Override
            public void onCancel() {
                PPLog.d("QuickSDK Login onCancel!");
                if (mUserListener != null) {
                    // A cancelled login is reported as a failure with Constants.SDKLoginFailed,
                    // the message "Cancel" and no user info; real failures below pass the
                    // channel's own code and message through.
                    mUserListener.sdkLoginFinish(activity, Constants.SDKLoginFailed, "Cancel", null);
                }
            }

            @Override
            public void onFailed(String code, String msg) {
                PPLog.d("QuickSDK Login onFailed!");
                if (mUserListener != null) {
                    mUserListener.sdkLoginFinish(activity, code, msg, null);
                }
            }
        });

        QuickSDK.getInstance().setLogoutNotifier(new LogoutNotifier() {
            @Override
            public void onSuccess() {
                PPLog.d("QuickSDK Logout onSuccess!");

                if (mUserListener != null) {
                    mUserListener.sdkLogout(activity);
                }
            }

            // Logout failures are only logged; the game listener is not told.
            @Override
            public void onFailed(String code, String msg) {
                PPLog.d("QuickSDK Logout onFailed!");
            }
        });

        // Payment results are only logged here and reach no listener.
        QuickSDK.getInstance().setPayNotifier(new PayNotifier() {
            @Override
            public void onSuccess(String sdkOrderID, String cpOrderID, String extrasParams) {
                PPLog.d("QuickSDK Pay onSuccess!");

            }

            @Override
            public void onFailed(String cpOrderID, String msg, String trace) {

                PPLog.d("QuickSDK Pay onFailed " + msg);
            }

            @Override
            public void onCancel(String cpOrderID) {
                PPLog.d("QuickSDK Pay onCancel " + cpOrderID);
            }
        });

        QuickSDK.getInstance().setExitNotifier(new ExitNotifier() {
            @Override
            public void onSuccess() {
                if (mGameListener != null) {
                    mGameListener.sdkExitSuccess(activity, "SUCCESS");
                }
            }

            // Exit failure is ignored, so the game gets no callback in that case.
            @Override
            public void onFailed(String code, String msg) {
            }
        });

        // meta-data values carry a one-character prefix that is stripped
        String APP_ID = PPUtil.getMetaData(activity, "APP_ID");
        // An empty meta-data value makes substring(1) throw; a value such as "x123" becomes "123".
        APP_ID = APP_ID.substring(1);
        String APP_KEY = PPUtil.getMetaData(activity, "APP_KEY");
        APP_KEY = APP_KEY.substring(1);
        Sdk.getInstance().init(activity, APP_ID, APP_KEY);
    }

    /**
     * Same prefix stripping as in init, but read through the application object so it works
     * without an Activity.
     */
    public String getAppId() {
        String APP_ID = PPUtil.getMetaData(GameApp.getApplication(), "APP_ID");
        APP_ID = APP_ID.substring(1);
        return APP_ID;
    }

    @Override
    public void login(Activity activity, PPGameUserListener listener) {

        if (mUserListener == null) {
            if (listener != null) {
                mUserListener = listener;
            }
        }

        User.getInstance().login(activity);
    }

    @Override
    public void setGameRoleInfo(Activity activity, PPGameRoleInfo info) {
        boolean isPlayerCreate = false;

        // Info type 2 marks a newly created role; every other value passes false to the channel.
        if (2 == info.getInfoType()) {
            isPlayerCreate = true;
        } else {
            isPlayerCreate = false;
        }

        GameRoleInfo gameRoleInfo = new GameRoleInfo();
        gameRoleInfo.setServerID(info.getServerId());
        gameRoleInfo.setServerName(info.getServerName());
        gameRoleInfo.setGameRoleName(info.getRoleName());
        gameRoleInfo.setGameRoleID(info.getRoleId());
        gameRoleInfo.setGameBalance(info.getBalance());
        gameRoleInfo.setVipLevel(info.getVip());
        gameRoleInfo.setGameUserLevel(info.getRoleLevel());
        gameRoleInfo.setPartyName(info.getPartyName());
        // The party id is sent as "0" whatever the input holds.
        gameRoleInfo.setPartyId("0");
        gameRoleInfo.setRoleCreateTime(info.getRoleCreationTime() + "");
        gameRoleInfo.setGameRolePower(info.getRolePower());

        User.getInstance().setGameRoleInfo(activity, gameRoleInfo, isPlayerCreate);//第一步创建角色或者登录游戏成功后需要调用上报角色信息
    }

    @Override
    public void pay(Activity activity, PPGameOrderInfo info, PPGamePayListener listener) {

        GameRoleInfo gameRoleInfo = new GameRoleInfo();
        gameRoleInfo.setServerID(info.getServerId());
        gameRoleInfo.setServerName(info.getServerName());
        gameRoleInfo.setGameRoleName(info.getRoleName());
        gameRoleInfo.setGameRoleID(info.getRoleId());
        gameRoleInfo.setGameUserLevel(info.getRoleLevel());
        // The creation time comes from the shared Constants.roleCreateTime value, not from the
        // order info, and VIP level, balance and party are fixed placeholders.
        gameRoleInfo.setRoleCreateTime(Constants.roleCreateTime);
        gameRoleInfo.setVipLevel("0");//vip等级
        gameRoleInfo.setGameBalance("0");//玩家游戏余额
        gameRoleInfo.setPartyName("");//工会、帮派、部落、行会等
        gameRoleInfo.setGameRolePower(info.getRolePower());

        OrderInfo orderInfo = new OrderInfo();
        orderInfo.setCpOrderID(info.getCpOrderID());//订单号
        orderInfo.setGoodsName(info.getProductName());//商品名称
        orderInfo.setCount(info.getAmount_fen());//购买数量
        orderInfo.setAmount(info.getAmount_yuan());//支付金额,单位:元
        orderInfo.setGoodsID(info.getProductId());//购买商品id,由cp提供
        orderInfo.setGoodsDesc(info.getPaySubject());//商品描述
        orderInfo.setPrice(info.getAmount_yuan());//商品单价
        orderInfo.setExtrasParams(info.getGameExtraInfo());//扩展字段
        Payment.getInstance().pay(activity, orderInfo, gameRoleInfo);

    }

    @Override
    public void logout(Activity activity) {
        User.getInstance().logout(activity);
    }

    @Override
    public void exit(Activity activity) {

        if (QuickSDK.getInstance().isShowExitDialog()) {
            Sdk.getInstance().exit(activity);
        } else {
            exitGame(activity);
        }

    }

    @Override
    public void onCreate(Activity activity) {
        Sdk.getInstance().onCreate(activity);
    }

    @Override
    public void onStart(Activity activity) {
        Sdk.getInstance().onStart(activity);
    }

    @Override
    public void onRestart(Activity activity) {
        Sdk.getInstance().onRestart(activity);
    }

    @Override
    public void onResume(Activity activity) {
        Sdk.getInstance().onResume(activity);
    }

    @Override
    public void onPause(Activity activity) {
        Sdk.getInstance().onPause(activity);
    }

    @Override
    public void onStop(Activity activity) {
        Sdk.getInstance().onStop(activity);
    }

    @Override
    public void onDestroy(Activity activity) {
        Sdk.getInstance().onDestroy(activity);
    }

    @Override
    public void onRequestPermissionsResult(Activity activity, int requestCode, String[] permissions, int[] grantResults) {

    }

    @Override
    public void onNewIntent(Activity activity, Intent intent) {
        // Only the intent is passed on; the activity argument is not used.
        Sdk.getInstance().onNewIntent(intent);
    }

    @Override
    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        Sdk.getInstance().onActivityResult(activity, requestCode, resultCode, data);
    }

    @Override
    public boolean isLogin() {
        return false;
    }

    @Override
    public void showFloat(Activity activity) {

    }

    @Override
    public void createRole(Activity activity, PPGameRoleInfo info) {
    }

    /**
     * Layout and button ids are looked up by name at runtime, so the app must ship an exit_dialog
     * layout containing dialog_btn_sure and dialog_btn_cancel; a missing layout gives id 0 and
     * inflate throws.
     */
    private void exitGame(final Activity activity) {
        PPLog.d("enter sdk exit own...");
        LayoutInflater inflater = LayoutInflater.from(activity);
        View view = inflater.inflate(activity.getResources()
                .getIdentifier("exit_dialog", "layout", activity.getPackageName()), null);

        Button btn_sure = view.findViewById(activity.getResources()
                .getIdentifier("dialog_btn_sure", "id", activity.getPackageName()));
        Button btn_cancel = view.findViewById(activity.getResources()
                .getIdentifier("dialog_btn_cancel", "id", activity.getPackageName()));


        final Dialog dialog = new AlertDialog.Builder(activity).create();
        // show comes first because an AlertDialog installs its own layout when first shown, which
        // would replace a content view set earlier.
        dialog.show();
        dialog.setContentView(view);

        btn_cancel.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        btn_sure.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Confirming dismisses the dialog, finishes the activity and then kills the
                // process, so the game fully stops rather than staying in the background.
                dialog.dismiss();
                activity.finish();
                android.os.Process.killProcess(android.os.Process.myPid());
            }
        });
    }

    public String getUidPrefix() {
        return "";
    }

    public String getLoginVerifyUrl() {
        // The URL ends with "?" so query parameters can be appended directly.
        return "https://sdk.gameservice.example/zl_quick/checkUserInfo.aspx?";
    }
}
