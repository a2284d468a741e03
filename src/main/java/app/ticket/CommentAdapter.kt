/*
 * Binds a list of ChatEntry rows into a RecyclerView, each row showing a name, a formatted date
 * and a message built as HTML. onBindViewHolder reads productsList as a JSON array of product
 * objects and summary as a JSON object. It appends bold-labelled lines for each, then the entry's
 * message, and renders the result with Html.fromHtml. Product labels come from mContext's string
 * resources, while summary labels are fixed English text. The adapter never changes data; the item
 * count is its size.
 */
package app.ticket

import android.content.Context
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.shop.ini.R
import app.util.AppUtils
import org.json.JSONArray
import org.json.JSONObject

public class CommentAdapter(
   public var mContext: Context,
   public val data: List<ChatEntry>):RecyclerView.Adapter<RecyclerView.ViewHolder>() {

	/**
	 * Holds the three TextViews, looked up once per inflated row so binding does not search the
	 * view tree again.
	 */
	inner class CommentViewHolder(vi: View) : RecyclerView.ViewHolder(vi)
	{
		@JvmField public var nameView: TextView = vi.findViewById<View>(R.id.tv_name) as TextView
		@JvmField public var dateView: TextView = vi.findViewById<View>(R.id.tv_date) as TextView
		@JvmField public var messageView: TextView = vi.findViewById<View>(R.id.tv_message) as TextView
	}

	override fun onCreateViewHolder(parent: ViewGroup, viewType : Int): RecyclerView.ViewHolder {
		// attachToRoot is false because RecyclerView adds the row itself; parent is passed only so
		// the layout params resolve.
		val itemView = LayoutInflater.from(parent.context).inflate(R.layout.ticket_comment_rcv_item, parent, false)
		return CommentViewHolder(itemView)
	}

	override fun onBindViewHolder(holder : RecyclerView.ViewHolder, position : Int) {
		// The cast holds because onCreateViewHolder returns a CommentViewHolder for every
		// viewType.
		val viewHolder: CommentViewHolder = holder as CommentViewHolder
		val item: ChatEntry? = data[position]
		viewHolder.nameView.text = item!!.name
		viewHolder.dateView.text = AppUtils.helpers.formatDate(item!!.date)
		val jsonA=item!!.productsList
		val jsonO=item!!.summary
		// Any parse failure is printed and the row's messageView shows only the message text.
		try{
			// msgString collects the HTML in a fixed order: product blocks first, then summary
			// lines, then the message last.
			var msgString=""
		// The literal text "null" is treated as an absent list, the same as null or an empty
		// string.
		if (jsonA != null && jsonA != "" && jsonA != "null") {
			val jsonArray=JSONArray(jsonA)
			for (i in 0 until jsonArray.length()) {
				// A non-object element gives null here, and the optString call that follows then
				// throws, which lands in the catch below.
				val obj = jsonArray.optJSONObject(i)

				// Each product adds a block numbered from 1, for example "No. 3" for the third
				// element, then six labelled fields and a blank line; a missing key shows as an
				// empty value because optString returns "".
				if(i==0){
					msgString +="<b>No. </b>"+(i+1)+"<br/>"
					msgString +="<b>"+mContext.getString(R.string.product_name)+" : </b>"+obj.optString("Product Name")+"<br/>"
					msgString +="<b>"+mContext.getString(R.string.product_link)+" : </b>"+obj.optString("Product Link")+"<br/>"
					msgString +="<b>"+mContext.getString(R.string.price)+" : </b>" + obj.optString("Price")+"<br/>"
					msgString +="<b>"+mContext.getString(R.string.Weight)+" : </b>" + obj.optString("Weight")+"<br/>"
					msgString +="<b>"+mContext.getString(R.string.Shipping)+" : </b>" + obj.optString("Shipping Charge")+"<br/>"
					msgString +="<b>"+mContext.getString(R.string.Tax)+" : </b>" + obj.optString("Tax")+"<br/>"
					msgString+="<br/>"
				} else {
					msgString +="<b>No. </b>"+(i+1)+"<br/>"
					msgString +="<b>"+mContext.getString(R.string.product_name)+" : </b>"+obj.optString("Product Name")+"<br/>"
					msgString +="<b>"+mContext.getString(R.string.product_link)+" : </b>"+obj.optString("Product Link")+"<br/>"
					msgString +="<b>"+mContext.getString(R.string.price)+" : </b>" + obj.optString("Price")+"<br/>"
					msgString +="<b>"+mContext.getString(R.string.Weight)+" : </b>" + obj.optString("Weight")+"<br/>"
					msgString +="<b>"+mContext.getString(R.string.Shipping)+" : </b>" + obj.optString("Shipping Charge")+"<br/>"
					msgString +="<b>"+mContext.getString(R.string.Tax)+" : </b>" + obj.optString("Tax")+"<br/>"
					msgString+="<br/>"
				}

			}
		}
		// Same null, empty and "null" guard as for the list; malformed text makes JSONObject
		// throw, which lands in the catch.
		if (jsonO != null && jsonO != "" && jsonO != "null") {
			val jsonOo=JSONObject(jsonO)
			// Each summary line appears only when its key is present, always in this order
			// whatever the order in the JSON.
			if (jsonOo.has("Shipping Tax(per Kg)")){
				msgString += "<b>Shipping Tax(per Kg) : </b>" + jsonOo.optString("Shipping Tax(per Kg)") + "<br/>"
			}
			if (jsonOo.has("Free Shipping Upto(Kg)")){
				msgString+="<b>Free Shipping Upto(Kg) : </b>" + jsonOo.optString("Free Shipping Upto(Kg)") + "<br/>"
			}
			if (jsonOo.has("Extra Shipping Charge")){
				msgString+="<b>Extra Shipping Charge : </b>" + jsonOo.optString("Extra Shipping Charge") + "<br/>"
			}
			if (jsonOo.has("Total Price")){
				msgString+="<b>Total Price : </b>" + jsonOo.optString("Total Price") + "<br/>"
			}


		}
			// The message is added after a blank line, and it is added even when both JSON fields
			// are absent.
			msgString+="<br/><b>Message : </b>" + item!!.message

		// Html.fromHtml turns the <b> and <br/> tags into styled text for the TextView.
		viewHolder.messageView.text = Html.fromHtml(msgString)

		} catch (ee:Exception){
			ee.printStackTrace()
			// This fallback drops any product or summary lines built before the failure.
			viewHolder.messageView.text = Html.fromHtml("<br/><b>Message : </b>" + item!!.message)
		}

	}

	override fun getItemCount(): Int {
		return data.size
	}
}
