/*
 * Builds the categories screen: inflates its layout, shows the host's bottom navigation and
 * toolbar, registers the device for the stored user id, and wires a two-page tab pager whose
 * swiping is turned off. When the network is available it builds a Retrofit client whose
 * interceptor gets the app version and a stored header value, then asks for the category list. The
 * CategoriesResponseCallback is given this fragment, and setTopBanners accepts decoded banners as
 * an untyped Object that the getters then expose alongside the inflated views. Without a network
 * it only shows a toast.
 */
package com.shop.ini.fragments;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.tabs.TabLayout;
import com.shop.ini.R;
import com.shop.ini.utils.CustomViewPager;
import com.shop.ini.webservice.response.category.parentCategory.CategorylistTopbanner;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import app.adapters.FragmentTabsAdapter;
import app.ui.listeners.CategoriesResponseCallback;
import app.ui.listeners.HeaderInterceptor;
import app.network.ApiService;
import app.util.AppUtils;
import app.util.FileUtils;
import app.util.PreferenceUtility;

import kotlin.jvm.internal.Ref;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public final class CategoriesFragment extends Fragment {
    public String user_id = "";
    public View root;
    public CustomViewPager viewPager;
    public TabLayout tabLayout;
    public RecyclerView categoryRecycler;
    public List<CategorylistTopbanner> topBanners;

    public Map<Integer, View> viewCache = new LinkedHashMap<>();

    public final CustomViewPager getPager() {
        return viewPager;
    }

    public final View getRoot() {
        return root;
    }

    /** The banner row above the tabs (category_rv). */
    public final RecyclerView getCategoryRv() {
        return categoryRecycler;
    }

    public final List<CategorylistTopbanner> getTopBanners() {
        return topBanners;
    }

    /** Takes the banners Gson read for CategoryTopbannerTypeToken, a List of CategorylistTopbanner. */
    @SuppressWarnings("unchecked")
    public final void setTopBanners(Object banners) {
        // Unchecked cast: the elements are not verified here, so a list of another type fails only
        // when an element is read as CategorylistTopbanner, and null is stored as is.
        topBanners = (List<CategorylistTopbanner>) banners;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        root = inflater.inflate(R.layout.fragment_category, container, false);
        // The getters used from here on return these fields, so root must be assigned before them.
        categoryRecycler = getRoot().findViewById(R.id.category_rv);
        viewPager = getRoot().findViewById(R.id.pager);
        tabLayout = getRoot().findViewById(R.id.tabs);

        Activity activity = getActivity();
        BottomNavigationView bottom_nav = activity.findViewById(R.id.bottom_navigation);
        Toolbar toolbar = activity.findViewById(R.id.toolbar);
        bottom_nav.setVisibility(View.VISIBLE);
        toolbar.setVisibility(View.VISIBLE);
        // String.valueOf turns a null result into the text "null" instead of throwing, so user_id
        // is never null.
        user_id = String.valueOf(PreferenceUtility.getInstance(getContext()).getString("USER_ID", ""));
        AppUtils.helpers.registerDevice(getContext(), user_id);
        // Linked before the adapter is set; the tabs are filled from the pager's adapter once it
        // is attached below.
        tabLayout.setupWithViewPager(getPager());
        FragmentTabsAdapter adapter = new FragmentTabsAdapter(getChildFragmentManager());
        // Insertion order fixes the page index: 0 is the all tab and 1 is newly arrived, which
        // setCurrentItem(1) below relies on.
        adapter.addFragment(new CategoryTabOneFragment(), getContext().getString(R.string.all));

        adapter.addFragment(new CategoryTabThreeFragment(), getContext().getString(R.string.newlyArrived));

        getPager().setAdapter(adapter);
        // With paging off, pages change only through tab taps or setCurrentItem calls.
        getPager().setPagingEnabled(false);
        if (PreferenceUtility.openNewlyArrivedTab) {
            // One-shot flag: it is reset before switching so the next creation of this view opens
            // on the first tab again.
            PreferenceUtility.openNewlyArrivedTab = false;
            getPager().setCurrentItem(1);
        }
        getPager().addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                getPager().requestLayout();
                getPager().getCurrentItem();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {

            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // For example, tapping tab 1 moves the pager to page 1, then at most one back
                // stack entry of the child fragment manager is popped, so a screen pushed inside a
                // tab is left when the user changes tabs.
                getPager().setCurrentItem(tab.getPosition());

                //now getting fragment manager here
                FragmentManager fm = getChildFragmentManager();
                FragmentTransaction ft = fm.beginTransaction();
                //pop the top back stack entry
                int count = fm.getBackStackEntryCount();
                if (count >= 1) {
                    fm.popBackStack();
                }
                ft.commit();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        if (AppUtils.helpers.isNetworkAvailable(getContext())) {
            // Kotlin Ref.ObjectRef holders are used because HeaderInterceptor takes these holders
            // rather than plain strings.
            Ref.ObjectRef<String> header2 = new Ref.ObjectRef<>();
            header2.element = PreferenceUtility.getInstance(getContext()).getString("", "");

            Ref.ObjectRef<String> version = new Ref.ObjectRef<>();
            FragmentActivity hostActivity = getActivity();
            // When the fragment is detached the holder's element stays null, and the interceptor
            // receives it that way.
            version.element = hostActivity != null ? AppUtils.helpers.getVersionCode(hostActivity) : null;
            OkHttpClient.Builder httpClient = new OkHttpClient.Builder();
            httpClient.addInterceptor(new HeaderInterceptor(version, header2));
            // A fresh client and Retrofit instance are built on every onCreateView, with Gson
            // decoding the responses.
            Retrofit retrofit = new Retrofit.Builder()
                    .baseUrl(app.network.Hosts.url("https://www.store.example/api/v2/sini/"))
                    .addConverterFactory(GsonConverterFactory.create())
                    .client(httpClient.build())
                    .build();

            // prepare call in Retrofit 2.0
            ApiService stringService = retrofit.create(ApiService.class);
            // Guests send "0"; only when the login flag's text contains "true" is the stored shop
            // user id used, falling back to the getString default if that key is missing.
            String userId = "0";

            String loggedin = PreferenceUtility.getInstance(getContext()).getString("IS_LOGGED_IN", "");
            if (loggedin.contains("true")) {
                userId = PreferenceUtility.getInstance(getContext()).getString("SHOP_USER_ID", "");
            }
            // enqueue runs the request off the calling thread; the callback receives this fragment
            // plus the same "0" that is passed as the second request argument.
            stringService.getCategoryList(userId, "0").enqueue(new CategoriesResponseCallback("0", this));
        } else {
            Context context = getContext();
            // getContext() can be null once the fragment is detached, so the toast is skipped
            // then.
            if (context != null) {
                FileUtils.showToast(context, getString(R.string.internet_connection));
            }
        }

        return getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Emptied after super so the map keeps no views from the destroyed hierarchy.
        viewCache.clear();
    }
}
