/*
 * Routes one click to one of twelve branches picked by kind, casting the stored target to the type
 * that branch expects. Most branches hand the target and the clicked view to a static bridge on
 * the target's class, while kinds 1, 5 and 8 call a method on the target directly.
 * AlertDialogFragment uses kind 0 for its right button, and NoticeDialogFragment uses kind 5 for
 * its force button.
 */
package app.dialog;

import listitem.ListItemClickHandler;

import adapter.SearchFooterAdapter;

import search.hothistory.history.HistoryClickHandler;

import topic.TopicClickHandler;

import search.SearchClickHandler;

import android.view.View;

import androidx.fragment.app.DialogFragment;

import kotlin.jvm.internal.Intrinsics;

import app.notice.NoticeDialogFragment;

import app.ui.base.BaseFragment;

import upgrade.ui.UpgradeDialog;

import videodetail.playeraction.PlayerRightActionPresenter;

import top.evbetix.kk.modules.videodetail.full.widget.PlayerFullErrorView;
import top.evbetix.kk.modules.videodetail.normal.widget.PlayerErrorView;

public final class ErrorClickListener implements View.OnClickListener {
    /**
     * Chooses the branch in onClick and must match the target's type, since each branch casts
     * target and a mismatch throws ClassCastException when the view is clicked.
     */
    public final int kind;
    public final Object target;

    /**
     * Stores both values as given; nothing checks the pair until onClick casts.
     */
    public ErrorClickListener(Object obj, int kind) {
        this.kind = kind;
        this.target = obj;
    }

    /**
     * Each branch returns at once, so exactly one handler runs per click.
     */
    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            // Kind 0 runs the dialog's leftClick, if any, then dismisses the dialog.
            case 0:
                AlertDialogFragment.onLeftClick((AlertDialogFragment) this.target, view);
                return;
            case 1:
                {
                    // The BaseFragment case calls onRetry directly, not through a static
                    // bridge as the other cases do.
                    BaseFragment fragment = (BaseFragment) this.target;
                    Intrinsics.checkNotNullParameter(fragment, "this$0");
                    fragment.onRetry();
                    return;
                }
            case 2:
                ListItemClickHandler.onItemClick((ListItemClickHandler) this.target, view);
                return;
            case 3:
                TopicClickHandler.onTopicClick((TopicClickHandler) this.target, view);
                return;
            case 4:
                SearchClickHandler.onSearchClick((SearchClickHandler) this.target, view);
                return;
            case 5:
                {
                    // NoticeDialogFragment's force button uses this case. It only calls dismiss(), so it
                    // behaves the same as the cancel button.
                    DialogFragment fragment = (NoticeDialogFragment) this.target;
                    Intrinsics.checkNotNullParameter(fragment, "this$0");
                    fragment.dismiss();
                    return;
                }
            case 6:
                SearchFooterAdapter.openSearch((SearchFooterAdapter) this.target, view);
                return;
            case 7:
                HistoryClickHandler.onHistoryClick((HistoryClickHandler) this.target, view);
                return;
            case 8:
                {
                    // This differs from RouteClickListener case 6. It calls onConfirm on the
                    // UpgradeDialog instead of dismiss().
                    UpgradeDialog fragment = (UpgradeDialog) this.target;
                    Intrinsics.checkNotNullParameter(fragment, "this$0");
                    fragment.onConfirm();
                    return;
                }
            case 9:
                PlayerFullErrorView.onBackClick((PlayerFullErrorView) this.target, view);
                return;
            case 10:
                PlayerRightActionPresenter.onCollectClick((PlayerRightActionPresenter) this.target, view);
                return;
            // Any kind not listed, including negative values and numbers above 10, ends here and
            // casts target to PlayerErrorView.
            default:
                PlayerErrorView.onRetryClick((PlayerErrorView) this.target, view);
                return;
        }
    }
}
