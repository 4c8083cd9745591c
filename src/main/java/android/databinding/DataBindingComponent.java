package android.databinding;

/**
 * The component handed to every binding. A data binding build generates it with one getter per
 * class that declares instance binding adapters; this app has none, so it is empty.
 */
public interface DataBindingComponent {
}
