/*
 * A WebChromeClient whose progress callback only calls the default implementation and adds no
 * behaviour of its own.
 */
package app.productdetails.listeners;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

public final class ProgressWebChromeClient extends WebChromeClient {

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        super.onProgressChanged(view, newProgress);
    }
}
