/*
 * Base binding for a form with account, activation code and password text inputs plus a scalable
 * submit container. The subclass passes the located views in that parameter order, which differs
 * from their slot order in the implementation.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;

import androidx.databinding.ViewDataBinding;

import top.evbetix.kk.lib.widget.ScaleConstraintLayout;

public abstract class RegisterBinding extends ViewDataBinding {
  public final EditText accountInput;

  public final EditText activeCodeInput;

  public final EditText passwordInput;

  public final ScaleConstraintLayout submitButton;

  protected RegisterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText accountInput, EditText activeCodeInput, EditText passwordInput,
      ScaleConstraintLayout submitButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.accountInput = accountInput;
    this.activeCodeInput = activeCodeInput;
    this.passwordInput = passwordInput;
    this.submitButton = submitButton;
  }
}
