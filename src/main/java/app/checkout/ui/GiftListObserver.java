/*
 * Handles a gift list response. It hides the gift progress bar and ignores the response unless
 * "success" is "1". A category list stores the image link and the list itself, builds a horizontal
 * category adapter, clears isLoading and resets selectedCategory to 1. A product list on page 1
 * replaces activity.productList and builds a two-column grid adapter fed with the activity's
 * checkout data. On later pages the new products are appended to the existing list and the adapter
 * is refreshed, so paging relies on the page 1 list still being held.
 */
package app.checkout.ui;

import android.view.View;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapters.GiftCategoryAdapter;
import app.adapters.GiftListAdapter;
import app.cart.handlers.CartViewModel;

import com.shop.ini.R;
import com.shop.ini.place_order.GiftListActivity;
import com.shop.ini.webservice.response.cart.Good;
import com.shop.ini.webservice.response.cart.PaymentWisePrice;
import com.shop.ini.webservice.response.cart.SplitOrderSellerShipping;
import com.shop.ini.webservice.response.giftlist.GiftlistResponse;
import com.shop.ini.webservice.response.giftlist.Productlist;
import com.shop.ini.webservice.response.payment.PaymentDetailsModel;

import java.util.List;

import androidx.lifecycle.Observer;

public final class GiftListObserver implements Observer {
  public final GiftListActivity activity;

  public GiftListObserver(GiftListActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onChanged(Object o) {
    GiftlistResponse response = (GiftlistResponse) o;
    ((ProgressBar) activity.findCachedViewById(R.id.pbGift)).setVisibility(View.GONE);
    if (response.getSuccess().equals("1")) {
      if (response.getCategory() != null) {
        activity.catImageLink = response.getCatImageLink();
        List categories = response.getCategory();
        // categoryList is static, so the list is shared by every GiftListActivity instance.
        GiftListActivity.categoryList = categories;
        String imageLink = activity.catImageLink;
        String userId = activity.userId;
        int selectedCategory = activity.selectedCategory;
        double amount = activity.amount;
        CartViewModel viewModel = activity.getViewModel();
        // The adapter receives selectedCategory before it is reset to 1 further down.
        activity.categoryAdapter = new GiftCategoryAdapter(activity, categories, imageLink, userId, selectedCategory, amount, viewModel);
        ((RecyclerView) activity.findCachedViewById(R.id.rvGiftCategory))
            .setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
        ((RecyclerView) activity.findCachedViewById(R.id.rvGiftCategory)).setAdapter(activity.categoryAdapter);
        activity.isLoading = false;
        activity.selectedCategory = 1;
      }
      if (response.getProductlist() != null) {
        List<Productlist> products = response.getProductlist();
        // Page 1 builds a new adapter and discards the old one. This is the only branch that
        // creates the product adapter.
        if (activity.page == 1) {
          activity.productList = products;
          List<SplitOrderSellerShipping> sellerShipping = activity.splitOrderSellerShipping;
          List<Good> goods = activity.goods;
          List<PaymentWisePrice> paymentWisePrices = activity.paymentWisePrices;
          PaymentDetailsModel paymentDetails = activity.paymentDetails;
          String firstDetail = activity.firstDetail;
          String secondDetail = activity.secondDetail;
          String thirdDetail = activity.thirdDetail;
          activity.productAdapter = new GiftListAdapter(products, activity, sellerShipping, goods, paymentWisePrices,
              paymentDetails, firstDetail, secondDetail, thirdDetail);
          ((RecyclerView) activity.findCachedViewById(R.id.rvGiftProduct)).setLayoutManager(new GridLayoutManager(activity, 2));
          ((RecyclerView) activity.findCachedViewById(R.id.rvGiftProduct)).setAdapter(activity.productAdapter);
        } else {
          // Later pages need the list from page 1 to be mutable, because addAll on a fixed-size
          // list throws.
          List<Productlist> current = activity.productList;
          if (current != null) {
            // If no list exists yet, the new products are dropped.
            current.addAll(products);
          }
          RecyclerView.Adapter adapter = activity.productAdapter;
          if (adapter != null) {
            // The whole list is rebound rather than only the appended range.
            adapter.notifyDataSetChanged();
          }
        }
      }
    }
  }
}
