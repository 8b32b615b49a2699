// Stand-in for Google Mobile Ads (not served on Maven Central): the reward a rewarded ad grants (type and amount).
package com.google.android.gms.ads.rewarded;

import androidx.annotation.NonNull;

public final class RewardItem {

    private final String type;
    private final int amount;

    public RewardItem(@NonNull String type, int amount) {
        this.type = type;
        this.amount = amount;
    }

    @NonNull
    public String getType() {
        return type;
    }

    public int getAmount() {
        return amount;
    }
}
