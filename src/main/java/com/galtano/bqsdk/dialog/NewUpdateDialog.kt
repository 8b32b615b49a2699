/*
 * Shows an update prompt whose only ways out are its two buttons, since setCancelable(false) turns
 * off back presses and outside taps.
 */
package com.galtano.bqsdk.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Window
import com.galtano.bqsdk.databinding.BgsdkDialogNewUpdateBinding

/**
 * Update prompt: "update now" runs onUpdate, then both buttons close it.
 */
class NewUpdateDialog(context: Context, private val onUpdate: () -> Unit) : Dialog(context) {

    /**
     * Set in onCreate, so reading it earlier throws.
     */
    private lateinit var binding: BgsdkDialogNewUpdateBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        binding = BgsdkDialogNewUpdateBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setCancelable(false)
        binding.btnClose.setOnClickListener { dismiss() }
        // onUpdate runs before dismiss, so if it throws, the dialog stays open.
        binding.updateNowButton.setOnClickListener {
            onUpdate()
            dismiss()
        }
    }
}
