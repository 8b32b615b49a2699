/*
 * Implements the yearly free-trial offer paywall on top of BaseBillingActivity. onCreate inflates
 * the layout, looks up the yearly product id and observes its product details to fill in the price
 * text, then wires the clicks and starts the enter animation. The animation first hides every
 * element, then reveals them one at a time on a fixed delay step, and the call-to-action and
 * policy block come last. Tapping the call-to-action logs the button and starts a subscription for
 * the stored product id.
 */
package com.calbedor.photosearch.searchbyimage2020.ui.billing

import android.os.Bundle
import android.text.Html
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import com.galtano.bqsdk.membership.MemberShipResponse
import com.calbedor.photosearch.searchbyimage2020.R
import com.calbedor.photosearch.searchbyimage2020.databinding.ActivityBillingOferFreeTrialBinding
import y0.ButtonClickInfo

class SubOfferActivity : BaseBillingActivity() {

    private lateinit var binding: ActivityBillingOferFreeTrialBinding
    private var yearlyFreeTrialProductId: String = ""

    // ---------------- Animation helpers ----------------

    private fun dp(v: Float) = v * resources.displayMetrics.density

    /**
     * Each step starts 400 ms after the previous one and runs for 320 ms, so the eleven popIn
     * calls leave d at 4400 ms and the CTA and policy start at 4440 ms; on a density-3 screen
     * dp(24f) gives a 72 px lift.
     */
    private fun runEnterAnimation() {
        val dur = 320L
        val stepDelay = 400L          // khoảng cách giữa các mục
        val lift = dp(24f)            // khoảng “đi lên” khi xuất hiện
        val easeOut = AccelerateDecelerateInterpolator()
        // Các phần tử
      val topGradient=  binding.topGradient
       val btnClose= binding.btnClose
       val title = binding.title
       val timeline=binding.timeline
       val bullet1=binding.bullet1
       val row1=binding.row1
        val bullet2=binding.bullet2
        val row2=binding.row2
        val bullet3=binding.bullet3
       val row3= binding.row3
    val textFree=    binding.textFree
       val cta = binding.cta

        // Trạng thái ban đầu (ẩn + đẩy lên)
        prep(lift, topGradient,
            btnClose,
            title,
            timeline,
            bullet1,row1,bullet2,row2,bullet3,row3,textFree,cta)

        // Fade-in toàn root rất nhanh
        binding.root.alpha = 0f
        // The root fades in over 180 ms while its children are still at alpha 0, so each child
        // still appears in its own staggered turn.
        binding.root.animate().alpha(1f).setDuration(180L).setInterpolator(easeOut).start()

        // Tuần tự hiệu ứng
        var d = 0L
        popIn(topGradient, dur, easeOut, delay = d); d += stepDelay
        popIn(btnClose, dur, easeOut, delay = d); d += stepDelay
        popIn(title, dur, easeOut, delay = d); d += stepDelay
        popIn(timeline, dur, easeOut, delay = d); d += stepDelay

        popIn(bullet1, dur, easeOut, delay = d); d += stepDelay
        popIn(row1, dur, easeOut, delay = d); d += stepDelay

        popIn(bullet2, dur, easeOut, delay = d); d += stepDelay
        popIn(row2, dur, easeOut, delay = d); d += stepDelay

        popIn(bullet3, dur, easeOut, delay = d); d += stepDelay
        popIn(row3, dur, easeOut, delay = d); d += stepDelay

        popIn(textFree, dur, easeOut, delay = d); d += stepDelay

        // CTA + POLICY xuất hiện sau, kèm scale nhẹ
        cta.scaleX = 0.98f; cta.scaleY = 0.98f; cta.alpha = 0f; cta.translationY = lift
        // These values replace the ones prep set for the CTA, so it rises from lift below instead
        // of dropping from above; the policy block gets the same starting state.
        cta.animate().alpha(1f).translationY(0f).scaleX(1f).scaleY(1f)
            .setStartDelay(d + 40L).setDuration(dur).setInterpolator(easeOut).start()

        val policy = binding.policyBlock
        policy.scaleX = 0.98f; policy.scaleY = 0.98f; policy.alpha = 0f; policy.translationY = lift
        policy.animate().alpha(1f).translationY(0f).scaleX(1f).scaleY(1f)
            .setStartDelay(d + 40L).setDuration(dur).setInterpolator(easeOut).start()
    }

    private fun popIn(v: View, dur: Long, interp: AccelerateDecelerateInterpolator, delay: Long) {
        v.animate()
            .alpha(1f)
            .translationY(0f)
            .setStartDelay(delay)
            .setDuration(dur)
            .setInterpolator(interp)
            .start()
    }

    private fun prep(lift: Float, vararg views: View) {
        views.forEach {
            it.alpha = 0f
            // The negative offset places each view above its resting spot, and popIn animates
            // translationY back to 0.
            it.translationY = -lift // xuất phát từ trên, “trôi” xuống
        }
    }

    // ---------------- Click handlers ----------------

    private fun setupClicks() {
        // Đóng màn hình
        binding.btnClose.setOnClickListener { closeScreen() }

        // CTA
        binding.cta.setOnClickListener {
            pushEventButton(ButtonClickInfo.YEARLY_FREE_TRIAL)
            // The tap is logged before subscribe runs, so the event is sent whatever the purchase
            // flow does next.
            billingViewModel.subscribe(this, yearlyFreeTrialProductId)
        }
    }

    // ---------------- Lifecycle ----------------

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityBillingOferFreeTrialBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Lấy productId và hiển thị giá
        yearlyFreeTrialProductId =
            MemberShipResponse.getInstance().getPackageID("billing_offer_1_screen_yearly")
        // The observer runs again each time the details LiveData emits, and it expects a non-null
        // value, since l!! throws on null.
        billingViewModel.getSubscriptionProductDetailsLiveData(yearlyFreeTrialProductId).observe(this) { l ->
            val tmpText =
                resources.getString(R.string.then_12_99_year_cancel_anytime_parse)
            if (tmpText != "") {
                val price = billingViewModel.getSubscriptionOriginalPrice(l!!)
                // The price replaces the "####" placeholder in the resource before the HTML is
                // parsed, so any tags in the resource are rendered; for example, a price of $12.99
                // appears in place of "####".
                val text = tmpText.replace("####", price, false)
                binding.textFreeDesc.text =
                    Html.fromHtml(text, Html.FROM_HTML_MODE_COMPACT)
            }
        }

        // Clicks + animations
        setupClicks()
        runEnterAnimation()
    }
}
