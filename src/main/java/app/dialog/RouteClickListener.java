/*
 * Routes a click to one of eleven branches selected by kind, with the same structure as
 * ErrorClickListener but a different table. Each case casts target to its expected type and then
 * either calls a static bridge with the view or, for kinds 2 and 6, dismisses the target dialog
 * directly. AlertDialogFragment uses kind 0 for its left button, and NoticeDialogFragment uses
 * kind 2 for its cancel button.
 */
package app.dialog;

import adapter.SearchHeaderAdapter;

import login.LoginPromptHandler;

import android.view.View;

import androidx.fragment.app.DialogFragment;

import kotlin.jvm.internal.Intrinsics;

import follow.FollowClickHandler;

import app.notice.NoticeDialogFragment;

import app.search.keyboard.SearchKeyboardPresenter;

import upgrade.ui.UpgradeDialog;

import videodetail.playeraction.PlayerRightActionPresenter;

import top.evbetix.kk.modules.videodetail.full.widget.PlayerFullErrorView;
import top.evbetix.kk.modules.videodetail.full.widget.PlayerFullNoPermissionView;
import top.evbetix.kk.modules.videodetail.normal.widget.PlayerNoPermissionView;

public final class RouteClickListener implements View.OnClickListener {
    /**
     * Selects the branch; any value outside 0 to 9 falls to the default, which casts target to
     * PlayerNoPermissionView.
     */
    public final int kind;
    public final Object target;

    /**
     * Keeps target and kind exactly as given; the cast happens only when the view is clicked, so a
     * wrong pairing surfaces as ClassCastException at that point.
     */
    public RouteClickListener(Object obj, int kind) {
        this.kind = kind;
        this.target = obj;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                // Kind 0 runs the dialog's rightClick, if set, and then dismisses the dialog; the
                // alert's left button is the one wired here.
                AlertDialogFragment.onRightClick((AlertDialogFragment) this.target, view);
                return;
            case 1:
                FollowClickHandler.onFollowClick((FollowClickHandler) this.target, view);
                return;
            case 2:
                {
                    // The cancel button of NoticeDialogFragment uses this case. It calls dismiss() and
                    // nothing else.
                    DialogFragment fragment = (NoticeDialogFragment) this.target;
                    Intrinsics.checkNotNullParameter(fragment, "this$0");
                    fragment.dismiss();
                    return;
                }
            case 3:
                SearchHeaderAdapter.openSearch((SearchHeaderAdapter) this.target, view);
                return;
            case 4:
                SearchKeyboardPresenter.onDeleteClick((SearchKeyboardPresenter) this.target, view);
                return;
            case 5:
                LoginPromptHandler.onLoginClick((LoginPromptHandler) this.target, view);
                return;
            case 6:
                {
                    // Only dismisses the UpgradeDialog, with no other call on it.
                    DialogFragment fragment = (UpgradeDialog) this.target;
                    Intrinsics.checkNotNullParameter(fragment, "this$0");
                    fragment.dismiss();
                    return;
                }
            case 7:
                PlayerFullErrorView.onRetryClick((PlayerFullErrorView) this.target, view);
                return;
            case 8:
                PlayerFullNoPermissionView.onActionClick((PlayerFullNoPermissionView) this.target, view);
                return;
            case 9:
                PlayerRightActionPresenter.onFullScreenClick((PlayerRightActionPresenter) this.target, view);
                return;
            default:
                PlayerNoPermissionView.onActionClick((PlayerNoPermissionView) this.target, view);
                return;
        }
    }
}
