package com.galtano.bqsdk.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import com.galtano.bqsdk.R
import com.galtano.bqsdk.databinding.BgsdkDialogNoInternetBinding
import kotlin.math.min

/**
 * Callbacks live in fields, not in the arguments bundle, so a fragment recreated by the system has
 * null callbacks and its buttons only dismiss.
 */
class BSDKNoInternetDialog : DialogFragment() {
    
    companion object {
        private const val ARG_CANCELABLE = "arg_cancelable"
        
        /**
         * Tạo instance mới của BSDKNoInternetDialog
         * @param cancelable Cho phép dismiss bằng cách tap outside (default: true)
         * @param onRetry Callback khi user bấm nút bật Wi-Fi
         * @param onCancel Callback khi user bấm nút hủy
         */
        fun newInstance(
            cancelable: Boolean = true,
            onRetry: (() -> Unit)? = null,
            onCancel: (() -> Unit)? = null
        ): BSDKNoInternetDialog {
            return BSDKNoInternetDialog().apply {
                arguments = bundleOf(ARG_CANCELABLE to cancelable)
                this.onRetry = onRetry
                onCancelAction = onCancel
            }
        }
    }
    
    var onRetry: (() -> Unit)? = null
    var onCancelAction: (() -> Unit)? = null
    
    private var _binding: BgsdkDialogNoInternetBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView. Reading it outside that window throws.
     */
    private val binding get() = _binding!!
    
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Đọc argument để quyết định có cho dismiss bằng cách chạm ngoài hay không
        val cancelable = requireArguments().getBoolean(ARG_CANCELABLE, true)
        // isCancelable covers both back press and touches outside the dialog, not only outside
        // taps.
        isCancelable = cancelable
    }
    
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = BgsdkDialogNoInternetBinding.inflate(inflater, container, false)
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        return binding.root
    }
    
    override fun onDestroyView() {
        _binding = null
        super.onDestroyView()
    }
    
    override fun onStart() {
        super.onStart()
        // Runs on every start, so the width follows the current display metrics, for example after
        // rotation.
        adjustWindowSize()
    }
    
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        
        // Thiết lập xử lý click nút
        binding.btnCancel.setOnClickListener { safeClick(it) { onCancelAction?.invoke(); dismissAllowingStateLoss() } }
        binding.btnEnableWifi.setOnClickListener { safeClick(it) { onRetry?.invoke(); dismissAllowingStateLoss() } }
    }
    
    /**
     * Chỉnh kích thước cửa sổ dialog
     */
    private fun adjustWindowSize() {
        val window = dialog?.window ?: return
        val dm = resources.displayMetrics
        // Based on the shorter screen side so the width is the same in portrait and landscape. For
        // example, 1080x2400 px gives 1080 * 0.75 = 810 px.
        val percentWidth = (min(dm.widthPixels, dm.heightPixels) * 0.75f).toInt()
        val maxWidthPx = try {
            resources.getDimensionPixelSize(R.dimen.dialog_max_width)
        } catch (_: android.content.res.Resources.NotFoundException) {
            (600 * dm.density).toInt()
        }
        val finalWidth = minOf(percentWidth, maxWidthPx)
        
        window.setLayout(finalWidth, ViewGroup.LayoutParams.WRAP_CONTENT)
        window.setGravity(Gravity.CENTER)
        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }
    
    /**
     * Vô hiệu hóa thao tác tạm thời sau mỗi nút nhấn để tránh bấm liên tiếp
     */
    private fun safeClick(v: View, block: () -> Unit) {
        // Disabled before the block runs, so a second tap inside the 500 ms window is ignored even
        // though the dialog is already dismissing.
        v.isEnabled = false
        v.postDelayed({ v.isEnabled = true }, 500)
        block()
    }
}
