package app.dashboard.listeners

/**
 * One home page request. The values go to getHomeData in getHomeBanners' order: limit, offset,
 * category_products_count, device_type, device_id, user_id, fcm_token.
 */
internal class HomeDataWork(
    private val repository: ApiRequestBase,
    private val limit: Int,
    private val offset: Int,
    private val categoryProductsCount: Int,
    private val deviceType: String,
    private val deviceId: String,
    private val userId: String,
    private val fcmToken: String
) {
    /**
     * Unwrapped; HomeViewModel passes this reference through repository.apiRequest.
     */
    suspend operator fun invoke() = getHomeData(
        repository, limit, offset, categoryProductsCount, deviceType, deviceId, userId, fcmToken
    )
}
