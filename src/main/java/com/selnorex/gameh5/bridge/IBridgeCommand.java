package com.selnorex.gameh5.bridge;

import com.google.gson.JsonObject;
import com.selnorex.gameh5.webview.BaseWebView;
import com.selnorex.month.quick.IBridgeInvokeWebProcess;

//桥接命令(行为)接口
public interface IBridgeCommand {
    // 执行命令
    void exec(BaseWebView webView, JsonObject params, IBridgeInvokeWebProcess process);

    // 获取命令回调
    String getCallbackKey(JsonObject params);
}
