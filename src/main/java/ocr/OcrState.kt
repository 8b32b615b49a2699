package ocr

/** Recognition state: [titleRes] is the step in progress (0 for none), [detailRes] an error message. */
data class OcrState(val titleRes: Int, val showRetry: Boolean = false, val detailRes: Int? = null)
