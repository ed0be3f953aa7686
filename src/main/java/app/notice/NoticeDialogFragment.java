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

/**
 * Notice popup showing one of two button groups, chosen by the notice's content_empty field.
 */
public final class NoticeDialogFragment extends CenterDialogFragment {
    /**
     * The activity is kept so onDetailClick can open the web view from it.
     */
    private final FragmentActivity activity;
    private final NoticeModel notice;

    public TextView titleView;
    public TextView contentView;
    public LinearLayout unFocusContainer;
    public LinearLayout cancelButton;
    public LinearLayout confirmButton;
    public LinearLayout forceButtonContainer;
    public LinearLayout forceButton;

    /**
     * Read into an unused local by both listener classes. Its value has no effect there.
     */
    public static final int DEFAULT_TYPE = 0;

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
        LinearLayout cancelButtonValue = (LinearLayout) cancelButton;
        this.cancelButton = cancelButtonValue;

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

        LinearLayout linearLayout = null;

        // Both containers are set to GONE (8) before one is made VISIBLE (0). This guarantees
        // exactly one group is shown.
        LinearLayout forceButtonContainer2 = this.forceButtonContainer;
        if (forceButtonContainer2 != null) {
            forceButtonContainer2.setVisibility(8);
            LinearLayout cancelButton2 = this.unFocusContainer;
            if (cancelButton2 != null) {
                cancelButton2.setVisibility(8);
                // 公告无详情内容时只显示强制按钮
                if (this.notice.getContent_empty() == 1) {
                    LinearLayout forceButtonContainer3 = this.forceButtonContainer;
                    if (forceButtonContainer3 != null) {
                        forceButtonContainer3.setVisibility(0);
                        linearLayout = this.forceButton;
                        if (linearLayout == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("forceBt");
                            throw null;
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("forceBtContainer");
                        throw null;
                    }
                } else {
                    LinearLayout forceButtonContainer4 = this.unFocusContainer;
                    if (forceButtonContainer4 != null) {
                        forceButtonContainer4.setVisibility(0);
                        linearLayout = this.cancelButton;
                        if (linearLayout == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("cancelBt");
                            throw null;
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("unFocusContainer");
                        throw null;
                    }
                }
                // Initial focus goes to the single button of whichever group is visible.
                linearLayout.requestFocus();
                TextView titleView2 = this.titleView;
                if (titleView2 != null) {
                    titleView2.setText(this.notice.getTitle());
                    TextView titleView3 = this.contentView;
                    if (titleView3 != null) {
                        titleView3.setText(this.notice.getIntro());
                        LinearLayout forceButtonContainer5 = this.cancelButton;
                        if (forceButtonContainer5 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("cancelBt");
                            throw null;
                        }
                        // Listeners are attached to every button, even those in the hidden group.
                        // A hidden button's listener does nothing until its group is shown.
                        forceButtonContainer5.setOnClickListener(new RouteClickListener(this, 2));
                        LinearLayout linearLayout2 = this.forceButton;
                        if (linearLayout2 != null) {
                            linearLayout2.setOnClickListener(
                                new ErrorClickListener(
                                    this,
                                    5
                                )
                            );
                            LinearLayout linearLayout3 = this.confirmButton;
                            if (linearLayout3 != null) {
                                // The confirm button goes through PromptClickHandler kind 3, not
                                // through the two dispatchers in app.dialog.
                                linearLayout3.setOnClickListener(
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

    public NoticeDialogFragment(NoticeModel noticeModel, FragmentActivity fragmentActivity) {
        this.notice = noticeModel;
        this.activity = fragmentActivity;
    }

    @Override
    protected int getDialogHeight() {
        // This returns 0, while the width returns a dp-converted value. The height is therefore
        // not set the same way as the width.
        return 0;
    }

    @Override
    protected int getDialogWidth() {
        return AutoSizeUtils.dp2px(requireContext(), 365f);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.notice_dialog;
    }
}
