package app.myorder

/** The orders' repository is ApiDelegate: the ApiService wrapped for safe requests. */
typealias MyOrderRepository = ApiDelegate
