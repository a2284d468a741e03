/*
 * Shows a user's tickets in a grid, with three tabs that choose which ticket status is listed.
 * onCreate finds the views, builds the tabs and hands this activity to listener classes, and
 * onResume then posts a runnable to the tab host. reloadTab turns the stored user id and a status
 * into request parameters, runs the fetch on an IO thread through the view model's repository, and
 * puts the result into the view model's ticketList. That list is watched by a
 * TicketListResponseObserver. The view model comes from a factory that Kodein injects.
 */
package com.shop.ini.ticket

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.GridView
import android.widget.ImageButton
import android.widget.ProgressBar
import android.widget.TabHost
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.ViewModelProvider

import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.shop.ini.R
import app.util.ProgressDialogHelper
import com.shop.ini.util.LocaleHelper
import app.util.PreferenceUtility
import app.ticket.*
import kotlin.reflect.KProperty

import java.util.ArrayList
import java.util.HashMap

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import org.kodein.di.KodeinAware
import org.kodein.di.android.closestKodein
import org.kodein.di.generic.instance
import app.util.NextResult

class TicketListActivity : AppCompatActivity(), KodeinAware {

    companion object {
        /** Metadata of the delegated properties: 0 is kodein, 1 is the view model factory. */
        @JvmField
        val delegateProperties: Array<KProperty<Any?>> =
            arrayOf<KProperty<Any?>>(TicketListActivity::kodein, TicketListActivity::factory)
    }

    var ticketGrid: GridView? = null
    @JvmField
    var ticketList: ArrayList<TicketCard>? = null
    @JvmField
    var ticketAdapter: TicketListAdapter? = null
    @JvmField
    var dialogHelper: ProgressDialogHelper? = null
    var userId: String = ""
    lateinit var viewModel: TicketViewModel
    @JvmField
    var tabHost: TabHost? = null
    var tabChangeListener: TabHost.OnTabChangeListener? = null
    var titleView: TextView? = null
    var backButton: ImageButton? = null
    @JvmField
    var progressBar: ProgressBar? = null
    @JvmField
    var addButton: FloatingActionButton? = null

    /**
     * Resolved from the nearest Kodein container up the context chain, and factory below is looked
     * up through it.
     */
    override val kodein by closestKodein()

    /**
     * Resolved lazily on first access, so it is only read after super.onCreate, when the activity
     * already has a context.
     */
    private val factory: TicketViewModelFactory by instance()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_ticket_list)
        val toolbar = findViewById<View>(R.id.toolbar) as Toolbar
        setSupportActionBar(toolbar)
        // Passing this activity as owner keeps one TicketViewModel across configuration changes,
        // so its job and ticketList survive a rotation.
        this.viewModel = ViewModelProvider(this, this.factory).get(TicketViewModel::class.java)


        LocaleHelper.applyLocale(this)
        this.titleView = this.findViewById<View>(R.id.tvTitle) as TextView
        this.titleView!!.setText(R.string.action_ticket)
        this.backButton = findViewById<View>(R.id.ivBtnBack) as ImageButton
        LocaleHelper.applyLocale(this)
        (this.backButton!!).setBackgroundResource(R.drawable.ic_back)
        this.dialogHelper = ProgressDialogHelper(this)
        // Falls back to an empty string when no USER_ID is stored, and reloadTab sends this value
        // as the userid parameter.
        this.userId = PreferenceUtility.getInstance(this).getString("USER_ID", "").toString()
        this.progressBar = findViewById<View>(R.id.progress) as ProgressBar
        this.addButton = this.findViewById<View>(R.id.btn_Add) as FloatingActionButton
        this.ticketGrid = this.findViewById<View>(R.id.myTicketList) as GridView
        this.ticketList = ArrayList()
        // The adapter is built on this same list instance.
        this.ticketAdapter = TicketListAdapter(this, ticketList!!)
        this.ticketGrid!!.adapter = this.ticketAdapter
        this.addButton!!.setOnClickListener(OpenAddTicketClickListener(this))


        this.tabHost = this.findViewById<View>(android.R.id.tabhost) as TabHost
        // setup must run before any addTab call, because this TabHost is found by id and not
        // hosted by a TabActivity.
        this.tabHost!!.setup()

        // Tab tags are status strings: the empty tag goes with the all-tickets label, "1" with
        // open and "0" with closed, the same kind of value reloadTab takes as type.
        var tabSpec: TabHost.TabSpec = this.tabHost!!.newTabSpec("")
        tabSpec.setIndicator(this.getString(R.string.ticket_all), null)
        tabSpec.setContent(EmptyTabContentFactory(this))
        this.tabHost!!.addTab(tabSpec)
        tabSpec = this.tabHost!!.newTabSpec("1")
        tabSpec.setIndicator(this.getString(R.string.ticket_open), null)
        tabSpec.setContent(EmptyTabContentFactory(this))
        this.tabHost!!.addTab(tabSpec)
        tabSpec = this.tabHost!!.newTabSpec("0")
        tabSpec.setIndicator(this.getString(R.string.ticket_close), null)
        tabSpec.setContent(EmptyTabContentFactory(this))
        this.tabHost!!.addTab(tabSpec)
        // Turns off all-caps titles and sets each tab to 40 density-independent pixels; at density
        // 2.0 that is 80 physical pixels.
        for (i in 0 until this.tabHost!!.tabWidget.childCount) {
            val textView = this.tabHost!!.tabWidget.getChildAt(i).findViewById<View>(android.R.id.title) as TextView
            textView.isAllCaps = false
            this.tabHost!!.tabWidget.getChildAt(i).layoutParams.height = (40 * resources.displayMetrics.density).toInt()
        }
        this.tabChangeListener = TabChangeListener(this)
        this.tabHost!!.setOnTabChangedListener(this.tabChangeListener)
        this.backButton!!.setOnClickListener(ListBackClickListener(this))
    }

    /**
     * Gives each tab a blank View, so the tabs only pick a status and show no content of their
     * own.
     */
    class EmptyTabContentFactory(val context: Context) : TabHost.TabContentFactory {
        override fun createTabContent(tag: String): View? {
            return View(context)
        }
    }

    /**
     * Shows the progress bar, then fetches tickets for one status. For example, type "1" sends
     * userid plus status=1, while "" sends only userid.
     */
    fun reloadTab(type: String) {
        this.progressBar!!.visibility = View.VISIBLE
        val params = HashMap<String, String>()
        params["userid"] = userId
        // An empty status requests the tickets of every status
        if (!type.equals("", ignoreCase = true)) {
            params["status"] = type
        }
        // Wrapped in a suspend lambda so that the repository call runs inside the IO context below
        // and not at this point.
        val work = suspend { viewModel.repository.apiRequest { viewModel.repository.getTicketListDataCoroutine(params) } }
        // Launched on the main dispatcher so that ticketList can be set directly once the IO work
        // returns; the job is kept on the view model.
        this.viewModel.job = CoroutineScope(Dispatchers.Main).launch {
            val tickets = withContext(Dispatchers.IO) { work() }
            viewModel.ticketList.value = tickets
        }
        NextResult.observe(this.viewModel.ticketList, this, TicketListResponseObserver(this))
    }

    override fun onOptionsItemSelected(menuItem: MenuItem): Boolean {
        return if (menuItem.itemId == 16908332) {
            onBackPressed()
            true
        } else
            super.onOptionsItemSelected(menuItem)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // Returns true without inflating anything, so the options menu has no items.
        return true
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        // post queues the runnable on the UI thread, so it runs after onResume returns, when the
        // tabs built in onCreate already exist.
        this.tabHost!!.post(TabSelectRunnable(this))
    }
}
