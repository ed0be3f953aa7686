/*
 * Base for panels pinned to the right edge at full height, with the layout and width supplied by
 * subclasses. The style is set in onCreate, the layout is inflated in onCreateView, setupView
 * receives the host activity and view in onViewCreated, and onStart sizes and places the window.
 */
package dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

/**
 * 右侧dialog
 */

public abstract class RightDialogFragment extends DialogFragment {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, cc.i8k.www.R.style.RightFragmentDialog);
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

        // Cancel is always allowed here, by back or by an outside touch; the centred base asks
        // subclasses instead.
        Dialog dialog = requireDialog();
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        //设置dialog大小样式
        Window window = dialog.getWindow();
        WindowManager.LayoutParams windowParams = window.getAttributes();
        windowParams.gravity = Gravity.RIGHT;
        windowParams.width = getDialogWidth();
        windowParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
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
     * 设置View
     *
     * @param activity activity实例
     * @param view     DialogFragment所在View
     */
    protected abstract void setupView(FragmentActivity activity, View view);
}
