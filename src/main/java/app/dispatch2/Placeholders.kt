package app.dispatch2

import viewmodel.Router

/** A {{name}} placeholder: stage, API_URL, BASE_URL or a name of Router.variables. */
private val PLACEHOLDER = Regex("\\{\\{\\s*([A-Za-z_][A-Za-z0-9_.]*)\\s*\\}\\}")

/**
 * Fills the {{stage}}, {{API_URL}}, {{BASE_URL}} and {{variable}} placeholders of [template] from
 * [router] (SwitchFunction case 10); unknown names and null values keep their placeholder text.
 */
fun expandPlaceholders(template: String, router: Router): String {
    val fill = SwitchFunction(10, router)
    return PLACEHOLDER.replace(template) { fill.invoke(it) as String }
}
