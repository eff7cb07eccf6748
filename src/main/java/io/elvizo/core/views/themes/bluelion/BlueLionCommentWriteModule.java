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
import io.elvizo.core.api.DisqusSession;
import io.elvizo.core.api.models.Post;
import io.elvizo.core.helpers.AppConfig;
import io.elvizo.core.helpers.Fonts;
import io.elvizo.core.views.themes.generic.a.CommentActionView;

/**
 * Comment entry panel. It starts off screen, slides in on show, and asks for name and e-mail when
 * needed.
 */
public class BlueLionCommentWriteModule extends CommentActionView{
    @BindView protected RelativeLayout commentContainer;
    @BindView protected RelativeLayout replyContainer;
    @BindView protected ImageView closeIcon;
    @BindView protected TextView answerTo;
    @BindView protected RelativeLayout userDataContainer;
    @BindView protected TextView comment;
    @BindView protected EditText email;
    @BindView protected EditText username;
    @BindView protected Button sendButton;
    /**
     * True while the name and e-mail form is on screen. Only then does sending store the entered
     * values.
     */
    boolean userDataShown = false;

    public BlueLionCommentWriteModule(Context context, Post post) {
        super(context, post);

        inflate(context, R.layout.module_commentwrite, this);
        ButterKnife.bind(this);

        replyContainer.setTranslationY(200f);
        userDataContainer.setTranslationY(400f);
        userDataContainer.setVisibility(GONE);

        comment.setTypeface(Fonts.bodyFont);
        sendButton.setTypeface(Fonts.bodyFont);

        replyContainer.setBackgroundColor(AppConfig.appInfo.design.colorset.colors.get(0).getColor());
        closeIcon.setOnClickListener(CommentWriteCloseListener.create(this));
        sendButton.setOnClickListener(view -> {
            // store the entered user data before sending and hide the form again
            if (userDataShown) {
                // Stores the entered data before sending, so the comment goes out with the new
                // name and e-mail.
                AppConfig.user.email = email.getText().toString();
                AppConfig.user.name = username.getText().toString();
                AppConfig.save();
                userDataShown = false;
                userDataContainer.animate().translationY(400f)
                        .withEndAction(() -> userDataContainer.setVisibility(GONE)).start();
            }
            sendComment(comment.getText().toString());
        });
        // AppConfig.user.email and name must be non-null, as equals is called on them.
        comment.setOnFocusChangeListener((view, hasFocus) -> {
            // ask for name and e-mail unless they are known or a Disqus login is used
            if (hasFocus && (AppConfig.user.email.equals("") || AppConfig.user.name.equals(""))
                    && (!AppConfig.appInfo.isDisqusEnabled() || !DisqusSession.isLoggedIn())) {
                userDataShown = true;
                userDataContainer.setVisibility(VISIBLE);
                userDataContainer.animate().translationY(0f).start();
            }
        });

        this.setTranslationY(500f);
    }

    @Override
    protected final void onShow() {
        animate().translationY(0f).start();
    }

    @Override
    protected final void onHide() {
        // Clears the draft, then slides down by the panel's full height so it leaves the screen.
        this.comment.setText("");
        animate().translationY(this.getHeight()).start();
    }

    @Override
    protected final void onCommentSelected() {
        // Reply label names the selected comment's author.
        answerTo.setText(getResources().getString(R.string.answer_to, selectedComment.name));
        replyContainer.setVisibility(VISIBLE);
        replyContainer.animate().translationY(0f).start();
    }

    @Override
    protected final void onSelectionCleared() {
        // The reply bar slides back to 200 but stays VISIBLE.
        replyContainer.animate().translationY(200f).start();
    }

    @Override
    protected final void onCommentSent() {
        comment.setText("");
    }
}
