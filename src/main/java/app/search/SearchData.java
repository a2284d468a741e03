package app.search;

import kotlin.jvm.internal.Intrinsics;

/**
 * Equality and hash use the same two fields, title and id. Both are public and mutable, so
 * changing either while the object sits in a hash set hides it from lookup.
 */
public final class SearchData {

    public String title;
    public int id;

    public SearchData(String title, int id) {
        Intrinsics.checkNotNullParameter(title, "title");
        this.title = title;
        this.id = id;
    }

    public final void setTitle(String title) {
        Intrinsics.checkNotNullParameter(title, "<set-?>");
        this.title = title;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SearchData)) {
            return false;
        }
        SearchData searchData = (SearchData) other;
        return Intrinsics.areEqual(this.title, searchData.title) && this.id == searchData.id;
    }

    @Override
    public int hashCode() {
        // Example: title "a" has hash 97, so with id 5 the result is 97 * 31 + 5 = 3012.
        return (this.title.hashCode() * 31) + this.id;
    }

    @Override
    public String toString() {
        return "SearchData(title=" + this.title + ", id=" + this.id + ')';
    }

    // A new search text; the database gives it its id when it is inserted.
    public SearchData(String title) {
        this(title, 0);
    }

    // Default-argument constructor: when bit 2 of the mask is set, id falls back to 0.
    public SearchData(String title, int id, int mask) {
        this(title, (mask & 2) != 0 ? 0 : id);
    }
}
