/*
 * Base for fragments that run coroutines on the main thread and cache looked-up views. onCreate
 * makes the job that getCoroutineContext pairs with the main dispatcher, and onDestroy hands that
 * job to CoroutineUtils.cancelJob. onDestroyView empties the view cache so views from a destroyed
 * layout are not reused.
 */
package com.shop.ini.brandlist.base;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import app.coroutines.util.CoroutineUtils;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;

public abstract class BaseFragment extends Fragment implements CoroutineScope {

    public Job job;
    public Map<Integer, View> _$_findViewCache;

    public void clearViews() {
        this._$_findViewCache.clear();
    }

    @Override
    public CoroutineContext getCoroutineContext() {
        // job is null until onCreate runs, so the scope cannot be used before then.
        return this.job.plus(Dispatchers.getMain());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.job = CoroutineUtils.newJob(null, 1, null);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        CoroutineUtils.cancelJob(this.job, null, 1, null);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        this.clearViews();
    }

    public BaseFragment() {
        this._$_findViewCache = new LinkedHashMap<>();
    }
}
