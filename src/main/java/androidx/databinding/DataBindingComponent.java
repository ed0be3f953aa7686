package androidx.databinding;

/** The data binding compiler would generate this; the app has no binding adapters of its own. */
public interface DataBindingComponent {
}
