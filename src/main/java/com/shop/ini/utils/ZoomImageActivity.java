/*
 * Shows one image full screen with pinch zoom. onCreate loads the URL from the imgUrl extra into a
 * ZoomageView with Glide and sets up the toolbar with a close icon whose clicks go to
 * ZoomCloseListener. findCachedView stores each found view by id, so repeated toolbar lookups come
 * from the map.
 */
package com.shop.ini.utils;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.Toolbar;

import com.jsibbold.zoomage.ZoomageView;
import com.shop.ini.R;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import java.util.LinkedHashMap;
import java.util.Map;

import app.util.ZoomCloseListener;

import com.bumptech.glide.Glide;

import kotlin.jvm.internal.Intrinsics;

/**
 * This class performs the zoom to the user.
 */
public final class ZoomImageActivity extends AppCompatActivity {
    public static final int DEFAULT_ID = 0;
    /**
     * Only views that were found are stored, so an id with no view is looked up again on every
     * call.
     */
    public Map<Integer, View> viewCache = new LinkedHashMap<>();

    public View findCachedView(int id) {
        Map<Integer, View> map = this.viewCache;
        View view = map.get(Integer.valueOf(id));
        if (view == null) {
            // The lookup goes through the AppCompat delegate, so it returns views only after
            // setContentView has run.
            view = getDelegate().findViewById(id);
            if (view != null) {
                map.put(Integer.valueOf(id), view);
            } else {
                return null;
            }
        }
        return view;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_fullscreenimg);
        // The toolbar has to be installed first. Each getSupportActionBar call below depends on it
        // and would fail its null check otherwise.
        setSupportActionBar((Toolbar) findCachedView(R.id.toolbar2));
        ActionBar actionBar = getSupportActionBar();
        Intrinsics.checkNotNull(actionBar);
        actionBar.setDisplayShowTitleEnabled(false);
        ActionBar actionBar2 = getSupportActionBar();
        Intrinsics.checkNotNull(actionBar2);
        actionBar2.setDisplayHomeAsUpEnabled(true);
        ActionBar actionBar3 = getSupportActionBar();
        Intrinsics.checkNotNull(actionBar3);
        actionBar3.setDisplayShowHomeEnabled(true);
        ActionBar actionBar4 = getSupportActionBar();
        Intrinsics.checkNotNull(actionBar4);
        actionBar4.setElevation(5.0f);
        ActionBar actionBar5 = getSupportActionBar();
        Intrinsics.checkNotNull(actionBar5);
        // The up indicator is replaced with a close icon, which matches the title-less toolbar.
        actionBar5.setHomeAsUpIndicator(R.drawable.ic_baseline_close);
        ((Toolbar) findCachedView(R.id.toolbar2)).setTitle(getResources().getString(R.string.imagepreview));
        Bundle extras = getIntent().getExtras();
        // Without extras, null is passed to Glide's load.
        Glide.with(this).load(extras != null ? extras.getString("imgUrl") : null).into((ZoomageView) findCachedView(R.id.myZoomageView));
        ((Toolbar) findCachedView(R.id.toolbar2)).setNavigationOnClickListener(new ZoomCloseListener(this));
    }
}
