package io.elvizo.core.views.themes.generic;

import android.content.Context;
import android.widget.RelativeLayout;

import io.elvizo.core.api.models.Tweet;

/**
 * Base for a tweet row. setTweet only stores the tweet, and subclasses show it in
 * bind.
 */
public abstract class TweetView extends RelativeLayout{
    public TweetView(Context context) {
        super(context);
    }

    protected Tweet tweet;

    public void setTweet(Tweet tweet){
        this.tweet = tweet;
    }

    public abstract boolean bind();
}
