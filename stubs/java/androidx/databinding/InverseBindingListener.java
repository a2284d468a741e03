// Stand-in for the data-binding runtime's InverseBindingListener (see ViewDataBinding).
package androidx.databinding;

public interface InverseBindingListener {
    void onChange();
}
