/*
 * A splash screen that builds all of its child views in code from a BQSplashConfig, then animates
 * a progress bar, a percentage label, rotating loading messages and pulsing dots. render()
 * rebuilds the tree and resolves each color from a config override or the theme. While the view is
 * attached, a single main-thread runnable fires every 50ms and calls updateProgress, updateMessage
 * and updateDots in that order. These share one clock (startedAt) and a progress value that only
 * rises, shownProgress. setConfig resets that state and re-renders. setLoadingComplete starts a
 * short ease to 100%, after which ticking stops.
 */
package com.galtano.bqsdk.intro

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.drawable.GradientDrawable
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.animation.PathInterpolator
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView

import androidx.core.content.res.ResourcesCompat

import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieDrawable
import com.galtano.bqsdk.R
import com.galtano.bqsdk.intro.BQSplashConfig.ProgressStyle
import com.galtano.bqsdk.intro.BQSplashConfig.Style

import kotlin.math.abs
import kotlin.math.roundToInt

/**
 * Splash view; add to a layout like any other view:
 *
 * ```xml
 * <com.galtano.bqsdk.intro.BQSplashView
 *     android:id="@+id/splash"
 *     android:layout_width="match_parent"
 *     android:layout_height="match_parent" />
 * ```
 *
 * ```java
 * BQSplashView splash = findViewById(R.id.splash);
 *
 * splash.setConfig(config);
 *
 * // Call once the next screen is ready; the bar then eases to 100%:
 * splash.setLoadingComplete(true);
 *
 * // If no ad will be shown, the bar uses the no-ad progress duration:
 * splash.setNoAdExpected(true);
 * ```
 *
 * Loading messages rotate every `loadingMessageIntervalMs` (at least 500ms),
 * looping unless `loopLoadingMessages` is false.
 */
class BQSplashView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs) {

    /**
     * Starts as the default config so init can render something; setConfig replaces it and
     * rebuilds the views.
     */
    private var config = BQSplashConfig()

    // Progress animation state.
    private var startedAt = SystemClock.elapsedRealtime()
    /**
     * Highest progress fraction shown so far, from 0 to 1. It only grows, through maxOf in
     * updateProgress, until setConfig resets it, so changing the duration or finishing loading
     * never moves the bar backward.
     */
    private var shownProgress = 0f
    private var loadingComplete = false
    private var noAdExpected = false
    /**
     * Progress value and timestamp captured when loading is marked complete. The completion ease
     * runs from completeFrom to 1 over COMPLETE_MS, starting at completeAt.
     */
    private var completeFrom = 0f
    private var completeAt = 0L

    /**
     * Bound to the main looper, so every tick updates views on the UI thread.
     */
    private val handler = Handler(Looper.getMainLooper())

    /**
     * Set by render; message stays null when there are no loading messages, which turns
     * updateMessage into a no-op.
     */
    private var progress: ProgressBar? = null
    private var percent: TextView? = null
    private var message: TextView? = null
    /**
     * -1 means no message has been shown yet, so the next updateMessage always writes text, even
     * when the computed index is 0.
     */
    private var messageIndex = -1
    private val dots = ArrayList<View>()

    /**
     * If the bundled font cannot be loaded, runCatching yields null and the matching system
     * typeface is used instead.
     */
    private val bold = runCatching { ResourcesCompat.getFont(context, R.font.roboto_bold) }.getOrNull()
        ?: android.graphics.Typeface.DEFAULT_BOLD
    private val medium = runCatching { ResourcesCompat.getFont(context, R.font.roboto_medium) }.getOrNull()
        ?: android.graphics.Typeface.DEFAULT
    private val regular = runCatching { ResourcesCompat.getFont(context, R.font.roboto_regular) }.getOrNull()
        ?: android.graphics.Typeface.DEFAULT

    /**
     * One animation frame. It reposts itself every TICK_MS while keepTicking() holds. startTicker
     * removes any pending instance first, so only one chain of ticks is ever queued.
     */
    private val tick = object : Runnable {
        override fun run() {
            updateProgress()
            updateMessage()
            updateDots()
            if (keepTicking()) handler.postDelayed(this, TICK_MS)
        }
    }

    /**
     * Draws the default config at once; the ticker itself only starts when the view is attached.
     */
    init {
        render()
    }

    /**
     * Rebuilds the whole tree from config. Clearing the views and the dot list first means
     * repeated calls from setConfig replace the old views instead of stacking new ones on top.
     */
    private fun render() {
        removeAllViews()
        dots.clear()

        // Each color prefers the explicit config value and falls back to the resolved theme color.
        val theme = config.appearance.resolve(context)
        val dark = config.appearance.isDark(context)
        val bg = config.backgroundColor ?: theme.background
        val accent = config.primaryColor ?: theme.accent
        val title = config.appNameColor ?: theme.title
        val body = config.loadingMessageColor ?: theme.body
        setBackgroundColor(bg)

        // Added before the column, so the full-bleed image sits behind all other content. It is
        // only shown when the style is FULL_BACKGROUND and a resource is set.
        if (config.style == Style.FULL_BACKGROUND && config.backgroundFullRes != 0) {
            addView(ImageView(context).apply {
                setImageResource(config.backgroundFullRes)
                scaleType = ImageView.ScaleType.CENTER_CROP
            }, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        }

        val column = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            gravity = Gravity.CENTER_HORIZONTAL
            setPadding(dp(24), dp(16), dp(24), dp(24))
        }
        addView(column, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))

        // Flexible top space centers the content group vertically.
        column.addView(View(context), LinearLayout.LayoutParams(1, 0, 1f))

        // Logo tile.
        val frame = FrameLayout(context).apply {
            // A transparent rounded background combined with clipToOutline clips the logo children
            // to 28dp corners.
            background = GradientDrawable().apply {
                setColor(Color.TRANSPARENT)
                cornerRadius = dp(28).toFloat()
            }
            clipToOutline = true
        }
        // A Lottie logo takes priority and loops forever. Otherwise, up to two images are stacked
        // in the same frame: a base image first, then the foreground drawn over it.
        if (config.logoLottieRes != 0) {
            frame.addView(LottieAnimationView(context).apply {
                setAnimation(config.logoLottieRes)
                repeatCount = LottieDrawable.INFINITE
                playAnimation()
            }, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        } else {
            // logoRes wins over logoBackgroundRes when both are set.
            val bgRes = if (config.logoRes != 0) config.logoRes else config.logoBackgroundRes
            if (bgRes != 0) {
                frame.addView(ImageView(context).apply {
                    setImageResource(bgRes)
                    scaleType = ImageView.ScaleType.FIT_CENTER
                }, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
            }
            if (config.logoForegroundRes != 0) {
                frame.addView(ImageView(context).apply {
                    setImageResource(config.logoForegroundRes)
                    scaleType = ImageView.ScaleType.FIT_CENTER
                }, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
            }
        }
        column.addView(frame, LinearLayout.LayoutParams(dp(150), dp(150)))

        // App icon above the app name (optional).
        if (config.appIconRes != 0) {
            column.addView(ImageView(context).apply {
                setImageResource(config.appIconRes)
                scaleType = ImageView.ScaleType.FIT_CENTER
            }, LinearLayout.LayoutParams(dp(38), dp(38)).apply { topMargin = dp(12) })
        }

        // Shown only when showAppName is on and the name has visible text.
        if (config.showAppName && !config.appName.isNullOrBlank()) {
            column.addView(TextView(context).apply {
                setText(config.appName)
                gravity = Gravity.CENTER
                textSize = 24f
                typeface = bold
                setTextColor(title)
            }, LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
                .apply { topMargin = dp(18) })
        }

        if (!config.tagline.isNullOrBlank()) {
            column.addView(TextView(context).apply {
                setText(config.tagline)
                gravity = Gravity.CENTER
                textSize = 14f
                typeface = regular
                setTextColor(body)
            }, LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
                .apply { topMargin = dp(6) })
        }

        // Flexible gap between content and footer.
        column.addView(View(context), LinearLayout.LayoutParams(1, 0, 1f))

        // Rotating message + dots.
        if (config.loadingMessages.isNotEmpty()) {
            val msgRow = LinearLayout(context).apply { gravity = Gravity.CENTER }
            message = TextView(context).apply {
                textSize = 14f
                typeface = regular
                setTextColor(body)
                maxLines = 1
            }
            msgRow.addView(message, LinearLayout.LayoutParams(
                LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
            ))
            // Builds DOT_COUNT dots, all starting invisible. The first dot sits 6dp from the
            // message and the rest sit 3dp apart. updateDots controls their opacity afterward.
            repeat(DOT_COUNT) { i ->
                val dot = View(context).apply {
                    background = GradientDrawable().apply {
                        shape = GradientDrawable.OVAL
                        setColor(body)
                    }
                    alpha = 0f
                }
                dots.add(dot)
                msgRow.addView(dot, LinearLayout.LayoutParams(dp(4), dp(4)).apply {
                    marginStart = if (i == 0) dp(6) else dp(3)
                })
            }
            column.addView(msgRow, LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, dp(28)))
        } else {
            // Cleared explicitly so a re-render without messages does not keep a reference to the
            // previous config's TextView.
            message = null
        }

        // Percentage text + progress bar.
        percent = TextView(context).apply {
            text = "0%"
            gravity = Gravity.CENTER
            textSize = 13f
            typeface = medium
            setTextColor(title)
            // The label is laid out only for the PERCENTAGE style; updateProgress also returns
            // early for any other style.
            visibility = if (config.progressStyle == ProgressStyle.PERCENTAGE)
                View.VISIBLE else View.GONE
        }
        column.addView(percent, LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, dp(24)))

        progress = ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal).apply {
            // A max of 1000 gives 0.1% steps. updateProgress scales the 0–1 fraction by this max,
            // so 0.42 becomes 420.
            max = 1000
            isIndeterminate = config.progressStyle == ProgressStyle.INDETERMINATE
            progressTintList = ColorStateList.valueOf(accent)
            indeterminateTintList = ColorStateList.valueOf(accent)
            progressBackgroundTintList = ColorStateList.valueOf(config.progressTrackColor ?: theme.outline)
        }
        column.addView(progress, LinearLayout.LayoutParams(dp(240), dp(6)))

        // Trust element: stats framed by laurels when trust stats are set,
        // otherwise a rounded badge pill.
        if (config.trustStats.isNotEmpty()) {
            addTrustRow(column, title, body, accent)
        } else if (!config.trustBadgeText.isNullOrBlank()) {
            column.addView(TextView(context).apply {
                text = config.trustBadgeText
                gravity = Gravity.CENTER
                textSize = 12f
                setTextColor(config.trustBadgeContentColor ?: Color.WHITE)
                setPadding(dp(16), dp(8), dp(16), dp(8))
                background = GradientDrawable().apply {
                    setColor(config.trustBadgeBackgroundColor ?: accent)
                    cornerRadius = dp(10).toFloat()
                }
            }, LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
                .apply { topMargin = dp(16) })
        }

        if (config.brandLogoRes != 0) {
            val brandRow = LinearLayout(context).apply { gravity = Gravity.CENTER_VERTICAL }
            if (!config.brandCaption.isNullOrBlank()) {
                brandRow.addView(TextView(context).apply {
                    text = config.brandCaption
                    textSize = 11f
                    typeface = regular
                    setTextColor(body)
                }, LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
                    .apply { marginEnd = dp(6) })
            }
            brandRow.addView(ImageView(context).apply {
                setImageResource(config.brandLogoRes)
                adjustViewBounds = true
                scaleType = ImageView.ScaleType.FIT_CENTER
                contentDescription = config.brandCaption
                // Tint only in dark mode, recoloring the whole logo image to
                // the app-name color.
                if (dark) setColorFilter(title, PorterDuff.Mode.SRC_IN)
            }, LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, dp(15)))
            column.addView(brandRow, LinearLayout.LayoutParams(
                LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
            ).apply { topMargin = dp(22) })
        }

        // Paints the current state right away, so a fresh render (for example after setConfig)
        // does not show stale defaults until the first tick.
        updateProgress()
        updateMessage()
        updateDots()
    }

    /** A trust-data row — value + label stats framed by laurel sprigs. */
    private fun addTrustRow(column: LinearLayout, title: Int, body: Int, accent: Int) {
        // Optional caption above the stats row.
        val caption = config.trustCaption
        // Checks the local copy of trustCaption so the smart cast to a non-blank string holds.
        if (!caption.isNullOrBlank()) {
            column.addView(TextView(context).apply {
                text = config.trustCaption
                gravity = Gravity.CENTER
                textSize = 12f
                typeface = medium
                setTextColor(body)
            }, LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
                .apply { topMargin = dp(22) })
        }

        // Stats + laurels row beneath the caption.
        val row = LinearLayout(context).apply { gravity = Gravity.CENTER_VERTICAL }

        // Row order is laurel, stats, mirrored laurel. For two stats, that gives laurel, stat0, a
        // 1dp divider, stat1, then laurel. Inner 12dp margins go on the first and last stat; with
        // a single stat, that one stat gets both.
        row.addView(laurel(accent, false), LinearLayout.LayoutParams(dp(16), dp(34)))
        config.trustStats.forEachIndexed { i, stat ->
            if (i > 0) {
                row.addView(View(context).apply { setBackgroundColor(body); alpha = 0.35f },
                    LinearLayout.LayoutParams(dp(1), dp(22)).apply {
                        marginStart = dp(14); marginEnd = dp(14)
                    })
            }
            row.addView(LinearLayout(context).apply {
                orientation = LinearLayout.VERTICAL
                gravity = Gravity.CENTER_HORIZONTAL
                addView(TextView(context).apply {
                    text = stat.value
                    textSize = 20f
                    typeface = bold
                    setTextColor(title)
                    includeFontPadding = false
                }, LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
                addView(TextView(context).apply {
                    text = stat.label
                    textSize = 11f
                    typeface = regular
                    setTextColor(body)
                }, LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
                    .apply { topMargin = dp(2) })
            }, LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT).apply {
                if (i == 0) marginStart = dp(12)
                if (i == config.trustStats.lastIndex) marginEnd = dp(12)
            })
        }
        row.addView(laurel(accent, true), LinearLayout.LayoutParams(dp(16), dp(34)))

        // The row sits 20dp below the previous element when there is no caption, or 6dp below the
        // caption when there is one.
        column.addView(row, LinearLayout.LayoutParams(
            LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
        ).apply { topMargin = dp(if (caption.isNullOrBlank()) 20 else 6) })
    }

    /** A laurel sprig tinted with [color]; mirrored horizontally when [mirror] is set. */
    private fun laurel(color: Int, mirror: Boolean) = ImageView(context).apply {
        // SRC_IN keeps the sprig's shape but paints it entirely in the given color.
        setImageResource(config.trustLaurelRes)
        setColorFilter(color, PorterDuff.Mode.SRC_IN)
        scaleType = ImageView.ScaleType.FIT_CENTER
        // A negative scaleX flips the sprig horizontally, so the right-hand laurel mirrors the
        // left one.
        if (mirror) scaleX = -1f
        // Decorative, so screen readers skip it.
        importantForAccessibility =
            ImageView.IMPORTANT_FOR_ACCESSIBILITY_NO
    }

    /**
     * Converts dp to pixels, rounding to the nearest pixel: 3dp at density 1.5 gives 4.5 + 0.5 =
     * 5px.
     */
    private fun dp(value: Int): Int = (value * resources.displayMetrics.density + 0.5f).toInt()

    // --- Animation ---------------------------------------------------------

    private fun updateProgress() {
        // Only the PERCENTAGE style is driven here; for any other style the bar and label are left
        // as render set them.
        val bar = progress ?: return
        if (config.progressStyle != ProgressStyle.PERCENTAGE) return

        // After completion, t is the share of COMPLETE_MS that has passed, clamped to 0–1. For
        // example, with completeFrom 0.6, the target eases from 0.6 and reaches exactly 1.0 once
        // 320ms have passed.
        val target = if (loadingComplete) {
            val t = (SystemClock.elapsedRealtime() - completeAt).toFloat() / COMPLETE_MS
            val eased = EASE_OUT.getInterpolation(t.coerceIn(0f, 1f))
            completeFrom + (1f - completeFrom) * eased
        } else {
            // The timed curve runs over the configured duration, which is
            // the no-ad duration when no ad is expected (at least 1s).
            val expected = if (noAdExpected) {
                config.noAdProgressDurationMs
            } else {
                config.progressDurationMs
            }.coerceAtLeast(1_000L)
            // Elapsed time is always measured from startedAt, so switching the duration takes
            // effect at once rather than restarting the curve.
            curve(SystemClock.elapsedRealtime() - startedAt, expected)
        }
        // Taking the maximum stops a shorter-to-longer duration switch, or leaving the completed
        // state, from pulling the bar back.
        shownProgress = maxOf(shownProgress, target)
        bar.progress = (shownProgress * bar.max).roundToInt()
        // Rounds the same fraction for the label, so 0.4249 shows as 42%.
        percent?.text = "${(shownProgress * 100f).roundToInt()}%"
    }

    /**
     * Picks the message purely from elapsed time and only touches the TextView when the index
     * changes.
     */
    private fun updateMessage() {
        val messages = config.loadingMessages
        val tv = message ?: return
        if (messages.isEmpty()) return
        val elapsed = SystemClock.elapsedRealtime() - startedAt
        val interval = config.loadingMessageIntervalMs.coerceAtLeast(500L)
        // For example, with a 2000ms interval and 5000ms elapsed, i is 2. With three messages it
        // stays 2. With two messages, looping gives 0, while non-looping clamps to lastIndex,
        // which is 1.
        var i = (elapsed / interval).toInt()
        i = if (config.loopLoadingMessages) i % messages.size else i.coerceAtMost(messages.lastIndex)
        if (i != messageIndex) {
            messageIndex = i
            tv.text = messages[i]
        }
    }

    /**
     * Runs after updateMessage in each tick, so messageIndex is already current when the pinned
     * check reads it.
     */
    private fun updateDots() {
        if (dots.isEmpty()) return
        val messages = config.loadingMessages
        // The dots wave only while pinned on the last message; otherwise they stay hidden.
        val pinned = !config.loopLoadingMessages &&
            messageIndex == messages.lastIndex && !loadingComplete
        val now = SystemClock.elapsedRealtime()
        dots.forEachIndexed { i, dot ->
            // Staggered triangle-wave opacity between 0.2 and 1.0.
            dot.alpha = if (pinned) {
                // The phase repeats every 1200ms, twice DOT_CYCLE_MS. Dot i is shifted by (3 − i)
                // × 200ms, so dot offsets are 600, 400 and 200ms, and each dot lags its left
                // neighbour by 200ms.
                val phase = ((now + (DOT_COUNT - i) * DOT_STAGGER_MS) % (DOT_CYCLE_MS * 2))
                // The triangle rises from 0 to 1 over the first 600ms of the phase and falls back
                // over the next 600ms. A phase of 300 gives tri 0.5, which maps to an alpha of 0.2
                // + 0.4 = 0.6.
                val tri = 1f - abs(1f - phase.toFloat() / DOT_CYCLE_MS)
                0.2f + 0.8f * tri
            } else 0f
        }
    }

    /**
     * Ticks run for as long as loading is incomplete. After completion they continue for 370ms,
     * COMPLETE_MS plus 50, which leaves at least one tick after the ease ends so 100% is drawn.
     */
    private fun keepTicking(): Boolean = when {
        !loadingComplete -> true
        else -> SystemClock.elapsedRealtime() - completeAt < COMPLETE_MS + 50
    }

    /**
     * Removing first keeps a single chain of ticks. When the view is not attached nothing is
     * posted, and onAttachedToWindow starts the chain later.
     */
    private fun startTicker() {
        handler.removeCallbacks(tick)
        if (isAttachedToWindow) handler.post(tick)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        startTicker()
    }

    override fun onDetachedFromWindow() {
        // Stops ticks while detached. startedAt is not touched, so after reattaching, progress and
        // messages jump to where the elapsed time puts them.
        handler.removeCallbacks(tick)
        super.onDetachedFromWindow()
    }

    // --- Public API --------------------------------------------------------

    /** Restyle the view; resets the animation clock. */
    fun setConfig(value: BQSplashConfig) {
        // Resets the clock, the message index and the shown progress, but not loadingComplete,
        // completeAt or noAdExpected. Those flags carry over into the new config.
        config = value
        startedAt = SystemClock.elapsedRealtime()
        messageIndex = -1
        shownProgress = 0f
        render()
        startTicker()
    }

    /**
     * Marks loading as complete; the bar then eases from its current value
     * to 100% over [COMPLETE_MS].
     */
    fun setLoadingComplete(loadingComplete: Boolean) {
        // Repeating the current value does nothing, so calling true twice does not restart the
        // completion ease.
        if (loadingComplete == this.loadingComplete) return
        this.loadingComplete = loadingComplete
        if (loadingComplete) {
            // The ease starts from whatever is on screen now, so the bar never jumps down before
            // rising to 100%.
            completeFrom = shownProgress
            completeAt = SystemClock.elapsedRealtime()
        }
        // Restarts ticking, which matters when the chain had already stopped after an earlier
        // completion.
        startTicker()
    }

    /** When true, the bar uses the no-ad progress duration. */
    fun setNoAdExpected(noAdExpected: Boolean) {
        // Applied immediately by recomputing progress instead of waiting for the next tick.
        this.noAdExpected = noAdExpected
        updateProgress()
    }

    private companion object {
        const val DOT_COUNT = 3

        /** Timer tick in ms. */
        const val TICK_MS = 50L

        /** Dots: 200ms stagger delay, 600ms per fade-in and per fade-out. */
        const val DOT_STAGGER_MS = 200L
        const val DOT_CYCLE_MS = 600L

        /** Duration of the completion animation. */
        const val COMPLETE_MS = 320L

        /**
         * After the expected duration, the curve crawls from 97% toward OVERTIME_TARGET over
         * OVERTIME_MS, then holds there.
         */
        const val OVERTIME_MS = 30_000L
        const val OVERTIME_TARGET = 0.995f

        /**
         * Cubic Bézier easings. EASE_OUT is used for the first curve stage and the completion
         * ease, and DECELERATE for the last curve stage.
         */
        val EASE_OUT = PathInterpolator(0.4f, 0f, 0.2f, 1f)
        val DECELERATE = PathInterpolator(0f, 0f, 0.2f, 1f)

        /**
         * The timed curve: four stages reaching 42% → 68% → 88% → 97% inside
         * the expected duration, then a flat crawl toward 99.5% over 30s.
         */
        fun curve(elapsedMs: Long, durationMs: Long): Float {
            val elapsed = elapsedMs.toFloat()
            // The stage fractions sum to exactly 1.0, so the four stages fill durationMs. With
            // 10000ms, the stages end at 1200, 3400, 6400 and 10000ms.
            val stages = floatArrayOf(0.12f, 0.22f, 0.30f, 0.36f)
            val targets = floatArrayOf(0.42f, 0.68f, 0.88f, 0.97f)
            var stageStart = 0f
            var fromTarget = 0f
            for (i in stages.indices) {
                val stageLength = durationMs * stages[i]
                val stageEnd = stageStart + stageLength
                // Returns from the first stage whose end is still ahead. Each stage interpolates
                // from the previous stage's target. For example, at 2300ms of 10000, stage 1 has t
                // 0.5, giving 0.42 + 0.26 × 0.5 = 0.55.
                if (elapsed < stageEnd) {
                    val t = ((elapsed - stageStart) / stageLength)
                        .coerceIn(0f, 1f)
                    val eased = when (i) {
                        0 -> EASE_OUT.getInterpolation(t)
                        3 -> DECELERATE.getInterpolation(t)
                        else -> t
                    }
                    return fromTarget + (targets[i] - fromTarget) * eased
                }
                fromTarget = targets[i]
                stageStart = stageEnd
            }
            // Overtime example: with a 10000ms duration and 25000ms elapsed, over is 0.5, giving
            // 0.97 + 0.025 × 0.5 = 0.9825. From 40000ms on, the value stays at 0.995.
            val over = ((elapsed - durationMs) / OVERTIME_MS).coerceIn(0f, 1f)
            return 0.97f + (OVERTIME_TARGET - 0.97f) * over
        }
    }
}
