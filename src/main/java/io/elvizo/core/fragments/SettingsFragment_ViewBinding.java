/*
 * Binds SettingsFragment's view fields to views from its settings layout and routes clicks on the
 * Disqus button to disqusAction. unbind reverses every assignment so the fragment keeps no views
 * afterwards.
 */
package io.elvizo.core.fragments;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import io.elvizo.a2416.R;

public class SettingsFragment_ViewBinding implements Unbinder {
  private SettingsFragment target;

  private View disqusView;

  public SettingsFragment_ViewBinding(final SettingsFragment target, View view) {
    this.target = target;

    target.onlyImportant = Utils.findRequiredViewAsType(view, R.id.only_important, "field 'onlyImportant'", Switch.class);
    target.articleOnly = Utils.findRequiredViewAsType(view, R.id.article_only, "field 'articleOnly'", CheckBox.class);
    target.videoOnly = Utils.findRequiredViewAsType(view, R.id.video_only, "field 'videoOnly'", CheckBox.class);
    target.username = Utils.findRequiredViewAsType(view, R.id.username, "field 'username'", EditText.class);
    target.email = Utils.findRequiredViewAsType(view, R.id.email, "field 'email'", EditText.class);
    target.commentContainer = Utils.findRequiredViewAsType(view, R.id.commentContainer, "field 'commentContainer'", RelativeLayout.class);
    target.socialContainer = Utils.findRequiredViewAsType(view, R.id.socialContainer, "field 'socialContainer'", LinearLayout.class);
    target.topicsContainer = Utils.findRequiredViewAsType(view, R.id.topicsContainer, "field 'topicsContainer'", RelativeLayout.class);
    target.emailWarning = Utils.findRequiredViewAsType(view, R.id.email_warning, "field 'emailWarning'", TextView.class);
    target.logoutSocial = Utils.findRequiredViewAsType(view, R.id.logoutSocial, "field 'logoutSocial'", TextView.class);
    // The Disqus view is both a field and a click target. It is kept in disqusView so unbind can
    // remove the listener, and castView checks its type after the lookup.
    view = Utils.findRequiredView(view, R.id.disqus, "field 'disqusLogin' and method 'disqusAction'");
    target.disqusLogin = Utils.castView(view, R.id.disqus, "field 'disqusLogin'", TextView.class);
    disqusView = view;
    // The debouncing listener drops clicks that come too soon after one already handled, so a
    // quick double tap does not open two login dialogs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.disqusAction();
      }
    });
  }

  @Override
  public void unbind() {
    SettingsFragment target = this.target;
    // A second unbind throws rather than clearing twice; target is cleared first so the check
    // holds afterwards.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.onlyImportant = null;
    target.articleOnly = null;
    target.videoOnly = null;
    target.username = null;
    target.email = null;
    target.commentContainer = null;
    target.socialContainer = null;
    target.topicsContainer = null;
    target.emailWarning = null;
    target.logoutSocial = null;
    target.disqusLogin = null;

    disqusView.setOnClickListener(null);
    disqusView = null;
  }
}
