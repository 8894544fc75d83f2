package app.bridge

import android.os.Handler
import android.os.Looper
import app.pageload4.CapturePair
import app.routing.escapeRegex
import app.session.PageSession
import app.ui.compose.ComposeLambda
import app.ui2.SystemBarsObserver
import app.ui2.TaskResult
import app.evrodex.config.BarColors
import app.evrodex.config.DownloadRequest
import app.evrodex.config.EnvConfig
import app.evrodex.config.LabelHolder
import app.webbridge.ResetColorTask
import com.evrodex.core_resources.core_common_methods.setCoreSystemBarsColors
import kotlin.jvm.internal.Ref
import java.net.URLEncoder
import java.nio.charset.StandardCharsets

// One lambda class shared by several capture shapes; caseIndex selects the body that runs.
class DispatchLambda(
    val caseIndex: Int,
    val captured1: Any?,
    val captured2: Any?,
) : (Any?) -> Any? {
    /**
     * Cases without their own return yield Unit. Each case casts its captures, so a caseIndex
     * paired with the wrong captured types throws ClassCastException.
     */
    override fun invoke(input: Any?): Any? {
        val c1 = captured1
        val c2 = captured2
        val arg = input
        when (caseIndex) {
            0 -> {
                val pair = c1 as CapturePair
                val activeRouteIndex = c2 as S.d0
                fun check(result: Any?) {
                    val newState = result as Int?

                    // Runs once the page reports full progress.
                    if (newState != null && newState == 100) {
                        val ctrl = pair.first as WebAppController
                        val viewModel = pair.second as PageSession?
                        val url = ctrl.webView?.url ?: return
                        val routes = ctrl.appConfig?.routes?.routeGroup?.routeList
                        val patterns = ArrayList<String>()
                        val paramsList = ArrayList<HashMap<String, String>>()
                        // Indices stay aligned: a null route still adds "null" as its pattern and
                        // an empty map, so paramsList[i] always belongs to patterns[i].
                        routes?.forEach { route ->
                            patterns.add(route?.name.toString())
                            val map = HashMap<String, String>()
                            route?.params?.forEach { param ->
                                val key = param?.key
                                val value = param?.value
                                if (key != null && value != null) {
                                    map[key] = value
                                }
                            }
                            paramsList.add(map)
                        }
                        // -1 means no exact or start param and no pattern matched the current URL.
                        activeRouteIndex.f(findMatchingRouteIndex(url, patterns, paramsList, ctrl.appConfig?.envConfig))
                        // ready is true only when routes exist, a route matched and the page has
                        // finished; any one failing sets it false.
                        if (patterns.isEmpty() || activeRouteIndex.e() == -1 || !ctrl.pageFinished) {
                            viewModel?.ready?.h(null, false)
                        } else {
                            viewModel?.ready?.h(null, true)
                        }
                    }
                }
                check(arg)
            }
            1 -> {
                val notificationMessage = c1 as S.X_2
                val notificationVisible = c2 as S.X_2
                fun post(result: Any?) {
                    val message = result as String
                    notificationMessage.value = message
                    // The message is set immediately; the follow-up task on notificationVisible
                    // runs 1000 ms later on the main looper, whichever thread invoked this.
                    Handler(Looper.getMainLooper()).postDelayed(ResetColorTask(notificationVisible, 2), 1000L)
                }
                post(arg)
            }
            2 -> {
                val ctrl = c1 as WebAppController
                val colorState = c2 as BarColors
                val activity = ctrl.activity
                val color = colorState.color
                setCoreSystemBarsColors(
                    activity,
                    color ?: "#FFFFFF",
                    color ?: "#FFFFFF",
                    ctrl.appConfig!!.lightStatusBar == true
                )
                val observer = SystemBarsObserver(ctrl, colorState, 1)
                ctrl.lifecycleHolder?.liveData?.e(ctrl.activity, observer)
                // The returned lambda holds the same observer instance registered above.
                return ComposeLambda(9, ctrl, observer)
            }
            3 -> {
                val event = c1 as DownloadRequest
                val ctrl = c2 as WebAppController
                fun emit(result: Any?) {
                    // URLEncoder form-encodes, so "my file.pdf" becomes "my+file.pdf"; an empty
                    // name encodes to "" and no navigation happens.
                    val redirect = URLEncoder.encode(event.fileName, StandardCharsets.UTF_8.toString())
                    if (redirect != null && !redirect.equals("")) {
                        ctrl.clientCallback?.let { n3.u_2.b(it, "downloadScreen/" + redirect) }
                    }
                }
                emit(arg)
            }
            4 -> {
                val pattern = c1 as n3.p_2
                val bridge = (c2 as n3.u_2).b
                val builder = arg as n3.x_2
                val anim = builder.a
                anim.a = 0
                anim.b = 0
                if (pattern is n3.r) {
                    // Nothing to pop when the current destination's parent lies in this graph's hierarchy.
                    for (node in J5.h4_2.b(pattern)) {
                        val current = bridge.f()
                        if (node == current?.o) return Unit
                    }
                    @Suppress("UNCHECKED_CAST")
                    val startDestination = generateSequence<Any>(bridge.g(), g0.l_2(20) as (Any) -> Any?).last() as n3.p_2
                    builder.c = startDestination.n.b
                    builder.d = true
                }
            }
            5 -> {
                val handler = c1 as n8.d_2
                val task = c2 as A2.f_2
                fun cleanupEffect(result: Any?) {
                    handler.m.removeCallbacks(task)
                }
                cleanupEffect(arg)
            }
            6 -> {
                val state = c1 as S.T0_2
                val delegate = c2 as o3.i_2
                return ComposeLambda(12, state, delegate)
            }
            7 -> {
                val callback = c1 as n3.u_2
                val activityContext = c2 as androidx.lifecycle.x_2
                val bs = callback.b
                val observer = bs.r_2
                // The observer moves only when the context changes, and it is removed from the
                // previous lifecycle before being added to the new one.
                if (activityContext != bs.n) {
                    val prev = bs.n
                    if (prev != null) {
                        prev.lifecycle?.c(observer)
                    }
                    bs.n = activityContext
                    activityContext.lifecycle.a(observer)
                }
                return o3.z_2()
            }
            8 -> {
                val items = c1 as EnvConfig
                val usedKeys = c2 as LinkedHashMap<String, String>
                fun pattern(result: Any?): String {
                    val m = result as MatchResult
                    // The regex needs at least one capturing group. A known key is recorded in
                    // usedKeys and its value escaped; an unknown key keeps the whole match,
                    // escaped.
                    val key = m.groupValues[1]
                    val envValue = items.env[key]
                    return if (envValue != null) {
                        usedKeys[key] = envValue
                        escapeRegex(envValue)
                    } else {
                        escapeRegex(m.value)
                    }
                }
                return pattern(arg)
            }
            9 -> {
                val st = c1 as v.I_2
                val snapshot = c2 as v.F_2
                fun save(result: Any?) {
                    st.a.d(snapshot)
                    st.b.value = true
                }
                save(arg)
                return ComposeLambda(13, st, snapshot)
            }
            10 -> {
                val scope = c1 as m8.w_2
                val source = c2 as v.z0_2
                m8.y_2.u(scope, null, m8.x_2.UNDISPATCHED, v.y0_2(source, null), 1)
                return TaskResult(1)
            }
            11 -> {
                val source = c1 as v.z0_2
                val s = c2 as v.w0_2
                fun add(result: Any?) {
                    source.i.add(s)
                }
                add(arg)
                return ComposeLambda(16, source, s)
            }
            12 -> {
                val owner = c1 as G.J_2
                val scope = c2 as m8.w_2
                // The calling thread is captured so case 15 can run blocks inline when later
                // invoked on this same thread.
                val threadId = Thread.currentThread()
                val listener = h0.s_2(DispatchLambda(15, threadId, scope))
                (owner as v.g0_2).K(listener)
                return G.z_2(9, owner)
            }
            13 -> {
                val store = c1 as v.z0_2
                val child = c2 as v.z0_2
                fun onAttach(result: Any?) {
                    store.j_2.add(child)
                }
                onAttach(arg)
                return ComposeLambda(14, store, child)
            }
            14 -> {
                val listener = c1 as v.z0_2
                val change = c2 as v.t0_2
                return ComposeLambda(15, listener, change)
            }
            15 -> {
                val scope = c2 as m8.w_2
                fun runBlock(result: Any?) {
                    @Suppress("UNCHECKED_CAST")
                    val action = result as () -> Any?
                    // Run directly on the captured thread, otherwise hand the block to the scope.
                    if (c1 === Thread.currentThread()) {
                        action()
                    } else {
                        m8.y_2.u(scope, null, null, v.A0_2(action, null), 3)
                    }
                }
                runBlock(arg)
            }
            16 -> {
                val handler = c1 as A.i_2
                val error = c2 as A.j
                fun report(result: Any?) {
                    handler.b(error)
                }
                report(arg)
            }
            17 -> {
                val ref = c1 as q0.i_2
                val contentColor = c2 as q0.o_2
                val scope = arg as J0.I_2
                scope.b()
                s0.d_2.R(scope, ref, contentColor, 0.0f, null, 60)
            }
            18 -> {
                val spec = c1 as q0.E_2
                val contentColor = c2 as q0.o_2
                val scope = arg as J0.I_2
                scope.b()
                s0.d_2.R(scope, spec.f, contentColor, 0.0f, null, 60)
            }
            19 -> {
                val b = c1 as A0.c_2
                val result = c2 as Ref.BooleanRef
                fun check(event: Any?): Boolean {
                    val consumed = (event as x.V_2).I(b)
                    // The flag is sticky: once any event reports consumption, this and every later
                    // call on the same ref return false.
                    result.element = result.element || consumed
                    return !result.element
                }
                return check(arg)
            }
            20 -> {
                val b = c1 as D0.q_2
                val result = c2 as Ref.BooleanRef
                fun check(event: Any?): Boolean {
                    val consumed = (event as x.V_2).i(b)
                    result.element = result.element || consumed
                    return !result.element
                }
                return check(arg)
            }
            21 -> {
                val handler = c1 as A.i_2
                val err = c2 as A.h_2
                fun post(result: Any?) {
                    handler.b(err)
                }
                post(arg)
            }
            22 -> {
                val ownerFlow = c1 as T6.c_2
                val item = c2 as y.f_2
                fun continuation(result: Any?) {
                    (ownerFlow.n as T.e_2).n(item)
                }
                continuation(arg)
            }
            23 -> {
                val ownerSelf = c1 as Q.u_2
                val node = c2 as y.L_2
                fun invoke(result: Any?) {
                    val packedFloat = p0.a_2.f((result as y.u_2).a, 1.0f)
                    // Vertical reads the low half (y) and anything else the high half (x); e.g.
                    // bits 0x3F800000_40000000 give y = 2.0f and x = 1.0f.
                    val orientation = node.W
                    // The packed offset keeps x in the high and y in the low 32 bits.
                    val delta = Float.fromBits(
                        (if (orientation == y.q0_2.Vertical) packedFloat and 0xffffffffL else packedFloat shr 32).toInt()
                    )
                    val st = ownerSelf.a
                    Q.s_2.a(st.n, st.e(delta))
                }
                invoke(arg)
            }
            24 -> {
                val layer = c1 as y.R0_2
                val description = c2 as y.U0_2
                fun invoke(result: Any?) {
                    val event = result as y.u_2
                    // event.b flips the sign of the scaled offset: true gives -1.0f.
                    val direction = (if (event.b) -1.0f else 1.0f)
                    val offset = event.a
                    layer.a(
                        1,
                        p0.a_2.f(
                            if (description.d == y.q0_2.Horizontal) p0.a_2.a(1, offset) else p0.a_2.a(2, offset),
                            direction
                        )
                    )
                }
                invoke(arg)
            }
            25 -> {
                val group = c1 as y.z1_2
                @Suppress("UNCHECKED_CAST")
                val delta = c2 as (Any?) -> Any?
                fun invoke(result: Any?) {
                    // The accumulated value is read and reset before delta runs, so it is
                    // delivered once; a second call with nothing accumulated passes 0.0f.
                    val value = group.e
                    group.e = 0.0f
                    delta(value)
                }
                invoke(arg)
            }
            else -> {
                // Every caseIndex outside 0..25, negatives included, lands here.
                val s = c1 as LabelHolder
                @Suppress("UNCHECKED_CAST")
                val callback = c2 as (String) -> Any?
                fun deliverText(result: Any?) {
                    // A null label1 skips the callback.
                    s.label1?.let(callback)
                }
                deliverText(arg)
            }
        }
        return Unit
    }
}
