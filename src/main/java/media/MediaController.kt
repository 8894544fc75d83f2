package media

/** A media (video/audio) controller slot of the web controller; nothing fills it yet. */
class MediaController
