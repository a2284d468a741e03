package app.ui.listeners

import com.shop.ini.db.ShopiniPlusDatabase
import com.shop.ini.fragments.CategoryTabOneFragment

// Stores the loaded parent categories in the local database.
internal suspend inline fun saveDataToRoom(fragment: CategoryTabOneFragment) {
    val context = fragment.context
    // Does nothing when the fragment is detached or no categories have been loaded.
    if (context != null && fragment.parentCategories != null) {
        val db = ShopiniPlusDatabase.getInstance(context)
        db.secondDao.insertAll(fragment.parentCategories!!)
    }
}
