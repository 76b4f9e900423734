package androidx.databinding;

/**
 * What the data-binding compiler generates for the app when no binding adapter needs an instance:
 * an empty component type, which the runtime and the generated bindings name.
 */
public interface DataBindingComponent {
}
