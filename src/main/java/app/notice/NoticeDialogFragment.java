/*
 * Shows a notice from a NoticeModel as a centered dialog with its title, its intro text and one of
 * two button groups. setupView looks up the views of R.layout.notice_dialog and hides both groups.
 * It then shows the force button alone when getContent_empty() is 1, or the cancel and confirm
 * pair otherwise, and focuses the first button of the shown group. Cancel and force both go to
 * listener cases that only dismiss, and the confirm button gets a PromptClickHandler of kind 3.
 * onDetailClick opens the notice's detail page in WebViewActivity with the stored activity before
 * dismissing.
 */
package app.notice;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import cc.i8k.www.R;

import kotlin.jvm.internal.Intrinsics;

import me.jessyan.autosize.utils.AutoSizeUtils;

import app.dialog.ErrorClickListener;
import app.dialog.RouteClickListener;
import app.ui.base.PromptClickHandler;
import dialog.CenterDialogFragment;

import top.evbetix.kk.model.notice.NoticeModel;
import top.evbetix.kk.modules.webview.WebViewActivity;

import util.AppConfig;
import kotlin.text.StringsKt;

public final class NoticeDialogFragment extends CenterDialogFragment {
    /**
     * Context handed to WebViewActivity.start in onDetailClick; it is kept separately from the
     * activity that setupView receives.
     */
    private final FragmentActivity activity;
    /**
     * Supplies the title, intro, content_empty flag and id; it is read in setupView and
     * onDetailClick and never changed.
     */
    private final NoticeModel notice;

    /**
     * These are set by setupView and stay null before it runs.
     */
    public TextView titleView;
    public TextView contentView;
    public LinearLayout unFocusContainer;
    public LinearLayout cancelButton;
    public LinearLayout confirmButton;
    public LinearLayout forceButtonContainer;
    public LinearLayout forceButton;

    /**
     * 去往公告详情
     *
     * @param view 公告详情按钮点击事件
     */
    public static final void onDetailClick(
        NoticeDialogFragment noticeDialogFragment,
        View view
    ) {
        // The URL is built from the base URL, then the result of StringsKt.removePrefix applied to the two path
        // strings, then "/notice_detail_view?id=" and the notice id.
        Intrinsics.checkNotNullParameter(noticeDialogFragment, "this$0");
        AppConfig instance = AppConfig.getInstance();
        // Worked example: removePrefix strips the leading slash and leaves jike.php/v2, so with
        // notice id 42 the text after the base URL string is jike.php/v2/notice_detail_view?id=42.
        // Any separating slash has to come from the base URL's own text.
        WebViewActivity.start(
            noticeDialogFragment.activity,
            instance.getBaseUrl().toString()
                + StringsKt.removePrefix(
                    "/jike.php/v2",
                    "/"
                )
                + "/notice_detail_view?id="
                + noticeDialogFragment.notice.getId()
        );
        // dismiss() is called only after WebViewActivity.start returns.
        noticeDialogFragment.dismiss();
    }

    /**
     * Each lookup is cast to TextView or LinearLayout, and checkNotNullExpressionValue throws if
     * the layout lacks one of the seven ids.
     */
    @Override
    protected void setupView(FragmentActivity activity, View view) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(view, "view");
        View titleView = view.findViewById(R.id.title);
        Intrinsics.checkNotNullExpressionValue(titleView, "view.findViewById(R.id.title)");
        this.titleView = (TextView) titleView;

        View contentView = view.findViewById(R.id.content);
        Intrinsics.checkNotNullExpressionValue(contentView, "view.findViewById(R.id.content)");
        this.contentView = (TextView) contentView;

        View unFocusContainer = view.findViewById(R.id.un_focus_container);
        Intrinsics.checkNotNullExpressionValue(unFocusContainer, "view.findViewById(R.id.un_focus_container)");
        this.unFocusContainer = (LinearLayout) unFocusContainer;

        View cancelButton = view.findViewById(R.id.cancel_bt);
        Intrinsics.checkNotNullExpressionValue(cancelButton, "view.findViewById(R.id.cancel_bt)");
        this.cancelButton = (LinearLayout) cancelButton;

        View confirmButton = view.findViewById(R.id.confirm_bt);
        Intrinsics.checkNotNullExpressionValue(confirmButton, "view.findViewById(R.id.confirm_bt)");
        this.confirmButton = (LinearLayout) confirmButton;

        View forceButtonContainer =
            view.findViewById(R.id.force_bt_container);
        Intrinsics.checkNotNullExpressionValue(forceButtonContainer, "view.findViewById(R.id.force_bt_container)");
        this.forceButtonContainer = (LinearLayout) forceButtonContainer;

        View forceButton = view.findViewById(R.id.force_bt);
        Intrinsics.checkNotNullExpressionValue(forceButton, "view.findViewById(R.id.force_bt)");
        this.forceButton = (LinearLayout) forceButton;

        LinearLayout focusButton = null;

        // Both containers are set to GONE before one is made VISIBLE. This guarantees exactly one
        // group is shown.
        if (this.forceButtonContainer != null) {
            this.forceButtonContainer.setVisibility(View.GONE);
            if (this.unFocusContainer != null) {
                this.unFocusContainer.setVisibility(View.GONE);
                // 公告无详情内容时只显示强制按钮
                if (this.notice.getContent_empty() == 1) {
                    if (this.forceButtonContainer != null) {
                        this.forceButtonContainer.setVisibility(View.VISIBLE);
                        focusButton = this.forceButton;
                        if (focusButton == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("forceBt");
                            throw null;
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("forceBtContainer");
                        throw null;
                    }
                } else {
                    if (this.unFocusContainer != null) {
                        this.unFocusContainer.setVisibility(View.VISIBLE);
                        focusButton = this.cancelButton;
                        if (focusButton == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("cancelBt");
                            throw null;
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("unFocusContainer");
                        throw null;
                    }
                }
                // Focus is requested before the texts are set and the listeners attached; the
                // focused view is forceButton or cancelButton, depending on the branch above.
                focusButton.requestFocus();
                // The names given to throwUninitializedPropertyAccessException in this method
                // (title, content, cancelBt, forceBt, confirmBt, forceBtContainer) differ from the
                // Java field names, so search for those when reading such an error.
                if (this.titleView != null) {
                    this.titleView.setText(this.notice.getTitle());
                    if (this.contentView != null) {
                        this.contentView.setText(this.notice.getIntro());
                        if (this.cancelButton == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("cancelBt");
                            throw null;
                        }
                        // Cancel (RouteClickListener 2) and force (ErrorClickListener 5) both end
                        // in dismiss, and only one of them is visible at a time.
                        this.cancelButton.setOnClickListener(new RouteClickListener(this, 2));
                        if (this.forceButton != null) {
                            this.forceButton.setOnClickListener(
                                new ErrorClickListener(
                                    this,
                                    5
                                )
                            );
                            if (this.confirmButton != null) {
                                // PromptClickHandler is given this fragment and kind 3; what the
                                // confirm click then runs is decided in that class.
                                this.confirmButton.setOnClickListener(
                                    new PromptClickHandler(
                                        this,
                                        3
                                    )
                                );
                                return;
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("confirmBt");
                                throw null;
                            }
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("forceBt");
                            throw null;
                        }
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("content");
                    throw null;
                }
                Intrinsics.throwUninitializedPropertyAccessException("title");
                throw null;
            }
            Intrinsics.throwUninitializedPropertyAccessException("unFocusContainer");
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("forceBtContainer");
        throw null;
    }

    /**
     * Both arguments are stored unchecked; a null notice fails later, when setupView reads it.
     */
    public NoticeDialogFragment(NoticeModel noticeModel, FragmentActivity fragmentActivity) {
        this.notice = noticeModel;
        this.activity = fragmentActivity;
    }

    /**
     * Unlike the width, no dp value is converted; the method returns 0 as is.
     */
    @Override
    protected int getDialogHeight() {
        return 0;
    }

    /**
     * 365 dp converted to pixels; requireContext throws if the fragment is not attached.
     */
    @Override
    protected int getDialogWidth() {
        return AutoSizeUtils.dp2px(requireContext(), 365f);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.notice_dialog;
    }
}
