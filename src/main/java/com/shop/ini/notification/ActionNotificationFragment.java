/*
 * Shows the user's action notifications in a RecyclerView. onCreateView gets a
 * NotificationViewModel from the Kodein-injected factory, stores the saved user id on it, and,
 * when the network is up, requests the first page. After that it registers view-lifecycle
 * observers for list data, count resets and mark-read events. A scroll listener is attached that
 * shares the fragment's LinearLayoutManager. onError sends a delete request for one notification
 * id through a coroutine job kept on the view model. The kodein and factory delegates are built in
 * the constructor from delegatedProperties, so Kodein must be resolvable by the time onCreateView
 * reads factory.
 */
package com.shop.ini.notification;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pnikosis.materialishprogress.ProgressWheel;
import com.shop.ini.R;
import com.shop.ini.webservice.response.Notification.Datum;
import com.shop.ini.webservice.response.Notification.NotilistResponsePojo;

import org.kodein.di.KodeinAwareKt;
import org.kodein.di.Kodein;
import org.kodein.di.KodeinAware;
import org.kodein.di.KodeinContext;
import org.kodein.di.KodeinTrigger;
import org.kodein.di.TypeReference;
import org.kodein.di.TypesKt;
import org.kodein.di.android.KodeinPropertyDelegateProvider;
import org.kodein.di.android.LazyContextKodeinPropertyDelegateProvider;

import app.util.AppUtils;
import app.util.FileUtils;
import app.util.IoThenMainCoroutine;
import app.util.PreferenceUtility;

import app.notification.ActionNotificationScrollListener;
import app.notification.ForwardCallback;
import app.notification.NotificationCallback;
import app.notification.NotificationCountResetCallback;
import app.notification.NotificationItemDeleteCoroutine;
import app.notification.NotificationListCallback;
import app.notification.NotificationMarkReadCallback;
import app.notification.NotificationViewModel;
import app.notification.NotificationViewModelFactory;

import shared.kotlin.ext.CoroutineUtils;

import kotlin.Lazy;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

import kotlinx.coroutines.internal.MainDispatcherLoader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public final class ActionNotificationFragment
  extends Fragment
  implements KodeinAware, NotificationCallback
{
  /**
   * Index 0 describes the kodein property and index 1 the factory property; the constructor reads
   * them by these positions.
   */
  public static final KProperty<Object>[] delegatedProperties;
  /**
   * Assigned in onCreateView; getRoot throws until then.
   */
  public View root;
  public NotificationViewModel viewModel;
  /**
   * Starts at 0, so the first request asks for page "0".
   */
  public int currentPage;
  public NotilistResponsePojo notificationResponse;
  public LinearLayoutManager layoutManager;
  public boolean isLoading;
  public ArrayList<Datum> notificationList;
  /**
   * Emptied in onDestroyView so it never holds views from a destroyed hierarchy.
   */
  public Map<Integer, View> viewCache = new LinkedHashMap<>();
  public final Lazy kodein;
  public final Lazy factory;
  /**
   * Empty until onCreateView reads the stored USER_ID preference.
   */
  public String userId;
  /**
   * Sent as the page size, "10", with every list request made here.
   */
  public int pageSize;
  
  static
  {
    // The order of entries must match the indices used in the constructor.
    KProperty[] arrayOfKProperty = new KProperty[2];
    PropertyReference1Impl kodeinReference = new PropertyReference1Impl(ActionNotificationFragment.class, "kodein", "getKodein()Lorg/kodein/di/Kodein;", 0);
    arrayOfKProperty[0] = Reflection.property1(kodeinReference);
    PropertyReference1Impl factoryReference = new PropertyReference1Impl(ActionNotificationFragment.class, "factory", "getFactory()Lcom/shop/ini/notification/NotificationViewModelFactory;", 0);
    arrayOfKProperty[1] = Reflection.property1(factoryReference);
    delegatedProperties = arrayOfKProperty;
  }
  
  public ActionNotificationFragment()
  {
    // The nearest Kodein is wrapped in a lazy delegate, so the container is only looked up when
    // getKodein is first called.
    KodeinPropertyDelegateProvider<Object> provider = CoroutineUtils.closestKodein(this);
    KProperty<Object>[] properties = ActionNotificationFragment.delegatedProperties;
    KProperty<Object> kodeinProperty = properties[0];
    kodein = ((LazyContextKodeinPropertyDelegateProvider)provider).provideDelegate(this, kodeinProperty);
    // The TypeReference subclass fixes NotificationViewModelFactory as its generic supertype, and
    // TT turns that into the type token used for the factory lookup.
    TypeReference<NotificationViewModelFactory> ref = new ActionNotificationTypeRef();
    Intrinsics.checkParameterIsNotNull(ref, "ref");
    factory = CoroutineUtils.instance(this, TypesKt.TT(ref.getSuperType()), null).provideDelegate(this, properties[1]);
    userId = "";
    pageSize = 10;
  }
  
  @Override
  public KodeinContext<?> getKodeinContext()
  {
    return KodeinAwareKt.getAnyKodeinContext();
  }
  
  @Override
  public void onError(String notiId)
  {
    // Despite the name, this removes the notification with this id: it sends user_id and
    // notificationid to NotificationItemDeleteCoroutine, and ForwardCallback receives the outcome.
    Intrinsics.checkNotNullParameter(notiId, "notiId");
    if (AppUtils.helpers.isNetworkAvailable(getActivity()))
    {
      NotificationViewModel model = getViewModel();
      Intrinsics.checkNotNullParameter(notiId, "notificationid");
      HashMap<String, String> map = new HashMap<>();
      // String.valueOf turns an unset holder value into the text "null" rather than failing.
      map.put("user_id", String.valueOf(model.userIdHolder.getValue()));
      map.put("notificationid", notiId);
      NotificationItemDeleteCoroutine work = new NotificationItemDeleteCoroutine(model, map, null);
      ForwardCallback callback = new ForwardCallback(model);
      Intrinsics.checkNotNullParameter(work, "work");
      Intrinsics.checkNotNullParameter(callback, "callback");
      // Runs the request in a coroutine on the main dispatcher and keeps the job on the view model
      model.job = CoroutineUtils.launch(CoroutineUtils.coroutineScope(MainDispatcherLoader.dispatcher), null, null, new IoThenMainCoroutine(callback, work, null), 3, null);
    }
    else
    {
      // When offline, no request is made and a toast is shown only if the fragment is still
      // attached to an activity.
      FragmentActivity activity = getActivity();
      if (activity != null)
      {
        String message = getString(R.string.internet_connection);
        Intrinsics.checkNotNullExpressionValue(message, "getString(R.string.internet_connection)");
        FileUtils.showToast(activity, message);
      }
    }
  }
  
  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
  {
    Intrinsics.checkNotNullParameter(inflater, "inflater");
    // attachToRoot is false because the fragment manager adds the returned view to the container
    // itself.
    View view = inflater.inflate(R.layout.fragment_action_notification, container, false);
    Intrinsics.checkNotNullExpressionValue(view, "inflater.inflate(R.layou…cation, container, false)");
    Intrinsics.checkNotNullParameter(view, "<set-?>");
    root = view;
    // Reading factory.getValue() triggers the lazy Kodein resolution of
    // NotificationViewModelFactory.
    ViewModelProvider.Factory viewModelFactory = (NotificationViewModelFactory)factory.getValue();
    ViewModelStore store = getViewModelStore();
    // getCanonicalName is null only for local or anonymous classes, which cannot be keyed, so they
    // are rejected with the same message ViewModelProvider uses.
    String canonicalName = NotificationViewModel.class.getCanonicalName();
    if (canonicalName == null)
    {
      throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
    }
    // The key matches ViewModelProvider's default key, so this returns the same fragment-scoped
    // instance as get(NotificationViewModel.class) would. Because the instance comes from the
    // fragment's ViewModelStore, it survives view recreation.
    String key = "androidx.lifecycle.ViewModelProvider.DefaultKey:" + canonicalName;
    NotificationViewModel model = new ViewModelProvider(store, viewModelFactory).get(key, NotificationViewModel.class);
    Intrinsics.checkNotNullExpressionValue(model, "ViewModelProvider(this, …ionViewModel::class.java)");
    Intrinsics.checkNotNullParameter(model, "<set-?>");
    viewModel = model;
    AppUtils.AppHelpers helpers = AppUtils.helpers;
    helpers.isArabicLocale(getContext());
    Intrinsics.checkNotNull(this);
    FragmentActivity activity = getActivity();
    Intrinsics.checkNotNull(activity);
    Intrinsics.checkNotNullParameter(activity, "activity");
    // Vertical and not reversed: items run top to bottom in list order.
    LinearLayoutManager manager = new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false);
    Intrinsics.checkNotNullParameter(manager, "<set-?>");
    this.layoutManager = manager;
    Context context = getContext();
    Intrinsics.checkNotNull(context);
    // The default is the empty string; a null returned by getString would become the text "null".
    userId = String.valueOf(PreferenceUtility.getInstance(context).getString("USER_ID", ""));
    // Putting the id on the view model lets onError and the list request read it from there.
    getViewModel().userIdHolder.setValue(userId);
    ((ProgressWheel)getRoot().findViewById(R.id.progresswheel)).setVisibility(View.VISIBLE);
    // On first creation this requests page "0" with size "10"; on a later view recreation
    // currentPage is whatever value it last held.
    if (helpers.isNetworkAvailable(getActivity()))
    {
      getViewModel().getNotificationListData(String.valueOf(currentPage), String.valueOf(pageSize));
    }
    else
    {
      FragmentActivity hostActivity = getActivity();
      if (hostActivity != null)
      {
        String message = getString(R.string.internet_connection);
        Intrinsics.checkNotNullExpressionValue(message, "getString(R.string.internet_connection)");
        FileUtils.showToast(hostActivity, message);
      }
    }
    // These observers use the view lifecycle as owner. They are removed when this view is
    // destroyed, so each onCreateView registers a fresh set.
    LiveData countResetLiveData = getViewModel().countResetLiveData;
    Intrinsics.checkNotNull(this);
    FragmentActivity countOwner = getActivity();
    Intrinsics.checkNotNull(countOwner);
    // NotificationCountResetCallback receives this fragment so it can act on the host UI when the
    // count-reset data changes.
    countResetLiveData.observe(getViewLifecycleOwner(), new NotificationCountResetCallback(this));
    RecyclerView notificationRecycler = (RecyclerView)getRoot().findViewById(R.id.rv_notiList);
    LinearLayoutManager listLayoutManager = this.layoutManager;
    // A null here raises Kotlin's UninitializedPropertyAccessException instead of passing null to
    // the scroll listener.
    if (listLayoutManager == null)
    {
      Intrinsics.throwUninitializedPropertyAccessException("layoutManager");
      throw null;
    }
    // The listener gets the same layout manager instance that the fragment holds.
    notificationRecycler.addOnScrollListener(new ActionNotificationScrollListener(this, listLayoutManager));
    LiveData notificationListLiveData = getViewModel().notificationListLiveData;
    FragmentActivity listOwner = getActivity();
    Intrinsics.checkNotNull(listOwner);
    // NotificationListCallback receives each list result emitted by the view model.
    notificationListLiveData.observe(getViewLifecycleOwner(), new NotificationListCallback(this));
    LiveData markReadLiveData = getViewModel().markReadLiveData;
    FragmentActivity markReadOwner = getActivity();
    Intrinsics.checkNotNull(markReadOwner);
    // Mark-read results go to NotificationMarkReadCallback, which also receives this fragment.
    markReadLiveData.observe(getViewLifecycleOwner(), new NotificationMarkReadCallback(this));
    return getRoot();
  }
  
  @Override
  public void onDestroyView()
  {
    super.onDestroyView();
    // Clearing the cache after super.onDestroyView stops cached views from outliving their
    // hierarchy.
    viewCache.clear();
  }
  
  @Override
  public KodeinTrigger getKodeinTrigger()
  {
    // No trigger is supplied, so injected values resolve on first access.
    return null;
  }
  
  public final View getRoot()
  {
    // Calling this before onCreateView throws UninitializedPropertyAccessException.
    View rootView = root;
    if (rootView == null)
    {
      Intrinsics.throwUninitializedPropertyAccessException("root");
      throw null;
    }
    return rootView;
  }
  
  public final NotificationViewModel getViewModel()
  {
    NotificationViewModel model = this.viewModel;
    if (model == null)
    {
      Intrinsics.throwUninitializedPropertyAccessException("viewModel");
      throw null;
    }
    return model;
  }
  
  @Override
  public void onSuccess(String orderReceivedId, String type)
  {
    // Only the parameters are null-checked; a successful callback has no other effect here.
    Intrinsics.checkNotNullParameter(orderReceivedId, "orderReceivedId");
    Intrinsics.checkNotNullParameter(type, "type");
  }
  
  @Override
  public Kodein getKodein()
  {
    // The first call forces the lazy delegate and looks up the closest Kodein.
    return (Kodein)kodein.getValue();
  }
}
