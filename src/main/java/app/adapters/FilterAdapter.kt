package app.adapters

/**
 * The filter screen's list adapter under the name FilterActivity uses; it is ParentFilterAdapter
 * (same constructor: context, placeholder flag, titles, values, min and max price).
 */
typealias FilterAdapter = ParentFilterAdapter
