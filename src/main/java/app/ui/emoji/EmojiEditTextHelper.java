/*
 * Attaches emoji handling to an EditText by delegating to one inner helper created in the
 * constructor. At construction that helper registers a text watcher and installs an emoji editable
 * factory on the field. Later it wraps the key listener and input connection the caller passes in,
 * returning already-wrapped inputs unchanged so repeated calls do not stack wrappers. Enabling or
 * disabling toggles only the text watcher.
 */
package app.ui.emoji;

import android.text.method.KeyListener;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.widget.EditText;

import androidx.core.util.Preconditions;

public final class EmojiEditTextHelper {
    private final EditTextHelperBase helper;

    public EmojiEditTextHelper(EditText editText, boolean bypassPaint) {
        Preconditions.checkNotNull(editText, "editText cannot be null");
        this.helper = new EnabledEditTextHelper(editText, bypassPaint);
    }

    public KeyListener wrapKeyListener(KeyListener keyListener) {
        return this.helper.wrapKeyListener(keyListener);
    }

    public InputConnection onCreateInputConnection(InputConnection inputConnection, EditorInfo outAttrs) {
        // A null connection is returned as null here, before the helper, which would otherwise
        // wrap it.
        if (inputConnection == null) {
            return null;
        }
        return this.helper.onCreateInputConnection(inputConnection, outAttrs);
    }

    public void setEnabled(boolean enabled) {
        this.helper.setEnabled(enabled);
    }

    private static class EnabledEditTextHelper extends EditTextHelperBase {
        private final EditText editText;
        private final EmojiTextWatcher textWatcher;

        EnabledEditTextHelper(EditText editText, boolean bypassPaint) {
            this.editText = editText;
            this.textWatcher = new EmojiTextWatcher(editText, bypassPaint);
            editText.addTextChangedListener(this.textWatcher);
            editText.setEditableFactory(EmojiEditableFactory.getInstance());
        }

        @Override
        KeyListener wrapKeyListener(KeyListener keyListener) {
            if (keyListener instanceof EmojiKeyListener) {
                return keyListener;
            }
            // A null listener is returned as null instead of being wrapped.
            if (keyListener == null) {
                return null;
            }
            return new EmojiKeyListener(keyListener);
        }

        @Override
        InputConnection onCreateInputConnection(InputConnection inputConnection, EditorInfo outAttrs) {
            if (inputConnection instanceof EmojiInputConnection) {
                return inputConnection;
            }
            return new EmojiInputConnection(this.editText, inputConnection, outAttrs);
        }

        @Override
        void setEnabled(boolean enabled) {
            // Only the watcher is toggled; key listener and input connection wrappers already
            // handed out stay in place.
            this.textWatcher.setEnabled(enabled);
        }
    }

    static class EditTextHelperBase {
        EditTextHelperBase() {
        }

        KeyListener wrapKeyListener(KeyListener keyListener) {
            // Throwing null raises a NullPointerException; EnabledEditTextHelper overrides all
            // three methods, so the helper field never reaches these bodies.
            throw null;
        }

        InputConnection onCreateInputConnection(InputConnection inputConnection, EditorInfo outAttrs) {
            throw null;
        }

        void setEnabled(boolean enabled) {
            throw null;
        }
    }
}
