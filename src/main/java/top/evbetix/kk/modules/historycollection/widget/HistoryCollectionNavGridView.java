/*
 * Horizontal leanback grid for the nav tabs that keeps left and right focus inside the tabs and
 * shakes the focused tab when it cannot move. dispatchKeyEvent gives the grid's own handling first
 * chance; unconsumed left and right key-downs go to tryMoveFocus, which consumes the key and
 * shakes at an edge. focusSearch refuses left or right moves that would leave the nav items. Both
 * shake animations are loaded on first use and reused.
 */
package top.evbetix.kk.modules.historycollection.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.FocusFinder;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.leanback.widget.HorizontalGridView;

import cc.i8k.www.R;

public final class HistoryCollectionNavGridView
    extends HorizontalGridView {

    private Animation focusShakeAnimation;
    private Animation focusSearchShakeAnimation;

    public HistoryCollectionNavGridView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, 0);
        // Lets the grid choose the order its children are drawn in.
        this.setChildrenDrawingOrderEnabled(true);
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Anything the grid's own handling consumed stops here.
        if (super.dispatchKeyEvent(event)) {
            return true;
        }

        int direction = 0;
        switch (event.getAction()) {
            // Only key-down events for the left and right keys are handled here; all other events
            // fall through.
            case KeyEvent.ACTION_DOWN: {
                switch (event.getKeyCode()) {
                    case KeyEvent.KEYCODE_DPAD_LEFT: {
                        direction = View.FOCUS_LEFT;
                        break;
                    }
                    case KeyEvent.KEYCODE_DPAD_RIGHT: {
                        direction = View.FOCUS_RIGHT;
                        break;
                    }
                    default:
                        return false;
                }
                return this.tryMoveFocus(direction);
            }
            default:
                return false;
        }
    }

    /**
     * Returns true, consuming the key, when focus cannot move further that way. Example: on the
     * last tab, right finds no next view, so tail is true and the tab shakes if the grid is idle.
     */
    public final boolean tryMoveFocus(int direction) {
        View currentFocus = this.findFocus();
        // Focus on the grid itself, or on a view outside it, counts as no current focus, so
        // FocusFinder searches from the grid's edge in that direction.
        if (currentFocus == this) {
            currentFocus = null;
        }
        if (currentFocus != null) {
            boolean inCurrentGroup = false;
            ViewParent parent = currentFocus.getParent();
            while (parent instanceof ViewGroup) {
                if (parent == this) {
                    inCurrentGroup = true;
                    break;
                }
                parent = parent.getParent();
            }
            if (!inCurrentGroup) {
                currentFocus = null;
            }
        }

        View nextFocus = FocusFinder.getInstance().findNextFocus(this, currentFocus, direction);
        boolean tail = false;
        if ((nextFocus == null || nextFocus == currentFocus) && (direction == View.FOCUS_LEFT || direction == View.FOCUS_RIGHT)) {
            tail = true;
        }

        // No shake while scrolling, but tail is still returned, so the key is consumed anyway.
        if (tail && currentFocus != null && this.getScrollState() == SCROLL_STATE_IDLE) {
            if (this.focusShakeAnimation == null) {
                this.focusShakeAnimation = AnimationUtils.loadAnimation(this.getContext(), R.anim.host_shake);
            }
            // Clearing first restarts the shake when the key is pressed repeatedly.
            currentFocus.clearAnimation();
            currentFocus.startAnimation(this.focusShakeAnimation);
        }
        return tail;
    }

    @Override
    public View focusSearch(View focused, int direction) {
        if (focused != null) {
            View nextFocus = FocusFinder.getInstance().findNextFocus(this, focused, direction);
            // A left or right target that is missing or not a nav item is refused while the grid
            // is idle, and returning null keeps focus put; up, down and moves during scrolling use
            // the default search.
            if ((direction == View.FOCUS_LEFT || direction == View.FOCUS_RIGHT) &&
                (nextFocus == null || nextFocus.getId() != R.id.nav_item_container) &&
                this.getScrollState() == SCROLL_STATE_IDLE
            ) {
                if (this.focusSearchShakeAnimation == null) {
                    this.focusSearchShakeAnimation = AnimationUtils.loadAnimation(this.getContext(), R.anim.host_shake);
                }
                focused.clearAnimation();
                focused.startAnimation(this.focusSearchShakeAnimation);
                return null;
            }
        }
        return super.focusSearch(focused, direction);
    }
}
