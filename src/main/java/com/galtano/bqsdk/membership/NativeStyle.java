/*
 * Native ad layout styles; getNativeType maps config strings onto them.
 */
package com.galtano.bqsdk.membership;

public enum NativeStyle {

    MID, MID2, MID3, MID4, BIG, BIG2,BIG3,SMART,
    SMALL,SMALL2,SMALL3, FULL_SCREEN, ONBOARDING,BIGQPLAY,
    NO_MEDIA
}
