// Stand-in for androidx.sqlite's SQLiteConnection as WorkManager's Room DAOs take it.
package G3

open class a_2
