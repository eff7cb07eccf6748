/*
 * Backs a RecyclerView of tweets, creating each row as a TweetView from the view factory, with the
 * feed's FeedState taken from AppState. loadTweets replaces the list on a first page, appends on a
 * later one, and only sets the empty flag when a page is null or empty. On a replace it clears the
 * cached items and saves AppState.
 */
package io.elvizo.core.adapters;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import io.elvizo.core.api.ApiClient;
import io.elvizo.core.api.models.Tweet;
import io.elvizo.core.helpers.AppState;
import io.elvizo.core.views.themes.generic.TweetView;

import java.util.ArrayList;
import java.util.List;

public final class TweetsAdapter extends RecyclerView.Adapter {
    public List<Tweet> tweets = new ArrayList<>();
    public boolean empty = false;
    private int feedId;
    private AppState.FeedState cache;

    public TweetsAdapter(int feedId) {
        this.feedId = feedId;
        // Unlike PostsAdapter, this adapter does not seed its rows from cache.items, so it starts
        // with no rows.
        cache = AppState.getFeedState(feedId);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        TweetView view = ApiClient.viewFactory.createTweetView();
        return new TweetViewHolder(view);
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final TweetViewHolder viewHolder = (TweetViewHolder) holder;
        final Tweet tweet = tweets.get(position);

        viewHolder.tweetView.setTweet(tweet);
        viewHolder.tweetView.bind();
    }

    @Override
    public int getItemViewType(int position) {
        // All rows share one type, so any TweetView holder can be rebound to any position.
        return 0;
    }

    @Override
    public int getItemCount() {
        return tweets.size();
    }


    public void loadTweets(Tweet.TweetList tweetList, boolean loadMore) {
        // An empty page leaves the rows that are already shown as they are, whether or not it is a
        // first page.
        if (tweetList.tweets == null || tweetList.tweets.size() == 0) {
            this.empty = true;
            return;
        }

        if (loadMore) {
            tweets.addAll(tweetList.tweets);
            // For example, with 15 tweets and a page of 5, the insert is reported at position 15
            // with a count of 5.
            notifyItemRangeInserted(tweets.size() - tweetList.tweets.size(),
                    tweetList.tweets.size());
        } else {
            this.empty = false;
            tweets.clear();
            // Cached items are only cleared here; the tweets themselves are kept in the tweets
            // list alone.
            cache.items.clear();

            tweets.addAll(tweetList.tweets);

            AppState.save();
            notifyDataSetChanged();
        }
    }

    public static final class TweetViewHolder extends RecyclerView.ViewHolder {
        TweetView tweetView;

        TweetViewHolder(TweetView view) {
            super(view);
            tweetView = view;
        }
    }
}
