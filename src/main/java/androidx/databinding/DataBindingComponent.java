package androidx.databinding;

/**
 * The component interface the data-binding compiler writes for the app; no binding adapter here
 * takes a component, so it declares nothing.
 */
public interface DataBindingComponent {
}
