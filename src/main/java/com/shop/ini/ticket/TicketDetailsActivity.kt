/*
 * Shows one ticket's comment thread and, when the ticket is open, a bar for posting a reply.
 * onCreate binds the views, reads the stored user ID and sets up a RecyclerView whose
 * CommentAdapter is built on the comments list. Every onResume calls loadComments, which launches
 * TicketCommentsWork and TicketCommentsCallback through IoThenMainCoroutine on the main dispatcher
 * and stores the job in viewModel.job. It then reattaches a single TicketDetailsResponseObserver
 * to viewModel.detailsResult. The ticket ID comes from the "param_id" intent extra and the open or
 * closed state from the "closed" extra.
 */
package com.shop.ini.ticket

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.method.ScrollingMovementMethod
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.EditText
import android.widget.ImageButton
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.shop.ini.R
import app.util.AppUtils
import app.util.IoThenMainCoroutine
import app.util.PreferenceUtility
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.kodein.di.KodeinAware
import org.kodein.di.android.closestKodein
import org.kodein.di.generic.instance
import app.ticket.*
import kotlin.reflect.KProperty

class TicketDetailsActivity : AppCompatActivity(), KodeinAware {
    companion object {
        /** Metadata of the delegated properties: 0 is kodein, 1 is the view model factory. */
        @JvmField
        val propertyRefs: Array<KProperty<Any?>> =
            arrayOf<KProperty<Any?>>(TicketDetailsActivity::kodein, TicketDetailsActivity::factory)
    }
    override val kodein by closestKodein()
    private val factory: TicketViewModelFactory by instance()
    lateinit var viewModel: TicketViewModel
    /**
     * Set to this activity in onCreate and used to build the adapter and layout manager.
     */
    var context: Context? = null
    @JvmField
    var progressBar: ProgressBar? = null
    var commentList: RecyclerView? = null
    /**
     * Read once in onCreate; it is an empty string when no user ID is stored, and that empty value
     * is still sent as "userid".
     */
    var userId = ""
    @JvmField
    var descriptionText: TextView? = null
    @JvmField
    var tagText: TextView? = null
    @JvmField
    var commentEditText: EditText? = null
    @JvmField
    var commentSendLayout: RelativeLayout? = null
    var sendCommentButton: ImageButton? = null
    var titleText: TextView? = null
    var backButton: ImageButton? = null
    @JvmField
    var commentAdapter: CommentAdapter? = null
    /**
     * Starts empty in onCreate; CommentAdapter is built on this same list object.
     */
    @JvmField
    var comments: ArrayList<ChatEntry>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_ticket_details)
        val toolbar = findViewById<View>(R.id.toolbar) as Toolbar
        setSupportActionBar(toolbar)
        viewModel = ViewModelProvider(this, factory).get(TicketViewModel::class.java)
        AppUtils.helpers.isArabicLocale(this)
        titleText = findViewById<View>(R.id.tvTitle) as TextView
        titleText!!.setText(R.string.action_ticket)
        backButton = findViewById<View>(R.id.ivBtnBack) as ImageButton
        if(!AppUtils.helpers.isArabicLocale(this))//if language is not arabic
        {
            backButton!!.setImageResource(R.drawable.ic_back)
        }
        else
        {
            backButton!!.setImageResource(R.drawable.ic_back)
        }
        context = this
        progressBar = findViewById<View>(R.id.progress) as ProgressBar
        commentList = findViewById<View>(R.id.myCommentList) as RecyclerView
        commentSendLayout = findViewById<View>(R.id.rl_comment_send) as RelativeLayout
        descriptionText = findViewById<View>(R.id.txtDescription) as TextView
        tagText = findViewById<View>(R.id.tagComment) as TextView
        commentEditText = findViewById<View>(R.id.comment_edit_text) as EditText
        sendCommentButton = findViewById<View>(R.id.send_comment) as ImageButton
        // Lets the description scroll inside its own bounds instead of growing.
        descriptionText!!.movementMethod = ScrollingMovementMethod()

        userId = PreferenceUtility.getInstance(this)
            .getString("USER_ID", "")
            .toString()

        // The default is true, so the reply bar is hidden when the extra is missing and shown only
        // when "closed" is passed as false.
        if (intent.getBooleanExtra("closed", true))
            commentSendLayout!!.visibility = View.GONE
        else
            commentSendLayout!!.visibility = View.VISIBLE

        comments = ArrayList()
        commentAdapter = CommentAdapter(context!!, comments!!)
        val linearLayoutManager = LinearLayoutManager(context)
        commentList!!.layoutManager = linearLayoutManager
        commentList!!.itemAnimator = DefaultItemAnimator()
        commentList!!.adapter = commentAdapter

        sendCommentButton!!.setOnClickListener(TicketDetailsClickListener(this))
        // Both buttons get listener objects built with this activity.
        backButton!!.setOnClickListener(CloseActivityClickListener(this))
    }
    override fun onOptionsItemSelected(item: MenuItem): Boolean {

        val id = item.itemId
        if (id == android.R.id.home) {
            onBackPressed()

            return true
        }

        return super.onOptionsItemSelected(item)
    }
    /**
     * Runs loadComments on every return to the foreground, so the thread is fetched again each
     * time.
     */
    override fun onResume() {
        super.onResume()
        loadComments()
    }

    /** Loads the ticket and its comments; also run after a reply is posted. */
    fun loadComments() {
        progressBar!!.visibility = View.VISIBLE

        /** always load the comments to reflect the latest state of the ticket **/
        val ticketViewModel = viewModel
        // Throws if the activity was started without "param_id".
        val ticketId = intent.getStringExtra("param_id")!!
        val parameters = HashMap<String, String>()
        parameters["userid"] = userId
        parameters["tktid"] = ticketId
        // The request map carries the stored user ID under "userid" and the ticket ID under
        // "tktid".
        val work = TicketCommentsWork(ticketViewModel, parameters, null)
        val callback = TicketCommentsCallback(ticketViewModel)
        // Each call starts a new coroutine and replaces the job reference held in the view model.
        // Dispatchers.Main dispatches the block, so it starts after this method returns.
        ticketViewModel.job = CoroutineScope(Dispatchers.Main).launch(block = IoThenMainCoroutine(callback, work, null))

        // Every onResume reaches this point, and without the removal each resume would add one
        // more observer, so every result would be handled several times. The new observer is
        // attached before the launched block can run.
        viewModel.detailsResult.removeObservers(this)
        viewModel.detailsResult.observe(this, TicketDetailsResponseObserver(this))
    }
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

    }
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        return true
    }
    override fun onPause() {
        super.onPause()
    }
}
