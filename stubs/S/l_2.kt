// Stand-in for a Compose runtime internal (a recompose scope owner); nothing in the app creates one.
package S

open class l_2
