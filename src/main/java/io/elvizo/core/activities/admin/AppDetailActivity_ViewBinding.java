/*
 * Connects the annotated fields and click handlers of AppDetailActivity to real views. The
 * constructor looks up each view by id under a root view, stores it in the activity and installs
 * listeners that call goBack and testApp. unbind reverses all of this. The two button views are
 * kept in fields only so that unbind can detach their listeners later.
 */
package io.elvizo.core.activities.admin;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import io.elvizo.a2416.R;

public class AppDetailActivity_ViewBinding implements Unbinder {
  private AppDetailActivity target;

  private View backButtonView;

  private View testAppButtonView;

  /**
   * Uses the window's decor view as the root, so the content view must already be set, as onCreate
   * does before ButterKnife.bind.
   */
  public AppDetailActivity_ViewBinding(AppDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AppDetailActivity_ViewBinding(final AppDetailActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view has the wrong type; the quoted text
    // names the field in that error.
    target.appIcon = Utils.findRequiredViewAsType(source, R.id.app_icon, "field 'appIcon'", ImageView.class);
    target.appName = Utils.findRequiredViewAsType(source, R.id.app_name, "field 'appName'", TextView.class);
    target.appStatus = Utils.findRequiredViewAsType(source, R.id.status_label, "field 'appStatus'", TextView.class);
    target.downloadCount = Utils.findRequiredViewAsType(source, R.id.download_count, "field 'downloadCount'", TextView.class);
    target.userMonth = Utils.findRequiredViewAsType(source, R.id.user_month_count, "field 'userMonth'", TextView.class);
    target.userDay = Utils.findRequiredViewAsType(source, R.id.user_day_count, "field 'userDay'", TextView.class);
    target.statusIndicator = Utils.findRequiredView(source, R.id.status_indicator, "field 'statusIndicator'");
    view = Utils.findRequiredView(source, R.id.back_button, "method 'goBack'");
    backButtonView = view;
    // DebouncingOnClickListener ignores repeat clicks that arrive before it re-enables itself on
    // the main thread, so a quick double tap normally runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.test_app_button, "method 'testApp'");
    testAppButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.testApp();
      }
    });
  }

  @Override
  public void unbind() {
    AppDetailActivity target = this.target;
    // A second call fails here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.appIcon = null;
    target.appName = null;
    target.appStatus = null;
    target.downloadCount = null;
    target.userMonth = null;
    target.userDay = null;
    target.statusIndicator = null;

    // Removing the listeners drops their references to the activity captured as target.
    backButtonView.setOnClickListener(null);
    backButtonView = null;
    testAppButtonView.setOnClickListener(null);
    testAppButtonView = null;
  }
}
