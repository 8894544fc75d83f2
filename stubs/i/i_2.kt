// Stands for androidx.appcompat.app.AppCompatActivity.
package i

typealias i_2 = androidx.appcompat.app.AppCompatActivity
