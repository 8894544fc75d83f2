// Stand-in for an unidentified library host that runs callbacks on its executor (DispatchRunnable case 12).
package app.host

import java.util.concurrent.Executor

class HostHandle(@JvmField val executor: Executor)
