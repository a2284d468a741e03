/*
 * Opens a popup with the seller's title, info text and logo when the view is clicked, and does
 * nothing while sellerInfo is an empty string.
 */
package app.sellerlist

import android.app.Dialog
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.shop.ini.R
import com.shop.ini.sellerlist.SellerListAlgoliaDetailsActivity

class SellerInfoClickListener(private val activity: SellerListAlgoliaDetailsActivity) : View.OnClickListener {
    override fun onClick(view: View) {
        if (activity.sellerInfo != "") {
            val dialog = Dialog(activity)
            dialog.setContentView(R.layout.seller_popup)
            val window: Window = dialog.getWindow()!!
            val size: Int = activity.getResources().getDisplayMetrics().widthPixels
            // The width is set after setContentView to the full screen width in pixels, and the
            // height wraps the content.
            window.setLayout(size, WindowManager.LayoutParams.WRAP_CONTENT)
            val txtInfoTitle: TextView = dialog.findViewById<TextView>(R.id.txtInfoTitle)
            val txtInfoText: TextView = dialog.findViewById<TextView>(R.id.txtInfoText)
            val imgSellerLogo: ImageView = dialog.findViewById<ImageView>(R.id.imgSellerLogo)
            txtInfoTitle.setText(activity.sellerTitle)
            txtInfoText.setText(activity.sellerInfo)
            // Glide loads the logo asynchronously and shows the placeholder both while it loads
            // and if it fails.
            Glide.with(activity)
                    .load(activity.sellerLogo)
                    .placeholder(R.drawable.image_placeholder)
                    .error(R.drawable.image_placeholder)
                    .into(imgSellerLogo)
            val ok: Button = dialog.findViewById<Button>(R.id.buttonOk)
            // The OK button gets a DismissDialogClickListener built with this dialog.
            ok.setOnClickListener(DismissDialogClickListener(dialog))
            dialog.show()
        }
    }
}
