/*
 * EmojiCompat runs over the stretch of text each edit inserts, and over the whole text when the
 * watcher is re-enabled, so emoji become spans in the editable itself. Processing is skipped in
 * the layout editor, while disabled, when EmojiCompat is neither expected nor configured, before
 * loading succeeds, or when the text is not Spannable.
 */
package app.ui.emoji;

import android.text.Editable;
import android.text.Spannable;
import android.text.TextWatcher;
import android.widget.EditText;

import androidx.emoji2.text.EmojiCompat;

/**
 * Turns the emoji typed into an EditText into emoji spans once EmojiCompat has loaded, while
 * enabled.
 */
final class EmojiTextWatcher implements TextWatcher {
    private final EditText editText;
    /**
     * When true, the isConfigured check is skipped and EmojiCompat.get is called directly, which
     * throws if EmojiCompat was never configured.
     */
    private final boolean expectInitializedEmojiCompat;
    private boolean enabled = true;

    EmojiTextWatcher(EditText editText, boolean expectInitializedEmojiCompat) {
        this.editText = editText;
        this.expectInitializedEmojiCompat = expectInitializedEmojiCompat;
    }

    void setEnabled(boolean enabled) {
        // Setting the same value again does nothing, so enabling twice does not reprocess the
        // whole text.
        if (this.enabled != enabled) {
            this.enabled = enabled;
            // Text typed while disabled is processed once the watcher is enabled again.
            if (enabled) {
                process(editText.getEditableText(), 0, editText.length());
            }
        }
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int after) {
        // Only edits that insert at least as many chars as they remove are processed, over the new
        // range. For example, replacing 2 chars with 5 at start 3 processes 3 to 8, while a pure
        // deletion (after 0) is skipped.
        if (before <= after) {
            process(s, start, start + after);
        }
    }

    private void process(CharSequence s, int start, int end) {
        if (editText.isInEditMode() || !enabled
                || (!expectInitializedEmojiCompat && !EmojiCompat.isConfigured())) {
            return;
        }
        if (s instanceof Spannable && EmojiCompat.get().getLoadState() == EmojiCompat.LOAD_STATE_SUCCEEDED) {
            EmojiCompat.get().process(s, start, end);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
