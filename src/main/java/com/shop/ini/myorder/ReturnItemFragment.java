/*
 * Shows one ordered product in a return-or-replace flow: its title, quantity, note, product photo
 * and an optional damage photo, and lets the user pick a photo. Factory.newInstance writes the
 * product list, stock map, per-item return models and selected index into static fields, and
 * onCreateView reads them. So newInstance must run before the view is built, and every instance
 * sees the latest values. Picked images come back through onActivityResult, which stores the
 * bitmap and path on the selected return model and shows the image. The view model factory and
 * Kodein container are resolved lazily through property delegates.
 */
package com.shop.ini.myorder;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.shop.ini.R;
import app.util.AppUtils;
import com.shop.ini.utils.ImagePickerActivity;
import com.shop.ini.webservice.response.myorders.Product;
import com.shop.ini.webservice.response.myorders.ReturnReplaceDataModel;

import org.kodein.di.Kodein;
import org.kodein.di.KodeinAware;
import org.kodein.di.KodeinContext;
import org.kodein.di.KodeinTrigger;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelStore;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;

import com.bumptech.glide.Glide;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import kotlin.Lazy;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;
import androidx.lifecycle.ViewModelProvider;
import app.myorder.MyOrderViewModelFactory;
import app.myorder.MyOrderViewModel;
import app.myorder.ImagePickerListener;
import app.myorder.ReturnPhotoClickListener;
import app.myorder.ReturnQuantityClickListener;
import app.myorder.ReturnNextClickListener;
import app.myorder.ReturnItemClickListener;

/**
 * A simple {@link Fragment} subclass.
 * Use the {@link ReturnItemFragment.Factory#newInstance} factory method to
 * create an instance of this fragment.
 */
public final class ReturnItemFragment extends Fragment implements KodeinAware {

    /**
     * Set on each onCreateView from the device locale; when true the Arabic product title is shown
     * instead of the default title.
     */
    public boolean isArabic;

    /**
     * Maps view ids to views for findCachedView; onDestroyView empties it so no view from an old
     * hierarchy is handed back.
     */
    public Map<Integer, View> viewCache = new LinkedHashMap<>();

    /**
     * Request codes matched in onActivityResult; both lead to the same image handling.
     */
    public final int imagePickerRequestCode = 201;
    public final int galleryRequestCode = 100;

    /**
     * Returns the cached view for id i, else finds it in the current root view and caches it;
     * returns null, caching nothing, when the fragment has no view yet or the id is absent.
     */
    public View findCachedView(int i) {
        Map<Integer, View> viewCache2 = this.viewCache;
        View view = viewCache2.get(Integer.valueOf(i));
        if (view == null) {
            View view2 = getView();
            if (view2 == null) {
                return null;
            }
            view = view2.findViewById(i);
            if (view == null) {
                return null;
            }
            viewCache2.put(Integer.valueOf(i), view);
        }
        return view;
    }

    /** The listeners' name for findCachedView. */
    public View _$_findCachedViewById(int i) {
        return findCachedView(i);
    }



    /**
     * Fragments need a public no-argument constructor so the system can recreate them; the
     * displayed data comes from the static fields, not from constructor arguments.
     */
    public ReturnItemFragment() {
        super();
    }

    

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View inflate = inflater.inflate(R.layout.fragment_return_item, container, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflater.inflate(R.layou…n_item, container, false)");
        // Must run before any getRootView call below, which would otherwise throw.
        setRootView(inflate);

        // Look up or create the order view model in this fragment's store, keyed by its class name
        androidx.lifecycle.ViewModelProvider.Factory factory = (MyOrderViewModelFactory) viewModelLazy.getValue();
        ViewModelStore store = getViewModelStore();
        String canonicalName = MyOrderViewModel.class.getCanonicalName();
        // getCanonicalName is null only for local or anonymous classes, which cannot serve as a
        // provider key.
        if (canonicalName == null) {
            throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
        }
        // Same key format the default ViewModelProvider.get(Class) uses, so this call shares the
        // instance with any code that requests MyOrderViewModel that way from this store.
        String key = "androidx.lifecycle.ViewModelProvider.DefaultKey:" + canonicalName;
        ViewModel viewModel = new ViewModelProvider(store, factory).get(key, MyOrderViewModel.class);
        // The view model is resolved here but not kept
        Intrinsics.checkNotNullParameter((MyOrderViewModel) viewModel, "<set-?>");
        // Decides which title field is shown below.
        isArabic = AppUtils.helpers.isArabicLocale(getContext());

        try {

            // All reads of the static state sit in this try block, so a null list or an
            // out-of-range index shows a toast instead of crashing, and the listeners below are
            // still attached.
            TextView textView = getRootView().findViewById(R.id.header_txt);
            StringBuilder sb = new StringBuilder();
            // Header is the 1-based position, then the list size, e.g. selectedPosition 0 with
            // three products gives "1...3".
            sb.append(selectedPosition + 1);
            sb.append("...");
            ArrayList<Product> products1 = products;
            sb.append(products1 != null ? Integer.valueOf(products1.size()) : null);
            textView.setText(sb.toString());
            // Throws NullPointerException when products was never set, which the catch below turns
            // into a toast.
            Intrinsics.checkNotNull(products);
            if (isArabic) {
                ((TextView) getRootView().findViewById(R.id.product_title))
                        .setText(products.get(selectedPosition).getProducttitleArabic());
            } else {
                ((TextView) getRootView().findViewById(R.id.product_title)).setText(products.get(selectedPosition).getTitle());
            }


            ArrayList<ReturnReplaceDataModel> imageMapReturnModel = returnModels;
            Intrinsics.checkNotNull(imageMapReturnModel);
            // A quantity already saved on the return model wins over the product's ordered
            // quantity, so coming back to this item shows the user's earlier entry.
            if (imageMapReturnModel.get(selectedPosition).getQuantity() != null) {
                ((EditText) getRootView().findViewById(R.id.edt_qty))
                        .setText(String.valueOf(returnModels.get(selectedPosition).getQuantity()));
            } else {
                ((EditText) getRootView().findViewById(R.id.edt_qty))
                        .setText(String.valueOf(products.get(selectedPosition).getQuantity()));
            }

            // The note field keeps its layout default unless a note was saved earlier.
            if (returnModels.get(selectedPosition).getNote() != null) {
                ((EditText) getRootView().findViewById(R.id.edit_add_note))
                        .setText(String.valueOf(returnModels.get(selectedPosition).getNote()));
            }



            // Picasso shows the placeholder while the product image loads into product_img; the
            // null callback means load results are not observed.
            RequestCreator load = Picasso.with(getActivity()).load(products.get(selectedPosition).getImage());
            load.placeholder(R.drawable.image_placeholder);
            load.into(getRootView().findViewById(R.id.product_img) , null);

            // A bitmap picked earlier and stored on the return model is shown again each time the
            // view is rebuilt.
            if (returnModels != null && returnModels.get(selectedPosition).getImageToShow() != null) {
                ((ImageView) getRootView().findViewById(R.id.product_damage_image)).setImageBitmap(returnModels.get(selectedPosition).getImageToShow());
            }

        } catch (Exception e) {
            // getContext is null once the fragment is detached, so the toast is skipped then.
            if (getContext() != null) {
                Toast.makeText(getContext(), R.string.something_went_wrong, Toast.LENGTH_SHORT).show();
            }
        }




        ((EditText) getRootView().findViewById(R.id.edt_qty)).setOnClickListener(new ReturnQuantityClickListener(this));
        ((TextView) getRootView().findViewById(R.id.upload_image)).setOnClickListener(new ReturnPhotoClickListener(this));

        ((TextView) getRootView().findViewById(R.id.return_product)).setOnClickListener(new ReturnNextClickListener(this));
        ((TextView) getRootView().findViewById(R.id.replace_product)).setOnClickListener(new ReturnItemClickListener(this));


        return getRootView();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cached views belong to the destroyed hierarchy; clearing stops findCachedView from
        // returning them after the view is recreated.
        this.viewCache.clear();
    }

    @Override
    public void onRequestPermissionsResult(int i, String[] strArr, int[] iArr) {
        Intrinsics.checkNotNullParameter(strArr, "permissions");
        Intrinsics.checkNotNullParameter(iArr, "grantResults");
        // Only request code 1 is handled; other codes return without action.
        if (i != 1) {
            return;
        }
        // A grant result of 0 is PackageManager.PERMISSION_GRANTED; the picker dialog opens only
        // when the first two results are both granted, otherwise a toast is shown.
        if (iArr.length <= 0 || iArr[0] != 0 || iArr[1] != 0) {
            Toast.makeText(requireContext(), "Permission not Granted!", Toast.LENGTH_SHORT).show();
        } else {
            ImagePickerActivity.showPickerDialog(getActivity(), new ImagePickerListener(this));
        }
    }

    @Override
    public KodeinTrigger getKodeinTrigger() {
        // Returning null sets no trigger, so Kodein resolves bindings when they are first used.
        return null;
    }

    /**
     * Returns the view set in onCreateView; before that it throws
     * UninitializedPropertyAccessException naming "root", and the trailing return is never
     * reached.
     */
    public final View getRootView() {
        View view = this.rootView;
        if (view != null) {
            return view;
        }
        Intrinsics.throwUninitializedPropertyAccessException("root");
        return null;
    }

    private void setRootView(View view) {
        Intrinsics.checkNotNullParameter(view, "<set-?>");
        this.rootView = view;
    }

    @Override
    public void onActivityResult(int i, int i2, Intent intent) {
        // Both request codes do the same work: read the picked Uri from
        // the "path" extra, keep the bitmap and path on the current return model, and show the
        // image.
        if (i == galleryRequestCode) {
            // A cancelled or failed pick leaves the return model unchanged.
            if (i2 != Activity.RESULT_OK) {
                return;
            }
            Intrinsics.checkNotNull(intent);

            try{
                Uri uri = (Uri)intent.getParcelableExtra("path");

                // getBitmap throws IOException when the Uri cannot be read; only that exception
                // type is caught below and shown as a toast.
                Bitmap bitmap = MediaStore.Images.Media.getBitmap(getActivity()!= null ? getActivity().getContentResolver():null, uri);

                File file = new File(uri != null ? uri.getPath() : null);

                // Storing the bitmap lets onCreateView show it again after the view is rebuilt;
                // the path string stored next is what the model keeps as its image.
                returnModels.get(selectedPosition).setImageToShow(bitmap);

                ArrayList<ReturnReplaceDataModel> imageMapReturnModel = returnModels;

                imageMapReturnModel.get(selectedPosition).setImage(uri!=null?uri.getPath():null);

                // Glide loads from the Uri string, using the placeholder both while loading and on
                // error.
                Glide.with(getActivity())
                    .load(String.valueOf(uri))
                    .placeholder(R.drawable.image_placeholder).error(R.drawable.image_placeholder)
                    .into((ImageView) getRootView().findViewById(R.id.product_damage_image));


            } catch (IOException e){
                e.printStackTrace();
                if (getContext() != null) {
                    Toast.makeText(getContext(), R.string.something_went_wrong, Toast.LENGTH_SHORT).show();
                }
            }


        } else if (i == imagePickerRequestCode && i2 == Activity.RESULT_OK) {
            Intrinsics.checkNotNull(intent);
            try{
                Uri uri = (Uri)intent.getParcelableExtra("path");

                Bitmap bitmap = MediaStore.Images.Media.getBitmap(getActivity()!=null?getActivity().getContentResolver():null, uri);

                File file = new File(uri != null ? uri.getPath() : null);

                ArrayList<ReturnReplaceDataModel> imageMapReturnModel = returnModels;
                imageMapReturnModel.get(selectedPosition).setImageToShow(bitmap);

                imageMapReturnModel.get(selectedPosition).setImage(uri.getPath());

                Glide.with(getActivity())
                        .load(uri.toString())
                        .placeholder(R.drawable.image_placeholder).error(R.drawable.image_placeholder)
                        .into((ImageView) getRootView().findViewById(R.id.product_damage_image));

            } catch(IOException e){
                e.printStackTrace();
                if (getContext() != null) {
                    Toast.makeText(getContext(), R.string.something_went_wrong, Toast.LENGTH_SHORT).show();
                }
            }
        }
    }

    /**
     * This Companion Object Is Used To Create  New Instance Of This Fragment Using The Provided Parameters.
     */
    public static final class Factory {
        /**
         * The marker argument is ignored; it only fills the constructor shape used for the shared
         * companion instance below.
         */
        public Factory(DefaultConstructorMarker marker) {
        }

        /**
         * Builds a fragment without setting arguments: the list, stock map, return models and
         * index are written to static fields that onCreateView reads later, and activitys is only
         * null-checked. Each call replaces these values for every instance, so any fragment shows
         * what the latest call supplied.
         */
        public final ReturnItemFragment newInstance(ArrayList<Product> arrayList,
                                          HashMap <String,String> stockMap,
                                          ArrayList<ReturnReplaceDataModel> imageMap,
                                          Activity activitys,
                                          int selectedPosition) {

            Intrinsics.checkNotNullParameter(arrayList, "d");
            Intrinsics.checkNotNullParameter(stockMap, "stockMap");
            Intrinsics.checkNotNullParameter(imageMap, "imageMap");
            Intrinsics.checkNotNullParameter(activitys, "activitys");

            ReturnItemFragment fragment = new ReturnItemFragment();

            // selectedPosition must be a valid index into both arrayList and imageMap, since
            // onCreateView reads both lists at that index.
            products = arrayList;
            ReturnItemFragment.stockMap = stockMap;
            ReturnItemFragment.returnModels = imageMap;
            ReturnItemFragment.selectedPosition = selectedPosition;

            return fragment;
        }
    }


    /**
     * Single shared Factory that the static newInstance delegates to.
     */
    public static final ReturnItemFragment.Factory companion = new ReturnItemFragment.Factory(null);

    /** Kotlin callers' form of Factory.newInstance. */
    public static ReturnItemFragment newInstance(ArrayList<Product> arrayList, HashMap<String, String> stockMap,
                                                 ArrayList<ReturnReplaceDataModel> imageMap, Activity activitys,
                                                 int selectedPosition) {
        return companion.newInstance(arrayList, stockMap, imageMap, activitys, selectedPosition);
    }

    /**
     * Shared by every instance and written only by Factory.newInstance; products and returnModels
     * are read side by side at selectedPosition.
     */
    public static ArrayList<Product> products ;
    public static HashMap<String,String> stockMap ;
    public static ArrayList<ReturnReplaceDataModel> returnModels;
    public static int selectedPosition ;


    /**
     * Set on each onCreateView through setRootView and read through getRootView.
     */
    public View rootView;

    /**
     * Property references handed to provideDelegate: index 0 describes the kodein property and
     * index 1 the factory property.
     */
    public static final KProperty<?>[] propertyRefs = new KProperty[]{
            Reflection.property1(new PropertyReference1Impl(ReturnItemFragment.class, "kodein", "getKodein()Lorg/kodein/di/Kodein;", 0)),
            Reflection.property1(new PropertyReference1Impl(ReturnItemFragment.class, "factory", "getFactory()Lcom/shop/ini/myorder/MyOrderViewModelFactory;", 0))
    };

    /**
     * closestKodein finds the Kodein container from the fragment's enclosing context; the lookup
     * happens on the first getKodein call.
     */
    public final Lazy kodeinLazy = org.kodein.di.android.x.ClosestKt.closestKodein(this).provideDelegate(this, propertyRefs[0]);

    @Override
    public KodeinContext<?> getKodeinContext() {
        // The any-context means bindings are looked up without a scoped context.
        return org.kodein.di.KodeinAwareKt.getAnyKodeinContext();
    }

    @Override
    public Kodein getKodein() {
        return (Kodein) kodeinLazy.getValue();
    }


    // Lazily resolves the view model factory from Kodein
    public final Lazy viewModelLazy = org.kodein.di.KodeinAwareKt.Instance(this, org.kodein.di.TypesKt.TT(new ReturnItemModelRef()), null)
            .provideDelegate(this, propertyRefs[1]);


}
