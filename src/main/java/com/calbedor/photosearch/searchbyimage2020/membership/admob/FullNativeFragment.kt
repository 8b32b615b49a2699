/*
 * Fragment that uses the full-screen native ad layout; it only binds that layout to its view and
 * drops the binding again when the view is destroyed.
 */
package com.calbedor.photosearch.searchbyimage2020.membership.admob

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import com.galtano.bqsdk.R
import com.galtano.bqsdk.databinding.BgsdkFragmentFullNativeAdBinding

class FullNativeFragment : Fragment(R.layout.bgsdk_fragment_full_native_ad) {
    // This property is only valid between onViewCreated and
    // onDestroyView.
    private var _binding: BgsdkFragmentFullNativeAdBinding? = null

    /**
     * The `!!` turns any read outside that window into a NullPointerException instead of returning
     * stale views.
     */
    private val binding get() = _binding!!
    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        _binding = BgsdkFragmentFullNativeAdBinding.bind(view)

    }
}
