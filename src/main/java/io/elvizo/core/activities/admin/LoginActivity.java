/*
 * Admin login screen, where the form and button fade in on start. login sends the typed username
 * and password through ApiClient, with a LoginCallback wrapping a SessionCallback. On success the
 * dialog closes; before KitKat AppListActivity opens at once, otherwise the header shrinks and its
 * label moves left, after which AppListRedirectTask switches screens. On failure the form
 * reappears and a Snackbar shows the error.
 */
package io.elvizo.core.activities.admin;

import android.annotation.TargetApi;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.design.widget.TextInputLayout;
import android.transition.AutoTransition;
import android.transition.TransitionManager;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import io.elvizo.a2416.R;
import io.elvizo.core.CalligraphyActivity;
import io.elvizo.core.api.ApiClient;
import io.elvizo.core.api.ApiSession;
import io.elvizo.core.api.LoginCallback;
import io.elvizo.core.helpers.Fonts;

public class LoginActivity extends CalligraphyActivity {

    @BindView(R.id.formLayout)
    LinearLayout formContainer;
    @BindView(R.id.containerTop)
    RelativeLayout topContainer;
    @BindView(R.id.welcomeLabel)
    TextView welcomeText;
    @BindView(R.id.login)
    Button loginButton;
    @BindView(R.id.password)
    EditText password;
    @BindView(R.id.username)
    EditText username;
    @BindView(R.id.input_layout_password)
    TextInputLayout passwordInputLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_admin_login);
        ButterKnife.bind(this);

        // The floating hint of the password layout gets the shared Fonts.typeface.
        passwordInputLayout.setTypeface(Fonts.typeface);

        formContainer.setAlpha(0);
        formContainer.animate().alpha(1).start();

        loginButton.setAlpha(0);
        // The button fades in 100 ms after the form starts its fade.
        loginButton.animate().alpha(1).setStartDelay(100).start();
    }

    /**
     * TargetApi only silences lint for the transition calls; those calls run only inside the
     * KitKat-and-later branch.
     */
    @TargetApi(Build.VERSION_CODES.KITKAT)
    @OnClick(R.id.login)
    public void login() {
        // The form stays hidden while the request is in flight, and onFailure fades it back in.
        formContainer.animate().alpha(0).start();
        // The indeterminate dialog cannot be cancelled by the user, so each callback path below
        // dismisses it.
        final ProgressDialog dialog = ProgressDialog.show(LoginActivity.this, getString(R.string.loading), getString(R.string.wait), true);

        ApiSession.SessionCallback callback = new ApiSession.SessionCallback() {
            @Override
            public void onSuccess() {
                dialog.dismiss();

                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
                    startActivity(new Intent(LoginActivity.this, AppListActivity.class));
                    finish();
                } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {

                    AutoTransition autoTransition = new AutoTransition();
                    autoTransition.setInterpolator(new AccelerateDecelerateInterpolator());
                    autoTransition.setDuration(500);

                    ViewGroup transitionsContainer = (ViewGroup) findViewById(R.id.RelativeLayout1);
                    TransitionManager.beginDelayedTransition(transitionsContainer, autoTransition);

                    ViewGroup.LayoutParams params = topContainer.getLayoutParams();
                    // Halving the header, for example from 300 px to 150 px, is undone by the
                    // logout in AppListActivity, which doubles it.
                    params.height = params.height / 2;
                    topContainer.setLayoutParams(params);

                    RelativeLayout.LayoutParams labelParams = (RelativeLayout.LayoutParams) welcomeText.getLayoutParams();
                    // Centring is removed before left alignment is added, so the two rules never
                    // both apply to the label.
                    labelParams.removeRule(RelativeLayout.CENTER_IN_PARENT);
                    labelParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
                    welcomeText.setLayoutParams(labelParams);
                    // Posted at 470 ms, just before the 500 ms transition ends.
                    topContainer.postDelayed(AppListRedirectTask.create(LoginActivity.this), 470);


                }
            }

            @Override
            public void onFailure(String errorMessage, Throwable failureThrowable) {
                formContainer.animate().alpha(1).start();
                dialog.dismiss();

                String message = errorMessage;
                // A throwable means the request itself failed, so the generic network error
                // replaces the server text; otherwise errorMessage is shown unchanged.
                if (failureThrowable != null) {
                    message = getString(R.string.network_error);
                }

                // Indefinite length keeps the message up until OK is tapped; the action's listener
                // adds nothing to the dismissal the Snackbar performs itself.
                Snackbar.make(formContainer, message, Snackbar.LENGTH_INDEFINITE).setAction(getString(R.string.ok), NoOpClickListener.getInstance()).show();
            }
        };

        // The fields are read at tap time, after the callback is built, and are sent unchanged,
        // including empty strings.
        String user = username.getText().toString();
        String pass = password.getText().toString();

        ApiClient.communication.service.authenticate(user, pass).enqueue(new LoginCallback(callback));
    }

}
