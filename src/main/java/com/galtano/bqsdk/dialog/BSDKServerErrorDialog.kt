package com.galtano.bqsdk.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.DialogFragment
import com.galtano.bqsdk.R
import com.galtano.bqsdk.databinding.BgsdkDialogNetworkErrorBinding
import kotlin.math.min

/**
 * Callbacks are not kept across recreation: only the text fields and the cancelable flag are
 * restored from arguments.
 */
class BSDKServerErrorDialog : DialogFragment() {
    
    companion object {
        private const val ARG_TITLE = "arg_title"
        private const val ARG_MESSAGE = "arg_message"
        private const val ARG_CODE = "arg_code"
        private const val ARG_DETAILS = "arg_details"
        private const val ARG_CANCELABLE = "arg_cancelable"
        
        /**
         * Tạo instance mới của BSDKServerErrorDialog
         * @param title Tiêu đề lỗi (optional)
         * @param message Thông báo lỗi (optional) - mặc định lấy từ resource
         * @param code Mã lỗi (optional)
         * @param details Chi tiết lỗi (optional)
         * @param cancelable Cho phép dismiss bằng cách tap outside (default: true)
         * @param onRetry Callback khi user bấm nút thử lại
         * @param onClose Callback khi user bấm nút đóng
         */
        fun newInstance(
            title: String? = null,
            message: String? = null,
            code: String? = null,
            details: String? = null,
            cancelable: Boolean = true,
            onRetry: (() -> Unit)? = null,
            onClose: (() -> Unit)? = null
        ): BSDKServerErrorDialog {
            return BSDKServerErrorDialog().apply {
                arguments = Bundle().apply {
                    // Null strings are stored as null, so getString below returns null and
                    // triggers the resource fallback.
                    putBoolean(ARG_CANCELABLE, cancelable)
                    putString(ARG_TITLE, title)
                    putString(ARG_MESSAGE, message)
                    putString(ARG_CODE, code)
                    putString(ARG_DETAILS, details)
                }
                this.onRetry = onRetry
                this.onClose = onClose
            }
        }
    }
    
    var onRetry: (() -> Unit)? = null
    var onClose: (() -> Unit)? = null
    
    private var _binding: BgsdkDialogNetworkErrorBinding? = null
    private val binding get() = _binding!!
    
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val cancelable = requireArguments().getBoolean(ARG_CANCELABLE, true)
        isCancelable = cancelable
    }
    
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = BgsdkDialogNetworkErrorBinding.inflate(inflater, container, false)
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        return binding.root
    }
    
    override fun onDestroyView() {
        _binding = null
        super.onDestroyView()
    }
    
    override fun onStart() {
        super.onStart()
        adjustWindowSize()
    }
    
    /**
     * Chỉnh kích thước cửa sổ dialog để đảm bảo hiển thị đúng kích thước mong muốn
     */
    private fun adjustWindowSize() {
        // No-op when the fragment has no dialog window.
        val window = dialog?.window ?: return
        
        // Lấy kích thước màn hình thiết bị
        val displayMetrics = resources.displayMetrics
        val screenWidth = displayMetrics.widthPixels
        val screenHeight = displayMetrics.heightPixels
        
        // Độ rộng dialog (75% chiều nhỏ hơn của màn hình)
        val smallerDimension = min(screenWidth, screenHeight)
        // Example: a 720x1600 px screen gives 720 * 0.75 = 540 px, capped below by maxWidthPx.
        val percentageWidth = (smallerDimension * 0.75f).toInt()
        
        // Chuyển dp về pixel
        val maxWidthPx = try {
            // Nếu có định nghĩa dimension riêng
            resources.getDimensionPixelSize(R.dimen.dialog_max_width)
        } catch (e: Exception) {
            // Nếu không thì dùng giá trị mặc định dp
            (600 * displayMetrics.density).toInt() // 600dp là kích thước tối đa mặc định
        }
        
        // Dùng giá trị nhỏ hơn trong hai giá trị để tránh tràn
        val dialogWidth = min(percentageWidth, maxWidthPx)
        
        // Áp dụng vào cửa sổ
        window.setLayout(dialogWidth, ViewGroup.LayoutParams.WRAP_CONTENT)
        window.setGravity(Gravity.CENTER)
    }
    
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Lấy thông tin lỗi từ arguments
        val title = requireArguments().getString(ARG_TITLE) ?: getString(R.string.server_error_title)
        val message = requireArguments().getString(ARG_MESSAGE) ?: getString(R.string.server_error_message_default)
        val code = requireArguments().getString(ARG_CODE)
        val details = requireArguments().getString(ARG_DETAILS)
        
        // Thiết lập nội dung thông báo
        binding.tvTitle.text = title
        binding.tvMessage.text = message
        
        // Hiển thị mã lỗi nếu có
        binding.tvErrorCode.text = if (code.isNullOrBlank()) getString(R.string.server_error_code_placeholder) else "Mã lỗi: $code"
        
        // Xử lý phần chi tiết lỗi
        if (!details.isNullOrBlank()) {
            // The toggle listener is attached only when details exist. Otherwise the button is
            // hidden and never wired.
            binding.tvDetails.text = details
            // Ban đầu giữ phần chi tiết ẩn
            binding.containerDetails.isVisible = false
            
            // Cấu hình nút dùng để xem chi tiết
            binding.btnToggleDetails.setOnClickListener {
                // Reads the current visibility, so each tap flips the state. The label before the
                // first tap comes from the layout.
                val willShow = binding.containerDetails.isGone
                binding.containerDetails.isVisible = willShow
                binding.btnToggleDetails.text = if (willShow) getString(R.string.hide_details) else getString(R.string.show_details)
            }
        } else {
            // Ẩn cả nút lẫn container nếu không có chi tiết
            binding.btnToggleDetails.isVisible = false
            binding.containerDetails.isVisible = false
        }
        
        // Cấu hình nút thử lại
        binding.btnRetry.setOnClickListener {
            // Retry ignores repeat taps for 400 ms. Close has no such guard.
            it.isEnabled = false
            it.postDelayed({ it.isEnabled = true }, 400)
            onRetry?.invoke()
            dismissAllowingStateLoss()
        }
        
        // Cấu hình nút đóng
        binding.btnClose.setOnClickListener {
            onClose?.invoke()
            dismissAllowingStateLoss()
        }
    }
}
