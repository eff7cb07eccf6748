/*
 * Connects the fields and the logout handler of AppListActivity to views under a root view, and
 * unbind clears them again. The logout view is looked up once. That one lookup serves both as the
 * logoutButton field and as the click target.
 */
package io.elvizo.core.activities.admin;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import io.elvizo.a2416.R;

public class AppListActivity_ViewBinding implements Unbinder {
  private AppListActivity target;

  private View logoutView;

  /**
   * The decor view is the root, so the content view must be set first.
   */
  public AppListActivity_ViewBinding(AppListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AppListActivity_ViewBinding(final AppListActivity target, View source) {
    this.target = target;

    View view;
    // A single lookup covers both the field and the method; if the id is missing, the error text
    // names both.
    view = Utils.findRequiredView(source, R.id.logout, "field 'logoutButton' and method 'logout'");
    // castView throws if the logout view is not a Button.
    target.logoutButton = Utils.castView(view, R.id.logout, "field 'logoutButton'", Button.class);
    logoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.logout();
      }
    });
    target.topContainer = Utils.findRequiredViewAsType(source, R.id.containerTop, "field 'topContainer'", RelativeLayout.class);
    target.welcomeText = Utils.findRequiredViewAsType(source, R.id.welcomeLabel, "field 'welcomeText'", TextView.class);
    target.appList = Utils.findRequiredViewAsType(source, R.id.app_list, "field 'appList'", ListView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swiperefresh, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    AppListActivity target = this.target;
    // Fails on a second call, since the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.logoutButton = null;
    target.topContainer = null;
    target.welcomeText = null;
    target.appList = null;
    target.swipeRefreshLayout = null;

    // Detaching the listener drops its reference to the activity.
    logoutView.setOnClickListener(null);
    logoutView = null;
  }
}
