/*
 * Base screen that lists the supported languages and saves one choice. The current pick lives in a
 * StateFlow shared with LanguageItemAdapter, whose rows write to it directly. Save then only reads
 * its value, stores it through AppLanguageManager and closes.
 */
package com.galtano.bqsdk.activity

import android.os.Bundle
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import com.galtano.bqsdk.adapter.LanguageItemAdapter
import com.galtano.bqsdk.databinding.ActivityLanguageBinding
import com.galtano.bqsdk.manager.AppLanguageManager
import com.galtano.bqsdk.manager.LanguageId
import kotlinx.coroutines.flow.MutableStateFlow

abstract class LanguageActivity : AppCompatActivity() {
    private lateinit var binding: ActivityLanguageBinding
    /**
     * Starts at the stored app language, or English when none is stored, so that one row shows as
     * checked on first display.
     */
    private val selectedLanguage =
        MutableStateFlow<LanguageId>(AppLanguageManager.getAppLanguage() ?: LanguageId.ENGLISH)

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        binding = ActivityLanguageBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Edge-to-edge drawing puts content under the system bars; padding the root by their
        // insets keeps the list and the Save button clear of them.
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
            insets
        }

        // Setup RecyclerView
        binding.rcvLanguages.adapter = LanguageItemAdapter(
            languages = AppLanguageManager.supportedLanguages,
            selectedLanguage = selectedLanguage,
        )
        // Save stores the picked language; screens opened after it show that language.
        binding.btnSave.setOnClickListener {
            AppLanguageManager.setAppLanguage(selectedLanguage.value)
            finish()
        }
    }
}
