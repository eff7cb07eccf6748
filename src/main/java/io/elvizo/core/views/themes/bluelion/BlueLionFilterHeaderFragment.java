/*
 * Header fragment for the BlueLion theme showing a title over a background image, with an optional
 * search bar. onCreateView inflates and binds the layout. onViewCreated applies fonts, the accent
 * color and the content. onSlideOffset fades the mask, underline and title together as the header
 * moves.
 */
package io.elvizo.core.views.themes.bluelion;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;

import io.elvizo.a2416.R;
import io.elvizo.core.helpers.AppState;
import io.elvizo.core.helpers.Fonts;
import io.elvizo.core.views.themes.generic.ContentFragment;

public class BlueLionFilterHeaderFragment extends ContentFragment {

    @BindView(R.id.background_mask) protected View backgroundMask;
    @BindView(R.id.title) public TextView title;
    @BindView(R.id.header_background) public ImageView headerBackground;
    @BindView(R.id.title_underline) protected View titleUnderline;
    @BindView(R.id.top_seperator) protected View topSeperator;
    @BindView(R.id.search_bar) protected RelativeLayout searchBar;
    @BindView(R.id.search_text) protected TextView searchText;

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.image_header, container, false);
        ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public void onViewCreated(final View header, final Bundle savedInstanceState) {
        title.setTypeface(Fonts.headerFont);
        searchText.setTypeface(Fonts.headerFont);
        topSeperator.setBackgroundColor(AppState.config.design.colorset.colors.get(0).getColor());

        // The search bar shows when the arguments carry a search key, whatever its value; with no
        // arguments it stays hidden.
        if (getArguments() != null && getArguments().containsKey("search")) searchBar.setVisibility(View.VISIBLE);
        else searchBar.setVisibility(View.GONE);

        // With no content set, the title and background keep the layout's defaults. When content
        // is set, it must have a thumbnail, as its url is read directly.
        if (content != null) {
            title.setText(content.title);
            // Glide.with(this) ties the image load to the fragment's lifecycle.
            Glide.with(this)
                    .load(content.getThumbnail().url)
                    .into(headerBackground);
        }
    }

    @Override
    public final void onSlideOffset(float offset) {
        backgroundMask.setAlpha(offset);
        titleUnderline.setAlpha(offset);
        title.setAlpha(offset);
    }
}
