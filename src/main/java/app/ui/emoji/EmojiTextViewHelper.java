/*
 * Adds emoji support to a TextView through one of two inner helpers picked at construction. The
 * enabled helper keeps an emoji input filter in the view's filter array and wraps the view's
 * transformation method, adding or removing both when toggled. The conditional helper forwards to
 * an enabled helper only once EmojiCompat reports it is configured. Until then it leaves filters
 * untouched and just records the enabled state.
 */
package app.ui.emoji;

import android.text.InputFilter;
import android.text.method.PasswordTransformationMethod;
import android.text.method.TransformationMethod;
import android.util.SparseArray;
import android.widget.TextView;

import androidx.emoji2.text.EmojiCompat;

import androidx.core.util.Preconditions;

public final class EmojiTextViewHelper {
    private final TextViewHelperBase helper;

    public EmojiTextViewHelper(TextView textView, boolean bypassPaint) {
        Preconditions.checkNotNull(textView, "textView cannot be null");
        // bypassPaint true picks the helper that always acts; false picks the one that first
        // checks whether EmojiCompat is configured.
        this.helper = !bypassPaint ? new ConditionalTextViewHelper(textView) : new EnabledTextViewHelper(textView);
    }

    public InputFilter[] filterInputs(InputFilter[] filters) {
        return this.helper.filterInputs(filters);
    }

    public void onEmojiLoaded(boolean patchPaint) {
        this.helper.onEmojiLoaded(patchPaint);
    }

    public void setEnabled(boolean enabled) {
        this.helper.setEnabled(enabled);
    }

    private static class EnabledTextViewHelper extends TextViewHelperBase {
        private final TextView textView;
        private boolean enabled;
        private final EmojiInputFilter filter;

        @Override
        InputFilter[] filterInputs(InputFilter[] filters) {
            InputFilter[] out;
            int i;
            // When disabled, every EmojiInputFilter is stripped, not only this helper's own
            // instance; for example, filters [A, E1, B, E2] become [A, B].
            if (!this.enabled) {
                SparseArray<InputFilter> toRemove = new SparseArray<>(1);
                for (int index = 0; index < filters.length; ++index) {
                    if (!(filters[index] instanceof EmojiInputFilter)) {
                        continue;
                    }
                    toRemove.put(index, filters[index]);
                }
                // Returns the caller's array itself when nothing matches, avoiding a copy.
                if (toRemove.size() == 0) {
                    return filters;
                }
                i = filters.length;
                out = new InputFilter[filters.length - toRemove.size()];
                int out_idx = 0;
                for (int index = 0; index < i; ++index) {
                    // The SparseArray is keyed by original index, so indexOfKey finds the
                    // positions to skip; the output length was already reduced by the number of
                    // matches.
                    if (toRemove.indexOfKey(index) >= 0)
                        continue;
                    out[out_idx++] = filters[index];
                }
                return out;
            }
            i = filters.length;
            // When enabled, only this helper's own filter counts as present, compared by identity;
            // another EmojiInputFilter instance does not stop the append.
            for (int index = 0; index < i; ++index) {
                if (filters[index] != this.filter)
                    continue;
                return filters;
            }
            // Appends the filter last, so it runs after the existing ones; for example, [A, B]
            // becomes [A, B, filter].
            out = new InputFilter[filters.length + 1];
            System.arraycopy(filters, 0, out, 0, i);
            out[i] = this.filter;
            return out;
        }

        @Override
        void setEnabled(boolean enabled) {
            this.enabled = enabled;
            this.updateTransformationMethod();
            // The transformation method is updated first, then the view's filter array is replaced
            // by the filtered result.
            InputFilter[] filters = this.textView.getFilters();
            this.textView.setFilters(this.filterInputs(filters));
        }

        EnabledTextViewHelper(TextView textView) {
            this.textView = textView;
            this.enabled = true;
            this.filter = new EmojiInputFilter(textView);
        }

        @Override
        void onEmojiLoaded(boolean patchPaint) {
            if (patchPaint) {
                this.updateTransformationMethod();
            }
        }

        void setEnabledFlag(boolean state) {
            this.enabled = state;
        }

        void updateTransformationMethod() {
            TransformationMethod transformationMethod = this.textView.getTransformationMethod();
            if (this.enabled) {
                // Password masking is left unwrapped, and an existing emoji wrapper is not wrapped
                // again.
                if (!(transformationMethod instanceof EmojiTransformationMethod || transformationMethod instanceof PasswordTransformationMethod)) {
                    transformationMethod = new EmojiTransformationMethod(transformationMethod);
                }
            } else if (transformationMethod instanceof EmojiTransformationMethod) {
                // Disabling restores the method the emoji wrapper was built around.
                transformationMethod = ((EmojiTransformationMethod)transformationMethod).getOriginalMethod();
            }
            this.textView.setTransformationMethod(transformationMethod);
        }
    }

    static class TextViewHelperBase {
        TextViewHelperBase() {
        }

        InputFilter[] filterInputs(InputFilter[] filters) {
            throw null;
        }

        void onEmojiLoaded(boolean patch) {
            throw null;
        }

        void setEnabled(boolean state) {
            throw null;
        }
    }

    private static class ConditionalTextViewHelper extends TextViewHelperBase {
        private final EnabledTextViewHelper helper;

        @Override
        void onEmojiLoaded(boolean patchPaint) {
            if (this.shouldBypass()) {
                return;
            }
            this.helper.onEmojiLoaded(patchPaint);
        }

        ConditionalTextViewHelper(TextView textView) {
            this.helper = new EnabledTextViewHelper(textView);
        }

        private boolean shouldBypass() {
            // Checked on each call rather than once, so behavior changes as soon as EmojiCompat
            // becomes configured.
            return !EmojiCompat.isConfigured();
        }

        @Override
        InputFilter[] filterInputs(InputFilter[] filters) {
            if (this.shouldBypass()) {
                return filters;
            }
            return this.helper.filterInputs(filters);
        }

        @Override
        void setEnabled(boolean state) {
            if (this.shouldBypass()) {
                // Before configuration only the flag is stored, without touching filters or the
                // transformation method, so later filterInputs calls see the right state.
                this.helper.setEnabledFlag(state);
            } else {
                this.helper.setEnabled(state);
            }
        }
    }
}
