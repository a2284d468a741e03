/*
 * Posts a reply comment on a ticket from TicketDetailsActivity. An empty comment or no network
 * only shows a toast. Otherwise a non-cancellable progress dialog opens and a request built from
 * userId, the intent's "param_id" extra and the comment runs through TicketCommentsReplayWork.
 * CommentsReplayResultLambda receives the result on the main thread. A TicketReplyResponseObserver
 * holding the dialog is registered on viewModel.replyResult.
 */
package app.ticket

import android.content.Context
import android.graphics.Color
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import android.text.TextUtils
import android.view.View
import cn.pedant.SweetAlert.SweetAlertDialog
import com.shop.ini.R
import com.shop.ini.ticket.TicketDetailsActivity
import java.util.HashMap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.util.FileUtils
import app.util.NextResult

public class TicketDetailsClickListener(
   @JvmField public val activity: TicketDetailsActivity) : View.OnClickListener
{
	override fun onClick(view: View?) {
		val comment = activity.commentEditText!!.text.toString()
		if (TextUtils.isEmpty(comment)) {
			FileUtils.showToast(activity, activity.getString(R.string.ticket_comment_hint))
		} else if (!isNetworkAvailable(activity)) {
			FileUtils.showToast(activity,activity.getString(R.string.error_msg_no_internet))
		} else {
			val dialog = SweetAlertDialog(activity, SweetAlertDialog.PROGRESS_TYPE)
			val build1 = dialog.progressHelper
			build1.barColor = Color.parseColor("#0000FF")
			dialog.setTitleText(activity.getString(R.string.ticket_posting_comment))
			dialog.setContentText(activity.getString(R.string.please_wait))
			dialog.setCancelable(false)
			dialog.show()

			val viewModel = activity.viewModel
			val userId = activity.userId
			// A missing param_id extra leaves ticketId null, and the !! below then throws before
			// any request is sent.
			val ticketId = activity.intent.getStringExtra("param_id")
			val map: HashMap<String, String> = HashMap()
			map["userid"] = userId
			map["tktid"] = ticketId!!
			map["msg"] = comment
			// The work object only carries viewModel and map; the request starts when the
			// coroutine below invokes it.
			val work = TicketCommentsReplayWork(viewModel, map)
			val callback = CommentsReplayResultLambda(viewModel)
			// Runs the request on the IO dispatcher and hands the result back on the main thread
			viewModel.job = CoroutineScope(Dispatchers.Main).launch {
				val data = withContext(Dispatchers.IO) { work() }
				callback(data)
			}
			// Each click that sends a request registers a new observer holding that click's dialog
			// and the activity.
			NextResult.observe(activity.viewModel.replyResult, activity,
				TicketReplyResponseObserver(
					dialog, activity
				)
			)
		}
	}

	// True when the active network goes over cellular, wifi or ethernet
	private fun isNetworkAvailable(context: Context): Boolean {
		val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
		// On Android Q and above the active network's capabilities decide; a null result, such as
		// when there is no active network, counts as unavailable.
		return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
			val networkCapabilities = manager.getNetworkCapabilities(manager.activeNetwork)
			networkCapabilities != null && (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)
					|| networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)
					|| networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET))
		} else {
			// Below Q it falls back to activeNetworkInfo, where any connected network type counts.
			val activeNetworkInfo = manager.activeNetworkInfo
			activeNetworkInfo != null && activeNetworkInfo.isConnected
		}
	}
}
