package app.search.listeners

import com.shop.ini.db.ShopiniPlusDatabase
import com.shop.ini.search.SearchActivity
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

class InitToolbarWork(var activity: SearchActivity) : suspend (CoroutineScope) -> Unit {
    /** Java callers hand it to launch as a coroutine block (the continuation is not used). */
    constructor(activity: SearchActivity, completion: Continuation<*>?) : this(activity)

    override suspend fun invoke(scope: CoroutineScope) = start()

    /**
     * Deletes every stored recent search; must be called from a coroutine.
     */
    suspend fun start() {
        ShopiniPlusDatabase.getInstance(activity).thirdDao.deleteAll()
        // listed again once they are gone (the listener's own reload may run before the delete)
        activity.loadRecentSearches()
    }
}
