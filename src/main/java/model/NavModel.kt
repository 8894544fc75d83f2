package model

/** The onboarding layout's model (ContentLayoutLambda): its tab groups and its pages. */
class NavModel(
    @JvmField val tabGroups: List<TabGroup>? = null,
    @JvmField val pages: List<Any?>? = null,
)
