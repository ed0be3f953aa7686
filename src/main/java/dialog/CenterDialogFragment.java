/*
 * Base for dialogs centred on screen whose layout, width, height and cancel behaviour come from
 * subclasses. The style is set in onCreate, the layout is inflated in onCreateView, setupView runs
 * in onViewCreated, and the window is sized in onStart. The fragment is also the dialog's key
 * listener, and its onKey consumes nothing.
 */
package dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

/**
 * 中间dialog
 */

public abstract class CenterDialogFragment extends DialogFragment implements DialogInterface.OnKeyListener {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, cc.i8k.www.R.style.CenterFragmentDialog);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // With a non-null container, the two-argument inflate attaches the view and returns the
        // container rather than the inflated root.
        return inflater.inflate(getLayoutId(), container);
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = requireDialog();
        // One flag governs both back-key cancel and outside-touch cancel, so a subclass cannot
        // allow one without the other.
        dialog.setCancelable(isDialogCancelable());
        dialog.setCanceledOnTouchOutside(isDialogCancelable());
        dialog.setOnKeyListener(this);
        //设置dialog大小样式
        Window window = dialog.getWindow();
        WindowManager.LayoutParams windowParams = window.getAttributes();
        windowParams.gravity = Gravity.CENTER;
        windowParams.width = getDialogWidth();
        // A height of 0 means wrap content: 0 gives WRAP_CONTENT (-2), while 600 gives 600 pixels.
        // getDialogHeight is called twice, so it must return the same value both times.
        windowParams.height = (getDialogHeight() == 0)
                ? ViewGroup.LayoutParams.WRAP_CONTENT : getDialogHeight();
        window.setAttributes(windowParams);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        setupView(requireActivity(), view);
    }


    /**
     * 获取布局资源id
     *
     * @return 对应布局id
     */
    protected abstract int getLayoutId();

    /**
     * 获取Dialog宽度
     *
     * @return dialog宽度
     */
    protected abstract int getDialogWidth();

    /**
     * 获取dialog高度,返回0时为内容高度
     *
     * @return dialog高度
     */
    protected abstract int getDialogHeight();

    /**
     * 设置dialog是否可以取消
     *
     * @return 默认true
     */
    protected boolean isDialogCancelable() {
        return true;
    }

    /**
     * 设置View
     *
     * @param activity activity实例
     * @param view     DialogFragment所在View
     */
    protected abstract void setupView(FragmentActivity activity, View view);

    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        // Returning false lets every key go on to the dialog's normal handling; a subclass
        // overrides this to intercept keys.
        return false;
    }

}
