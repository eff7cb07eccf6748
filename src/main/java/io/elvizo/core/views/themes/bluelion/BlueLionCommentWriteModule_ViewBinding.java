/*
 * Wires the nine view fields of a BlueLionCommentWriteModule, including the email and username
 * inputs, to views found by id, and clears them on unbind. The one-argument constructor searches
 * the module itself, which inflates its layout into itself.
 */
package io.elvizo.core.views.themes.bluelion;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import io.elvizo.a2416.R;

public class BlueLionCommentWriteModule_ViewBinding implements Unbinder {
  private BlueLionCommentWriteModule target;

  public BlueLionCommentWriteModule_ViewBinding(BlueLionCommentWriteModule target) {
    this(target, target);
  }

  public BlueLionCommentWriteModule_ViewBinding(BlueLionCommentWriteModule target, View source) {
    this.target = target;

    // Any id missing from the module layout, or bound to a view of another type, makes its lookup
    // throw with the field named in the message.
    target.sendButton = Utils.findRequiredViewAsType(source, R.id.send_button, "field 'sendButton'", Button.class);
    target.comment = Utils.findRequiredViewAsType(source, R.id.comment, "field 'comment'", TextView.class);
    target.commentContainer = Utils.findRequiredViewAsType(source, R.id.comment_container, "field 'commentContainer'", RelativeLayout.class);
    target.replyContainer = Utils.findRequiredViewAsType(source, R.id.reply_container, "field 'replyContainer'", RelativeLayout.class);
    target.closeIcon = Utils.findRequiredViewAsType(source, R.id.close_icon, "field 'closeIcon'", ImageView.class);
    target.answerTo = Utils.findRequiredViewAsType(source, R.id.answer_to, "field 'answerTo'", TextView.class);
    target.userDataContainer = Utils.findRequiredViewAsType(source, R.id.userdata, "field 'userDataContainer'", RelativeLayout.class);
    // email and username must be EditText views in the layout, since the module reads them as user
    // input.
    target.email = Utils.findRequiredViewAsType(source, R.id.email, "field 'email'", EditText.class);
    target.username = Utils.findRequiredViewAsType(source, R.id.username, "field 'username'", EditText.class);
  }

  public void unbind() {
    BlueLionCommentWriteModule target = this.target;
    // A second unbind throws, as the first has already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sendButton = null;
    target.comment = null;
    target.commentContainer = null;
    target.replyContainer = null;
    target.closeIcon = null;
    target.answerTo = null;
    target.userDataContainer = null;
    target.email = null;
    target.username = null;
  }
}
