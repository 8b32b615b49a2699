/*
 * Renders a vertical, full-screen onboarding deck in one of two layouts, and each switch of style
 * detaches and reattaches the same pager, controls and ad views. A ViewPager2 fed by the inner
 * PageAdapter shows the pages. Page changes and most setters funnel into updateControls, which
 * rebuilds the progress marks, action label and footer from the current page. The ad container
 * overrides setVisibility to report every show or hide to onAdAreaVisibility, which switches the
 * showcase layout in and out of compact mode, reapplies metrics and colours, and rebinds pages.
 * The host supplies pages, labels and listeners, and advance either moves forward or runs the
 * finished callback on the last page.
 */
package com.galtano.bqsdk.intro

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.GradientDrawable
import android.text.TextUtils
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.galtano.bqsdk.R
import java.util.Locale
import kotlin.math.min

/**
 * Full-screen onboarding with two layouts: an image + copy deck ([BQOnboardingStyle.CLASSIC])
 * or a card-fit deck ([BQOnboardingStyle.SHOWCASE]). One ad container is shared by both styles and
 * stays hidden until the host makes it visible.
 *
 * [nativeSlot] is simply the ViewGroup the host populates with a native ad.
 */
class BQOnboardingView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : LinearLayout(context, attrs) {

    /** Optional bridge for hosts that need to keep page art synced with the pager. */
    interface HeroBinder {
        /** Called on every showcase page bind with that page's hero view. */
        fun bind(hero: View, position: Int)
    }

    /**
     * Falls back to the platform bold face if the font lookup throws or returns null, so
     * construction never fails on a missing font.
     */
    private val bold: Typeface = runCatching { ResourcesCompat.getFont(context, R.font.roboto_bold) }
        .getOrNull() ?: Typeface.DEFAULT_BOLD

    private val regular: Typeface = runCatching { ResourcesCompat.getFont(context, R.font.roboto_regular) }
        .getOrNull() ?: Typeface.DEFAULT

    /**
     * Starts as CLASSIC; setStyle compares against this value to skip redundant rebuilds.
     */
    private var style = BQOnboardingStyle.CLASSIC
    private var appearance = BQIntroAppearance()
    /**
     * Colours resolved from appearance; setAppearance must refresh this together with appearance,
     * or classic pages keep the old colours.
     */
    private var colors = appearance.resolve(context)
    /**
     * Always a private copy of the host list, made in setPages.
     */
    private var pages: List<BQOnboardingPage> = emptyList()
    private var nextLabel: CharSequence = "Next"
    private var doneLabel: CharSequence = "Get started"
    private var skipListener: Runnable? = null
    private var finished: Runnable? = null
    private var secondaryLabel: CharSequence? = null
    private var secondaryListener: Runnable? = null
    private var swipeHint: CharSequence? = null
    /**
     * True only while the ad container is visible and the style is SHOWCASE; read by metrics,
     * appearance and showcase binding.
     */
    private var compact = false
    /**
     * A null palette means showcasePalette falls back to the built-in light or night palette.
     */
    private var lightPalette: BQShowcasePalette? = null
    private var nightPalette: BQShowcasePalette? = null
    private var heroBinder: HeroBinder? = null

    private val pager = ViewPager2(context)

    /**
     * Overriding setVisibility lets compact mode follow the ad area even when the host toggles
     * nativeContainer directly, not only through setNativeVisible.
     */
    private val adOuter = object : FrameLayout(context) {
        override fun setVisibility(visibility: Int) {
            super.setVisibility(visibility)
            onAdAreaVisibility(visibility == View.VISIBLE)
        }
    }

    /**
     * Exposed as nativeSlot; the host's ad view goes here.
     */
    private val adSlot = FrameLayout(context)
    private val adDivider = View(context)

    /**
     * Inner adapter that reads pages and style from this view at bind time, so changes to either
     * need a notify or an adapter reset.
     */
    private val adapter = PageAdapter()
    private val indicator = LinearLayout(context)
    private val action = TextView(context)
    private val brand = TextView(context)
    private val skip = TextView(context)
    private val segments = LinearLayout(context)
    private val counter = TextView(context)
    private val primary = TextView(context)
    private val footer = TextView(context)

    init {
        orientation = VERTICAL
        pager.adapter = adapter

        // Keeps indicator, labels and footer in sync with swipes as well as programmatic page
        // changes.
        pager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) = updateControls()
        })

        // Both targets call advance, but only one is attached at a time: action in the classic
        // layout, primary in the showcase layout.
        action.setOnClickListener { advance() }
        primary.setOnClickListener { advance() }

        skip.setOnClickListener { skipListener?.run() }

        footer.setOnClickListener {
            // Swipe hint text is inert; only the last page's secondary action is interactive.
            if (isLastPage()) secondaryListener?.run()
        }

        // [skip] is opt-in (host calls setSkip to show it), so hide it until configured.
        skip.visibility = GONE

        // Lets ad content draw past the container and slot bounds instead of being clipped.
        adOuter.clipChildren = false
        adSlot.clipChildren = false
        adSlot.clipToPadding = false

        // Shared ad chrome: a hairline along the top of the container, then the ad slot at the
        // bottom. Their colours are set per style by applyAppearance.
        adOuter.addView(
            adDivider,
            FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, dp(1), Gravity.TOP),
        )
        // The slot is adHeight tall and pinned to the bottom, and the container is 8dp taller (see
        // the build helpers), so the top 8dp holds the 1dp divider above the ad.
        adOuter.addView(
            adSlot,
            FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, adHeight(), Gravity.BOTTOM).apply {
                marginStart = dp(12); marginEnd = dp(12)
            },
        )
        // Runs onAdAreaVisibility(false) through the override; compact is already false, so it
        // returns early.
        adOuter.visibility = GONE

        // Runs last so that every child view and listener exists before a layout is assembled.
        build()
    }

    /** The container the host should populate with a loaded native ad. */
    val nativeSlot: ViewGroup get() = adSlot

    /** The hidden ad container (chrome + slot). Visibility tracks whether a native is showing. */
    val nativeContainer: ViewGroup get() = adOuter

    /** Shows/hides the ad. Showing it flags compact mode in the showcase layout. */
    fun setNativeVisible(visible: Boolean) {
        // Goes through the overridden setVisibility, so compact mode is updated as a side effect.
        adOuter.visibility = if (visible) VISIBLE else GONE
    }

    /** Fired when Next/Done is tapped on the last page. */
    fun setOnFinished(listener: Runnable?) { finished = listener }

    /** Optional secondary tap target shown in the showcase footer on the last page. */
    fun setSecondaryAction(label: CharSequence?, listener: Runnable?) {
        // The secondary action is shown only on the last page and only with a non-empty label;
        // updateControls makes that choice.
        secondaryLabel = label
        secondaryListener = listener
        updateControls()
    }

    /**
     * Refreshes immediately so the visible button switches to the new Next or Done text.
     */
    fun setActionLabels(next: String, done: String) {
        nextLabel = next; doneLabel = done; updateControls()
    }
    /**
     * Hidden for null or empty text. Only the showcase header attaches skip, so it never appears
     * in the classic layout.
     */
    fun setSkip(text: CharSequence?, listener: Runnable?) {
        skip.text = text; skip.contentDescription = text; skipListener = listener
        skip.visibility = if (text.isNullOrEmpty()) GONE else VISIBLE
    }

    /** Showcase-only brand label. Not shown by the classic layout. */
    fun setBrand(text: CharSequence?) { brand.text = text; brand.visibility = if (text.isNullOrEmpty()) INVISIBLE else VISIBLE }

    /**
     * The hint shows in the footer when the footer is neither showing the secondary action nor, in
     * compact mode, the counter.
     */
    fun setSwipeHint(text: CharSequence?) { swipeHint = text; updateControls() }

    /**
     * Re-resolves colours before applying them, then rebinds all pages so cards and copy pick up
     * the new colours.
     */
    fun setAppearance(value: BQIntroAppearance) {
        this.appearance = value
        colors = value.resolve(context)
        applyAppearance()
        adapter.notifyDataSetChanged()
    }

    /**
     * Null for either argument selects the built-in palette for that mode.
     */
    fun setShowcasePalette(light: BQShowcasePalette?, night: BQShowcasePalette?) {
        lightPalette = light; nightPalette = night
        applyAppearance()
        adapter.notifyDataSetChanged()
    }

    /**
     * Rebinds so the new binder is called at once for every hero already bound.
     */
    fun setHeroBinder(binder: HeroBinder?) {
        heroBinder = binder
        adapter.notifyDataSetChanged()
    }

    /** Index of the page currently shown in the pager. */
    val currentPage: Int get() = pager.currentItem

    /**
     * Rebuilding is costly and resets the hierarchy, so an unchanged style is ignored.
     */
    fun setStyle(value: BQOnboardingStyle) {
        if (style == value) return
        style = value
        build()
    }

    /**
     * Resetting the adapter also clears the pager's cached holders. Showcase holders inflate their
     * hero at creation from the page at that position, so stale holders would show the wrong art.
     */
    fun setPages(items: List<BQOnboardingPage>) {
        pages = items.toList()
        // Setting the adapter again discards holders whose heroes were inflated for the old pages.
        pager.adapter = adapter
        // Jumps back to the first page without animation for the new list.
        pager.setCurrentItem(0, false)
        updateControls()
    }

    // ---- Ad-area visibility ---------------------------------------------------------------------

    /**
     * Compact mode follows [adOuter]'s visibility in the showcase layout, which then trims its hero
     * card, type scale and action height to leave room for the ad.
     */
    private fun onAdAreaVisibility(visible: Boolean) {
        // Classic never enters compact mode, whatever the ad visibility.
        val nextCompact = visible && style == BQOnboardingStyle.SHOWCASE
        // Skips relayout and rebind when the flag would not change.
        if (nextCompact == compact) return
        compact = nextCompact
        applyMetrics()
        adapter.notifyDataSetChanged()
    }

    // ---- Construction ---------------------------------------------------------------------------

    private fun build() {
        // Detach reusable children before mutating the hierarchy; both layouts reparent the same
        // components, and ViewGroup.addView refuses a child that still has a parent.
        listOf(pager, adOuter, indicator, action, brand, skip, segments, counter, primary, footer)
            .forEach { v -> (v.parent as? ViewGroup)?.removeView(v) }
        // Clears the layout-only rows (header, controls) left over from the previous style.
        removeAllViews()

        if (style == BQOnboardingStyle.SHOWCASE) {
            buildShowcase()
        } else {
            buildClassic()
        }

        // Compact mode depends on the style as well, so recompute it for the new layout.
        compact = adOuter.visibility == VISIBLE && style == BQOnboardingStyle.SHOWCASE
        // Must run after the layout is built, because it edits the layout params that
        // buildShowcase just created. applyMetrics calls applyAppearance itself, and the explicit
        // call covers the classic style, where applyMetrics returns at once.
        applyMetrics()
        applyAppearance()
        // Reassigning the adapter makes the pager recreate its holders, since classic and showcase
        // holders have different view types and structure.
        pager.adapter = adapter
    }

    /** Image + copy deck: pager, dot indicator with the Next action, and the ad container. */
    private fun buildClassic() {
        // Weight 1 with zero height makes the pager take all height not used by the controls row
        // and ad.
        addView(pager, LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f))

        // Fixed-height controls row between the pager and the ad.
        val controls = LinearLayout(context).apply {
            gravity = Gravity.CENTER_VERTICAL
            setPadding(dp(24), 0, dp(20), 0)
            indicator.orientation = HORIZONTAL
            indicator.gravity = Gravity.CENTER_VERTICAL
            addView(indicator, LayoutParams(0, dp(56), 1f))
            action.gravity = Gravity.END or Gravity.CENTER_VERTICAL
            action.textSize = 16f
            action.setTypeface(action.typeface, Typeface.BOLD)
            action.minWidth = dp(120)
            addView(action, LayoutParams(LayoutParams.WRAP_CONTENT, dp(56)))
        }
        addView(controls)
        // Adds 8dp above the slot for the divider gap. For example, adHeight 600px at density 2
        // gives a 616px container.
        addView(
            adOuter,
            LayoutParams(LayoutParams.MATCH_PARENT, adHeight() + dp(8)),
        )
    }

    /** Centered card deck with brand header, segmented progress, and a footer row. */
    private fun buildShowcase() {
        // Header row: brand label stretched by weight, skip button at its natural width on the
        // right.
        val head = LinearLayout(context).apply {
            gravity = Gravity.CENTER_VERTICAL
            setPadding(dp(20), 0, dp(12), 0)
            brand.textSize = 11f
            brand.typeface = bold
            brand.gravity = Gravity.CENTER_VERTICAL
            brand.maxLines = 1
            addView(brand, LayoutParams(0, dp(40), 1f))
            skip.textSize = 13f
            skip.typeface = regular
            skip.gravity = Gravity.CENTER
            skip.minWidth = dp(48)
            skip.setPadding(dp(8), 0, dp(8), 0)
            addView(skip, LayoutParams(LayoutParams.WRAP_CONTENT, dp(40)))
        }
        addView(head, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT).apply {
            topMargin = dp(6)
        })
        segments.orientation = HORIZONTAL
        addView(segments, LayoutParams(LayoutParams.MATCH_PARENT, dp(4)).apply {
            marginStart = dp(20); marginEnd = dp(20)
        })
        addView(pager, LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f))
        counter.textSize = 12f
        counter.typeface = regular
        addView(counter, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT).apply {
            marginStart = dp(25); marginEnd = dp(25)
        })
        primary.gravity = Gravity.CENTER
        primary.textSize = 16f
        primary.typeface = bold
        primary.setTextColor(Color.WHITE)
        primary.maxLines = 1
        primary.ellipsize = TextUtils.TruncateAt.END
        primary.setPadding(dp(16), 0, dp(16), 0)
        addView(primary, LayoutParams(LayoutParams.MATCH_PARENT, dp(55)).apply {
            marginStart = dp(20); marginEnd = dp(20)
        })
        footer.gravity = Gravity.CENTER
        footer.maxLines = 1
        footer.ellipsize = TextUtils.TruncateAt.END
        addView(footer, LayoutParams(LayoutParams.MATCH_PARENT, dp(32)))
        addView(
            adOuter,
            LayoutParams(LayoutParams.MATCH_PARENT, adHeight() + dp(8)),
        )
    }

    // ---- Layout ---------------------------------------------------------------------------------

    private fun adHeight(): Int {
        // Caps the ad at half the screen minus 8dp and at most 300dp. At density 2 on a
        // 1000px-tall screen, cap = 500 − 16 = 484, which is below 600, so the result is 484px.
        // The result is never negative.
        val cap = resources.displayMetrics.heightPixels / 2 - dp(8)
        return min(dp(300), cap).coerceAtLeast(0)
    }

    // ---- Appearance and metrics -----------------------------------------------------------------

    private fun isLastPage(): Boolean = pages.isNotEmpty() && pager.currentItem == pages.lastIndex

    private fun applyAppearance() {
        // Night mode comes from the appearance, not only from the system setting.
        val isNight = appearance.isDark(context)
        if (style == BQOnboardingStyle.SHOWCASE) {
            val palette = showcasePalette()
            setBackgroundColor(palette.background)
            brand.setTextColor(palette.brand)
            skip.setTextColor(palette.skip)
            counter.setTextColor(palette.muted)
            primary.background = GradientDrawable().apply {
                // The button's corner radius depends on compact, so applyMetrics reruns this
                // method after compact changes.
                setColor(palette.button); cornerRadius = dp(if (compact) 14 else 15).toFloat()
            }
            adOuter.setBackgroundColor(palette.adSlot)
            adDivider.setBackgroundColor(palette.adDivider)
        } else {
            setBackgroundColor(colors.background)
            action.setTextColor(colors.accent)
            // The classic ad background is white in light mode and matches the page background at
            // night.
            adOuter.setBackgroundColor(if (isNight) colors.background else Color.WHITE)
            adDivider.setBackgroundColor(if (isNight) BQNativeAdTheme.NIGHT.outline else colors.outline)
        }
        // The ad gets the night theme in dark appearance and none otherwise.
        BQNativeAdTheme.attach(if (isNight) BQNativeAdTheme.NIGHT else null, adOuter, adSlot)
        // Dots and segments take their colours from colors or the palette, so they are rebuilt
        // whenever appearance changes.
        updateControls()
    }

    /**
     * Only the showcase layout has compact metrics; the classic layout keeps its fixed sizes.
     */
    private fun applyMetrics() {
        if (style != BQOnboardingStyle.SHOWCASE) return
        (segments.layoutParams as? LayoutParams)?.topMargin = dp(if (compact) 4 else 10)
        (pager.layoutParams as? LayoutParams)?.topMargin = dp(if (compact) 17 else 28)
        // Hiding the counter in compact mode frees space; updateShowcaseControls then shows the
        // counter text in the footer.
        counter.visibility = if (compact) GONE else VISIBLE
        (counter.layoutParams as? LayoutParams)?.topMargin = dp(20)
        (primary.layoutParams as? LayoutParams)?.let {
            it.height = dp(if (compact) 53 else 55); it.topMargin = dp(if (compact) 12 else 20)
        }
        (footer.layoutParams as? LayoutParams)?.let {
            it.height = dp(if (compact) 40 else 44)
            it.topMargin = dp(if (compact) 4 else 6); it.bottomMargin = dp(if (compact) 6 else 14)
        }
        // The layout params were changed in place, so a layout pass is requested explicitly;
        // applyAppearance refreshes the compact-dependent button radius.
        requestLayout(); applyAppearance()
    }

    private fun updateControls() {
        if (style == BQOnboardingStyle.SHOWCASE) updateShowcaseControls() else updateClassicControls()
    }

    private fun updateClassicControls() {
        // Rebuilt from scratch each time: one dot per page, with the active one drawn as a 24dp
        // pill and the others as 8dp dots.
        indicator.removeAllViews()
        for (index in pages.indices) {
            val active = index == pager.currentItem
            indicator.addView(
                View(context).apply {
                    background = GradientDrawable().apply {
                        setColor(if (active) this@BQOnboardingView.colors.accent else this@BQOnboardingView.colors.outline)
                        cornerRadius = dp(4).toFloat()
                    }
                },
                LayoutParams(dp(if (active) 24 else 8), dp(8)).apply { marginEnd = dp(8) },
            )
        }
        // Done label on the last page, Next label elsewhere, matching advance.
        action.text = if (isLastPage()) doneLabel else nextLabel
        // INVISIBLE instead of GONE keeps the button's space in the row when there are no pages.
        action.visibility = if (pages.isEmpty()) INVISIBLE else VISIBLE
    }

    private fun updateShowcaseControls() {
        val palette = showcasePalette()
        val currentPage = pager.currentItem
        segments.removeAllViews()
        for (index in pages.indices) {
            val segmentColor = when { index < currentPage -> palette.done; index == currentPage -> palette.current; else -> palette.todo }
            segments.addView(
                View(context).apply {
                    background = GradientDrawable().apply { setColor(segmentColor); cornerRadius = dp(2).toFloat() }
                },
                LayoutParams(0, LayoutParams.MATCH_PARENT, 1f).apply { if (index > 0) marginStart = dp(8) },
            )
        }
        // One-based, e.g. "3 / 4" on the third of four pages; empty when there are no pages.
        counter.text = if (pages.isEmpty()) "" else "${currentPage + 1} / ${pages.size}"
        primary.text = if (isLastPage()) doneLabel else nextLabel
        primary.visibility = if (pages.isEmpty()) INVISIBLE else VISIBLE

        // Only the last page's secondary action is clickable; the swipe hint is plain text.
        val canFinishWithoutCta = isLastPage() && !secondaryLabel.isNullOrEmpty()
        // The footer is clickable only while it shows the secondary action, which matches the
        // guard in its click listener.
        footer.isClickable = canFinishWithoutCta; footer.isFocusable = canFinishWithoutCta
        if (canFinishWithoutCta) {
            footer.text = secondaryLabel; footer.textSize = 13f; footer.typeface = bold; footer.setTextColor(palette.secondary)
        } else {
            // Relies on counter.text having been set above. In compact mode the counter row is
            // hidden, so the footer repeats its text in place of the swipe hint.
            footer.text = if (compact) counter.text else swipeHint
            footer.textSize = if (compact) 11f else 12f; footer.typeface = regular; footer.setTextColor(palette.muted)
        }
    }

    /**
     * A host palette wins; otherwise night uses the built-in night palette, and light derives one
     * from the accent override or a fixed default colour.
     */
    private fun showcasePalette(): BQShowcasePalette = if (appearance.isDark(context)) {
        nightPalette ?: BQShowcasePalette.NIGHT
    } else {
        lightPalette ?: BQShowcasePalette.light(appearance.accentOverride ?: Color.rgb(8, 127, 208))
    }

    /**
     * Does nothing with no pages; before the last page it animates one page forward, and on the
     * last page it runs the finished callback.
     */
    private fun advance() {
        if (pages.isEmpty()) return
        if (pager.currentItem < pages.lastIndex) pager.setCurrentItem(pager.currentItem + 1, true)
        else finished?.run()
    }

    /**
     * Rounds to the nearest pixel, e.g. 15dp at density 2.625 is 39.375 + 0.5 = 39.875, truncated
     * to 39px.
     */
    private fun dp(value: Int): Int = (value * resources.displayMetrics.density + 0.5f).toInt()

    /**
     * Keeps direct references to the page's parts so binding needs no view lookups.
     */
    class ClassicHolder(
        view: View,
        val hero: FrameLayout,
        val image: ImageView,
        val fade: View,
        val copy: LinearLayout,
        val title: TextView,
        val body: TextView,
    ) : RecyclerView.ViewHolder(view)

    /**
     * Hero is either the page's inflated layout or a fallback ImageView, fixed when the holder is
     * created.
     */
    class ShowcaseHolder(
        view: View,
        val card: FitFrame,
        val hero: View,
        val eyebrow: TextView,
        val title: TextView,
        val body: TextView,
    ) : RecyclerView.ViewHolder(view)

    /**
     * Scales one hero view down to fit the frame, centred, without changing the view's layout
     * bounds.
     */
    class FitFrame(context: Context) : FrameLayout(context) {
        // The frame always takes the full size from the specs and measures only its first child.
        public override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
            val width = MeasureSpec.getSize(widthMeasureSpec)
            val height = MeasureSpec.getSize(heightMeasureSpec)
            val hero = if (childCount > 0) getChildAt(0) else null
            if (hero != null) {
                val availableWidth = (width - paddingLeft - paddingRight).coerceAtLeast(0)
                val availableHeight = (height - paddingTop - paddingBottom).coerceAtLeast(0)
                // A positive fixed size is kept. Otherwise the width fills the card, a match_parent
                // height fills it too, and any other height is measured unbounded.
                val heroWidth = when {
                    // A positive fixed width is kept; match_parent, wrap_content and zero all fill
                    // the padded width.
                    hero.layoutParams.width > 0 -> MeasureSpec.makeMeasureSpec(hero.layoutParams.width, MeasureSpec.EXACTLY)
                    else -> MeasureSpec.makeMeasureSpec(availableWidth, MeasureSpec.EXACTLY)
                }
                val heroHeight = when {
                    hero.layoutParams.height > 0 -> MeasureSpec.makeMeasureSpec(hero.layoutParams.height, MeasureSpec.EXACTLY)
                    hero.layoutParams.height == LayoutParams.MATCH_PARENT -> MeasureSpec.makeMeasureSpec(availableHeight, MeasureSpec.EXACTLY)
                    else -> MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)
                }
                // The hero may measure larger than the frame; onLayout then scales it down rather
                // than clipping the measure.
                hero.measure(heroWidth, heroHeight)
            }
            setMeasuredDimension(width, height)
        }

        // Lays the hero out at its measured size, centred, then scales it about its centre to fit
        // but never enlarges it. With 300×400 available and a 600×400 hero, scale = min(1, 0.5, 1)
        // = 0.5 and left = padding − 150, so the view spans 600px but draws 300px wide, centred.
        public override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
            if (childCount == 0) return
            val hero = getChildAt(0)
            // Minimums of 1 keep the ratio divisions below defined when the frame or hero has zero
            // size.
            val availableWidth = (width - paddingLeft - paddingRight).coerceAtLeast(1)
            val availableHeight = (height - paddingTop - paddingBottom).coerceAtLeast(1)
            val laidOutWidth = hero.measuredWidth.coerceAtLeast(1)
            val laidOutHeight = hero.measuredHeight.coerceAtLeast(1)
            val scale = min(1f, min(availableWidth / laidOutWidth.toFloat(), availableHeight / laidOutHeight.toFloat()))
            val heroLeft = paddingLeft + (availableWidth - laidOutWidth) / 2
            val heroTop = paddingTop + (availableHeight - laidOutHeight) / 2
            hero.layout(heroLeft, heroTop, heroLeft + laidOutWidth, heroTop + laidOutHeight)
            hero.pivotX = laidOutWidth / 2f
            hero.pivotY = laidOutHeight / 2f
            hero.scaleX = scale
            hero.scaleY = scale
        }
    }

    /**
     * In showcase mode each position gets its own view type, so a holder, whose hero was inflated
     * for one page, is only reused for that page; classic pages share one type.
     */
    inner class PageAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun getItemCount(): Int = pages.size
        override fun getItemViewType(position: Int): Int =
            if (style == BQOnboardingStyle.SHOWCASE) SHOWCASE_TYPE + position else CLASSIC_TYPE

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            // Types at or above the offset carry the page position, e.g. view type 1002 builds the
            // holder for page 2.
            return if (viewType >= SHOWCASE_TYPE) createShowcase(parent, viewType - SHOWCASE_TYPE) else
                createClassic(parent)
        }

        /**
         * Holder type follows the current style, since a style change resets the adapter and
         * recreates holders.
         */
        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            when (holder) {
                is ClassicHolder -> bindClassic(holder, pages[position])
                is ShowcaseHolder -> bindShowcase(holder, pages[position], position)
            }
        }
    }

    /**
     * Page with a hero area taking the remaining height and a copy block below.
     */
    private fun createClassic(parent: ViewGroup): ClassicHolder {
        val root = LinearLayout(parent.context).apply {
            orientation = VERTICAL
            layoutParams = RecyclerView.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
        }
        val hero = FrameLayout(parent.context)
        val image = ImageView(parent.context).apply {
            scaleType = ImageView.ScaleType.FIT_CENTER
            setPadding(dp(20), dp(32), dp(20), dp(20))
        }
        hero.addView(image, FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        val fade = View(parent.context)
        // A 72dp strip along the bottom of the hero; binding gives it a gradient from transparent
        // to the page background, blending the hero into the copy block.
        hero.addView(fade, FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, dp(72), Gravity.BOTTOM))
        root.addView(hero, LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f))

        val copy = LinearLayout(parent.context).apply {
            orientation = VERTICAL
            // A minimum height keeps the copy block from shrinking below 144dp on short pages.
            minimumHeight = dp(144)
            setPadding(dp(24), dp(16), dp(24), dp(8))
        }
        val title = TextView(parent.context).apply {
            textSize = 26f
            setTypeface(typeface, Typeface.BOLD); maxLines = 3
        }
        val body = TextView(parent.context).apply { textSize = 15f; maxLines = 4 }
        copy.addView(title, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        copy.addView(body, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT).apply {
            topMargin = dp(8)
        })
        root.addView(copy, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        return ClassicHolder(root, hero, image, fade, copy, title, body)
    }

    private fun bindClassic(holder: ClassicHolder, page: BQOnboardingPage) {
        holder.hero.setBackgroundColor(colors.hero)
        // The classic layout always uses imageRes; heroLayoutRes is ignored here.
        holder.image.setImageResource(page.imageRes)
        holder.fade.background = GradientDrawable(
            GradientDrawable.Orientation.TOP_BOTTOM,
            intArrayOf(Color.TRANSPARENT, colors.background),
        )
        holder.copy.setBackgroundColor(colors.background)
        holder.title.setTextColor(colors.title); holder.title.setText(page.titleRes)
        holder.body.setTextColor(colors.body); holder.body.setText(page.descriptionRes)
    }

    /**
     * The position, recovered from the view type, chooses which hero layout to inflate.
     */
    private fun createShowcase(parent: ViewGroup, position: Int): ShowcaseHolder {
        val context = parent.context
        val root = LinearLayout(context).apply {
            orientation = VERTICAL
            layoutParams = RecyclerView.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
        }
        val card = FitFrame(context)
        // A missing page or a zero heroLayoutRes falls back to an ImageView that fills the card;
        // binding sets its image.
        val hero = pages.getOrNull(position)?.heroLayoutRes?.takeIf { it != 0 }?.let {
            // Inflating with the card as parent gives the root FrameLayout params without
            // attaching it; FitFrame reads those params when measuring.
            LayoutInflater.from(context).inflate(it, card, false)
        } ?: ImageView(context).apply {
            scaleType = ImageView.ScaleType.FIT_CENTER
            layoutParams = FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
        }
        card.addView(hero)
        root.addView(card, LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f).apply { marginStart = dp(20); marginEnd = dp(20) })
        val eyebrow = TextView(context).apply { typeface = bold; maxLines = 1; ellipsize = TextUtils.TruncateAt.END }
        val title = TextView(context).apply { typeface = bold; ellipsize = TextUtils.TruncateAt.END }
        val body = TextView(context).apply { typeface = regular; ellipsize = TextUtils.TruncateAt.END }
        listOf(eyebrow, title, body).forEach {
            root.addView(it, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT).apply { marginStart = dp(25); marginEnd = dp(25) })
        }
        return ShowcaseHolder(root, card, hero, eyebrow, title, body)
    }

    private fun bindShowcase(holder: ShowcaseHolder, page: BQOnboardingPage, position: Int) {
        val palette = showcasePalette()
        holder.card.background = GradientDrawable().apply {
            setColor(if (page.emphasisHero) palette.heroEmphasis else palette.hero)
            cornerRadius = dp(if (compact) 22 else 27).toFloat()
        }
        val cardPadding = dp(if (compact) 10 else 17)
        holder.card.setPadding(cardPadding, cardPadding, cardPadding, cardPadding)
        // The image is set only for the ImageView fallback; inflated heroes are left to the layout
        // and the hero binder.
        if (page.heroLayoutRes == 0) (holder.hero as? ImageView)?.setImageResource(page.imageRes)
        holder.eyebrow.textSize = if (compact) 11f else 12f; holder.eyebrow.setTextColor(palette.eyebrow)
        if (page.eyebrowRes != 0) {
            // Two-digit step number followed by the page's eyebrow label.
            holder.eyebrow.visibility = VISIBLE
            // Zero-padded step number then the label, e.g. position 0 with label "Intro" gives "01
            // ·  Intro".
            holder.eyebrow.text = "%02d  ·  %s".format(Locale.ROOT, position + 1, holder.eyebrow.context.getString(page.eyebrowRes))
        } else {
            holder.eyebrow.visibility = GONE
        }
        (holder.eyebrow.layoutParams as LayoutParams).topMargin = dp(if (compact) 10 else 16)
        holder.title.textSize = if (compact) 23f else 26f; holder.title.setTextColor(palette.title)
        // Fixed line counts keep the text block the same height on every page, so the card area
        // does not jump between pages.
        holder.title.setText(page.titleRes); holder.title.setLines(2)
        (holder.title.layoutParams as LayoutParams).topMargin = dp(if (compact) 3 else 4)
        holder.body.textSize = if (compact) 14f else 15f; holder.body.setTextColor(palette.body)
        holder.body.setText(page.descriptionRes); holder.body.setLines(3)
        (holder.body.layoutParams as LayoutParams).apply {
            topMargin = dp(if (compact) 4 else 7); bottomMargin = dp(5)
        }
        // Runs last, after all styling, so the host sees the hero in its final bound state.
        heroBinder?.bind(holder.hero, position)
    }

    private companion object {
        const val CLASSIC_TYPE = 0
        /**
         * Offset added to page positions for showcase view types; it stays clear of CLASSIC_TYPE
         * while page indices stay below it.
         */
        const val SHOWCASE_TYPE = 1000
        const val AD_TOP_GAP_DP = 8
    }
}
