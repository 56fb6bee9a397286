// Stand-in for the androidx.databinding runtime library, which the registries here do not serve:
// only the members this project calls.
package androidx.databinding;

/** Holder of the binding adapters of one binding; this app uses none, so it declares nothing. */
public interface DataBindingComponent {
}
