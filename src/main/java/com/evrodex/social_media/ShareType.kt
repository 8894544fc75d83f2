package com.evrodex.social_media

/** Where the share goes inside the target app; the page names one in "type" (any case). */
enum class ShareType {
    POST,
    STORY,
    REEL,
    MESSAGE,
}
