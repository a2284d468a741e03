/*
 * Shows one ordered product of a replace request and lets the user choose a replacement variant
 * through up to three horizontal rows of attribute values. Companion.newInstance stores the
 * product list, the per-product request data, a JSON map keyed by order-product id and the current
 * index in static fields. onCreateView fills the header, title, quantity, note and images from
 * those fields, and onViewCreated parses the product's variant JSON into the host
 * ReplaceActivity's items list and builds the first row. Two flows exist, chosen by the request's
 * updated_new_flow value: 1 groups attributes by priority and compares attributeValueNameEng, and
 * any other value groups by valueType and compares defaultValue. onDecrement (priority) and
 * onRemove (valueType) take a first-row position and fill the second row, while onSelect and
 * onIncrement take a second-row position and fill the third, with all row state held in the
 * activity's pendingItems, selectedItems and returnItems lists.
 */
package com.shop.ini.myorder;

import kotlin.jvm.internal.Intrinsics;
import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapters.ReplaceVariantAdapter;
import app.adapters.ReplaceAttributeVariantAdapter;
import app.myorder.MyOrderViewModel;
import app.myorder.MyOrderViewModelFactory;
import app.myorder.ProductAttribute;
import app.myorder.QuantityListener;
import app.myorder.ReplaceCancelClickListener;
import app.myorder.ReplaceCheckChangeListener;
import app.myorder.ReplaceNextClickListener;
import app.myorder.ReplaceQuantityClickListener;
import app.myorder.ReplaceSubmitClickListener;
import app.util.AppUtils;

import com.shop.ini.R;
import com.shop.ini.webservice.response.myorders.Product;
import com.shop.ini.webservice.response.myorders.ReturnReplaceDataModel;

import org.kodein.di.TypeReference;
import org.kodein.di.KodeinAware;
import org.kodein.di.KodeinContext;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements KodeinAware so the view-model factory can be resolved from the closest Kodein
 * container, and QuantityListener for the four position callbacks below. Every handler casts
 * getActivity() to ReplaceActivity, so the fragment must be attached to that activity when they
 * run, and each reads views through getRootView, so onCreateView must have run first.
 */
public final class ReplaceItemFragment extends Fragment implements KodeinAware, QuantityListener {
    /**
     * Set from the device locale in onCreateView. Android calls onCreateView before onViewCreated,
     * so the value is ready when onViewCreated uses it to pick the variant JSON key and the
     * attribute-name language.
     */
    public boolean isArabic;
    /**
     * Variant list of the current product, read from its JSON under "variant" or "variant_ar". It
     * starts as an empty array, so when parsing fails the length check in onViewCreated skips all
     * row setup.
     */
    public JSONArray variantJsonArray;
    /**
     * Second-row adapter of the valueType flow. While it is non-null, onIncrement and onRemove
     * clear every item's isEdited flag and refresh it before building the next row.
     */
    public ReplaceVariantAdapter sizeAdapter;
    /**
     * Second-row adapter of the priority flow. onDecrement and onSelect clear isEdited flags and
     * refresh it when it exists; showReplaceSizeOptions replaces it on every call.
     */
    public ReplaceAttributeVariantAdapter typeAdapter;
    /**
     * Inflated layout, assigned in onCreateView. getRootView throws if it is read before that
     * assignment.
     */
    public View rootView;

    /**
     * Handed to each adapter as it is built. setVariantProdId changes only what adapters created
     * afterwards receive, since an existing adapter keeps the String it was given.
     */
    public String variantProdId = "";

    /**
     * Lower-case color names, plus a second set of keys written as Unicode escapes, mapped to
     * color resource ids. It is built in onViewCreated and passed to every adapter.
     */
    public Map<String, Integer> colorCodeMap;

    /**
     * These static fields are shared by all instances: each newInstance call overwrites them, so a
     * fragment reads whatever the latest call stored. products and returnReplaceData are both
     * indexed by selectedPosition, so each needs at least selectedPosition + 1 entries.
     */
    public static ArrayList<Product> products;
    public static ArrayList<ReturnReplaceDataModel> returnReplaceData;
    /**
     * Index into products and returnReplaceData. It is separate from the activity's
     * selectedPosition, which indexes pendingItems and changes on each first-row pick.
     */
    public static int selectedPosition;
    /**
     * JSON per order-product id, keyed by String.valueOf(getOpid()). onViewCreated builds no rows
     * when the current product's key is absent.
     */
    public static HashMap<String, JSONObject> productJsonMap;
    /**
     * References for the kodein and factory properties, in that order. The constructor passes
     * index 0 to the Kodein provider and index 1 to the factory instance, so the two entries must
     * stay in this order.
     */
    public static final kotlin.reflect.KProperty<Object>[] propertyDelegates;
    public static final Companion Companion;
    /**
     * Lazy MyOrderViewModelFactory from Kodein, read in onCreateView to build MyOrderViewModel
     * through a ViewModelProvider.
     */
    public final kotlin.Lazy factory;
    /**
     * Lazy Kodein container found from the fragment's closest Kodein context; getKodein returns
     * its value.
     */
    public final kotlin.Lazy kodein;

    static {
        propertyDelegates = new kotlin.reflect.KProperty[]{
                new kotlin.jvm.internal.PropertyReference1Impl(ReplaceItemFragment.class, "kodein", "getKodein()Lorg/kodein/di/Kodein;", 0),
                new kotlin.jvm.internal.PropertyReference1Impl(ReplaceItemFragment.class, "factory",
                        "getFactory()Lcom/shop/ini/myorder/MyOrderViewModelFactory;", 0)
        };
        // The single Companion instance; its private constructor leaves this static block as its
        // only creator.
        Companion = new Companion();
    }

    /**
     * Returns Kodein's generic context, so bindings resolve without a specific context object.
     */
    @Override
    public KodeinContext<?> getKodeinContext() {
        return org.kodein.di.KodeinAwareKt.getAnyKodeinContext();
    }

    /**
     * Reading the Lazy resolves the container on the first call and returns the same value
     * afterwards.
     */
    @Override
    public org.kodein.di.Kodein getKodein() {
        return (org.kodein.di.Kodein) kodein.getValue();
    }

    /**
     * No trigger is supplied, so the injected values are resolved when they are first read.
     */
    @Override
    public org.kodein.di.KodeinTrigger getKodeinTrigger() {
        return null;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Emptying the cache drops views of the destroyed hierarchy; without it,
        // findCachedViewById would return views of the old layout once the view is recreated.
        this.viewCache.clear();
    }

    /**
     * Views found by id under getView(). Only findCachedViewById fills it, and onDestroyView
     * empties it. It is initialised when the fragment is constructed, although it is declared
     * after onDestroyView.
     */
    public Map<Integer, View> viewCache = new LinkedHashMap<>();

    // Looks a view up under the fragment's view once and caches it by id
    public View findCachedViewById(int i) {
        Map<Integer, View> map = this.viewCache;
        View view = map.get(Integer.valueOf(i));
        if (view == null) {
            // When there is no view yet, or after the view is destroyed, null is returned and
            // nothing is cached.
            View view2 = getView();
            if (view2 == null) {
                return null;
            }
            View findViewById = view2.findViewById(i);
            if (findViewById == null) {
                return null;
            }
            // Only found views are stored, so a later lookup of a missing id searches the
            // hierarchy again.
            map.put(Integer.valueOf(i), findViewById);
            return findViewById;
        }
        return view;
    }

    /** The listeners' name for findCachedViewById. */
    public View _$_findCachedViewById(int i) {
        return findCachedViewById(i);
    }

    /**
     * Builds the second row for the valueType flow. For each item that has the first-row value
     * chosen at the activity's selectedPosition, it adds that product's candidates from
     * variantFirstArray: either values other than the chosen one, once per defaultValue, or
     * entries with the chosen value under another fieldName. It only appends to
     * activity.selectedItems, so callers clear that list first, as onRemove does. The parameter
     * shadows the static selectedPosition and is used only for the fallback image; onRemove passes
     * the same position it stores in the activity.
     */
    public final void showSizeOptions(ArrayList<ProductAttribute> variantFirstArray, int selectedPosition) {

        // Values already placed in the row, so two products sharing a second value add only one
        // entry.
        ArrayList<String> filterUsedFields = new ArrayList<>();

        // Example: items hold P1 Red, P1 M, P2 Red, P2 L, P3 Blue, P3 M, Red is chosen, and
        // variantFirstArray is [P1 M, P2 L, P3 M]. The Red entries of P1 and P2 add M and L, and
        // P3 adds nothing because it has no Red entry.
        for (final ProductAttribute variantModal : ((ReplaceActivity) getActivity()).items) {

            // Only products that share the value picked in the first row are used
            if (Objects.equals(variantModal.defaultValue, ((ReplaceActivity) getActivity()).pendingItems.get(((ReplaceActivity) getActivity()).selectedPosition).defaultValue)) {
                // requireNonNull throws NullPointerException for an item that matches the chosen
                // value but has no product id.
                Objects.requireNonNull(variantModal.productId);
                for (final ProductAttribute variantModalFilter : variantFirstArray) {
                    if (Objects.equals(variantModalFilter.productId, variantModal.productId)) {
                        // A candidate with a different value joins the row once per defaultValue.
                        // setFilterType receives its fieldName each time an entry is added, and
                        // requireNonNull throws if the fieldName or defaultValue is null.
                        if (!Objects.equals(variantModalFilter.defaultValue, ((ReplaceActivity) getActivity()).pendingItems.get(((ReplaceActivity) getActivity()).selectedPosition).defaultValue)) {
                            if (!filterUsedFields.contains(variantModalFilter.defaultValue)) {
                                ((ReplaceActivity) getActivity()).setFilterType(Objects.requireNonNull(variantModalFilter.fieldName));
                                filterUsedFields.add(Objects.requireNonNull(variantModalFilter.defaultValue));
                                ((ReplaceActivity) getActivity()).selectedItems.add(variantModalFilter);
                            }
                        }
                        else if (!Objects.equals(variantModalFilter.fieldName, ((ReplaceActivity)getActivity()).pendingItems.get(((ReplaceActivity)getActivity()).selectedPosition).fieldName)){
                            // A candidate with the chosen value but another fieldName is added
                            // unless selectedItems already contains it; here duplicates are judged
                            // by contains rather than by value text.
                            if (!((ReplaceActivity) getActivity()).selectedItems.contains(variantModalFilter)) {
                                ((ReplaceActivity) getActivity()).selectedItems.add(variantModalFilter);
                                ((ReplaceActivity) getActivity()).setFilterType(Objects.requireNonNull(variantModalFilter.fieldName));
                            }
                        }
                    }
                }
            }
        }

        // With at least one candidate the second row is shown, and selectedSubPosition is reset to
        // -1 before the new adapter is attached.
        if (((ReplaceActivity) getActivity()).selectedItems.size() > 0) {
            ((ReplaceActivity) getActivity()).selectedSubPosition = -1;
            // Every call builds a new horizontal layout manager and adapter over the same
            // selectedItems list.
            LinearLayoutManager llm = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
            ((RecyclerView) getRootView().findViewById(R.id.hor_size)).setLayoutManager(llm);
            // The adapter receives the row tag "second", the color map, variantProdId and this
            // fragment. It is kept in sizeAdapter so that onIncrement and onRemove can refresh it.
            sizeAdapter = new ReplaceVariantAdapter(((ReplaceActivity) getActivity()).selectedItems, "second", isArabic, colorCodeMap, getActivity(), 0, variantProdId, this);
            ((RecyclerView) getRootView().findViewById(R.id.hor_size)).setAdapter(sizeAdapter);
            ((RecyclerView) getRootView().findViewById(R.id.hor_size)).setVisibility(View.VISIBLE);
            Objects.requireNonNull(sizeAdapter).notifyDataSetChanged();
            ((TextView) getRootView().findViewById(R.id.tag_size)).setText(((ReplaceActivity) getActivity()).sortOrder);
            ((TextView) getRootView().findViewById(R.id.tag_size)).setVisibility(View.VISIBLE);
        } else {
            ((TextView) getRootView().findViewById(R.id.tag_size)).setVisibility(View.GONE);
            // No second row: the label is hidden, and the chosen first-row entry's image replaces
            // the product image, with the placeholder shown while it loads.
            com.squareup.picasso.Picasso picasso = com.squareup.picasso.Picasso.with(getContext());
            com.squareup.picasso.RequestCreator request = picasso.load(((ReplaceActivity) getActivity()).pendingItems.get(selectedPosition).image);
            request.placeholder(R.drawable.image_placeholder);
            request.into((ImageView) findCachedViewById(R.id.product_img), null);
        }
    }

    /**
     * Priority-flow version of showSizeOptions. Values compare by attributeValueNameEng and names
     * by attributeNameEng, and setFilterType receives the Arabic or English attribute name
     * depending on isArabic. The adapter is a ReplaceAttributeVariantAdapter kept in typeAdapter,
     * and the fallback image is attrImg. It also only appends to activity.selectedItems, which
     * onDecrement clears before calling it.
     */
    public final void showReplaceSizeOptions(ArrayList<ProductAttribute> variantFirstArray, int selectedPosition) {

        // Deduplicates by attributeValueNameEng, whatever language is shown.
        ArrayList<String> filterUsedFields = new ArrayList<>();

        for (final ProductAttribute variantModal : ((ReplaceActivity) getActivity()).items) {

            // Only products that share the value picked in the first row are used
            if (Objects.equals(variantModal.attributeValueNameEng, ((ReplaceActivity) getActivity()).pendingItems.get(((ReplaceActivity) getActivity()).selectedPosition).attributeValueNameEng)) {
                Objects.requireNonNull(variantModal.productId);
                for (final ProductAttribute variantModalFilter : variantFirstArray) {
                    if (Objects.equals(variantModalFilter.productId, variantModal.productId)) {
                        // Example: with "Red" chosen, product P1 holding Red and size M adds M
                        // once, and a second product with size M adds nothing more because M is
                        // already in filterUsedFields.
                        if (!Objects.equals(variantModalFilter.attributeValueNameEng, ((ReplaceActivity) getActivity()).pendingItems.get(((ReplaceActivity) getActivity()).selectedPosition).attributeValueNameEng)) {
                            if (!filterUsedFields.contains(variantModalFilter.attributeValueNameEng)) {
                                ((ReplaceActivity) getActivity()).setFilterType(Objects.requireNonNull(isArabic ? variantModalFilter.attributeNameAr : variantModalFilter.attributeNameEng));
                                filterUsedFields.add(Objects.requireNonNull(variantModalFilter.attributeValueNameEng));
                                ((ReplaceActivity) getActivity()).selectedItems.add(variantModalFilter);
                            }
                        }
                        else if (!Objects.equals(variantModalFilter.attributeNameEng, ((ReplaceActivity)getActivity()).pendingItems.get(((ReplaceActivity)getActivity()).selectedPosition).attributeNameEng)){
                            if (!((ReplaceActivity) getActivity()).selectedItems.contains(variantModalFilter)) {
                                ((ReplaceActivity) getActivity()).selectedItems.add(variantModalFilter);
                                ((ReplaceActivity) getActivity()).setFilterType(Objects.requireNonNull(isArabic ? variantModalFilter.attributeNameAr : variantModalFilter.attributeNameEng));
                            }
                        }
                    }
                }
            }
        }

        // selectedSubPosition goes back to -1 before the adapter is replaced.
        if (((ReplaceActivity) getActivity()).selectedItems.size() > 0) {
            ((ReplaceActivity) getActivity()).selectedSubPosition = -1;
            LinearLayoutManager llm = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
            ((RecyclerView) getRootView().findViewById(R.id.hor_size)).setLayoutManager(llm);
            // typeAdapter is replaced on every call, so later handlers refresh only the most
            // recent one.
            typeAdapter = new ReplaceAttributeVariantAdapter(((ReplaceActivity) getActivity()).selectedItems, "second", isArabic, colorCodeMap, getActivity(), 0, variantProdId, this);
            ((RecyclerView) getRootView().findViewById(R.id.hor_size)).setAdapter(typeAdapter);
            ((RecyclerView) getRootView().findViewById(R.id.hor_size)).setVisibility(View.VISIBLE);
            Objects.requireNonNull(typeAdapter).notifyDataSetChanged();
            ((TextView) getRootView().findViewById(R.id.tag_size)).setText(((ReplaceActivity) getActivity()).sortOrder);
            ((TextView) getRootView().findViewById(R.id.tag_size)).setVisibility(View.VISIBLE);
        } else {
            ((TextView) getRootView().findViewById(R.id.tag_size)).setVisibility(View.GONE);
            com.squareup.picasso.Picasso picasso = com.squareup.picasso.Picasso.with(getContext());
            // Without second-row candidates, the first-row entry's attrImg replaces the product
            // image.
            com.squareup.picasso.RequestCreator request = picasso.load(((ReplaceActivity) getActivity()).pendingItems.get(selectedPosition).attrImg);
            request.placeholder(R.drawable.image_placeholder);
            request.into((ImageView) findCachedViewById(R.id.product_img), null);
        }
    }

    /**
     * Second-row handler for the valueType flow; position indexes activity.selectedItems. It
     * stores the position as selectedSubPosition and works out the remaining third valueType.
     * Then, for each product holding both the first-row value and this second-row value, it adds
     * that product's first attribute of the third type to activity.returnItems, which is emptied
     * at the start.
     */
    @Override
    public void onIncrement(int position) {
        (((ReplaceActivity) getActivity())).returnItems.clear();
        ((TextView) getRootView().findViewById(R.id.tag_type)).setVisibility(View.GONE);

        // isEdited is cleared on every item, and the second-row adapter is refreshed, only when
        // sizeAdapter exists.
        if (sizeAdapter != null) {
            for (final ProductAttribute variantModal : (((ReplaceActivity) getActivity())).items) {
                if (variantModal.isEdited) variantModal.isEdited = false;
            }
            sizeAdapter.notifyDataSetChanged();
        }

        (((ReplaceActivity) getActivity())).selectedSubPosition = position;

        // The third row uses the priority that neither the first nor the second selection has
        String sort = "";
        // Types are "0", "1" and "2", and the third row takes the one left over; for example,
        // first "1" and second "2" give "0". Any other pair, such as two equal types, leaves sort
        // empty, so only attributes whose valueType is "" can match below.
        if (Objects.equals((((ReplaceActivity) getActivity())).pendingItems.get(((ReplaceActivity) getActivity()).selectedPosition).valueType, "0") &&
                Objects.equals((((ReplaceActivity) getActivity())).selectedItems.get(position).valueType,
                        "1")) {

            sort = "2";
        } else if (Objects.equals(((ReplaceActivity) getActivity()).pendingItems.get(((ReplaceActivity) getActivity()).selectedPosition).valueType, "0") &&
                Objects.equals((((ReplaceActivity) getActivity())).selectedItems.get(position).valueType,
                        "2")) {

            sort = "1";
        } else if (Objects.equals(((ReplaceActivity) getActivity()).pendingItems.get(((ReplaceActivity) getActivity()).selectedPosition).valueType, "1") &&
                Objects.equals((((ReplaceActivity) getActivity())).selectedItems.get(position).valueType,
                        "0")) {
            sort = "2";
        } else if (Objects.equals(((ReplaceActivity) getActivity()).pendingItems.get(((ReplaceActivity) getActivity()).selectedPosition).valueType, "1") &&
                Objects.equals((((ReplaceActivity) getActivity())).selectedItems.get(position).valueType,
                        "2")) {
            sort = "0";
        } else if (Objects.equals(((ReplaceActivity) getActivity()).pendingItems.get(((ReplaceActivity) getActivity()).selectedPosition).valueType, "2") &&
                Objects.equals((((ReplaceActivity) getActivity())).selectedItems.get(position).valueType,
                        "0")) {
            sort = "1";
        } else if (Objects.equals(((ReplaceActivity) getActivity()).pendingItems.get(((ReplaceActivity) getActivity()).selectedPosition).valueType, "2") &&
                Objects.equals((((ReplaceActivity) getActivity())).selectedItems.get(position).valueType,
                        "1")) {
            sort = "0";
        }

        // Each item's product group is rebuilt by collecting every item with the same productId. A
        // product with k attributes is therefore checked k times, and the contains test below
        // keeps it to one entry.
        for (final ProductAttribute variantModal : ((ReplaceActivity) getActivity()).items) {
            ArrayList<ProductAttribute> variantFilteredArray = new ArrayList<>();
            for (final ProductAttribute variantModal1 : ((ReplaceActivity) getActivity()).items) {
                if (Objects.equals(variantModal.productId, variantModal1.productId)) {
                    variantFilteredArray.add(variantModal1);
                }
            }

            final ArrayList<ProductAttribute> attributeNameEngFilter = new ArrayList<>();
            if (variantFilteredArray.size() > 0) {
                for (final ProductAttribute variantModalFilter : variantFilteredArray) {
                    // The product must hold the first-row value, taken from pendingItems at the
                    // activity's selectedPosition.
                    if (Objects.equals(variantModalFilter.defaultValue, (((ReplaceActivity) getActivity())).pendingItems.get((((ReplaceActivity) getActivity())).selectedPosition).defaultValue)) {
                        attributeNameEngFilter.add(variantModalFilter);
                    }
                }

                if (attributeNameEngFilter.size() > 0) {
                    final ArrayList<ProductAttribute> attributeValueNameEng = new ArrayList<>();
                    for (final ProductAttribute variantModalFilter : variantFilteredArray) {
                        // The product must also hold the second-row value just picked.
                        if (Objects.equals(variantModalFilter.defaultValue, (((ReplaceActivity) getActivity())).selectedItems.get(position).defaultValue))
                            attributeValueNameEng.add(variantModalFilter);
                    }

                    if (attributeValueNameEng.size() > 0) {
                        final ArrayList<ProductAttribute> array2 = new ArrayList<>();
                        for (final ProductAttribute variantModalFilter : variantFilteredArray) {
                            // Every attribute of the third type is collected, but only the first
                            // one is used.
                            if (Objects.equals(variantModalFilter.valueType, sort)) {
                                array2.add(variantModalFilter);
                            }
                        }
                        if (array2.size() > 0) {
                            // An entry already in returnItems is not added again, and setSortOrder
                            // is called with its fieldName only when an entry is added.
                            if ((((ReplaceActivity) getActivity())).returnItems.size() == 0 || !(((ReplaceActivity) getActivity())).returnItems.contains(array2.get(0))) {
                                (((ReplaceActivity) getActivity())).returnItems.add(array2.get(0));
                                (((ReplaceActivity) getActivity())).setSortOrder(Objects.requireNonNull(array2.get(0).fieldName));
                            }
                        }
                    }
                }
            }

        }

        // Third row shown: selectedVariant is reset to -1, and a new ReplaceVariantAdapter tagged
        // "third" is attached to hor_type. This adapter is not kept in a field.
        if ((((ReplaceActivity) getActivity())).returnItems.size() > 0) {
            (((ReplaceActivity) getActivity())).selectedVariant = -1;
            LinearLayoutManager llm = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
            ((RecyclerView) getRootView().findViewById(R.id.hor_type)).setLayoutManager(llm);
            RecyclerView.Adapter<?> adapter = new ReplaceVariantAdapter(((ReplaceActivity) getActivity()).returnItems, "third", isArabic, colorCodeMap, getActivity(), 0, variantProdId, this);
            ((RecyclerView) getRootView().findViewById(R.id.hor_type)).setAdapter(adapter);
            ((RecyclerView) getRootView().findViewById(R.id.hor_type)).setVisibility(View.VISIBLE);
            Objects.requireNonNull(adapter).notifyDataSetChanged();

            ((TextView) getRootView().findViewById(R.id.tag_type)).setText((((ReplaceActivity) getActivity())).typeQuery);
            ((TextView) getRootView().findViewById(R.id.tag_type)).setVisibility(View.VISIBLE);
        } else {
            ((TextView) getRootView().findViewById(R.id.tag_type)).setVisibility(View.GONE);
            com.squareup.picasso.Picasso picasso = com.squareup.picasso.Picasso.with(getContext());
            // With no third row, the picked second-row entry's image replaces the product image.
            com.squareup.picasso.RequestCreator request = picasso.load((((ReplaceActivity) getActivity())).selectedItems.get(position).image);
            request.placeholder(R.drawable.image_placeholder);
            request.into((ImageView) findCachedViewById(R.id.product_img), null);
        }
    }

    /**
     * First-row handler for the priority flow; position indexes activity.pendingItems. It clears
     * both lower rows and their labels, stores the position as the activity's selectedPosition,
     * and gives showReplaceSizeOptions the attributes of the first other priority that has any.
     * For "1" it tries "2" then "0", for "2" it tries "1" then "0", and for any other value,
     * including null, it tries "1" then "2".
     */
    @Override
    public void onDecrement(int position) {
        (((ReplaceActivity) getActivity())).selectedItems.clear();
        (((ReplaceActivity) getActivity())).returnItems.clear();
        ((TextView) getRootView().findViewById(R.id.tag_size)).setVisibility(View.GONE);
        ((TextView) getRootView().findViewById(R.id.tag_type)).setVisibility(View.GONE);

        // The old typeAdapter is refreshed here after its flags are cleared;
        // showReplaceSizeOptions then replaces it with a new one.
        if (typeAdapter != null) {
            for (final ProductAttribute variantModal : (((ReplaceActivity) getActivity())).items) {
                if (variantModal.isEdited) variantModal.isEdited = false;
            }
            typeAdapter.notifyDataSetChanged();
        }

        (((ReplaceActivity) getActivity())).selectedPosition = position;
        // Example: a first-row entry with priority "1" while items hold only priorities "1" and
        // "0": the "2" list is empty, so the "0" attributes become the second-row candidates.
        if (Objects.equals((((ReplaceActivity) getActivity())).pendingItems.get(position).priority, "1")) {
            ArrayList<ProductAttribute> sortedArray = new ArrayList<>();
            for (final ProductAttribute variantModal : (((ReplaceActivity) getActivity())).items) {
                if (Objects.equals(variantModal.priority, "2"))
                    sortedArray.add(variantModal);
            }
            if (sortedArray.size() > 0) {
                showReplaceSizeOptions(sortedArray, position);
                // Returning here skips the image fallback at the end of the method.
                return;
            } else {
                sortedArray = new ArrayList<>();
                for (final ProductAttribute variantModal : (((ReplaceActivity) getActivity())).items) {
                    if (Objects.equals(variantModal.priority, "0"))
                        sortedArray.add(variantModal);
                }
                if (sortedArray.size() > 0) {
                    showReplaceSizeOptions(sortedArray, position);
                    return;
                }
            }

        } else if (Objects.equals((((ReplaceActivity) getActivity())).pendingItems.get(position).priority, "2")) {
            ArrayList<ProductAttribute> sortedArray = new ArrayList<>();
            for (final ProductAttribute variantModal : (((ReplaceActivity) getActivity())).items) {
                if (Objects.equals(variantModal.priority, "1"))
                    sortedArray.add(variantModal);
            }
            if (sortedArray.size() > 0) {
                showReplaceSizeOptions(sortedArray, position);
                return;
            } else {
                sortedArray = new ArrayList<>();
                for (final ProductAttribute variantModal : (((ReplaceActivity) getActivity())).items) {
                    if (Objects.equals(variantModal.priority, "0"))
                        sortedArray.add(variantModal);
                }
                if (sortedArray.size() > 0) {
                    showReplaceSizeOptions(sortedArray, position);
                    return;
                }
            }
        } else {
            ArrayList<ProductAttribute> sortedArray = new ArrayList<>();
            for (final ProductAttribute variantModal : (((ReplaceActivity) getActivity())).items) {
                if (Objects.equals(variantModal.priority, "1"))
                    sortedArray.add(variantModal);
            }
            if (sortedArray.size() > 0) {
                showReplaceSizeOptions(sortedArray, position);
                return;
            } else {
                sortedArray = new ArrayList<>();
                for (final ProductAttribute variantModal : (((ReplaceActivity) getActivity())).items) {
                    if (Objects.equals(variantModal.priority, "2"))
                        sortedArray.add(variantModal);
                }
                if (sortedArray.size() > 0) {
                    showReplaceSizeOptions(sortedArray, position);
                    return;
                }
            }

        }

        ((TextView) getRootView().findViewById(R.id.tag_size)).setVisibility(View.GONE);
        // Reached only when neither fallback priority has attributes: the second-row label stays
        // hidden and the first-row entry's attrImg is shown.
        com.squareup.picasso.Picasso picasso = com.squareup.picasso.Picasso.with(getContext());
        com.squareup.picasso.RequestCreator request = picasso.load((((ReplaceActivity) getActivity())).pendingItems.get(position).attrImg);
        request.placeholder(R.drawable.image_placeholder);
        request.into((ImageView) findCachedViewById(R.id.product_img), null);
    }

    /**
     * Clears the second and third rows and both labels, then stores position as the activity's
     * selectedPosition before the second row is chosen. Each branch returns right after
     * showSizeOptions, so the image code at the end runs only when no other valueType has
     * attributes.
     */
    @Override
    public void onRemove(int position) {

        (((ReplaceActivity) getActivity())).selectedItems.clear();
        (((ReplaceActivity) getActivity())).returnItems.clear();
        ((TextView) getRootView().findViewById(R.id.tag_size)).setVisibility(View.GONE);
        ((TextView) getRootView().findViewById(R.id.tag_type)).setVisibility(View.GONE);

        // Unlike onDecrement, this clears isEdited through sizeAdapter, the second-row adapter of
        // the valueType flow.
        if (sizeAdapter != null) {
            for (final ProductAttribute variantModal : (((ReplaceActivity) getActivity())).items) {
                if (variantModal.isEdited) variantModal.isEdited = false;
            }
            sizeAdapter.notifyDataSetChanged();
        }

        (((ReplaceActivity) getActivity())).selectedPosition = position;
        // Old-flow counterpart of onSizeSelected, keyed on valueType with the same fallback order.
        // It feeds showSizeOptions and ReplaceVariantAdapter.
        if (Objects.equals((((ReplaceActivity) getActivity())).pendingItems.get(position).valueType, "1")) {
            // Example: a first-row valueType of "1" with no "2" attributes falls back to the "0"
            // attributes.
            ArrayList<ProductAttribute> sortedArray = new ArrayList<>();
            for (final ProductAttribute variantModal : (((ReplaceActivity) getActivity())).items) {
                if (Objects.equals(variantModal.valueType, "2"))
                    sortedArray.add(variantModal);
            }
            if (sortedArray.size() > 0) {
                showSizeOptions(sortedArray, position);
                return;
            } else {
                sortedArray = new ArrayList<>();
                for (final ProductAttribute variantModal : (((ReplaceActivity) getActivity())).items) {
                    if (Objects.equals(variantModal.valueType, "0"))
                        sortedArray.add(variantModal);
                }
                if (sortedArray.size() > 0) {
                    showSizeOptions(sortedArray, position);
                    return;
                }
            }

        } else if (Objects.equals((((ReplaceActivity) getActivity())).pendingItems.get(position).valueType, "2")) {
            ArrayList<ProductAttribute> sortedArray = new ArrayList<>();
            for (final ProductAttribute variantModal : (((ReplaceActivity) getActivity())).items) {
                if (Objects.equals(variantModal.valueType, "1"))
                    sortedArray.add(variantModal);
            }
            if (sortedArray.size() > 0) {
                showSizeOptions(sortedArray, position);
                return;
            } else {
                sortedArray = new ArrayList<>();
                for (final ProductAttribute variantModal : (((ReplaceActivity) getActivity())).items) {
                    if (Objects.equals(variantModal.valueType, "0"))
                        sortedArray.add(variantModal);
                }
                if (sortedArray.size() > 0) {
                    showSizeOptions(sortedArray, position);
                    return;
                }
            }
        } else {
            // Any valueType other than "1" or "2", including "0" and null, tries "1" first and
            // then "2".
            ArrayList<ProductAttribute> sortedArray = new ArrayList<>();
            for (final ProductAttribute variantModal : (((ReplaceActivity) getActivity())).items) {
                if (Objects.equals(variantModal.valueType, "1"))
                    sortedArray.add(variantModal);
            }
            if (sortedArray.size() > 0) {
                showSizeOptions(sortedArray, position);
                return;
            } else {
                sortedArray = new ArrayList<>();
                for (final ProductAttribute variantModal : (((ReplaceActivity) getActivity())).items) {
                    if (Objects.equals(variantModal.valueType, "2"))
                        sortedArray.add(variantModal);
                }
                if (sortedArray.size() > 0) {
                    showSizeOptions(sortedArray, position);
                    return;
                }
            }

        }

        ((TextView) getRootView().findViewById(R.id.tag_size)).setVisibility(View.GONE);
        // The fallback here is the entry's image field, not attrImg.
        com.squareup.picasso.Picasso picasso = com.squareup.picasso.Picasso.with(getContext());
        com.squareup.picasso.RequestCreator request = picasso.load((((ReplaceActivity) getActivity())).pendingItems.get(position).image);
        request.placeholder(R.drawable.image_placeholder);
        request.into((ImageView) findCachedViewById(R.id.product_img), null);
    }

    /**
     * Fills the header and form fields for products[selectedPosition] and wires the five click and
     * check listeners. The variant rows are built afterwards in onViewCreated.
     */
    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View inflate = layoutInflater.inflate(R.layout.fragment_replace_item, viewGroup, false);

        // Stored before any getRootView call below, which would otherwise throw.
        this.rootView = inflate;
        // Reading factory.getValue() resolves the Kodein binding on first use; the
        // ViewModelProvider is scoped to this fragment.
        MyOrderViewModelFactory myOrderViewModelFactory = (MyOrderViewModelFactory) factory.getValue();
        MyOrderViewModel myOrderViewModel = new ViewModelProvider(this, myOrderViewModelFactory).get(MyOrderViewModel.class);
        // Set here so that onViewCreated, which runs after this method, can use it.
        isArabic = AppUtils.helpers.isArabicLocale(getContext());
        ((TextView) getRootView().findViewById(R.id.header_txt)).setText(
                (selectedPosition + 1) + "..." + products.size());
        // The Arabic product title is used under an Arabic locale, and getTitle otherwise.
        if (isArabic) {
            ((TextView) getRootView().findViewById(R.id.product_title)).setText(
                    products.get(selectedPosition).getProducttitleArabic());
        } else {
            ((TextView) getRootView().findViewById(R.id.product_title)).setText(
                    products.get(selectedPosition).getTitle());
        }
        // A saved quantity in the request data is shown in preference to the ordered one; only
        // when it is null does the ordered quantity appear.
        if (returnReplaceData.get(selectedPosition).getQuantity() == null) {
            ((EditText) getRootView().findViewById(R.id.edt_qty)).setText(
                    String.valueOf(products.get(selectedPosition).getQuantity()));
        } else {
            ((EditText) getRootView().findViewById(R.id.edt_qty)).setText(
                    String.valueOf(returnReplaceData.get(selectedPosition).getQuantity()));
        }
        // The note and the damage image are filled only when present, so the layout's defaults
        // remain otherwise.
        if (returnReplaceData.get(selectedPosition).getNote() != null) {
            ((EditText) getRootView().findViewById(R.id.edit_add_note)).setText(
                    String.valueOf(returnReplaceData.get(selectedPosition).getNote()));
        }
        // The product image shows the placeholder while loading; the variant handlers later
        // replace it through findCachedViewById.
        com.squareup.picasso.Picasso picasso = com.squareup.picasso.Picasso.with(getActivity());
        com.squareup.picasso.RequestCreator request = picasso.load(products.get(selectedPosition).getImage());
        request.placeholder(R.drawable.image_placeholder);
        request.into((ImageView) getRootView().findViewById(R.id.product_img), null);
        if (returnReplaceData.get(selectedPosition).getImageToShow() != null) {
            ((ImageView) getRootView().findViewById(R.id.product_damage_image)).setImageBitmap(
                    returnReplaceData.get(selectedPosition).getImageToShow());
        }

        ((TextView) getRootView().findViewById(R.id.agree_btn)).setOnClickListener(
                new ReplaceSubmitClickListener(this));
        ((EditText) getRootView().findViewById(R.id.edt_qty)).setOnClickListener(
                new ReplaceQuantityClickListener(this));
        ((CheckBox) getRootView().findViewById(R.id.replace_check)).setOnCheckedChangeListener(
                new ReplaceCheckChangeListener(this));
        ((TextView) getRootView().findViewById(R.id.return_products)).setOnClickListener(
                new ReplaceNextClickListener(this));
        ((TextView) getRootView().findViewById(R.id.replace_products)).setOnClickListener(
                new ReplaceCancelClickListener(this));

        // Returns the same view that getRootView hands to the handlers.
        return getRootView();
    }

    /**
     * Priority-flow version of onIncrement for a second-row position. It uses the same leftover
     * rule and product-group search, but values compare by attributeValueNameEng, the sort label
     * uses the attribute name in the current language, and the third row uses
     * ReplaceAttributeVariantAdapter with attrImg as the fallback image.
     */
    @Override
    public void onSelect(int position) {

        ((ReplaceActivity) getActivity())
                .returnItems.clear();
        ((TextView) getRootView().findViewById(R.id.tag_type)).setVisibility(View.GONE);
        // Clears isEdited through typeAdapter, the adapter this flow's second row was built with.
        if (typeAdapter != null) {
            for (final ProductAttribute variantModal : ( ((ReplaceActivity) getActivity())
                    .items)) {
                if (variantModal.isEdited) variantModal.isEdited = false;
            }
            typeAdapter.notifyDataSetChanged();
        }

        ((ReplaceActivity) getActivity()).selectedSubPosition = position;

        // The third row uses the priority that neither the first nor the second selection has
        String sort = "";
        // Example: first-row priority "0" and picked priority "2" give "1". An equal pair leaves
        // sort empty, and then no third row is built unless some attribute has priority "".
        if (Objects.equals(((ReplaceActivity)getActivity()).pendingItems.get(((ReplaceActivity)getActivity()).selectedPosition).
                priority, "0") && Objects.equals(((ReplaceActivity)getActivity()).
                selectedItems.get(position).priority,
                "1")) {

            sort = "2";
        } else if (Objects.equals(((ReplaceActivity)getActivity()).pendingItems.get(((ReplaceActivity)getActivity()).selectedPosition).priority, "0") && Objects.equals(((ReplaceActivity)getActivity()).selectedItems.get(position).priority,
                "2")) {

            sort = "1";
        } else if (Objects.equals(((ReplaceActivity)getActivity()).pendingItems.get(((ReplaceActivity)getActivity()).selectedPosition).priority, "1") && Objects.equals(((ReplaceActivity)getActivity()).selectedItems.get(position).priority,
                "0")) {
            sort = "2";
        } else if (Objects.equals(((ReplaceActivity)getActivity()).pendingItems.get(((ReplaceActivity)getActivity()).selectedPosition).priority, "1") && Objects.equals(((ReplaceActivity)getActivity()).selectedItems.get(position).priority,
                "2")) {
            sort = "0";
        } else if (Objects.equals(((ReplaceActivity)getActivity()).pendingItems.get(((ReplaceActivity)getActivity()).selectedPosition).priority, "2") && Objects.equals(((ReplaceActivity)getActivity()).selectedItems.get(position).priority,
                "0")) {
            sort = "1";
        } else if (Objects.equals(((ReplaceActivity)getActivity()).pendingItems.get(((ReplaceActivity)getActivity()).selectedPosition).priority, "2") && Objects.equals(((ReplaceActivity)getActivity()).selectedItems.get(position).priority,
                "1")) {
            sort = "0";
        }

        // Same per-item product grouping as onIncrement: each product is checked once for every
        // attribute it owns.
        for (final ProductAttribute variantModal : ( ((ReplaceActivity) getActivity())
                .items)) {
            ArrayList<ProductAttribute> variantFilteredArray = new ArrayList<>();
            for (final ProductAttribute variantModal1 : ( ((ReplaceActivity) getActivity())
                    .items)) {
                if (Objects.equals(variantModal.productId, variantModal1.productId)) {
                    variantFilteredArray.add(variantModal1);
                }
            }

            ArrayList<ProductAttribute> attributeNameEngFilter = new ArrayList<>();
            if (variantFilteredArray.size() > 0) {
                for (final ProductAttribute variantModalFilter : variantFilteredArray) {
                    // The group must hold the first-row value, chosen at the activity's
                    // selectedPosition.
                    if (Objects.equals(variantModalFilter.attributeValueNameEng, ((ReplaceActivity) getActivity()).pendingItems.get(((ReplaceActivity) getActivity()).selectedPosition).attributeValueNameEng)) {
                        attributeNameEngFilter.add(variantModalFilter);
                    }
                }

                if (attributeNameEngFilter.size() > 0) {
                    ArrayList<ProductAttribute> attributeValueNameEng = new ArrayList<>();
                    for (final ProductAttribute variantModalFilter : variantFilteredArray) {
                        // The group must also hold the second-row value picked at this position.
                        if (Objects.equals(variantModalFilter.attributeValueNameEng, ((ReplaceActivity) getActivity()).selectedItems.get(position).attributeValueNameEng))
                            attributeValueNameEng.add(variantModalFilter);
                    }

                    if (attributeValueNameEng.size() > 0) {
                        ArrayList<ProductAttribute> array2 = new ArrayList<>();
                        for (final ProductAttribute variantModalFilter : variantFilteredArray) {
                            // The first collected attribute with the leftover priority becomes the
                            // product's third-row entry.
                            if (Objects.equals(variantModalFilter.priority, sort)) {
                                array2.add(variantModalFilter);
                            }
                        }
                        // Added only once; setSortOrder then receives attributeNameEng or
                        // attributeNameAr depending on isArabic, and requireNonNull throws if that
                        // name is null.
                        if (array2.size() > 0) {
                            if (((ReplaceActivity) getActivity())
                                    .returnItems.size() == 0
                                    || !((ReplaceActivity) getActivity())
                                    .returnItems.contains(array2.get(0))) {
                                ((ReplaceActivity) getActivity())
                                        .returnItems.add(array2.get(0));
                                if (!isArabic) {
                                    ((ReplaceActivity) getActivity())
                                            .setSortOrder(Objects.requireNonNull(array2.get(0).attributeNameEng));
                                } else {
                                    ((ReplaceActivity) getActivity())
                                            .setSortOrder(Objects.requireNonNull(array2.get(0).attributeNameAr));
                                }
                            }
                        }
                    }
                }
            }

        }

        // selectedVariant is reset to -1, and the third-row adapter is local and not stored in a
        // field.
        if (((ReplaceActivity) getActivity())
                .returnItems.size() > 0) {
            ((ReplaceActivity) getActivity())
                    .selectedVariant = -1;
            LinearLayoutManager llm = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
            ((RecyclerView) getRootView().findViewById(R.id.hor_type)).setLayoutManager(llm);
            RecyclerView.Adapter<?> adapter = new ReplaceAttributeVariantAdapter(((ReplaceActivity) getActivity()).returnItems, "third", isArabic, colorCodeMap, getActivity(), 0, variantProdId, this);
            ((RecyclerView) getRootView().findViewById(R.id.hor_type)).setAdapter(adapter);
            ((RecyclerView) getRootView().findViewById(R.id.hor_type)).setVisibility(View.VISIBLE);
            Objects.requireNonNull(adapter).notifyDataSetChanged();

            ((TextView) getRootView().findViewById(R.id.tag_type)).setText(((ReplaceActivity) getActivity())
                    .typeQuery);
            ((TextView) getRootView().findViewById(R.id.tag_type)).setVisibility(View.VISIBLE);
        } else {
            ((TextView) getRootView().findViewById(R.id.tag_type)).setVisibility(View.GONE);
            // No match: the picked second-row entry's attrImg replaces the product image.
            com.squareup.picasso.Picasso picasso = com.squareup.picasso.Picasso.with(getContext());
            com.squareup.picasso.RequestCreator request = picasso.load(((ReplaceActivity) getActivity())
                    .selectedItems.get(position).attrImg);
            request.placeholder(R.drawable.image_placeholder);
            request.into((ImageView) findCachedViewById(R.id.product_img), null);
        }
    }

    /** Kotlin callers' form of Companion.newInstance. */
    public static ReplaceItemFragment newInstance(ArrayList<Product> productArrayLists,
                                                  ArrayList<ReturnReplaceDataModel> imageMap,
                                                  Activity activitys, HashMap<String, JSONObject> productJsonMap,
                                                  int position) {
        // Passes the same arguments to the Companion method.
        return Companion.newInstance(productArrayLists, imageMap, activitys, productJsonMap, position);
    }

    public static final class Companion {
        private Companion() {
        }

        /**
         * Stores the lists, the JSON map and the position in static fields and returns a new
         * fragment, so they are in place before the fragment's view is created. position must be
         * valid for both lists, because onCreateView and onViewCreated index them with it.
         */
        public final ReplaceItemFragment newInstance(
                ArrayList<Product> productArrayLists,
                ArrayList<ReturnReplaceDataModel> imageMap,
                Activity activitys, HashMap<String, JSONObject> productJsonMap,
                int position) {
            ReplaceItemFragment.returnReplaceData = new ArrayList<>();
            ReplaceItemFragment replaceItemFragment = new ReplaceItemFragment();
            ReplaceItemFragment.products = productArrayLists;
            ReplaceItemFragment.returnReplaceData = imageMap;
            ReplaceItemFragment.productJsonMap = productJsonMap;
            ReplaceItemFragment.selectedPosition = position;
            return replaceItemFragment;
        }
    }

    /**
     * Both delegates are kotlin.Lazy values, so the Kodein lookups wait until they are first read.
     */
    public ReplaceItemFragment() {
        super();
        // closestKodein looks outward from this fragment for the nearest Kodein container.
        org.kodein.di.android.KodeinPropertyDelegateProvider<Object> kodeinProvider = org.kodein.di.android.x.ClosestKt.closestKodein(this);
        this.kodein = kodeinProvider.provideDelegate(this, propertyDelegates[0]);
        // The anonymous subclass keeps the generic argument MyOrderViewModelFactory so that TT can
        // build the Kodein type token.
        TypeReference<MyOrderViewModelFactory> factoryReference = new TypeReference<MyOrderViewModelFactory>() {
        };
        factory = org.kodein.di.KodeinAwareKt.Instance(this, org.kodein.di.TypesKt.TT(factoryReference), null)
                .provideDelegate(this, propertyDelegates[1]);
    }

    /**
     * Returns the inflated layout. Before onCreateView assigns rootView, it throws Kotlin's
     * uninitialized-property exception naming "root".
     */
    public final View getRootView() {
        View view = rootView;
        if (view != null) {
            return view;
        }
        Intrinsics.throwUninitializedPropertyAccessException("root");
        throw null;
    }

    public final void setVariantProdId(String str) {
        variantProdId = str;
    }

    /**
     * Builds the color map, then, when productJsonMap has this product, reads its variant array
     * and fills the activity's items and pendingItems lists and the first row. When the key is
     * missing or the array is empty, nothing after the color map runs.
     */
    @Override
    public void onViewCreated(View view, Bundle bundle) {

        colorCodeMap = new HashMap<>();
        colorCodeMap.put("blue", R.color.Blue);
        colorCodeMap.put("red", R.color.Red);
        colorCodeMap.put("green", R.color.Green);
        colorCodeMap.put("yellow", R.color.Yellow);
        colorCodeMap.put("black", R.color.Black);
        colorCodeMap.put("pink", R.color.Pink);
        // Some names share a resource: "brown" and "dark brown" both map to Brown.
        colorCodeMap.put("dark pink", R.color.DeepPink);
        colorCodeMap.put("white", R.color.White);
        colorCodeMap.put("dark blue", R.color.DarkBlue);
        colorCodeMap.put("orange", R.color.Orange);
        colorCodeMap.put("brown", R.color.Brown);
        colorCodeMap.put("dark brown", R.color.Brown);
        colorCodeMap.put("burgundy", R.color.Burgundy);
        colorCodeMap.put("gold", R.color.Gold);
        colorCodeMap.put("grey", R.color.DarkGray);
        colorCodeMap.put("purple", R.color.Purple);
        colorCodeMap.put("silver", R.color.Silver);
        colorCodeMap.put("tan", R.color.Tan);
        colorCodeMap.put("teal", R.color.Teal);
        colorCodeMap.put("turquoise", R.color.Turquoise);
        colorCodeMap.put("light green", R.color.LightGreen);
        colorCodeMap.put("beige", R.color.Beige);
        colorCodeMap.put("light blue", R.color.LightBlue);

        // These keys are written as Unicode escapes and map onto the same color resources as the
        // entries above.
        colorCodeMap.put("\u0627\u0632\u0631\u0642", R.color.Blue);
        colorCodeMap.put("\u0627\u062d\u0645\u0631", R.color.Red);
        colorCodeMap.put("\u0627\u062e\u0636\u0631", R.color.Green);
        colorCodeMap.put("\u0627\u0635\u0641\u0631", R.color.Yellow);
        colorCodeMap.put("\u0627\u0633\u0648\u062f", R.color.Black);
        colorCodeMap.put("\u0648\u0631\u062f\u064a", R.color.Pink);
        colorCodeMap.put("\u0648\u0631\u062f\u064a \u063a\u0627\u0645\u0642", R.color.DeepPink);
        colorCodeMap.put("\u0627\u0628\u064a\u0636", R.color.White);
        colorCodeMap.put("\u0627\u0632\u0631\u0642 \u063a\u0627\u0645\u0642", R.color.DarkBlue);
        colorCodeMap.put("\u0628\u0631\u062a\u0642\u0627\u0644\u064a", R.color.Orange);
        colorCodeMap.put("\u0628\u0646\u064a", R.color.Brown);
        colorCodeMap.put("\u0628\u0646\u064a \u063a\u0627\u0645\u0642", R.color.Brown);
        colorCodeMap.put("\u0628\u0631\u063a\u0646\u062f\u064a", R.color.Burgundy);
        colorCodeMap.put("\u0630\u0647\u0628\u064a", R.color.Gold);
        colorCodeMap.put("\u0631\u0635\u0627\u0635\u064a", R.color.DarkGray);
        colorCodeMap.put("\u0628\u0646\u0641\u0633\u062c\u064a", R.color.Purple);
        colorCodeMap.put("\u0641\u0636\u064a", R.color.Silver);
        colorCodeMap.put("\u0627\u0633\u0645\u0631", R.color.Tan);
        colorCodeMap.put("\u0623\u0632\u0631\u0642 \u0645\u062e\u0636\u0631", R.color.Teal);
        colorCodeMap.put("\u062a\u0631\u0643\u0648\u0627\u0632", R.color.Turquoise);
        colorCodeMap.put("\u0627\u062e\u0636\u0631 \u0641\u0627\u062a\u062d", R.color.LightGreen);
        colorCodeMap.put("\u0628\u064a\u062c\u064a", R.color.Beige);
        colorCodeMap.put("\u0627\u0632\u0631\u0642 \u0641\u0627\u062a\u062d", R.color.LightBlue);

        // The lookup key is the order-product id converted to a String.
        if (productJsonMap.containsKey(String.valueOf(products.get(selectedPosition).getOpid()))) {

            JSONObject productJson = productJsonMap.get(String.valueOf(products.get
                    (selectedPosition).getOpid()));
            // Starts empty, so a failed parse leaves a zero-length array and the length check
            // below skips the rows.
            variantJsonArray = new JSONArray();

            try {
                ReturnReplaceDataModel replaceData;
                // The flow flag is 0 when returnReplaceData or its entry is null; get still throws
                // if selectedPosition is outside the list.
                int updatedNewFlow = returnReplaceData != null
                        && (replaceData = returnReplaceData.get(selectedPosition)) != null
                        ? replaceData.getUpdated_new_flow() : 0;
                // Only the valueType flow under an Arabic locale reads "variant_ar". The priority
                // flow always reads "variant" and chooses the Arabic or English attribute name for
                // each entry instead.
                if (updatedNewFlow == 0 && isArabic) {
                    variantJsonArray = AppUtils.helpers.getJsonArraySafe
                            (productJson, "variant_ar");

                } else {
                    variantJsonArray = AppUtils.helpers.getJsonArraySafe
                            (productJson, "variant");
                }

            } catch (JSONException e) {
                // A JSONException is printed, and the array stays as it was initialised.
                e.printStackTrace();
            }
            // The flag is recomputed here with the same rule as above.
            if (Objects.requireNonNull(variantJsonArray).length() > 0) {
                ReturnReplaceDataModel replaceData;
                int updatedNewFlow = returnReplaceData != null
                        && (replaceData = returnReplaceData.get(selectedPosition)) != null
                        ? replaceData.getUpdated_new_flow() : 0;
                // Updated flow: variants are grouped by priority
                if (updatedNewFlow == 1) {
                    // Priority flow: every variant entry is added to activity.items, whatever its
                    // optionRequired value.
                    final JSONArray variantFirstArray = variantJsonArray;
                    ((ReplaceActivity) getActivity())
                            .items.clear();
                    for (int i = 0;
                         i < Objects.requireNonNull(variantFirstArray).length(); i++) {
                        try {
                            // A malformed entry has its stack trace printed and is skipped, and
                            // the loop continues.
                            ProductAttribute variantModal = ProductAttribute
                                    .fromJson(variantFirstArray
                                            .getJSONObject(i));
                            ((ReplaceActivity) getActivity())
                                    .items.add(variantModal);

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                    final ArrayList<ProductAttribute> variantFirstArray2
                            = ((ReplaceActivity) getActivity())
                            .items;
                    // The variable first refers to the activity's pendingItems, so clear() empties
                    // that list. It is then reassigned to a new local list, and later adds go to
                    // pendingItems directly.
                    ArrayList<ProductAttribute> sortedArray =
                            ((ReplaceActivity) getActivity())
                                    .pendingItems;
                    Objects.requireNonNull(sortedArray).clear();
                    // First-row values already added, compared by attributeValueNameEng.
                    ArrayList<String> filterUsedFields = new ArrayList<>();
                    sortedArray = new ArrayList<>();
                    // The first row takes priority "1", else "2", else "0". The else below pairs
                    // with this size check, not with the loop.
                    for (final ProductAttribute variantModal : variantFirstArray2) {
                        if (Objects.equals(variantModal.priority, "1")) sortedArray.add(variantModal);
                    }
                    if (sortedArray.size() > 0)
                        for (int i = 0; i < sortedArray.size(); i++) {

                            // Example: priority-1 attributes valued Red, Red and Blue give a first
                            // row of Red and Blue. setSearchQuery runs once for each added entry,
                            // with the attribute name in the current language.
                            if (!filterUsedFields.contains(sortedArray.get(i).attributeValueNameEng)) {
                                filterUsedFields.add(Objects.requireNonNull(sortedArray.get(i).attributeValueNameEng));
                                ((ReplaceActivity) getActivity())
                                        .pendingItems.add(sortedArray.get(i));
                                ((ReplaceActivity) getActivity())
                                        .setSearchQuery(Objects.requireNonNull(isArabic ? sortedArray.get(i).attributeNameAr : sortedArray.get(i).attributeNameEng));
                            }
                        }
                    else {
                        sortedArray = new ArrayList<>();
                        for (final ProductAttribute variantModal : variantFirstArray2) {
                            if (Objects.equals(variantModal.priority, "2")) {
                                sortedArray.add(variantModal);
                            }
                        }
                        if (sortedArray.size() > 0) {
                            for (int i = 0; i < sortedArray.size(); i++) {
                                if (!filterUsedFields.contains(sortedArray.get(i).attributeValueNameEng)) {
                                    filterUsedFields.add(Objects.requireNonNull(sortedArray.get(i).attributeValueNameEng));
                                    ((ReplaceActivity) getActivity())
                                            .pendingItems.add(sortedArray.get(i));
                                    ((ReplaceActivity) getActivity())
                                            .setSearchQuery(Objects.requireNonNull(isArabic ? sortedArray.get(i).attributeNameAr : sortedArray.get(i).attributeNameEng));
                                }
                            }

                        } else {
                            sortedArray = new ArrayList<>();
                            for (final ProductAttribute variantModal : variantFirstArray2) {
                                if (Objects.equals(variantModal.priority, "0")) {
                                    sortedArray.add(variantModal);
                                }
                            }
                            if (sortedArray.size() > 0) {

                                for (int i = 0; i < sortedArray.size(); i++) {
                                    if (!filterUsedFields.contains(sortedArray.get(i).attributeValueNameEng)) {
                                        filterUsedFields.add(Objects.requireNonNull(sortedArray.get(i).attributeValueNameEng));
                                        ((ReplaceActivity) getActivity())
                                                .pendingItems.add(sortedArray.get(i));
                                        ((ReplaceActivity) getActivity())
                                                .setSearchQuery(Objects.requireNonNull(isArabic ? sortedArray.get(i).attributeNameAr : sortedArray.get(i).attributeNameEng));
                                    }
                                }

                            }
                        }

                    }
                    ((TextView) getRootView().findViewById(R.id.tag_color))
                            .setText(((ReplaceActivity) getActivity())
                                    .filterQuery);
                    ((TextView) getRootView().findViewById(R.id.tag_color)).setVisibility(View.VISIBLE);
                    HashMap<String, String> queriesMap = new HashMap<>();
                    HashMap<String, String> filterSendQueries = new HashMap<>();
                    HashMap<String, String> userQueryMap = new HashMap<>();
                    // With first-row entries, layout_variant is shown and hor_scroll gets a
                    // ReplaceAttributeVariantAdapter tagged "first"; with none, the whole variant
                    // layout is hidden.
                    if (Objects.requireNonNull(((ReplaceActivity) getActivity())
                            .pendingItems).size() > 0) {
                        ((RelativeLayout) getRootView().findViewById(R.id.layout_variant)).setVisibility(View.VISIBLE);
                        LinearLayoutManager llm = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
                        ((RecyclerView) getRootView().findViewById(R.id.hor_scroll)).setLayoutManager(llm);
                        ReplaceAttributeVariantAdapter adapter = new ReplaceAttributeVariantAdapter(((ReplaceActivity)getActivity())
                                .pendingItems, "first", isArabic, colorCodeMap, getActivity(), 0, variantProdId, this);
                        ((RecyclerView) getRootView().findViewById(R.id.hor_scroll)).setAdapter(adapter);

                    } else {
                        ((RelativeLayout) getRootView().findViewById(R.id.layout_variant)).setVisibility(View.GONE);
                    }

                    // The color-variant card is hidden when no attributes were parsed.
                    if (((ReplaceActivity) getActivity())
                            .items.size() <= 0) {
                        ((CardView) getRootView().findViewById(R.id.card_color_variant)).setVisibility(View.GONE);
                    }
                } else { // old flow

                    // The old flow clears items here and refills it below.
                    final JSONArray variantFirstArray = variantJsonArray;
                    ((ReplaceActivity) getActivity())
                            .items.clear();

                    // The optional-attribute text below is appended only while userQuery is
                    // empty, so it is not appended a second time.
                    final boolean appendUserQuery = ((ReplaceActivity) getActivity())
                            .userQuery.equals("");
                    {

                        // Old flow: only entries whose optionRequired is "1" go into items; any
                        // other value, including null, leaves the entry out of the rows.
                        for (int i = 0;
                             i < Objects.requireNonNull(variantFirstArray).length(); i++) {
                            try {
                                ProductAttribute variantModal = ProductAttribute
                                        .fromJson(variantFirstArray
                                                .getJSONObject(i));
                                // Example: with userQuery empty on entry, an optional attribute
                                // with fieldName "Material" and defaultValue "Cotton" appends
                                // <b>Material : </b>Cotton<br/>. An empty field or value adds
                                // nothing.
                                if (Objects.equals(variantModal.optionRequired, "1")) {

                                    ((ReplaceActivity) getActivity())
                                            .items.add(variantModal);

                                } else {
                                    // Optional attributes are only collected as "field : value" text
                                    if (appendUserQuery && !Objects.equals(variantModal.defaultValue, "") && !Objects.equals(variantModal.fieldName, ""))
                                        ((ReplaceActivity) getActivity())
                                                .userQuery = ((ReplaceActivity) getActivity()).userQuery
                                                + "<b>" + variantModal.fieldName + " : </b>" + variantModal.defaultValue + "<br/>";
                                }

                            } catch (JSONException e) {

                                e.printStackTrace();
                            }
                        }
                    }

                    // Refers to the activity's items list itself, which now holds only required
                    // attributes.
                    final ArrayList<ProductAttribute> variantFirstArray2 = ((ReplaceActivity) getActivity())
                            .items;

                    ArrayList<ProductAttribute> sortedArray = ((ReplaceActivity) getActivity())
                            .pendingItems;

                    // As in the priority flow, clear() empties the activity's pendingItems before
                    // the variable is pointed at a new local list.
                    Objects.requireNonNull(sortedArray).clear();
                    ArrayList<String> filterUsedFields = new ArrayList<>();
                    sortedArray = new ArrayList<>();
                    // The first row takes valueType "1", else "2", else "0". Entries are
                    // deduplicated by defaultValue, and each added entry's fieldName goes to
                    // setSearchQuery.
                    for (final ProductAttribute variantModal : variantFirstArray2) {
                        if (Objects.equals(variantModal.valueType, "1")) sortedArray.add(variantModal);
                    }

                    if (sortedArray.size() > 0)
                        for (int i = 0; i < sortedArray.size(); i++) {
                            // Example: valueType-1 entries Red, Blue and Red give a first row of
                            // Red and Blue, and requireNonNull throws if a defaultValue or
                            // fieldName is null.
                            if (!filterUsedFields.contains(sortedArray.get(i).defaultValue)) {
                                filterUsedFields.add(Objects.requireNonNull(sortedArray.get(i).defaultValue));
                                ((ReplaceActivity) getActivity())
                                        .pendingItems.add(sortedArray.get(i));
                                ((ReplaceActivity) getActivity())
                                        .setSearchQuery(Objects.requireNonNull(sortedArray.get(i).fieldName));
                            }
                        }
                    else {
                        sortedArray = new ArrayList<>();
                        for (final ProductAttribute variantModal : variantFirstArray2) {
                            if (Objects.equals(variantModal.valueType, "2")) {
                                sortedArray.add(variantModal);
                            }
                        }

                        if (sortedArray.size() > 0) {
                            for (int i = 0; i < sortedArray.size(); i++) {
                                if (!filterUsedFields.contains(sortedArray.get(i).defaultValue)) {
                                    filterUsedFields.add(Objects.requireNonNull(sortedArray.get(i).defaultValue));
                                    ((ReplaceActivity) getActivity())
                                            .pendingItems.add(sortedArray.get(i));
                                    ((ReplaceActivity) getActivity())
                                            .setSearchQuery(Objects.requireNonNull(sortedArray.get(i).fieldName));
                                }
                            }

                        } else {

                            sortedArray = new ArrayList<>();
                            for (final ProductAttribute variantModal : variantFirstArray2) {
                                if (Objects.equals(variantModal.valueType, "0")) {
                                    sortedArray.add(variantModal);
                                }
                            }

                            if (sortedArray.size() > 0) {

                                for (int i = 0; i < sortedArray.size(); i++) {
                                    if (!filterUsedFields.contains(sortedArray.get(i).defaultValue)) {
                                        filterUsedFields.add(Objects.requireNonNull(sortedArray.get(i).defaultValue));
                                        ((ReplaceActivity) getActivity())
                                                .pendingItems.add(sortedArray.get(i));
                                        ((ReplaceActivity) getActivity())
                                                .setSearchQuery(Objects.requireNonNull(sortedArray.get(i).fieldName));
                                    }
                                }
                            }
                        }

                    }

                    ((TextView) getRootView().findViewById(R.id.tag_color))
                            .setText(((ReplaceActivity) getActivity())
                                    .filterQuery);
                    ((TextView) getRootView().findViewById(R.id.tag_color)).setVisibility(View.VISIBLE);
                    HashMap<String, String> queriesMap = new HashMap<>();
                    HashMap<String, String> filterSendQueries = new HashMap<>();
                    HashMap<String, String> userQueryMap = new HashMap<>();
                    // The variant layout is shown when the first row has entries and hidden
                    // otherwise.
                    if (Objects.requireNonNull(((ReplaceActivity) getActivity())
                            .pendingItems).size() > 0) {
                        ((RelativeLayout) getRootView().findViewById(R.id.layout_variant)).setVisibility(View.VISIBLE);
                        LinearLayoutManager llm = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
                        ((RecyclerView) getRootView().findViewById(R.id.hor_scroll)).setLayoutManager(llm);
                        // The old flow's first row uses ReplaceVariantAdapter, matching the valueType
                        // keys that onTypeSelected and showSizeOptions read.
                        ReplaceVariantAdapter adapter = new ReplaceVariantAdapter(((ReplaceActivity)
                                getActivity()).pendingItems, "first", isArabic, colorCodeMap,
                                getActivity(), 0, variantProdId, this);
                        ((RecyclerView) getRootView().findViewById(R.id.hor_scroll)).setAdapter(adapter);

                    } else {
                        ((RelativeLayout) getRootView().findViewById(R.id.layout_variant)).setVisibility(View.GONE);
                    }

                    // As in the priority flow, having no required attributes hides the
                    // color-variant card.
                    if (((ReplaceActivity) getActivity())
                            .items.size() <= 0) {
                        ((CardView) getRootView().findViewById(R.id.card_color_variant)).setVisibility(View.GONE);
                    }

                }

            }
        }
    }
}
