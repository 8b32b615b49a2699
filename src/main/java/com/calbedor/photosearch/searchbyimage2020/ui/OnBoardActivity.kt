/*
 * Runs the onboarding pager. onCreate decides whether to show an extra fifth slide, creates one
 * indicator TextView per slide, then wires up the button and the ViewPager2 callback. Each page
 * change updates the dot colors, the button label and the selectedPage value that the slide
 * adapter also holds. The button moves forward one page until the last slide, then opens
 * MainActivity or ConfirmPolicyActivity depending on App.g().i().
 */
package com.calbedor.photosearch.searchbyimage2020.ui

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.Html
import android.util.Log
import android.widget.LinearLayout
import android.widget.TextView

import androidx.activity.enableEdgeToEdge
import androidx.annotation.ColorInt
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.viewpager2.widget.ViewPager2

import com.calbedor.photosearch.searchbyimage2020.App
import com.calbedor.photosearch.searchbyimage2020.R
import com.calbedor.photosearch.searchbyimage2020.databinding.ActivityOnBoardBinding
import com.calbedor.photosearch.searchbyimage2020.ui.adapter.OnBoardSlideAdapter

import x.a21
import x.p11
import x.tj1
import x.vy1

class OnBoardActivity : AppCompatActivity() {

    private lateinit var binding: ActivityOnBoardBinding
    private val nativeAdManager = a21.d()
    /**
     * One dot per slide, filled to slideCount entries in onCreate before initView runs, because
     * setUpIndicator indexes this list by page position.
     */
    private val list: MutableList<TextView> = ArrayList()
    @ColorInt
    private val inActive: Int = Color.parseColor("#F57517")

    /**
     * Current page index, written in onPageSelected and passed to OnBoardSlideAdapter, so the
     * activity and the adapter read the same value.
     */
    private val selectedPage: p11 = vy1.a(0)

    @ColorInt
    private val active: Int = Color.parseColor("#E9EFF7")

    /**
     * Starts at 4 and becomes 5 in onCreate when the full native ad is shown; every last-page
     * check compares against slideCount - 1.
     */
    private var slideCount = 4
    private var shouldShowFullNativeAd = true
    private fun btnClick() {
        binding.btnStart.setOnClickListener {
            // With 4 slides, the button moves page 2 to page 3, while on page 3 (the last) it
            // falls through and leaves the onboarding.
            if (getItem(0) < slideCount - 1) {
                binding.viewPager.setCurrentItem(getItem(1), true)
            } else {
                App.g().r(false)
                if (App.g().i()) startMain() else startConfirmPolicyActivity()
            }
        }
    }

    /**
     * Returns the current page shifted by i, so getItem(0) is the current page and getItem(1) is
     * the next one.
     */
    private fun getItem(i: Int): Int {
        return binding.viewPager.currentItem + i
    }

    private fun initView() {
        binding.viewPager.adapter = OnBoardSlideAdapter(
                selectedPage
        )
        setUpIndicator(0)
        binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                setUpIndicator(position)
                selectedPage.value = position
                // The label follows the button logic: Next on every page before the last, Get
                // Started on the last.
                if (position < slideCount - 1) {
                    binding.tvStart.text = "Next"
                } else {
                    binding.tvStart.text = "Get Started"
                }
            }
        })
    }

    private fun setupIndicator() {
        for (i in list.indices) {
            // Replaces each placeholder TextView with a new one, so only these replacements are
            // added to indicatorLayout and recolored by later page changes.
            list[i] = TextView(this@OnBoardActivity)
            list[i].text = Html.fromHtml("&#8226")
            list[i].textSize = 35f

            list[i].setTextColor(inActive)
            binding.indicatorLayout.addView(list[i])
        }
    }

    private fun startConfirmPolicyActivity() {
        startActivity(Intent(this@OnBoardActivity, ConfirmPolicyActivity::class.java))
    }

    private fun startMain() {
        startActivity(Intent(this@OnBoardActivity, MainActivity::class.java))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        WindowCompat.setDecorFitsSystemWindows(window, false)
        var windowInsetsController = WindowInsetsControllerCompat(window, window.decorView)
        windowInsetsController.hide(WindowInsetsCompat.Type.statusBars())
        val view = layoutInflater.inflate(R.layout.activity_on_board, LinearLayout(this))
        binding = ActivityOnBoardBinding.bind(view)
        setContentView(view)
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
            insets
        }
        // True only when the flag read with tj1.a is set and the ad lookup returns a non-null
        // result; this decides whether a fifth slide exists.
        shouldShowFullNativeAd =
            tj1.a("is_full_native_ads_onboarding") && a21.d().c(tj1.e("native_full_ads")) != null
        Log.d(
            "IS_FULL_NATIVE_ADS_ONBOARDING",
            tj1.a("is_full_native_ads_onboarding").toString()
        )
        Log.d(
            "NATIVE_FULL_ADS",
            (a21.d().c(tj1.e("native_full_ads")) != null).toString()
        )
        if (shouldShowFullNativeAd) {
            slideCount = 5
        }
        // Must run before initView, whose call to setUpIndicator(0) reads list[0].
        for (i in 0 until slideCount) {
            list.add(TextView(this))
        }
        btnClick()
        initView()
        setupIndicator()
    }

    // for active dot
    fun setUpIndicator(position: Int) {
        for (i in list.indices) {
            list[i].setTextColor(active)
        }
        // Every dot first gets the active color, then only the dot at the current position gets
        // the inActive color, the orange one.
        list[position].setTextColor(inActive)
    }
}
