package s4

/** Cleans a URL passed between screens: null becomes "", surrounding blanks go, "//host/…" gets https. */
object UrlNormalizer {
    fun normalizeUrl(url: String?): String {
        val trimmed = url?.trim().orEmpty()
        return if (trimmed.startsWith("//")) "https:$trimmed" else trimmed
    }
}
