package app.session

import flow.FlowState

/**
 * The page's state after a load (DispatchLambda 0): [ready] is true once the page finished on a
 * URL that matches one of the config's routes.
 */
class PageSession {
    val ready: FlowState<Boolean> = FlowState(false)
}
