package com.galtano.bqsdk.network.response

/**
 * Install data sent to the settings server on the first run.
 */
class AppInfoAtrr {
    var appVersion: String? = null
    var installReferral: String? = null
    var advertisingId: String? = null
    var country: String? = null
    var userId: String? = null
    var packageName: String? = null
    var deviceModel: String? = null
    var screenResolution: String? = null
    var firebaseMsgToken: String? = null
    var firebaseRefreshToken: String? = null
}
