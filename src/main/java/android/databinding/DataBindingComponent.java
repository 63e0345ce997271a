package android.databinding;

/**
 * Generated per app by data binding; it lists the binding adapters that need an instance. This
 * app's layouts bind no such adapters, so it declares none.
 */
public interface DataBindingComponent {
}
