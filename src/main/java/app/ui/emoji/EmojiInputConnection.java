/*
 * Deletions from the input method first go to EmojiCompat, which may remove whole spans from the
 * view's editable. Only when it declines does the delete fall back to the wrapped connection. The
 * constructor also lets a configured EmojiCompat fill in the editor info.
 */
package app.ui.emoji;

import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputConnectionWrapper;
import android.widget.TextView;

import androidx.emoji2.text.EmojiCompat;

/** An input method's deletes remove whole emoji spans; the rest goes to the wrapped connection. */
final class EmojiInputConnection extends InputConnectionWrapper {
    private final TextView textView;

    EmojiInputConnection(TextView textView, InputConnection inputConnection, EditorInfo outAttrs) {
        super(inputConnection, false);
        this.textView = textView;
        // The isConfigured check comes first because EmojiCompat.get throws before EmojiCompat is
        // configured.
        if (EmojiCompat.isConfigured()) {
            EmojiCompat.get().updateEditorInfo(outAttrs);
        }
    }

    @Override
    public boolean deleteSurroundingText(int beforeLength, int afterLength) {
        // The final false tells EmojiCompat that the lengths count UTF-16 chars.
        return EmojiCompat.handleDeleteSurroundingText(this, textView.getEditableText(), beforeLength, afterLength, false)
                || super.deleteSurroundingText(beforeLength, afterLength);
    }

    @Override
    public boolean deleteSurroundingTextInCodePoints(int beforeLength, int afterLength) {
        // The final true tells EmojiCompat that the lengths count code points instead of UTF-16
        // chars.
        return EmojiCompat.handleDeleteSurroundingText(this, textView.getEditableText(), beforeLength, afterLength, true)
                || super.deleteSurroundingTextInCodePoints(beforeLength, afterLength);
    }
}
