/*
 * List item view that inflates the tweet row layout into itself and binds its four child views
 * through ButterKnife. On each bind it loads the author's avatar with Glide and fills the name,
 * handle and text from the inherited tweet field.
 */
package io.elvizo.core.views.themes.bluelion;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;

import io.elvizo.a2416.R;
import io.elvizo.core.helpers.Fonts;
import io.elvizo.core.views.themes.generic.TweetView;

/**
 * Twitter list item. Fonts are set once at construction, and the tweet text is filled in
 * bind.
 */
public class BlueLionTweetView extends TweetView {
	
	@BindView(R.id.imageView1)
	ImageView userImage;
	@BindView(R.id.name)
	TextView name;
	@BindView(R.id.handle)
	TextView handle;
	@BindView(R.id.content)
	TextView content;

	public BlueLionTweetView(Context context) {
		super(context);			
		View.inflate(context, R.layout.twitter_post_item, this);
		// Must come after the inflate, because binding looks up the ids among the children just
		// added.
		ButterKnife.bind(this);
		
		name.setTypeface(Fonts.textTypeface);
		handle.setTypeface(Fonts.textTypeface);
		content.setTypeface(Fonts.textTypeface);
	}

	@Override
	public final boolean bind() {
		Glide.with(getContext()).load(tweet.author.avatarUrl).into(userImage);
		name.setText(tweet.author.name);
		// Prefixes an at sign, so a screen name abc shows as @abc.
		handle.setText("@" + tweet.author.screenName);
		content.setText(tweet.content);			
		// Always returns true, whatever the tweet holds.
		return true;
	}

}
