/*
 * Shows the receipt for one order, identified by a UUID that must be put into the arguments
 * through setArguments before the fragment attaches. Once the activity exists, the order loader
 * starts right away, or, if an interstitial is required, only after setInterstitial is called.
 * displayOrder fills the receipt layout from the loaded order and then starts two loyalty sources:
 * a local loader and a network refresh request, whose results reach onLoyaltyLoaded. The current
 * interstitial and whether it was already launched are saved and restored with the instance state,
 * so an interstitial is launched at most once across configuration changes.
 */
package com.meldelia.levelup.ui.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.android.volley.toolbox.ImageLoader;
import com.meldelia.levelup.core.model.Interstitial;
import com.meldelia.levelup.core.model.Loyalty;
import com.meldelia.levelup.core.model.MonetaryValue;
import com.meldelia.levelup.core.model.Order;
import com.meldelia.levelup.core.net.AbstractRequest;
import com.meldelia.levelup.core.net.AccessTokenCacheRetriever;
import com.meldelia.levelup.core.net.RequestException;
import com.meldelia.levelup.core.net.request.factory.LocationImageRequestFactory;
import com.meldelia.levelup.core.net.request.factory.LoyaltyRequestFactory;
import com.meldelia.levelup.core.storage.provider.LoyaltyContract;
import com.meldelia.levelup.core.util.IsoDateUtils;
import com.meldelia.levelup.core.util.NullUtils;
import com.meldelia.levelup.core.util.ReflectionKeys;
import com.meldelia.levelup.ui.R;
import com.meldelia.levelup.ui.activity.InterstitialActivity;
import com.meldelia.levelup.ui.callback.LoyaltyRefreshCallback;
import com.meldelia.levelup.ui.fragment.interstitial.InterstitialUtils;
import com.meldelia.levelup.ui.loaders.ImageLoaders;
import com.meldelia.levelup.ui.loaders.callbacks.LoyaltyListener;
import com.meldelia.levelup.ui.loaders.callbacks.LoyaltyCallbacks;
import com.meldelia.levelup.ui.util.CalloutStrings;
import com.meldelia.levelup.ui.util.IntentFactory;
import com.meldelia.levelup.ui.util.RequestIdGenerator;
import com.meldelia.levelup.ui.util.ViewFinder;
import com.meldelia.levelup.ui.view.LoyaltySectionView;
import com.meldelia.levelup.ui.view.WebImageViewWithOverlay;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * A fragment which shows the receipt data.
 */
public abstract class AbstractReceiptFragment extends AbstractContentFragment implements
        LoyaltyListener {
    /**
     * The ID used for the order loader.
     */
    static final int ORDER_LOADER_ID = RequestIdGenerator.get();

    /**
     * The ID used for the loyalty loader.
     */
    static final int LOYALTY_LOADER_ID = RequestIdGenerator.get();

    /**
     * The key for the UUID of the order we want to show the receipt for.
     */
    static final String EXTRA_ORDER_UUID = ReflectionKeys.field(AbstractReceiptFragment.class,
            "mOrderUuid");

    /**
     * Parcel key for whether the interstitial is required.
     */
    private static final String EXTRA_INTERSTITIAL_REQUIRED = ReflectionKeys.field(
            AbstractReceiptFragment.class, "interstitialRequired");

    /**
     * Parcel key for the current interstitial.
     */
    static final String EXTRA_INTERSTITIAL = ReflectionKeys.cachedField(
            AbstractReceiptFragment.class, "mInterstitial");

    /**
     * Key for whether the interstitial has been shown or not.
     */
    static final String EXTRA_INTERSTITIAL_ALREADY_SHOWN = ReflectionKeys.cachedField(
            AbstractReceiptFragment.class, "mInterstitialAlreadyShown");

    /**
     * The {@link ImageLoader} used to load and fetch images for the display.
     */
    ImageLoader mImageLoader;

    /**
     * The current interstitial that is being displayed.
     */
    Interstitial mInterstitial;

    /**
     * The order UUID passed to {@link #setArguments(Bundle, String, boolean)}.
     */
    protected String mOrderUuid;

    /**
     * Whether the interstitial has already been shown once. This does not necessarily mean that the
     * interstitial is visible.
     */
    boolean mInterstitialAlreadyShown;

    /**
     * Fills the receipt layout with the data of the order and starts loading the location image
     * and the merchant's loyalty.
     *
     * @param order the order to show.
     */
    void displayOrder(final Order order) {
        // Precondition: the fragment's view must already exist, because it is used here without a
        // null check.
        final View view = getView();
        final WebImageViewWithOverlay overlay =
                (WebImageViewWithOverlay) view.findViewById(R.id.levelup_receipt_webimageview);
        overlay.setOverlayTitle(order.getMerchantName());

        // The creation time is parsed in the device's default time zone and formatted with the
        // localized receipt pattern. If parsing fails, the second overlay line keeps whatever text
        // the layout gave it.
        try {
            final Date date = IsoDateUtils.parseDate(order.getCreatedAt(),
                    NullUtils.checkNotNull(TimeZone.getDefault()));
            overlay.setOverlayText2(NullUtils.checkNotNull(new SimpleDateFormat(
                    getString(R.string.levelup_receipt_date_format), Locale.getDefault())
                    .format(date)));
        } catch (final ParseException e) {
            // The date is left out if it can't be parsed.
        }

        // A missing balance is treated as zero, so the charged-to-card rows below are hidden and a
        // refund line would show a zero amount.
        final MonetaryValue balanceAmount;
        if (order.getBalanceAmount() != null) {
            balanceAmount = order.getBalanceAmount();
        } else {
            balanceAmount = new MonetaryValue(0L);
        }

        final MonetaryValue spendAmount = order.getSpendAmount();
        // If the spend amount is null, the transaction amount view keeps its layout default rather
        // than being hidden.
        if (spendAmount != null) {
            ((TextView) view.findViewById(R.id.levelup_receipt_transaction_amount))
                    .setText(spendAmount.getFormattedAmountWithCurrencySymbol(
                            NullUtils.checkNotNull(getActivity())));
        }

        final MonetaryValue tipAmount = order.getTipAmount();
        // The tip row and its divider are hidden both for a null tip and for a tip of exactly
        // zero.
        if (tipAmount != null && 0L != tipAmount.getAmount()) {
            ((TextView) view.findViewById(R.id.levelup_receipt_tip_amount))
                    .setText(tipAmount.getFormattedAmountWithCurrencySymbol(
                            NullUtils.checkNotNull(getActivity())));
        } else {
            ViewFinder.byId(view, R.id.levelup_receipt_tip_row).setVisibility(View.GONE);
            ViewFinder.byId(view, R.id.levelup_receipt_tip_divider).setVisibility(View.GONE);
        }

        ((TextView) view.findViewById(R.id.levelup_receipt_total_spent))
                .setText(balanceAmount.getFormattedAmountWithCurrencySymbol(
                        NullUtils.checkNotNull(getActivity())));

        // This picks one of three layouts. With a nonzero balance and a closed bundle, only the
        // "charged to card" row remains. With a nonzero balance and an open bundle, only the
        // "charged later" row remains. With a zero balance, all four views are hidden. For
        // example, a balance of 500 with a null bundle-closed time keeps just the "charged later"
        // row and divider.
        final boolean isBundleClosed = order.getBundleClosedAt() != null;
        if (0L != balanceAmount.getAmount()) {
            if (isBundleClosed) {
                final String formattedBalance = balanceAmount.getFormattedAmountWithCurrencySymbol(
                        NullUtils.checkNotNull(getActivity()));
                ((TextView) ViewFinder.byId(view, R.id.levelup_receipt_charged_to_card))
                        .setText(getActivity().getString(
                                R.string.levelup_receipt_charged_to_card_format,
                                formattedBalance));
                ViewFinder.byId(view, R.id.levelup_receipt_charged_later_to_card_divider)
                        .setVisibility(View.GONE);
                ViewFinder.byId(view, R.id.levelup_receipt_charged_later_to_card_row)
                        .setVisibility(View.GONE);
            } else {
                ViewFinder.byId(view, R.id.levelup_receipt_charged_to_card_divider)
                        .setVisibility(View.GONE);
                ViewFinder.byId(view, R.id.levelup_receipt_charged_to_card_row)
                        .setVisibility(View.GONE);
            }
        } else {
            ViewFinder.byId(view, R.id.levelup_receipt_charged_to_card_row)
                    .setVisibility(View.GONE);
            ViewFinder.byId(view, R.id.levelup_receipt_charged_to_card_divider)
                    .setVisibility(View.GONE);
            ViewFinder.byId(view, R.id.levelup_receipt_charged_later_to_card_row)
                    .setVisibility(View.GONE);
            ViewFinder.byId(view, R.id.levelup_receipt_charged_later_to_card_divider)
                    .setVisibility(View.GONE);
        }

        final MonetaryValue creditAppliedAmount = order.getCreditAppliedAmount();
        // Credit rows appear only for a non-null, nonzero applied credit. The applied value is
        // shown as the credit prefix, a space, and the formatted amount.
        if (creditAppliedAmount != null && 0L != creditAppliedAmount.getAmount()) {
            final TextView creditAppliedView =
                    (TextView) view.findViewById(R.id.levelup_receipt_credit_applied);
            final String creditPrefix = getActivity().getString(R.string.levelup_credit_prefix);
            final String formattedCredit = creditAppliedAmount.getFormattedAmountWithCurrencySymbol(
                    NullUtils.checkNotNull(getActivity()));
            creditAppliedView.setText(creditPrefix + " " + formattedCredit);

            final TextView creditUsedCaption =
                    (TextView) ViewFinder.byId(view, R.id.levelup_receipt_credit_used_caption);
            // A zero balance means the credit covered the whole order, so the caption names the
            // app as the payer. Otherwise the caption repeats the formatted credit used.
            if (0L == balanceAmount.getAmount()) {
                creditUsedCaption.setText(getActivity().getString(
                        R.string.levelup_receipt_levelup_credit_paid_format,
                        getActivity().getString(R.string.app_name)));
            } else {
                creditUsedCaption.setText(getActivity().getString(
                        R.string.levelup_receipt_credit_used_format, formattedCredit));
            }
        } else {
            ViewFinder.byId(view, R.id.levelup_receipt_credit_used_divider)
                    .setVisibility(View.GONE);
            ViewFinder.byId(view, R.id.levelup_receipt_credit_used_row).setVisibility(View.GONE);
            ViewFinder.byId(view, R.id.levelup_receipt_credit_applied_row)
                    .setVisibility(View.GONE);
            ViewFinder.byId(view, R.id.levelup_receipt_credit_applied_divider)
                    .setVisibility(View.GONE);
        }

        // Both branches yield the order's earned amount, which may be null. The check below treats
        // null and zero alike.
        final MonetaryValue creditEarnedAmount;
        if (order.getCreditEarnedAmount() != null) {
            creditEarnedAmount = order.getCreditEarnedAmount();
        } else {
            creditEarnedAmount = null;
        }

        if (creditEarnedAmount != null && 0L != creditEarnedAmount.getAmount()) {
            final String formattedEarned = creditEarnedAmount.getFormattedAmountWithCurrencySymbol(
                    NullUtils.checkNotNull(getActivity()));
            // If the merchant name is null, the app name is used so the earned-loyalty message
            // still has a name.
            final String merchantName = order.getMerchantName() != null ? order.getMerchantName()
                    : getActivity().getString(R.string.app_name);
            ((TextView) ViewFinder.byId(view, R.id.levelup_receipt_loyalty_earned_caption))
                    .setText(String.format(
                            getActivity().getString(R.string.levelup_receipt_loyalty_earned_format),
                            formattedEarned, merchantName));
            // Unlike the other rows, the earned rows are set visible explicitly. This means the
            // branch can be reapplied to the same view for a later order and still show them.
            ViewFinder.byId(view, R.id.levelup_receipt_loyalty_earned_row)
                    .setVisibility(View.VISIBLE);
            ViewFinder.byId(view, R.id.levelup_receipt_loyalty_earned_divider)
                    .setVisibility(View.VISIBLE);
        } else {
            ViewFinder.byId(view, R.id.levelup_receipt_loyalty_earned_row)
                    .setVisibility(View.GONE);
            ViewFinder.byId(view, R.id.levelup_receipt_loyalty_earned_divider)
                    .setVisibility(View.GONE);
        }

        final TextView refundedView = (TextView) view.findViewById(R.id.levelup_receipt_refunded);
        // The refund message uses the balance amount, not the spend amount. A refunded order with
        // no balance therefore reports a zero refund.
        if (order.getRefundedAt() != null) {
            refundedView.setVisibility(View.VISIBLE);
            final String formattedBalance = balanceAmount.getFormattedAmountWithCurrencySymbol(
                    NullUtils.checkNotNull(getActivity()));
            refundedView.setText(getActivity().getString(R.string.levelup_receipt_refunded,
                    formattedBalance));
        } else {
            refundedView.setVisibility(View.GONE);
        }

        final Context context = NullUtils.checkNotNull(getActivity());
        if (order != null) {
            final MonetaryValue contributionAmount = order.getContributionAmount();
            final boolean hasContribution;
            // Only a strictly positive contribution counts. Zero and negative amounts both hide
            // the contribution container and divider.
            if (contributionAmount != null && 0L < contributionAmount.getAmount()) {
                hasContribution = true;
            } else {
                hasContribution = false;
            }

            if (hasContribution && contributionAmount != null) {
                ((TextView) view.findViewById(R.id.levelup_receipt_contribution))
                        .setText(contributionAmount.getFormattedAmountWithCurrencySymbol(context));
            }

            view.findViewById(R.id.levelup_receipt_contribution_container)
                    .setVisibility(hasContribution ? View.VISIBLE : View.GONE);
            view.findViewById(R.id.levelup_receipt_contribution_divider)
                    .setVisibility(hasContribution ? View.VISIBLE : View.GONE);
        }

        // The address line and location image are filled only when the order names a location.
        // Null address parts are passed as-is into the format string.
        if (order.getLocationWebServiceId() != null) {
            final WebImageViewWithOverlay locationOverlay =
                    (WebImageViewWithOverlay) view.findViewById(R.id.levelup_receipt_webimageview);
            locationOverlay.setOverlayText1(NullUtils.checkNotNull(view.getContext().getString(
                    R.string.levelup_receipt_address_format, order.getLocationStreetAddress(),
                    order.getLocationLocality(), order.getLocationRegion(),
                    order.getLocationPostalCode())));

            // A RequestException while building the location image request leaves the image unset.
            // The address text above has already been applied either way.
            try {
                new LocationImageRequestFactory(NullUtils.checkNotNull(getActivity()));
                final AbstractRequest request = LocationImageRequestFactory
                        .buildGetLocationImageRequest(NullUtils.checkNotNull(getActivity()),
                                NullUtils.checkNotNull(order.getLocationWebServiceId())
                                        .longValue());
                NullUtils.checkNotNull(getActivity());
                // The image request's URL is handed to the web image view along with mImageLoader.
                // That loader is set in onActivityCreated, so displayOrder must not run before it.
                final String url = NullUtils.checkNotNull(request.getUrl().toString());
                locationOverlay.getWebImageView().setImageUrl(url,
                        NullUtils.checkNotNull(mImageLoader));
            } catch (final RequestException e) {
                // The location image is left out if its request can't be built.
            }
        }

        // Loyalty is fetched twice. The loader reads stored loyalty for this merchant and reports
        // to onLoyaltyLoaded. The worker request refreshes it from the network, with the content
        // URI and the selection "merchant_id = ?" bound to this merchant ID.
        if (order.getMerchantWebServiceId() != null) {
            final Long merchantId = NullUtils.checkNotNull(order.getMerchantWebServiceId());
            getLoaderManager().initLoader(LOYALTY_LOADER_ID, getArguments(),
                    new LoyaltyCallbacks(LOYALTY_LOADER_ID, this, merchantId));

            // checkNotNull fails fast here if either field is null, before any request is built.
            final FragmentActivity activity = NullUtils.checkNotNull(mActivity);
            final FragmentManager fragmentManager = NullUtils.checkNotNull(mFragmentManager);
            final AbstractRequest request = new LoyaltyRequestFactory(activity,
                    new AccessTokenCacheRetriever()).buildGetMerchantLoyaltyRequest(merchantId);
            LevelUpWorkerFragment.performRequestWithCallback(fragmentManager, request,
                    new LoyaltyRefreshCallback(request, LoyaltyRefreshCallback.class.getName()),
                    LoyaltyContract.getContentUri(activity),
                    String.format(Locale.US, "%s = ?", "merchant_id"),
                    new String[] { merchantId.toString() });
        }

        // Content is shown as soon as the order is filled in, without waiting for loyalty.
        // onLoyaltyLoaded sets it again when loyalty arrives.
        setContentDisplayed(true);
    }

    /**
     * Sets the arguments of this fragment.
     *
     * @param bundle the bundle to store the arguments in.
     * @param orderUuid the UUID of the order to show the receipt for.
     * @param interstitialRequired whether the interstitial is required.
     */
    public final void setArguments(final Bundle bundle, final String orderUuid,
            final boolean interstitialRequired) {
        // The two keys written here are exactly what onAttach and isInterstitialRequired read
        // back, so this overload must be the one used.
        super.setArguments(bundle);
        bundle.putString(EXTRA_ORDER_UUID, orderUuid);
        bundle.putBoolean(EXTRA_INTERSTITIAL_REQUIRED, interstitialRequired);
    }

    /**
     * @param activity the activity the fragment is attached to.
     */
    @Override
    public final void onAttach(final Activity activity) {
        super.onAttach(activity);

        // A missing arguments bundle and a missing UUID both lead to the same exception, so the
        // fragment cannot attach without an order to show.
        String orderUuid = null;
        if (getArguments() != null) {
            orderUuid = getArguments().getString(EXTRA_ORDER_UUID);
        }

        if (orderUuid == null) {
            throw new IllegalArgumentException(
                    "setArguments(android.os.Bundle, String, boolean) must be called.");
        }

        // From here on mOrderUuid is non-null. It is forwarded to the interstitial activity.
        mOrderUuid = orderUuid;
    }

    /**
     * @param savedInstanceState the saved instance state.
     */
    @Override
    public final void onActivityCreated(final Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // When an interstitial is required, the order loader waits for setInterstitial, which
        // starts it whether or not an interstitial is supplied.
        if (!isInterstitialRequired()) {
            initOrderLoader();
        }

        // The image loader is obtained here, after the possible loader start. displayOrder depends
        // on it being non-null.
        mImageLoader = ImageLoaders.getDefaultImageLoader(NullUtils.checkNotNull(getActivity()));
    }

    /**
     * Runs the order loader.
     */
    private void initOrderLoader() {
        // Loader arguments are null because the callbacks receive this fragment. initLoader reuses
        // an existing loader with the same ID, so repeated calls from setInterstitial do not
        // restart the load.
        getLoaderManager().initLoader(ORDER_LOADER_ID, null,
                new OrderLoaderCallbacks(this));
    }

    /**
     * @param inflater the inflater to use.
     * @param container the container for the fragment
     * @param savedInstanceState not used.
     * @return the view for the fragment
     */
    @Override
    public final View onCreateView(final LayoutInflater inflater, final ViewGroup container,
            final Bundle savedInstanceState) {
        // The layout is inflated without attaching it to the container, which is what a fragment
        // must return.
        return inflater.inflate(R.layout.levelup_fragment_receipt, container, false);
    }

    /**
     * @param view the view for the fragment.
     * @param savedInstanceState a bundle for the saved instance
     */
    @Override
    public final void onViewCreated(final View view, final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The receipt stays hidden until displayOrder or onLoyaltyLoaded marks the content as
        // displayed.
        setContentDisplayed(false);

        if (savedInstanceState != null) {
            // The already-shown flag is restored before setInterstitial runs, so a restored
            // required interstitial updates the button without launching the interstitial activity
            // again.
            mInterstitialAlreadyShown = savedInstanceState.getBoolean(
                    EXTRA_INTERSTITIAL_ALREADY_SHOWN);

            // The saved interstitial may be null. setInterstitial then hides the button and, if an
            // interstitial is required, still starts the order loader.
            setInterstitial((Interstitial) savedInstanceState.getParcelable(EXTRA_INTERSTITIAL));
        }
    }

    /**
     * @param outState the bundle to save data in
     */
    @Override
    public final void onSaveInstanceState(final Bundle outState) {
        super.onSaveInstanceState(outState);
        // Both values are saved so onViewCreated can rebuild the button and the launch-once state
        // after recreation.
        outState.putParcelable(EXTRA_INTERSTITIAL, mInterstitial);
        outState.putBoolean(EXTRA_INTERSTITIAL_ALREADY_SHOWN, mInterstitialAlreadyShown);
    }

    /**
     * Sets the interstitial, and shows the interstitial button if needed.
     *
     * @param interstitial the interstitial to use.
     */
    public final void setInterstitial(final Interstitial interstitial) {
        // The button stays visible only when a displayable interstitial is given. Every other case
        // falls to GONE.
        int visibility = View.VISIBLE;

        mInterstitial = interstitial;

        // The order loader is started even for a null interstitial, so a receipt that requires one
        // still loads once this method is called.
        if (isInterstitialRequired()) {
            initOrderLoader();
        }

        // The button is looked up on getView(), so this method must only be called after the view
        // exists.
        final Button button =
                (Button) getView().findViewById(R.id.levelup_receipt_interstitial_button);
        if (interstitial != null
                && InterstitialUtils.isDisplayable(getActivity(), interstitial)) {
            // The interstitial launches automatically only when one is required and it has not
            // been shown yet. Later calls just refresh the button.
            if (mInterstitial != null && isInterstitialRequired() && !mInterstitialAlreadyShown) {
                startInterstitialActivity(interstitial);
            }
            // The button text is built from the two callout string resources and the
            // interstitial's own callout text.
            button.setText(CalloutStrings.generate(getActivity(),
                    new int[] { R.string.levelup_callout_generic_interstitial,
                            R.string.levelup_receipt_interstitial_button_callout },
                    interstitial.getCalloutText()));

            // Clicking the button can reopen the interstitial even after the automatic launch.
            button.setOnClickListener(new InterstitialClickListener(this, interstitial));
        } else {
            visibility = View.GONE;
        }
        button.setVisibility(visibility);
    }

    /**
     * Starts an {@link InterstitialActivity InterstitialActivity}.
     *
     * @param interstitial the interstitial to use
     */
    void startInterstitialActivity(final Interstitial interstitial) {
        // The flag is set before launching, so a saved state taken while the interstitial activity
        // is on top will not relaunch it.
        mInterstitialAlreadyShown = true;

        final Activity activity = getActivity();
        final Intent intent =
                IntentFactory.createIntent(activity, R.string.levelup_activity_interstitial);
        // The order UUID travels with the interstitial, tying the interstitial activity to this
        // receipt's order.
        InterstitialActivity.putExtras(intent, interstitial, mOrderUuid);
        activity.startActivity(intent);
    }

    /**
     * Gets whether the interstitial is required or not.
     *
     * @return true if it is required, false if it is not.
     */
    private boolean isInterstitialRequired() {
        // Arguments are non-null here because onAttach rejects a fragment without them. A missing
        // key reads as false, meaning no interstitial is required.
        return getArguments().getBoolean(EXTRA_INTERSTITIAL_REQUIRED);
    }

    /**
     * Sets the loyalty data in the layout.
     *
     * @param loyalty the new loyalty data.
     */
    @Override
    public final void onLoyaltyLoaded(final Loyalty loyalty) {
        // The loyalty section is updated in place each time loyalty loads, so both the stored and
        // the refreshed loyalty data pass through here.
        final LoyaltySectionView loyaltySection =
                (LoyaltySectionView) ViewFinder.byId(getView(),
                        R.id.levelup_receipt_loyalty_section);
        loyaltySection.setLoyaltyData(loyalty);
        // Showing content here also reveals the receipt if loyalty loads before the order has been
        // displayed.
        setContentDisplayed(true);
    }
}
