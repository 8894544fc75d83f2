package app.bridge

/** Another name of BridgeUiTask (PrintAdapterWrapper posts code 18 after printing). */
typealias WebBridgeTask = BridgeUiTask
