package app.cart.handlers

/**
 * cityName goes to getProvinceList as given, with no trimming or check.
 */
suspend fun CartRepository.cityProvinceRepoSuspend(
    cityName: String
) =
    api.getProvinceList(cityName)
