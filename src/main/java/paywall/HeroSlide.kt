package paywall

/**
 * One page of the paywall's hero pager: [image] is a URL or a drawable name, [card] an optional
 * image shown over it (same forms), [focusX]/[focusY] the point of the image (0..1) kept in view
 * when it is cropped, [fit] shows the whole image instead of cropping.
 */
data class HeroSlide(
    val image: String,
    val card: String?,
    val focusX: Float,
    val focusY: Float,
    val fit: Boolean,
)
