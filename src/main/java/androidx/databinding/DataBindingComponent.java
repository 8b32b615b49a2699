package androidx.databinding;

/**
 * The app's binding component (what the data binding compiler generates): it would give the
 * instances of binding adapters; the app's layouts use none, so it has no members.
 */
public interface DataBindingComponent {
}
