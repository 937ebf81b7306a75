/*
 * Carries one role report for the channel: which event it is, the role's identity, level and
 * server, and optional VIP, guild, balance and power values. Every text value is kept exactly as
 * given, and the two times are plain longs with no unit fixed here, so seconds or milliseconds
 * pass through unchanged.
 */
package com.selnorex.gameh5.sdk.model;

/**
 * 角色信息; infoType 2 is a new role, 3 entering the game, 4 a level-up.
 */
public class PPGameRoleInfo {
    /**
     * Not checked against the known codes; any other int is stored as it is.
     */
    private int infoType;
    private String roleId;
    private String roleName;
    private String roleLevel;
    private String serverId;
    private String serverName;
    private String vip;
    private String partyName;
    /**
     * Balance, level and power are strings, so any numeric parsing is left to whoever reads them.
     */
    private String balance;
    private String rolePower;
    /**
     * Both times stay 0 until set, which is what a reader gets for a role reported without them.
     */
    private long roleCreationTime;
    private long roleUpdateTime;

    public int getInfoType() {
        return infoType;
    }

    public void setInfoType(int infoType) {
        this.infoType = infoType;
    }

    public String getRoleId() {
        return roleId;
    }

    public void setRoleId(String roleId) {
        this.roleId = roleId;
    }

    public String getRoleName() {
        return roleName;
    }

    public void setRoleName(String roleName) {
        this.roleName = roleName;
    }

    public String getRoleLevel() {
        return roleLevel;
    }

    public void setRoleLevel(String roleLevel) {
        this.roleLevel = roleLevel;
    }

    public String getServerId() {
        return serverId;
    }

    public void setServerId(String serverId) {
        this.serverId = serverId;
    }

    public String getServerName() {
        return serverName;
    }

    public void setServerName(String serverName) {
        this.serverName = serverName;
    }

    public String getVip() {
        return vip;
    }

    public void setVip(String vip) {
        this.vip = vip;
    }

    public String getPartyName() {
        return partyName;
    }

    public void setPartyName(String partyName) {
        this.partyName = partyName;
    }

    public String getBalance() {
        return balance;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

    public String getRolePower() {
        return rolePower;
    }

    public void setRolePower(String rolePower) {
        this.rolePower = rolePower;
    }

    public long getRoleCreationTime() {
        return roleCreationTime;
    }

    public void setRoleCreationTime(long roleCreationTime) {
        this.roleCreationTime = roleCreationTime;
    }

    public void setRoleUpdateTime(long roleUpdateTime) {
        this.roleUpdateTime = roleUpdateTime;
    }
}
