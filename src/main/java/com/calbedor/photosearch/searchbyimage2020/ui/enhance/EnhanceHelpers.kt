package com.calbedor.photosearch.searchbyimage2020.ui.enhance

import com.galtano.bqsdk.firebase.FirebaseUtils

/** Logs the screen's numbered analytics event [event]. */
fun EnhanceActivity.trackEvent(event: Int) {
    FirebaseUtils.getInstance().logEvent("enhance_event_$event")
}
