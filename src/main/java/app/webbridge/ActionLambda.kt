@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)
package app.webbridge

import A6.i_2
import C.H_2
import C.Z_2
import C.v0_2
import C.w0_2
import C.x0_2
import F.r
import G.b0_2
import G.g0_2
import H0.U_2
import H0.V_2
import P.s0_2
import P.w1_2
import Q0.t_2
import Q0.v_2
import Q0.x_2
import S.T_2
import S.getValue
import P.e
import S.o_2
import S.y0_2
import S.y_2
import android.content.res.Configuration
import android.view.View
import androidx.work.Data
import androidx.work.WorkInfo
import androidx.work.impl.model.Dependency
import androidx.work.impl.model.DependencyDao_Impl
import androidx.work.impl.model.Preference
import androidx.work.impl.model.PreferenceDao_Impl
import androidx.work.impl.model.SystemIdInfo
import androidx.work.impl.model.SystemIdInfoDao_Impl
import androidx.work.impl.model.WorkName
import androidx.work.impl.model.WorkNameDao_Impl
import androidx.work.impl.model.WorkProgress
import androidx.work.impl.model.WorkProgressDao_Impl
import androidx.work.impl.model.WorkSpecDao_Impl
import androidx.work.impl.model.WorkTag
import androidx.work.impl.model.WorkTagDao_Impl
import app.actions.ActionInvoker
import app.bridge.SystemBarsHelper
import app.bridge.WebAppController
import app.config.TabItem
import app.coroutines.SelectIndexCoroutine
import com.evrodex.MainActivity
import java.util.concurrent.CancellationException
import q0.K_2
import androidx.compose.foundation.pager.PagerState
import androidx.compose.material3.SheetState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.MutableIntState
import kotlinx.coroutines.CoroutineScope

// Runs the lambda body selected by kind on the captured values.
class ActionLambda(
    val kind: Int,
    val first: Any?,
    val second: Any?,
) : (Any?) -> Any? {
    /**
     * Secondary constructor fixed to kind 12; second carries the config string and first the
     * destroy callback.
     */
    constructor(second: String, first: () -> Any?) : this(12, first, second)

    override fun invoke(p0: Any?): Any? {
        when (kind) {
            12 -> {
                val cfg = second as String
                val destroy = first as () -> Any?
                val context = p0 as x_2

                context.d(t_2.u, 1f)

                v_2.a(context, cfg)

                // The close action wraps destroy, so the callback is invoked through ActionInvoker
                // kind 4.
                val closeButton = ActionInvoker(4, destroy)
                context.d(Q0.l_2.b, Q0.a_2(null, closeButton))
                return Unit
            }

            5 -> {
                val lambda = first as F.l_2
                val key = second as F.k
                val index = p0 as Int

                val lazyItemScopeImplInterval =
                    (lambda.f as r).l(index)
                val realIndex = lambda.b(
                    0,
                    lazyItemScopeImplInterval
                )

                return key.A(
                    index,
                    realIndex,
                    0,
                    lazyItemScopeImplInterval,
                    key.e
                )
            }

            1 -> {
                val initCfg = first as Z_2
                val traceName = second as V_2
                val dc = p0 as U_2

                if (initCfg.E) U_2.k(
                    dc,
                    traceName,
                    dc.e0(initCfg.A),
                    dc.e0(initCfg.B)
                )
                else dc.h(
                    traceName,
                    dc.e0(initCfg.A),
                    dc.e0(initCfg.B),
                    0f
                )
                return Unit
            }

            6 -> {
                val isVisibleState = first as G.d_2
                val lifecycleOwner = second as G.e_2
                val eventName = p0 as R0.c_2

                val u = Unit
                // Releases the old values before nulling them, so a repeated call finds null and
                // does nothing.
                isVisibleState.A?.b()
                isVisibleState.A = null
                val dVar = lifecycleOwner.n
                if (dVar != null) {
                    dVar.K(u)
                }
                lifecycleOwner.n = null
                return u
            }

            9 -> {
                val action = first as (Any?, Any?) -> Any?
                val updatedBounds = second as i_2
                val sheetValue = p0 as g0_2

                val o = updatedBounds.w()
                action.invoke(sheetValue.a, o.b)
                return Unit
            }

            10 -> {
                val captured = first as MutableState<Any?>
                val list = second as java.util.ArrayList<*>
                val semantics = p0 as U_2

                val collectionBlock = A8.W_2(8, list)

                // m is true only while collectionBlock runs over list.
                semantics.m = true
                collectionBlock.invoke(semantics)
                semantics.m = false

                captured.getValue()

                return Unit
            }

            11 -> {
                val textLayoutResult = first as SheetState
                val density = second as v.c_2
                val modifier = p0 as K_2

                val i =
                    textLayoutResult.e.j.e()

                // Takes the low 32 bits of modifier.z as raw float bits; for example, bits
                // 0x3F800000 read as 1.0f.
                val s1 =
                    java.lang.Float.intBitsToFloat(
                        (modifier.z and 0xFFFF_FFFFL)
                            .toInt()
                    )

                // NaN on either side or s1 of zero would make (i + s1) / s1 meaningless, so
                // nothing is set then. Example: i = 2, s1 = 4 gives 1.5.
                if (!i.isNaN() && !s1.isNaN() && s1 != 0f) {
                    val density2 =
                        (density.d() as Number
                        ).toFloat()

                    modifier.g(
                        s0_2.d(
                            modifier,
                            density2
                        )
                    )

                    modifier.h(
                        s0_2.e(
                            modifier,
                            density2
                        )
                    )

                    modifier.i(
                        q0.z_2.g(
                            0.5f,
                            (i + s1) / s1
                        )
                    )
                }

                return Unit

            }

            0 -> {
                val activity = first as MainActivity
                val color = second as String
                val current = p0 as Configuration

                // The new Configuration is ignored; the same color is reapplied to both bars with
                // true on every call.
                SystemBarsHelper.applyLegacyBarColors(
                    activity,
                    color,
                    color,
                    true
                )

                return Unit
            }

            2 -> {
                val lm = first as x0_2
                val rv = second as View
                val source = p0 as y_2

                lm.a(rv)
                return w0_2(0, lm, rv)
            }

            3 -> {
                val scope = first as CoroutineScope
                val pagerState = second as PagerState
                val page = p0 as Int

                m8.y_2.u(
                    scope,
                    null,
                    null,
                    SelectIndexCoroutine(pagerState, page, null),
                    3,
                )
                return Unit
            }

            7 -> {
                val queries = first as b0_2
                val tag = second
                val response = p0 as y_2

                queries.o.i(tag)

                return w0_2(2, queries, tag)
            }

            8 -> {
                val tableInfo = first as g0.g_2
                val fileInfo = second as g0.c_2
                val columnName = p0 as Map<*, *>

                return b0_2(tableInfo, columnName, fileInfo)
            }

            13 -> {
                val transition = first as Q.V_2
                val current = second as v0_2
                val other = p0 as v0_2

                val v0 = H_2(current, other)
                transition.a.setValue(v0)

                return Unit
            }

            14 -> {
                val handler = first as CoroutineScope
                val logger = second as w1_2
                val point = p0 as o0.t_2

                m8.y_2.u(
                    handler,
                    null,
                    null,
                    Q.J_2(point, logger, null),
                    3
                )

                return Unit
            }

            15 -> {
                val list = first as S.W_2
                val template = second as o8.x_2

                list.d.add(
                    T_2(
                        p0,
                        template
                    )
                )

                return Unit
            }

            16 -> {
                val validKeys = first as Set<Any?>
                val catalog = second as S.W_2

                // Keys outside validKeys are ignored.
                if (validKeys.contains(p0)) {
                    val scatterMap = catalog.c
                    val list = catalog.e

                    // A key maps either to an s.J_2 holding several entries or directly to a
                    // single o8.x_2.
                    scatterMap.g(p0)?.let { indices ->

                        if (indices is s.J_2) {
                            val array = indices.b
                            val metadata = indices.a

                            var groupPtr = 0
                            val groupLimit = metadata.size - 2

                            // Check if we have groups to process
                            if (groupLimit >= 0) {
                                while (true) {
                                    // Each long packs eight one-byte slot markers; a byte below
                                    // 128 (high bit clear) marks a slot with data.
                                    var rawMask = metadata[groupPtr]

                                    // Skip groups without any occupied slot
                                    if ((rawMask.inv() shl 7 and rawMask and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                                        val groupBase = groupPtr shl 3
                                        // writeLimit is 8 for every group but the last, where it
                                        // is 7. With metadata size 3, groupLimit is 1: group 0
                                        // scans 8 slots and group 1 scans 7.
                                        val writeLimit = 8 - ((groupPtr - groupLimit).inv() ushr 31)

                                        var i = 0
                                        while (i < writeLimit) {
                                            // Check if this specific slot has data
                                            if ((rawMask and 0xffL) < 128L) {
                                                list.a((array[groupBase + i] as o8.x_2))
                                            }
                                            // Shifting brings the next slot's marker byte into the
                                            // low 8 bits.
                                            rawMask = rawMask shr 8
                                            i++
                                        }

                                        // A limit below 8 only occurs on the last group, so the
                                        // scan ends there.
                                        if (writeLimit != 8) break
                                    }

                                    if (groupPtr == groupLimit) break
                                    groupPtr++
                                }
                            }
                        } else {
                            list.a((indices as o8.x_2))
                        }
                    }
                }
                return Unit
            }

            17 -> {
                val sourceFactory = first as o_2
                val transition = second as s.J_2?

                sourceFactory.z(p0)
                transition?.a(p0)

                return Unit
            }

            18 -> {
                val mc = first as y0_2
                // Both throwables are nullable. When remaining is null, caught is discarded and e
                // becomes null.
                var remaining = second as Throwable?
                var caught: Throwable? = p0 as Throwable?

                synchronized(mc.c) {
                    if (remaining != null) {
                        if (caught != null) {
                            // A CancellationException is dropped instead of being passed with
                            // remaining to addSuppressed.
                            if (caught is CancellationException) caught = null
                            if (caught != null) remaining.addSuppressed(caught)
                        }
                    } else {
                        remaining = null
                    }

                    // e and the ShutDown state are both set while holding mc.c, so readers locking
                    // on mc.c see them together.
                    mc.e = remaining
                    val stateRepo = mc.u
                    val clock = S.s0_2.ShutDown
                    stateRepo.h(null, clock)
                }

                return Unit
            }

            19 -> {
                val self = first as DependencyDao_Impl
                val peak = second as Dependency
                val value = p0 as G3.a_2

                return DependencyDao_Impl.b(self, peak, value)
            }

            20 -> {
                val self = first as PreferenceDao_Impl
                val diff = second as Preference
                val vault = p0 as G3.a_2

                return PreferenceDao_Impl.c(self, diff, vault)
            }

            21 -> {
                val self = first as SystemIdInfoDao_Impl
                val pref = second as SystemIdInfo
                val containerInstance = p0 as G3.a_2

                return SystemIdInfoDao_Impl.e(self, pref, containerInstance)
            }

            22 -> {
                val recipientBus = first as WorkNameDao_Impl
                val envelope = second as WorkName
                val payload = p0 as G3.a_2

                return WorkNameDao_Impl.c(recipientBus, envelope, payload)
            }

            23 -> {
                val one = first as WorkProgressDao_Impl
                val two = second as WorkProgress
                val three = p0 as G3.a_2

                return WorkProgressDao_Impl.d(one, two, three)
            }

            24 -> {
                val emitter = first as Data
                val call = second as String
                val connection = p0 as G3.a_2

                return WorkSpecDao_Impl.R(emitter, call, connection)
            }

            25 -> {
                val state = first as WorkInfo.State
                val id = second as String
                val connection = p0 as G3.a_2

                return WorkSpecDao_Impl.d(state, id, connection)
            }

            26 -> {
                val one = first as WorkTagDao_Impl
                val two = second as WorkTag
                val connection = p0 as G3.a_2

                return WorkTagDao_Impl.a(one, two, connection)
            }

            27 -> {
                val timelineState = first as d.b_2
                val result = second as c.f_2
                val newState = p0 as y_2

                timelineState.a(result)
                return w0_2(3, timelineState, result)
            }

            28 -> {
                val self = first as d.b_2
                val call = second as c.j
                val mode = p0 as y_2

                self.a(call)
                return w0_2(4, self, call)
            }

            // Pairs a running index starting at page.a with e1.a_2 of selection over each
            // consecutive span. Example: page.a = 3 and sizes [2, 1] give (3, b(0, 2)) then (4,
            // b(2, 1)).
            4 -> {
                val ki = first as r
                val selection = second as F.l_2
                val page = ki.h((p0 as Int))
                var cNav = page.a
                val pageSize = page.b

                val arrayList = ArrayList<Any?>(pageSize.size)
                val dataModel = pageSize.size
                var query = 0
                var params0 = 0

                while (query < dataModel) {
                    // Each span size is F.b_2.a truncated to Int; params0 accumulates the sizes as
                    // the next start.
                    val size = (pageSize[query] as F.b_2).a.toInt()
                    val offset_1 = cNav
                    val keys0 = selection.b(params0, size)
                    val constraints = e1.a_2(keys0)
                    arrayList.add(Pair(offset_1, constraints))
                    cNav++
                    params0 += size
                    query++
                }

                return arrayList
            }

            else -> {
                val host = first as WebAppController
                val state = second as MutableIntState
                val progress = p0 as Int?

                if (progress == 100) {
                    val webView = host.webView
                    val hiddenComponents = host.hiddenComponents

                    if (webView != null) {
                        val url = webView.url
                        if (url != null) {
                            val tabBar = host.appConfig?.tabBar
                            val tabItems = tabBar?.items
                            val tabLinks = java.util.ArrayList<Any?>()
                            val tabParams = java.util.ArrayList<Any?>()

                            tabItems?.let {
                                for (entry in it) {
                                    val item = entry as TabItem?
                                    tabLinks.add(item?.link.toString())
                                    val params = item?.params
                                    val paramMap = java.util.HashMap<String, String>()
                                    params?.let {
                                        for (param in it) {
                                            val key = param?.key
                                            val value = param?.value
                                            // Params with a null key or null value are left out of
                                            // the map.
                                            if (key != null && value != null)
                                                paramMap[key] =
                                                    value
                                        }
                                    }
                                    tabParams.add(paramMap)
                                }
                            }

                            val cfg = host.appConfig
                            state.intValue =
                                SystemBarsHelper.findTabIndex(
                                    url,
                                    tabLinks,
                                    tabParams,
                                    cfg?.matchMode
                                )

                            // Skipped when no tabs are configured or no tab matches the URL (-1).
                            if (tabLinks.size != 0 && state.intValue != -1) {
                                val floatingButtonEntry =
                                    hiddenComponents.find { it.containsValue(value = "floating_button") }
                                val floatingButtonState = floatingButtonEntry?.keys
                                    ?.first()

                                // Shown when hiddenComponents is empty or the "floating_button"
                                // entry yields "show".
                                if (floatingButtonState == "show" ||
                                    hiddenComponents.isEmpty()
                                ) {
                                    host.floatingButtonVisible = true
                                    return Unit
                                }
                            }

                            // Every other completed load with a non-null URL hides the floating
                            // button.
                            host.floatingButtonVisible = false
                        }
                    }
                }

                return Unit
            }
        }
    }
}
