/*
 * Sets up the language list: builds an adapter holding the languages and the current selection,
 * attaches it to the RecyclerView, then styles the screen. Attaching must come first, because the
 * styler hands the appearance to whatever adapter the list already holds.
 */
package com.galtano.bqsdk.intro

import com.galtano.bqsdk.adapter.LanguageItemAdapter
import com.galtano.bqsdk.databinding.ActivityLanguageBinding
import com.galtano.bqsdk.manager.LanguageModel

import language.Language

object BQLanguageScreen {

    @JvmStatic
    fun configure(
        binding: ActivityLanguageBinding,
        languages: List<LanguageModel>,
        selectedLanguage: Language,
        appearance: BQIntroAppearance = BQIntroAppearance(),
    ): LanguageItemAdapter {

        val adapter = LanguageItemAdapter(languages, selectedLanguage)

        binding.rcvLanguages.adapter = adapter

        BQLanguageScreenStyler.apply(binding, appearance)

        return adapter
    }
}
