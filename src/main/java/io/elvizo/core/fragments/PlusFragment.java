/*
 * Subscription page that shows a header image, the app name, a page description, the subscription
 * price and a list of capabilities from AppState.config.plus. Its one button either starts a
 * subscription purchase or, when the user is already subscribed, opens the Play Store account
 * page. onCreateView takes the activity's current page, sets the toolbar mode and calls
 * updateViews. updateViews rebuilds every view from current state and is called again by the
 * billing listener after a purchase attempt. Purchase state comes from
 * ApiClient.subscriptionHelper, whose listener field is replaced on each attempt.
 */
package io.elvizo.core.fragments;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.anjlab.android.iab.v3.SkuDetails;
import com.bumptech.glide.Glide;

import io.elvizo.a2416.R;
import io.elvizo.core.api.ApiClient;
import io.elvizo.core.api.models.AppInfo;
import io.elvizo.core.helpers.AppState;
import io.elvizo.core.helpers.AppUtils;
import io.elvizo.core.helpers.BillingManager;
import io.elvizo.core.helpers.Fonts;
import io.elvizo.core.views.themes.generic.SearchBarView;

import java.util.HashMap;

public class PlusFragment extends BaseFragment {

    @BindView(R.id.headerImage) public ImageView header;
    @BindView(R.id.title) public TextView title;
    @BindView(R.id.headerDescription) public TextView description;
    @BindView(R.id.badge) public TextView plusBadge;
    @BindView(R.id.price) public TextView price;
    @BindView(R.id.monthPlaceholder) public TextView monthPlaceholder;
    @BindView(R.id.plusButton) public TextView buyButton;
    @BindView(R.id.listLayout) public LinearLayout capabilityList;
    @BindView(R.id.headerContainer) RelativeLayout headerContainer;
    /**
     * Captured once in onCreateView; updateViews reads it on every call.
     */
    private AppInfo.Page page = null;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.page_plus, container, false);

        ButterKnife.bind(this, view);

        // The page shown is the activity's current page at creation time.
        this.page = this.activity.currentPage;

        if (activity != null) {
            activity.applyToolbarMode(SearchBarView.Mode.MODE_2);
        }

        this.updateViews();

        return view;
    }

    /**
     * Can be called repeatedly: capability rows are removed before they are re-added, and the
     * texts, colors and visibility are set again on each call.
     */
    public final void updateViews() {

        if (this.page.headerUrl != null && !this.page.headerUrl.equals("")) {
            Glide.with(this).load(this.page.headerUrl).into(this.header);
        } else {
            this.header.setBackgroundColor(Color.parseColor("#ECECEC"));
        }

        // The header is 40% of screen height, so a 1920 px screen gives 768 px.
        this.headerContainer.getLayoutParams().height = (int)(ApiClient.ScreenSize.height * 0.4f);

        this.title.setTypeface(Fonts.primaryFont);
        this.description.setTypeface(Fonts.secondaryFont);
        this.plusBadge.setTypeface(Fonts.accentFont);
        this.price.setTypeface(Fonts.primaryFont);
        this.monthPlaceholder.setTypeface(Fonts.primaryFont);
        this.buyButton.setTypeface(Fonts.accentFont);

        // Price text comes from the billing details of the subscription product, if available
        BillingManager billingManager = ApiClient.subscriptionHelper;
        SkuDetails productDetails;
        String priceText;
        // The assignment inside the condition fetches details only when a billing processor
        // exists. Either a missing processor or missing details leaves the price text empty.
        if (billingManager.billingProcessor != null && (productDetails = billingManager.billingProcessor.getSubscriptionListingDetails(billingManager.productId)) != null) {
            priceText = productDetails.priceText;
        } else {
            priceText = "";
        }
        this.price.setText(priceText);

        // mutate() gives this view its own drawable state, so recoloring it does not tint other
        // views that share the same background. The badge takes the first color of the configured
        // color set.
        GradientDrawable plusBadgeDrawable = (GradientDrawable)this.plusBadge.getBackground().mutate();
        plusBadgeDrawable.setColor(AppState.config.design.colorset.colors.get(0).getColor());
        this.plusBadge.setBackground(plusBadgeDrawable);

        GradientDrawable buyButtonDrawable = (GradientDrawable)this.buyButton.getBackground().mutate();
        // The button shows cancel in red when subscribed and go_plus in green otherwise; buyPlus
        // branches on the same check.
        if (ApiClient.subscriptionHelper.isSubscribed()) {
            this.buyButton.setText(android.R.string.cancel);
            buyButtonDrawable.setColor(Color.parseColor("#F15555"));
        } else {
            this.buyButton.setText(R.string.go_plus);
            buyButtonDrawable.setColor(Color.parseColor("#00CD6F"));
        }

        this.buyButton.setBackground(buyButtonDrawable);

        this.title.setText(AppState.config.name);
        // White text is used over a header image, and black over the plain grey fallback.
        this.title.setTextColor(this.page.headerUrl != null && !this.page.headerUrl.equals("") ? Color.WHITE : Color.BLACK);

        // With no page content, the description is hidden, collapsed to zero height and given a 10
        // dp bottom margin. Otherwise the text of the first content item is shown.
        if (this.page.content == null || this.page.content.size() <= 0) {
            this.description.setVisibility(View.INVISIBLE);
            this.description.getLayoutParams().height = 0;

            final RelativeLayout.LayoutParams descriptionParams = (RelativeLayout.LayoutParams)this.description.getLayoutParams();
            descriptionParams.setMargins(0, 0, 0, AppUtils.dpToPx(getActivity(), 10));
            this.description.setLayoutParams(descriptionParams);
        } else {
            this.description.setText(page.content.get(0).content);
        }

        // Cleared first so that repeated updateViews calls do not duplicate rows.
        this.capabilityList.removeAllViews();
        for (AppInfo.PlusPayload.PlusCapability capability : AppState.config.plus.capabilities) {
            String titleStr = capability.title;
            String descriptionStr = capability.description;
            String iconUrl = capability.iconUrl;

            final View featureView = LayoutInflater.from(getActivity()).inflate(R.layout.page_plus_feature, null);

            final TextView title = (TextView) featureView.findViewById(R.id.title);
            title.setTypeface(Fonts.accentFont);
            title.setText(titleStr);

            final TextView description = (TextView) featureView.findViewById(R.id.description);
            description.setTypeface(Fonts.secondaryFont);
            description.setText(descriptionStr);

            final ImageView icon = (ImageView) featureView.findViewById(R.id.icon);
            // Icon height is 5% of screen width, so a 1080 px screen gives 54 px.
            icon.getLayoutParams().height = (int)(ApiClient.ScreenSize.width * 0.05f);

            // Remote icons are loaded, anything else is taken as a drawable resource name
            if (iconUrl.startsWith("http")) {
                Glide.with(getActivity()).load(iconUrl).into(icon);
            } else {
                Log.e("iconUrl", iconUrl);

                int imageId = getActivity().getResources().getIdentifier(iconUrl,"drawable", getActivity().getPackageName());
                icon.setImageResource(imageId);
            }

            this.capabilityList.addView(featureView);
        }
    }

    @OnClick(R.id.plusButton)
    public void buyPlus() {

        // Subscribed users are sent to the Play Store account page instead of buying again.
        if (ApiClient.subscriptionHelper.isSubscribed()) {
            Intent i = new Intent(Intent.ACTION_VIEW);
            i.setData(Uri.parse("https://play.google.com/store/account?feature=gp_receipt"));
            startActivity(i);
        } else {
            BillingManager billingManager = ApiClient.subscriptionHelper;
            Activity activity = getActivity();
            BillingManager.Listener listener = new BillingManager.Listener() {
                @Override
                public void onSuccess() {
                    PlusFragment.this.updateViews();
                    // After a successful purchase, AppState.purchases is reset to an empty map and
                    // saved, following the view refresh.
                    AppState.purchases = new HashMap<>();
                    AppState.save();
                }

                @Override
                public void onError() {
                    PlusFragment.this.updateViews();
                }
            };
            // Without a billing processor only a toast is shown, and the listener is not
            // installed.
            if (billingManager.billingProcessor == null) {
                Toast.makeText(activity, R.string.no_billing, Toast.LENGTH_LONG).show();
            } else {
                // The listener is set before subscribe so that the result of this purchase reaches
                // it.
                billingManager.listener = listener;
                billingManager.billingProcessor.subscribe(activity, billingManager.productId);
            }
        }
    }
}
