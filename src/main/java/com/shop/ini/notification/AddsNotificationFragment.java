/*
 * Shows the promotional notifications kept in preferences and lets the user answer order feedback
 * popups started from them. onCreateView drops stale stored entries, writes the pruned list back,
 * lists the rest in reverse stored order, starts observing the view model and lowers the stored
 * unread count. The list adapter calls back into onSuccess, which fetches order review data
 * through the view model, or into onError, which refreshes the list. The two show*Dialog methods
 * build popups into the shared dialog field. The click listener classes get the fragment itself,
 * so they can reach that field. root and viewModel are set only in onCreateView, so every other
 * method depends on it having run first.
 */
package com.shop.ini.notification;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.shop.ini.R;
import app.adapters.NotificationAdapter;
import app.adapters.RatingAdapter;
import app.login.callback.ResultCallback;
import app.evaluation.model.EvaluationReasonItem;
import app.evaluation.model.RatingRequest;
import app.model.account.feedback.RatingsItem;
import app.model.account.feedback.ReviewQuestionItem;
import app.util.AppUtils;
import app.util.IoThenMainCoroutine;
import app.util.PreferenceUtility;
import app.notification.*;
import app.landing.NoOpDialogClickListener;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import kotlin.Lazy;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Ref;
import kotlin.reflect.KProperty;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.kodein.di.Kodein;
import org.kodein.di.KodeinAware;
import org.kodein.di.KodeinContext;
import org.kodein.di.KodeinTrigger;

import org.kodein.di.TypeReference;

public final class AddsNotificationFragment extends Fragment implements KodeinAware, NotificationCallback {
    // Property references handed to the Kodein delegates
    public static final KProperty<Object>[] delegatedProperties;
    /**
     * Inflated layout. It is null until onCreateView runs, and onError dereferences it through
     * getRootView.
     */
    public View root;
    /**
     * Built in onCreateView from the Kodein-supplied factory. onSuccess stores its coroutine job
     * here.
     */
    public NotificationViewModel viewModel;
    /**
     * The popup built most recently; each show*Dialog call replaces it.
     */
    public Dialog dialog;
    /**
     * Resolved only when getKodein first reads it.
     */
    public final Lazy<?> kodein;
    /**
     * Resolved the first time onCreateView reads it to build the view model.
     */
    public final Lazy<?> factory;
    /**
     * Questions handed to RatingAdapter in showReviewDialog.
     */
    public List<ReviewQuestionItem> reviewQuestions;
    public List<RatingsItem> ratingsItems;
    /**
     * Spinner position p maps to reasons index p - 1, so reasons index i is reasonNames index i +
     * 1.
     */
    public List<EvaluationReasonItem> reasons;
    public List<String> reasonNames;
    /**
     * userId and ordRevId start empty and are filled only by onSuccess for a logged-in user.
     */
    public String userId;
    public String ordRevId;

    static {
        // The order matters: index 0 backs kodein and index 1 backs factory, and the constructor
        // reads them by those indexes.
        KProperty<Object>[] properties = new KProperty[2];
        properties[0] = new PropertyReference1Impl(AddsNotificationFragment.class, "kodein",
                "getKodein()Lorg/kodein/di/Kodein;", 0);
        properties[1] = new PropertyReference1Impl(AddsNotificationFragment.class, "factory",
                "getFactory()Lcom/shop/ini/notification/NotificationViewModelFactory;", 0);
        delegatedProperties = properties;
    }

    /** The listeners' name for delegatedProperties. */
    public static final KProperty<Object>[] $$delegatedProperties = delegatedProperties;

    /**
     * Only registers delegates here; no Kodein lookup happens until a delegate's value is first
     * read.
     */
    public AddsNotificationFragment() {
        super();
        org.kodein.di.android.KodeinPropertyDelegateProvider<Object> closestKodein = org.kodein.di.android.x.ClosestKt.closestKodein(this);
        kodein = closestKodein.provideDelegate(this, delegatedProperties[0]);
        // The empty anonymous subclass keeps the generic type at runtime, so the binding is looked
        // up by NotificationViewModelFactory.
        TypeReference<NotificationViewModelFactory> factoryType = new TypeReference<NotificationViewModelFactory>() {
        };
        factory = org.kodein.di.KodeinAwareKt.Instance(this, org.kodein.di.TypesKt.TT(factoryType), null).provideDelegate(this, delegatedProperties[1]);
        reviewQuestions = new ArrayList<>();
        ratingsItems = new ArrayList<>();
        reasons = new ArrayList<>();
        reasonNames = new ArrayList<>();
        userId = "";
        ordRevId = "";
    }

    @Override
    public KodeinContext<?> getKodeinContext() {
        // Uses the context-free Kodein context, so bindings are not scoped to this fragment.
        return org.kodein.di.KodeinAwareKt.getAnyKodeinContext();
    }

    @Override
    public KodeinTrigger getKodeinTrigger() {
        // No trigger, so each delegate resolves lazily on its first read.
        return null;
    }

    @Override
    public Kodein getKodein() {
        return (Kodein) kodein.getValue();
    }

    /**
     * Uses a single OK button with a no-op listener, so tapping it only closes the alert.
     */
    public final void showAlert(String message) {
        MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(requireActivity(), 0);
        builder.setMessage(message);
        builder.setPositiveButton(getString(R.string.ok), NoOpDialogClickListener.INSTANCE);
        builder.show();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Stays 0 unless the stored count is above 1.
        int setCount = 0;
        root = inflater.inflate(R.layout.fragment_action_notification, container, false);
        viewModel = new ViewModelProvider(this, (NotificationViewModelFactory) factory.getValue())
                .get(NotificationViewModel.class);
        AppUtils.helpers.isArabicLocale(getContext());
        // Both lists are read from the same preference. list1 is walked by index while removals go
        // to list2, so the loop's indexes do not shift as entries are dropped.
        ArrayList<PromotionalNotification> list1 =
                PreferenceUtility.getInstance(Objects.requireNonNull(getActivity())).getChildCategoryBrands();
        ArrayList<PromotionalNotification> list2 =
                PreferenceUtility.getInstance(Objects.requireNonNull(getActivity())).getChildCategoryBrands();

        if (list1.size() > 0) {
            ((TextView) getRootView().findViewById(R.id.empty_tv)).setVisibility(View.GONE);
            int size = list1.size();
            // Drop stored notifications older than 168 hours and undated ones without title or text
            for (int i = 0; i < size; i++) {
                // The current time is read again for each entry.
                Date currentTime = Calendar.getInstance().getTime();

                if (list1.get(i).notiDate != null) {
                    // Hours are truncated, so an entry aged 168 h 59 m counts as 168 and is kept.
                    // One aged 200 h passes the > 168 test and is removed.
                    long timeDifferenceInMillis = currentTime.getTime() - list1.get(i).notiDate.getTime();

                    long timeDifferenceInHours = TimeUnit.MILLISECONDS.toHours(timeDifferenceInMillis);
                    if (timeDifferenceInHours > 168) {
                        int size2 = list2.size();
                        for (int j = 0; j < size2; j++) {
                            // Matches on the date's string form and removes only the first list2
                            // entry that matches.
                            if (String.valueOf(list1.get(i).notiDate).equals(String.valueOf(list2.get(j).notiDate))) {
                                list2.remove(j);
                                break;
                            }
                        }
                    }
                } else if (list1.get(i).notiTitle.equals("") || list1.get(i).notiDesc.equals("")) {
                    int size2 = list2.size();
                    for (int j = 0; j < size2; j++) {
                        // notiDate is null on this branch, so this matches the first list2 entry
                        // whose date is also null and whose title and text are the same.
                        if (String.valueOf(list1.get(i).notiDate).equals(String.valueOf(list2.get(j).notiDate))
                                && list1.get(i).notiTitle.equals(list2.get(j).notiTitle)
                                && list1.get(i).notiDesc.equals(list2.get(j).notiDesc)) {
                            list2.remove(j);
                            break;
                        }
                    }
                }
            }
        } else {
            ((TextView) getRootView().findViewById(R.id.empty_tv)).setVisibility(View.VISIBLE);
        }

        // The pruned list is saved first and then read back, so the adapter shows what is stored.
        PreferenceUtility.getInstance(Objects.requireNonNull(getActivity())).setChildCategoryBrands(list2);
        ArrayList<PromotionalNotification> notifications =
                PreferenceUtility.getInstance(Objects.requireNonNull(getActivity())).getChildCategoryBrands();

        // Reversed so the last stored entry is shown at the top.
        Collections.reverse(notifications);

        ((RecyclerView) getRootView().findViewById(R.id.rv_notiList))
                .setLayoutManager(new LinearLayoutManager(getActivity()));

        ((RecyclerView) getRootView().findViewById(R.id.rv_notiList))
                .setAdapter(new NotificationAdapter(getActivity(), notifications, this));
        // All three observers use the view lifecycle, so they stop when the view is destroyed.
        getViewModel().reviewRating.observe(getViewLifecycleOwner(), new RatingListCallback(this));
        getViewModel().dialogDismiss.observe(getViewLifecycleOwner(), new DialogDismissAndMessageCallback(this));
        getViewModel().reviewList.observe(getViewLifecycleOwner(), new FeedbackListCallback(this));

        Context context = requireContext();
        // A missing count comes back as an empty string and is treated as "0". A non-numeric value
        // would make Integer.parseInt throw.
        String notificationCount = PreferenceUtility.getInstance(context).getString("NOTIFICATIONCOUNT", "");
        if (Objects.equals(notificationCount, "")) {
            notificationCount = "0";
        }

        // Lower the stored notification count by one, never below zero
        if (Integer.parseInt(notificationCount) > 1) {
            // For example, a stored "5" becomes 4. A stored "1" or "0" leaves setCount at 0.
            setCount = Integer.parseInt(notificationCount) - 1;
        }

        // Written on every view creation, so each visit lowers the count by one.
        PreferenceUtility.getInstance(requireContext())
                .putString("NOTIFICATIONCOUNT", String.valueOf(setCount));
        return getRootView();
    }

    /**
     * status "0" opens the popup for input: the approve button shows, and the close controls and
     * reply date are hidden. Any other status shows the close controls and the formatted
     * evaluation date. When status is "1", selectedReasonId preselects the matching reason.
     */
    public final void showNotReceivedDialog(String orderNo, String status, String note, String evaluationDate,
                                            String selectedReasonId) {
        this.dialog = new Dialog(requireActivity());
        this.dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Kept non-cancelable while being built. It becomes cancelable just before show, but
        // touches outside still do not close it.
        this.dialog.setCancelable(false);
        this.dialog.setCanceledOnTouchOutside(false);
        WindowManager.LayoutParams wmlp = new WindowManager.LayoutParams();
        this.dialog.setContentView(R.layout.add_order_not_received_popup);
        Window window = this.dialog.getWindow();
        // Starts from the window's current attributes so that settings not changed here are kept.
        wmlp.copyFrom(window != null ? window.getAttributes() : null);
        // For example, on a 2000 x 1080 screen the popup is 1120 px high and 972 px wide.
        wmlp.height = (int) (getResources().getDisplayMetrics().heightPixels * 0.56);
        wmlp.width = (int) (getResources().getDisplayMetrics().widthPixels * 0.90);
        wmlp.gravity = Gravity.CENTER;
        Window attributesWindow = this.dialog.getWindow();
        if (attributesWindow != null) {
            attributesWindow.setAttributes(wmlp);
        }
        Window backgroundWindow = this.dialog.getWindow();
        if (backgroundWindow != null) {
            backgroundWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }

        ImageView closeDialog = (AppCompatImageView) this.dialog.findViewById(R.id.ivClose);
        Button btnClose = (AppCompatButton) this.dialog.findViewById(R.id.btn_close);
        Button btnApprove = (AppCompatButton) this.dialog.findViewById(R.id.btn_approve);
        AppCompatEditText textNote = (AppCompatEditText) this.dialog.findViewById(R.id.et_addNote);
        Spinner spinner = (Spinner) this.dialog.findViewById(R.id.sp_select_reason);
        LinearLayout llNote = (LinearLayout) this.dialog.findViewById(R.id.ll_note);
        LinearLayout llButton = (LinearLayout) this.dialog.findViewById(R.id.llBtn);

        TextView tvEvaluationDate = (TextView) this.dialog.findViewById(R.id.tvEvaluationDate);
        TextView tvOrderNo = (TextView) this.dialog.findViewById(R.id.tvOrderNo);
        TextView errorMessage = (TextView) this.dialog.findViewById(R.id.tvErrorMessage);
        LinearLayout llReplyDate = (LinearLayout) this.dialog.findViewById(R.id.llReplyDate);

        llNote.setVisibility(View.VISIBLE);
        llButton.setVisibility(View.VISIBLE);

        // Mutable holders let the anonymous spinner listener write the selection that
        // SubmitReasonClickListener reads when it is clicked.
        Ref.ObjectRef<String> selectedItemId = new Ref.ObjectRef<>();
        selectedItemId.element = "";
        Ref.ObjectRef<String> selectedReasonEn = new Ref.ObjectRef<>();
        selectedReasonEn.element = "";
        AppUtils.helpers.isArabicLocale(requireActivity());

        ArrayAdapter<String> reasonArrayAdapter = new ArrayAdapter<>(requireActivity(),
                android.R.layout.simple_spinner_dropdown_item, reasonNames);

        spinner.setAdapter(reasonArrayAdapter);
        if (Objects.equals(status, "1")) {
            int size = reasons.size();
            // The loop does not stop at a match, so if ids repeat the last matching reason is
            // selected.
            for (int i = 0; i < size; i++) {
                if (Objects.equals(selectedReasonId, String.valueOf(reasons.get(i).getId()))) {
                    // The first spinner entry is the prompt, so reasons start at 1
                    spinner.setSelection(i + 1);
                    spinner.setEnabled(true);
                }
            }
        }

        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Position 0 clears both holders. Position 3, for example, takes the id and
                // English name from reasons index 2.
                if (position > 0) {
                    selectedItemId.element = String.valueOf(reasons.get(position - 1).getId());
                    selectedReasonEn.element = String.valueOf(reasons.get(position - 1).getReasonEn());
                    // Picking a real reason hides any earlier validation error.
                    errorMessage.setVisibility(View.GONE);
                } else {
                    selectedItemId.element = "";
                    selectedReasonEn.element = "";
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> arg0) {
            }
        });

        tvOrderNo.setText(orderNo);

        if (Objects.equals(status, "0")) {
            btnApprove.setVisibility(View.VISIBLE);
            closeDialog.setVisibility(View.GONE);
            btnClose.setVisibility(View.GONE);

            llReplyDate.setVisibility(View.GONE);
        } else {
            closeDialog.setVisibility(View.VISIBLE);
            btnClose.setVisibility(View.VISIBLE);
            llReplyDate.setVisibility(View.VISIBLE);
            btnApprove.setVisibility(View.GONE);
            tvEvaluationDate.setText(AppUtils.helpers.formatDate(evaluationDate));
        }
        textNote.setText(note);

        // The listener holds the holder itself, not a copy of its value, so a click sees the
        // latest spinner choice.
        btnApprove.setOnClickListener(new SubmitReasonClickListener(selectedItemId, errorMessage, this, textNote));
        closeDialog.setOnClickListener(new CloseDialogClickListener(this));
        btnClose.setOnClickListener(new NotReceivedCloseButtonListener(this));
        // This last setCancelable lets Back close the popup.
        this.dialog.setCancelable(true);
        this.dialog.show();
    }

    /**
     * Each rating the adapter reports is stored in ratArray at the question's position.
     * ratingRequestArr is then rebuilt from it, so both always reflect the latest value for each
     * question. The approve, close and reply-date controls follow the same status rules as
     * showNotReceivedDialog, and status is also passed to RatingAdapter.
     */
    public final void showReviewDialog(String orderNo, String status, String note, String evaluationDate) {
        JSONArray ratArray = new JSONArray();

        ArrayList<RatingRequest> ratingRequestArr = new ArrayList<>();

        FragmentActivity dialogActivity = requireActivity();
        this.dialog = new Dialog(dialogActivity);
        this.dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.dialog.setCancelable(false);
        this.dialog.setCanceledOnTouchOutside(false);
        WindowManager.LayoutParams wmlp = new WindowManager.LayoutParams();
        this.dialog.setContentView(R.layout.add_review_popup);
        Window window = this.dialog.getWindow();
        wmlp.copyFrom(window != null ? window.getAttributes() : null);
        // Taller than the not-received popup (85% of the screen height) to fit the question list.
        wmlp.height = (int) (getResources().getDisplayMetrics().heightPixels * 0.85);
        wmlp.width = (int) (getResources().getDisplayMetrics().widthPixels * 0.90);
        wmlp.gravity = Gravity.CENTER;
        Window attributesWindow = this.dialog.getWindow();
        if (attributesWindow != null) {
            attributesWindow.setAttributes(wmlp);
        }
        Window backgroundWindow = this.dialog.getWindow();
        if (backgroundWindow != null) {
            backgroundWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }

        ImageView closeDialog = (AppCompatImageView) this.dialog.findViewById(R.id.ivClose);
        Button btnClose = (AppCompatButton) this.dialog.findViewById(R.id.btn_close);
        Button btnApprove = (AppCompatButton) this.dialog.findViewById(R.id.btn_approve);
        AppCompatEditText textNote = (AppCompatEditText) this.dialog.findViewById(R.id.et_addNote);
        RecyclerView rvMyReview = (RecyclerView) this.dialog.findViewById(R.id.rvMyReview);
        LinearLayout llNote = (LinearLayout) this.dialog.findViewById(R.id.ll_note);
        LinearLayout llButton = (LinearLayout) this.dialog.findViewById(R.id.llBtn);

        TextView tvEvaluationDate = (TextView) this.dialog.findViewById(R.id.tvEvaluationDate);
        TextView tvOrderNo = (TextView) this.dialog.findViewById(R.id.tvOrderNo);

        TextView errorMessage = (TextView) this.dialog.findViewById(R.id.tvErrorMessage);
        LinearLayout llReplyDate = (LinearLayout) this.dialog.findViewById(R.id.llReplyDate);

        llNote.setVisibility(View.VISIBLE);
        llButton.setVisibility(View.VISIBLE);

        LinearLayoutManager layoutManager = new LinearLayoutManager(requireActivity(), LinearLayout.VERTICAL, false);
        AppUtils.AppHelpers appUtils = AppUtils.helpers;
        boolean isArabic = appUtils.isArabicLocale(requireActivity());

        RatingAdapter ratingAdapter = new RatingAdapter(requireActivity(), reviewQuestions, isArabic, status,
                new ResultCallback() {
                    @Override
                    public void onResult(int position, String id, String ratingValue) {
                        // Any new rating hides the validation error.
                        errorMessage.setVisibility(View.GONE);

                        try {
                            JSONObject ratinItemJsonObject = new JSONObject();
                            ratinItemJsonObject.put("id", id);
                            ratinItemJsonObject.put("rating_val", ratingValue);
                            String temp = ratinItemJsonObject.getString("id");
                            // A rating with an empty id is not stored.
                            if (temp != null && !temp.isEmpty()) {
                                // put(index) replaces an earlier rating for the same question. If
                                // the index is past the end, the gap is padded with nulls: a first
                                // rating at position 2 leaves indexes 0 and 1 null.
                                ratArray.put(position, ratinItemJsonObject);
                            }

                            // Rebuild the request list from the collected ratings
                            ratingRequestArr.clear();
                            int length = ratArray.length();
                            for (int i = 0; i < length; i++) {
                                // Skips the null padding, so only rated questions become requests.
                                if (!ratArray.isNull(i)) {
                                    RatingRequest ratingRequest = new RatingRequest();
                                    JSONObject objects = ratArray.getJSONObject(i);
                                    ratingRequest.setId(Integer.parseInt(objects.getString("id")));
                                    ratingRequest.setRatingVal(objects.getString("rating_val"));
                                    ratingRequestArr.add(ratingRequest);
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
        rvMyReview.setAdapter(ratingAdapter);
        // Fixed size lets the RecyclerView skip relayout when item contents change.
        rvMyReview.setHasFixedSize(true);
        rvMyReview.setLayoutManager(layoutManager);

        tvOrderNo.setText(orderNo);
        if (Objects.equals(status, "0")) {
            btnApprove.setVisibility(View.VISIBLE);
            closeDialog.setVisibility(View.GONE);
            btnClose.setVisibility(View.GONE);

            llReplyDate.setVisibility(View.GONE);
        } else {
            closeDialog.setVisibility(View.VISIBLE);
            btnClose.setVisibility(View.VISIBLE);
            llReplyDate.setVisibility(View.VISIBLE);
            btnApprove.setVisibility(View.GONE);
            tvEvaluationDate.setText(appUtils.formatDate(evaluationDate));
        }
        textNote.setText(note);
        // Gets both the rebuilt request list and the raw array. Both are filled in place by the
        // rating callback, so a click sees the latest ratings.
        btnApprove.setOnClickListener(
                new SubmitRatingClickListener(this, ratingRequestArr, errorMessage, textNote, ratArray));
        closeDialog.setOnClickListener(new DismissDialogClickListener(this));
        btnClose.setOnClickListener(new ReviewCloseButtonListener(this));
        this.dialog.setCancelable(true);
        this.dialog.show();
    }

    @Override
    public void onSuccess(String orderReceivedId, String type) {
        String isLoggedIn = PreferenceUtility.getInstance(Objects.requireNonNull(getContext()))
                .getString("IS_LOGGED_IN", "");

        if (Objects.equals(isLoggedIn, "true")) {
            userId = String.valueOf(PreferenceUtility.getInstance(Objects.requireNonNull(getContext()))
                    .getString("USER_ID", ""));
            ordRevId = orderReceivedId;
            // The literal string "null" is rejected along with an empty id, so nothing is fetched
            // for it.
            if (orderReceivedId != null && !orderReceivedId.equals("") && ordRevId.length() > 0
                    && !ordRevId.equals("null")) {
                // These two keys form the request parameters for both fetches.
                HashMap<String, String> map = new HashMap<>();
                map.put("user_id", userId);
                map.put("ord_rev_id", ordRevId);

                if (Objects.equals(type, "25")) {
                    NotificationViewModel notificationViewModel = getViewModel();
                    GetOrderReviewCoroutine work = new GetOrderReviewCoroutine(notificationViewModel, map, null);
                    FeedbackCallback callback = new FeedbackCallback(notificationViewModel);
                    // Launched in a new main-dispatcher scope rather than the fragment's
                    // lifecycle. The job is kept in notificationViewModel.job so it can be reached
                    // later.
                    notificationViewModel.job = kotlinx.coroutines.BuildersKt.launch(kotlinx.coroutines.CoroutineScopeKt.CoroutineScope(kotlinx.coroutines.Dispatchers.getMain()), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT,
                            new IoThenMainCoroutine(callback, work, null));
                } else {
                    NotificationViewModel notificationViewModel = getViewModel();
                    GetOrderReviewNotReceiveCoroutine work =
                            new GetOrderReviewNotReceiveCoroutine(notificationViewModel, map, null);
                    FeedbackForwardCallback callback = new FeedbackForwardCallback(notificationViewModel);
                    notificationViewModel.job = kotlinx.coroutines.BuildersKt.launch(kotlinx.coroutines.CoroutineScopeKt.CoroutineScope(kotlinx.coroutines.Dispatchers.getMain()), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT,
                            new IoThenMainCoroutine(callback, work, null));
                }
            }
        }
    }

    @Override
    public void onError(String notiId) {
        // The stored list is read again here, so an empty store shows the empty message even
        // though the adapter still holds its own list.
        if (PreferenceUtility.getInstance(Objects.requireNonNull(getActivity())).getChildCategoryBrands().size() == 0) {
            ((TextView) getRootView().findViewById(R.id.empty_tv)).setVisibility(View.VISIBLE);
        }

        // Redraws every row, because the change is not tied to any single position.
        RecyclerView.Adapter<?> adapter = ((RecyclerView) getRootView().findViewById(R.id.rv_notiList)).getAdapter();
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Returns null if called before onCreateView.
     */
    public final View getRootView() {
        return root;
    }

    /**
     * Returns null if called before onCreateView, which the observers and onSuccess both depend on
     * having run.
     */
    public final NotificationViewModel getViewModel() {
        return viewModel;
    }
}
