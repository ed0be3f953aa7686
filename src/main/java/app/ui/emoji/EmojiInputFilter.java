/*
 * Each insertion into the TextView passes through EmojiCompat.process, and the processed text
 * replaces what was inserted. In the layout editor, for null input, or before loading succeeds,
 * the source is returned as is.
 */
package app.ui.emoji;

import android.text.InputFilter;
import android.text.Spanned;
import android.widget.TextView;

import androidx.emoji2.text.EmojiCompat;

/** Gives text put into the TextView emoji spans once EmojiCompat has loaded. */
final class EmojiInputFilter implements InputFilter {
    private final TextView textView;

    EmojiInputFilter(TextView textView) {
        this.textView = textView;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        if (textView.isInEditMode() || source == null
                || EmojiCompat.get().getLoadState() != EmojiCompat.LOAD_STATE_SUCCEEDED) {
            return source;
        }
        // Only the inserted range from start to end is processed; when that range covers the whole
        // source, the source is reused instead of copied.
        CharSequence text = start == 0 && end == source.length() ? source : source.subSequence(start, end);
        return EmojiCompat.get().process(text, 0, text.length());
    }
}
