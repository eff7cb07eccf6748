/*
 * Shows and edits the user settings kept in AppState.userSettings. On view creation, toggles and
 * text fields are filled from the stored values and get their listeners, and app config decides
 * which sections stay visible. The name and email text is read back and persisted with
 * AppState.save when the view is destroyed. The Disqus button either drops the local token or
 * opens an OAuth page in a WebView dialog, catches the redirect carrying the code and exchanges it
 * for a token. A separate action logs out of the Facebook login and restarts the app.
 */
package io.elvizo.core.fragments;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import io.elvizo.a2416.R;
import io.elvizo.core.SplashScreen;
import io.elvizo.core.api.ApiClient;
import io.elvizo.core.api.ApiSession;
import io.elvizo.core.api.DisqusLoginCallback;
import io.elvizo.core.helpers.AppState;
import io.elvizo.core.helpers.Push;
import io.elvizo.core.views.themes.generic.SearchBarView;

/**
 * Fragment for the app's user settings.
 */
public class SettingsFragment extends BaseFragment {

    /**
     * Set by ButterKnife.bind in onCreateView, which fails if any id is missing from the settings
     * layout; unbind sets these fields back to null.
     */
    @BindView(R.id.article_only)
    CheckBox articleOnly;
    @BindView(R.id.commentContainer)
    RelativeLayout commentContainer;
    @BindView(R.id.disqus)
    TextView disqusLogin;
    @BindView(R.id.email)
    EditText email;
    @BindView(R.id.email_warning)
    TextView emailWarning;
    @BindView(R.id.only_important)
    Switch onlyImportant;
    @BindView(R.id.topicsContainer)
    RelativeLayout topicsContainer;
    @BindView(R.id.username)
    EditText username;
    @BindView(R.id.video_only)
    CheckBox videoOnly;
    @BindView(R.id.socialContainer)
    LinearLayout socialContainer;
    @BindView(R.id.logoutSocial)
    TextView logoutSocial;

    /**
     * Login dialog, assigned only in the login branch of disqusAction; it stays null until the
     * first login attempt and is read by the WebView callbacks to hide it.
     */
    AlertDialog dialog;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedState) {
        View root = inflater.inflate(R.layout.settings, container, false);

        ButterKnife.bind(this, root);

        //setup settings
        onlyImportant.setChecked(AppState.userSettings.onlyImportant);
        // The stored state is applied before the listener is attached, so filling in the value
        // does not trigger the listener.
        onlyImportant.setOnCheckedChangeListener(OnlyImportantToggleListener.getInstance());

        articleOnly.setChecked(AppState.userSettings.articleOnly);
        articleOnly.setOnCheckedChangeListener(ArticleOnlyToggleListener.getInstance());

        videoOnly.setChecked(AppState.userSettings.videoOnly);
        videoOnly.setOnCheckedChangeListener(VideoOnlyToggleListener.getInstance());

        // INVISIBLE keeps the topics row's space in the layout, unlike the GONE used for the
        // comment section.
        if (AppState.config.settings.pagesSettingsTopicselectionDisable) {
            topicsContainer.setVisibility(View.INVISIBLE);
        }

        username.setText(AppState.userSettings.username);
        username.setOnFocusChangeListener(UsernameFocusListener.create(this));
        email.setText(AppState.userSettings.email);
        email.setOnFocusChangeListener(EmailFocusListener.create(this));

        if (AppState.config.settings.postsCommentsDisable) {
            commentContainer.setVisibility(View.GONE);
        }
        // With Disqus off, its button is removed. With Disqus on and a session present, the local
        // name and email fields are hidden. The label switch below checks the session alone,
        // whether or not Disqus is enabled.
        if (!AppState.config.isDisqusEnabled()) {
            disqusLogin.setVisibility(View.GONE);
        } else if (ApiSession.isDisqusLoggedIn()) {
            username.setVisibility(View.GONE);
            email.setVisibility(View.GONE);
            emailWarning.setVisibility(View.GONE);
        }
        if (ApiSession.isDisqusLoggedIn()) {
            disqusLogin.setText(R.string.logout_disqus);
        }

        // Only this one app id shows the social logout row and gets a listener; for any other id
        // the row keeps its layout visibility.
        if (AppState.identity.appId == 1015) {
            socialContainer.setVisibility(View.VISIBLE);
            logoutSocial.setOnClickListener(LogoutSocialClickListener.create(this));
        }

        if (activity != null) {
            activity.applyToolbarMode(SearchBarView.Mode.MODE_4);
        }

        return root;
    }

    static void saveOnlyImportant(boolean checked) {
        AppState.userSettings.onlyImportant = checked;
    }

    static void saveArticleOnly(boolean checked) {
        AppState.userSettings.articleOnly = checked;
    }

    static void saveVideoOnly(boolean checked) {
        AppState.userSettings.videoOnly = checked;
    }

    static void saveUsername(SettingsFragment fragment) {
        AppState.userSettings.username = fragment.username.getText().toString();
    }

    static void saveEmail(SettingsFragment fragment) {
        AppState.userSettings.email = fragment.email.getText().toString();
    }

    /**
     * Saves both text fields, then persists all of userSettings with AppState.save, including
     * toggle values written by the save methods, before passing the host activity to
     * Push.applySettings.
     */
    @Override public void onDestroyView() {
        super.onDestroyView();

        saveUsername(this);
        saveEmail(this);
        AppState.save();
        Push.applySettings(getActivity());
    }

    //logs out of the social account and restarts the app from the splash screen
    static void logoutSocialAccount(SettingsFragment fragment) {
        com.facebook.login.LoginManager.getInstance().logOut();
        // Both preference keys are removed before the restart. CLEAR_TOP plus finish reopen the
        // app at SplashScreen, and getActivity must be non-null, so this only works while the
        // fragment is attached.
        ApiClient.preferences.edit().remove("gpat_facebookData").remove("gpat_showedScreen").apply();
        fragment.getActivity().startActivity(new Intent(fragment.getActivity(), SplashScreen.class)
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
        fragment.getActivity().finish();
    }

    @OnClick(R.id.disqus)
    public void disqusAction() {
        if (ApiSession.isDisqusLoggedIn()) {
            // Only the local token is cleared and saved, and the name and email fields come back.
            AppState.userSettings.disqus.token = null;
            AppState.save();

            this.disqusLogin.setText(R.string.login_disqus);
            this.username.setVisibility(View.VISIBLE);
            this.email.setVisibility(View.VISIBLE);
            this.emailWarning.setVisibility(View.VISIBLE);
        } else {
            final SettingsFragment fragment = this;
            WebView wv = new WebView(getActivity());
            wv.setWebChromeClient(new WebChromeClient());
            wv.setWebViewClient(new WebViewClient() {
                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    // The authorize URL carries the redirect host in its redirect_uri parameter
                    // but also contains "disqus", so this test matches only the redirect itself.
                    if (url.contains("publisher.example") && !url.contains("disqus")) {
                        if (url.contains("code")) {
                            // Takes the text after "code=": a redirect ending in "?code=abc"
                            // yields "abc".
                            String code = url.split("code=")[1];

                            ApiClient.communication.service.requestDisqusToken(AppState.identity.appId, code)
                                    .enqueue(new DisqusLoginCallback(new ApiSession.DisqusCallback() {
                                        // The dialog is assigned at the end of disqusAction,
                                        // before the WebView can load and redirect, so these
                                        // callbacks find it set.
                                        @Override
                                        public void onLoginSuccess() {
                                            fragment.username.setVisibility(View.GONE);
                                            fragment.email.setVisibility(View.GONE);
                                            fragment.emailWarning.setVisibility(View.GONE);
                                            fragment.dialog.hide();
                                            fragment.disqusLogin.setText(R.string.logout_disqus);
                                        }

                                        @Override
                                        public void onLoginFailure() {
                                            fragment.dialog.hide();

                                            Toast.makeText(fragment.getActivity(), R.string.network_error, Toast.LENGTH_LONG).show();
                                        }
                                    }));
                            // true stops the WebView from loading the redirect; every other URL
                            // returns false and loads normally.
                            return true;
                        }
                    }
                    return false;
                }
            });
            // The redirect_uri must contain the host tested in shouldOverrideUrlLoading, or no
            // code is ever caught.
            wv.loadUrl(String.format("https://disqus.com/api/oauth/2.0/authorize/?client_id=%s" +
                    "&scope=read,write" +
                    "&response_type=code" +
                    "&redirect_uri=https://publisher.example/", AppState.config.disqusApiKey));

            LinearLayout linearLayout = new LinearLayout(getActivity());
            // The hidden EditText gives the dialog content a text editor view, which AlertDialog
            // checks before letting the soft keyboard open for the login form in the WebView.
            EditText dummyFocusGetter = new EditText(getActivity());
            dummyFocusGetter.setVisibility(View.GONE);

            linearLayout.setOrientation(LinearLayout.VERTICAL);
            linearLayout.addView(wv, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
            linearLayout.addView(dummyFocusGetter, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);

            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
            builder.setView(linearLayout);
            builder.setPositiveButton("Fertig", null);
            dialog = builder.show();
        }
    }
}
