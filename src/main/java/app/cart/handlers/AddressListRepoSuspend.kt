package app.cart.handlers

/**
 * The address list is read through api.getSignUpData and takes no parameters.
 */
suspend fun CartRepository.addressListRepoSuspend() =
    api.getSignUpData()
