/*
 * Turns a stock-check JsonObject into the return screen's data and opens the item fragment. The
 * "stock" object's pairs go into the activity's extraValues map and productIds list. One empty
 * ReturnReplaceDataModel per product is then added to replaceDataList. A ReturnItemFragment built
 * from products, extraValues and that list replaces main_frame. The activity's products must be
 * set before a response arrives.
 */
package app.myorder

import androidx.lifecycle.Observer
import app.util.AppUtils
import com.google.gson.JsonObject
import com.shop.ini.R
import com.shop.ini.myorder.ReturnItemFragment
import com.shop.ini.myorder.ReturnReplaceActivity
import com.shop.ini.webservice.response.myorders.ReturnReplaceDataModel
import org.json.JSONObject

internal class ReturnReplaceObserver(private val activity: ReturnReplaceActivity) : Observer<Any> {
    override fun onChanged(data: Any) {
        val activity = activity
        val jsonResponse = data as JsonObject

        jsonResponse.toString()
        val `object` = JSONObject(jsonResponse.toString())
        var produDataObject = JSONObject()
        // The result is forced with !!, so the response must hold a "stock" object.
        produDataObject = AppUtils.helpers.getJsonObjectSafe(`object`, "stock")!!
        val productStringSplit: String = produDataObject.toString()
        // Splits the object's JSON text by hand. For {"a":2,"b":3} this gives a→2 and b→3. Keys
        // and values must not contain commas or colons. A part with no ":", such as "{}", is
        // skipped.
        val arProducts = productStringSplit.split(",").toTypedArray()

        val productListStr: List<String> = listOf(*arProducts)
        val productStringList: MutableList<String> =
            ArrayList()
        val productStringNumberList: MutableList<String> =
            ArrayList()
        for (p in productListStr.indices) {
            val productWithId = productListStr[p].split(":").toTypedArray()
            if (productWithId.size < 2) continue
            // For {"a":2,"b":3}, the first part "{"a":2" loses the brace and quotes from its key,
            // and the last part's value "3}" loses its closing brace; quotes are stripped from
            // keys only.
            productWithId[0] = productWithId[0].replace("{", "")
            productWithId[0] = productWithId[0].replace("\"", "")
            productWithId[1] = productWithId[1].replace("}", "")

            productStringList.add(productWithId[0].trim { it <= ' ' })
            productStringNumberList.add(productWithId[1].trim { it <= ' ' })
        }

        // Pairs are appended without clearing, so a second response adds its ids to productIds
        // again, while extraValues overwrites entries with the same key.
        for (k in productStringList.indices) {
            activity.extraValues.put(
                productStringList.get(k),
                productStringNumberList.get(k)
            )
            activity.productIds.add(
                productStringList.get(k)
            )
        }


        // replaceDataList grows by one model per product on each response and is not cleared
        // first.
        for (j in activity.products!!.indices) {
            val returnReplaceDataModel =
                ReturnReplaceDataModel()
            activity.replaceDataList.add(returnReplaceDataModel)
        }
        activity.returnItemFragment = ReturnItemFragment.newInstance(
            activity.products!!,
            activity.extraValues,
            activity.replaceDataList,
            activity,
            0
        )

        val transaction = activity.supportFragmentManager.beginTransaction()
        transaction.replace(R.id.main_frame, activity.returnItemFragment!!, null)
        // With the transaction on the back stack, pressing back removes the fragment instead of
        // finishing the activity.
        transaction.addToBackStack(null)
        transaction.commit()


    }
}
