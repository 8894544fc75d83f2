// Binding: f.a_2 is androidx.activity.result.ActivityResult.
package f

typealias a_2 = androidx.activity.result.ActivityResult
