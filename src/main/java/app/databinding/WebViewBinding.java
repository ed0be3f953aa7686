/*
 * Exposes the WebView in a web page layout; a subclass supplies it.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.tencent.smtt.sdk.WebView;

public abstract class WebViewBinding extends ViewDataBinding {
    public final WebView webView;

    protected WebViewBinding(Object bindingComponent, View root, int localFieldCount
            , WebView webView) {
        super(bindingComponent, root, localFieldCount);
        this.webView = webView;
    }
}
