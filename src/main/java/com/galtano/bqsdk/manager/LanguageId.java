/*
 * A fixed set of languages, each tied to a two-letter language code such as "vi" or "en" that
 * getCode returns. getEntries exposes all constants as a Kotlin EnumEntries list.
 */
package com.galtano.bqsdk.manager;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum LanguageId {
    EMPTY(""),
    VIETNAMESE("vi"),
    JAPANESE ("ja"),
    KOREAN ("ko"),
    ITALIAN ("it"),
    ENGLISH ("en"),
    FRENCH("fr"),
    INDONESIAN("id"),
    RUSSIAN("ru"),
    CHINESE("zh"),
    GERMANY("de"),
    FINNISH("fi"),
    SPANISH("es"),
    TURKISH("tr"),
    NORWEGIAN("no"),
    HINDI("hi"),
    PORTUGUESE("pt"),
    ARABIC("ar");

    private final String code;
    LanguageId(String code) {
        this.code = code;
    }

    public final String getCode() {
        return this.code;
    }

    public static EnumEntries<LanguageId> getEntries() {
        return LanguageId.entries;
    }

    /**
     * Built once from values() when the class initializes, in declaration order, so getEntries
     * returns the same list on every call.
     */
    private static final EnumEntries<LanguageId> entries = EnumEntriesKt.enumEntries(values());
}
