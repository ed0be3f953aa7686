/*
 * Base for dialogs anchored to the bottom edge at full width. Subclasses supply the layout id, the
 * height and a setupView hook. onCreate applies a titleless style, onCreateView inflates the
 * layout, onViewCreated hands the view to setupView with the host activity, and onStart sizes and
 * places the window.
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
 * 底部dialog
 */

public abstract class BottomDialogFragment extends DialogFragment {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle has to run here, before the dialog is created, or the style does not take
        // effect.
        setStyle(STYLE_NO_TITLE, cc.i8k.www.R.style.BottomFragmentDialog);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(getLayoutId(), container);

    }

    @Override
    public void onStart() {
        super.onStart();

        // The window is adjusted after super.onStart shows the dialog. Back and a touch outside
        // both dismiss it.
        Dialog dialog = requireDialog();
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        //设置dialog大小样式
        Window window = dialog.getWindow();
        WindowManager.LayoutParams windowParams = window.getAttributes();
        windowParams.gravity = Gravity.BOTTOM;
        windowParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        windowParams.height = getDialogHeight();
        window.setAttributes(windowParams);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // requireActivity throws if the fragment is not attached.
        setupView(requireActivity(), view);
    }

    /**
     * 获取布局资源id
     *
     * @return 布局id
     */
    protected abstract int getLayoutId();

    /**
     * 获取Dialog高度
     *
     * @return dialog高度
     */
    protected abstract int getDialogHeight();

    /**
     * 设置View
     *
     * @param activity activity实例
     * @param view     DialogFragment所在View
     */
    protected abstract void setupView(FragmentActivity activity, View view);
}
