/*
 * Binds the registration layout in two directions: nine text views are linked to string properties
 * inherited from SignUpBinding, and two layouts route clicks to the sign-in helpers of a
 * SocialLoginPresenter. When the user types, a watcher reads the view's text and calls the
 * matching setter, which stores the value, ORs a bit into dirtyFlags, notifies observers and
 * requests a rebind. executeBindings then writes each flagged property back into its view. Bit
 * 8192 stands for the first pass: the constructor sets it, every mask in executeBindings includes
 * it, and the watchers and click listeners are attached only in that pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.gms.auth.api.signin.GoogleSignIn;

import kotlin.jvm.internal.Intrinsics;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.shop.ini.R;
import com.suke.widget.SwitchButton;

import app.login.social.SocialLoginPresenter;
import app.ui.listener.PositionClickListener;
import app.ui.listener.PositionClickListener.ItemClickCallback;
import app.util.GoogleSignInHelper;
import app.util.LoginManager;

public class RegisterBinding extends SignUpBinding  implements ItemClickCallback {

    /**
     * Maps view ids to slots 15–48 of the array from mapBindings; slots 0–14 have no entry here
     * and are filled from the layout's binding tags, which is why those views have their tags
     * cleared in the constructor.
     */
    public static final SparseIntArray viewIds;
    static {
        viewIds = new SparseIntArray();
        viewIds.put(R.id.toolbar, 15);
        viewIds.put(R.id.cartBack, 16);
        viewIds.put(R.id.sv, 17);
        viewIds.put(R.id.tv_welcome, 18);
        viewIds.put(R.id.tv_sign_in_to_continue, 19);
        viewIds.put(R.id.txt_name, 20);
        viewIds.put(R.id.txt_father_name, 21);
        viewIds.put(R.id.email_ll, 22);
        viewIds.put(R.id.sbEmail, 23);
        viewIds.put(R.id.txt_email_address, 24);
        viewIds.put(R.id.txt_address, 25);
        viewIds.put(R.id.select_city_ll, 26);
        viewIds.put(R.id.select_province_ll, 27);
        viewIds.put(R.id.ll_country_code, 28);
        viewIds.put(R.id.country_code_ll, 29);
        viewIds.put(R.id.txt_mobile_no, 30);
        viewIds.put(R.id.ll_dob, 31);
        viewIds.put(R.id.txt_password, 32);
        viewIds.put(R.id.txt_confirm_password, 33);
        viewIds.put(R.id.delegate_ll, 34);
        viewIds.put(R.id.switch_button, 35);
        viewIds.put(R.id.txt_delegate_code, 36);
        viewIds.put(R.id.rg_login_type, 37);
        viewIds.put(R.id.cust_rb, 38);
        viewIds.put(R.id.seller_rb, 39);
        viewIds.put(R.id.rl_terms_conditions, 40);
        viewIds.put(R.id.cbTerms, 41);
        viewIds.put(R.id.txt_privacy_click, 42);
        viewIds.put(R.id.txt_and, 43);
        viewIds.put(R.id.txt_terms_click, 44);
        viewIds.put(R.id.btn_register, 45);
        viewIds.put(R.id.tv_or_login_with, 46);
        viewIds.put(R.id.ll_social_login, 47);
        viewIds.put(R.id.tv_new_user, 48);
    }

    public final ConstraintLayout rootLayout;
    public final TextInputEditText nameField;
    public final TextInputEditText emailField;
    public final TextInputEditText delegateCodeField;
    public final TextInputEditText passwordField;
    public final LinearLayout customerLayout;
    public final LinearLayout sellerLayout;

    public final TextInputEditText mobileField;
    public final TextInputEditText addressField;
    public final TextInputEditText cityField;
    public final TextInputEditText provinceField;
    public final View.OnClickListener sellerClickListener;
    public final View.OnClickListener customerClickListener;
    /**
     * Two-way link for nameField: each text change reads the field's current text and stores it
     * through setZipCode, whose bit 256 makes executeBindings write zipCode back into nameField.
     */
    public InverseBindingListener nameWatcher =new InverseBindingListener() {
        @Override
        public void onChange() {
            String name;
            String get = TextViewBindingAdapter.getTextString(nameField);
            String zipCode = RegisterBinding.this.zipCode;
            if (RegisterBinding.this != null) {
                name = get;
                RegisterBinding.this.setZipCode(name);
            }
        }
    };
    /**
     * emailField text goes into country via setCountry (bit 64), and country is written back into
     * emailField.
     */
    public InverseBindingListener emailWatcher =new InverseBindingListener() {
        @Override
        public void onChange() {
            String get = TextViewBindingAdapter.getTextString(emailField);
            String country = RegisterBinding.this.country;
            if (RegisterBinding.this != null) {
                RegisterBinding.this.setCountry(get);
            }
        }
    };
    /**
     * delegateCodeField text goes into lastName via setLastName (bit 1024), which flows back to
     * delegateCodeField.
     */
    public InverseBindingListener delegateCodeWatcher =new InverseBindingListener() {
        @Override
        public void onChange() {
            String get = TextViewBindingAdapter.getTextString(delegateCodeField);
            String lastName = RegisterBinding.this.lastName;
            if (RegisterBinding.this != null) {
                RegisterBinding.this.setLastName(get);
            }
        }
    };
    /**
     * passwordField text goes into email via setEmail (bit 1), which flows back to passwordField.
     */
    public InverseBindingListener passwordWatcher =new InverseBindingListener() {
        @Override
        public void onChange() {
            String get = TextViewBindingAdapter.getTextString(passwordField);
            String email = RegisterBinding.this.email;
            if (RegisterBinding.this != null) {
                RegisterBinding.this.setEmail(get);
            }
        }
    };

    /**
     * mobileField text goes into city via setCity (bit 8), which flows back to mobileField.
     */
    public InverseBindingListener mobileWatcher =new InverseBindingListener() {
        @Override
        public void onChange() {
            String get = TextViewBindingAdapter.getTextString(mobileField);
            String city = RegisterBinding.this.city;
            if (RegisterBinding.this != null) {
                RegisterBinding.this.setCity(get);
            }
        }
    };
    /**
     * addressField text goes into address via setAddress (bit 2), which flows back to
     * addressField.
     */
    public InverseBindingListener addressWatcher =new InverseBindingListener() {
        @Override
        public void onChange() {
            String get = TextViewBindingAdapter.getTextString(addressField);
            String y ;
            if (RegisterBinding.this != null) {
               y =RegisterBinding.this.address;
                RegisterBinding.this.setAddress(get);
            }
        }
    };
    /**
     * cityField text goes into firstName via setFirstName (bit 32), which flows back to cityField.
     */
    public InverseBindingListener cityWatcher =new InverseBindingListener() {
        @Override
        public void onChange() {
            String get = TextViewBindingAdapter.getTextString(cityField);
            String firstName = RegisterBinding.this.firstName;
            if (RegisterBinding.this != null) {
                RegisterBinding.this.setFirstName(get);
            }
        }
    };
    /**
     * provinceField text goes into state via setState (bit 512), which flows back to
     * provinceField.
     */
    public InverseBindingListener provinceWatcher =new InverseBindingListener() {
        @Override
        public void onChange() {
            String s = RegisterBinding.this.state;
            String get = TextViewBindingAdapter.getTextString(provinceField);
            if (RegisterBinding.this != null) {
                RegisterBinding.this.setState(get);
            }
        }
    };
    /**
     * Watches the inherited titleText view and stores its text as phone via setPhone (bit 128),
     * which executeBindings writes back into titleText.
     */
    public InverseBindingListener confirmPasswordWatcher =new InverseBindingListener() {
        @Override
        public void onChange() {
            String s= phone;
            String get = TextViewBindingAdapter.getTextString(titleText);

            if (RegisterBinding.this != null) {
                RegisterBinding.this.setPhone(get);
            }
        }
    };


    /**
     * Bits of stale properties: 1 email, 2 address, 8 city, 16 viewModel, 32 firstName, 64
     * country, 128 phone, 256 zipCode, 512 state, 1024 lastName, 8192 first pass. Bits 4, 2048 and
     * 4096 gate the three spinners, and no setter here sets them. The constructor replaces the
     * initial -1 with 8192.
     */
    public long dirtyFlags = -1;

    public RegisterBinding(DataBindingComponent bindingComponent, View root) {
        // Asks for 49 slots, one more than the highest slot (48) in viewIds, so every mapped view
        // fits.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 49, null, viewIds));
    }

    private RegisterBinding(DataBindingComponent bindingComponent, View root, Object[] mBindings) {
        // Arguments are positional, so each cast's slot index must agree both with where the view
        // lands (viewIds or its binding tag) and with the parameter order of SignUpBinding's
        // constructor. A layout change means updating these together.
        super(bindingComponent, root, 0,
                (AppCompatButton) mBindings[45],
                (ImageView) mBindings[16],
                (CheckBox) mBindings[41],
                (LinearLayout) mBindings[29],
                (RadioButton) mBindings[38],
                (LinearLayout) mBindings[34],
                (LinearLayout) mBindings[22],
                (LinearLayout) mBindings[28],
                (LinearLayout) mBindings[31],
                (LinearLayout) mBindings[47],
                (RadioGroup) mBindings[37],
                (LinearLayout) mBindings[40],
                (SwitchButton) mBindings[23],
                (LinearLayout) mBindings[26],
                (LinearLayout) mBindings[27],
                (RadioButton) mBindings[39],
                (Spinner) mBindings[7],
                (Spinner) mBindings[5],
                (Spinner) mBindings[6],
                (ScrollView) mBindings[17],
                (SwitchButton) mBindings[35],
                (Toolbar) mBindings[15],
                (AppCompatTextView) mBindings[9],
                (AppCompatTextView) mBindings[48],
                (AppCompatTextView) mBindings[46],
                (AppCompatTextView) mBindings[19],
                (AppCompatTextView) mBindings[18],
                (TextInputLayout) mBindings[25],
                (TextView) mBindings[43],
                (TextInputLayout) mBindings[33],
                (TextInputLayout) mBindings[36],
                (TextInputLayout) mBindings[24],
                (TextInputLayout) mBindings[21],
                (TextInputLayout) mBindings[30],
                (TextInputLayout) mBindings[20],
                (TextInputLayout) mBindings[32],
                (TextView) mBindings[42],
                (TextView) mBindings[44]

        );
        // Slots 0–14 hold views that mapBindings found by their binding tag; each tag is cleared
        // once its view has been taken.
        this.rootLayout = (ConstraintLayout) mBindings[0];
        this.rootLayout.setTag(null);
        this.nameField = (TextInputEditText) mBindings[1];
        this.nameField.setTag(null);
        this.emailField = (TextInputEditText) mBindings[10];
        this.emailField.setTag(null);
        this.delegateCodeField = (TextInputEditText) mBindings[11];
        this.delegateCodeField.setTag(null);
        this.passwordField = (TextInputEditText) mBindings[12];
        this.passwordField.setTag(null);
        this.customerLayout = (LinearLayout) mBindings[13];
        this.customerLayout.setTag(null);
        this.sellerLayout = (LinearLayout) mBindings[14];
        this.sellerLayout.setTag(null);
        this.mobileField = (TextInputEditText) mBindings[2];
        this.mobileField.setTag(null);
        this.addressField = (TextInputEditText) mBindings[3];
        this.addressField.setTag(null);
        this.cityField = (TextInputEditText) mBindings[4];
        this.cityField.setTag(null);
        this.provinceField = (TextInputEditText) mBindings[8];
        this.provinceField.setTag(null);
        // These four views were assigned by SignUpBinding from the tagged slots passed above, so
        // their tags are cleared here too.
        this.genderSpinner.setTag(null);
        this.countrySpinner.setTag(null);
        this.stateSpinner.setTag(null);
        this.titleText.setTag(null);
        // Tagging the root with this binding lets data binding find the binding again from the
        // view.
        root.setTag(R.id.dataBinding, this);
        // Both listeners call back into this binding's onItemClick; the number given (2 for the
        // seller layout, 1 for the customer layout) chooses its branch.
        this.sellerClickListener = new PositionClickListener(this, 2);
        this.customerClickListener = new PositionClickListener(this,1);

        synchronized (this) {
            // 8192 marks the first pass, which attaches the watchers and listeners and writes
            // every property into its view; requestRebind then schedules that pass.
            dirtyFlags = 8192;
        }
        requestRebind();
    }

    /**
     * Any set bit means views are stale: this is true from construction until the first
     * executeBindings, and again after each setter until the next pass.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }


    /**
     * Each setter runs in the same order: store the value, OR its bit into dirtyFlags under the
     * lock, notify observers with its property id, then requestRebind, so the scheduled pass finds
     * the bit already set. Here bit 32 makes mask 8224 write firstName into cityField; cityWatcher
     * calls this on typing.
     */
    @Override
    public void setFirstName(String childName) {
        firstName = childName;
        synchronized (this) {
            dirtyFlags |= 32;
        }
        notifyPropertyChanged(1);
        requestRebind();
    }

    /**
     * Bit 1024 selects mask 9216 (8192 + 1024), which writes lastName into delegateCodeField.
     */
    @Override
    public void setLastName(String fatherName) {
        lastName = fatherName;
        synchronized (this) {
            dirtyFlags |= 1024;
        }
        notifyPropertyChanged(3);
        requestRebind();
    }

    /**
     * Bit 1 selects mask 8193, which writes email into passwordField.
     */
    @Override
    public void setEmail(String aEmail) {
        this.email =aEmail;
        synchronized (this) {
            dirtyFlags |= 1;
        }
        notifyPropertyChanged(5);
        requestRebind();
    }

    /**
     * Bit 128 selects mask 8320, which writes phone into titleText.
     */
    @Override
    public void setPhone(String aPhone) {
        phone = aPhone;
        synchronized (this) {
            dirtyFlags |= 128;
        }
        notifyPropertyChanged(6);
        requestRebind();
    }

    /**
     * Bit 2 selects mask 8194, which writes address into addressField.
     */
    @Override
    public void setAddress(String pAddress) {
        address = pAddress;
        synchronized (this) {
            dirtyFlags |= 2;
        }
        notifyPropertyChanged(7);
        requestRebind();
    }

    /**
     * Bit 8 selects mask 8200, which writes city into mobileField.
     */
    @Override
    public void setCity(String aCity) {
        city = aCity;
        synchronized (this) {
            dirtyFlags |= 8;
        }
        notifyPropertyChanged(9);
        requestRebind();
    }

    /**
     * Bit 512 selects mask 8704, which writes state into provinceField.
     */
    @Override
    public void setState(String pProvince) {
        state = pProvince;
        synchronized (this) {
            dirtyFlags |= 512;
        }
        notifyPropertyChanged(11);
        requestRebind();
    }

    /**
     * Bit 256 selects mask 8448, which writes zipCode into nameField.
     */
    @Override
    public void setZipCode(String aPassword) {
        zipCode = aPassword;
        synchronized (this) {
            dirtyFlags |= 256;
        }
        notifyPropertyChanged(12);
        requestRebind();
    }

    /**
     * Bit 64 selects mask 8256, which writes country into emailField.
     */
    @Override
    public void setCountry(String cPass) {
        country = cPass;
        synchronized (this) {
            dirtyFlags |= 64;
        }
        notifyPropertyChanged(14);
        requestRebind();
    }

    /**
     * No mask in executeBindings tests bit 16, so no view is refreshed. onItemClick reads
     * viewModel at click time, so a new presenter takes effect from the next click.
     */
    @Override
    public void setViewModel(SocialLoginPresenter ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            dirtyFlags |= 16;
        }
        notifyPropertyChanged(15);
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Copies and clears the flags in one locked step, so a setter that runs while views are
        // being updated leaves its bit for the next pass rather than losing it.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Each local holds the property on its right, whatever its name: aPassword holds email and
        // later fills passwordField.
        String aPassword = email;
        String aPhone = address;
        String aEmail = city;
        String aCity = firstName;
        String aPass = country;
        String cPass = phone;
        String pName = zipCode;
        String aProvince = state;
        String aDelegateCode = lastName;
        // Every mask is 8192 plus one property bit, so each view is written on the first pass and
        // whenever its property changed. Example: after setEmail("a@b") dirtyFlags is 1, so
        // firstNameBind = 1 & 8193 = 1, which is non-zero, and passwordField gets "a@b".
        long firstNameBind = dirtyFlags & 8193;
        long set = dirtyFlags & 8194;
        long stateSpinnerBind = dirtyFlags & 8196;
        long set0 = dirtyFlags & 8200;
        long set1 = dirtyFlags & 8224;
        long set2 = dirtyFlags & 8256;
        long set3 = dirtyFlags & 8320;
        long set4 = dirtyFlags & 8704;
        long set5 = dirtyFlags & 9216;
        long set6 = dirtyFlags & 10240;
        long set7 = dirtyFlags & 12288;

        // TextViewBindingAdapter.setText leaves a view alone when its text already matches. That
        // ends the loop that typing starts on the same field: watcher, setter, rebind, setText.
        if ((dirtyFlags & 8448) != 0) {
            TextViewBindingAdapter.setText(nameField, pName);
        }
        // First pass only: attaches one watcher per two-way field, with the before, on and after
        // text callbacks left null, plus the click listeners for the two layouts.
        if ((dirtyFlags & 8192) != 0) {
            TextViewBindingAdapter.setTextWatcher(nameField, null, null ,null, nameWatcher);
            TextViewBindingAdapter.setTextWatcher(emailField, null, null ,null, emailWatcher);
            TextViewBindingAdapter.setTextWatcher(delegateCodeField, null, null ,null, delegateCodeWatcher);
            TextViewBindingAdapter.setTextWatcher(passwordField, null, null ,null, passwordWatcher);
            customerLayout.setOnClickListener(customerClickListener);
            sellerLayout.setOnClickListener(sellerClickListener);
            TextViewBindingAdapter.setTextWatcher(mobileField, null, null ,null, mobileWatcher);
            TextViewBindingAdapter.setTextWatcher(addressField, null, null ,null, addressWatcher);
            TextViewBindingAdapter.setTextWatcher(cityField, null, null ,null, cityWatcher);
            TextViewBindingAdapter.setTextWatcher(provinceField, null, null ,null, provinceWatcher);
            TextViewBindingAdapter.setTextWatcher(titleText, null, null  ,null, confirmPasswordWatcher);
        }

        if (set2 != 0) {
            TextViewBindingAdapter.setText(emailField, aPass);
        }

        if (set5 != 0) {
            TextViewBindingAdapter.setText(delegateCodeField, aDelegateCode);
        }

        if (firstNameBind != 0) {
            TextViewBindingAdapter.setText(passwordField, aPassword);
        }

        if (set0 != 0) {
            TextViewBindingAdapter.setText(mobileField, aEmail);
        }

        if (set != 0) {
            TextViewBindingAdapter.setText(addressField, aPhone);
        }

        if (set1 != 0) {
            TextViewBindingAdapter.setText(cityField, aCity);
        }

        if (set4 != 0) {
            TextViewBindingAdapter.setText(provinceField, aProvince);
        }
        // With only this class's setters, bits 2048, 4096 and 4 are set on the first pass alone.
        // Each spinner gets a null adapter then, so an adapter must be set after that pass to
        // stay.
        if (set6 != 0) {
            genderSpinner.setAdapter(null);
        }
        if (set7 != 0) {
            countrySpinner.setAdapter(null);
        }
        if (stateSpinnerBind != 0) {
            stateSpinner.setAdapter(null);
        }
        if (set3 != 0) {
            TextViewBindingAdapter.setText(titleText, cPass);
        }
    }

    /**
     * position is 1 for a customerLayout click and 2 for a sellerLayout click; any other value, or
     * a null viewModel, does nothing.
     */
    @Override
    public final void onItemClick(int position, View v) {
        SocialLoginPresenter callback;
        switch (position) {
            case 1:
                callback = this.viewModel;
                if ((callback != null)) {
                    // The presenter is set as the LoginManager's callback before logIn so the
                    // sign-in result reaches it; a null socialSignIn skips both steps.
                    LoginManager loginManager = callback.socialSignIn;
                    if (loginManager != null) {
                        loginManager.callback = callback;
                    }
                    if (loginManager != null) {
                        loginManager.logIn(callback.activity);
                    }
                }
                break;
            case 2:
                callback = this.viewModel;
                if ((callback != null)) {
                    GoogleSignInHelper googleSignInHelper = callback.facebookSignIn;
                    // checkNotNull throws NullPointerException if facebookSignIn is null; a
                    // non-null last signed-in Google account marks an existing session.
                    Intrinsics.checkNotNull(googleSignInHelper);
                    boolean value_ = GoogleSignIn.getLastSignedInAccount(googleSignInHelper.context) != null;
                    // sign out of an existing session before signing in again
                    if (value_) {
                        GoogleSignInHelper googleSignInHelper2 = callback.facebookSignIn;
                        Intrinsics.checkNotNull(googleSignInHelper2);
                        googleSignInHelper2.client.signOut();
                        com.facebook.login.LoginManager.getInstance().logOut();
                    }
                    // Read again after any sign-out; the callback is attached before launchSignIn,
                    // and a null helper skips both.
                    googleSignInHelper = callback.facebookSignIn;
                    if (googleSignInHelper != null) {
                        googleSignInHelper.callback = callback;
                    }
                    if (googleSignInHelper != null) {
                        googleSignInHelper.launchSignIn();
                    }
                }
                break;
        }
    }
}
