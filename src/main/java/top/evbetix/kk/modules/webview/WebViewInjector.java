/*
 * One method that takes the web view activity, for member injection.
 */
package top.evbetix.kk.modules.webview;

public interface WebViewInjector {

    void injectWebViewActivity(WebViewActivity webViewActivity);
}
