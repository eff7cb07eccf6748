/*
 * Click listener tied to one ShareAppFragment; each click passes that fragment to the static
 * ShareAppFragment.shareApp. Build it with create.
 */
package io.elvizo.core.fragments;

import android.view.View;

final class ShareAppClickListener implements View.OnClickListener {
  private final ShareAppFragment fragment;
  
  private ShareAppClickListener(ShareAppFragment fragment) {
    this.fragment = fragment;
  }
  
  @Override
  public void onClick(View v) {
    ShareAppFragment.shareApp(fragment);
  }
  
  public static View.OnClickListener create(ShareAppFragment fragment) {
    return new ShareAppClickListener(fragment);
  }
}
