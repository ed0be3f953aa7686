/*
 * Gives typed access to the login screen's account and password inputs and its submit control,
 * which a subclass supplies from the inflated tree. It declares no inflate helper of its own.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;

import androidx.databinding.ViewDataBinding;

import top.evbetix.kk.lib.widget.ScaleConstraintLayout;

public abstract class LoginBinding extends ViewDataBinding {
    public final EditText accountField;

    public final EditText passwordField;

    public final ScaleConstraintLayout submitButton;

    protected LoginBinding(Object bindingComponent, View root, int localFieldCount
            , EditText loginAccount, EditText loginPwd, ScaleConstraintLayout loginSubmit) {
        super(bindingComponent, root, localFieldCount);
        this.accountField = loginAccount;
        this.passwordField = loginPwd;
        this.submitButton = loginSubmit;
    }
}
