// Stand-in for Tencent X5's WebView (the X5 SDK is not served, and its core is a native engine):
// the platform's android.webkit.WebView under X5's name; the app calls only loadUrl.
package com.tencent.smtt.sdk;

import android.content.Context;
import android.util.AttributeSet;

public class WebView extends android.webkit.WebView {
  public WebView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }
}
