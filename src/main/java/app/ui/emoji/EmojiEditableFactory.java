package app.ui.emoji;

import android.text.Editable;

import androidx.emoji2.text.SpannableBuilder;

/**
 * Makes the EditText's editables SpannableBuilders, so the layout's change watcher keeps up with
 * emoji spans as they are replaced.
 */
final class EmojiEditableFactory extends Editable.Factory {
    private static final EmojiEditableFactory INSTANCE = new EmojiEditableFactory();
    private static Class<?> watcherClass;

    static {
        try {
            // Loaded by name because the class is not public API.
            watcherClass = Class.forName("android.text.DynamicLayout$ChangeWatcher");
        } catch (ClassNotFoundException e) {
            // Without the platform's watcher the plain editable is used.
        }
    }

    public static Editable.Factory getInstance() {
        return INSTANCE;
    }

    @Override
    public Editable newEditable(CharSequence source) {
        // SpannableBuilder is given the watcher class so it can keep that watcher's spans in order
        // as emoji spans change; without the class, the default editable is used.
        return watcherClass != null ? SpannableBuilder.create(watcherClass, source) : super.newEditable(source);
    }
}
