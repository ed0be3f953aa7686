/*
 * Shows a centered alert with a title and two buttons, created through the static
 * AlertDialogFactory.show, which replaces flagged arguments with defaults and shows the fragment
 * on the activity's support fragment manager. When setupView runs, it looks up the views from
 * R.layout.alert_dialog into the public fields, sets their texts, chooses the initial focus and
 * attaches a listener to each button. The buttons are wired crosswise. The left button shows
 * confirmButtonText and goes through RouteClickListener kind 0 to onRightClick, so it runs
 * rightClick. The right button shows cancelButtonText and goes through ErrorClickListener kind 0
 * to onLeftClick. Either way the callback runs first and the dialog is then dismissed.
 */
package app.dialog;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import cc.i8k.www.R;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import me.jessyan.autosize.utils.AutoSizeUtils;

import dialog.CenterDialogFragment;

public final class AlertDialogFragment extends CenterDialogFragment {
    /**
     * These values are fixed at construction: setupView writes title to the title view,
     * confirmButtonText to the left button and cancelButtonText to the right button.
     */
    private final String title;
    private final String cancelButtonText;
    private final String confirmButtonText;

    /**
     * Either may be null, in which case the matching click handler only dismisses; rightClick is
     * the one the left button triggers.
     */
    private final View.OnClickListener leftClick;
    private final View.OnClickListener rightClick;

    private final boolean hideLeftButton;

    /**
     * Holder for the static show helper; it keeps no state, so one shared instance serves every
     * call.
     */
    public static final AlertDialogFactory Companion = new AlertDialogFactory(null);

    /**
     * These are filled by setupView and are null before it runs; getLeftButtonView throws with the
     * field name if it is called before then.
     */
    public TextView titleView;
    public LinearLayout leftButtonView;
    public TextView leftButtonTextView;
    public LinearLayout rightButtonView;
    public TextView rightButtonTextView;

    /**
     * Runs the optional rightClick first and then calls dismiss() in every case. A null rightClick still
     * lets the button call dismiss().
     */
    public static final void onRightClick(
        AlertDialogFragment alertDialogFragment,
        View view
    ) {
        Intrinsics.checkNotNullParameter(alertDialogFragment, "this$0");
        View.OnClickListener rightOnClick = alertDialogFragment.rightClick;
        if (rightOnClick != null) {
            rightOnClick.onClick(view);
        }
        alertDialogFragment.dismiss();
    }

    /**
     * Same order as onRightClick, but for leftClick. The factory always passes leftClick as null,
     * so on that path this only calls dismiss().
     */
    public static final void onLeftClick(
        AlertDialogFragment alertDialogFragment,
        View view
    ) {
        Intrinsics.checkNotNullParameter(alertDialogFragment, "this$0");
        View.OnClickListener leftOnClick = alertDialogFragment.leftClick;
        if (leftOnClick != null) {
            leftOnClick.onClick(view);
        }
        alertDialogFragment.dismiss();
    }

    /**
     * Each view is cast to TextView or LinearLayout, so a layout whose ids point at views of other
     * types fails with ClassCastException here. Each findViewById result goes to
     * checkNotNullExpressionValue, which throws if the layout lacks that id.
     */
    @Override
    protected void setupView(FragmentActivity activity, View view) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(view, "view");
        View titleView = view.findViewById(R.id.title);
        Intrinsics.checkNotNullExpressionValue(titleView, "view.findViewById(R.id.title)");
        this.titleView = (TextView) titleView;

        View leftButtonView = view.findViewById(R.id.left_button);
        Intrinsics.checkNotNullExpressionValue(leftButtonView, "view.findViewById(R.id.left_button)");
        this.leftButtonView = (LinearLayout) leftButtonView;

        View leftButtonTextView = view.findViewById(R.id.left_button_text);
        Intrinsics.checkNotNullExpressionValue(leftButtonTextView, "view.findViewById(R.id.left_button_text)");
        this.leftButtonTextView = (TextView) leftButtonTextView;

        View rightButtonView = view.findViewById(R.id.right_button);
        Intrinsics.checkNotNullExpressionValue(rightButtonView, "view.findViewById(R.id.right_button)");
        this.rightButtonView = (LinearLayout) rightButtonView;

        View rightButtonTextView = view.findViewById(R.id.right_button_text);
        Intrinsics.checkNotNullExpressionValue(rightButtonTextView, "view.findViewById(R.id.right_button_text)");
        this.rightButtonTextView = (TextView) rightButtonTextView;

        // Each view is checked in turn. The first one missing is reported by name through Intrinsics.throwUninitializedPropertyAccessException,
        // and the following "throw null" ends that path.
        LinearLayout focusButton;

        if (this.titleView != null) {
            this.titleView.setText(title);
            if (this.leftButtonTextView != null) {
                this.leftButtonTextView.setText(this.confirmButtonText);
                if (this.rightButtonTextView != null) {
                    this.rightButtonTextView.setText(this.cancelButtonText);
                    // When hideLeftButton is true, the left button is set to GONE and focus
                    // moves to the right button. Otherwise the left button takes initial focus.
                    if (this.hideLeftButton) {
                        getLeftButtonView().setVisibility(View.GONE);
                        focusButton = this.rightButtonView;
                        if (focusButton == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("rightButtonView");
                            throw null;
                        }
                    } else {
                        focusButton = getLeftButtonView();
                    }
                    focusButton.requestFocus();
                    // Both listeners hold this fragment as target; changing either kind number
                    // would make the listener's switch cast this dialog to another type and throw
                    // ClassCastException on click.
                    getLeftButtonView().setOnClickListener(new RouteClickListener(this, 0));
                    if (this.rightButtonView != null) {
                        this.rightButtonView.setOnClickListener(new ErrorClickListener(this, 0));
                        return;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("rightButtonView");
                    throw null;
                }
                Intrinsics.throwUninitializedPropertyAccessException("rightButtonTextView");
                throw null;
            }
            Intrinsics.throwUninitializedPropertyAccessException("leftButtonTextView");
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("titleView");
        throw null;
    }

    /**
     * Getter used in setupView for the left button; it returns the field or throws with the name
     * leftButtonView if setupView has not assigned it.
     */
    public final LinearLayout getLeftButtonView() {
        if (this.leftButtonView != null) {
            return this.leftButtonView;
        }
        Intrinsics.throwUninitializedPropertyAccessException("leftButtonView");
        throw null;
    }

    /**
     * The DefaultConstructorMarker argument is ignored; Companion is built with null.
     */
    public static final class AlertDialogFactory {
        public AlertDialogFactory(DefaultConstructorMarker marker) {
        }

        // flags 中的位表示对应参数未传入，使用默认值
        public static void show(
            AlertDialogFactory alertDialogFactory,
            FragmentActivity activity,
            String title,
            boolean hideLeftButton,
            String cancelButtonText,
            String confirmButtonText,
            View.OnClickListener onLeftClick,
            View.OnClickListener onRightClick,
            int flags
        ) {
            // Each set bit in flags makes the matching argument be ignored: bit 2 title, 4
            // hideLeftButton, 8 cancelButtonText, 16 confirmButtonText, 64 onRightClick. For
            // example, flags 10 (2 plus 8) gives an empty title and empty cancel text, while the
            // confirm text, hideLeftButton and onRightClick come from the arguments.
            String titleText = (2 & flags) != 0 ? "" : title;

            boolean hideLeft = (4 & flags) != 0 ? false : hideLeftButton;

            String cancelText = (8 & flags) != 0 ? "" : cancelButtonText;

            String confirmText = (16 & flags) != 0 ? "" : confirmButtonText;

            View.OnClickListener rightClick = (64 & flags) != 0
                ? null
                : onRightClick;

            // These checks throw if activity is null, or if a null title or confirm text reaches
            // here with its flag bit clear; cancelText is not checked and may be null.
            Intrinsics.checkNotNullParameter(activity, "fragmentActivity");
            Intrinsics.checkNotNullParameter(titleText, "title");
            Intrinsics.checkNotNullParameter(confirmText, "confirmButtonText");
            // The fragment is tagged with its class name when it is shown on the activity's fragment manager.
            new AlertDialogFragment(
                titleText,
                cancelText,
                confirmText,
                null,
                rightClick,
                hideLeft
            ).show(activity.getSupportFragmentManager(), AlertDialogFragment.class.getName());
        }
    }

    /**
     * 180 dp converted to pixels for the current context; requireContext throws if the fragment is
     * not attached.
     */
    @Override
    protected int getDialogHeight() {
        return AutoSizeUtils.dp2px(requireContext(), 180.0f);
    }

    /**
     * 450 dp wide, converted the same way as the height.
     */
    @Override
    protected int getDialogWidth() {
        return AutoSizeUtils.dp2px(requireContext(), 450.0f);
    }

    /**
     * Layout whose ids setupView looks up: title, left_button, left_button_text, right_button and
     * right_button_text.
     */
    @Override
    protected int getLayoutId() {
        return R.layout.alert_dialog;
    }

    /**
     * @param title             提示标题
     * @param cancelButtonText  右侧按钮文本
     * @param confirmButtonText 左侧按钮文本
     * @param leftClick         右侧按钮点击事件
     * @param rightClick        左侧按钮点击事件
     * @param hideLeftButton    是否隐藏左侧按钮
     */
    public AlertDialogFragment(
        String title,
        String cancelButtonText,
        String confirmButtonText,
        View.OnClickListener leftClick,
        View.OnClickListener rightClick,
        boolean hideLeftButton
    ) {
        // Only stores the arguments; no views are touched until setupView.
        this.title = title;
        this.cancelButtonText = cancelButtonText;
        this.confirmButtonText = confirmButtonText;
        this.leftClick = leftClick;
        this.rightClick = rightClick;
        this.hideLeftButton = hideLeftButton;
    }
}
