/*
 * Comment entry panel for the BlueLion theme that slides in and out by vertical translation. The
 * constructor parks the panel, its reply strip and its name-and-email form below their resting
 * positions, and wires the close, send and focus handlers. onShow and onHide slide the panel;
 * onCommentSelected and onSelectionCleared slide the reply strip. The form appears on focus while
 * name or email is unknown, and its input is saved before sending.
 */
package io.elvizo.core.views.themes.bluelion;

import android.content.Context;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import io.elvizo.a2416.R;
import io.elvizo.core.api.ApiSession;
import io.elvizo.core.api.models.Post;
import io.elvizo.core.helpers.AppState;
import io.elvizo.core.helpers.Fonts;
import io.elvizo.core.views.themes.generic.detail.CommentActionView;

public class BlueLionCommentWriteModule extends CommentActionView{
    @BindView(R.id.comment_container) protected RelativeLayout commentContainer;
    @BindView(R.id.reply_container) protected RelativeLayout replyContainer;
    @BindView(R.id.close_icon) protected ImageView closeIcon;
    @BindView(R.id.answer_to) protected TextView answerTo;
    @BindView(R.id.userdata) protected RelativeLayout userDataContainer;
    @BindView(R.id.comment) protected TextView comment;
    @BindView(R.id.email) protected EditText email;
    @BindView(R.id.username) protected EditText username;
    @BindView(R.id.send_button) protected Button sendButton;
    /**
     * True while the name and email form is shown; it decides whether a submit stores that input.
     */
    boolean userDataShown = false;

    public BlueLionCommentWriteModule(Context context, Post post) {
        super(context, post);

        inflate(context, R.layout.module_commentwrite, this);
        ButterKnife.bind(this);

        // Starting offsets in pixels keep each part out of view until it is animated to 0: 200 for
        // the reply strip, 400 for the form, and 500 for the whole panel.
        replyContainer.setTranslationY(200f);
        userDataContainer.setTranslationY(400f);
        userDataContainer.setVisibility(GONE);

        comment.setTypeface(Fonts.bodyFont);
        sendButton.setTypeface(Fonts.bodyFont);

        replyContainer.setBackgroundColor(AppState.config.design.colorset.colors.get(0).getColor());
        closeIcon.setOnClickListener(CommentWriteCloseListener.create(this));
        sendButton.setOnClickListener(CommentWriteSubmitListener.create(this));
        // AppState.userSettings.email and username must be non-null, as equals is called on them.
        comment.setOnFocusChangeListener(CommentWriteFocusListener.create(this));

        this.setTranslationY(500f);
    }

    final void onCloseClick() {
        clearSelection();
    }

    final void onSubmitClick() {
        // store the entered user data before sending and hide the form again
        if (userDataShown) {
            AppState.userSettings.email = email.getText().toString();
            AppState.userSettings.username = username.getText().toString();
            AppState.save();
            userDataShown = false;
            userDataContainer.animate().translationY(400f)
                    .withEndAction(CommentWriteHideRunnable.create(this)).start();
        }
        // The comment is sent whether or not the form was shown, and only after any entered name
        // and email have been saved.
        sendComment(comment.getText().toString());
    }

    final void hideUserData() {
        userDataContainer.setVisibility(GONE);
    }

    final void onInputFocusChange(boolean hasFocus) {
        // ask for name and e-mail unless they are known or a Disqus login is used
        if (hasFocus && (AppState.userSettings.email.equals("") || AppState.userSettings.username.equals(""))
                && (!AppState.config.isDisqusEnabled() || !ApiSession.isDisqusLoggedIn())) {
            // With Disqus enabled and logged in, the form never appears. With Disqus off and an
            // empty username, it appears on each focus gain until both values are filled.
            userDataShown = true;
            userDataContainer.setVisibility(VISIBLE);
            userDataContainer.animate().translationY(0f).start();
        }
    }

    @Override
    protected final void onShow() {
        animate().translationY(0f).start();
    }

    @Override
    protected final void onHide() {
        this.comment.setText("");
        // Moving down by the panel's own height takes it fully out of view. The text is cleared
        // first, so a reopened panel starts empty.
        animate().translationY(this.getHeight()).start();
    }

    @Override
    protected final void onCommentSelected() {
        // The answer_to string takes the selected comment's name as its format argument.
        answerTo.setText(getResources().getString(R.string.answer_to, selectedComment.name));
        replyContainer.setVisibility(VISIBLE);
        replyContainer.animate().translationY(0f).start();
    }

    @Override
    protected final void onSelectionCleared() {
        // Only the translation is reset: the strip stays VISIBLE but moves 200 px down to its
        // starting offset.
        replyContainer.animate().translationY(200f).start();
    }

    @Override
    protected final void onCommentSent() {
        comment.setText("");
    }
}
