/*
 * Header for a Twitter feed that shows the author of the first tweet in its data. setData only
 * records that author. bindViews later fills the avatar, name and @screen name and wires the
 * follow button, which opens the follow intent URL in another activity.
 */
package io.elvizo.core.views.themes.bluelion;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;

import io.elvizo.a2416.R;
import io.elvizo.core.api.models.Tweet;
import io.elvizo.core.views.themes.generic.HeaderView;

import java.util.List;

public class BlueLionTwitterHeader extends HeaderView {

	@BindView(R.id.profileimage)
	ImageView userImage;
	@BindView(R.id.name)
	TextView name;
	@BindView(R.id.twitterName)
	TextView twitterName;
	@BindView(R.id.follow)
	Button follow;

	Tweet.Author author;

	public BlueLionTwitterHeader(Context context) {
		super(context);
		View.inflate(context, R.layout.twitter, this);
		ButterKnife.bind(this);
	}

    @Override
    public final boolean bindViews() {
		// With no author the views stay as inflated and the button has no listener, yet true is
		// returned either way.
		if (author != null) {

			Glide.with(getContext()).load(author.avatarUrl).into(userImage);
			name.setText(author.name);
			twitterName.setText("@" + author.screenName);

			follow.setOnClickListener(new TwitterHeaderClickListener(this));
		}
		return true;
    }

	// Opens the Twitter follow page for the header's author.
	static void openFollowPage(BlueLionTwitterHeader header) {
		String url = "https://twitter.com/intent/follow?screen_name=" + header.author.screenName;
		Intent intent = new Intent(Intent.ACTION_VIEW);
		// Needed for startActivity to work when the header's context is not an activity.
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		intent.setData(Uri.parse(url));
		header.getContext().startActivity(intent);
	}

	@Override
	public void setData(List<?> data) {
        // Only the first element is checked; null, an empty list or a list that starts with a
        // non-Tweet keeps the previous author.
        if (data != null && !data.isEmpty() && data.get(0) instanceof Tweet) {
            author = ((Tweet)data.get(0)).author;
        }
    }
}
