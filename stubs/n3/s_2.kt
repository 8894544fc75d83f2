// Stands for androidx.navigation.NavGraphBuilder.
package n3

typealias s_2 = androidx.navigation.NavGraphBuilder
