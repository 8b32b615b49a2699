package model

import android.graphics.Rect

/** An item found in a photo: its [label] and its box in bitmap pixels. */
data class ProductItem(val label: String, val boundingBox: Rect) {
    val rect: Rect get() = boundingBox
}
