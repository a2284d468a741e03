/*
 * Validates the ticket form on TicketAddActivity and, if every check passes, shows a
 * non-cancellable progress dialog and submits the ticket through the activity's viewModel. The
 * message, product name, address and quantity fields must be non-empty, and the quantity may not
 * be "0". Every product link row added to productLinkContainer must also be filled. Filled links
 * go into activity.productLinks, which is cleared on each click, and are joined into one request
 * parameter. The dialog is kept in activity.navigator, and the result is passed to
 * AddTicketResultLambda on the main thread.
 */
package app.ticket

import android.content.Context
import android.graphics.Color
import android.text.TextUtils
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import cn.pedant.SweetAlert.SweetAlertDialog
import com.shop.ini.R
import com.shop.ini.ticket.TicketAddActivity
import java.util.HashMap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.util.PreferenceUtility

public class TicketAddClickListener(
   @JvmField public val activity: TicketAddActivity) : View.OnClickListener
{
	override fun onClick(view: View?) {
		// Number of fields that failed validation
		var i = 0

		// A missing USER_ID falls back to the empty string, which is sent as it is.
		val userId = PreferenceUtility.getInstance(activity).getString("USER_ID", "").toString()
		// addrsText is read from the quantity input and msg_text from the address input; the map
		// below uses them that way.
		val nameText = activity.productNameInput!!.text.toString()
		val addrsText = activity.productQuantityInput!!.text.toString()
		val msgText = activity.productMessageInput!!.text.toString()
		val msg_text = activity.addressInput!!.text.toString()
		val msgSpinnerText = activity.categorySpinner!!.selectedItem.toString()

		// Cleared first so that a repeated click does not keep links from an earlier attempt.
		activity.productLinks.clear()
		// Every check runs even after one fails, so all empty fields show their error at once;
		// each requestFocus moves focus, so the last failing field checked ends up focused.
		if (TextUtils.isEmpty(msgText)) {
			activity.productMessageInput!!.error =
				activity.getString(R.string.field_required)
			activity.productMessageInput!!.requestFocus()
			i++
		} else {
			activity.productMessageInput!!.error = null
		}


		if (TextUtils.isEmpty(nameText)) {
			i++
			activity.productNameInput!!.error =
				activity.getString(R.string.field_required)
			activity.productNameInput!!.requestFocus()
		} else {
			activity.productNameInput!!.error = null
		}


		if (TextUtils.isEmpty(msg_text)) {
			i++
			activity.addressInput!!.error =
				activity.getString(R.string.field_required)
			activity.addressInput!!.requestFocus()
		} else {
			activity.addressInput!!.error = null
		}


		if (TextUtils.isEmpty(addrsText)) {
			i++
			activity.productQuantityInput!!.error =
				activity.getString(R.string.field_required)
			activity.productQuantityInput!!.requestFocus()
		} else {
			// The value is trimmed and compared only with "0": for example " 0 " fails, but "00"
			// passes this check.
			val valuePri = activity.productQuantityInput!!.text.toString().trim { it <= ' ' }
			if (valuePri.equals("0", ignoreCase = true)) {
				i++
				activity.productQuantityInput!!.error =
					activity.getString(R.string.quantity_error)
				activity.productQuantityInput!!.requestFocus()
			} else {
				activity.productQuantityInput!!.error = null
			}
		}


		// Each child row must hold an EditText with id input_product_link; otherwise the cast
		// throws.
		for (ii in 0 until activity.productLinkContainer!!.childCount) {
			val linkText = (activity.productLinkContainer!!.getChildAt(
				ii
			)
				.findViewById<View>(
					R.id.input_product_link
				) as EditText)
			val prodLink = linkText.text.toString()
			if (TextUtils.isEmpty(prodLink)) {
				i++
				linkText.requestFocus()
				linkText.error =
					activity.getString(R.string.field_required)
				val imm = activity.getSystemService(
					Context.INPUT_METHOD_SERVICE
				) as InputMethodManager
				// The soft keyboard is requested for each empty link in turn, so it ends on the
				// last empty one.
				imm.showSoftInput(linkText, InputMethodManager.SHOW_IMPLICIT)
			} else {
				activity.productLinks.add(prodLink)
			}
		}
		// Nothing is sent unless every check above left the counter at zero.
		if (i == 0) {
			activity.navigator = SweetAlertDialog(activity, SweetAlertDialog.PROGRESS_TYPE)
			val build1 = activity.navigator!!.progressHelper
			build1.barColor = Color.parseColor("#0000FF")
			activity.navigator!!.setTitleText(
				activity.getString(
					R.string.action_ticket
				)
			)
			activity.navigator!!.setContentText(
				activity.getString(R.string.please_wait)
			)
			activity.navigator!!.setCancelable(false)
			activity.navigator!!.show()
			val prodLinks: String
			// For example, links "a" and "b" become "a$##$b"; with no link rows the value is the
			// empty string.
			prodLinks = TextUtils.join("\$##\$", activity.productLinks)
			println("XXXXXX   == $prodLinks")
			val viewModel = activity.viewModel
			// These keys are the parameter names passed to addTicketViewModelCoroutine.
			val map: HashMap<String, String> = HashMap()
			map["userid"] = userId
			map["product_name"] = nameText
			map["request_type"] = msgSpinnerText
			map["product_link"] = prodLinks
			map["quantity"] = addrsText
			map["message"] = msgText
			map["address"] = msg_text
			// Wrapped as a suspend lambda so the call can run inside withContext on the IO
			// dispatcher.
			val work = suspend { viewModel.addTicketViewModelCoroutine(map) }
			// The callback gets whatever addTicketViewModelCoroutine returns, unchanged; the
			// launched job is stored on the viewModel.
			val callback = AddTicketResultLambda(viewModel)
			// Runs the request on the IO dispatcher and hands the result back on the main thread
			viewModel.job = CoroutineScope(Dispatchers.Main).launch {
				val data = withContext(Dispatchers.IO) { work() }
				callback(data)
			}
		}
	}
}
