/*
 * Hosts the notification screen. onCreate sets a custom action-bar title, reads the login flag
 * from preferences, wires the back and tab click listeners, and then places one fragment in
 * frameLayout. When AppConfig.showActionNotifications is set, a user whose IS_LOGGED_IN value is
 * exactly "true" sees the action tab highlighted with an ActionNotificationFragment; any other
 * value only gets a snackbar and no fragment. When the flag is off, the ads tab is highlighted and
 * an AddsNotificationFragment is shown. Views are read through findCachedViewById, which remembers
 * each view it has found.
 */
package com.shop.ini.notification;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.shop.ini.R;

import org.kodein.di.KodeinAwareKt;
import org.kodein.di.Kodein;
import org.kodein.di.KodeinAware;
import org.kodein.di.KodeinContext;
import org.kodein.di.KodeinTrigger;
import org.kodein.di.TypeReference;
import org.kodein.di.TypesKt;

import org.kodein.di.android.ClosestKt;

import app.myorder.MyOrderViewModelFactory;

import app.util.AppUtils;
import app.util.PreferenceUtility;

import app.network.AppConfig;

import app.notification.ActionTabClickListener;
import app.notification.AddsTabClickListener;
import app.notification.CloseActivityClickListener;

import shared.kotlin.ext.CoroutineUtils;

import kotlin.Lazy;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

import java.util.LinkedHashMap;
import java.util.Map;

public final class NotificationListActivity
  extends AppCompatActivity
  implements KodeinAware
{
  /**
   * Index 0 describes kodein and index 1 describes factory; the constructor depends on this order.
   */
  public static final KProperty<Object>[] delegatedProperties;
  public ActionNotificationFragment actionNotificationFragment;
  public AddsNotificationFragment addsNotificationFragment;
  public Map<Integer, View> viewCache = new LinkedHashMap<>();
  public final Lazy kodein;
  public final Lazy factory;
  /**
   * Holds "false" until onCreate reads the preference; only the exact text "true" counts as logged
   * in.
   */
  public String isLoggedIn;
  
  static
  {
    KProperty[] arrayOfKProperty = new KProperty[2];
    PropertyReference1Impl kodeinReference = new PropertyReference1Impl(NotificationListActivity.class, "kodein", "getKodein()Lorg/kodein/di/Kodein;", 0);
    arrayOfKProperty[0] = Reflection.property1(kodeinReference);
    PropertyReference1Impl factoryReference = new PropertyReference1Impl(NotificationListActivity.class, "factory", "getFactory()Lcom/shop/ini/myorder/MyOrderViewModelFactory;", 0);
    arrayOfKProperty[1] = Reflection.property1(factoryReference);
    delegatedProperties = arrayOfKProperty;
  }

  /** The listeners' name for delegatedProperties. */
  public static final KProperty<Object>[] $$delegatedProperties = delegatedProperties;
  
  public NotificationListActivity()
  {
    KProperty<Object>[] properties = delegatedProperties;
    KProperty<Object> kodeinProperty = properties[0];
    Intrinsics.checkParameterIsNotNull(this, "thisRef");
    // closestKodein gives a lazy delegate, so the container is looked up on the first getKodein
    // call.
    kodein = ClosestKt.closestKodein().provideDelegate(this, kodeinProperty);
    // The TypeReference subclass fixes MyOrderViewModelFactory as its generic supertype, and TT
    // turns that into the type token for the lookup.
    TypeReference<MyOrderViewModelFactory> ref = new NotificationActivityTypeRef();
    Intrinsics.checkParameterIsNotNull(ref, "ref");
    factory = CoroutineUtils.instance(this, TypesKt.TT(ref.getSuperType()), null).provideDelegate(this, properties[1]);
    isLoggedIn = "false";
  }
  
  @Override
  public KodeinContext<?> getKodeinContext()
  {
    return KodeinAwareKt.getAnyKodeinContext();
  }
  
  /**
   * A view that is found is cached by id. A miss is not cached, so later calls search again and
   * return null while the view is absent.
   */
  public View findCachedViewById(int id)
  {
    Map<Integer, View> map = viewCache;
    View view = map.get(id);
    if (view == null)
    {
      // The AppCompat delegate searches the content view, so this only works after setContentView.
      view = getDelegate().findViewById(id);
      if (view != null)
      {
        map.put(id, view);
      }
      else
      {
        view = null;
      }
    }
    return view;
  }
  
  @Override
  public void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_notificationlist);
    // setContentView must come first, or the toolbar lookup returns null.
    setSupportActionBar((Toolbar)findCachedViewById(R.id.toolbar));
    ActionBar actionBar = getSupportActionBar();
    Intrinsics.checkNotNull(actionBar);
    // setDisplayOptions replaces every display flag, so only the custom view is shown and the
    // default title and home are hidden.
    actionBar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
    ActionBar customActionBar = getSupportActionBar();
    Intrinsics.checkNotNull(customActionBar);
    customActionBar.setCustomView(R.layout.action_bar_text);
    ActionBar shownActionBar = getSupportActionBar();
    Intrinsics.checkNotNull(shownActionBar);
    shownActionBar.setDisplayShowCustomEnabled(true);
    ((TextView)findCachedViewById(R.id.tvNotificationTitle)).setText(getString(R.string.title_notifications));
    Intrinsics.checkNotNull(this);
    // The default is the empty string, which counts as not logged in below.
    isLoggedIn = String.valueOf(PreferenceUtility.getInstance(this).getString("IS_LOGGED_IN", ""));
    ((ImageButton)findCachedViewById(R.id.ivBtnNotificationBack)).setOnClickListener(new CloseActivityClickListener(this));
    ((TextView)findCachedViewById(R.id.adds_notification)).setOnClickListener(new AddsTabClickListener(this));
    ((TextView)findCachedViewById(R.id.action_notification)).setOnClickListener(new ActionTabClickListener(this));
    AppConfig.Companion companion = AppConfig.companion;
    FragmentTransaction transaction;
    Fragment fragment;
    if (AppConfig.showActionNotifications)
    {
      // Any value other than "true", including "" or a null turned into "null", takes the snackbar
      // path.
      if (!Intrinsics.areEqual(isLoggedIn, "true"))
      {
        AppUtils.AppHelpers helpers = AppUtils.helpers;
        CardView view = (CardView)findCachedViewById(R.id.card_item111);
        Intrinsics.checkNotNullExpressionValue(view, "card_item111");
        String message = getString(R.string.login_to_perform_action);
        Intrinsics.checkNotNullExpressionValue(message, "getString(R.string.login_to_perform_action)");
        helpers.showSnackbar(view, message, 1, null);
        // The early return skips tab styling and the fragment transaction, so frameLayout stays
        // empty.
        return;
      }
      ((TextView)findCachedViewById(R.id.adds_notification)).setBackgroundResource(0);
      ((TextView)findCachedViewById(R.id.action_notification)).setBackgroundResource(R.drawable.notification_drawable);
      ((TextView)findCachedViewById(R.id.adds_notification)).setTextColor(getResources().getColor(R.color.SlateGray));
      ((TextView)findCachedViewById(R.id.action_notification)).setTextColor(getResources().getColor(R.color.White));
      Fragment addsFragment = this.addsNotificationFragment;
      if (addsFragment != null)
      {
        Intrinsics.checkNotNull(addsFragment);
        addsFragment.onDestroy();
      }
      // A new fragment is created on each pass, and replace below removes whatever fragment was in
      // frameLayout.
      actionNotificationFragment = new ActionNotificationFragment();
      transaction = getSupportFragmentManager().beginTransaction();
      fragment = actionNotificationFragment;
    }
    else
    {
      ((TextView)findCachedViewById(R.id.adds_notification)).setBackgroundResource(R.drawable.notification_drawable);
      ((TextView)findCachedViewById(R.id.action_notification)).setBackgroundResource(0);
      ((TextView)findCachedViewById(R.id.adds_notification)).setTextColor(getResources().getColor(R.color.White));
      ((TextView)findCachedViewById(R.id.action_notification)).setTextColor(getResources().getColor(R.color.SlateGray));
      this.addsNotificationFragment = new AddsNotificationFragment();
      transaction = getSupportFragmentManager().beginTransaction();
      fragment = this.addsNotificationFragment;
    }
    Intrinsics.checkNotNull(fragment);
    // Both branches that reach here have set fragment, and replace swaps it in without a tag.
    transaction.replace(R.id.frameLayout, fragment, null);
    // commit schedules the transaction on the main thread; it does not run immediately.
    transaction.commit();
  }
  
  @Override
  public KodeinTrigger getKodeinTrigger()
  {
    // No trigger is supplied, so injected values resolve on first access.
    return null;
  }
  
  @Override
  public Kodein getKodein()
  {
    // The first call forces the lazy delegate created in the constructor.
    return (Kodein)kodein.getValue();
  }
}
