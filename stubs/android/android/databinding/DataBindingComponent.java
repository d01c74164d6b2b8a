// Stand-in for the Android data-binding library's DataBindingComponent (android.databinding), not the real
// library: the component type the binding classes pass around; no binding adapters exist here.
package android.databinding;

public interface DataBindingComponent {
}
