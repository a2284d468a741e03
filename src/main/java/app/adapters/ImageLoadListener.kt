/*
 * A Glide request listener that leaves both outcomes to Glide. Each callback returns false, so on
 * failure Glide goes on with its own error handling, and on success the target still receives the
 * drawable.
 */
package app.adapters

import android.graphics.drawable.Drawable
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

class ImageLoadListener : RequestListener<Drawable> {
    /**
     * Returning false lets Glide pass the failure on to the target, which can then show any error
     * drawable.
     */
    override fun onLoadFailed(e: GlideException?, model: Any, target: Target<Drawable>, isFirstResource: Boolean): Boolean {
        return false
    }

    override fun onResourceReady(resource: Drawable?, model: Any, target: Target<Drawable>, dataSource: DataSource, isFirstResource: Boolean): Boolean {
        //Return false, to make sure the target reacts by setting the result itself
        return false
    }
}
