/*
 * Holds one payment order for the channel: the game's order id, the product, and the buyer's role
 * and server as strings, plus an integer amount in fen. Setters fill it field by field, and no
 * field is checked or required, so a caller may leave any of them null. The amount is the only
 * value that is converted, and only on read, by getAmount_yuan.
 */
package com.selnorex.gameh5.sdk.model;

/**
 * 订单信息; the amount is kept in fen and also given in yuan.
 */
public class PPGameOrderInfo {
    /**
     * Whole fen; an int holds up to 2,147,483,647 fen, about 21.47 million yuan, and a negative
     * value is stored as given.
     */
    private int amount;
    private String cpOrderID;
    private String productId;
    private String productName;
    private String paySubject;
    private String gameExtraInfo;
    private String gameUserID;
    private String callBackUrl;
    private String roleId;
    private String roleName;
    private String roleLevel;
    private String rolePower;
    private String serverId;
    private String serverName;

    /**
     * The argument is already in fen: pass 600 for 6 yuan, not 6.
     */
    public void setAmount(int amountFen) {
        this.amount = amountFen;
    }

    public int getAmount_fen() {
        return amount;
    }

    /**
     * Dividing by 100.0 rather than 100 keeps the fraction: 199 fen gives 1.99, where integer
     * division would give 1.
     */
    public double getAmount_yuan() {
        return amount / 100.0;
    }

    public String getCpOrderID() {
        return cpOrderID;
    }

    public void setCpOrderID(String cpOrderID) {
        this.cpOrderID = cpOrderID;
    }

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getPaySubject() {
        return paySubject;
    }

    public void setPaySubject(String paySubject) {
        this.paySubject = paySubject;
    }

    public String getGameExtraInfo() {
        return gameExtraInfo;
    }

    public void setGameExtraInfo(String gameExtraInfo) {
        this.gameExtraInfo = gameExtraInfo;
    }

    public void setGameUserID(String gameUserID) {
        this.gameUserID = gameUserID;
    }

    public void setCallBackUrl(String callBackUrl) {
        this.callBackUrl = callBackUrl;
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

    public String getRolePower() {
        return rolePower;
    }

    public void setRolePower(String rolePower) {
        this.rolePower = rolePower;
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
}
