/*
 * Holds the app's shared configuration and session state as static members: resource URLs,
 * permission lists, activity request codes and SDK result codes, plus user and role fields written
 * at runtime and reset by clear(). Every page URL is built from URLHOST, so changing it moves all
 * of them at once.
 */
package com.selnorex.gameh5.constant;

import java.util.HashMap;
import java.util.Map;

/**
 * description：常量类
 */

public class Constants {
    public static final String URLHOST = "https://res.h5host.example/";

    /**
     * Static and mutable, so every caller reads and writes the same two maps; both start empty.
     */
    public static Map<String,String> resVerMap = new HashMap<>();
    public static Map<String,String> assetVerMap = new HashMap<>();

    public static final String WRITEEXTERNAL_PER = "android.permission.WRITE_EXTERNAL_STORAGE";

    public static final String READEXTERNAL_PER = "android.permission.READ_EXTERNAL_STORAGE";

    public static final String CAMERA_PER = "android.permission.CAMERA";

    /**
     * Camera first, then read and write storage; the SDK list is the same pair without the camera.
     */
    public static final String[] ALL_PHOTO_PER = {CAMERA_PER,READEXTERNAL_PER,WRITEEXTERNAL_PER};

    public static final String[] ALL_SDK_CUSTOM_PER = {READEXTERNAL_PER,WRITEEXTERNAL_PER};

    /**
     * 游戏缓存目录
     */
    public static final String GameCaches = "caches"; //caches

    //测试地址目录
    public static final String URLPATH_DEV4 = "H5onlineQQkaifa/zzcsh5/";
    public static final String GameIndexUrl_DEV4 = URLHOST + "Game/" + "index.html";

     //测试路径
    public static final String URLPATH_DEV = "H5lianyouceshixin/lianyou/";
    public static final String GameIndexUrl_DEV = URLHOST + "Game/" + "lianyouceshi.html";

    public static final String URLPATH_DEV2 = "H5lianyouceshi/zzcsh5/";
    public static final String GameIndexUrl_DEV2 = URLHOST + "Game/" + "lianyoudating.html";

    public static final String URLPATH_DIS = "Game/";
    public static final String GameIndexUrl_DEV3 = URLHOST + URLPATH_DIS + "lianyouxin.html";


    //正式地址
    public static final String GameIndexUrl_DIS = URLHOST + URLPATH_DIS + "game.html";

    //游戏首页地址
    public static final String GameIndexUrl = GameIndexUrl_DIS;

    // 游戏资源目录地址
    public static final String GameIndexPath = URLHOST + URLPATH_DIS;


    /**
     * The two request codes, 110 and 111, must differ so a returned result can be told apart as an
     * image picked or a photo taken.
     */
    public static final int IMG_CHOOSER_RESULT_CODE = 110;// 上传图片
    public static final int FILE_CAMERA_RESULT_CODE = 111;// 拍照

    /**
     * Login codes are strings; PPGameUserListener treats only an exact "0" as success, so "99" or
     * any other code counts as failure.
     */
    public static final String SDKLoginSuccess = "0";  // 登录成功
    public static final String SDKLoginFailed = "99";  // 登录失败

    //是否请求权限
    public static boolean isRequestPerm = true;
    //视频广告是否播放完毕     true:已观看,  false:未观看
    public static boolean isVideoEnd = false;


    //用户id
    public static String currentUserId = "";
    /**
     * 是否进入游戏
     */
    public static boolean isEnterGame = true;
    //角色信息
    public static String roleID = "";
    public static String roleName = "";
    public static String roleLevel = "";
    public static String serverID = "";
    public static String serverName = "";
    public static String roleCreateTime = "0"; //创建角色的时间


    /**
     * Resets the user id, the enter-game flag, the role id, the role name and both server fields
     * to their start values; roleLevel and roleCreateTime keep whatever they held.
     */
    public static void clear(){
        currentUserId = "";
        isEnterGame = true;
        roleID = "";
        roleName = "";
        serverID = "";
        serverName = "";
    }


}
