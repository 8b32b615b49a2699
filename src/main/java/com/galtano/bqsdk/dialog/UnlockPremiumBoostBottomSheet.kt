/*
 * A bottom sheet that shows a title and two bonus texts passed in as arguments, and offers close,
 * watch-video and become-premium buttons that are forwarded to a listener the caller sets. Create
 * it through newInstance so the arguments exist when onViewCreated reads them. While the view
 * lives, it observes the activity-scoped AppViewModel: the reward-loading flag swaps a loading
 * group with the watch-video text, and each countReward emission grants 30 minutes of VIP through
 * prefManager. The binding is only valid between onCreateView and onDestroyView.
 */
package com.galtano.bqsdk.dialog

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.ViewModelProvider
import com.galtano.bqsdk.BSDKInstance
import com.galtano.bqsdk.R
import com.galtano.bqsdk.databinding.BottomsheetUnlockPremiumBoostBinding
import com.galtano.bqsdk.viewmodel.AppViewModel
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class UnlockPremiumBoostBottomSheet : BottomSheetDialogFragment() {
    private var _binding: BottomsheetUnlockPremiumBoostBinding? = null
    private lateinit var appViewModel: AppViewModel
    private var clickListener: OnClickListener? = null
    /**
     * Throws if read outside the onCreateView to onDestroyView window, so listeners and observers
     * that use it are tied to the view's lifetime.
     */
    private val binding get() = _binding!!

    private fun setupClickListeners() {
        binding.apply {
            ivClose.setOnClickListener {
                clickListener?.actionCancel()
                dismiss()
            }

            // This button dismisses before notifying the listener, while close and premium notify
            // first.
            btnWatchVideo.setOnClickListener {
                dismiss()
                clickListener?.actionWatchAds()
            }

            btnBecomePremium.setOnClickListener {
                clickListener?.actionStartBilling()
                dismiss()
            }
        }
    }

    private fun setupViewModel() {
        // Scoping to the activity gives this sheet the same AppViewModel instance as its host,
        // which is how the loading flag and reward count reach it.
        appViewModel = ViewModelProvider(requireActivity()).get(AppViewModel::class.java)
        appViewModel.isLoadReward.observe(this.viewLifecycleOwner
        ) { isLoad ->
            if (!isLoad) {
                binding.watchVideoText.visibility = View.GONE
                binding.loadingGroup.visibility = View.VISIBLE
            } else {
                binding.loadingGroup.visibility = View.GONE
                binding.watchVideoText.visibility = View.VISIBLE
            }
        }

        // Any emitted value grants the same 30 minutes whatever the count, and LiveData hands a
        // new observer the latest value, so an existing count also grants on opening.
        appViewModel.countReward.observe(this.viewLifecycleOwner
        ) {
            BSDKInstance.getInstance().prefManager.grantVip30m()
        }
    }

    override fun getTheme(): Int {
        return R.style.BiGQBottomSheetTheme
    }

    // Override để force theme
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Builds the dialog with the theme from getTheme so the custom style applies.
        return BottomSheetDialog(requireContext(), theme)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = BottomsheetUnlockPremiumBoostBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view hierarchy reference once the view is gone.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Pads the root by the navigation bar height so the buttons sit above it, and returns the
        // insets unconsumed so children still see them.
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { v, insets ->
            val bottomInset = insets.getInsets(WindowInsetsCompat.Type.navigationBars()).bottom
            v.setPadding(0, 0, 0, bottomInset)
            insets
        }

        // requireArguments throws when the sheet was built without newInstance, and a missing key
        // becomes empty text.
        val title = requireArguments().getString("title") ?: ""
        val sub = requireArguments().getString("sub") ?: ""
        val textSub = requireArguments().getString("text_sub") ?: ""
        binding.tvTitle.text = title
        binding.tvBonusTextDev.text = sub
        binding.tvBonusText.text = textSub
        // Runs after the binding exists, because both setups touch views.
        setupViewModel()
        setupClickListeners()
    }

    /**
     * Returns this so it can be chained after newInstance; the listener is a plain field, so a
     * recreated fragment has none and clicks then only dismiss.
     */
    fun setOnClickListener(listener: OnClickListener): UnlockPremiumBoostBottomSheet {
        clickListener = listener
        return this
    }

    /**
     * Works only while the view exists and replaces the texts set from arguments.
     */
    fun setText(txtBonusText: String, txtBonusTextDes: String) {
        binding.tvBonusText.text = txtBonusText
        binding.tvBonusTextDev.text = txtBonusTextDes
    }

    interface OnClickListener {
        fun actionStartBilling()

        fun actionWatchAds()

        fun actionCancel()
    }

    companion object {
        const val TAG = "UnlockPremiumBottomProSheet"
        fun newInstance(title: String, sub: String, textSub: String): UnlockPremiumBoostBottomSheet {
            val dialog = UnlockPremiumBoostBottomSheet()
            // The keys must match the ones read in onViewCreated.
            val bundle = bundleOf("title" to title, "sub" to sub, "text_sub" to textSub)
            dialog.arguments = bundle
            return dialog
        }
    }
}
