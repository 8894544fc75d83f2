// Stand-in for an unidentified library handler (DispatchRunnable case 28).
package app.tasks

fun interface TaskHandler {
    fun handle(event: app.taskdata.TaskEvent)
}
