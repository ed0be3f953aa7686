package app.ui.base;

import android.view.View;

import app.notice.NoticeDialogFragment;
import videodetail.playeraction.PlayerRightActionPresenter;

/**
 * Routes one click to a handler chosen by kind, like app.dialog.ErrorClickListener; the kind
 * numbering is this class's own.
 */
public final class PromptClickHandler implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public PromptClickHandler(Object obj, int kind) {
        this.kind = kind;
        this.target = obj;
    }

    @Override
    public final void onClick(View view) {
        // Only kinds 3 and 6 act, and any other kind ignores the click. The target must be of the
        // class its kind expects, or the cast throws.
        switch (this.kind) {
            case 3:
                NoticeDialogFragment.onDetailClick((NoticeDialogFragment) this.target, view);
                return;
            case 6:
                PlayerRightActionPresenter.onPlayerClick((PlayerRightActionPresenter) this.target, view);
                return;
        }
    }
}
