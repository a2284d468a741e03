/*
 * Concrete binding for the welcome layout that turns the login and register buttons into screen
 * launches. The constructor maps ten slots, builds two PositionClickListener objects numbered 1
 * and 2 that call back into onItemClick, and requests a first pass. That pass, marked by bit 0x2,
 * attaches the listeners to the buttons. onItemClick reads the presenter at click time, so a
 * presenter set after the first pass still takes effect.
 */
package app.databinding;

import android.app.Activity;
import android.content.Intent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.VideoView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.shop.ini.R;
import com.shop.ini.landing.LandingActivity;
import com.shop.ini.login.LoginActivity;

import app.onboarding.presenter.OnBoardingPresenter;
import app.ui.listener.PositionClickListener;

public class WelcomeScreenBinding extends WelcomeBinding implements PositionClickListener.ItemClickCallback {

    // View ids mapped to their index in the bindings array.
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Slots 0 to 2, the root and the two buttons whose tags the constructor clears, are not in
        // this map, which fills slots 3 to 9 of the 10 requested.
        sViewsWithIds.put(R.id.videoView, 3);
        sViewsWithIds.put(R.id.placeholder, 4);
        sViewsWithIds.put(R.id.tv_get_started, 5);
        sViewsWithIds.put(R.id.tv_continue, 6);
        sViewsWithIds.put(R.id.btn_register, 7);
        sViewsWithIds.put(R.id.ivLang, 8);
        sViewsWithIds.put(R.id.ivCurrency, 9);
    }

    public long dirtyFlags = -1;
    public final ConstraintLayout rootLayout;
    public final View.OnClickListener landingClickListener;
    public final View.OnClickListener loginClickListener;

    public WelcomeScreenBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
    }
    private WelcomeScreenBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The register button comes from slot 1 and the login button from slot 2. Slot 7, the
        // btn_register id, is passed only as the dropped btnRegister argument.
        super(bindingComponent, root, 0, (AppCompatButton) bindings[2], (AppCompatButton) bindings[7], (AppCompatButton) bindings[1], (ImageView) bindings[9], (ImageView) bindings[8], (FrameLayout) bindings[4], (AppCompatTextView) bindings[6], (AppCompatTextView) bindings[5], (VideoView) bindings[3]);
        this.loginButton.setTag(null);
        this.registerButton.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // The listeners are built before the first pass is requested, because executeBindings
        // attaches these final fields to the buttons.
        this.landingClickListener = new PositionClickListener(this, 1);
        this.loginClickListener = new PositionClickListener(this, 2);
        synchronized(this) {
            this.dirtyFlags = 0x2L;
        }
        requestRebind();
    }

	// Click 1 opens the home screen, click 2 opens the login screen.
	@Override
    public final void onItemClick(int sourceId, View view) {
        boolean hasPresenter = false;
        switch(sourceId) {
            case 1: {
                OnBoardingPresenter presenter = this.presenter;
                // Without a presenter the click does nothing. With one, presenter.activity is used
                // as the context without a null check.
                hasPresenter = presenter != null;
                if (hasPresenter) {
                    Activity activity = presenter.activity;
                    String homeMenu = activity.getString(R.string.menu_home);
                    Intent intent = new Intent(activity, LandingActivity.class);
                    // The redirection extra carries the home menu string, and the order review id
                    // extra is an empty string; both keys are string resources resolved through
                    // the activity.
                    intent.putExtra(activity.getString(R.string.redirection), homeMenu);
                    intent.putExtra(activity.getString(R.string.order_rev_id), "");
                    // CLEAR_TOP removes activities above an existing LandingActivity in its task
                    // instead of stacking a second copy on top.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    activity.startActivity(intent);
                }
                break;
            }
            case 2: {
                OnBoardingPresenter presenter = this.presenter;
                hasPresenter = presenter != null;
                if (hasPresenter) {
                    Activity activity = presenter.activity;
                    // Login is started with a plain intent and no flags, so it opens on top of the
                    // current screen.
                    activity.startActivity(new Intent(activity, LoginActivity.class));
                }
                break;
            }
        }
    }

    // Applies pending changes to the views.
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Within this class only the constructor sets bit 0x2, so the listeners are attached once.
        // The 0x1 bit from setPresenter triggers a pass that changes nothing on the views.
        if ((dirtyFlags & 0x2L) != 0) {
            this.loginButton.setOnClickListener(this.loginClickListener);
            this.registerButton.setOnClickListener(this.landingClickListener);
        }
    }

    // Reports whether changes are still pending.
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    
    @Override
    public void setPresenter(OnBoardingPresenter Presenter) {
        this.presenter = Presenter;
        synchronized(this) {
            // No view reads the presenter during binding; the click handler reads the field when a
            // click happens.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(15);
        requestRebind();
    }

}
