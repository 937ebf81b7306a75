/*
 * Holds the channel's answer to a login. uid, token and channel id can be both set and read here,
 * while the signature, timestamp, extension, guid, version, age and extra-info fields only have
 * getters. No field has a default value, so each getter returns null until something fills it.
 */
package com.selnorex.gameh5.sdk.model;

/**
 * 登录用户信息; the fields that the channel does not fill stay null.
 */
public class PPGameUserInfo {
    private String uid;
    private String token;
    private String channelId;
    private String newSign;
    private String timestamp;
    private String cpExt;
    private String guid;
    private String channelVersion;
    private String age;
    private String channelExInfo;

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getChannelId() {
        return channelId;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public String getNewSign() {
        return newSign;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public String getCpExt() {
        return cpExt;
    }

    public String getGuid() {
        return guid;
    }

    public String getChannelVersion() {
        return channelVersion;
    }

    public String getAge() {
        return age;
    }

    public String getChannelExInfo() {
        return channelExInfo;
    }
}
