package content

/** One entry of a content list (ContentScreen): a title and a detail line. */
class ContentEntry(
    @JvmField val title: String? = null,
    @JvmField val detail: String? = null,
)
