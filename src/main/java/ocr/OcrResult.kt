package ocr

/**
 * Translation state: [text] is the translation, [titleRes] the step in progress (0 for none),
 * [messageRes] an error message, [sourceLanguage] the chosen source (null for auto).
 */
data class OcrResult(
    val text: String = "",
    val titleRes: Int = 0,
    val messageRes: Int? = null,
    val sourceLanguage: String? = null,
)
