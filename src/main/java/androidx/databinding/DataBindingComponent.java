package androidx.databinding;

/**
 * The data binding compiler's per-app component interface. The app's layouts use no instance
 * binding adapters, so it has no getters.
 */
public interface DataBindingComponent {
}
