package com.calbedor.photosearch.searchbyimage2020.ui.enhance

/** An action to take on the photo at [path]. */
data class PhotoAction(val type: ActionType, val path: String) {
    enum class ActionType { SEARCH }
}
