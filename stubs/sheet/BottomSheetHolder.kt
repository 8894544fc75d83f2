// Stand-in for the material bottom sheet's state as its Saver reads it (the swipe state's current value).
package sheet

class BottomSheetHolder(initial: SheetPosition = SheetPosition.Hidden) {
    val swipeState: SwipeState = SwipeState(initial)

    class SwipeState(initial: SheetPosition) {
        val currentValue: androidx.compose.runtime.MutableState<Any?> = androidx.compose.runtime.mutableStateOf(initial)
    }
}
