/*
 * Builds a share page from the config page named by the "page_id" argument. It sets the title and
 * subtitle from the page's content entries, loads an optional header image and colours the share
 * button. A click on the button goes through ShareAppClickListener to shareApp, which opens the
 * system chooser.
 */
package io.elvizo.core.fragments;

import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;

import io.elvizo.a2416.R;
import io.elvizo.core.api.models.AppInfo;
import io.elvizo.core.helpers.AppState;
import io.elvizo.core.views.themes.generic.SearchBarView;

/**
 * Fragment to display the share page.
 */
public class ShareAppFragment extends BaseFragment {

    @BindView(R.id.headerImage)
    ImageView header;
    @BindView(R.id.shareButton)
    TextView shareButton;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.subTitle)
    TextView subtitle;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedState) {
        View root = inflater.inflate(R.layout.share_page, container, false);

        ButterKnife.bind(this, root);

        // getInt returns 0 when the argument is absent, so the page lookup then uses id 0.
        int pageId = getArguments().getInt("page_id");
        AppInfo.Page page = AppState.config.pageForId(pageId);

        // Entries without content are skipped. When keys repeat, the last matching entry wins,
        // since each match overwrites the text.
        for (AppInfo.Content c : page.content) {
            if (c.content == null) {
                continue;
            }
            if (c.key.equals("heading")) {
                title.setText(c.content);
            } else if (c.key.equals("description")) {
                subtitle.setText(c.content);
            }
        }

        if (page.headerUrl != null) {
            Glide.with(this).load(page.headerUrl).into(header);
        }

        // The cast requires the button's layout background to be a shape drawable. The first
        // colour of the colorset is used, so that list must not be empty.
        GradientDrawable roundedEdge = (GradientDrawable) shareButton.getBackground();
        roundedEdge.setColor(AppState.config.design.colorset.colors.get(0).getColor());
        shareButton.setBackground(roundedEdge);

        shareButton.setOnClickListener(ShareAppClickListener.create(this));

        if (activity != null) {
            activity.applyToolbarMode(SearchBarView.Mode.MODE_2);
        }

        return root;
    }

    /**
     * Offers AppState.config.shareUrl as plain text through the system chooser.
     */
    static void shareApp(ShareAppFragment fragment) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, AppState.config.shareUrl);
        fragment.startActivity(Intent.createChooser(intent,
                fragment.getActivity().getResources().getString(R.string.share)));
    }
}
