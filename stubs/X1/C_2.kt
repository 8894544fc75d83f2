// Stands for androidx.activity.result.contract.ActivityResultContracts built by kind (R8 merged class
// X1.C_2): kind 7 = RequestMultiplePermissions.
package X1

import androidx.activity.result.contract.ActivityResultContract
import androidx.activity.result.contract.ActivityResultContracts

@Suppress("UNUSED_PARAMETER")
fun C_2(kind: Int): ActivityResultContract<Array<String>, Map<String, Boolean>> =
    ActivityResultContracts.RequestMultiplePermissions()
