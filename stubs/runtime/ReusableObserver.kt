// Stand-in for compose-runtime's internal ReusableRememberObserver marker.
package runtime

interface ReusableObserver
