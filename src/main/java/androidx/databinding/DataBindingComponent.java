package androidx.databinding;

/** The app's binding-adapter component, which the data-binding compiler writes; the app declares no instance adapters. */
public interface DataBindingComponent {
}
