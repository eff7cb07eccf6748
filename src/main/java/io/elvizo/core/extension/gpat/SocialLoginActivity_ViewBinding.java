/*
 * Binds SocialLoginActivity's four text views and its two button click handlers from a view tree,
 * and undoes that in unbind. The one-argument constructor uses the activity window's decor view as
 * the source. Each required lookup throws if the id is missing or the view has the wrong type, and
 * the message quotes the field or method name. Clicks pass through DebouncingOnClickListener into
 * loginFacebook and skipLogin.
 */
package io.elvizo.core.extension.gpat;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import io.elvizo.a2416.R;

public class SocialLoginActivity_ViewBinding implements Unbinder {
  private SocialLoginActivity target;

  /**
   * The button views are kept only so unbind can detach their listeners.
   */
  private View loginButton;

  private View skipButton;

  public SocialLoginActivity_ViewBinding(SocialLoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SocialLoginActivity_ViewBinding(final SocialLoginActivity target, View source) {
    this.target = target;

    View view;
    target.skipText = Utils.findRequiredViewAsType(source, R.id.skipText, "field 'skipText'", TextView.class);
    target.loginText = Utils.findRequiredViewAsType(source, R.id.loginText, "field 'loginText'", TextView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.description = Utils.findRequiredViewAsType(source, R.id.description, "field 'description'", TextView.class);
    view = Utils.findRequiredView(source, R.id.loginButton, "method 'loginFacebook'");
    loginButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View p0) {
        target.loginFacebook();
      }
    });
    view = Utils.findRequiredView(source, R.id.skipButton, "method 'skipLogin'");
    skipButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View p0) {
        target.skipLogin();
      }
    });
  }

  @Override
  public void unbind() {
    SocialLoginActivity target = this.target;
    // target is cleared on the first call, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    this.target = null;
    target.skipText = null;
    target.loginText = null;
    target.title = null;
    target.description = null;

    loginButton.setOnClickListener(null);
    loginButton = null;
    skipButton.setOnClickListener(null);
    skipButton = null;
  }
}
