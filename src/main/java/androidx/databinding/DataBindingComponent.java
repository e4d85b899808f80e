package androidx.databinding;

/**
 * What the data-binding compiler generates for an app: the component that instance binding
 * adapters would hang on. The app declares none, so it has no members.
 */
public interface DataBindingComponent {
}
