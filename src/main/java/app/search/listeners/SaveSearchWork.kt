/*
 * Suspend block that records a search query: it reloads the recent-search table into the
 * activity's recentSearches list, then either rewrites the first stored row with the query or
 * inserts a new row.
 */
package app.search.listeners

import app.search.SearchData
import com.shop.ini.db.ShopiniPlusDatabase
import com.shop.ini.search.SearchActivity
import kotlinx.coroutines.CoroutineScope

class SaveSearchWork(private var query: String, var searchActivity: SearchActivity) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) = start()


    suspend fun start() {
        // A single space or an empty query saves nothing.
        if(query == " " || query.length<=0)
            return
        val search =SearchData(query)
        searchActivity.recentSearches.clear()
        val collectionsSearchCollection: List<SearchData?> =
            ShopiniPlusDatabase.getInstance(searchActivity).thirdDao.getAll()
        if (collectionsSearchCollection.isNotEmpty()) {
            searchActivity.recentSearches.addAll(collectionsSearchCollection)
             try {
                 if(searchActivity.recentSearches.size>0) {
                     // If the query contains the first row's title (stored "sho", query "shoes"),
                     // that row's id is reused, so the row is updated to the full query and no row
                     // is added.
                     if (query.contains(searchActivity.recentSearches.get(0)!!.title)) {
                         val search1 = SearchData("")
                         search1!!.id = searchActivity.recentSearches.get(0)!!.id
                         search1!!.title = query
                         ShopiniPlusDatabase.getInstance(searchActivity).thirdDao.update(search1)
                     } else {
                         var search1 = SearchData("")
                         search1!!.title = query
                         ShopiniPlusDatabase.getInstance(searchActivity).thirdDao.insert(search1)
                     }
                 }
             }catch (e:Exception){

             }
        } else {
            // With an empty table, the query becomes the first row.
            search.title = query
            ShopiniPlusDatabase.getInstance(searchActivity).thirdDao.insert(search)
        }
    }
}
