package androidx.databinding;

/**
 * What the data-binding Gradle plugin generates for the app's binding adapters: the app has none,
 * so it has no members.
 */
public interface DataBindingComponent {
}
