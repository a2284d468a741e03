/*
 * Shows saved search history in a list, or an empty-state view when there is none. The activity is
 * its own coroutine scope on the main dispatcher. Its SupervisorJob is created in onCreate and
 * cancelled in onDestroy, so the history load started at creation ends with the screen. The
 * toolbar gets a custom title view and a back arrow picked by locale.
 */
package com.shop.ini.search

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.ActionBar
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import app.adapters.SearchHistoryAdapter
import app.search.listeners.HistoryBackClickListener
import app.util.AppUtils
import com.shop.ini.R
import com.shop.ini.db.ShopiniPlusDatabase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext

class SearchHistoryActivity : AppCompatActivity(), CoroutineScope {
    companion object {
        const val DEFAULT_INDEX = 0
    }

    lateinit var job: Job

    /**
     * Main plus job: launched coroutines run on the UI thread, so they can update views directly,
     * and they are all cancelled through job.
     */
    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Main + job

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_search_history)
        // job must be assigned before the launch below reads coroutineContext, because reading a
        // lateinit before it is set throws.
        job = SupervisorJob()

        setSupportActionBar(toolbarSearch)
        // DISPLAY_SHOW_CUSTOM replaces the default title with the custom view set on the next
        // line.
        supportActionBar!!.displayOptions = ActionBar.DISPLAY_SHOW_CUSTOM
        supportActionBar!!.setCustomView(R.layout.action_bar_text)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)

        // Both branches set the same title and listener. Only the back arrow differs, with
        // ic_back_ar used for Arabic locales.
        if (AppUtils.helpers.isArabicLocale(this)) {
            toolbarTitle.text = getString(R.string.search_history)
            supportActionBar!!.setHomeAsUpIndicator(R.drawable.ic_back_ar)
            toolbarSearch.setNavigationOnClickListener(
                HistoryBackClickListener(
                    this
                )
            )
        } else {
            toolbarTitle.text = getString(R.string.search_history)
            supportActionBar!!.setHomeAsUpIndicator(R.drawable.ic_back)
            toolbarSearch.setNavigationOnClickListener(
                HistoryBackClickListener(
                    this
                )
            )
        }

        launch {
            val db =
                ShopiniPlusDatabase.getInstance(this@SearchHistoryActivity)
            val tdb = db.thirdDao
            val history_list = tdb.getAll()
            // The layout manager and adapter are attached only when entries exist. An empty list
            // just shows rlEmpty and leaves the RecyclerView without an adapter.
            if (history_list.isNotEmpty()) {
                rlEmpty.visibility = View.GONE
                rvSearchHistory.layoutManager =
                    LinearLayoutManager(this@SearchHistoryActivity)
                val hist_adapter = SearchHistoryAdapter(
                    this@SearchHistoryActivity,
                    history_list
                )
                hist_adapter.notifyDataSetChanged()
                rvSearchHistory.adapter = hist_adapter
            } else {
                rlEmpty.visibility = View.VISIBLE
            }

        }
    }

    override fun onDestroy() {
        // Cancelling before super.onDestroy stops an unfinished load from touching the views of a
        // destroyed activity.
        job.cancel()
        super.onDestroy()

    }
}
