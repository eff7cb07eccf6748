package io.elvizo.core.fragments;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;

import io.elvizo.a2416.R;

/**
 * Binds SettingsFragment's views by id and wires the Disqus entry's click to disqusAction().
 */
public class SettingsFragment_ViewBinding implements Unbinder {
  private SettingsFragment target;

  private View disqusView;

  public SettingsFragment_ViewBinding(final SettingsFragment target, View view) {
    this.target = target;

    target.onlyImportant = butterknife.a.b_2.a(view, R.id.only_important, "field 'onlyImportant'", Switch.class);
    target.articleOnly = butterknife.a.b_2.a(view, R.id.article_only, "field 'articleOnly'", CheckBox.class);
    target.videoOnly = butterknife.a.b_2.a(view, R.id.video_only, "field 'videoOnly'", CheckBox.class);
    target.username = butterknife.a.b_2.a(view, R.id.username, "field 'username'", EditText.class);
    target.email = butterknife.a.b_2.a(view, R.id.email, "field 'email'", EditText.class);
    target.commentContainer = butterknife.a.b_2.a(view, R.id.commentContainer, "field 'commentContainer'", RelativeLayout.class);
    target.socialContainer = butterknife.a.b_2.a(view, R.id.socialContainer, "field 'socialContainer'", LinearLayout.class);
    target.topicsContainer = butterknife.a.b_2.a(view, R.id.topicsContainer, "field 'topicsContainer'", RelativeLayout.class);
    target.emailWarning = butterknife.a.b_2.a(view, R.id.email_warning, "field 'emailWarning'", TextView.class);
    target.logoutSocial = butterknife.a.b_2.a(view, R.id.logoutSocial, "field 'logoutSocial'", TextView.class);
    // The Disqus view is looked up once. That same view is both cast for the field and given the
    // click listener.
    view = butterknife.a.b_2.a(view, R.id.disqus, "field 'disqusLogin' and method 'disqusAction'");
    target.disqusLogin = butterknife.a.b_2.b(view, R.id.disqus, "field 'disqusLogin'", TextView.class);
    // Kept so the same view instance stays referenced by this binding.
    disqusView = view;
    view.setOnClickListener(new butterknife.a.a_2() {
      @Override
      public final void a() {
        target.disqusAction();
      }
    });
  }
}
