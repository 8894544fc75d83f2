// Stand-in for an unidentified library event (DispatchRunnable case 28).
package app.taskdata

class TaskEvent
