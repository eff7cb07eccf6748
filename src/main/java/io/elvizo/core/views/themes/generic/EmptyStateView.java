/*
 * Shows either a spinner or a message in place of missing content, driven by an int type code.
 * setType toggles the progress bar, message and retry views from the type and picks the message
 * text, while loadingType remembers which type clear returns to. A tap on a message resets to that
 * loading type and posts the refresh call; taps while the spinner shows are ignored.
 */
package io.elvizo.core.views.themes.generic;

import android.content.Context;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import io.elvizo.a2416.R;

/**
 * Stands in for a list or page that has nothing to show: a spinner while loading, or a message for
 * an empty list, no search results, no saved posts, no tweets or a failed load. Tapping a message
 * switches back to the spinner and then calls the refresh listener.
 */
public class EmptyStateView extends RelativeLayout implements View.OnClickListener {

    /**
     * loadingType is the type clear goes back to; type is the one shown right now.
     */
    protected int loadingType;
    protected int type;

    protected ProgressBar progress;
    protected TextView message;
    protected TextView retry;

    /**
     * While this is null, taps do nothing.
     */
    private OnClickListener refreshClickListener;

    public EmptyStateView(Context context, int loadingType) {
        super(context);
        inflate(context, R.layout.view_empty_state, this);
        progress = (ProgressBar) findViewById(R.id.empty_state_progress);
        message = (TextView) findViewById(R.id.empty_state_text);
        retry = (TextView) findViewById(R.id.empty_state_retry);

        setOnClickListener(this);
        // Must come after the findViewById calls, because setType touches all three views.
        setLoadingType(loadingType);
    }

    public void setRefreshClickListener(OnClickListener refreshClickListener) {
        this.refreshClickListener = refreshClickListener;
    }

    /**
     * The type shown while loading, which clear returns to.
     */
    public void setLoadingType(int loadingType) {
        this.loadingType = loadingType;
        setType(loadingType);
    }

    public void setType(int type) {
        this.type = type;

        // Example: ERROR hides the spinner and shows both message and retry; SEARCH shows only the
        // message; LOADING shows only the spinner.
        boolean spinner = isSpinner(type);
        progress.setVisibility(spinner ? VISIBLE : GONE);
        message.setVisibility(spinner ? GONE : VISIBLE);
        retry.setVisibility(type == LoadingType.ERROR ? VISIBLE : GONE);

        // Spinner types, and any number without a case, leave the message text as it was.
        switch (type) {
            case LoadingType.ERROR:
                message.setText(R.string.empty_state_error);
                break;
            case LoadingType.SEARCH:
                message.setText(R.string.empty_state_search);
                break;
            case LoadingType.NO_RESULTS:
                message.setText(R.string.empty_state_no_results);
                break;
            case LoadingType.TWITTER:
                message.setText(R.string.empty_state_twitter);
                break;
            case LoadingType.POST_LIST:
                message.setText(R.string.empty_state_post_list);
                break;
            case LoadingType.READ_LATER:
                message.setText(R.string.empty_state_read_later);
                break;
        }
    }

    public void show() {
        setVisibility(VISIBLE);
    }

    public void show(int type) {
        setType(type);
        show();
    }

    public void hide() {
        setVisibility(GONE);
    }

    /**
     * Back to idle: hidden, keeping the current type.
     */
    public void reset() {
        // Unlike clear, the type is kept, so a later show brings back the same message.
        hide();
    }

    /**
     * Drops any message and shows the loading type again.
     */
    public void clear() {
        setType(loadingType);
        show();
    }

    public void showError() {
        show(LoadingType.ERROR);
    }

    @Override
    public void onClick(View v) {
        // Requiring a non-spinner type means a tap while a reload already shows its spinner starts
        // no second one.
        if (refreshClickListener != null && !isSpinner(type)) {
            clear();
            // Posted, so the spinner is drawn before the listener starts its work.
            post(DelayedCallRunnable.create(this));
        }
    }

    /**
     * Checks again because the listener may have been set to null between the tap and the posted
     * run.
     */
    final void callRefreshListener() {
        if (refreshClickListener != null) {
            refreshClickListener.onClick(this);
        }
    }

    private static boolean isSpinner(int type) {
        return type == LoadingType.SPINNER || type == LoadingType.LOADING;
    }

    /**
     * Type codes 1 to 8, used by setType, show and setLoadingType; any other value shows the
     * message view with unchanged text.
     */
    public static final class LoadingType {
        public static final int SPINNER = 1;
        public static final int LOADING = 2;
        public static final int ERROR = 3;
        public static final int SEARCH = 4;
        public static final int NO_RESULTS = 5;
        public static final int TWITTER = 6;
        public static final int POST_LIST = 7;
        public static final int READ_LATER = 8;

        protected LoadingType() {
        }
    }
}
