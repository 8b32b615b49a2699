package language

import java.util.Locale

/** The name of language [code] in [locale], capitalised as a title ("de" in English: "German"). */
fun languageDisplayName(code: String, locale: Locale): String =
    Locale.forLanguageTag(code).getDisplayLanguage(locale).replaceFirstChar { it.titlecase(locale) }
