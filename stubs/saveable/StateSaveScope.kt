// Stand-in for androidx.compose.runtime.saveable.SaverScope as the text Savers pass it on.
package saveable

interface StateSaveScope
