/*
 * A bottom sheet that tracks progress toward three rewarded videos, with a seek bar and text that
 * reflect how many have been completed. It first draws the count stored in prefManager, then
 * follows the activity-scoped AppViewModel's countReward: a count of 2 grants 30 minutes of VIP,
 * and a count of 3 grants 24 hours and closes the sheet. The watch-video button keeps the sheet
 * open, so the user can watch again and see the progress update. Close and premium forward to the
 * listener and dismiss.
 */
package com.galtano.bqsdk.dialog

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.galtano.bqsdk.BSDKInstance
import com.galtano.bqsdk.R
import com.galtano.bqsdk.databinding.BottomsheetUnlockPremiumBinding
import com.galtano.bqsdk.viewmodel.AppViewModel
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class UnlockPremiumBottomSheet : BottomSheetDialogFragment() {
    private var _binding: BottomsheetUnlockPremiumBinding? = null
    private lateinit var appViewModel: AppViewModel
    private var clickListener: OnClickListener? = null
    private val binding get() = _binding!!

    /**
     * The count maps to progress: 1 gives 20, 2 gives 38, and 3 or more gives 100 and closes the
     * sheet. Zero or a negative count leaves the layout's defaults, so count 2 shows progress 38
     * with complete_2_video.
     */
    private fun setTextOferView(countReward: Int) {
        when {
            countReward == 1 -> {
                binding.seekBarVideos.progress = 20
                binding.tvBonusText.text = getString(R.string.complete_1_video)
            }

            countReward == 2 -> {
                binding.seekBarVideos.progress = 38
                binding.tvBonusText.text = getString(R.string.complete_2_video)
            }

            countReward >= 3 -> {
                dismiss()
                binding.seekBarVideos.progress = 100
                binding.tvBonusText.text = getString(R.string.complete_3_video)
            }
        }
    }

    private fun setupClickListeners() {
        binding.apply {
            ivClose.setOnClickListener {
                clickListener?.actionCancel()
                dismiss()
            }

            // This button does not dismiss, which keeps the sheet open for the next count update.
            btnWatchVideo.setOnClickListener {
                clickListener?.actionWatchAds()
            }

            btnBecomePremium.setOnClickListener {
                clickListener?.actionStartBilling()
                dismiss()
            }
        }
    }

    private fun setupViewModel() {
        appViewModel = ViewModelProvider(requireActivity()).get(AppViewModel::class.java)
        // Null or false shows the loading group.
        appViewModel.isLoadReward.observe(this.viewLifecycleOwner) { isLoad -> binding.loadingGroup.visibility = if (isLoad == true) View.GONE else View.VISIBLE }
        // Draws the stored count right away, before any LiveData value arrives.
        setTextOferView(BSDKInstance.getInstance().prefManager.countRewardOpen)
        // Grants happen only at exactly 2 and 3, and every value then redraws the progress. For
        // example, 3 grants 24 hours and then the sheet closes.
        appViewModel.countReward.observe(this.viewLifecycleOwner) { count ->
            when (count) {
                2 -> {
                    BSDKInstance.getInstance().prefManager.grantVip30m()
                }

                3 -> {
                    BSDKInstance.getInstance().prefManager.grantVip24h()
                }
            }
            setTextOferView(count!!)
        }
    }

    // Override để force theme
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The theme comes from getTheme, which this class does not override.
        return BottomSheetDialog(requireContext(), theme)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = BottomsheetUnlockPremiumBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The view model is set up first, so the initial progress is drawn before the buttons
        // respond.
        setupViewModel()
        setupClickListeners()
    }

    /**
     * Returns this for chaining after newInstance.
     */
    fun setOnClickListener(listener: OnClickListener): UnlockPremiumBottomSheet {
        clickListener = listener
        return this
    }

    interface OnClickListener {
        fun actionStartBilling()

        fun actionWatchAds()

        fun actionCancel()
    }

    companion object {
        const val TAG = "UnlockPremiumBottomSheet"
        /**
         * No arguments are needed, because all state comes from the view model and prefManager.
         */
        fun newInstance(): UnlockPremiumBottomSheet {
            return UnlockPremiumBottomSheet()
        }
    }
}
