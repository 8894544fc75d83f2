// Stands for kotlinx.coroutines.Job.
package m8

typealias n_2 = kotlinx.coroutines.Job
