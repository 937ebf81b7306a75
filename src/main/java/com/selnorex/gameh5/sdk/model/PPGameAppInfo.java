package com.selnorex.gameh5.sdk.model;

/**
 * 应用参数; QuickNetSDK reads APP_ID and APP_KEY from the manifest instead.
 */
public class PPGameAppInfo {
}
