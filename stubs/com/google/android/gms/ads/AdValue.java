// Stand-in for Google Mobile Ads (not served on Maven Central): the revenue of one paid event. The placeholder
// ads earn nothing, so the stand-ins report 0 micros.
package com.google.android.gms.ads;

import androidx.annotation.NonNull;

public final class AdValue {

    private final long valueMicros;
    private final String currencyCode;
    private final int precisionType;

    public AdValue(long valueMicros, @NonNull String currencyCode, int precisionType) {
        this.valueMicros = valueMicros;
        this.currencyCode = currencyCode;
        this.precisionType = precisionType;
    }

    public long getValueMicros() {
        return valueMicros;
    }

    @NonNull
    public String getCurrencyCode() {
        return currencyCode;
    }

    public int getPrecisionType() {
        return precisionType;
    }
}
