/*
 * Chains onto a TextView's existing transformation. The wrapped method, if present, transforms the
 * text first, and EmojiCompat then turns its result into spans for display. Focus changes are
 * forwarded to the wrapped method, and getOriginalMethod hands it back to callers.
 */
package app.ui.emoji;

import android.graphics.Rect;
import android.text.method.TransformationMethod;
import android.view.View;

import androidx.emoji2.text.EmojiCompat;

/** Shows emoji spans over what the wrapped transformation (if any) shows. */
class EmojiTransformationMethod implements TransformationMethod {
    private final TransformationMethod originalMethod;

    EmojiTransformationMethod(TransformationMethod originalMethod) {
        this.originalMethod = originalMethod;
    }

    @Override
    public CharSequence getTransformation(CharSequence source, View view) {
        // In the layout editor the source is shown as is, skipping even the wrapped
        // transformation.
        if (view.isInEditMode()) {
            return source;
        }
        if (originalMethod != null) {
            source = originalMethod.getTransformation(source, view);
        }
        // Until EmojiCompat has loaded, or when the wrapped method returns null, the text is shown
        // without emoji spans.
        if (source != null && EmojiCompat.get().getLoadState() == EmojiCompat.LOAD_STATE_SUCCEEDED) {
            return EmojiCompat.get().process(source);
        }
        return source;
    }

    @Override
    public void onFocusChanged(View view, CharSequence sourceText, boolean focused, int direction, Rect previouslyFocusedRect) {
        if (originalMethod != null) {
            originalMethod.onFocusChanged(view, sourceText, focused, direction, previouslyFocusedRect);
        }
    }

    TransformationMethod getOriginalMethod() {
        return originalMethod;
    }
}
