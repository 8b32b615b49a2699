/*
 * Holds one entry of the premium_function array from the IAP remote config: the pos key it belongs
 * to, a free-use count, subscription display flags, a status flag, a reward count and the billing
 * and reward screen names. MemberShipResponse builds it through the no-arg constructor and
 * setters, then looks entries up by pos or checks the reward count. The all-arguments constructor
 * sets the same eight fields in one call.
 */
package com.galtano.bqsdk.membership;

public class MemberShipIAPResponse {
    private String pos;
    private int freeNumberUse;
    private boolean isOnlyShowSub;
    private boolean status;
    private boolean isShowSub;
    /**
     * An int count, not a flag: checkRewardCase treats any value above zero as a reward case.
     */
    private int isAddRewardNumber;
    private String billingScreen;

    public MemberShipIAPResponse(String pos, int freeNumberUse, boolean isOnlyShowSub, boolean status,
                                 boolean isShowSub, int isAddRewardNumber, String billingScreen,
                                 String rewardScreen) {
        this.pos = pos;
        this.freeNumberUse = freeNumberUse;
        this.isOnlyShowSub = isOnlyShowSub;
        this.status = status;
        this.isShowSub = isShowSub;
        this.isAddRewardNumber = isAddRewardNumber;
        this.billingScreen = billingScreen;
        this.rewardScreen = rewardScreen;
    }

    public MemberShipIAPResponse() {
    }

    public String getPos() {
        return pos;
    }

    public int getFreeNumberUse() {
        return freeNumberUse;
    }

    public boolean isOnlyShowSub() {
        return isOnlyShowSub;
    }

    public boolean isStatus() {
        return status;
    }

    public boolean isShowSub() {
        return isShowSub;
    }

    public int getIsAddRewardNumber() {
        return isAddRewardNumber;
    }

    public String getBillingScreen() {
        return billingScreen;
    }

    public String getRewardScreen() {
        return rewardScreen;
    }

    /**
     * Declared after the getters but still a plain instance field, so the constructor's assignment
     * to it is valid.
     */
    private String rewardScreen;

    public void setPos(String pos) {
        this.pos = pos;
    }

    public void setFreeNumberUse(int freeNumberUse) {
        this.freeNumberUse = freeNumberUse;
    }

    public void setOnlyShowSub(boolean onlyShowSub) {
        isOnlyShowSub = onlyShowSub;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

    public void setShowSub(boolean showSub) {
        isShowSub = showSub;
    }

    public void setIsAddRewardNumber(int isAddRewardNumber) {
        this.isAddRewardNumber = isAddRewardNumber;
    }

    public void setBillingScreen(String billingScreen) {
        this.billingScreen = billingScreen;
    }

    public void setRewardScreen(String rewardScreen) {
        this.rewardScreen = rewardScreen;
    }

    /**
     * Prints all eight fields, with the three string fields in single quotes.
     */
    @Override
    public String toString() {
        return "MemberShipIAPResponse{" +
                "pos='" + pos + '\'' +
                ", freeNumberUse=" + freeNumberUse +
                ", isOnlyShowSub=" + isOnlyShowSub +
                ", status=" + status +
                ", isShowSub=" + isShowSub +
                ", isAddRewardNumber=" + isAddRewardNumber +
                ", billingScreen='" + billingScreen + '\'' +
                ", rewardScreen='" + rewardScreen + '\'' +
                '}';
    }
}
