// Binding: u_2 is kotlin.jvm.internal.Ref.ObjectRef (the stdlib's ref holder) for the Coil 3 continuation frame.
package app.timescale

typealias u_2 = kotlin.jvm.internal.Ref.ObjectRef<Any?>
