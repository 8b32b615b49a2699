/*
 * Lets the user pick an app language from a list, saves the choice and then moves on to the next
 * screen. onCreate sets a shared MutableStateFlow from the saved or current language and passes
 * the same flow to the list adapter. It also collects that flow while the screen is started, to
 * show or hide the Save button. Save clicks, and back presses in the splash flow, both go through
 * saveLanguage. That method stores the choice and then either lets handCheckSplashFollowLanguage
 * pick the next screen or opens MainActivity. The "bq_language_splash" intent extra chooses
 * between these two flows, and a remote string decides whether an empty selection is allowed.
 */
package com.calbedor.photosearch.searchbyimage2020.ui.language

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.activity.enableEdgeToEdge
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.galtano.bqsdk.BSDKInstance
import com.galtano.bqsdk.adapter.LanguageItemAdapter
import com.galtano.bqsdk.admob.v2.AdsManager
import com.galtano.bqsdk.databinding.ActivityLanguageBinding
import com.galtano.bqsdk.firebase.FirebaseUtils
import com.galtano.bqsdk.interfaces.OnActionSplash
import com.galtano.bqsdk.manager.AppLanguageManager
import com.galtano.bqsdk.manager.LanguageId
import com.calbedor.photosearch.searchbyimage2020.App
import com.calbedor.photosearch.searchbyimage2020.ui.BaseActivity
import com.calbedor.photosearch.searchbyimage2020.ui.MainActivity
import com.calbedor.photosearch.searchbyimage2020.ui.onboarding.OnBoardActivity
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import adconfig.ScreenIntentFactory
import adconfig.ScreenType

class AppLanguageActivity : BaseActivity() {
    /**
     * Assigned in onCreate before any listener is set; onStart reads it and relies on onCreate
     * having run first.
     */
    private lateinit var binding: ActivityLanguageBinding

    /**
     * Holds the chosen language for the whole screen: it is written here, by the adapter it is
     * passed to, and by the English fallback in saveLanguage; EMPTY means nothing is chosen yet.
     */
    private val selectedLanguage = MutableStateFlow(LanguageId.EMPTY)

    /**
     * Becomes true only when the remote string is exactly "true"; any other string gives default
     * mode.
     */
    private var isStrictSelection: Boolean = false

    companion object {
        private const val TAG = "AppLanguageActivity"
    }

    private fun setupBackHandler() {
        val runOnSplash = intent.getBooleanExtra("bq_language_splash", false)
        Log.d(TAG, "setupBackHandler() runOnSplash=$runOnSplash")

        // Registered with this activity as lifecycle owner, so the callback is removed when the
        // activity is destroyed.
        onBackPressedDispatcher.addCallback(
            this,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    Log.d(TAG, "BACK pressed. runOnSplash=$runOnSplash selectedLanguage=${selectedLanguage.value} strict=$isStrictSelection")
                    if (runOnSplash) {
                        // SPLASH FLOW: treat back as Save (persist + route)
                        Log.d(TAG, "BACK: runOnSplash=true -> saveLanguage()")
                        saveLanguage()
                    } else {
                        // NORMAL FLOW: go Main, no save
                        Log.d(TAG, "BACK: runOnSplash=false -> MainActivity + finish()")
                        // Opens a new MainActivity without saving anything, and finish removes
                        // this screen from the back stack.
                        val mainIntent = Intent(this@AppLanguageActivity, MainActivity::class.java)
                        startActivity(mainIntent)
                        finish()
                    }
                }
            }
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()

        // Used here only for the Save-click log; saveLanguage reads the extra again itself.
        val runOnSplash = intent.getBooleanExtra("bq_language_splash", false)
        val emptyKey = FirebaseUtils.getInstance().getString("bq_ui_language_empty")
        isStrictSelection = (emptyKey == "true")
        Log.d(
            TAG,
            "onCreate() runOnSplash=$runOnSplash rc[bq_ui_language_empty]=$emptyKey isStrictSelection=$isStrictSelection"
        )

        val savedLang = AppLanguageManager.getAppLanguage()
        val currentLang = AppLanguageManager.getCurrentLanguage()
        Log.d(TAG, "Init language: savedLang=$savedLang currentLang=$currentLang")

        // Khởi tạo selectedLanguage theo ưu tiên:
        // 1) savedLang nếu user đã từng chọn
        // 2) Nếu strict -> EMPTY (disable Save)
        // 3) Nếu default -> fallback "currentLang"
        when {
            // Order matters: a saved choice wins even in strict mode. For example, strict mode
            // with no saved language gives EMPTY and hides Save, while strict mode with ENGLISH
            // saved gives ENGLISH and shows Save.
            savedLang != null -> {
                selectedLanguage.value = savedLang
                Log.d(TAG, "selectedLanguage <- savedLang ($savedLang)")
            }
            isStrictSelection -> {
                selectedLanguage.value = LanguageId.EMPTY
                Log.d(TAG, "selectedLanguage <- EMPTY (strict mode, first run)")
            }
            else -> {
                selectedLanguage.value = currentLang
                Log.d(TAG, "selectedLanguage <- currentLang ($currentLang) (default mode, first run)")
            }
        }

        // Only logs an event and timing metrics on the first run; it has no effect on how the
        // language is chosen.
        if (BSDKInstance.getInstance().getPrefManager().isFirstRunApp()) {
            Log.d(TAG, "FirstRunApp=true -> log timeLoads")
            FirebaseUtils.getInstance().logEvent("bqsdk_show_app_language_first")
            FirebaseUtils.getInstance().timeLoads(
                App.remoteConfigTime,
                App.storeInitTime,
                AdsManager.getInstance().internAdsTimeLoads,
                AdsManager.getInstance().appOpenAdsTimeLoads,
                App.attrErrorTime
            )
        } else {
            Log.d(TAG, "FirstRunApp=false")
        }

        binding = ActivityLanguageBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Edge-to-edge lets content draw behind the system bars, so the root is padded by their
        // insets; the insets are returned unconsumed so child views still receive them.
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
            insets
        }

        // The adapter gets this same flow object, so a tap on a row updates selectedLanguage and
        // triggers the collector below.
        binding.rcvLanguages.adapter = LanguageItemAdapter(
            AppLanguageManager.getSupportedLanguages(),
            selectedLanguage
        )

        lifecycleScope.launch {
            // Collection starts each time the screen reaches STARTED and is cancelled when it
            // stops; the StateFlow gives its current value on each restart, so the button's
            // visibility is worked out again.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                Log.d(TAG, "collector STARTED (repeatOnLifecycle)")
                // Save is hidden only in strict mode while nothing is chosen; in default mode it
                // stays visible even for EMPTY, because saveLanguage then falls back to English.
                selectedLanguage.collect { lang ->
                    binding.btnSave.isVisible = !(isStrictSelection && lang == LanguageId.EMPTY)
                    Log.d(TAG, "collect selectedLanguage=$lang -> btnSave.visible=${binding.btnSave.isVisible} (strict=$isStrictSelection)")
                }
            }
        }

        setupBackHandler()

        binding.btnSave.setOnClickListener {
            Log.d(TAG, "btnSave \u0915\u094d\u0932\u093f\u0915 -> selectedLanguage=${selectedLanguage.value} strict=$isStrictSelection runOnSplash=$runOnSplash")
            saveLanguage()
        }
    }

    /**
     * Runs every time the screen returns to the foreground, so the ad config is checked and the
     * native ad shown again each time, unless the user is VIP.
     */
    override fun onStart() {
        super.onStart()
        val isVip = App.isVip()
        Log.d(TAG, "onStart() isVip=$isVip")
        if (isVip) {
            binding.adViewContainer.visibility = View.GONE
            Log.d(TAG, "onStart(): VIP -> hide ad container")
        } else {
            val cfg = ScreenIntentFactory.getNativeAdsResponse(ScreenType.LANGUAGE)
            Log.d(TAG, "onStart(): native cfg=$cfg")
            // A null config means no ad for this screen, and the container is left as it is.
            if (cfg != null) {
                Log.d(TAG, "onStart(): showNativeAdsWithAdChoice()")
                showNativeAdsWithAdChoice(
                    binding.adViewContainer,
                    binding.nativeAdsView,
                    cfg
                )
            } else {
                Log.w(TAG, "onStart(): native cfg is null -> skip show native")
            }
        }
    }

    /**
     * Called by the Save button and, in the splash flow, by the back handler.
     */
    fun saveLanguage() {
        Log.d(TAG, "saveLanguage() called. selectedLanguage=${selectedLanguage.value} strict=$isStrictSelection")
        // With EMPTY in strict mode, it returns without saving or navigating, so the user stays
        // here; in default mode it writes ENGLISH into the flow, which the collector sees, and
        // then saves it.
        if (selectedLanguage.value == LanguageId.EMPTY) {
            if (isStrictSelection) {
                Log.w(TAG, "saveLanguage(): selectedLanguage is EMPTY in strict mode -> ignore (should not happen because btn hidden)")
                return
            } else {
                // fallback tiếng Anh
                Log.w(TAG, "saveLanguage(): selectedLanguage is EMPTY in default mode -> fallback to ENGLISH")
                selectedLanguage.value = LanguageId.ENGLISH
            }
        }

        // Saved before any navigation, so the next screen reads the new language.
        AppLanguageManager.setAppLanguage(selectedLanguage.value)
        Log.d(TAG, "AppLanguageManager.setAppLanguage(${selectedLanguage.value}) done")

        val runOnSplash = intent.getBooleanExtra(
            "bq_language_splash",
            false
        )
        Log.d(TAG, "saveLanguage(): runOnSplash=$runOnSplash")

        if (runOnSplash) {
            Log.d(TAG, "saveLanguage(): calling handCheckSplashFollowLanguage()")
            // The next screen is chosen by handCheckSplashFollowLanguage through these callbacks;
            // showLanguageChoose and onBilling only log, so in those cases this activity stays
            // open.
            handCheckSplashFollowLanguage(object : OnActionSplash {
                override fun showLanguageChoose() {
                    // không reopen, vì bạn đang ở chính màn này
                    Log.d(TAG, "OnActionSplash.showLanguageChoose()")
                }

                override fun showOnboarding() {
                    Log.d(TAG, "OnActionSplash.showOnboarding() -> OnBoardActivity (CLEAR_TASK)")
                    val intent = Intent(this@AppLanguageActivity, OnBoardActivity::class.java)
                    // NEW_TASK with CLEAR_TASK removes the existing task, so onboarding becomes
                    // the root and back cannot return to this screen or anything before it.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                    startActivity(intent)
                    finish()
                }

                override fun onNextScreen() {
                    Log.d(TAG, "OnActionSplash.onNextScreen() -> MainActivity")
                    // Unlike onboarding, this keeps the rest of the task and only finishes this
                    // activity.
                    startActivity(Intent(this@AppLanguageActivity, MainActivity::class.java))
                    finish()
                }

                override fun onBilling() {
                    Log.d(TAG, "OnActionSplash.onBilling()")
                }
            })
        } else {
            Log.d(TAG, "saveLanguage(): start MainActivity + finish()")
            // Outside the splash flow the language is already saved here, and the user always goes
            // on to MainActivity.
            val intent = Intent(this, MainActivity::class.java)
            startActivity(intent)
            finish()
        }
    }
}
