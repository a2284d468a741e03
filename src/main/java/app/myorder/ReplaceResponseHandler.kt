/*
 * Handles the replace-options response. When its "success" field is "1", each JSON object entry is
 * stored in the activity's requestParams under its key and as a data model with that key as op id.
 * One blank model per product is then appended, and a ReplaceItemFragment built from them is shown
 * on the back stack. Nothing is built otherwise.
 */
package app.myorder

import android.view.View
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.Observer
import app.util.AppUtils
import com.pnikosis.materialishprogress.ProgressWheel
import com.shop.ini.R
import com.shop.ini.myorder.ReplaceActivity
import com.shop.ini.myorder.ReplaceItemFragment
import com.shop.ini.webservice.response.myorders.ReturnReplaceDataModel
import com.google.gson.JsonObject
import org.json.JSONObject

class ReplaceResponseHandler(private val activity: ReplaceActivity) : Observer<Any?> {

    override fun onChanged(any: Any?) {
        // A value that is not a JsonObject, null included, throws here, so this observer expects
        // only JsonObject emissions.
        val response = any as JsonObject
        // The progress wheel is hidden before the success check, so it also disappears on a failed
        // response.
        activity.findViewById<ProgressWheel>(R.id.progresswheel).visibility = View.GONE
        activity.mainObjectReplace = JSONObject(response.toString())
        if (AppUtils.helpers.getStringOrEmpty(activity.mainObjectReplace!!, "success")
                .equals("1")
        ){
            // Entries whose value is not a JSONObject (e.g. "success") fail the cast and are skipped
            for (key in activity.mainObjectReplace!!.keys())
            {
                try {
                    val jobj = activity.mainObjectReplace!![key] as JSONObject
                    activity.requestParams?.put(key, jobj)

                    val data = ReturnReplaceDataModel()
                    data.setOp_id(key)
                    data.updated_new_flow = jobj.optInt("updated_new_flow")
                    activity.replaceData?.add(data)
                } catch (ignored: Exception) {
                }
            }

            // Blank models follow the per-op ones; for example, two op entries and three products
            // give five models.
            for (i in activity.products!!.indices) {
                val data = ReturnReplaceDataModel()
                activity.replaceData!!.add(data)
            }

            activity.replaceFragment = ReplaceItemFragment.newInstance(activity.products!!, activity.replaceData!!,
                    activity, activity.requestParams, 0)
            val fm: FragmentManager = activity.supportFragmentManager
            val fragmentTransaction: FragmentTransaction = fm.beginTransaction()
            fragmentTransaction.replace(R.id.main_frame, activity.replaceFragment!!, null)
            fragmentTransaction.addToBackStack(null)
            fragmentTransaction.commit()
        }
    }
}
