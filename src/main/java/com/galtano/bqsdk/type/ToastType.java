/*
 * Names four toast kinds and exposes them as a Kotlin EnumEntries list built from values().
 */
package com.galtano.bqsdk.type;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum ToastType {
    ERROR,
    INFO,
    SUCCESS,
    WARNING;

    public static EnumEntries<ToastType> getEntries() {
        return $ENTRIES;
    }

    private static final EnumEntries<ToastType> $ENTRIES = EnumEntriesKt.enumEntries(values());
}
