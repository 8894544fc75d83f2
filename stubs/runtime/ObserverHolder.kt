// Stand-in for compose-runtime's internal RememberObserverHolder.
package runtime

interface ObserverHolder
