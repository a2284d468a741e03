/*
 * String list that short-circuits contains, indexOf, lastIndexOf and remove(Object): a non-String
 * argument returns false or -1 straight away.
 */
package app.filter;

import java.util.ArrayList;

public final class ValidatedStringList extends ArrayList<String> {

    @Override // java.util.ArrayList, java.util.AbstractCollection, java.util.List, java.util.Collection
    public final boolean contains(Object obj) {
        return !(obj instanceof String) ? false : super.contains((String) obj);
    }

    @Override // java.util.ArrayList, java.util.List
    public final int indexOf(Object obj) {
        // For example, indexOf(5) or indexOf(null) gives -1 without a scan, even when a null
        // element is present.
        return !(obj instanceof String) ? -1 : super.indexOf((String) obj);
    }

    @Override // java.util.ArrayList, java.util.List
    public final int lastIndexOf(Object obj) {
        return !(obj instanceof String) ? -1 : super.lastIndexOf((String) obj);
    }

    @Override // java.util.ArrayList, java.util.AbstractCollection, java.util.List, java.util.Collection
    public final boolean remove(Object obj) {
        return !(obj instanceof String) ? false : super.remove((String) obj);
    }
}
