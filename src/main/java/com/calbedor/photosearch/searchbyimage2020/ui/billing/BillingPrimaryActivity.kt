/*
 * Shows a subscription paywall with weekly and yearly plans, each of which can carry a free trial,
 * under a looping hero carousel. onCreate reads the screen style and product ids from
 * MemberShipResponse and the hero setup from a remote JSON string, then builds the views. Plan
 * clicks, the trial switch and product-details updates all call updatePlanViews, the single redraw
 * path. That method marks the selected card, rebinds both cards and rewrites the price line,
 * call-to-action and terms from currentPlan, trialEnabled and the per-plan trial flags. A
 * main-looper Handler drives the carousel; it is rescheduled on each page change and cleared in
 * onPause and onDestroy.
 */
package com.calbedor.photosearch.searchbyimage2020.ui.billing

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.activity.OnBackPressedCallback
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.doOnNextLayout
import androidx.core.view.updateLayoutParams
import androidx.core.widget.NestedScrollView
import androidx.viewpager2.widget.ViewPager2

import com.android.billingclient.api.ProductDetails.SubscriptionOfferDetails as SubscriptionOffer
import com.android.billingclient.api.ProductDetails as SubscriptionProduct

import com.galtano.bqsdk.BSDKInstance
import com.galtano.bqsdk.firebase.FirebaseUtils
import com.galtano.bqsdk.membership.MemberShipResponse
import com.calbedor.photosearch.searchbyimage2020.R
import com.calbedor.photosearch.searchbyimage2020.ui.HeroSlideAdapter
import com.google.android.gms.internal.consent_sdk.c_2

import databinding.BillingPrimaryBinding

import java.text.NumberFormat
import java.util.Currency
import java.util.Locale

import org.json.JSONObject

import paywall.BillingPlan
import paywall.HeroSlide

class BillingPrimaryActivity : BaseBillingActivity()  {

    private lateinit var binding: BillingPrimaryBinding

    /**
     * Number of distinct hero slides; the runnable below only advances the pager when this is
     * above 1.
     */
    private var heroPageCount = 0
    private val autoSlideHandler = Handler(Looper.getMainLooper())
    /**
     * Moves the pager one page forward with animation and reposts itself; the page-change callback
     * also clears and reposts it, so the interval restarts after each change.
     */
    private val autoSlideRunnable = object : Runnable {
        override fun run() {
            if (heroPageCount > 1) {
                val pager = binding.heroPager
                pager.setCurrentItem(pager.currentItem + 1, true)
                autoSlideHandler.postDelayed(this, autoSlideMs)
            }
        }
    }
    /**
     * Replaced in onCreate by the remote interval_ms, with a floor of 1500 ms: a configured 1000
     * becomes 1500.
     */
    private var autoSlideMs = 3000L
    private var minHeightDp = 150

    /**
     * Product ids are filled in onCreate. A blank id gives empty price text in formatPrice and
     * gets no product-details observer.
     */
    private var weeklyTrialPackageId = ""
    private var weeklyPackageId = ""
    private var yearlyPackageId = ""
    private var yearlyTrialPackageId = ""
    /**
     * defaultPlan is fixed by the screen style and decides card order and wording; currentPlan is
     * the user's pick and is what purchaseCurrentPlan buys.
     */
    private var defaultPlan = BillingPlan.WEEKLY
    private var currentPlan = BillingPlan.WEEKLY
    /**
     * trialEnabled follows the trial switch, and the two flags say whether each plan offers a
     * trial; a plan uses its trial id only when both its flag and trialEnabled are true.
     */
    private var trialEnabled = true
    private var weeklyTrialAvailable = true
    private var yearlyTrialAvailable = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val rootView = BillingPrimaryBinding.inflate(layoutInflater).also {
            binding = it
        }.root
        setContentView(rootView)
        setupContinueButton(binding.btnContinue)

        // The leading part of the style key picks close-button placement (1.x) and the default
        // plan (3.x), and its suffix picks the close countdown; "2.1" applies when no screen data
        // exists.
        val styleKey = MemberShipResponse.getInstance().getPremiumScreenData("billing_primary_screen")?.screenStyle ?: "2.1"
        val isStyle1 = styleKey.startsWith("1.")
        if (isStyle1) {
            // Style 1.x moves the close button from the start edge to the end edge.
            (binding.btnClose.layoutParams as ConstraintLayout.LayoutParams).apply {
                startToStart = -1
                endToEnd = 0
            }.also { binding.btnClose.layoutParams = it }
        }
        binding.btnClose.alpha = closeStateInitialAlpha()
        setCloseHandler { onCloseRequested() }
        // Styles ending in .1 or .2 lock the close button behind a countdown (.2 keeps it hidden
        // meanwhile); other styles allow closing at once.
        val closeView = binding.btnClose
        // An earlier countdown is cancelled before the new state is set, so an old animator cannot
        // keep changing this view.
        closeView.countdownAnimator?.cancel()
        if (!styleKey.endsWith(".1") && !styleKey.endsWith(".2")) {
            closeView.canClose = true
            closeView.isEnabled = true
            closeView.progress = 0f
            closeView.visibility = View.VISIBLE
            closeView.invalidate()
        } else {
            closeView.canClose = false
            closeView.isEnabled = false
            closeView.visibility = if (styleKey.endsWith(".2")) View.INVISIBLE else View.VISIBLE
            // Progress runs linearly from 1 to 0 over the view's countdownMs, and the button
            // becomes usable only in onAnimationEnd. For example, style "3.2" starts hidden and
            // appears then, while "2.1" is visible but disabled until then.
            val animator = ValueAnimator.ofFloat(1f, 0f)
            animator.duration = closeView.countdownMs
            animator.interpolator = LinearInterpolator()
            animator.addUpdateListener {
                closeView.progress = it.animatedValue as Float
                closeView.invalidate()
            }
            animator.addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    closeView.canClose = true
                    closeView.isEnabled = true
                    closeView.visibility = View.VISIBLE
                }
            })
            animator.start()
            closeView.countdownAnimator = animator
        }
        binding.btnClose.setOnClickListener { finish() }
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                onCloseRequested()
            }
        })

        val memberShipResponse = MemberShipResponse.getInstance()
        weeklyTrialPackageId = memberShipResponse.getPackageID("billing_primary_screen_weekly_free_trial").orEmpty()
        weeklyPackageId = memberShipResponse.getPackageID("billing_primary_screen_weekly").orEmpty()
        yearlyPackageId = memberShipResponse.getPackageID("billing_primary_screen_yearly").orEmpty()
        // A blank yearly trial id falls back to the plain yearly id, so the yearly trial path
        // still resolves to a real product.
        yearlyTrialPackageId = memberShipResponse.getPackageID("billing_primary_screen_yearly_free_trial").orEmpty()
            .ifBlank { yearlyPackageId }

        defaultPlan = if (styleKey.startsWith("3.")) BillingPlan.YEARLY else BillingPlan.WEEKLY
        currentPlan = defaultPlan
        binding.tvTitle.text = getString(R.string.unlock_everything_now).replace("\n", " ")

        // Missing or malformed remote JSON becomes an empty object, so every opt* call below
        // returns its default.
        val hero = runCatching { JSONObject(FirebaseUtils.getInstance().getString("bq_sub_primary_hero_v2")) }
            .getOrDefault(JSONObject())
        val device = resources.displayMetrics
        // On short screens the hero takes at most 27% of the screen height, but no less than min_height_dp.
        val screenHeightDp = resources.configuration.screenHeightDp
        var heightDp = hero.optInt("height_dp", 256)
        minHeightDp = hero.optInt("min_height_dp", 150)
        // A screenHeightDp of 0 means undefined and skips the clamp. Example: a 700 dp screen
        // gives min(256, 189) = 189, which is above the 150 floor; a 500 dp screen gives 135,
        // raised to 150; from 760 dp up the configured 256 stays.
        if (screenHeightDp in 1..759) {
            heightDp = maxOf(minHeightDp, minOf(heightDp, (screenHeightDp * 0.27f).toInt()))
        }
        binding.hero.layoutParams = binding.hero.layoutParams.apply {
            // dp is converted to pixels with the display density, so 189 dp at density 3 becomes
            // 567 px.
            height = (heightDp * device.density).toInt()
        }
        autoSlideMs = hero.optLong("interval_ms", 3000L).coerceAtLeast(1500L)
        val defaultFocusX = hero.optDouble("focus_x", 0.5).toFloat()
        val defaultFocusY = hero.optDouble("focus_y", 0.5).toFloat()
        val defaultFit = hero.optString("scale", "crop") == "fit"
        val showCards = hero.optBoolean("show_card", true)
        val slides = mutableListOf<HeroSlide>()
        hero.optJSONArray("slides")?.let { arr ->
            for (i in 0 until arr.length()) {
                // Entries that are not objects or have a blank image are skipped, and per-slide
                // focus and fit values override the hero-wide defaults.
                val item = arr.optJSONObject(i) ?: continue
                val bg = item.optString("image")
                if (bg.isBlank()) continue
                // The card image is null when show_card is false or the entry's card is blank.
                val card = if (showCards) item.optString("card").takeIf { it.isNotBlank() } else null
                slides.add(HeroSlide(bg, card,
                    item.optDouble("focus_x", defaultFocusX.toDouble()).toFloat(),
                    item.optDouble("focus_y", defaultFocusY.toDouble()).toFloat(),
                    item.optBoolean("fit", defaultFit)))
            }
        }
        // When no usable slide is configured, one slide is built per featureKeys entry, with names
        // formed by prefix, such as bg_sub_feature_plant and img_sub_feature_plant.
        if (slides.isEmpty()) {
            featureKeys.forEach { slides.add(HeroSlide("bg_$it", if (showCards) "img_$it" else null, defaultFocusX, defaultFocusY, defaultFit)) }
        }
        heroPageCount = slides.size
        binding.heroPager.adapter = HeroSlideAdapter(this, slides)
        binding.heroPager.offscreenPageLimit = 1
        // Start near the middle of the range so the pager can loop in both directions.
        val basePage = if (heroPageCount > 1) Int.MAX_VALUE / 2 - (Int.MAX_VALUE / 2) % heroPageCount else 0
        binding.heroPager.setCurrentItem(basePage, false)

        binding.heroDots.removeAllViews()
        if (heroPageCount > 1) {
            // One dot per slide, with 3 dp of margin on each side; a single slide gets no dots.
            repeat(heroPageCount) {
                val dot = ImageView(this)
                val lp = LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT)
                lp.marginStart = (3 * device.density).toInt()
                lp.marginEnd = lp.marginStart
                dot.layoutParams = lp

                binding.heroDots.addView(dot)
            }
        }
        binding.heroPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                // Any selection, including a manual swipe, clears the pending run and restarts the
                // full interval.
                autoSlideHandler.removeCallbacks(autoSlideRunnable)
                if (heroPageCount > 1) autoSlideHandler.postDelayed(autoSlideRunnable, autoSlideMs)
            }
        })

        val icons = listOf(
            Triple(R.drawable.bg_benefit_tile_coral, R.drawable.ic_benefit_no_ads, R.string.billing_desc_01),
            Triple(R.drawable.bg_benefit_tile_amber, R.drawable.ic_benefit_search, R.string.billing_desc_03),
            Triple(R.drawable.bg_benefit_tile_mint, R.drawable.ic_benefit_unlock, R.string.billing_desc_06),
        )
        // Each row goes in at the price line's current index, which grows after every insert, so
        // the rows keep list order and sit just above the price line.
        icons.forEach { (bg, icon, text) ->
            val row = layoutInflater.inflate(R.layout.item_primary_benefit, binding.benefits, false)
            row.findViewById<ImageView>(R.id.ivIcon).let { it.setBackgroundResource(bg); it.setImageResource(icon) }
            row.findViewById<TextView>(R.id.tvText).setText(text)
            binding.benefits.addView(row, binding.benefits.indexOfChild(binding.tvPriceLine))
        }

        (binding.planWeekly.a as LinearLayout).setOnClickListener {
            // The click only changes currentPlan; updatePlanViews then redraws the selection, both
            // cards and the texts.
            currentPlan = BillingPlan.WEEKLY
            updatePlanViews()
        }
        (binding.planYearly.a as LinearLayout).setOnClickListener {
            currentPlan = BillingPlan.YEARLY
            updatePlanViews()
        }
        // When yearly is the default plan, move the yearly card above the weekly card and swap
        // their top margins.
        if (currentPlan == BillingPlan.YEARLY) {
            val yearlyView = binding.planYearly.a as LinearLayout
            val weeklyView = binding.planWeekly.a as LinearLayout
            val parent = yearlyView.parent as ViewGroup
            val weeklyTopMargin = (weeklyView.layoutParams as ViewGroup.MarginLayoutParams).topMargin
            val yearlyTopMargin = (yearlyView.layoutParams as ViewGroup.MarginLayoutParams).topMargin
            // Removing the yearly card and reinserting it at the weekly card's index puts yearly
            // first; swapping the margins lets the top card keep the first card's spacing.
            parent.removeView(yearlyView)
            parent.addView(yearlyView, parent.indexOfChild(weeklyView))
            yearlyView.updateLayoutParams<ViewGroup.MarginLayoutParams> { topMargin = weeklyTopMargin }
            weeklyView.updateLayoutParams<ViewGroup.MarginLayoutParams> { topMargin = yearlyTopMargin }
        }
        binding.swTrial.setOnCheckedChangeListener { _, checked ->
            trialEnabled = checked
            // The switch flips trialEnabled for both plans at once, so both cards and the purchase
            // id change together.
            updatePlanViews()
        }
        binding.btnContinue.setOnClickListener { purchaseCurrentPlan() }
        binding.btnTerms.setOnClickListener { launchUrl("https://legal.example/terms-of-service.html") }
        binding.btnPrivacy.setOnClickListener { launchUrl("https://legal.example/privacy-policy.html") }
        binding.btnRestore.setOnClickListener { restorePurchases() }

        // Blank ids are dropped and duplicates merged, because the yearly trial id can equal the
        // yearly id. Each product-details update triggers a redraw, so prices appear once they
        // load.
        listOf(weeklyTrialPackageId, yearlyTrialPackageId, weeklyPackageId, yearlyPackageId)
            .filter { it.isNotBlank() }
            .distinct()
            .forEach { productId ->
                billingViewModel.getSubscriptionProductDetailsLiveData(productId).observe(this) {
                    updatePlanViews()
                }
            }
        BSDKInstance.getInstance().newBillingClientLifecycle.purchasesUpdatedEvent.observe(this) {
        }

        updatePlanViews()
        // Fade in the top scrim as the content scrolls.
        val scrollFadeDistance = 24 * resources.displayMetrics.density
        // Alpha is scroll distance divided by 24 dp, clamped to 0..1: at density 3 the fade spans
        // 72 px, so scrollY 36 gives 0.5.
        binding.scroll.setOnScrollChangeListener { _: NestedScrollView, _, scrollY, _, _ ->
            binding.topScrim.alpha = (scrollY / scrollFadeDistance).coerceIn(0f, 1f)
        }
        val root = binding.root
        // One more redraw after layout: it is posted if the root is already laid out, and
        // otherwise runs on the next layout pass.
        if (root.isLaidOut && !root.isLayoutRequested) {
            binding.root.post { updatePlanViews() }
        } else {
            root.doOnNextLayout { updatePlanViews() }
        }
    }

    override fun onDestroy() {
        // A null token removes every pending callback and message on this handler, so the carousel
        // runnable cannot fire after destruction.
        autoSlideHandler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }

    override fun onPause() {
        autoSlideHandler.removeCallbacks(autoSlideRunnable)
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        autoSlideHandler.removeCallbacks(autoSlideRunnable)
        // Clearing first keeps repeated resumes from stacking runs; with a single slide the
        // runnable does nothing.
        autoSlideHandler.postDelayed(autoSlideRunnable, autoSlideMs)
    }

    /**
     * Rebinds one card from the current flags and is called for both cards on every redraw. The
     * default plan with a trial gets the free title and the "3 days" line, the other plan with a
     * trial gets "Free for 3 days", and plans without a trial show billing-period wording.
     */
    private fun bindPlanCard(card: c_2, plan: BillingPlan) {
        val isTrial = isTrialAvailable(plan)
        val isDefault = plan == defaultPlan
        val titleRes = if (isDefault && isTrial) R.string.sub_free_title else if (plan == BillingPlan.WEEKLY) R.string.sub_plan_weekly else R.string.sub_plan_yearly
        (card.i as TextView).setText(titleRes)
        val billed = card.g as TextView
        billed.text = getString(when {
            // Default trial plan: "3 days"; the other trial plan: "Free for 3 days".
            isTrial && isDefault -> R.string.sub_3_days
            isTrial -> R.string.sub_free_for_3_days
            else -> if (plan == BillingPlan.WEEKLY) R.string.sub_billed_weekly else R.string.sub_billed_yearly
        })
        // Trial plans get the bold accent color, other plans the muted one.
        billed.setTextColor(if (isTrial) accentColor else mutedColor)
        // Bold together with the accent color marks trial wording; non-trial wording uses the
        // normal typeface.
        billed.setTypeface(null, if (isTrial) android.graphics.Typeface.BOLD else android.graphics.Typeface.NORMAL)
        (card.h as TextView).visibility = if (isDefault) View.VISIBLE else View.GONE
        (card.d as TextView).visibility = View.GONE
        (card.c as LinearLayout).visibility = if (isTrial) View.GONE else View.VISIBLE
        (card.f as TextView).text = formatPrice(getPackageId(plan))
        (card.e as TextView).setText(if (plan == BillingPlan.WEEKLY) R.string.sub_per_week else R.string.sub_per_year)
    }

    /**
     * Tries the billing view model's original price first, then the SKU price from
     * MemberShipResponse, and otherwise returns empty text; a blank id returns "" at once.
     */
    private fun formatPrice(productId: String): String {
        if (productId.isBlank()) return ""
        val originalPrice = billingViewModel.getSubscriptionOriginalPrice(productId)
        if (originalPrice.isNotBlank()) return originalPrice
        // A stored "4.99" becomes "$4.99", while "€4.99" is returned unchanged.
        val skuPrice = MemberShipResponse.getInstance().getPriceProductId(productId)?.skuPrice.orEmpty()
        // Prices stored as bare numbers get a dollar sign.
        if (skuPrice.isNotBlank() && skuPrice.first().isDigit()) return "$" + skuPrice
        return skuPrice
    }

    /**
     * Applies the same trial test as the cards, so the price shown and the product bought come
     * from the same id.
     */
    private fun getPackageId(plan: BillingPlan): String {
        return if (isTrialAvailable(plan)) {
            if (plan == BillingPlan.YEARLY) yearlyTrialPackageId else weeklyTrialPackageId
        } else {
            if (plan == BillingPlan.YEARLY) yearlyPackageId else weeklyPackageId
        }
    }

    private fun updatePlanViews() {
        // This visibility depends only on the availability flags and not on trialEnabled, so the
        // switch stays visible after it is turned off and can be turned back on.
        binding.trialControl.visibility = if (if (currentPlan == BillingPlan.YEARLY) yearlyTrialAvailable else weeklyTrialAvailable) View.VISIBLE else View.GONE
        updatePlanCardSelection(binding.planWeekly, currentPlan == BillingPlan.WEEKLY)
        updatePlanCardSelection(binding.planYearly, currentPlan == BillingPlan.YEARLY)
        bindPlanCard(binding.planWeekly, BillingPlan.WEEKLY)
        bindPlanCard(binding.planYearly, BillingPlan.YEARLY)

        // The price line, CTA and terms describe the selected plan only, using the same id that a
        // purchase would use.
        val packageId = getPackageId(currentPlan)
        val price = formatPrice(packageId)
        val plan = currentPlan == BillingPlan.YEARLY
        val trialAvailable = isTrialAvailable(currentPlan)
        if (trialAvailable) {
            binding.tvPriceLine.text = getString(if (plan) R.string.sub_trial_line_yearly else R.string.sub_trial_line_weekly, price)
            // The CTA shows a zero amount in the product's currency, or in the locale's currency when that is unknown.
            val currencyCode = runCatching { billingViewModel.getSubscriptionOriginalPriceCurrencyCode(packageId) }.getOrNull()
            binding.tvCta.text = getString(
                R.string.sub_cta_trial,
                runCatching {
                    // Currency.getInstance throws for an unknown code, and runCatching turns that
                    // into the "$0.00" fallback. Example: code EUR under a US locale formats as
                    // €0.00.
                    val currencyFormat = NumberFormat.getCurrencyInstance(Locale.getDefault())
                    if (currencyCode != null && currencyCode.isNotBlank()) {
                        currencyFormat.currency = Currency.getInstance(currencyCode)
                    }
                    currencyFormat.format(0L)
                }.getOrDefault("$0.00")
            )
            binding.tvTerms.setText(R.string.sub_terms_trial_noprice)
        } else {
            binding.tvPriceLine.text = getString(if (plan) R.string.sub_yearly_line else R.string.sub_weekly_line, price)
            binding.tvCta.setText(R.string.get_it_now)
            binding.tvTerms.setText(R.string.sub_terms_renew)
        }
    }

    private fun purchaseCurrentPlan() {
        // Buys whatever id getPackageId returns at tap time, so the switch decides between the
        // trial product and the plain product.
        billingViewModel.subscribe(this, getPackageId(currentPlan))
    }

    private fun isTrialAvailable(plan: BillingPlan): Boolean {
        // A trial applies only when the switch is on and the plan offers one.
        return trialEnabled && if (plan == BillingPlan.YEARLY) yearlyTrialAvailable else weeklyTrialAvailable
    }

    private fun onCloseRequested() {
        // On the app's first run, unless the remote bq_reward_case is "1", closing opens
        // SubOfferActivity with extras that mark a splash-screen origin and an onboarding
        // follow-up; otherwise closeScreen runs.
        if (BSDKInstance.getInstance().prefManager.isFirstRunApp && FirebaseUtils.getInstance().getString("bq_reward_case") != "1") {
            startActivity(Intent(this, SubOfferActivity::class.java).apply {
                putExtra("from_splash_screen", true)
                putExtra("start_function_on_close", "onboarding")
            })
        } else {
            closeScreen()
        }
    }

    companion object {
        /**
         * Text colors for the billed line in bindPlanCard: accent for trial wording, muted for
         * other plans.
         */
        private val accentColor = Color.parseColor("#EC5C0C")
        private val mutedColor = Color.parseColor("#8A7A72")
        /**
         * Fallback slide keys, used only when the remote hero config yields no slides.
         */
        private val featureKeys = listOf("sub_feature_plant", "sub_feature_text", "sub_feature_enhance", "sub_feature_object", "sub_desc_05")
        private fun updatePlanCardSelection(card: c_2, isSelected: Boolean) {
            val root = card.a as LinearLayout
            root.setBackgroundResource(
                if (isSelected) R.drawable.bg_primary_plan_selected
                else R.drawable.bg_primary_plan_default
            )
            (card.b as ImageView).setImageResource(
                if (isSelected) R.drawable.ic_primary_radio_on
                else R.drawable.ic_primary_radio_off
            )
            // Selection swaps the background and radio drawables and also sets the view's selected
            // state, so selector-based drawables under the root can follow it.
            root.isSelected = isSelected
        }

        // First offer with an id that has a free pricing phase.
        @JvmStatic
        fun findFreeTrialOffer(offers: SubscriptionProduct): SubscriptionOffer? =
            offers.subscriptionOfferDetails?.firstOrNull { offer ->
                offer.offerId != null && offer.pricingPhases.pricingPhaseList.any { it.priceAmountMicros == 0L }
            }
    }
}
