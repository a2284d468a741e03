/*
 * Turns the options ticked in the fragment's dealsFilterTotalList into one filter expression and
 * hands it to filterAdapter.onRangeChanged, along with the chosen sort index and the default price
 * bounds. A first pass walks each group and its options. It gathers selected "filter" values per
 * group into filterMap, keyed by parentName, and collects selected "Category" ids under
 * hierarchicalCategories.lvl0. A second pass turns each map entry into a parenthesised OR clause
 * and joins the clauses with AND, then adds a price clause when a minimum price is set. Each
 * group's expanded flag is updated along the way.
 */
package app.points.ui

import android.view.View
import app.util.AppUtils
import com.shop.ini.my_points.DealsFilterBottomDialogFragment

class DealsFilterApplyListener(private val fragment: DealsFilterBottomDialogFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        var aar = arrayListOf<String>()
        var arrId = arrayListOf<String>()
        var filterMap = hashMapOf<String, List<String>>()
        var minValue = ""
        var filterQuery = ""
        for (i in 0 until fragment.dealsFilterTotalList.size) {
            // Once any option in the group is selected, this stays true for the rest of that
            // group's options.
            var selectionFlag = false
            aar = arrayListOf<String>()
            for (j in 0 until fragment.dealsFilterTotalList[i].getOptions().size) {
                if (fragment.dealsFilterTotalList[i].getOptions().get(j).isSelected()) {
                    var arr = arrayListOf<String>()
                    arr.add(fragment.dealsFilterTotalList[i].parentName)
                }
                // For "filter" groups the option's label is read in Arabic locale and its id
                // otherwise, the same fields ProductListResponseHandler fills per locale.
                if (fragment.dealsFilterTotalList[i].getType() == "filter") {
                    if (fragment.dealsFilterTotalList[i].getOptions().get(j).isSelected()) {
                        selectionFlag = true
                        if (AppUtils.helpers.isArabicLocale(fragment.requireContext()))
                            aar.add(fragment.dealsFilterTotalList[i].getOptions()[j].label)
                        else
                            aar.add(fragment.dealsFilterTotalList[i].getOptions()[j].id)
                    }
                }
                if (fragment.dealsFilterTotalList[i].getType() == "Category"){
                    if (fragment.dealsFilterTotalList[i].getOptions().get(j).isSelected()) {
                        selectionFlag = true
                        if (AppUtils.helpers.isArabicLocale(fragment.requireContext()))
                            arrId.add(fragment.dealsFilterTotalList[i].getOptions()[j].id)
                        else
                            arrId.add(fragment.dealsFilterTotalList[i].getOptions()[j].id)
                    }
                }
                if (fragment.dealsFilterTotalList[i].getType() == "sort") {
                    if (fragment.dealsFilterTotalList[i].getOptions().get(j).isSelected()) {
                        selectionFlag = true
                        // minValue is overwritten on each selected sort option, so the last
                        // selected one wins, and it stays empty when none is selected.
                        minValue = fragment.dealsFilterTotalList[i].getOptions().get(j).getAlgolia_index_sort()
                    }
                }
                // Called once per option with the running flag, so the final state is expanded
                // exactly when some option in the group is selected.
                fragment.dealsFilterTotalList[i].setExpanded(selectionFlag)
            }
            //Filters
            if (aar.size > 0 && fragment.dealsFilterTotalList[i].getType() != "Category" && fragment.dealsFilterTotalList[i].getType() != "PriceRange" && fragment.dealsFilterTotalList[i].parentName != "DiscountRange" && fragment.dealsFilterTotalList[i].parentName != "sort") {
                val id = fragment.dealsFilterTotalList[i].parentName
                filterMap[id] = aar
            }
            //Categories
            if (arrId.size > 0){
                if (AppUtils.helpers.isArabicLocale(fragment.requireContext()))
                    filterMap["hierarchicalCategories.lvl0"] = arrId
                else
                    filterMap["hierarchicalCategories.lvl0"] = arrId

            }
        }
        // HashMap iteration order is unspecified, so the order of clauses in filterQuery can vary
        // between runs.
        for (key in filterMap.keys) {
            var itemList = filterMap[key]!!
            var refinedFilterKey = key
            if (AppUtils.helpers.isArabicLocale(fragment.requireContext())){
                // In Arabic locale the key is cut at the first underscore, so "brandname_arabic"
                // becomes "brandname"; keys without an underscore are unchanged.
                refinedFilterKey = refinedFilterKey.split("_")[0]
            }
            if (itemList!!.size > 0) {
                var filterValue = "("
                for (items in itemList) {


                    // A value containing a single quote is wrapped in double quotes. For key
                    // brandname with values A and B's this builds ('brandname':'A' OR
                    // "brandname":"B's").
                    if (items.contains("'")) {
                        filterValue =
                            "$filterValue\"$refinedFilterKey\":\"$items\" OR "
                    } else {
                        filterValue =
                            "$filterValue'$refinedFilterKey':'$items' OR "
                    }
                }
                if (filterValue.endsWith("OR "))
                    // Drops the trailing " OR " (four characters) left by the last value.
                    filterValue = filterValue.substring(0, filterValue.length - 4)
                filterValue = "$filterValue)"
                // Every clause is followed by " AND ", so a non-empty query always ends with " AND
                // ", and the query is empty when nothing is selected.
                filterQuery = "$filterQuery$filterValue AND "
            }
        }
        // With min "10" and max "50" this appends "(price:10 TO 50) AND ".
        if (fragment!!.minPriceSelected != ""){
            filterQuery = "$filterQuery(price:"+fragment!!.minPriceSelected
            filterQuery = "$filterQuery TO "+fragment!!.maxPriceSelected+") AND "
        }
        fragment!!.filterAdapter!!.onRangeChanged(filterQuery, minValue, fragment!!.minPriceDefault, fragment!!.maxPriceDefault)



    }


}
