/*
 * Connects the fields and the login handler of LoginActivity to views under a root view, and
 * unbind clears them again. The login view is looked up once and serves as both the loginButton
 * field and the click target. It is also kept so that unbind can remove its listener.
 */
package io.elvizo.core.activities.admin;

import android.support.design.widget.TextInputLayout;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import io.elvizo.a2416.R;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  private View loginView;

  /**
   * The decor view is the root, so setContentView must have run first.
   */
  public LoginActivity_ViewBinding(LoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the type does not match; the quoted text names
    // the field in that error.
    target.topContainer = Utils.findRequiredViewAsType(source, R.id.containerTop, "field 'topContainer'", RelativeLayout.class);
    target.formContainer = Utils.findRequiredViewAsType(source, R.id.formLayout, "field 'formContainer'", LinearLayout.class);
    target.welcomeText = Utils.findRequiredViewAsType(source, R.id.welcomeLabel, "field 'welcomeText'", TextView.class);
    // A single lookup backs both the field and the method, and both are named in the error if it
    // is missing.
    view = Utils.findRequiredView(source, R.id.login, "field 'loginButton' and method 'login'");
    target.loginButton = Utils.castView(view, R.id.login, "field 'loginButton'", Button.class);
    loginView = view;
    // Repeat taps arriving before the debouncer re-enables are ignored, so a quick double tap
    // normally starts one login request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.login();
      }
    });
    target.username = Utils.findRequiredViewAsType(source, R.id.username, "field 'username'", EditText.class);
    target.password = Utils.findRequiredViewAsType(source, R.id.password, "field 'password'", EditText.class);
    target.passwordInputLayout = Utils.findRequiredViewAsType(source, R.id.input_layout_password, "field 'passwordInputLayout'", TextInputLayout.class);
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    // A second call fails here because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topContainer = null;
    target.formContainer = null;
    target.welcomeText = null;
    target.loginButton = null;
    target.username = null;
    target.password = null;
    target.passwordInputLayout = null;

    // Removing the listener releases the activity it captured.
    loginView.setOnClickListener(null);
    loginView = null;
  }
}
