// Stands in for the interface the data-binding compiler generates per app (no binding adapters need instances).
package androidx.databinding;

public interface DataBindingComponent {
}
