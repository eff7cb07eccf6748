/*
 * ButterKnife binding for SplashScreen: the constructor looks up rootView and splash, failing if
 * either is missing or has the wrong type, and stores them in the activity's public fields; unbind
 * sets them back to null.
 */
package io.elvizo.core;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;

import io.elvizo.a2416.R;

public class SplashScreen_ViewBinding implements Unbinder {
  private SplashScreen target;

  public SplashScreen_ViewBinding(SplashScreen target) {
    // Without a given view, lookups search the window's decor view, so setContentView must already
    // have run.
    this(target, target.getWindow().getDecorView());
  }

  public SplashScreen_ViewBinding(SplashScreen target, View source) {
    this.target = target;

    target.rootLayout = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.rootView, "field 'rootLayout'", RelativeLayout.class);
    target.splash = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.splash, "field 'splash'", ImageView.class);
  }

  @Override
  public void unbind() {
    SplashScreen target = this.target;
    // A second unbind throws, because the first one drops the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rootLayout = null;
    target.splash = null;
  }
}
