/*
 * Builds ListView rows for dashboard apps: the bundle name, the latest version's number and title,
 * an icon that Glide loads and AppUtils.processIcon reshapes, and a status dot tinted with the
 * latest version's color. Rows reuse the convertView they are handed, and each row keeps its
 * DashboardAppViewHolder in its tag so the views are looked up only when the row is first
 * inflated. The icon sizes are taken from ApiClient.ScreenSize.width.
 */
package io.elvizo.core.adapters;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.request.RequestOptions;

import io.elvizo.a2416.R;
import io.elvizo.core.api.ApiClient;
import io.elvizo.core.api.models.DashboardApp;
import io.elvizo.core.helpers.AppUtils;

import java.security.MessageDigest;
import java.util.List;

public final class AppsListAdapter extends ArrayAdapter<DashboardApp> {
    /**
     * getView reads rows from this list by position, and it is the same list that is handed to
     * ArrayAdapter.
     */
    private final List<DashboardApp> apps;

    public AppsListAdapter(Context context, List<DashboardApp> apps) {
        super(context, R.layout.item_dashboardapp, apps);
        this.apps = apps;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        DashboardAppViewHolder holder;
        // A recycled row already holds its holder in its tag from the else branch, so the cast
        // depends on every row being created here.
        if (convertView != null) {
            holder = (DashboardAppViewHolder) convertView.getTag();
        } else {
            // Because the parent is null, the layout root's own layout params from the XML are not
            // applied.
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.item_dashboardapp, null);
            holder = new DashboardAppViewHolder(convertView);
            convertView.setTag(holder);
        }
        DashboardApp dboardApp = apps.get(position);

        holder.title.setText(dboardApp.bundleName);
        // For example, version "2.1" and title "Beta" are shown as "2.1 Beta".
        holder.description.setText(dboardApp.getLatestVersion().version + " " + dboardApp.getLatestVersion().title);

        // The view is one seventh of the screen width, while Glide decodes the image at one
        // eighth; on a screen 1080 px wide that is 154 px and 135 px after integer division.
        holder.appIcon.getLayoutParams().height = ApiClient.ScreenSize.width / 7;
        holder.appIcon.getLayoutParams().width = ApiClient.ScreenSize.width / 7;
        Glide.with(getContext()).load(dboardApp.icons._120)
                .apply(new RequestOptions().
                        transform(new BitmapTransformation() {
                            @Override
                            public void updateDiskCacheKey(MessageDigest messageDigest) {

                            }

                            @Override
                            protected Bitmap transform(BitmapPool pool, Bitmap bitmap, int outWidth, int outHeight) {
                                // The pool and target size are ignored. The output is exactly what
                                // AppUtils.processIcon returns.
                                return AppUtils.processIcon(bitmap);
                            }
                        })
                        .override(ApiClient.ScreenSize.width / 8, ApiClient.ScreenSize.width / 8))
                .into(holder.appIcon);

        // mutate() gives this row its own drawable state, so the color set below does not tint
        // other rows that share the same background resource.
        GradientDrawable statusIndicator = (GradientDrawable) holder.statusIndicator.getBackground().mutate();
        // The stored color has no leading '#'; for example "FF0000" becomes "#FF0000". A value
        // parseColor cannot read throws IllegalArgumentException.
        statusIndicator.setColor(Color.parseColor("#" + dboardApp.getLatestVersion().color));

        return convertView;
    }

    public static class DashboardAppViewHolder {
        @BindView(R.id.title)
        public TextView title;
        @BindView(R.id.description)
        public TextView description;
        @BindView(R.id.app_icon)
        public ImageView appIcon;
        @BindView(R.id.status_indicator)
        public View statusIndicator;

        public DashboardAppViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
