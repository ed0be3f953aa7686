// Stand-in for XPopup's BasePopupView (not served): a view laid over the activity's content until
// dismissed, with the members the app calls.
package com.lxj.xpopup.core;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

public class BasePopupView extends FrameLayout {
  private final Activity activity;

  public BasePopupView(Activity activity) {
    super(activity);
    this.activity = activity;
    addView(new ProgressBar(activity), new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, android.view.Gravity.CENTER));
  }

  public BasePopupView show() {
    ((ViewGroup) activity.getWindow().getDecorView()).addView(this, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    return this;
  }

  public void dismiss() {
    if (getParent() != null) {
      ((ViewGroup) getParent()).removeView(this);
    }
  }
}
