/*
 * Sets up the dashboard screen through data binding: inflates activity_dashboard, creates a
 * ViewPresenter with the activity as both arguments, exposes it to the layout as the binding's
 * item and wires the action button to DashboardClickListener.
 */
package com.shop.ini.dashboard;

import android.os.Bundle;

import com.shop.ini.R;
import com.shop.ini.brandlist.base.BaseActivity;
import m.q.a.dashboard.contract.ContractView;
import m.q.a.dashboard.DashboardClickListener;
import m.q.a.dashboard.presenter.ViewPresenter;
import app.databinding.ButtonBinding;
import app.util.LoginManager;

import androidx.databinding.DataBindingUtil;

public final class DashboardActivity extends BaseActivity implements ContractView {
    public static final int INITIAL_TAB = 0;
    public ButtonBinding binding;
    public ViewPresenter presenter;
    /**
     * Singleton obtained when the activity object is constructed, before onCreate.
     */
    public LoginManager preferenceHelper = LoginManager.getInstance();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButtonBinding buttonBinding = (ButtonBinding) DataBindingUtil.setContentView(this, R.layout.activity_dashboard);
        this.binding = buttonBinding;
        ViewPresenter viewPresenter = new ViewPresenter(this, this);
        this.presenter = viewPresenter;
        // Makes the presenter available to the layout's binding expressions.
        this.binding.setItem(viewPresenter);
        binding.actionButton.setOnClickListener(new DashboardClickListener(this));
    }
}
