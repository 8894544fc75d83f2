// Stands for androidx.lifecycle.ViewModel under the app's base name: a real open class, since a Java class extends it.
package base

open class BaseViewModel : androidx.lifecycle.ViewModel()
