package app.ui.listeners

import com.shop.ini.db.ShopiniPlusDatabase
import com.shop.ini.fragments.CategoryTabOneFragment
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

// Stores the loaded parent categories in the local database.
internal suspend inline fun saveDataToRoom(fragment: CategoryTabOneFragment) {
    val context = fragment.context
    // Does nothing when the fragment is detached or no categories have been loaded.
    if (context != null && fragment.parentCategories != null) {
        val db = ShopiniPlusDatabase.getInstance(context)
        db.secondDao.insertAll(fragment.parentCategories!!)
    }
}

/**
 * The block CategoryTabOneFragment (Java) hands to launch: saveDataToRoom on the fragment. The last
 * argument is the continuation slot of a compiled suspend lambda; it is not used.
 */
class SaveRoomCoroutine(
    private val fragment: CategoryTabOneFragment,
    completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        saveDataToRoom(fragment)
    }
}
