/*
 * Base binding for a form with two text inputs and a scalable submit container, each kept as a
 * final field. The subclass finds the three views in the inflated layout and passes them in
 * account, password, submit order.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;

import androidx.databinding.ViewDataBinding;

import top.evbetix.kk.lib.widget.ScaleConstraintLayout;

public abstract class LoginBinding2 extends ViewDataBinding {
  public final EditText accountInput;

  public final EditText passwordInput;

  public final ScaleConstraintLayout submitButton;

  protected LoginBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      EditText accountInput, EditText passwordInput, ScaleConstraintLayout submitButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.accountInput = accountInput;
    this.passwordInput = passwordInput;
    this.submitButton = submitButton;
  }
}
