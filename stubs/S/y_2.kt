// Stand-in for the Compose runtime DisposableEffectScope as merged library lambdas take it.
package S

open class y_2
