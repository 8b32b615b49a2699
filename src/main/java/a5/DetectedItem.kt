package a5

/** The detector's item is the product view's item: one type. */
typealias DetectedItem = model.ProductItem
