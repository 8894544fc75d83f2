// Stand-in for a media3 (ExoPlayer) internal that only a library case of app.dispatch.DispatchRunnable uses: DefaultAnalyticsCollector.
package app.analytics

class EventCollector {
    @JvmField val periodQueue: PeriodQueue = PeriodQueue()

    fun eventTimeFor(periodId: app.source.PeriodId?): Any? = periodId

    fun send(eventTime: Any?, eventFlag: Int, event: Any?) {}

    class PeriodQueue {
        @JvmField var currentPeriodId: Any? = null
    }
}
