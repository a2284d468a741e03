package app.ui.listeners

import app.util.PreferenceUtility
import com.shop.ini.db.ShopiniPlusDatabase
import com.shop.ini.fragments.CategoryTabOneFragment
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

// On the first visit the categories come from the API, afterwards from the local database.
internal suspend inline fun loadParentData(fragment: CategoryTabOneFragment) {
    val context = fragment.context
    if (context != null) {
        // A missing key counts as the first visit, because the default is "true".
        if (PreferenceUtility.getInstance(fragment.context!!)
                .getString(
                    "ISCATEGORYFIRSTTIME",
                    "true"
                ).equals("true")
        ) {
            fragment.fetchCategories("0")
        } else {
            val db = ShopiniPlusDatabase.getInstance(context)
            // Assign before setupParentList so the list is built from the stored rows.
            fragment.parentCategories = db.secondDao.getAll()
            CategoryTabOneFragment.setupParentList(fragment)
        }
    }
}

/**
 * The block CategoryTabOneFragment (Java) hands to launch: loadParentData on the fragment. The last
 * argument is the continuation slot of a compiled suspend lambda; it is not used.
 */
class LoadParentDataCoroutine(
    private val fragment: CategoryTabOneFragment,
    completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        loadParentData(fragment)
    }
}
