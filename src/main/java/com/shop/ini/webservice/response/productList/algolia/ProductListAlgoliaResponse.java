/*
 * An ArrayList of ProductListAlgoliaResponseItem given its own class, so a JSON array can be read
 * into it as one type. Each Object-typed lookup or removal override checks the argument's type
 * first and passes a matching item to a typed overload, which calls the ArrayList method on super.
 * Any other type, null included, yields false or -1 without touching the list.
 */
package com.shop.ini.webservice.response.productList.algolia;

import androidx.annotation.Keep;

import java.util.ArrayList;

@Keep
public final class ProductListAlgoliaResponse extends ArrayList<ProductListAlgoliaResponseItem> {
    public boolean contains(ProductListAlgoliaResponseItem productListAlgoliaResponseItem) {
        return super.contains(productListAlgoliaResponseItem);
    }

    @Override
    public final boolean contains(Object obj) {
        if (obj instanceof ProductListAlgoliaResponseItem) {
            return contains((ProductListAlgoliaResponseItem) obj);
        }
        return false;
    }

    /**
     * Calls super.size() directly because size() below delegates here; calling size() instead
     * would recurse without end.
     */
    public int getSize() {
        return super.size();
    }

    public int indexOf(ProductListAlgoliaResponseItem productListAlgoliaResponseItem) {
        return super.indexOf(productListAlgoliaResponseItem);
    }

    @Override
    public final int indexOf(Object obj) {
        if (obj instanceof ProductListAlgoliaResponseItem) {
            return indexOf((ProductListAlgoliaResponseItem) obj);
        }
        return -1;
    }

    public int lastIndexOf(ProductListAlgoliaResponseItem productListAlgoliaResponseItem) {
        return super.lastIndexOf(productListAlgoliaResponseItem);
    }

    @Override
    public final int lastIndexOf(Object obj) {
        if (obj instanceof ProductListAlgoliaResponseItem) {
            return lastIndexOf((ProductListAlgoliaResponseItem) obj);
        }
        return -1;
    }

    /**
     * Goes through removeAt, which calls ArrayList's remove(int). It returns the removed item and
     * throws IndexOutOfBoundsException for an index outside 0 to size minus 1.
     */
    public final ProductListAlgoliaResponseItem remove_2(int index) {
        return removeAt(index);
    }

    public boolean remove(ProductListAlgoliaResponseItem productListAlgoliaResponseItem) {
        return super.remove(productListAlgoliaResponseItem);
    }

    @Override
    public final boolean remove(Object obj) {
        if (obj instanceof ProductListAlgoliaResponseItem) {
            return remove((ProductListAlgoliaResponseItem) obj);
        }
        return false;
    }

    public ProductListAlgoliaResponseItem removeAt(int index) {
        return remove(index);
    }

    @Override
    public final int size() {
        return getSize();
    }
}
