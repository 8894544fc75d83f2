// Stand-in for the material bottom sheet's value (SheetValue).
package sheet

enum class SheetPosition { Hidden, Expanded, PartiallyExpanded }
