/*
 * Handles each review response for MyReviewListActivity. Page 0 replaces the list and installs a
 * new adapter, while later pages append to the same list and refresh the adapter. It then shows or
 * hides the empty-state text and adds one ReviewLoadMoreListener.
 */
package app.profile

import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.adapters.ReviewListAdapter
import com.shop.ini.R
import com.shop.ini.myProfile.MyReviewListActivity
import com.shop.ini.webservice.response.review.Data
import com.shop.ini.webservice.response.review.ReviewResponse
import androidx.lifecycle.Observer

/**
 * The activity's page, reviews and layoutManager are read and written here, so they are shared
 * state between this observer and the activity.
 */
class MyReviewListObserver(
        val activity: MyReviewListActivity) : Observer<Any?> {
    private var loadMoreListener: ReviewLoadMoreListener? = null

    override fun onChanged(data: Any?) {
        // Any value that is not a ReviewResponse, including null, throws at this cast.
        val reviewResponse = data as ReviewResponse

        // The progress bar is hidden before the data check, so it also disappears when a response
        // has no data.
        activity.findViewById<ProgressBar>(R.id.pbReview).visibility = View.GONE

        if (reviewResponse.data != null) {
            activity.findViewById<RecyclerView>(R.id.rvMyReview).visibility = View.VISIBLE

            if (activity.page == 0) {
                // The response list itself becomes activity.reviews, so later pages grow that same
                // list, which the adapter also holds.
                activity.reviews = reviewResponse.data as MutableList<Data>
                val mAdapter = ReviewListAdapter(activity,
                        activity.reviews!!, activity, activity.isRtlLayout)

                activity.findViewById<RecyclerView>(R.id.rvMyReview).apply {
                    layoutManager = activity.layoutManager
                    adapter = mAdapter
                }
            } else {
                // notifyDataSetChanged works here because the adapter was built on this same list
                // object on page 0.
                activity.reviews?.addAll(reviewResponse.data)
                activity.findViewById<RecyclerView>(R.id.rvMyReview).adapter?.notifyDataSetChanged()
            }

            // For example, an empty page 0 gives size 0 and shows noreviewTv, while a later page
            // keeps the earlier items and hides it.
            if (activity.reviews!!.size == 0) {
                activity.findViewById<TextView>(R.id.noreviewTv).visibility = View.VISIBLE
            } else {
                activity.findViewById<TextView>(R.id.noreviewTv).visibility = View.GONE
            }

            // One listener for the list; it waits for the list to grow before it asks again.
            if (loadMoreListener == null) {
                loadMoreListener = ReviewLoadMoreListener(activity, activity.layoutManager)
                activity.findViewById<RecyclerView>(R.id.rvMyReview).addOnScrollListener(
                        loadMoreListener!!
                )
            }

        }
    }
}
