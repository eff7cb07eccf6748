/*
 * Base fragment that shows one item of content. It holds a Post and an AppInfo.Content that its
 * creator assigns, and reads a fullscreen flag from its arguments. Subclasses handle slide offsets
 * and set shouldReload so that a tap reopens the post.
 */
package io.elvizo.core.views.themes.generic;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;

import io.elvizo.core.activities.blog.MainActivity;
import io.elvizo.core.api.models.AppInfo;
import io.elvizo.core.api.models.Post;

public abstract class ContentFragment extends Fragment {
    protected boolean shouldReload = false;

    public abstract void onSlideOffset(float slideOffset);

    @Override
    public void onViewCreated(View view, Bundle bundle) {

        // The listener is attached only if post was assigned before the view was created. A tap
        // then reopens the post in the activity's current page, but only while shouldReload is
        // true and the host is a MainActivity.
        if (post != null) {
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (shouldReload) {
                        if (getActivity() instanceof MainActivity) {
                            MainActivity mainActivity = (MainActivity) getActivity();
                            mainActivity.openPost(mainActivity.currentPage.id, post, false);
                        }
                    }
                }
            });
        }
    }

    public final boolean isFullscreen() {
        // Returns false when getArguments() is null. A missing "mode" value counts as "normal", so
        // only an exact "fullscreen" returns true.
        return getArguments() != null && getArguments().getString("mode", "normal").equals("fullscreen");
    }

    public AppInfo.Content content;
    public Post post;
}
