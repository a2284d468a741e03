package app.myorder

// Suspend block that loads one page of the order list through the view model's repository.
fun MyOrderViewModel.myOrderListBlock(orderStatus: String, pageNumber: Int) = suspend {
    // Nothing is fetched until the returned suspend lambda is invoked.
    repository.getMyOrderList(orderStatus, pageNumber)
}
