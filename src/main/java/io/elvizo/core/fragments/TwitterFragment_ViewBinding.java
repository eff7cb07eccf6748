package io.elvizo.core.fragments;

import android.view.View;

import butterknife.Unbinder;

import io.elvizo.a2416.R;
import io.elvizo.core.views.EndlessScrollRecyclerView;

/**
 * Binds the single list view from the post_list id.
 */
public class TwitterFragment_ViewBinding implements Unbinder {
  private TwitterFragment target;

  public TwitterFragment_ViewBinding(TwitterFragment target, View view) {
    this.target = target;

    target.postListView = butterknife.a.b_2.a(view, R.id.post_list, "field 'postListView'", EndlessScrollRecyclerView.class);
  }
}
