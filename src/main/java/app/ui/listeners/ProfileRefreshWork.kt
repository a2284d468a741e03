package app.ui.listeners

import com.shop.ini.db.ShopiniPlusDatabase
import com.shop.ini.fragments.ProfileFragment
import kotlin.coroutines.Continuation
import kotlin.jvm.internal.Ref

/**
 * Part of logging out, run on the IO dispatcher: the chat messages stored for the user who leaves
 * are deleted (the delete blocks, so it must not run on the main thread). The user id is read
 * from its holder when the work runs. The last argument is the unused continuation slot.
 */
class ProfileRefreshWork(
    private val fragment: ProfileFragment,
    private val userId: Ref.ObjectRef<String>,
    completion: Continuation<*>?
) : suspend () -> Unit {
    override suspend fun invoke() {
        ShopiniPlusDatabase.getInstance(fragment.requireContext().applicationContext).firstDao.deleteByUserId(userId.element)
    }
}
