/*
 * Screen that offers a Facebook login or a skip. onCreate binds views, sets fonts and registers a
 * login callback on the LoginManager using the shared SocialLoginExtension.callbackManager.
 * onActivityResult forwards results to that manager, which is what drives the callback. After a
 * successful login with a current access token, a Graph "me" request fetches profile fields and
 * FacebookProfileCallback stores them, then skipLogin runs. skipLogin marks the screen as shown,
 * restarts SplashScreen with FLAG_ACTIVITY_CLEAR_TOP and finishes this activity.
 */
package io.elvizo.core.extension.gpat;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.FacebookException;
import com.facebook.AccessToken;
import com.facebook.FacebookCallback;
import com.facebook.GraphRequest;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;

import io.elvizo.a2416.R;
import io.elvizo.core.SplashScreen;
import io.elvizo.core.api.ApiClient;
import io.elvizo.core.helpers.Fonts;

import java.util.Arrays;

public class SocialLoginActivity extends Activity {

    @BindView(R.id.skipText) TextView skipText;
    @BindView(R.id.loginText) TextView loginText;
    @BindView(R.id.title) TextView title;
    @BindView(R.id.description) TextView description;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.xt_gpat_social);
        ButterKnife.bind(this);

        this.skipText.setTypeface(Fonts.primaryFont);
        this.loginText.setTypeface(Fonts.primaryFont);
        this.description.setTypeface(Fonts.secondaryFont);
        this.title.setTypeface(Fonts.accentFont);

        // A new callback is registered each time onCreate runs, including when the activity is
        // recreated.
        LoginManager.getInstance().registerCallback(SocialLoginExtension.callbackManager, new FacebookCallback<LoginResult>() {
            @Override
            public void onSuccess(LoginResult loginResult) {

                SocialLoginExtension.ProfileCallback callback = new SocialLoginExtension.ProfileCallback() {
                    @Override
                    public void onSuccess() {
                        // Success means the profile has already been stored, so the screen is left
                        // exactly as a skip would leave it.
                        skipLogin();
                    }

                    @Override
                    public void onError(String error) {
                        Toast.makeText(SocialLoginActivity.this, R.string.xt_gpat_unknown_error, Toast.LENGTH_LONG).show();
                    }
                };

                // Profile data can only be requested with a current access token
                boolean hasAccessToken = AccessToken.getCurrentAccessToken() != null;
                // Without a current token nothing further happens: no request is sent, no toast is
                // shown and the screen stays open.
                if (hasAccessToken) {
                    GraphRequest request = GraphRequest.newMeRequest(AccessToken.getCurrentAccessToken(), new FacebookProfileCallback(callback));

                    Bundle parameters = new Bundle();
                    // The requested field names match the keys that FacebookProfileCallback reads,
                    // and picture.type(large) supplies the nested picture object.
                    parameters.putString("fields", "id,name,email,gender,first_name,last_name,picture.type(large),locale");
                    request.setParameters(parameters);
                    request.executeAsync();
                }
            }

            // A cancelled login leaves the user on this screen with no message.
            @Override
            public void onCancel() {
            }

            @Override
            public void onError(FacebookException facebookException) {
                Toast.makeText(SocialLoginActivity.this, facebookException.getLocalizedMessage(), Toast.LENGTH_LONG).show();
            }
        });
    }

    @OnClick(R.id.loginButton)
    public void loginFacebook() {
        SocialLoginExtension.loginManager.logInWithReadPermissions(this, Arrays.asList("public_profile", "email", "user_location"));
    }

    @OnClick(R.id.skipButton)
    public void skipLogin() {
        // The flag is written before the screen is left, and it is set both on skip and after a
        // successful login.
        ApiClient.preferences.edit().putBoolean("gpat_showedScreen", true).apply();
        startActivity(new Intent(this, SplashScreen.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        // Without this forward, the callback registered in onCreate would never receive the login
        // result.
        SocialLoginExtension.callbackManager.onActivityResult(requestCode, resultCode, data);
    }
}
