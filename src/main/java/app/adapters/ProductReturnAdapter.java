/*
 * Turns a list of orders into order cards, each showing the order number, shipping address, a
 * price breakdown in USD or IQD, per-seller sub-order rows with their product items, and a
 * processing, shipped and received progress track with countdown timers. getView reuses views
 * through ViewHolder and resets or overwrites every widget a previous order could have changed. It
 * then fills the card in a fixed order: price lines, then seller and product rows, whose loop also
 * finds the longest product processing time, then the progress track, which needs that time. The
 * adapter fields replaceMode, selectedProduct and selectedOpIds are shared with the Cancel and
 * Continue handlers, which pick products for return or replacement and open the matching screen.
 * The arabic flag switches text sources, number layout and the truck thumb direction throughout.
 */
package app.adapters;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.UnderlineSpan;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.google.android.material.snackbar.Snackbar;
import com.shop.ini.R;
import com.shop.ini.myorder.MyOrderActivity;
import com.shop.ini.myorder.ReplaceActivity;
import com.shop.ini.myorder.ReturnReplaceActivity;
import com.shop.ini.myorder.ReviewTakerActivity;
import com.shop.ini.productDetails.ProductDetailsActivity;
import com.shop.ini.webservice.response.myorders.Data;
import com.shop.ini.webservice.response.myorders.Product;

import app.myorder.NotReceivedPopupListener;
import app.myorder.NoOpDialogListener;
import app.myorder.PositionListener;
import app.util.AppUtils;
import app.util.PreferenceUtility;
import androidx.core.content.ContextCompat;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

/**
 * Serves as both list adapter and click listener; the listeners that matter are created inside
 * getView on each bind and capture that card's order and position.
 */
public class ProductReturnAdapter extends BaseAdapter implements OnClickListener
{

	/**
	 * Host activity, used for resources, string lookups, the system inflater and starting the
	 * detail, review, return and replace activities.
	 */
	public Activity activity;
	/**
	 * One card per entry. The list is held by reference, so code that edits an order in place must
	 * call notifyDataSetChanged, as the Cancel handler does.
	 */
	public ArrayList<Data> orders;
	/**
	 * Static, so every instance shares it, and each new adapter replaces it with an inflater from
	 * the activity passed last.
	 */
	public static LayoutInflater inflater = null;
	/**
	 * When true, Continue opens ReplaceActivity instead of ReturnReplaceActivity; the Cancel
	 * handler sets it back to false.
	 */
	public boolean replaceMode = false;
	/**
	 * Product whose checkedTag flag the Cancel handler clears; while null there is nothing to
	 * clear.
	 */
	public Product selectedProduct = null;
	/**
	 * Comma-joined opids of the ticked products, rebuilt from empty on each Continue click and
	 * sent as the op_id_collection extra.
	 */
	public String selectedOpIds = "";
	/**
	 * Compared with the usd_currency string; any other value, including the empty default, takes
	 * the IQD formatting branches.
	 */
	public String currency="";
	/**
	 * In Arabic mode, amounts are printed before the currency name, and Arabic text fields are
	 * used.
	 */
	public boolean arabic=false;
	/**
	 * The host activity itself, cast in the constructor.
	 */
	public PositionListener listener=null;
	/**
	 * The Boolean is unboxed when assigned to arabic, so passing null throws NullPointerException.
	 */
	public ProductReturnAdapter(Activity a, ArrayList<Data> orders, GridView grid,Boolean set,String currency) {
		activity = a;
		this.orders = orders;
		inflater = (LayoutInflater)activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		this.arabic=set;
		// The activity must implement PositionListener, otherwise this cast throws
		// ClassCastException when the adapter is built.
		listener = (PositionListener) activity;
		this.currency=currency;
	}


	/**
	 * Rewrites the ten Arabic-Indic digits to ASCII 0 to 9 and leaves every other character alone,
	 * so "٠٣:١٥:٢٩" becomes "03:15:29". The countdown text needs this because String.format builds
	 * it with the default locale, which can produce Arabic-Indic digits.
	 */
	public final String convertArabicDigits(String digitStr){
		if(digitStr.contains("٠")){
			digitStr=digitStr.replace("٠","0");
		}
		if(digitStr.contains("١")){
			digitStr=digitStr.replace("١","1");
		}
		if(digitStr.contains("٢")){
			digitStr=digitStr.replace("٢","2");
		}
		if(digitStr.contains("٣")){
			digitStr=digitStr.replace("٣","3");
		}
		if(digitStr.contains("٤")){
			digitStr=digitStr.replace("٤","4");
		}
		if(digitStr.contains("٥")){
			digitStr=digitStr.replace("٥","5");
		}
		if(digitStr.contains("٦")){
			digitStr=digitStr.replace("٦","6");
		}
		if(digitStr.contains("٧")){
			digitStr=digitStr.replace("٧","7");
		}
		if(digitStr.contains("٨")){
			digitStr=digitStr.replace("٨","8");
		}
		if(digitStr.contains("٩")){
			digitStr=digitStr.replace("٩","9");
		}
		return digitStr;
	}

	/**
	 * Reports one row for an empty list so that a single card still appears; getView returns that
	 * card without data because it stops right after setting up the holder.
	 */
	public int getCount()
	{
		// A size of zero is the only case reaching this return, since a list size cannot be
		// negative.
		if (orders.size() <= 0)
			return 1;
		return orders.size();
	}


	/**
	 * Returns the position boxed as an Integer, not the order; callers that want the order must
	 * index orders themselves.
	 */
	public Object getItem(int position)
	{
		return position;
	}


	/**
	 * The position doubles as the id, so ids shift whenever the list changes.
	 */
	public long getItemId(int position)
	{
		return position;
	}

	/**
	 * Caches every widget lookup of an order card so a recycled view skips findViewById; the
	 * instance is kept as the root view's tag.
	 */
	public static class ViewHolder
	{
		public TextView orderNo;
		public TextView totalPrice;
		public TextView shippingAddress;
		public TextView cancelledOrder;
		public TextView subTotal;
		public TextView shippingCost;
		public TextView couponDiscount;
		public TextView orderDiscount;
		public TextView tax;
		public TextView additionalShippingTax;
		public TextView retailStatus;
		public TextView grandTotal;
		public TextView iqdCurrency;
		public LinearLayout sellerProductList;
		public TextView cancelOrderButton;
		public TextView installmentButton;
		public SeekBar progressLeft;
		public SeekBar progressRight;
		public TextView timerLeft;
		public TextView timerRight;
		public TextView tagProgress;
		public TextView tagShipped;
		public TextView tagReceived;
		public View roundProcess;
		public View roundShip;
		public View roundReceive;
		public View couponBar;
		public LinearLayout returnReplaceLayout;
		public LinearLayout cancelContinueLayout;
		public TextView returnButton;
		public TextView replaceButton;
		public TextView cancelButton;
		public TextView continueButton;
		public TextView membershipPointNotice;
	}

	/**
	 * Reformats a year-month-day string to day, short month name and year, using month names from
	 * the default locale. parse reads only the leading date and ignores any text after it, such as
	 * a time. On a ParseException the result is the empty string.
	 */
	public String formatDate(String input){
		String d = "";
		SimpleDateFormat original
				= new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
		SimpleDateFormat target = new SimpleDateFormat("dd MMM yyyy", Locale.getDefault());

		try {
			Date dateObj = original.parse(input);
			d = target.format(dateObj);
		} catch (ParseException e) {
			e.printStackTrace();
		}


		return d;}

	/**
	 * Binds one order card. Because convertView may still show another order, every visibility,
	 * colour and progress value is set again here. The product loop must run before the progress
	 * track, since the track reads max_time, which only the loop fills in.
	 */
	public View getView(int position, View convertView, final ViewGroup parent)
	{
		View vi = convertView;
		ViewHolder holder;
		// Only a fresh inflate looks up widgets; a recycled view gets its holder back from the tag
		// set below.
		if (convertView == null)
		{
			// Inflated with no parent, so the inflater does not apply the root element's layout_
			// attributes.
			vi = inflater.inflate(R.layout.order_card, null);

			holder = new ViewHolder();
			holder.orderNo = vi.findViewById(R.id.txtOrderNo);
			holder.totalPrice = vi.findViewById(R.id.txtTotalPrice);
			holder.shippingAddress = vi.findViewById(R.id.txtShippingAddr);
			holder.cancelledOrder = vi.findViewById(R.id.txtCancelledOrder);
			// Keeps the layout's own text in the tag so that a cancelled order can restore it
			// after a Not Received order has overwritten it on the same recycled view.
			holder.cancelledOrder.setTag(holder.cancelledOrder.getText());
			holder.subTotal = vi.findViewById(R.id.txtSubTotal);
			holder.shippingCost = vi.findViewById(R.id.txtShippingCost);
			holder.couponDiscount = vi.findViewById(R.id.txtCoupon_discount);
			holder.orderDiscount = vi.findViewById(R.id.txtOrderdiscount);
			holder.tax = vi.findViewById(R.id.txtTax);
			holder.additionalShippingTax = vi.findViewById(R.id.txtAdlShippingTax);
			holder.retailStatus = vi.findViewById(R.id.txtRetailStatus);
			holder.grandTotal = vi.findViewById(R.id.txtGrandTotal);
			holder.iqdCurrency = vi.findViewById(R.id.txtIQD);
			holder.sellerProductList = vi.findViewById(R.id.frameSellerProductList);
			holder.cancelOrderButton = (TextView) vi.findViewById(R.id.btnCancelOrder);
			holder.installmentButton = (TextView) vi.findViewById(R.id.btnInstallmentDetails);
			holder.progressLeft = (SeekBar) vi.findViewById(R.id.seekBarLeft);
			holder.progressRight = (SeekBar) vi.findViewById(R.id.seekBarRight);
			holder.timerLeft = (TextView) vi.findViewById(R.id.timerLeft);
			holder.timerRight = (TextView) vi.findViewById(R.id.timerRight);
			holder.tagProgress = (TextView) vi.findViewById(R.id.tag_progress);
			holder.tagShipped = (TextView) vi.findViewById(R.id.tag_shipped);
			holder.tagReceived = (TextView) vi.findViewById(R.id.tag_received);
			holder.roundProcess = vi.findViewById(R.id.round_process);
			holder.roundShip = vi.findViewById(R.id.round_ship);
			holder.roundReceive = vi.findViewById(R.id.round_receive);
			holder.couponBar = vi.findViewById(R.id.view_coupon_bar);
			holder.returnReplaceLayout = vi.findViewById(R.id.return_replace_layout);
			holder.cancelContinueLayout = vi.findViewById(R.id.cance_continue_layout);
			holder.returnButton = vi.findViewById(R.id.return_btn);
			holder.replaceButton = vi.findViewById(R.id.replace_btn);
			holder.cancelButton = vi.findViewById(R.id.cancel_btn);
			holder.continueButton = vi.findViewById(R.id.continue_btn);
			holder.membershipPointNotice = vi.findViewById(R.id.membership_point_notice);

			// Stores the holder so the else branch can retrieve it when this view is reused.
			vi.setTag(holder);
		}
		else
			holder = (ViewHolder) vi.getTag();

		// Matches getCount: the single card returned for an empty list stays blank.
		if (orders.size() <= 0)
			return vi;




		// Sets a new thumb on each bind because a recycled SeekBar keeps its previous one; Arabic
		// layouts get the mirrored truck.
		if (arabic){
			Drawable backUpImage = activity.getResources().getDrawable(R.drawable.truck_reverse);
			// Bounds equal to the intrinsic size make the thumb draw at its natural size.
			Rect rect = new Rect( 0, 0, backUpImage.getIntrinsicWidth(), backUpImage.getIntrinsicHeight() );
			backUpImage.setBounds( rect );

			holder.progressLeft.setThumb(backUpImage);

		}else{

			Drawable backUpImage = activity.getResources().getDrawable(R.drawable.truck);
			Rect rect = new Rect( 0, 0, backUpImage.getIntrinsicWidth(), backUpImage.getIntrinsicHeight() );
			backUpImage.setBounds( rect );

			holder.progressLeft.setThumb(backUpImage);


		}
		// Taken after the empty check; position has to index an existing order.
		final Data dataOrder = orders.get(position);


		// The cancel link text is underlined over its whole length.
		SpannableString content = new SpannableString(activity.getResources().getString(R.string.cancel_order));
		content.setSpan(new UnderlineSpan(), 0, content.length(), 0);
		holder.cancelOrderButton.setText(content);



		holder.orderNo.setText(activity.getString(R.string.order_no) + ": " + dataOrder.getOrderNo());


		// Header total. Grouping commas are stripped before parseDouble, which rejects them:
		// "1,250.50" becomes "1250.50" and parses to 1250.5. In Arabic USD the raw double is
		// printed, so the header shows "1250.5" followed by the currency; IQD amounts go through
		// AppUtils.formatIqdPrice in both languages.
		if (arabic){
			String grandTotal;
			if (dataOrder.getGrandTotal().contains(",")) {
				grandTotal = dataOrder.getGrandTotal().replaceAll(",", "");
			}else {
				grandTotal = dataOrder.getGrandTotal();
			}


			if (currency.equals(activity.getString(R.string.usd_currency))) {
				holder.totalPrice.setText(activity.getString(R.string.order_total) + ":" + Double.parseDouble(grandTotal) + " " + activity.getString(R.string.usd_currency));
			}else {
				holder.totalPrice.setText(activity.getString(R.string.order_total) + ":" + AppUtils.formatIqdPrice(activity,(Double.parseDouble(grandTotal)))+ " " + activity.getString(R.string.iqd_currency));
			}
		}else {
			String grandTotal;
			if (dataOrder.getGrandTotal().contains(",")) {
				grandTotal = dataOrder.getGrandTotal().replaceAll(",", "");
			}else {
				grandTotal = dataOrder.getGrandTotal();
			}
			// English USD shows the comma-free string as received, with the currency before it.
			if (currency.equals(activity.getString(R.string.usd_currency))) {
				holder.totalPrice.setText(activity.getString(R.string.order_total) + ": " + activity.getString(R.string.usd_currency) + "  " + grandTotal);
			}else {
				holder.totalPrice.setText(activity.getString(R.string.order_total) + ":" + activity.getString(R.string.iqd_currency) + "  " + AppUtils.formatIqdPrice(activity, (Double.parseDouble(grandTotal))));
			}
		}

		// The colour int is written in decimal into every FONT COLOR attribute below.
		int newcolors = activity.getResources().getColor(R.color.passwordToggleColor);

		// Arabic cards use the Arabic city name; the contact name and address are the same in both
		// languages.
		String orderContactCity;
		if (arabic){
			orderContactCity = dataOrder.getShippingAddress().getContactCityArabic();
		}else {
			orderContactCity = dataOrder.getShippingAddress().getContactCity();
		}
		Spanned orderContactAddress;

		// Builds label and value pairs for name, address and city; each value sits in the colour
		// tag, and the pairs are separated by line breaks.
		orderContactAddress = Html.fromHtml(activity.getResources().getString(R.string.name1)
				+ "<FONT COLOR=" + newcolors + ">" + dataOrder.getShippingAddress().getContactName() + "</Font>"+" <br/>"
				+ activity.getResources().getString(R.string.address1)
				+ "<FONT COLOR=" + newcolors + ">" + dataOrder.getShippingAddress().getContactAddress() + "</Font>"+"<br/>"
				+ activity.getResources().getString(R.string.city1)
				+ "<FONT COLOR=" + newcolors + ">" + orderContactCity + "</Font>");

		holder.shippingAddress.setText(orderContactAddress);


		// Subtotal and shipping cost. Commas are stripped from the subtotal before parsing, but
		// the shipping cost is parsed as received, so it must already be a plain decimal. English
		// USD shows both strings as received.
		if (arabic){
			if (currency.equals(activity.getString(R.string.usd_currency))) {
				holder.subTotal.setText(Html.fromHtml(activity.getString(R.string.order_sub_total) + "<FONT COLOR=" + newcolors + ">: " + AppUtils.asString(dataOrder.getSubtotal().replaceAll(",", "")) + activity.getString(R.string.usd_currency) + "</Font>"));
				holder.shippingCost.setText(Html.fromHtml(activity.getString(R.string.order_shipping_cost) + "<FONT COLOR=" + newcolors + ">: " + AppUtils.formatIqdPrice(activity, Double.parseDouble(dataOrder.getShippingCost())) + activity.getString(R.string.usd_currency) + "</Font>"));
			}else {
				holder.subTotal.setText(Html.fromHtml(activity.getString(R.string.order_sub_total) + "<FONT COLOR=" + newcolors + ">: " + AppUtils.formatIqdPrice(activity, (Double.parseDouble(dataOrder.getSubtotal().replaceAll(",", "")))) + activity.getString(R.string.iqd_currency) + "</Font>"));
				holder.shippingCost.setText(Html.fromHtml(activity.getString(R.string.order_shipping_cost) + "<FONT COLOR=" + newcolors + ">: " + AppUtils.formatIqdPrice(activity, Double.parseDouble(dataOrder.getShippingCost())) + activity.getString(R.string.iqd_currency) + "</Font>"));
			}
		}else {
			if (currency.equals(activity.getString(R.string.usd_currency))) {
				holder.subTotal.setText(Html.fromHtml(activity.getString(R.string.order_sub_total) + "<FONT COLOR=" + newcolors + ">: " + activity.getString(R.string.usd_currency) + " " + dataOrder.getSubtotal() + "</Font>"));
				holder.shippingCost.setText(Html.fromHtml(activity.getString(R.string.order_shipping_cost) + "<FONT COLOR=" + newcolors + ">: " + activity.getString(R.string.usd_currency) + " " + dataOrder.getShippingCost() + "</Font>"));
			}else {
				holder.subTotal.setText(Html.fromHtml(activity.getString(R.string.order_sub_total) + "<FONT COLOR=" + newcolors + ">: " + activity.getString(R.string.iqd_currency) + " " + AppUtils.formatIqdPrice(activity, (Double.parseDouble(dataOrder.getSubtotal().replaceAll(",", "")))) + "</Font>"));
				holder.shippingCost.setText(Html.fromHtml(activity.getString(R.string.order_shipping_cost) + "<FONT COLOR=" + newcolors + ">: " + activity.getString(R.string.iqd_currency) + " " + AppUtils.formatIqdPrice(activity, Double.parseDouble(dataOrder.getShippingCost())) + "</Font>"));
			}
		}

		// The tax line is hidden when the parsed value is exactly zero, so both "0" and "0.00"
		// hide it.
		double taxAmount = Double.parseDouble(dataOrder.getTax());
		if (taxAmount == 0) {
			holder.tax.setVisibility(View.GONE);
		}
		else {
			holder.tax.setVisibility(View.VISIBLE);
			if (arabic){
				if (currency.equals(activity.getString(R.string.usd_currency))) {
					holder.tax.setText(Html.fromHtml(activity.getString(R.string.order_tax) + "<FONT COLOR=" + newcolors + ">:"+AppUtils.asString(""+AppUtils.formatDecimal(Double.parseDouble(dataOrder.getTax())))+ activity.getString(R.string.usd_currency) + "</Font>"));

				}else {
					holder.tax.setText(Html.fromHtml(activity.getString(R.string.order_tax) + "<FONT COLOR=" + newcolors + ">:"+AppUtils.formatIqdPrice(activity,Double.parseDouble(dataOrder.getTax()))+ activity.getString(R.string.iqd_currency) + "</Font>"));
				}
			}else {
				if (currency.equals(activity.getString(R.string.usd_currency))) {
					holder.tax.setText(Html.fromHtml(activity.getString(R.string.order_tax) + "<FONT COLOR=" + newcolors + ">: " + activity.getString(R.string.usd_currency) + " " + dataOrder.getTax() + "</Font>"));
				}else {
					holder.tax.setText(Html.fromHtml(activity.getString(R.string.order_tax) + "<FONT COLOR=" + newcolors + ">: "+ activity.getString(R.string.iqd_currency)+ " "+ AppUtils.formatIqdPrice(activity,Double.parseDouble(dataOrder.getTax())) + "</Font>"));
				}
			}
		}


		// Follows the same zero rule as tax. Arabic USD passes the value through
		// AppUtils.formatDecimal, while English USD shows the raw string.
		double additionalTaxAmount = Double.parseDouble(dataOrder.getAdditionalShippingTax());
		if (additionalTaxAmount == 0) {
			holder.additionalShippingTax.setVisibility(View.GONE);
		}
		else {
			holder.additionalShippingTax.setVisibility(View.VISIBLE);
			if (arabic){
				if (currency.equals(activity.getString(R.string.usd_currency))) {
					holder.additionalShippingTax.setText(Html.fromHtml(activity.getString(R.string.order_addl_ship_tax) + "<FONT COLOR=" + newcolors + ">:"+AppUtils.formatDecimal(Double.parseDouble(dataOrder.getAdditionalShippingTax()))+ activity.getString(R.string.usd_currency) + "</Font>"));
				}else {
					holder.additionalShippingTax.setText(Html.fromHtml(activity.getString(R.string.order_addl_ship_tax) + "<FONT COLOR=" + newcolors + ">:"+AppUtils.formatIqdPrice(activity,Double.parseDouble(dataOrder.getAdditionalShippingTax()))+ activity.getString(R.string.iqd_currency) + "</Font>"));
				}
			}else {
				if (currency.equals(activity.getString(R.string.usd_currency))) {
					holder.additionalShippingTax.setText(Html.fromHtml(activity.getString(R.string.order_addl_ship_tax) + "<FONT COLOR=" + newcolors + ">: " + activity.getString(R.string.usd_currency) + " " + dataOrder.getAdditionalShippingTax() + "</Font>"));
				}else {
					holder.additionalShippingTax.setText(Html.fromHtml(activity.getString(R.string.order_addl_ship_tax) + "<FONT COLOR=" + newcolors + ">: "+ activity.getString(R.string.iqd_currency)+ " "+ AppUtils.formatIqdPrice(activity, Double.parseDouble(dataOrder.getAdditionalShippingTax())) + "</Font>"));
				}
			}
		}


		// Handling fees fill the retailStatus line, which is hidden when the value is zero.
		double handlingFees = Double.parseDouble(dataOrder.getHandlingFees());
		if (handlingFees == 0) {
			holder.retailStatus.setVisibility(View.GONE);
		}
		else {
			holder.retailStatus.setVisibility(View.VISIBLE);

			if (arabic){
				if (currency.equals(activity.getString(R.string.usd_currency))) {
					holder.retailStatus.setText(Html.fromHtml(activity.getString(R.string.retail_status_tag) + "<FONT COLOR=" + newcolors + ">:" + AppUtils.asString(dataOrder.getHandlingFees())+" "+ activity.getString(R.string.usd_currency) + "</Font>"));
				}else {
					holder.retailStatus.setText(Html.fromHtml(activity.getString(R.string.retail_status_tag) + "<FONT COLOR=" + newcolors + ">:" + AppUtils.asString(""+AppUtils.formatIqdPrice(activity, Double.parseDouble(dataOrder.getHandlingFees())))  +" "+ activity.getString(R.string.iqd_currency) + "</Font>"));
				}
			}else {
				if (currency.equals(activity.getString(R.string.usd_currency))) {
					holder.retailStatus.setText(Html.fromHtml(activity.getString(R.string.retail_status_tag) + "<FONT COLOR=" + newcolors + ">" + activity.getString(R.string.usd_currency)+" "+dataOrder.getHandlingFees() + "</Font>"));
				}else {
					holder.retailStatus.setText(Html.fromHtml(activity.getString(R.string.retail_status_tag) + "<FONT COLOR=" + newcolors + ">" + activity.getString(R.string.iqd_currency)+" "+ AppUtils.formatIqdPrice(activity,Double.parseDouble(dataOrder.getHandlingFees())) + "</Font>"));
				}

			}
		}


		// The coupon line and its divider bar show only when the value is non-null and not the
		// text "0". A string such as "0.00" passes this test and is shown as a negative amount.
		if(dataOrder.getCoupondiscount()!=null)
		{
			if (!dataOrder.getCoupondiscount().equalsIgnoreCase("0")) {
				if (arabic){
					if (currency.equals(activity.getString(R.string.usd_currency))) {
						holder.couponDiscount.setText(Html.fromHtml(activity.getString(R.string.coupon_discount) + "<FONT COLOR=" + newcolors + ">: -" + AppUtils.asString(dataOrder.getCoupondiscount()) + activity.getString(R.string.usd_currency) + "</Font>"));
					}else {
						holder.couponDiscount.setText(Html.fromHtml(activity.getString(R.string.coupon_discount) + "<FONT COLOR=" + newcolors + ">: -" + AppUtils.formatIqdPrice(activity, Double.parseDouble(dataOrder.getCoupondiscount())) +" "+ activity.getString(R.string.iqd_currency) + "</Font>"));
					}
				}else {
					if (currency.equals(activity.getString(R.string.usd_currency))) {
						holder.couponDiscount.setText(Html.fromHtml(activity.getString(R.string.coupon_discount) + "<FONT COLOR=" + newcolors + ">: -" + activity.getString(R.string.usd_currency)+AppUtils.formatDecimal(Double.parseDouble(dataOrder.getCoupondiscount())) + "</Font>"));
					}else {
						holder.couponDiscount.setText(Html.fromHtml(activity.getString(R.string.coupon_discount) + "<FONT COLOR=" + newcolors + ">: -" + activity.getString(R.string.iqd_currency)+AppUtils.formatIqdPrice(activity, Double.parseDouble(dataOrder.getCoupondiscount())) + "</Font>"));
					}
				}
				holder.couponDiscount.setVisibility(View.VISIBLE);
				holder.couponBar.setVisibility(View.VISIBLE);
			}
			else {
				holder.couponDiscount.setVisibility(View.GONE);
				holder.couponBar.setVisibility(View.GONE);
			}
		}
		else {
			holder.couponDiscount.setVisibility(View.GONE);
			holder.couponBar.setVisibility(View.GONE);
		}

		// Uses the same show rule as the coupon but has no divider. The Arabic branches strip
		// commas before parsing; the English IQD branch parses the raw string.
		if(dataOrder.getOrderdiscount()!=null)
		{
			if (!dataOrder.getOrderdiscount().equalsIgnoreCase("0")) {
				if (arabic) {
					if (currency.equals(activity.getString(R.string.usd_currency))) {
						holder.orderDiscount.setText(Html.fromHtml(activity.getString(R.string.order_discount) + "<FONT COLOR=" + newcolors + ">: -" + AppUtils.asString(dataOrder.getOrderdiscount().replaceAll(",", "")) + " " + activity.getString(R.string.usd_currency) + "</Font>"));
					}else {
						holder.orderDiscount.setText(Html.fromHtml(activity.getString(R.string.order_discount) + "<FONT COLOR=" + newcolors + ">: -" + AppUtils.formatIqdPrice(activity, Double.parseDouble(dataOrder.getOrderdiscount().replaceAll(",", ""))) + " " + activity.getString(R.string.iqd_currency) + "</Font>"));
					}
					holder.orderDiscount.setVisibility(View.VISIBLE);

				}else {

					if (currency.equals(activity.getString(R.string.usd_currency))) {
						holder.orderDiscount.setText(Html.fromHtml(activity.getString(R.string.order_discount) + "<FONT COLOR=" + newcolors + ">: -" + activity.getString(R.string.usd_currency) + " " + dataOrder.getOrderdiscount() + "</Font>"));

					}else {
						holder.orderDiscount.setText(Html.fromHtml(activity.getString(R.string.order_discount) + "<FONT COLOR=" + newcolors + ">: -" + activity.getString(R.string.iqd_currency) + " " + AppUtils.formatIqdPrice(activity, (Double.parseDouble(dataOrder.getOrderdiscount()))) + "</Font>"));

					}
					holder.orderDiscount.setVisibility(View.VISIBLE);

				}
			}
			else
				holder.orderDiscount.setVisibility(View.GONE);
		}
		else
			holder.orderDiscount.setVisibility(View.GONE);



		// Footer grand total, plus the iqdCurrency line, which repeats the same amount in the
		// selected currency.
		if (arabic){

			if (currency.equals(activity.getString(R.string.usd_currency))) {

				holder.grandTotal.setText(Html.fromHtml(activity.getString(R.string.order_grand_total) + "<FONT COLOR=" + newcolors + ">:"+ AppUtils.asString(dataOrder.getGrandTotal().replaceAll(",", "")) +" "+ activity.getString(R.string.usd_currency) +"</Font>"));

				String actualCurrency;
				if(dataOrder.getGrandTotal().contains(",")){
					actualCurrency = dataOrder.getGrandTotal().replaceAll(",", "");
				}
				else {
					actualCurrency = dataOrder.getGrandTotal();
				}

				// For USD the repeated amount goes through AppUtils.formatDecimal; for IQD it goes
				// through AppUtils.formatIqdPrice.
				holder.iqdCurrency.setText(Html.fromHtml("<FONT COLOR=" + newcolors + ">" + AppUtils.formatDecimal(Double.parseDouble(actualCurrency)) + " " + activity.getString(R.string.usd_currency) +"</Font>"));
			} else {
				holder.grandTotal.setText(Html.fromHtml(activity.getString(R.string.order_grand_total) + "<FONT COLOR=" + newcolors + ">:"+ AppUtils.formatIqdPrice(activity,(Double.parseDouble(dataOrder.getGrandTotal().replaceAll(",", "")))) + " "+ activity.getString(R.string.iqd_currency) +"</Font>"));

				String actualCurrency;
				if(dataOrder.getGrandTotal().contains(",")){
					actualCurrency = dataOrder.getGrandTotal().replaceAll(",", "");
				}
				else {
					actualCurrency = dataOrder.getGrandTotal();
				}

				holder.iqdCurrency.setText(Html.fromHtml("<FONT COLOR=" + newcolors + ">" + AppUtils.formatIqdPrice(activity,Double.parseDouble(actualCurrency)) + " " + activity.getString(R.string.iqd_currency) +"</Font>"));
			}
		}else {

			if (currency.equals(activity.getString(R.string.usd_currency))) {

				holder.grandTotal.setText(Html.fromHtml(activity.getString(R.string.order_grand_total) + "<FONT COLOR=" + newcolors + ">: " + activity.getString(R.string.usd_currency) + " " + AppUtils.formatDecimal(Double.parseDouble(dataOrder.getGrandTotal().replace(",", ""))) + "</Font>"));

				String actualCurrency;
				if(dataOrder.getGrandTotal().contains(",")){
					actualCurrency = dataOrder.getGrandTotal().replaceAll(",", "");
				}
				else {
					actualCurrency = dataOrder.getGrandTotal();
				}

				holder.iqdCurrency.setText(Html.fromHtml("<FONT COLOR=" + newcolors + ">" + AppUtils.formatDecimal(Double.parseDouble(actualCurrency)) + " " + activity.getString(R.string.usd_currency) + "</Font>"));
			} else {
				holder.grandTotal.setText(Html.fromHtml(activity.getString(R.string.order_grand_total) + "<FONT COLOR=" + newcolors + ">: " + activity.getString(R.string.iqd_currency) + " " + AppUtils.formatIqdPrice(activity, Double.parseDouble(dataOrder.getGrandTotal().replace(",", ""))) + "</Font>"));

				String actualCurrency;
				if (dataOrder.getGrandTotal().contains(",")) {
					actualCurrency = dataOrder.getGrandTotal().replaceAll(",", "");
				} else {
					actualCurrency = dataOrder.getGrandTotal();
				}
				holder.iqdCurrency.setText(Html.fromHtml("<FONT COLOR=" + newcolors + ">" + AppUtils.formatIqdPrice(activity,Double.parseDouble(actualCurrency)) + " " + activity.getString(R.string.iqd_currency) + "</Font>"));
			}
		}



		// Only the exact strings "yes" and "no" change the cancel link; any other value leaves
		// whatever visibility the recycled view already had.
		if(dataOrder.getCancelLink().equals("yes"))
			holder.cancelOrderButton.setVisibility(View.VISIBLE);
		else if(dataOrder.getCancelLink().equals("no"))
			holder.cancelOrderButton.setVisibility(View.GONE);

		// The installment button shows only for retail orders ("1") whose showRetail is "yes";
		// every other combination hides it.
		if(dataOrder.isRetailOrder().equalsIgnoreCase("1"))
		{
			if(dataOrder.getShowRetail().equalsIgnoreCase("yes"))
			{
				holder.installmentButton.setVisibility(View.VISIBLE);
			}
			else
				holder.installmentButton.setVisibility(View.GONE);
		}
		else
			holder.installmentButton.setVisibility(View.GONE);


		// Both bars consume every touch, so the user cannot drag them; they only display progress.
		holder.progressLeft.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				return true;
			}
		});
		holder.progressRight.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				return true;
			}
		});


		// Longest processing time in seconds across all products of all sellers. The loop fills it
		// in and the progress track reads it afterwards.
		long max_time = 0;
		// Clears seller rows left over from the order this recycled card showed before.
		holder.sellerProductList.removeAllViewsInLayout();
		// Hidden first; the product loop may show it again for received orders.
		holder.membershipPointNotice.setVisibility(View.GONE);
		// Adds one row per seller group. Its header fields come from the group's first
		// seller-detail entry, so each group needs at least one entry, or get(0) throws
		// IndexOutOfBoundsException.
		for(int i=0; i<dataOrder.getSellerProducts().size(); i++) {
			// Inflated fresh per seller, so none of its text carries over from another order.
			View productRow = inflater.inflate(R.layout.row_split_order, null);

			LinearLayout product_list = (LinearLayout) productRow.findViewById(R.id.frameProductList);
			TextView sellerTitle = (TextView) productRow.findViewById(R.id.tvSellerTitle);
			TextView processingTime = (TextView) productRow.findViewById(R.id.tvProcessingTime);
			TextView shippingCost = (TextView) productRow.findViewById(R.id.tvShippingCost);
			TextView suborderTv = (TextView) productRow.findViewById(R.id.suborderTv);
			TextView grandtotalTv = (TextView) productRow.findViewById(R.id.grandtotalTv);
			TextView orderStatusTv = (TextView) productRow.findViewById(R.id.orderStatusTv);
			// Arabic branch: the status comes from the Arabic field, and the seller name falls
			// back to the English name when the Arabic one is null or empty.
			if (arabic){
				orderStatusTv.setText(orders.get(position).getOrderStatusAr());
				sellerTitle.setText(((dataOrder.getSellerProducts().get(i).getSellerDetails().get(0).getArabicName())==null||(dataOrder.getSellerProducts().get(i).getSellerDetails().get(0).getArabicName().equals("")))?dataOrder.getSellerProducts().get(i).getSellerDetails().get(0).getName():dataOrder.getSellerProducts().get(i).getSellerDetails().get(0).getArabicName());

				// Arabic USD passes seller amounts through AppUtils.asString. IQD amounts are
				// parsed first, so they must be plain decimals.
				if (currency.equals(activity.getString(R.string.usd_currency))) {
					shippingCost.setText(AppUtils.asString(dataOrder.getSellerProducts().get(i).getSellerDetails().get(0).getSellerShippingAmount() )+" "+ activity.getString(R.string.usd_currency));
					grandtotalTv.setText(AppUtils.asString(dataOrder.getSellerProducts().get(i).getSellerDetails().get(0).getSeller_product_total()) +" "+activity.getString(R.string.usd_currency));
				}else {
					shippingCost.setText(AppUtils.formatIqdPrice(activity,Double.parseDouble(dataOrder.getSellerProducts().get(i).getSellerDetails().get(0).getSellerShippingAmount()) )+" "+ activity.getString(R.string.iqd_currency));
					grandtotalTv.setText(AppUtils.formatIqdPrice(activity,Double.parseDouble(dataOrder.getSellerProducts().get(i).getSellerDetails().get(0).getSeller_product_total()) ) +" "+ activity.getString(R.string.iqd_currency));
				}



				// A missing processing time falls back to 48 for display only; it does not feed
				// max_time, which comes from the products.
				Integer processtime = dataOrder.getSellerProducts().get(i).getSellerDetails().get(0).getProcessingtime();
				if (processtime == null) {
					processtime = 48;
				}
				// Arabic text passes the hours through AppUtils.asString; the English branch shows
				// the plain number.
				processingTime.setText(AppUtils.asString(processtime.toString()) + " " + activity.getResources().getString(R.string.hours));

			}else {

				orderStatusTv.setText(orders.get(position).getOrderStatus());

				if (currency.equals(activity.getString(R.string.usd_currency))) {
					// English USD amounts are parsed and formatted with AppUtils.formatDecimal.
					shippingCost.setText(activity.getString(R.string.usd_currency) +" "+ AppUtils.formatDecimal(Double.parseDouble(dataOrder.getSellerProducts().get(i).getSellerDetails().get(0).getSellerShippingAmount())) );
					grandtotalTv.setText(activity.getString(R.string.usd_currency) +" "+ AppUtils.formatDecimal(Double.parseDouble(dataOrder.getSellerProducts().get(i).getSellerDetails().get(0).getSeller_product_total())) );
				}else {
					shippingCost.setText(activity.getString(R.string.iqd_currency) +" "+ AppUtils.formatIqdPrice(activity,Double.parseDouble(dataOrder.getSellerProducts().get(i).getSellerDetails().get(0).getSellerShippingAmount())) );
					grandtotalTv.setText(activity.getString(R.string.iqd_currency) +" "+ AppUtils.formatIqdPrice(activity,Double.parseDouble(dataOrder.getSellerProducts().get(i).getSellerDetails().get(0).getSeller_product_total())) );
				}

				sellerTitle.setText(dataOrder.getSellerProducts().get(i).getSellerDetails().get(0).getName());



				Integer processtime = dataOrder.getSellerProducts().get(i).getSellerDetails().get(0).getProcessingtime();
				if (processtime == null) {
					processtime = 48;
				}
				processingTime.setText(processtime.toString() + " " + activity.getResources().getString(R.string.hours));
			}
			// Both language branches use the same sub-order number.
			suborderTv.setText(dataOrder.getSellerProducts().get(i).getSellerDetails().get(0).getSub_order_no());

			// Adds one item view per product. Besides rendering, each product can raise max_time
			// when its processing time is longer.
			for(int j=0; j<dataOrder.getSellerProducts().get(i).getProducts().size(); j++) {

				final Product product=dataOrder.getSellerProducts().get(i).getProducts().get(j);
				// Converts the product's processing time to seconds: 2 days gives 172800 and 5
				// hours gives 18000. Any other unit gives 0, so that product never raises the
				// maximum.
				long time = 0;
				if(product.getProcesstimeUnit().equalsIgnoreCase("days"))
					time = product.getProcesstime()*86400;
				else if(product.getProcesstimeUnit().equalsIgnoreCase("hours"))
					time = product.getProcesstime()*3600;

				// Keeps the largest value seen; a product with time 0 leaves it unchanged.
				if(time>max_time)
					max_time = time;

				// Inflated fresh per product, so none of its widgets carry state from another
				// order.
				View view = inflater.inflate(R.layout.order_card_product_item, null);
				RatingBar ratingBar = view.findViewById(R.id.pop_ratingbar);
				RelativeLayout reviewSection = view.findViewById(R.id.review_section);
				TextView reviewDescription = view.findViewById(R.id.review_description);
				TextView reviewButton = view.findViewById(R.id.btnReview_Rate);

				// The review section appears only for received orders; every other status hides
				// the section, the rating bar and the review button.
				if(dataOrder.getOrderStatus().equalsIgnoreCase("received")) {
					if (arabic) {
						// The points notice text is set once per product, each time to the same
						// order-level value.
						holder.membershipPointNotice.setText(dataOrder.getTotalReviewPointAr());
					}else {
						holder.membershipPointNotice.setText(dataOrder.getTotalReviewPointEng());
					}

					// Deleted products and gifts get no review section.
					if (product.isDeleted()==0&&!product.isGift().equalsIgnoreCase("1")) {
						// With no return or replace pending (null or empty), the notice and the
						// review UI may show. When an action is pending, the notice and all review
						// widgets are hidden. The pending action is order-wide, so every eligible
						// product of the order takes the same branch.
						if (dataOrder.getReturn_replace_clicked()==null || dataOrder.getReturn_replace_clicked().equalsIgnoreCase("") ){
							holder.membershipPointNotice.setVisibility(View.VISIBLE);
							// Products already in a return or replace flow, meaning their status
							// is non-empty, have the review section hidden.
							if (product.getReturnReplaceStatus().equalsIgnoreCase("")) {
								// For a given review, an Inactive status shows the not-approved
								// notice in orange and hides the stars; any other status shows the
								// review text. With no review given, both the text and the stars
								// are hidden.
								if(product.getReviewsGiven().equalsIgnoreCase("1")) {
									if (product.getReviewStatus().equalsIgnoreCase("Inactive")) {
										if (!product.getReviewStatus().equalsIgnoreCase("published")) {
											reviewDescription.setText(R.string.comment_is_not_approved);
											reviewDescription.setTextColor(Color.parseColor("#F1592A"));
											ratingBar.setVisibility(View.GONE);
										}
									}else{
										// A null review text hides the description line; an empty
										// text shows an empty line.
										if (product.getReview_text()!=null) {
											reviewDescription.setText(product.getReview_text());
										}else{
											reviewDescription.setVisibility(View.GONE);
										}
									}
									// The rating string must parse as a float, otherwise
									// NumberFormatException ends the bind.
									ratingBar.setRating(Float.valueOf(Float.parseFloat(product.getReviewRating())));
								} else {
									reviewDescription.setVisibility(View.GONE);
									ratingBar.setVisibility(View.GONE);
								}
							}else {
								reviewSection.setVisibility(View.GONE);
								reviewDescription.setVisibility(View.GONE);
								ratingBar.setVisibility(View.GONE);
							}

						}else {
							holder.membershipPointNotice.setVisibility(View.GONE);
							reviewSection.setVisibility(View.GONE);
							reviewDescription.setVisibility(View.GONE);
							ratingBar.setVisibility(View.GONE);
						}

					}else {
						reviewSection.setVisibility(View.GONE);
						ratingBar.setVisibility(View.GONE);
						reviewButton.setVisibility(View.GONE);
					}
				} else {
					reviewSection.setVisibility(View.GONE);
					ratingBar.setVisibility(View.GONE);
					reviewButton.setVisibility(View.GONE);
				}



				TextView card_title = (TextView) view.findViewById(R.id.card_title);
				TextView card_advance = (TextView) view.findViewById(R.id.card_advance_info);
				TextView card_order_date = (TextView) view.findViewById(R.id.card_order_date);
				TextView card_qty_price = (TextView) view.findViewById(R.id.card_qty_price);
				TextView card_price = (TextView) view.findViewById(R.id.card_price);
				TextView card_time = (TextView) view.findViewById(R.id.card_processing_time);
				TextView tvStatus=(TextView)view.findViewById(R.id.tvStatus);


				//add new or used
				TextView prodtagTv=(TextView)view.findViewById(R.id.prodtagTvOrder);
				ImageView card_photo = (ImageView) view.findViewById(R.id.card_photo);
				ImageView prodTagIv=(ImageView)view.findViewById(R.id.prodTagIvOrder);
				FrameLayout tagFl=(FrameLayout)view.findViewById(R.id.tagFlOrder);
				CheckBox checkBox = (CheckBox) view.findViewById(R.id.checkbox);

				TextView sellerNameTv=view.findViewById(R.id.sellerNameTv);
				ImageView returnReplaceIcon = view.findViewById(R.id.returnReplaceIcon);
				// The values 1 and 0 choose the new or used label and tint. The tag frame is
				// hidden in both cases, and any other value leaves the layout defaults.
				if(product.getNew()==1){
					tagFl.setVisibility(View.GONE);
					prodTagIv.setColorFilter(ContextCompat.getColor(activity,R.color.cart_gray1));
					prodtagTv.setText(activity.getString(R.string.newtxt));
				}
				if(product.getNew()==0){
					tagFl.setVisibility(View.GONE);
					prodTagIv.setColorFilter(ContextCompat.getColor(activity,R.color.passwordToggleColor));
					prodtagTv.setText(activity.getString(R.string.usedtxt));
				}

				// The stored tick is applied before the listener is attached, so restoring it does
				// not fire the listener.
				if (product.isTagCheckedselection()) {
					checkBox.setChecked(true);
				}
				// A new listener on each bind, holding this adapter, the product and its checkbox.
				checkBox.setOnCheckedChangeListener(new ReturnCheckChangeListener(this,product,checkBox));

				// The checkbox shows only when the product's checkedTag flag is set and the
				// order's pending action is RETURN with return available, or REPLACE with replace
				// available. Any other pending value leaves the layout's visibility unchanged.
				if (product.isCheckedTag()) {

					if (dataOrder.getReturn_replace_clicked().equalsIgnoreCase("RETURN")){
						if (product.getReturnAvailable()==1) {
							checkBox.setVisibility(View.VISIBLE);
						}else{
							checkBox.setVisibility(View.GONE);
						}
					}

					if (dataOrder.getReturn_replace_clicked().equalsIgnoreCase("REPLACE")){
						if (product.getReplaceAvailable()==1) {
							checkBox.setVisibility(View.VISIBLE);
						}else{
							checkBox.setVisibility(View.GONE);
						}
					}

				} else {
					checkBox.setVisibility(View.GONE);
				}


				// Product title in Arabic or English.
				if(arabic){
					card_title.setText(product.getProducttitleArabic());
				} else
					card_title.setText(product.getTitle());

				// Arabic advance info is used only for products whose updated_new_flow is 1; all
				// others show the English text. An empty string hides the line.
				if (arabic && product.getUpdated_new_flow()==1){
					card_advance.setText(product.getAdvanceInfoAr());
					if(product.getAdvanceInfoAr().equals(""))
						card_advance.setVisibility(View.GONE);
				}else {
					if(product.getAdvanceInfo().equals(""))
						card_advance.setVisibility(View.GONE);
					card_advance.setText(product.getAdvanceInfo());
				}


				// formatDate returns an empty value when the order date does not parse, so only
				// the label shows.
				card_order_date.setText(activity.getString(R.string.order_date) + ": " + formatDate(dataOrder.getOrderDate()));

				// Shows quantity, unit price and net amount. IQD unit prices have commas stripped
				// before parsing, while net amounts are parsed as received.
				if (arabic){

					if (currency.equals(activity.getString(R.string.usd_currency))) {
						card_qty_price.setText(activity.getString(R.string.order_quantity) + ": " + product.getQuantity() + "   " + activity.getString(R.string.order_unit_price) + ": " + activity.getString(R.string.usd_currency) + " " + AppUtils.asString(product.getUnitPrice().replaceAll(",", "")));
						card_price.setText(activity.getResources().getString(R.string.order_grand_total) + ": " + activity.getString(R.string.usd_currency) + " " + AppUtils.asString(product.getNetAmount().toString()));
					}else {
						card_qty_price.setText(activity.getString(R.string.order_quantity) + ": " + product.getQuantity() + "   " + activity.getString(R.string.order_unit_price) + ": " + activity.getString(R.string.iqd_currency) + " " + AppUtils.formatIqdPrice(activity,(Double.parseDouble(product.getUnitPrice().replaceAll(",", "")))));
						card_price.setText(activity.getResources().getString(R.string.order_grand_total) + ": " + activity.getString(R.string.iqd_currency) + " " + AppUtils.formatIqdPrice(activity,Double.parseDouble(product.getNetAmount())));
					}
				}else {
					if (currency.equals(activity.getString(R.string.usd_currency))) {
						card_qty_price.setText(activity.getString(R.string.order_quantity) + ": " + product.getQuantity() + "   " + activity.getString(R.string.order_unit_price) + ": " + activity.getString(R.string.usd_currency) + " " + product.getUnitPrice());
						card_price.setText(activity.getResources().getString(R.string.order_grand_total) + ": " + activity.getString(R.string.usd_currency) + " " + product.getNetAmount());
					}else {
						card_qty_price.setText(activity.getString(R.string.order_quantity) + ": " + product.getQuantity() + "   " + activity.getString(R.string.order_unit_price) + ": " + activity.getString(R.string.iqd_currency) + " " + AppUtils.formatIqdPrice(activity,Double.parseDouble(product.getUnitPrice().replaceAll(",", ""))));
						card_price.setText(activity.getResources().getString(R.string.order_grand_total) + ": " + activity.getString(R.string.iqd_currency) + " " + AppUtils.formatIqdPrice(activity,Double.parseDouble(product.getNetAmount())));
					}
				}



				// The icon marks products under return, returned, or replaced; other statuses
				// leave the icon as the layout declares.
				if (product.getReturnReplaceStatus().equalsIgnoreCase("Return under process")|| product.getReturnReplaceStatus().equalsIgnoreCase("Returned")){
					returnReplaceIcon.setVisibility(View.VISIBLE);
					returnReplaceIcon.setImageResource(R.drawable.icon_return);
				}else if (product.getReturnReplaceStatus().equalsIgnoreCase("Replaced")){
					returnReplaceIcon.setVisibility(View.VISIBLE);
					returnReplaceIcon.setImageResource(R.drawable.replace_icon);
				}
				// Deleted products (value 1) show the status label; all others hide it.
				tvStatus.setVisibility(product.isDeleted()==1?View.VISIBLE:View.GONE);

				// Shows the raw value and unit, for example "3 days".
				card_time.setText(product.getProcesstime() + " " + product.getProcesstimeUnit());

				// Glide loads the product image and shows the placeholder both while loading and
				// on error.
				com.bumptech.glide.Glide.with(activity).load(product.getImage())
						.placeholder(R.drawable.image_placeholder)
						.error(R.drawable.image_placeholder)
						.into(card_photo);

				// Tapping the photo opens the product page, passing the product id and an empty
				// type keyword under keys taken from string resources.
				card_photo.setOnClickListener(new View.OnClickListener()
				{

					@Override
					public void onClick(View view)
					{

						Intent i = new Intent(activity, ProductDetailsActivity.class);
						i.putExtra(activity.getString(R.string.product_id), product.getPrid());
						i.putExtra(activity.getString(R.string.type_keyword),"");
						activity.startActivity(i);


					}
				});

				// All four builder branches start empty, so the text is always the seller_name1
				// label followed by the English seller name.
				sellerNameTv.setText((arabic ?(product.getSellerNameAr() !=null?((!product.getSellerNameAr().equals(""))?new StringBuilder():new StringBuilder()):new StringBuilder()):new StringBuilder()).append(activity.getString(R.string.seller_name1)).append(product.getSellerName()).toString());

				final View productCard = view;
				// Adds the item to this seller row's product list; the row itself joins the card
				// after the inner loop ends.
				product_list.addView(productCard);

				// Opens the review screen for this product and tags the source as "orderlist".
				reviewButton.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View view) {
						Intent reviewSection = new Intent(productCard.getContext(), ReviewTakerActivity.class);
						// This putExtra overload needs Product to be Serializable or Parcelable.
						reviewSection.putExtra("productData",product);
						reviewSection.putExtra("pageSource", "orderlist");
						productCard.getContext().startActivity(reviewSection);
					}
				});



			}

			// Appends the seller row after all its products have been added.
			holder.sellerProductList.addView(productRow);
		}


		// Server time and order date are parsed with a date-and-time pattern, so here the order
		// date needs its time part, unlike in formatDate.
		@SuppressLint("SimpleDateFormat") SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

		long startTime=0L;
		// The device clock is the fallback when the server time does not parse.
		long serverTime = new Date().getTime();
		ParseException e;
		try {
			serverTime = sdf.parse(dataOrder.getServertime()).getTime();
		} catch (ParseException ex) {
			e = ex;
			e.printStackTrace();
		}
		// The extra time is added directly to the millisecond value.
		long actualTime = serverTime + dataOrder.getExtraTime();
		try {
			// startTime stays 0 when the order date is empty or unparseable. The elapsed time then
			// equals the whole epoch time, so the processing window counts as passed.
			if (!dataOrder.getOrderDate().equalsIgnoreCase(""))
				startTime = sdf.parse(dataOrder.getOrderDate()).getTime();
		} catch (ParseException ex) {
			e = ex;
			e.printStackTrace();
		}
		// Delivery window in seconds, using the same unit rules as product processing time; other
		// units give 0.
		double max_ship_time = 0;
		if(dataOrder.getShippingAddress().getDeliverytimeUnit().equalsIgnoreCase("days"))
			max_ship_time = Double.parseDouble(dataOrder.getShippingAddress().getDeliverytime())*86400;
		else if(dataOrder.getShippingAddress().getDeliverytimeUnit().equalsIgnoreCase("hours"))
			max_ship_time = Double.parseDouble(dataOrder.getShippingAddress().getDeliverytime())*3600;


		// Resets the whole track to gray, empty and timer-free, because the recycled card may
		// still show another order's state. Each status branch below paints only what differs, and
		// statuses not matched by any branch keep this reset look.
		holder.progressLeft.setProgress(0);
		holder.progressRight.setProgress(0);
		holder.timerLeft.setVisibility(View.INVISIBLE);
		holder.timerRight.setVisibility(View.INVISIBLE);
		holder.cancelledOrder.setVisibility(View.GONE);
		holder.tagProgress.setTextColor(Color.parseColor("#808080"));
		holder.tagShipped.setTextColor(Color.parseColor("#808080"));
		holder.tagReceived.setTextColor(Color.parseColor("#808080"));
		holder.roundProcess.setBackgroundResource(R.drawable.seek_thumb_gray);
		holder.roundShip.setBackgroundResource(R.drawable.seek_thumb_gray);
		holder.roundReceive.setBackgroundResource(R.drawable.seek_thumb_gray);

		// Processing: the elapsed milliseconds are compared with max_time converted from seconds.
		// Once the window has passed, the left bar is full and no timer shows.
		if(dataOrder.getOrderStatus().equalsIgnoreCase("processing"))
		{
			if (actualTime - startTime > max_time * 1000.0) {
				holder.tagProgress.setTextColor(Color.parseColor("#8CC63E"));
				holder.tagShipped.setTextColor(Color.parseColor("#808080"));
				holder.roundProcess.setBackgroundResource(R.drawable.seek_thumb_green);
				holder.roundShip.setBackgroundResource(R.drawable.seek_thumb_gray);

				holder.progressLeft.getProgressDrawable().setColorFilter(Color.parseColor("#808080"), android.graphics.PorterDuff.Mode.MULTIPLY);
				holder.progressLeft.setProgress(100);

			}
			else {
				holder.tagProgress.setTextColor(Color.parseColor("#8CC63E"));
				holder.roundProcess.setBackgroundResource(R.drawable.seek_thumb_green);

				holder.progressLeft.getProgressDrawable().setColorFilter(Color.parseColor("#808080"), android.graphics.PorterDuff.Mode.MULTIPLY);

				// Elapsed share of the window in percent: with max_time 7200 s and 3600000 ms
				// elapsed, 3600000*100/7200000.0 gives 50.
				holder.progressLeft.setProgress((int) ((actualTime - startTime) * 100 / (max_time * 1000.0)));
				holder.timerLeft.setVisibility(View.VISIBLE);

				// Milliseconds left in the processing window; 3600000 in the example above.
				long newManufactureTime = (long) (startTime + max_time * 1000.0 - actualTime);


				// Hours are not wrapped at 24, so 36 hours left shows as "36:00:00"; minutes and
				// seconds are taken modulo 60. 3600000 ms gives "01:00:00".
				String timeLeft = String.format("%02d:%02d:%02d",
						TimeUnit.MILLISECONDS.toHours(newManufactureTime),
						TimeUnit.MILLISECONDS.toMinutes(newManufactureTime) % TimeUnit.HOURS.toMinutes(1),
						TimeUnit.MILLISECONDS.toSeconds(newManufactureTime) % TimeUnit.MINUTES.toSeconds(1));

				// Converted to ASCII digits in case the default locale produced Arabic-Indic ones.
				holder.timerLeft.setText(convertArabicDigits(timeLeft));
			}

			// The shipping bar stays empty while the order is processing.
			holder.progressRight.getProgressDrawable().setColorFilter(Color.parseColor("#808080"), android.graphics.PorterDuff.Mode.MULTIPLY);
			holder.progressRight.setProgress(0);
		}
		else if(dataOrder.getOrderStatus().equalsIgnoreCase("received")) {
			holder.tagProgress.setTextColor(Color.parseColor("#8CC63E"));
			holder.tagShipped.setTextColor(Color.parseColor("#8CC63E"));
			holder.tagReceived.setTextColor(Color.parseColor("#8CC63E"));

			holder.roundProcess.setBackgroundResource(R.drawable.seek_thumb_green);
			holder.roundShip.setBackgroundResource(R.drawable.seek_thumb_green);
			holder.roundReceive.setBackgroundResource(R.drawable.seek_thumb_green);

			holder.progressLeft.getProgressDrawable().setColorFilter(Color.parseColor("#8CC63E"), android.graphics.PorterDuff.Mode.MULTIPLY);
			holder.progressLeft.setProgress(100);

			holder.progressRight.getProgressDrawable().setColorFilter(Color.parseColor("#8CC63E"), android.graphics.PorterDuff.Mode.MULTIPLY);
			holder.progressRight.setProgress(100);

		}
		else if(dataOrder.getOrderStatus().equalsIgnoreCase("shipped"))
		{
			// Shipped: the processing half is drawn complete.
			holder.tagProgress.setTextColor(Color.parseColor("#8CC63E"));
			holder.tagShipped.setTextColor(Color.parseColor("#8CC63E"));
			holder.roundProcess.setBackgroundResource(R.drawable.seek_thumb_green);
			holder.roundShip.setBackgroundResource(R.drawable.seek_thumb_green);

			holder.progressLeft.getProgressDrawable().setColorFilter(Color.parseColor("#8CC63E"), android.graphics.PorterDuff.Mode.MULTIPLY);
			holder.progressLeft.setProgress(100);

			// the shipping window starts when the processing window ends
			long newStartTime = startTime + max_time * 1000L;
			// Shipping deadline in milliseconds, as a double. Example: with max_time 86400 s and a
			// 2-day delivery, the shipping window starts one day after the order and lasts
			// 172800000 ms.
			double newMaxShipTime = newStartTime + max_ship_time * 1000.0;
			// Inside the shipping window, the bar is green and partial with a countdown; past the
			// deadline, the received stage turns orange and the right bar is full.
			if (newMaxShipTime > actualTime) {

				holder.progressRight.getProgressDrawable().setColorFilter(Color.parseColor("#8CC63E"), android.graphics.PorterDuff.Mode.MULTIPLY);
				// Percent of the shipping window used: 43200000 ms into the 172800000 ms window
				// gives 25.
				holder.progressRight.setProgress((int) ((actualTime - newStartTime) * 100 / (max_ship_time * 1000.0)));
				holder.timerRight.setVisibility(View.VISIBLE);

				// Time left, 129600000 ms in that example, shown as "36:00:00".
				long newShipTime = (long)(newMaxShipTime-actualTime);

				String timeLeft = String.format("%02d:%02d:%02d",
						TimeUnit.MILLISECONDS.toHours(newShipTime),
						TimeUnit.MILLISECONDS.toMinutes(newShipTime) % TimeUnit.HOURS.toMinutes(1),
						TimeUnit.MILLISECONDS.toSeconds(newShipTime) % TimeUnit.MINUTES.toSeconds(1));
				holder.timerRight.setText(convertArabicDigits(timeLeft));
			} else {
				// The deadline has passed while the status is still shipped.
				holder.tagReceived.setTextColor(Color.parseColor("#FF4500"));
				holder.roundReceive.setBackgroundResource(R.drawable.seek_thumb_orange);

				holder.progressRight.getProgressDrawable().setColorFilter(Color.parseColor("#FF4500"), android.graphics.PorterDuff.Mode.MULTIPLY);
				holder.progressRight.setProgress(100);
			}
		}
		else if(dataOrder.getOrderStatus().equalsIgnoreCase("cancelled")) {
			// Cancelled: everything is red, and the banner gets back the layout text kept in the
			// tag when the card was inflated.
			holder.tagProgress.setTextColor(Color.parseColor("#FF0000"));
			holder.tagShipped.setTextColor(Color.parseColor("#FF0000"));
			holder.tagReceived.setTextColor(Color.parseColor("#FF0000"));

			holder.roundProcess.setBackgroundResource(R.drawable.seek_thumb_red);
			holder.roundShip.setBackgroundResource(R.drawable.seek_thumb_red);
			holder.roundReceive.setBackgroundResource(R.drawable.seek_thumb_red);

			holder.progressLeft.getProgressDrawable().setColorFilter(Color.parseColor("#FF0000"), android.graphics.PorterDuff.Mode.MULTIPLY);
			holder.progressLeft.setProgress(100);

			holder.progressRight.getProgressDrawable().setColorFilter(Color.parseColor("#FF0000"), android.graphics.PorterDuff.Mode.MULTIPLY);
			holder.progressRight.setProgress(100);

			holder.cancelledOrder.setVisibility(View.VISIBLE);
			holder.cancelledOrder.setText((CharSequence) holder.cancelledOrder.getTag());

		}else if(dataOrder.getOrderStatus().equalsIgnoreCase("Not Received")) {
			// Not Received: the same red track, with the not-received text in the banner.
			holder.tagProgress.setTextColor(Color.parseColor("#FF0000"));
			holder.tagShipped.setTextColor(Color.parseColor("#FF0000"));
			holder.tagReceived.setTextColor(Color.parseColor("#FF0000"));

			holder.roundProcess.setBackgroundResource(R.drawable.seek_thumb_red);
			holder.roundShip.setBackgroundResource(R.drawable.seek_thumb_red);
			holder.roundReceive.setBackgroundResource(R.drawable.seek_thumb_red);

			holder.progressLeft.getProgressDrawable().setColorFilter(Color.parseColor("#FF0000"), android.graphics.PorterDuff.Mode.MULTIPLY);
			holder.progressLeft.setProgress(100);

			holder.progressRight.getProgressDrawable().setColorFilter(Color.parseColor("#FF0000"), android.graphics.PorterDuff.Mode.MULTIPLY);
			holder.progressRight.setProgress(100);

			holder.cancelledOrder.setVisibility(View.VISIBLE);
			holder.cancelledOrder.setText(activity.getResources().getString(R.string.order_notreceived));
		}





		// Captured as a string for the cancel-order dialog and the Continue intent.
		final String orderId = String.valueOf(dataOrder.getId());
		holder.cancelOrderButton.setOnClickListener(new OnClickListener() 
		{

			@Override
			public void onClick(View v)
			{
				// Acts only when the host is MyOrderActivity; in any other activity the click does
				// nothing.
				if(activity instanceof MyOrderActivity) {
					MyOrderActivity orderActivity = (MyOrderActivity) activity;
					String orderNo = dataOrder.getOrderNo();
					PreferenceUtility.getInstance(orderActivity).getString("IS_LOGGED_IN", "");
					// Records on the activity which card asked, before the dialog opens.
					orderActivity.selectedPosition = position;
					// ask for confirmation before the order is cancelled
					MaterialAlertDialogBuilder dialogBuilder = new MaterialAlertDialogBuilder(orderActivity, 0);
					dialogBuilder.setTitle(orderActivity.getString(R.string.confirm_remove_order));
					dialogBuilder.setMessage(orderActivity.getString(R.string.order_no) + ": " + orderNo);
					// Yes hands the order number and id to NotReceivedPopupListener; No uses a
					// shared listener instance.
					dialogBuilder.setPositiveButton(orderActivity.getString(R.string.yes), new NotReceivedPopupListener(orderActivity, orderNo, orderId));
					dialogBuilder.setNegativeButton(orderActivity.getString(android.R.string.no), NoOpDialogListener.INSTANCE);
					dialogBuilder.show();
				}
			}
		});

		// Return and replace buttons follow their own flags, where 0 hides the button.
		if(dataOrder.getReplaceBtnShow()==0){

			holder.replaceButton.setVisibility(View.GONE);
		}else{
			holder.replaceButton.setVisibility(View.VISIBLE);
		}

		if(dataOrder.getReturnBtnShow()==0){
			holder.returnButton.setVisibility(View.GONE);
		}else{
			holder.returnButton.setVisibility(View.VISIBLE);
		}

		// A null or "0" button_status shows the return/replace bar, unless both buttons are
		// hidden, and hides the Cancel/Continue bar; any other value swaps the two bars.
		if (dataOrder.getButton_status()==null ||dataOrder.getButton_status().equalsIgnoreCase("0")){
			if (dataOrder.getReplaceBtnShow()==0&&dataOrder.getReturnBtnShow()==0){
				holder.returnReplaceLayout.setVisibility(View.GONE);
			}else {
				holder.returnReplaceLayout.setVisibility(View.VISIBLE);
			}
			holder.cancelContinueLayout.setVisibility(View.GONE);
		}else {
			holder.cancelContinueLayout.setVisibility(View.VISIBLE);
			holder.returnReplaceLayout.setVisibility(View.GONE);
		}


		holder.cancelButton.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
			}
		});

		// Return and replace listeners receive this adapter, the order and its position.
		holder.returnButton.setOnClickListener(new ReturnTermsClickListener(this, dataOrder, position, position));
		holder.replaceButton.setOnClickListener(new ReplaceTermsClickListener(this, dataOrder, position));

		// Cancel leaves selection mode for this order and redraws the list.
		holder.cancelButton.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// Setting button_status to "0" and emptying the pending action brings back the
				// return/replace bar, and neither RETURN nor REPLACE checkbox rule applies on the
				// next bind.
				dataOrder.setReturn_toShow(true);
				dataOrder.setCancel_toShow(false);
				dataOrder.setButton_status("0");
				dataOrder.setReturn_replace_clicked("");
				// The loop bounds come from orders.get(position) while the items come from
				// dataOrder. Both refer to the same order only if the list has not changed between
				// bind and click.
				for (int i = 0; i < orders.get(position).getSellerProducts().size(); i++) {
					for (int j = 0; j < orders.get(position).getSellerProducts().get(i).getProducts().size(); j++) {
						dataOrder.getSellerProducts().get(i).getProducts().get(j).setCheckedTag(true);
					}
				}
				// The next Continue goes to ReturnReplaceActivity.
				replaceMode = false;
				Product selected = selectedProduct;
				if (selected != null) {
					selected.setCheckedTag(false);
				}
				// Redraws so getView reapplies the bars and checkbox rules from the new values.
				notifyDataSetChanged();
			}
		});

		// Continue collects the ticked products of this order and opens the return or replace
		// screen; when none are ticked it shows a snackbar instead.
		holder.continueButton.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				ArrayList<Product> selectedProducts = new ArrayList<>();
				// Cleared first so that ids from an earlier click do not carry over.
				selectedOpIds = "";
				for (int i = 0; i < orders.get(position).getSellerProducts().size(); i++) {
					for (int j = 0; j < orders.get(position).getSellerProducts().get(i).getProducts().size(); j++) {
						Product item = dataOrder.getSellerProducts().get(i).getProducts().get(j);
						if (item.isTagCheckedselection()) {
							selectedProducts.add(item);
							// Builds a comma-separated list without a leading comma: opids 12 then
							// 15 give "12,15".
							if (selectedOpIds.equalsIgnoreCase("")) {
								selectedOpIds = String.valueOf(item.getOpid());
							} else {
								selectedOpIds = selectedOpIds + "," + String.valueOf(item.getOpid());
							}
						}
					}
				}
				// An empty id list means no product of this order was ticked.
				if (!selectedOpIds.equalsIgnoreCase("")) {
					Intent intent;
					// replaceMode picks the target screen.
					if (!replaceMode) {
						intent = new Intent(activity, ReturnReplaceActivity.class);
					} else {
						intent = new Intent(activity, ReplaceActivity.class);
					}
					intent.putExtra("op_id_collection", selectedOpIds);
					intent.putExtra("order_id", orderId);
					// The list travels as a Serializable extra, so its Product elements must
					// serialize too.
					intent.putExtra("array", selectedProducts);
					activity.startActivity(intent);
				} else {
					// The snackbar attaches to the activity's content view.
					View rootView = activity.findViewById(android.R.id.content);
					String message = activity.getString(R.string.please_select_one);
					// The type is fixed at "3", so the branch below picks FireBrick.
					String type = String.valueOf(3);
					Snackbar snackbar = Snackbar.make(rootView, message, Snackbar.LENGTH_LONG);
					View snackView = snackbar.getView();
					Context context;
					int colorRes;
					// "2" success, "3" error, anything else info
					if ("2".equals(type)) {
						context = rootView.getContext();
						colorRes = R.color.ForestGreen;
					} else {
						boolean isError = "3".equals(type);
						context = rootView.getContext();
						colorRes = isError ? R.color.FireBrick : R.color.CornflowerBlue;
					}
					// The colour is resolved through the root view's context.
					snackView.setBackgroundColor(ContextCompat.getColor(context, colorRes));
					snackbar.addCallback(null);
					snackbar.show();
				}
			}
		});

		vi.setOnClickListener(new CardClickListener(position));
		return vi;

	}

	public class CardClickListener implements OnClickListener
	{

		public CardClickListener(int position)
		{

		}

		@Override
		public void onClick(View v)
		{

		}
	}

	@Override
	public void onClick(View v) {

	}
}
