package com.selnorex.gameh5.sdk;

import android.app.Activity;
import android.content.Intent;

import com.selnorex.gameh5.sdk.listener.PPGameListener;
import com.selnorex.gameh5.sdk.listener.PPGamePayListener;
import com.selnorex.gameh5.sdk.listener.PPGameUserListener;
import com.selnorex.gameh5.sdk.listener.PPPrivacyListener;
import com.selnorex.gameh5.sdk.model.PPGameAppInfo;
import com.selnorex.gameh5.sdk.model.PPGameOrderInfo;
import com.selnorex.gameh5.sdk.model.PPGameRoleInfo;

/**
 * A platform adapter; every call takes the host Activity, and the lifecycle methods should be
 * forwarded from the matching Activity callbacks.
 */
public abstract class GameSDK {
    /**
     * 初始化
     * @param activity MainActivity
     * @param appInfo 应用参数
     */
    public abstract void init(Activity activity, PPGameAppInfo appInfo);

    /**
     * 登陆
     * @param activity MainActivity
     * @param listener 回调监听
     */
    public abstract void login(Activity activity, PPGameUserListener listener);

    /**
     * 判断是否已经登陆
     * @return 是否已登陆
     */
    public abstract boolean isLogin();

    /**
     * 登出
     * @param activity MainActivity
     */
    public abstract void logout(Activity activity);

    /**
     * 显示悬浮标
     * @param activity MainActivity
     */
    public abstract void showFloat(Activity activity);

    /**
     * Activity的声明周期
     * @param activity MainActivity
     */
    public abstract void onResume(Activity activity);

    /**
     * Forward each of these from the Activity callback with the same name, so the SDK follows the
     * game Activity's lifecycle.
     */
    public abstract void onPause(Activity activity);

    public abstract void onStop(Activity activity);

    public abstract void onCreate(Activity activity);

    public abstract void onStart(Activity activity);

    public abstract void onDestroy(Activity activity);

    public abstract void onRestart(Activity activity);

    /**
     * 支付功能
     * @param activity MainActivity
     * @param orderInfo 参数
     * @param payListener 回调监听
     */
    public abstract void pay(Activity activity, PPGameOrderInfo orderInfo, PPGamePayListener payListener);

    /**
     * 设置角色信息
     * @param activity MainActivity
     * @param roleInfo 用于上传角色数据
     */
    public abstract void setGameRoleInfo(Activity activity, PPGameRoleInfo roleInfo);

    /**
     * 创建角色
     * @param activity MainActivity
     * @param roleInfo 用于上传角色数据
     */
    public abstract void createRole(Activity activity, PPGameRoleInfo roleInfo);

    /**
     * 游戏退出
     * @param activity MainActivity
     */
    public abstract void exit(Activity activity);

    /**
     * 用户隐私合规性协议
     * @param activity MainActivity
     * @param privacyListener 回调监听
     */
    public abstract void showPrivacy(Activity activity, PPPrivacyListener privacyListener);

    /**
     * 设置游戏的监听
     * @param gameListener 回调监听
     */
    public abstract void setGameListener(PPGameListener gameListener);

    /**
     * 设置游戏登录监听
     * @param userListener 回调监听
     */
    public abstract void setGameUserListener(PPGameUserListener userListener);

    /**
     * 设置游戏支付监听
     * @param payListener 回调监听
     */
    public abstract void setPPGamePayListener(PPGamePayListener payListener);


    /**
     *  Activity 的 onNewIntent 回调
     * @param activity
     * @param intent
     */
    public abstract void onNewIntent(Activity activity, Intent intent);


    /**
     * Forward unchanged so the SDK can handle results for its own request codes.
     */
    public abstract void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data);

    /**
     * Forward unchanged so permission requests made by the SDK receive their results.
     */
    public abstract void onRequestPermissionsResult(Activity activity, int requestCode, String[] permissions, int[] grantResults);
}
