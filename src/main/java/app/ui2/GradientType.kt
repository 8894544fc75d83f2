package app.ui2

/** The two CSS gradient kinds a splash background may use. */
enum class GradientType {
    LINEAR,
    RADIAL,
}
