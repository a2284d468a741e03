/*
 * Handles each home-page response for the dashboard fragment. It copies the banner and deal texts
 * into static fields of DashboardTestFragment and tags the first item of every block with a view
 * type taken from its block and banner codes. It then either builds the feed adapter from the
 * first page or appends a later page to the shared cached list. Last, it uses the response's
 * review entry, or the review ids already stored on the fragment, to choose between fetching an
 * order review, fetching a not-received report, or doing nothing.
 */
package app.dashboard.listeners;

import kotlin.text.StringsKt;
import kotlin.jvm.internal.TypeIntrinsics;
import kotlin.jvm.internal.Intrinsics;
import androidx.lifecycle.Observer;
import android.content.Context;
import android.os.Parcelable;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.shop.ini.fragments.home.DashboardTestFragment;
import com.shop.ini.webservice.response.home.BannerData;
import com.shop.ini.webservice.response.home.Data;
import com.shop.ini.webservice.response.home.HomeMainResponse;

import java.util.HashMap;
import java.util.List;

import app.adapters.HomeFeedAdapter;
import app.util.AppUtils;
import app.util.PreferenceUtility;
import android.view.View;

public final class HomeResponseObserver implements Observer {
    /**
     * Fragment whose views, ids and view model each response updates; its layout manager, view
     * model and context must be ready before the first page arrives.
     */
    public final DashboardTestFragment fragment;

    @Override
    public final void onChanged(Object obj) {
        DashboardTestFragment dashboardTestFragment = this.fragment;
        DashboardTestFragment.Companion companion = DashboardTestFragment.Companion;
        Intrinsics.checkNotNullParameter(dashboardTestFragment, "this$0");
        // The cast assumes the observed data holds HomeMainResponse values; any other type fails
        // here with ClassCastException.
        HomeMainResponse homeMainResponse = (HomeMainResponse) obj;
        dashboardTestFragment.getHomeRecyclerView();
        homeMainResponse.getHome_page_count();
        // These static fields are shared by every DashboardTestFragment instance and are read
        // again when the adapter is built, so the latest response always wins.
        DashboardTestFragment.bannerUrl = homeMainResponse.getBannerImagePath();
        DashboardTestFragment.dealTitle = homeMainResponse.getDealTitle();
        DashboardTestFragment.dealTitleAr = homeMainResponse.getDealTitleAr();
        DashboardTestFragment.hourlyText = homeMainResponse.getHourlyText();
        DashboardTestFragment.hourlyTextAr = homeMainResponse.getHourlyTextAr();
        AppUtils.AppHelpers helpers = AppUtils.helpers;
        // The four texts are written a second time with a null check, so a null deal title or
        // hourly text in either language throws before any list work; the banner path is checked
        // only when the first page builds the adapter.
        String dealTitle = homeMainResponse.getDealTitle();
        Intrinsics.checkNotNullParameter(dealTitle, "<set-?>");
        DashboardTestFragment.dealTitle = dealTitle;
        String dealTitle2 = homeMainResponse.getDealTitleAr();
        Intrinsics.checkNotNullParameter(dealTitle2, "<set-?>");
        DashboardTestFragment.dealTitleAr = dealTitle2;
        String hourlyTextAr = homeMainResponse.getHourlyTextAr();
        Intrinsics.checkNotNullParameter(hourlyTextAr, "<set-?>");
        DashboardTestFragment.hourlyTextAr = hourlyTextAr;
        String hourlyText = homeMainResponse.getHourlyText();
        Intrinsics.checkNotNullParameter(hourlyText, "<set-?>");
        DashboardTestFragment.hourlyText = hourlyText;
        dashboardTestFragment.pageOffset = homeMainResponse.getCategory_products_count();
        dashboardTestFragment.currentPage = homeMainResponse.getOffset();
        List data = homeMainResponse.getData();
        Intrinsics.checkNotNull(data);
        // Data is a list of blocks and each block is itself a list; only the first Data of each
        // block is read and tagged, so an empty block throws IndexOutOfBoundsException.
        int size = data.size();
        for (int i = 0; i < size; i++) {
            // Block codes 2 to 9 map to the digit written twice (3 becomes 33, 8 becomes 88) and
            // code 9999 maps to 9; any other code leaves the type as it arrived.
            if (((Data) ((List) homeMainResponse.getData().get(i)).get(0)).getPageBlockType() == 1) {
                // Banner blocks (code 1) take their type from their first banner: banner types 1
                // to 6 give 11 to 16, so banner type 4 becomes 14, and any other banner type
                // leaves the type unchanged. The banner list must hold at least one entry.
                int bannerType = ((Data) ((List) homeMainResponse.getData().get(i)).get(0)).getBannerData().get(0).getBannerType();
                if (bannerType == 1) {
                    ((Data) ((List) homeMainResponse.getData().get(i)).get(0)).setType(11);
                } else if (bannerType == 2) {
                    ((Data) ((List) homeMainResponse.getData().get(i)).get(0)).setType(12);
                } else if (bannerType == 3) {
                    ((Data) ((List) homeMainResponse.getData().get(i)).get(0)).setType(13);
                } else if (bannerType == 4) {
                    ((Data) ((List) homeMainResponse.getData().get(i)).get(0)).setType(14);
                } else if (bannerType == 5) {
                    ((Data) ((List) homeMainResponse.getData().get(i)).get(0)).setType(15);
                } else if (bannerType == 6) {
                    ((Data) ((List) homeMainResponse.getData().get(i)).get(0)).setType(16);
                }
            } else if (((Data) ((List) homeMainResponse.getData().get(i)).get(0)).getPageBlockType() == 2) {
                ((Data) ((List) homeMainResponse.getData().get(i)).get(0)).setType(22);
            } else if (((Data) ((List) homeMainResponse.getData().get(i)).get(0)).getPageBlockType() == 3) {
                ((Data) ((List) homeMainResponse.getData().get(i)).get(0)).setType(33);
            } else if (((Data) ((List) homeMainResponse.getData().get(i)).get(0)).getPageBlockType() == 4) {
                ((Data) ((List) homeMainResponse.getData().get(i)).get(0)).setType(44);
            } else if (((Data) ((List) homeMainResponse.getData().get(i)).get(0)).getPageBlockType() == 5) {
                ((Data) ((List) homeMainResponse.getData().get(i)).get(0)).setType(55);
            } else if (((Data) ((List) homeMainResponse.getData().get(i)).get(0)).getPageBlockType() == 6) {
                ((Data) ((List) homeMainResponse.getData().get(i)).get(0)).setType(66);
            } else if (((Data) ((List) homeMainResponse.getData().get(i)).get(0)).getPageBlockType() == 9999) {
                ((Data) ((List) homeMainResponse.getData().get(i)).get(0)).setType(9);
                // The show type is compared as text and every branch ends at type 9, but null
                // category banners or a null show type throw at this point.
                if (((Data) ((List) homeMainResponse.getData().get(i)).get(0)).getCategoryAppBanners().getShowType().equals("1") || ((Data) ((List) homeMainResponse.getData().get(i)).get(0)).getCategoryAppBanners().getShowType().equals("2") || ((Data) ((List) homeMainResponse.getData().get(i)).get(0)).getCategoryAppBanners().getShowType().equals("3") || ((Data) ((List) homeMainResponse.getData().get(i)).get(0)).getCategoryAppBanners().getShowType().equals("4")) {
                    ((Data) ((List) homeMainResponse.getData().get(i)).get(0)).setType(9);
                }
            } else if (((Data) ((List) homeMainResponse.getData().get(i)).get(0)).getPageBlockType() == 7) {
                ((Data) ((List) homeMainResponse.getData().get(i)).get(0)).setType(77);
            } else if (((Data) ((List) homeMainResponse.getData().get(i)).get(0)).getPageBlockType() == 8) {
                ((Data) ((List) homeMainResponse.getData().get(i)).get(0)).setType(88);
            } else if (((Data) ((List) homeMainResponse.getData().get(i)).get(0)).getPageBlockType() == 9) {
                ((Data) ((List) homeMainResponse.getData().get(i)).get(0)).setType(99);
            }
        }
        Intrinsics.checkNotNullExpressionValue(homeMainResponse, "homeMainResponse");
        // The progress bar is hidden on every response, whether it is the first page or an
        // appended one.
        dashboardTestFragment.getProgressBar().setVisibility(View.GONE);
        dashboardTestFragment.currentPage = homeMainResponse.getOffset();
        List<List<Data>> cachedOrders = DashboardTestFragment.cachedOrders;
        Intrinsics.checkNotNull(cachedOrders);
        // The first page creates the adapter; later pages are appended to the existing list.
        updateList:
        {
            // The first page is recognised by an empty cache together with a category product
            // count of zero; only then is the cache replaced by the response's data and a new
            // adapter built.
            if (cachedOrders.size() == 0 && homeMainResponse.getCategory_products_count() == 0) {
                List<List<Data>> cachedOrders2 = DashboardTestFragment.cachedOrders;
                Intrinsics.checkNotNull(cachedOrders2);
                if (cachedOrders2.isEmpty()) {
                    DashboardTestFragment.cachedOrders = TypeIntrinsics.asMutableList(homeMainResponse.getData());
                    RecyclerView homeRecyclerView = dashboardTestFragment.getHomeRecyclerView();
                    LinearLayoutManager linearLayoutManager = dashboardTestFragment.layoutManager;
                    // The layout manager is a late-set fragment field; if the fragment has not set
                    // it, this throws UninitializedPropertyAccessException and no adapter is
                    // built.
                    if (linearLayoutManager == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("layoutManager");
                        throw null;
                    }
                    homeRecyclerView.setLayoutManager(linearLayoutManager);
                    Context context = dashboardTestFragment.getContext();
                    Intrinsics.checkNotNull(context);
                    String bannerUrl = DashboardTestFragment.bannerUrl;
                    // Each of the five static texts must be set here. bannerUrl is the only one
                    // not checked earlier, so a null banner path stops the first page at this
                    // point.
                    if (bannerUrl == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("bannerUrl");
                        throw null;
                    }
                    String dealTitleEn = DashboardTestFragment.dealTitle;
                    if (dealTitleEn == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("dealTitle");
                        throw null;
                    }
                    String dealTitleAr = DashboardTestFragment.dealTitleAr;
                    if (dealTitleAr == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("dealTitleAr");
                        throw null;
                    }
                    String hourlyTextArabic = DashboardTestFragment.hourlyTextAr;
                    if (hourlyTextArabic == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("hourlyTextAr");
                        throw null;
                    }
                    String hourlyTextEnglish = DashboardTestFragment.hourlyText;
                    if (hourlyTextEnglish == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("hourlyText");
                        throw null;
                    }
                    // The adapter gets the cached list, the five texts and the fragment itself as
                    // its last argument.
                    dashboardTestFragment.adapter = new HomeFeedAdapter(context, DashboardTestFragment.cachedOrders, bannerUrl, dealTitleEn, dealTitleAr, hourlyTextArabic, hourlyTextEnglish, null, null, dashboardTestFragment);
                    dashboardTestFragment.getHomeRecyclerView().setAdapter(dashboardTestFragment.adapter);
                    String.valueOf(dashboardTestFragment.currentPage);
                    // Leaving the block skips the append path, so the first page is not added to
                    // the cache a second time.
                    break updateList;
                }
            }
            List<List<Data>> cachedOrders3 = DashboardTestFragment.cachedOrders;
            Intrinsics.checkNotNull(cachedOrders3);
            // The code reaches this point with an empty cache only when the product count is
            // non-zero; such a response is dropped without touching the list or the adapter.
            if (cachedOrders3.size() <= 0) {
                List<List<Data>> cachedOrders4 = DashboardTestFragment.cachedOrders;
                Intrinsics.checkNotNull(cachedOrders4);
                if (cachedOrders4.isEmpty()) {
                    break updateList;
                }
            }
            // Later pages are appended to the end of the cache in arrival order, so a cache of 10
            // blocks plus a page of 5 becomes 15.
            List<List<Data>> cachedOrders5 = DashboardTestFragment.cachedOrders;
            if (cachedOrders5 != null) {
                cachedOrders5.addAll(homeMainResponse.getData());
            }
            // With no adapter set, the cache still grows but no view is notified.
            if (dashboardTestFragment.getHomeRecyclerView().getAdapter() != null) {
                RecyclerView.Adapter adapter = dashboardTestFragment.getHomeRecyclerView().getAdapter();
                Intrinsics.checkNotNull(adapter);
                int itemCount = adapter.getItemCount();
                RecyclerView.LayoutManager layoutManager = dashboardTestFragment.getHomeRecyclerView().getLayoutManager();
                Intrinsics.checkNotNull(layoutManager);
                // The layout state is saved before the insert notice and restored after it, so the
                // visible scroll position survives the new rows.
                Parcelable savedState = layoutManager.onSaveInstanceState();
                RecyclerView.Adapter adapter2 = dashboardTestFragment.getHomeRecyclerView().getAdapter();
                Intrinsics.checkNotNull(adapter2);
                List<List<Data>> cachedOrders6 = DashboardTestFragment.cachedOrders;
                Intrinsics.checkNotNull(cachedOrders6);
                // The adapter shares the cached list, so its count already includes the appended
                // lists; the range starts where they begin and covers only them.
                int addedCount = homeMainResponse.getData().size();
                // With 15 items after the append and 5 of them new, the notice covers positions 10
                // to 14.
                adapter2.notifyItemRangeInserted(itemCount - addedCount, addedCount);
                RecyclerView.LayoutManager layoutManager2 = dashboardTestFragment.getHomeRecyclerView().getLayoutManager();
                Intrinsics.checkNotNull(layoutManager2);
                layoutManager2.onRestoreInstanceState(savedState);
            }
            // Change animations are turned off on a SimpleItemAnimator so rebound items do not
            // cross-fade; any other animator type is left as it is.
            RecyclerView.ItemAnimator itemAnimator = dashboardTestFragment.getHomeRecyclerView().getItemAnimator();
            if (itemAnimator instanceof SimpleItemAnimator) {
                ((SimpleItemAnimator) itemAnimator).setSupportsChangeAnimations(false);
            }
        }
        List<List<Data>> cachedOrders7 = DashboardTestFragment.cachedOrders;
        Intrinsics.checkNotNull(cachedOrders7);
        String.valueOf(cachedOrders7.size());
        String.valueOf(dashboardTestFragment.currentPage);
        String.valueOf(homeMainResponse.getCategory_products_count());
        // When the response has no review entry, or one whose text is "{}", the ids already stored
        // on the fragment decide the next request.
        if (homeMainResponse.getOrderRevId() == null || Intrinsics.areEqual(homeMainResponse.getOrderRevId().toString(), "{}")) {
            Context context2 = dashboardTestFragment.getContext();
            Intrinsics.checkNotNull(context2);
            // A request goes out only when the stored login flag is exactly "true", compared
            // case-sensitively; a missing flag reads as empty.
            if (StringsKt.equals(PreferenceUtility.getInstance(context2).getString("IS_LOGGED_IN", ""), "true", false)) {
                String orderRevId = dashboardTestFragment.orderRevId;
                // An id counts as set only when it is non-null, non-empty and not the text "null".
                // The review id is tried first, so the not-received id is used only when no review
                // id is set.
                if (orderRevId != null && !Intrinsics.areEqual(orderRevId, "") && dashboardTestFragment.orderRevId.length() > 0 && !Intrinsics.areEqual(dashboardTestFragment.orderRevId, "null")) {
                    // Both review requests send the same two keys, user_id and ord_rev_id;
                    // viewModel must already be set or the call throws.
                    HashMap hashMap = new HashMap();
                    hashMap.put("user_id", dashboardTestFragment.userId);
                    hashMap.put("ord_rev_id", dashboardTestFragment.orderRevId);
                    hashMap.toString();
                    HomeViewModel homeViewModel = dashboardTestFragment.viewModel;
                    if (homeViewModel != null) {
                        homeViewModel.getOrderReview(hashMap);
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        throw null;
                    }
                } else {
                    String orderNotRevId = dashboardTestFragment.orderNotRevId;
                    if (orderNotRevId != null && !Intrinsics.areEqual(orderNotRevId, "") && dashboardTestFragment.orderNotRevId.length() > 0 && !Intrinsics.areEqual(dashboardTestFragment.orderNotRevId, "null")) {
                        HashMap hashMap2 = new HashMap();
                        hashMap2.put("user_id", dashboardTestFragment.userId);
                        hashMap2.put("ord_rev_id", dashboardTestFragment.orderNotRevId);
                        hashMap2.toString();
                        HomeViewModel homeViewModel2 = dashboardTestFragment.viewModel;
                        if (homeViewModel2 != null) {
                            homeViewModel2.getOrderReviewNotReceive(hashMap2);
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                            throw null;
                        }
                    }
                }
            }
        } else if (Intrinsics.areEqual(String.valueOf(homeMainResponse.getOrderRevId().getType()), "25")) {
            // Type 25 stores the entry's review question id as orderRevId and fetches those
            // details, and type 26 does the same through orderNotRevId; any other type starts
            // nothing.
            dashboardTestFragment.orderRevId = String.valueOf(homeMainResponse.getOrderRevId().getReviewQsId());
            dashboardTestFragment.fetchRevOrderDetails(dashboardTestFragment.orderRevId);
        } else if (Intrinsics.areEqual(String.valueOf(homeMainResponse.getOrderRevId().getType()), "26")) {
            dashboardTestFragment.orderNotRevId = String.valueOf(homeMainResponse.getOrderRevId().getReviewQsId());
            dashboardTestFragment.fetchNotReceivedOrderDetails(dashboardTestFragment.orderNotRevId);
        }
    }

    public HomeResponseObserver(DashboardTestFragment dashboardTestFragment) {
        this.fragment = dashboardTestFragment;
    }
}
