package com.galtano.bqsdk.network.response

/**
 * A purchase reported to the settings server once per purchase token.
 */
class OrderData {
    var type: String? = null
    var packageName: String? = null
    var subProductPurchaseToken: String? = null
    var advertisingId: String? = null
    var appVersion: String? = null
    var userPseudoId: String? = null
}
