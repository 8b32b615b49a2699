/*
 * Runs the onboarding screen: a ViewPager2 of slides with a row of dot indicators, a Next/Get
 * started button, and an ad area. onCreate hides the system bars, binds the layout and creates one
 * placeholder dot per slide, then wires the button, the pager and the back handler. Each page
 * change recolours the dots, publishes the position to selectedPage (which the slide adapter also
 * holds) and relabels the button. On the last slide, the button or Back sends non-VIP users to
 * billing when the membership config asks for it; otherwise it opens MainActivity. onResume picks
 * a banner or native ad from remote config.
 */
package com.calbedor.photosearch.searchbyimage2020.ui.onboarding

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.Html
import android.view.View
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.activity.enableEdgeToEdge
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.viewpager2.widget.ViewPager2
import ads.BannerPlacement
import ads.NativePlacement
import ads.ScreenIntentFactory
import com.galtano.bqsdk.firebase.FirebaseUtils
import com.galtano.bqsdk.membership.MemberShipResponse
import com.calbedor.photosearch.searchbyimage2020.App
import com.calbedor.photosearch.searchbyimage2020.R
import com.calbedor.photosearch.searchbyimage2020.databinding.ActivityOnBoardBinding
import com.calbedor.photosearch.searchbyimage2020.ui.BaseActivity
import com.calbedor.photosearch.searchbyimage2020.ui.MainActivity
import com.calbedor.photosearch.searchbyimage2020.ui.adapter.OnBoardSlideAdapter
import kotlinx.coroutines.flow.MutableStateFlow

class OnBoardActivity : BaseActivity() {
    private lateinit var binding: ActivityOnBoardBinding

    /**
     * One TextView per slide; a dot's index matches the page position it marks.
     */
    private val dots: MutableList<TextView> = ArrayList()
    private val inactiveIndicatorColor =
        Color.parseColor("#E9EFF7")

    /**
     * Shared with OnBoardSlideAdapter, so the adapter can react to the selected page.
     */
    private val selectedPage = MutableStateFlow(0)
    private val activeIndicatorColor = Color.parseColor("#182C5C")
    /**
     * Sets how many dots are created and which index counts as last: with 4, index 3 shows "get
     * start" and finishes onboarding.
     */
    private var slideCount = 4

    private fun btnClick(){
        binding.btnStart.setOnClickListener {
            // Example: on index 1, 1 < 3, so it smooth-scrolls to index 2; on index 3 it leaves
            // onboarding.
            if (getItem(0) < slideCount - 1){
                binding.viewPager.setCurrentItem(getItem(1),true)
            }else{
                if (!App.isVip()){
                    // When set for non-VIP users, billing replaces MainActivity, and the return
                    // stops MainActivity from also being started.
                    if (MemberShipResponse.getInstance().splashFollow.isShowSubscriptionAfterOnboarding){
                        showBilling(MemberShipResponse.getInstance().splashFollow.billingScreen,"splash")
                        return@setOnClickListener
                    }
                    startMainActivity()
                }
                else{
                    startMainActivity()
                }
            }

        }
    }
    /**
     * Current page index plus an offset: getItem(0) is the current page and getItem(1) is the next
     * one.
     */
    private fun getItem(i: Int): Int {
        return binding.viewPager.currentItem + i
    }

    private fun initView() {
        binding.viewPager.adapter = OnBoardSlideAdapter(selectedPage)

        setUpIndicator(0)
        binding.viewPager.registerOnPageChangeCallback(
            object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    this@OnBoardActivity.setUpIndicator(position)
                    this@OnBoardActivity.selectedPage.value = position
                    // The label uses the same last-index rule as the button handler, so "get
                    // start" shows exactly when a click would leave onboarding.
                    if (position < slideCount - 1){
                        binding.tvStart.text = getString(R.string.next)
                    }else{
                        binding.tvStart.text = getString(R.string.get_start)
                    }
                }
            }
        )

    }

    private fun onBackPressedEvents() {
        // Enabled from the start, so Back never simply closes this screen. Unlike the button, it
        // uses startMain, which skips the interstitial check, and it works from any page.
        onBackPressedDispatcher.addCallback(this,object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                if (!App.isVip()){
                    if (MemberShipResponse.getInstance().splashFollow.isShowSubscriptionAfterOnboarding){
                        showBilling(MemberShipResponse.getInstance().splashFollow.billingScreen,"splash")
                        return
                    }
                    startMain()
                }
                else{
                    startMain()
                }
            }
        })
    }

    /**
     * Swaps each placeholder for a 35sp bullet in the inactive colour and adds it to
     * indicatorLayout in index order. Because it replaces the list entries, any colour set earlier
     * on the placeholders does not carry over.
     */
    private fun setupIndicator() {
        for (i in dots.indices) {
            dots[i] = TextView(this)
            dots[i].text = Html.fromHtml("&#8226")
            dots[i].textSize = 35f
            dots[i].setTextColor(inactiveIndicatorColor)
            binding.indicatorLayout.addView(dots[i])
        }
    }

    private fun startMain() {
        startActivity(Intent(this, MainActivity::class.java))
    }
    private fun startMainActivity(){
        val intent = Intent(this, MainActivity::class.java)
        // The remote-config string must equal "true" exactly; any other value, including an empty
        // one, starts MainActivity directly.
        if (FirebaseUtils.getInstance().getString("bq_intern_onboarding").equals("true")) {
            // Hands the intent to handButtonInternAdsActivityAndIntent under the "ONBOARDING"
            // placement instead of starting it here.
            handButtonInternAdsActivityAndIntent("ONBOARDING", intent, true)
        } else {
            startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        val window = window
        WindowCompat.setDecorFitsSystemWindows(window, false)
        // Hide both the status bar and the navigation bar.
        val windowInsetsController = WindowInsetsControllerCompat(window, window.decorView)
        windowInsetsController.hide(WindowInsetsCompat.Type.statusBars())
        windowInsetsController.hide(WindowInsetsCompat.Type.navigationBars())
        windowInsetsController.systemBarsBehavior =
            WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
        // Inflating into a new ConstraintLayout attaches the layout to it and returns that
        // wrapper. The wrapper is then bound and set as the content view.
        val view = layoutInflater.inflate(R.layout.activity_on_board, ConstraintLayout(this))
        binding = ActivityOnBoardBinding.bind(view)
        setContentView(view)
        // Pads the root by the system-bar insets so the content clears the bars when they appear
        // transiently. The insets are returned unconsumed, so child views still receive them.
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { v, windowInsets ->
            val insets = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(insets.left, insets.top, insets.right, insets.bottom)
            windowInsets
        }
        // The placeholders must exist before initView, because setUpIndicator(0) indexes into
        // dots.
        for (i in 0 until slideCount ) {
            dots.add(TextView(this))
        }
        btnClick()
        initView()
        setupIndicator()
        onBackPressedEvents()
    }

    /**
     * Hiding is repeated on each resume, so the bars are hidden again whenever the screen comes
     * back to the foreground.
     */
    override fun onResume() {
        super.onResume()
        val window = window
        // Hide both the status bar and the navigation bar.
        val windowInsetsController = WindowInsetsControllerCompat(window, window.decorView)
        windowInsetsController.hide(WindowInsetsCompat.Type.statusBars())
        windowInsetsController.hide(WindowInsetsCompat.Type.navigationBars())
        windowInsetsController.systemBarsBehavior =
            WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE

        if (App.isVip()) {
            binding.adContainerView.visibility = View.GONE
        } else {
            val firebaseOnboardingAds = FirebaseUtils
                .getInstance()
                .getString("bq_onboarding_ads_style")
            // Only the exact value "banner" tries a banner. Any other value, including an empty
            // one, uses the native ad.
            if (firebaseOnboardingAds == "banner") {
                val bannerAdsResponse =
                    ScreenIntentFactory.getBannerAdsResponse(BannerPlacement.ONBOARDING)
                // A banner response swaps the native containers out for the banner group. Without
                // one, the code falls back to the native ad.
                if (bannerAdsResponse != null) {
                    binding.adContainerView.visibility = View.GONE
                    binding.adViewContainer.visibility = View.GONE
                    binding.adContainerGroup.visibility = View.VISIBLE
                    binding.adViewContainerBanner.visibility = View.VISIBLE
                    showBannerAdsWithContainer(
                        binding.adContainerGroup,
                        binding.adViewContainerBanner,
                        bannerAdsResponse,
                        false
                    )

                } else {
                    binding.adContainerView.visibility = View.VISIBLE
                    val nativeAdsResponse =
                        ScreenIntentFactory.getNativeAdsResponse(NativePlacement.ONBOARDING)
                    // With no native response, the container stays visible but nothing is loaded
                    // into it.
                    if (nativeAdsResponse != null) {
                        showNativeAdsWithAdChoice(
                            binding.adViewContainer, binding.adContainerView, nativeAdsResponse
                        )
                    }
                }

            } else {
                binding.adContainerView.visibility = View.VISIBLE
                val nativeAdsResponse =
                    ScreenIntentFactory.getNativeAdsResponse(NativePlacement.ONBOARDING)
                if (nativeAdsResponse != null) {
                    showNativeAdsWithAdChoice(
                        binding.adViewContainer, binding.adContainerView, nativeAdsResponse
                    )
                }
            }
        }
    }

    /**
     * Resets every dot to inactive, then highlights only the selected one. position must lie
     * within dots.indices, or the indexing throws.
     */
    fun setUpIndicator(position: Int) {

        for (i in dots.indices) {
            dots[i].setTextColor(inactiveIndicatorColor)
        }
        dots[position].setTextColor(activeIndicatorColor)
    }

}
