package app.myorder

// Suspend block that loads the stock of an item for a replacement through the view model's repository.
fun MyOrderViewModel.dataItemStockForReplaceBlock(itemId: String, storeId: String) = suspend {
    // Nothing is fetched until the returned suspend lambda is invoked.
    repository.getDataItemStockForReplace(itemId, storeId)
}
