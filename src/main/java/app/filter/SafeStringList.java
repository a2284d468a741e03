/*
 * ArrayList of strings whose lookup and removal by object answer "not found" for any argument that
 * isn't a String, without searching the list.
 */
package app.filter;

import java.util.ArrayList;

final public class SafeStringList extends ArrayList<String> {

    @Override // java.util.ArrayList, java.util.AbstractCollection, java.util.List, java.util.Collection
    public final boolean contains(Object obj) {
        // null is not an instance of String, so contains(null) and remove(null) return false even
        // when a null element is stored.
        return !(obj instanceof String) ? false : super.contains((String) obj);
    }

    @Override // java.util.ArrayList, java.util.List
    public final int indexOf(Object obj) {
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
