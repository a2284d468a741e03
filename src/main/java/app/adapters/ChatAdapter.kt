/*
 * Renders chat messages with two row layouts. getItemViewType returns each message's msgType.
 * onCreateViewHolder picks the receiver layout when that value equals
 * ChatDetailsActivityFinal.typeAgent, and the sender layout otherwise. onBindViewHolder fills
 * text, date, user name, an optional profile picture and an optional attached image. The profile
 * image URL and the login flag are read from PreferenceUtility on every bind. The messages list is
 * held by reference, so the caller's later changes to it appear once the adapter is notified.
 */
package app.adapters

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.chat.listeners.ChatMessage
import app.util.PreferenceUtility
import com.bumptech.glide.Glide
import com.shop.ini.R
import com.shop.ini.chat.ChatDetailsActivityFinal

class ChatAdapter(
    @JvmField
    val activity: Activity,
    @JvmField
    val messages: ArrayList<ChatMessage>,
) : RecyclerView.Adapter<ChatAdapter.ChatViewHolder>() {
    override fun getItemViewType(position: Int): Int {
        val viewType = messages[position].msgType
        // The activity's type values are only read here; the message type is returned unchanged.
        if (viewType == 1) {
            ChatDetailsActivityFinal.typeAgent
        } else if (viewType == 2) {
            ChatDetailsActivityFinal.typeUser
        }
        return viewType
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ChatViewHolder {
        val viewHolder: ChatViewHolder
        // Any msgType that does not equal typeAgent, including values other than 1 and 2, gets the
        // sender layout.
        if (viewType == ChatDetailsActivityFinal.typeAgent) {
            val view =
                LayoutInflater.from(parent.context).inflate(R.layout.chat_row_receiver, parent, false)
            viewHolder = ChatViewHolder(view)
        } else {
            val view =
                LayoutInflater.from(parent.context).inflate(R.layout.chat_row_sender, parent, false)
            viewHolder = ChatViewHolder(view)
        }
        return viewHolder
    }

    override fun getItemCount(): Int = messages.size
    override fun onBindViewHolder(holder: ChatViewHolder, position: Int) {

        holder.messageText.text = messages[position].chatMsg
        holder.dateText.text = messages[position].dateTime
        holder.usernameText.text = messages[position].userName
        // Preferences are read on each bind, so a changed profile image or login state shows on
        // rows bound after the change.
        val pref = PreferenceUtility.getInstance(activity)
        val imageUrl = pref.getString("PROFILE_IMAGE", "")

        // Only non-agent messages get the stored profile picture, and only when the stored flag is
        // exactly the string "true". Otherwise userImage is left as the layout or a previously
        // bound row set it.
        if (messages[position].msgType != ChatDetailsActivityFinal.typeAgent) {
            val isLoggedIn = pref.getString("IS_LOGGED_IN", "")
            if (isLoggedIn.equals("true")) {
                Glide.with(activity)
                    .load(imageUrl)
                    .placeholder(R.drawable.image_placeholder)
                    .error(R.drawable.image_placeholder)
                    .into(holder.userImage)
            }
        }
        // A message with a non-empty img shows the picture and hides the text bubble; its text is
        // still set above, just not visible. An empty img shows the bubble and hides the image
        // view. Both branches set both visibilities, because recycled holders keep the last row's
        // state.
        if (messages[position].img != "") {
            holder.image.visibility = View.VISIBLE
            Glide.with(activity)
                .load(messages[position].img)
                .placeholder(R.drawable.image_placeholder)
                .error(R.drawable.image_placeholder)
                .into(holder.image)
            holder.messageText.visibility = View.GONE
        } else {
            holder.image.visibility = View.GONE
            holder.messageText.visibility = View.VISIBLE
        }
        // The zoom listener is attached even when the image is hidden; it receives the adapter and
        // position so it can read the message from messages.
        holder.image.setOnClickListener(ImageZoomListener(this,position))

    }

    /**
     * The same holder type serves both row layouts, so chat_row_receiver and chat_row_sender must
     * each contain all five ids looked up here.
     */
    class ChatViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val messageText: TextView = itemView.findViewById(R.id.msg_bubble) as TextView
        val dateText: TextView = itemView.findViewById(R.id.msgDateTv) as TextView
        val usernameText: TextView = itemView.findViewById(R.id.usernameTv)
        val userImage: ImageView = itemView.findViewById(R.id.userpropicIv)
        val image: ImageView = itemView.findViewById(R.id.imgIv)
    }
}
