/*
 * Focus listener, made only through the static factory, that passes each focus gain or loss of the
 * view it is attached to on to the comment write module's onInputFocusChange.
 */
package io.elvizo.core.views.themes.bluelion;

import android.view.View;

final class CommentWriteFocusListener implements View.OnFocusChangeListener {
  private final BlueLionCommentWriteModule module;

  private CommentWriteFocusListener(BlueLionCommentWriteModule module) {
    this.module = module;
  }

  @Override public void onFocusChange(View view, boolean hasFocus) {
    module.onInputFocusChange(hasFocus);
  }

  public static View.OnFocusChangeListener create(BlueLionCommentWriteModule module) {
    return new CommentWriteFocusListener(module);
  }
}
