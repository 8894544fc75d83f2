package com.evrodex.social_media

/** The apps SocialMediaSharing can share to; the page names one in "platform" (any case). */
enum class SocialPlatform {
    INSTAGRAM,
    SNAPCHAT,
    FACEBOOK,
    WHATSAPP,
    X,
    LINKEDIN,
}
