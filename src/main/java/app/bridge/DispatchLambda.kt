/*
 * Implements a one-argument function whose behaviour is picked by caseIndex, with two untyped
 * captured values cast to the types each case expects. Depending on the case, it matches the
 * WebView URL against configured routes on full progress and sets a ready flag, or it shows a
 * message and schedules ResetColorTask. Other cases apply and observe system bar colours, navigate
 * to a download screen, build regex replacement text from environment values, or hand a label to a
 * callback. Only cases 2 and 8 return something other than Unit.
 */
package app.bridge

import android.os.Handler
import android.os.Looper
import app.pageload4.CapturePair
import app.routing.escapeRegex
import app.session.PageSession
import androidx.compose.runtime.DisposableEffectResult
import app.ui2.SystemBarsObserver
import app.evrodex.config.BarColors
import app.evrodex.config.DownloadRequest
import app.evrodex.config.EnvConfig
import app.evrodex.config.LabelHolder
import app.webbridge.ResetColorTask
import com.evrodex.core_resources.core_common_methods.setCoreSystemBarsColors
import java.net.URLEncoder
import java.nio.charset.StandardCharsets
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.MutableIntState

// One lambda class shared by several capture shapes; caseIndex selects the body that runs.
class DispatchLambda(
    val caseIndex: Int,
    val captured1: Any?,
    val captured2: Any?,
) : (Any?) -> Any? {
    /**
     * Each case casts the captured values without checking, so a value that doesn't suit the
     * chosen caseIndex throws ClassCastException here rather than being ignored.
     */
    override fun invoke(input: Any?): Any? {
        val c1 = captured1
        val c2 = captured2
        val arg = input
        when (caseIndex) {
            0 -> {
                val pair = c1 as CapturePair
                val activeRouteIndex = c2 as MutableIntState
                fun check(result: Any?) {
                    // A non-Int argument throws; null is accepted and, like any value other than
                    // 100, leaves activeRouteIndex and ready unchanged.
                    val newState = result as Int?

                    // Runs once the page reports full progress.
                    if (newState != null && newState == 100) {
                        // If the WebView or its URL is null, the elvis return below leaves check
                        // before either state is touched.
                        val ctrl = pair.first as WebAppController
                        val viewModel = pair.second as PageSession?
                        val url = ctrl.webView?.url ?: return
                        val routes = ctrl.appConfig?.routes?.routeGroup?.routeList
                        val patterns = ArrayList<String>()
                        val paramsList = ArrayList<HashMap<String, String>>()
                        // A null route still adds the string "null" as its pattern and an empty
                        // map, so patterns and paramsList stay the same length and index i in both
                        // refers to the same route.
                        routes?.forEach { route ->
                            patterns.add(route?.name.toString())
                            val map = HashMap<String, String>()
                            route?.params?.forEach { param ->
                                val key = param?.key
                                val value = param?.value
                                // Pairs with a null key or value are dropped, and a repeated key
                                // keeps the last value.
                                if (key != null && value != null) {
                                    map[key] = value
                                }
                            }
                            paramsList.add(map)
                        }
                        activeRouteIndex.intValue = findMatchingRouteIndex(url, patterns, paramsList, ctrl.appConfig?.envConfig)
                        // ready is true only when routes exist, the URL matched one of them and
                        // the controller reports the page finished; a match at index 2 with
                        // pageFinished false still gives false.
                        if (patterns.isEmpty() || activeRouteIndex.intValue == -1 || !ctrl.pageFinished) {
                            viewModel?.ready?.value = false
                        } else {
                            viewModel?.ready?.value = true
                        }
                    }
                }
                check(arg)
            }
            1 -> {
                val notificationMessage = c1 as MutableState<Any?>
                val notificationVisible = c2 as MutableState<Any?>
                fun post(result: Any?) {
                    val message = result as String
                    notificationMessage.value = message
                    // The message is set at once; 1000 ms later ResetColorTask runs on the main
                    // thread with notificationVisible and 2, and every call posts its own task.
                    Handler(Looper.getMainLooper()).postDelayed(ResetColorTask(notificationVisible, 2), 1000L)
                }
                post(arg)
            }
            2 -> {
                val ctrl = c1 as WebAppController
                val colorState = c2 as BarColors
                val activity = ctrl.activity
                val color = colorState.color
                // A null colour falls back to white for both bars; appConfig must be non-null or
                // the !! throws.
                setCoreSystemBarsColors(
                    activity,
                    color ?: "#FFFFFF",
                    color ?: "#FFFFFF",
                    ctrl.appConfig!!.lightStatusBar == true
                )
                val observer = SystemBarsObserver(ctrl, colorState)
                ctrl.configurationWatcher.configuration.observe(ctrl.activity, observer)
                // Dispose removes the same observer registered just above, so each run of this
                // case leaves at most one observer attached once its result is disposed.
                return object : DisposableEffectResult {
                    override fun dispose() = ctrl.configurationWatcher.configuration.removeObserver(observer)
                }
            }
            3 -> {
                val event = c1 as DownloadRequest
                val ctrl = c2 as WebAppController
                fun emit(result: Any?) {
                    // UTF-8 form encoding turns spaces into '+', so "my file.pdf" becomes
                    // "my+file.pdf" in the route; an empty file name skips navigation.
                    val encodedName = URLEncoder.encode(event.fileName, StandardCharsets.UTF_8.toString())
                    if (encodedName != null && !encodedName.equals("")) {
                        ctrl.navController?.navigate("downloadScreen/" + encodedName)
                    }
                }
                emit(arg)
            }
            8 -> {
                val envConfig = c1 as EnvConfig
                val usedKeys = c2 as LinkedHashMap<String, String>
                fun pattern(result: Any?): String {
                    val m = result as MatchResult
                    // Group 1 must hold the key. A known key, e.g. HOST mapped to "a.b", stores
                    // usedKeys["HOST"] = "a.b", replacing any earlier entry, and returns
                    // escapeRegex("a.b"); an unknown key returns escapeRegex of the whole matched
                    // text.
                    val key = m.groupValues[1]
                    val envValue = envConfig.env[key]
                    return if (envValue != null) {
                        usedKeys[key] = envValue
                        escapeRegex(envValue)
                    } else {
                        escapeRegex(m.value)
                    }
                }
                return pattern(arg)
            }
            else -> {
                // Every other caseIndex, negatives included, lands here.
                val labels = c1 as LabelHolder
                @Suppress("UNCHECKED_CAST")
                val callback = c2 as (String) -> Any?
                fun deliverText(result: Any?) {
                    // The argument is ignored; label1 is delivered only when non-null, and the
                    // callback's result is discarded.
                    labels.label1?.let(callback)
                }
                deliverText(arg)
            }
        }
        // Cases 0, 1, 3 and the fallback end here, so their callers always get Unit.
        return Unit
    }
}
