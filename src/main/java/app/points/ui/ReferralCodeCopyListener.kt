package app.points.ui

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.view.View
import app.util.FileUtils
import com.shop.ini.R
import com.shop.ini.my_points.MyPointScroingActivity

/**
 * On click, copies the activity's pendingText to the clipboard as plain text and shows the
 * ref_code_copied toast; empty text does nothing.
 */
class ReferralCodeCopyListener(private val activity: MyPointScroingActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        if(activity.pendingText.equals("")){
        }else{
            val clipboard = activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            val clip: ClipData =
                ClipData.newPlainText("label",activity.pendingText)
            if (clip !=null) {
                clipboard.setPrimaryClip(clip)
                val msg = activity.getString(R.string.ref_code_copied)
                FileUtils.showToast(activity,msg)
            }
        }
    }

}
