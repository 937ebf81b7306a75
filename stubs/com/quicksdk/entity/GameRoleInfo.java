/*
 * Stand-in for the channel's sign-in and billing SDK (com.quicksdk), which no registry serves:
 * only the members that this app calls,
 * a role report as the channel takes it.
 */
package com.quicksdk.entity;

public class GameRoleInfo {
    private String serverID;
    private String serverName;
    private String gameRoleName;
    private String gameRoleID;
    private String gameBalance;
    private String vipLevel;
    private String gameUserLevel;
    private String partyName;
    private String partyId;
    private String roleCreateTime;
    private String gameRolePower;

    public void setServerID(String serverID) {
        this.serverID = serverID;
    }

    public void setServerName(String serverName) {
        this.serverName = serverName;
    }

    public void setGameRoleName(String gameRoleName) {
        this.gameRoleName = gameRoleName;
    }

    public void setGameRoleID(String gameRoleID) {
        this.gameRoleID = gameRoleID;
    }

    public void setGameBalance(String gameBalance) {
        this.gameBalance = gameBalance;
    }

    public void setVipLevel(String vipLevel) {
        this.vipLevel = vipLevel;
    }

    public void setGameUserLevel(String gameUserLevel) {
        this.gameUserLevel = gameUserLevel;
    }

    public void setPartyName(String partyName) {
        this.partyName = partyName;
    }

    public void setPartyId(String partyId) {
        this.partyId = partyId;
    }

    public void setRoleCreateTime(String roleCreateTime) {
        this.roleCreateTime = roleCreateTime;
    }

    public void setGameRolePower(String gameRolePower) {
        this.gameRolePower = gameRolePower;
    }

    @Override
    public String toString() {
        return "GameRoleInfo{serverID=" + serverID + ", serverName=" + serverName
                + ", gameRoleName=" + gameRoleName + ", gameRoleID=" + gameRoleID
                + ", gameBalance=" + gameBalance + ", vipLevel=" + vipLevel
                + ", gameUserLevel=" + gameUserLevel + ", partyName=" + partyName
                + ", partyId=" + partyId + ", roleCreateTime=" + roleCreateTime
                + ", gameRolePower=" + gameRolePower + "}";
    }
}
