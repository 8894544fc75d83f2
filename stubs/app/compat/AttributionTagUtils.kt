// Stands for androidx.core.app.AppOpsManagerCompat's op package name lookup (Api29Impl.getOpPackageName):
// get(context) = context.getOpPackageName().
package app.compat

import android.content.Context

object AttributionTagUtils {
    @JvmStatic
    fun get(context: Context): String? = context.opPackageName
}
