/*
 * Shows a two-level category browser: top-level parents in one list, and the children of the
 * selected parent with their banners and brands in the other. fetchCategories requests categories
 * over Retrofit. Parent id "0" fills parentCategories and goes through setupParentList, which
 * selects the first parent by calling showCategories. Any other id fills subCategories, banners
 * and brands and goes through setupSubCategories. showCategories, also reached through
 * onCredentials when an adapter reports a selection, either rebuilds parents 2 and 6 from JSON
 * cached in preferences or fetches them. The shared name fields label the parent entry inserted at
 * the top of each subcategory list.
 */
package com.shop.ini.fragments;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapters.ParentCategoryAdapter;
import app.adapters.SubCategoryAdapter;
import app.login.callback.CredentialsCallback;
import app.network.ApiService;
import app.ui.listeners.LoadParentDataCoroutine;
import app.ui.listeners.SaveRoomCoroutine;
import app.ui.listeners.SubCategoryBannerListTypeToken;
import app.ui.listeners.SubCategoryBrandListAltTypeToken;
import app.ui.listeners.SubCategoryBrandListTypeToken;
import app.ui.listeners.SubCategoryDataListTypeToken;
import app.ui.listeners.SubCategoryDataTypeToken;
import app.util.AppUtils;
import app.util.FileUtils;
import app.util.PreferenceUtility;

import com.google.gson.Gson;
import com.shop.ini.R;
import com.shop.ini.brandlist.base.BaseFragment;
import com.shop.ini.webservice.response.category.parentCategory.Data;
import com.shop.ini.webservice.response.category.subCategory.Banner;
import com.shop.ini.webservice.response.category.subCategory.Brand;

import java.lang.reflect.Type;
import java.util.List;

import cn.pedant.SweetAlert.ProgressHelper;
import cn.pedant.SweetAlert.SweetAlertDialog;

import com.google.gson.JsonObject;

import okhttp3.OkHttpClient;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Category tab: parent categories in one list, the subcategories of the selected parent in the other.
 */
public final class CategoryTabOneFragment extends BaseFragment implements CredentialsCallback {

    /**
     * List of top-level parent categories, bound by setupParentList.
     */
    public RecyclerView allItemRecyclerView;
    /**
     * List of the selected parent's subcategories, bound by setupSubCategories and left without an
     * adapter at the start of each showCategories call.
     */
    public RecyclerView levelTwoCatRecyclerView;
    /**
     * Inflated layout; every view lookup in this class goes through it, so it must be set in
     * onCreateView before any lookup.
     */
    public View rootView;
    public SweetAlertDialog alertDialog;
    /**
     * Names of the currently selected parent, set at the start of showCategories and used both for
     * the entry at index 0 of subCategories and by the subcategory adapter.
     */
    public String name;
    public String nameArabic;
    /**
     * Parsed top-level categories from a parent id "0" response; null until that response arrives.
     */
    public List<Data> parentCategories;
    /**
     * Replaced on every selection, either from the network or from the preference cache; after a
     * successful load it starts with an entry for the parent itself.
     */
    public List<com.shop.ini.webservice.response.category.subCategory.Data> subCategories;
    /**
     * Banner and brand lists that go with the current subcategories; banners is set to null on the
     * cached path for parent 6.
     */
    public List<Banner> banners;
    public List<Brand> brands;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        rootView = inflater.inflate(R.layout.fragment_category_tab_one, container, false);
        // These lookups read rootView through getRootView, so they must follow the inflate above.
        allItemRecyclerView = (RecyclerView) getRootView().findViewById(R.id.all_item_rv);
        levelTwoCatRecyclerView = (RecyclerView) getRootView().findViewById(R.id.level_two_cat);
        alertDialog = new SweetAlertDialog(getContext(), SweetAlertDialog.PROGRESS_TYPE);
        ProgressHelper progressHelper = alertDialog.getProgressHelper();
        progressHelper.setBarColor(Color.parseColor("#0000FF"));
        // Starts LoadParentDataCoroutine in this fragment's own coroutine scope, handing it the
        // fragment once the views and progress dialog exist.
        kotlinx.coroutines.BuildersKt.launch(this, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new LoadParentDataCoroutine(this, null));
        return getRootView();
    }

    /**
     * Requests categories for parentId, where "0" means the top-level list and any other value
     * must be a numeric parent id, since the response path parses it as an integer. Without a
     * network connection it only shows a toast and changes no state.
     */
    public final void fetchCategories(String parentId) {
        AppUtils.AppHelpers companion = AppUtils.helpers;
        if (companion.isNetworkAvailable(getContext())) {
            String token = PreferenceUtility.getInstance(getContext()).getString("", "");
            FragmentActivity activity = getActivity();
            // Null when the fragment is not attached to an activity; the header interceptor then
            // sends the text "null" as the version.
            String version = activity != null ? companion.getVersionCode(activity) : null;
            String id;

            // A new client and Retrofit instance are built on every call, each carrying the
            // version and token headers.
            OkHttpClient client = new OkHttpClient.Builder()
                    .addInterceptor(new HeaderInterceptor(version, token))
                    .build();
            Retrofit retrofit = new Retrofit.Builder()
                    .baseUrl(app.network.Hosts.url("https://www.storefront.example/api/v2/app/"))
                    .addConverterFactory(GsonConverterFactory.create())
                    .client(client)
                    .build();
            ApiService service = retrofit.create(ApiService.class);
            // Only the exact string "true" counts as logged in; otherwise the request is made with
            // user id "0".
            if ("true".equals(PreferenceUtility.getInstance(getContext()).getString("IS_LOGGED_IN", ""))) {
                id = PreferenceUtility.getInstance(getContext()).getString("SHOP_USER_ID", "");
            } else {
                id = "0";
            }
            Call<JsonObject> call = service.getCategoryList(id, parentId);
            // The progress bar is shown only for the top-level request, but onLoadFinished hides
            // it for every response.
            if (parentId.equals("0")) {
                ((ProgressBar) getRootView().findViewById(R.id.pbar)).setVisibility(View.VISIBLE);
            }

            call.enqueue(new Callback<JsonObject>() {
                @Override
                public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                    // Hides the progress bar before parsing, so it goes away whatever happens
                    // below.
                    onLoadFinished(parentId, "");
                    JSONObject jObj;
                    try {
                        // A null body becomes the text "null", which JSONObject rejects, so an
                        // empty or failed HTTP response ends in the error path.
                        jObj = new JSONObject(String.valueOf(response.body()));
                    } catch (JSONException ex) {
                        onLoadFinished(parentId, "error");
                        ex.printStackTrace();
                        return;
                    }
                    String.valueOf(response.body());
                    try {
                        // Only a success value of "1" updates state. Otherwise the no-item text is
                        // shown just when data is an empty array, and a missing data key throws
                        // into the catch below.
                        if ("1".equals(AppUtils.helpers.getStringOrEmpty(jObj, "success"))) {
                            Gson gson = new Gson();
                            if (parentId.equals("0")) {
                                Type listType = new ParentCategoryListToken().getType();
                                parentCategories = gson.fromJson(jObj.getJSONArray("data").toString(), listType);
                                // Binding the parents also selects the first one, which starts the
                                // subcategory load for it.
                                setupParentList(CategoryTabOneFragment.this);
                                // Marks the top-level categories as loaded, then hands the
                                // fragment to SaveRoomCoroutine.
                                PreferenceUtility.getInstance(getContext()).putString("ISCATEGORYFIRSTTIME", "false");
                                kotlinx.coroutines.BuildersKt.launch(CategoryTabOneFragment.this, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT,
                                        new SaveRoomCoroutine(CategoryTabOneFragment.this, null));
                            } else {
                                // entry for the parent itself, shown at the top of the subcategory list
                                com.shop.ini.webservice.response.category.subCategory.Data subCatModel =
                                        new com.shop.ini.webservice.response.category.subCategory.Data(
                                                Integer.valueOf(parentId),
                                                Integer.valueOf(parentId),
                                                name,
                                                nameArabic,
                                                null,
                                                null,
                                                null,
                                                null,
                                                null,
                                                null);
                                // Integer.valueOf above throws for a non-numeric parentId; the
                                // catch below reports that as an error. For example, parentId "12"
                                // gives an entry whose two ids are both 12.
                                Type listType = new SubCategoryListToken().getType();
                                Type listTypeBanner = new BannerListToken().getType();
                                Type listTypeBrand = new BrandListToken().getType();
                                subCategories = gson.fromJson(jObj.getJSONArray("data").toString(), listType);
                                // banner_list and brand_list must both be present; a missing key
                                // throws into the error path after subCategories has already been
                                // replaced.
                                banners = gson.fromJson(jObj.getJSONArray("banner_list").toString(), listTypeBanner);
                                brands = gson.fromJson(jObj.getJSONArray("brand_list").toString(), listTypeBrand);
                                if (subCategories != null) {
                                    // Gson builds an ArrayList for a List type, so the parent
                                    // entry can be inserted at index 0 and the adapter shows it
                                    // first.
                                    subCategories.add(0, subCatModel);
                                }
                                setupSubCategories(Integer.parseInt(parentId));

                                // parent category 2: cache subcategories, banners and brands
                                if (Integer.parseInt(parentId) == 2) {
                                    // The raw arrays are cached without the parent entry;
                                    // showCategories adds it back when it reads them.
                                    PreferenceUtility.getInstance(getContext())
                                            .putString("ISCHILDCATFIRSTTIME", "false");
                                    PreferenceUtility.getInstance(getContext())
                                            .putString("CHILD_CATEGORY_TWO", jObj.getJSONArray("data").toString());
                                    PreferenceUtility.getInstance(getContext())
                                            .putString("CHILD_CATEGORY_BANNER", jObj.getJSONArray("banner_list").toString());
                                    PreferenceUtility.getInstance(getContext())
                                            .putString("CHILD_CATEGORY_BRANDS", jObj.getJSONArray("brand_list").toString());
                                } else if (Integer.parseInt(parentId) == 6) {  // parent category 6: cache subcategories
                                    // Only the data array is cached for parent 6; the banner and
                                    // brand strings written for parent 2 stay as they were.
                                    PreferenceUtility.getInstance(getContext())
                                            .putString("ISCHILDCATFIRSTTIME", "false");
                                    PreferenceUtility.getInstance(getContext())
                                            .putString("CHILD_CATEGORY_SIX", jObj.getJSONArray("data").toString());
                                }
                            }
                        } else if (jObj.getJSONArray("data").length() == 0) {
                            ((TextView) getRootView().findViewById(R.id.noitem_tv)).setVisibility(View.VISIBLE);
                        }
                    } catch (Exception ex) {
                        // Any exception while parsing or binding lands here, so the progress bar
                        // is hidden again, and fields assigned before the failure keep their new
                        // values.
                        onLoadFinished(parentId, "error");
                        ex.printStackTrace();
                    }
                }

                @Override
                public void onFailure(Call<JsonObject> call, Throwable throwable) { // Handle connection error
                    throwable.toString();
                    call.cancel();
                    onLoadFinished(parentId, "error");
                }
            });
        } else {
            // getContext is null once the fragment is detached, and then no toast is shown.
            Context context = getContext();
            if (context != null) {
                FileUtils.showToast(context, getString(R.string.internet_connection));
            }
        }
    }

    /**
     * Static helper that binds parentCategories to the first list. The adapter receives the
     * fragment as its listener, so picking a parent reaches onCredentials.
     */
    public static final void setupParentList(CategoryTabOneFragment fragment) {
        fragment.allItemRecyclerView.setLayoutManager(new LinearLayoutManager(fragment.getContext()));
        SubCategoryAdapter subCatAdapter;
        if (fragment.parentCategories != null) {
            subCatAdapter = new SubCategoryAdapter(fragment.getContext(), fragment.parentCategories, fragment);
        } else {
            subCatAdapter = null;
        }
        // With no parsed list the adapter is null, which leaves the list empty.
        fragment.allItemRecyclerView.setAdapter(subCatAdapter);
        List<Data> categories = fragment.parentCategories;
        // select the first parent category unless the list is empty
        if (categories == null || categories.size() != 0) {
            // For example, a first parent with id 2 leads to showCategories("2", ...), which may
            // take the cached path.
            Data first = categories != null ? categories.get(0) : null;
            fragment.showCategories(
                    String.valueOf(first != null ? first.getId() : null),
                    first != null ? first.getName() : null,
                    first != null ? first.getNameArabic() : null);
        }
    }

    /**
     * Binds subCategories, banners, brands and the selected names to the second list, passing
     * parentId to the adapter as the current parent.
     */
    public final void setupSubCategories(int parentId) {
        getLevelTwoCatRecyclerView().setLayoutManager(new LinearLayoutManager(getContext()));
        ParentCategoryAdapter adapter;
        if (subCategories != null) {
            adapter = new ParentCategoryAdapter(
                    getContext(),
                    subCategories,
                    parentId,
                    name,
                    nameArabic,
                    this,
                    banners,
                    brands);
        } else {
            adapter = null;
        }
        // An empty list shows the no-item text and keeps the adapter that showCategories cleared.
        // A null list hides the text and sets a null adapter.
        if (subCategories != null && subCategories.size() == 0) {
            ((TextView) getRootView().findViewById(R.id.noitem_tv)).setVisibility(View.VISIBLE);
        } else {
            ((TextView) getRootView().findViewById(R.id.noitem_tv)).setVisibility(View.GONE);
            getLevelTwoCatRecyclerView().setAdapter(adapter);
        }
    }

    /**
     * Adapters report a selected parent here; count is not used.
     */
    @Override
    public void onCredentials(String parentId, String name, String nameArabic, Integer count) {
        showCategories(parentId, name, nameArabic);
    }

    /**
     * Clears the subcategory list and the no-item text first, so the previous parent's entries are
     * not shown while new ones load. It stores the names before either path builds the parent
     * entry from them.
     */
    public void showCategories(String parentId, String name, String nameArabic) {
        getLevelTwoCatRecyclerView().setAdapter(null);
        ((TextView) getRootView().findViewById(R.id.noitem_tv)).setVisibility(View.GONE);
        this.name = name;
        this.nameArabic = nameArabic;
        // categories 2 and 6 may be served from the cached response
        if (parentId != null && Integer.parseInt(parentId) == 2
                && "false".equals(PreferenceUtility.getInstance(getContext()).getString("ISCHILDCATFIRSTTIME", "true"))) {
            // Cached path for parent 2, taken once a fetch has stored ISCHILDCATFIRSTTIME as
            // "false": subcategories, banners and brands are rebuilt from their stored strings.
            Gson gson = new Gson();
            Type listType = new SubCategoryDataListTypeToken().getType();
            Type listTypeBanner = new SubCategoryBannerListTypeToken().getType();
            Type listTypeBrand = new SubCategoryBrandListTypeToken().getType();
            subCategories = gson.fromJson(
                    PreferenceUtility.getInstance(getContext()).getString("CHILD_CATEGORY_TWO", ""), listType);
            banners = gson.fromJson(
                    PreferenceUtility.getInstance(getContext()).getString("CHILD_CATEGORY_BANNER", ""), listTypeBanner);
            brands = gson.fromJson(
                    PreferenceUtility.getInstance(getContext()).getString("CHILD_CATEGORY_BRANDS", ""), listTypeBrand);

            // If the cached data does not yield a list, it falls back to a network request.
            if (subCategories == null) {
                fetchCategories(parentId);
            } else {
                com.shop.ini.webservice.response.category.subCategory.Data subCatModel =
                        new com.shop.ini.webservice.response.category.subCategory.Data(
                                Integer.valueOf(parentId),
                                Integer.valueOf(parentId),
                                this.name,
                                this.nameArabic,
                                null,
                                null,
                                null,
                                null,
                                null,
                                null);
                // Adds back the parent entry that the cache is stored without, matching the
                // network path.
                if (subCategories != null)
                    subCategories.add(0, subCatModel);
                setupSubCategories(Integer.parseInt(parentId));
            }
        } else if (parentId != null && Integer.parseInt(parentId) == 6
                && "".equals(PreferenceUtility.getInstance(getContext()).getString("ISCHILDCATFIRSTTIME", "true"))) {
            // Cached path for parent 6: brands come from the same CHILD_CATEGORY_BRANDS key that
            // parent 2 writes, and banners are cleared.
            Gson gson = new Gson();
            Type listType = new SubCategoryDataTypeToken().getType();
            Type listTypeBrand = new SubCategoryBrandListAltTypeToken().getType();
            subCategories = gson.fromJson(
                    PreferenceUtility.getInstance(getContext()).getString("CHILD_CATEGORY_SIX", ""), listType);
            brands = gson.fromJson(
                    PreferenceUtility.getInstance(getContext()).getString("CHILD_CATEGORY_BRANDS", ""), listTypeBrand);
            banners = null;

            if (subCategories == null) {
                fetchCategories(parentId);
            } else {
                com.shop.ini.webservice.response.category.subCategory.Data subCatModel =
                        new com.shop.ini.webservice.response.category.subCategory.Data(
                                Integer.valueOf(parentId),
                                Integer.valueOf(parentId),
                                this.name,
                                this.nameArabic,
                                null,
                                null,
                                null,
                                null,
                                null,
                                null);
                if (subCategories != null)
                    subCategories.add(0, subCatModel);
                setupSubCategories(Integer.parseInt(parentId));
            }
        } else {
            // All other parents, and parents 2 and 6 without their cache condition, load from the
            // network.
            fetchCategories(parentId);
        }
    }

    public final RecyclerView getLevelTwoCatRecyclerView() {
        return levelTwoCatRecyclerView;
    }

    public final View getRootView() {
        return rootView;
    }

    /**
     * Hides the progress bar; fetchCategories calls it for every response and failure.
     */
    public final void onLoadFinished(String parentId, String type) {
        ((ProgressBar) getRootView().findViewById(R.id.pbar)).setVisibility(View.GONE);
        if (parentId.equals("0")) {
            type.equals("error");
        }
    }
}
