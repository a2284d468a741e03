package app.search.listeners

import com.shop.ini.db.ShopiniPlusDatabase
import com.shop.ini.search.SearchActivity

class InitToolbarWork(var activity: SearchActivity) {
    /**
     * Deletes every stored recent search; must be called from a coroutine.
     */
    suspend fun start() {
        ShopiniPlusDatabase.getInstance(activity).thirdDao.deleteAll()
    }
}
