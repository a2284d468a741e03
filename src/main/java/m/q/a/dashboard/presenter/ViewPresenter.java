/*
 * Holds the dashboard's ContractView in a public, replaceable field for the dashboard screen.
 */
package m.q.a.dashboard.presenter;

import androidx.appcompat.app.AppCompatActivity;

import m.q.a.dashboard.contract.ContractView;

/**
 * Presenter for Dashboard activity.
 */
public final class ViewPresenter {
    
    public ContractView view;
    
    public ViewPresenter(ContractView view, AppCompatActivity appCompatActivity) {
        this.view = view;
    }
}
