package app.util

import android.content.Context
import android.net.Uri
import android.provider.MediaStore
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import com.shop.ini.R
import java.io.File

/**
 * Messages to the user, and the files the app keeps or reads.
 */
object FileUtils {

    @JvmStatic
    fun showToast(context: Context?, message: String?) {
        if (context == null) return
        Toast.makeText(context, message ?: "", Toast.LENGTH_SHORT).show()
    }

    @JvmStatic
    fun showMessage(context: Context?, message: String?) {
        if (context == null) return
        Toast.makeText(context, message ?: "", Toast.LENGTH_LONG).show()
    }

    @JvmStatic
    fun showMessageDialog(context: Context, message: String?) {
        AlertDialog.Builder(context)
            .setMessage(message)
            .setPositiveButton(R.string.ok, null)
            .show()
    }

    /** Keeps the last text the user entered in the app's files, replacing the one before. */
    @JvmStatic
    fun saveText(context: Context, text: String) {
        context.openFileOutput("saved_text.txt", Context.MODE_PRIVATE).use { it.write(text.toByteArray()) }
    }

    /**
     * The file path of a picked image: a file Uri's own path, a media Uri's stored path, or else a
     * copy of its content in the cache folder.
     */
    @JvmStatic
    fun getPathFromUri(context: Context, uri: Uri): String {
        if (uri.scheme == "file") return uri.path ?: ""
        context.contentResolver.query(uri, arrayOf(MediaStore.MediaColumns.DATA), null, null, null)?.use { cursor ->
            val column = cursor.getColumnIndex(MediaStore.MediaColumns.DATA)
            if (column >= 0 && cursor.moveToFirst() && cursor.getString(column) != null) {
                return cursor.getString(column)
            }
        }
        val copy = File(context.cacheDir, "picked_" + System.currentTimeMillis())
        context.contentResolver.openInputStream(uri)?.use { input ->
            copy.outputStream().use { input.copyTo(it) }
        }
        return copy.path
    }
}
