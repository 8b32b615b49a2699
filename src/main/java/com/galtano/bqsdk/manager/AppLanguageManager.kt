package com.galtano.bqsdk.manager

import android.content.Context
import android.content.res.Configuration
import com.galtano.bqsdk.BSDKInitialize
import com.galtano.bqsdk.R
import com.galtano.bqsdk.share.SharePreferenceManager
import java.util.Locale

/**
 * The language the user picked for the app, stored in the SDK preferences. Activities wrap their
 * base context with updateContext, so screens opened after a change show the new language.
 */
object AppLanguageManager {
    private const val KEY_APP_LANGUAGE = "bq_app_language"

    @get:JvmName("supportedLanguageList")
    val supportedLanguages: List<LanguageModel> = listOf(
        LanguageModel(LanguageId.ENGLISH, R.drawable.flag_us, "English"),
        LanguageModel(LanguageId.VIETNAMESE, R.drawable.flag_vn, "Tiếng Việt"),
        LanguageModel(LanguageId.JAPANESE, R.drawable.flag_japan, "日本語"),
        LanguageModel(LanguageId.KOREAN, R.drawable.flag_korea, "한국어"),
        LanguageModel(LanguageId.ITALIAN, R.drawable.flag_italian, "Italiano"),
        LanguageModel(LanguageId.FRENCH, R.drawable.flag_france, "Français"),
        LanguageModel(LanguageId.INDONESIAN, R.drawable.flag_indonesia, "Bahasa Indonesia"),
        LanguageModel(LanguageId.RUSSIAN, R.drawable.flag_russia, "Русский"),
        LanguageModel(LanguageId.CHINESE, R.drawable.flag_china, "中文"),
        LanguageModel(LanguageId.GERMANY, R.drawable.flag_germane, "Deutsch"),
        LanguageModel(LanguageId.FINNISH, R.drawable.flag_phan_lan, "Suomi"),
        LanguageModel(LanguageId.SPANISH, R.drawable.flag_spanish, "Español"),
        LanguageModel(LanguageId.TURKISH, R.drawable.flag_tho_nhi_ky, "Türkçe"),
        LanguageModel(LanguageId.NORWEGIAN, R.drawable.flag_nauy, "Norsk"),
        LanguageModel(LanguageId.HINDI, R.drawable.flag_india, "हिन्दी"),
        LanguageModel(LanguageId.PORTUGUESE, R.drawable.flag_bo_dao_nha, "Português"),
        LanguageModel(LanguageId.ARABIC, R.drawable.flag_saudi_arabia, "العربية")
    )

    fun getSupportedLanguages(): List<LanguageModel> = supportedLanguages

    private fun find(code: String?): LanguageId? =
        supportedLanguages.firstOrNull { it.id.code == code }?.id

    private fun savedCode(context: Context): String? =
        SharePreferenceManager.getInstance(context).pref.getString(KEY_APP_LANGUAGE, null)

    /** The language the user saved, or null when none was saved yet. */
    fun getAppLanguage(): LanguageId? = find(savedCode(BSDKInitialize.context))

    /** The language the app shows: the saved one, else the device's when supported, else English. */
    fun getCurrentLanguage(): LanguageId =
        getAppLanguage() ?: find(Locale.getDefault().language) ?: LanguageId.ENGLISH

    fun getCurrentLanguageDisplayName(): String =
        supportedLanguages.first { it.id == getCurrentLanguage() }.name

    fun setAppLanguage(languageId: LanguageId) {
        SharePreferenceManager.getInstance(BSDKInitialize.context).editor
            .putString(KEY_APP_LANGUAGE, languageId.code).apply()
    }

    /** A context whose resources use the saved language; the context itself when none is saved. */
    fun updateContext(context: Context): Context {
        val code = find(savedCode(context))?.code ?: return context
        val locale = Locale(code)
        Locale.setDefault(locale)
        val config = Configuration(context.resources.configuration)
        config.setLocale(locale)
        return context.createConfigurationContext(config)
    }
}
