// Stands for androidx.compose.material3.ModalBottomSheetProperties built in its $default form
// (the Int is the defaults mask: all defaults).
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)
package P

import androidx.compose.material3.ModalBottomSheetProperties

@Suppress("UNUSED_PARAMETER")
fun t0_2(defaultsMask: Int): ModalBottomSheetProperties = ModalBottomSheetProperties()
