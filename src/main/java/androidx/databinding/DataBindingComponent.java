package androidx.databinding;

/**
 * The component passed to every binding. All binding adapters of the app are static, so it declares no
 * adapter getters.
 */
public interface DataBindingComponent {
}
