/*
 * Shows one post. onCreateView builds the whole view tree in code. loadPost then takes the post's
 * HTML from AppState.htmlCache or fetches it through ApiClient, and loadHtml renders it in the
 * WebView. The share bar, related posts, neighbour links, comments and comment form are attached
 * in the WebView's onPageFinished, guarded by loadedOnce so a later reload does not add them
 * twice. The sibling listener classes in this package call back into package-private members:
 * scrolling calls handleScroll, touches reach gestureDetector for swipe navigation, the error
 * view's refresh calls loadPost, and comment taps reach commentForm.
 */
package io.elvizo.core.fragments.post;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import io.elvizo.a2416.R;
import io.elvizo.core.api.ApiCallback;
import io.elvizo.core.api.ApiClient;
import io.elvizo.core.api.models.ApiResponse;
import io.elvizo.core.api.models.AppInfo;
import io.elvizo.core.api.models.Post;
import io.elvizo.core.api.models.PostContent;
import io.elvizo.core.fragments.BaseFragment;
import io.elvizo.core.helpers.AppState;
import io.elvizo.core.helpers.AppUtils;
import io.elvizo.core.helpers.ContentLayout;
import io.elvizo.core.views.OverscrollEffect;
import io.elvizo.core.views.ScrollViewWrapper;
import io.elvizo.core.views.themes.generic.EmptyStateView;
import io.elvizo.core.views.themes.generic.HeaderView;
import io.elvizo.core.views.themes.generic.SearchBarView;
import io.elvizo.core.views.themes.generic.detail.CommentActionView;
import io.elvizo.core.views.themes.generic.detail.CommentView;
import io.elvizo.core.views.themes.generic.detail.NeighborPostView;
import io.elvizo.core.views.themes.generic.detail.PlainDetailView;
import io.elvizo.core.views.themes.generic.detail.RelatedPostsView;

import java.util.ArrayList;
import java.util.List;

import me.everything.android.ui.overscroll.IOverScrollDecor;
import me.everything.android.ui.overscroll.IOverScrollUpdateListener;

/**
 * The layout is as follows:
 * <pre>
 * {@link #rootLayout}
 *   -> {@link #scrollView}
 *     -> {@link #contentLayout android.widget.LinearLayout}
 *       -> {@link #header}
 *       -> {@link #headerBanner}
 *       -> {@link #webView}
 *       -> {@link #errorView}
 *       -> {@link #footerBanner}
 *       -> {@link #shareBar}
 *       -> {@link #relatedView}
 *       -> {@link #prevNextView}
 *       -> {@link #commentsView}
 *   -> {@link #commentForm}
 * </pre>
 *
 * <p>
 * When a Post is displayed it expects the WebView to finish loading before showing
 * sub elements (share bar, comments, form, etc), this is handled in the
 * {@link #webView}'s
 * onPageFinished WebViewClient implementation.
 * </p>
 */
public class PostFragment extends BaseFragment {

  //region Views

  ContentLayout rootLayout;
  /**
   * Hosts contentLayout; its scroll changes drive handleScroll through PostScrollListener.
   */
  NestedScrollView scrollView;

  LinearLayout contentLayout;
  WebView webView;

  private HeaderView header;

  PlainDetailView shareBar;

  /**
   * Set only when the post allows commenting, on the first page load; otherwise it stays null, and
   * handleScroll checks for that before showing or hiding it.
   */
  CommentActionView commentForm;
  CommentView commentsView;

  RelatedPostsView relatedView;

  NeighborPostView prevNextView;

  EmptyStateView errorView;

  private RelativeLayout headerBanner;
  private RelativeLayout footerBanner;

  //endregion

  //region Fields

  IOverScrollDecor overscrollEffect;

  /**
   * Key into AppState.htmlCache and id for the API fetch; read from the "post_id" argument, but
   * replaced by the page's first content entry for TYPE_11 pages.
   */
  public String postId;
  /**
   * Set by the caller before the view is created; when null the fragment shows a page by id, with
   * no header, no overscroll stretch, no post sub-views, and MODE_4 in the toolbar.
   */
  public Post model = null;
  /**
   * Filled from the cache or the API response before loadHtml renders it.
   */
  public String htmlContent;

  /**
   * Kept so onDestroyView can remove the same listener instance from the tree observer.
   */
  private ViewTreeObserver.OnScrollChangedListener scrollListener;

  /**
   * Neighbours of model in the current page's feed list, used by swipe navigation; null at either
   * end of the list.
   */
  private Post previousPost;
  private Post nextPost;

  //endregion

  //region BaseFragment Implementation
  private boolean loading = false;
  /**
   * Becomes true after the first onPageFinished that adds the post's sub-views; later page loads
   * in the same view only fade the WebView in and show the banners.
   */
  boolean loadedOnce = false;

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    //retrieve stored args
    postId = getArguments().getString("post_id");
    if (activity != null) {
      // Reports a starting scroll offset of 0 to the host.
      activity.onContentScrolled(0);
    }

    rootLayout = new ContentLayout(getActivity());
    scrollView = new NestedScrollView(getActivity());
    // Descendants such as the WebView cannot take focus, so the scroll view is never scrolled to
    // bring a focused child into view.
    scrollView.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
    rootLayout.addView(scrollView);

    contentLayout = new LinearLayout(getActivity());
    contentLayout.setOrientation(LinearLayout.VERTICAL);
    scrollView.addView(contentLayout);

    List<Post> posts = AppState.getFeedState(activity.currentPage.id).items;
    int index = posts.indexOf(model);

    // Example: model at index 2 of a 5-item list gives previous index 1 and next index 3; at index
    // 0 previous is null, and at index 4 the size 5 equals 4 + 1, so next is null.
    previousPost = index <= 0 ? null : posts.get(index - 1);
    nextPost = posts.size() == (index + 1) ? null : posts.get(index + 1);

    //normal post
    if (model != null) {
      if (activity != null) activity.openedPost = model;

      header = ApiClient.viewFactory.createPostHeader();
      List<Post> postsForHeader = new ArrayList<>();
      postsForHeader.add(model);
      // The header starts at the factory's default margin height; the overscroll listener below
      // grows it.
      header.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ApiClient.viewFactory.getDefaultMargin()));
      header.setData(postsForHeader);
      contentLayout.addView(header);

      overscrollEffect = new OverscrollEffect(new ScrollViewWrapper(scrollView));
      overscrollEffect.setOverScrollUpdateListener(new IOverScrollUpdateListener() {

        // Header height captured at the first positive overscroll and reused afterwards, so every
        // stretch is measured from the unstretched height.
        private int baseHeight = 0;

        @Override
        public void onOverScrollUpdate(IOverScrollDecor decor, int state, float value) {
          // Only pulls past the top (positive values) stretch the header; zero or negative updates
          // are ignored.
          if (value <= 0)
            return;

          if (activity != null) {
            // A negative offset tells the host that the content is pulled down by that amount.
            activity.onContentScrolled((int) -value);
          }

          if (baseHeight == 0) {
            baseHeight = header.getMeasuredHeight();
          }
          // stretch the header while overscrolling
          LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) header.getLayoutParams();
          // Example: a base height of 300 px and an overscroll of 40 give a 340 px header.
          params.height = (int) (baseHeight + value);
          header.setLayoutParams(params);

        }

      });
    }

    //page that shows a single post by its id
    else if (activity != null && activity.currentPage.getPageType() == AppInfo.Page.PageType.TYPE_11) {
      // A TYPE_11 page has no post model, so the id to load comes from the page's first content
      // entry.
      postId = activity.currentPage.content.get(0).content;
    }

    webView = new WebView(getActivity());
    // Invisible until onPageFinished fades it in, so a partly rendered page is not shown.
    webView.setAlpha(0);
    webView.setWebChromeClient(new WebChromeClient());

    webView.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);

    webView.getSettings().setJavaScriptEnabled(true);
    webView.getSettings().setDomStorageEnabled(true);
    webView.setWebViewClient(new WebViewClient() {

      // Returns true in every branch, so the WebView never navigates by itself; each link goes to
      // the image viewer, an in-app page, a post lookup, or an external app.
      @Override
      public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // Checked first: any URL containing an image extension anywhere, in any case, opens
        // in the image viewer, even a page link.
        if (url.toLowerCase().contains(".jpg") || url.toLowerCase().contains(".jpeg") || url.toLowerCase().contains(".png") || url.toLowerCase().contains(".webp")) {
          AppUtils.showImage(getActivity(), url);
        } else if (url.startsWith("elvizo://page/")) {
          String pageName = url.replace("elvizo://page/", "");

          AppInfo.Page page;
          if (AppUtils.isNumeric(pageName)) {
            page = AppState.config.pageForId(Integer.valueOf(pageName));
          } else {
            page = AppState.config.pageForName(pageName);
          }

          if (page != null) {
            activity.openPage(page);
          }
        } else if (url.startsWith("https://" + AppState.identity.appId + ".app.elvizo.io/page/")) {
          // Page links on the app's own https address are resolved the same way as the elvizo
          // scheme.
          String pageName = url.replace("https://" + AppState.identity.appId + ".app.elvizo.io/page/", "");

          AppInfo.Page page;
          if (AppUtils.isNumeric(pageName)) {
            page = AppState.config.pageForId(Integer.valueOf(pageName));
          } else {
            page = AppState.config.pageForName(pageName);
          }

          if (page != null) {
            activity.openPage(page);
          }
        } else if (AppState.config.wpBlog != null && url.contains(AppState.config.wpBlog.hostname)) {
          // Links containing the configured blog's hostname are handed to the host to open as a
          // post by URL.
          activity.openPostByName(url);
        } else {
          Intent myIntent = new Intent(Intent.ACTION_VIEW);
          myIntent.setData(Uri.parse(url));
          // The external app starts in a new task; any failure to start it, such as no app that
          // handles the URL, shows a toast instead.
          myIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

          try {
            getActivity().startActivity(myIntent);
          }

          catch (Exception e) {
            Toast.makeText(getActivity(), R.string.link_open_error, Toast.LENGTH_LONG).show();
          }
        }

        return true;
      }

      @Override
      public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        setProgressVisible(false);
        // Progress is hidden and the WebView fades in after a 150 ms delay.
        webView.animate().alpha(1).setStartDelay(150).start();

        // The sub-views are added after the WebView, so they appear below the post text; this
        // block runs once per created view and only for posts.
        if (!loadedOnce && model != null) {
          //lets create share bar
          if (!AppState.config.settings.postsSharebarHide) {
            shareBar = ApiClient.viewFactory.createShareBar(model);
            contentLayout.addView(shareBar);
          }

          // Related posts are skipped when disabled in the settings or when the post sets
          // notRelated.
          if (!AppState.config.settings.postsRelatedDisable && !model.notRelated) {
            relatedView = ApiClient.viewFactory.createRelatedPostsView(model);
            contentLayout.addView(relatedView);
          }

          if (AppState.config.settings.postsPrevnext) {
            prevNextView = ApiClient.viewFactory.createPrevNextView(model);
            contentLayout.addView(prevNextView);
          }

          // A commentStatus of 0 skips the comments list.
          if (model.commentStatus != 0) {
            commentsView = ApiClient.viewFactory.createCommentView(model);
            contentLayout.addView(commentsView);
          }

          if (model.canComment) {
            // Resize mode lets the window shrink when the keyboard opens, so the comment form can
            // stay above it.
            getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

            commentForm = ApiClient.viewFactory.createCommentForm(model);
            commentsView.setCommentClickListener(new PostCommentClickListener(PostFragment.this));
            // The form goes into rootLayout, not contentLayout, so it sits outside the scroll view
            // and does not scroll with the post.
            rootLayout.addView(commentForm);
          }

          loadedOnce = true;
        }

        // The banners were created hidden and are revealed only after the page has loaded.
        if (headerBanner != null) {
          headerBanner.setVisibility(View.VISIBLE);
        }
        if (footerBanner != null) {
          footerBanner.setVisibility(View.VISIBLE);
        }
      }
    });

    // A header banner is built only when online and an admob header config exists; it sits between
    // the post header and the WebView.
    if(!ApiClient.NetworkState.isOffline() && AppState.config.admobInfo != null && AppState.config.admobInfo.headerBanner != null) {
      headerBanner = new RelativeLayout(getActivity());
      headerBanner.setPadding(0, AppUtils.dpToPx(getActivity(), 10), 0, AppUtils.dpToPx(getActivity(), 10));
      headerBanner.setBackgroundResource(R.color.curved_header);
      contentLayout.addView(headerBanner);

      AdView adView = new AdView(getActivity());
      adView.setAdUnitId(AppState.config.admobInfo.headerBanner.id);
      // Size 0 maps to BANNER, 1 to LARGE_BANNER, and any other value to MEDIUM_RECTANGLE.
      adView.setAdSize(AppState.config.admobInfo.headerBanner.size == 0 ? AdSize.BANNER : AppState.config.admobInfo.headerBanner.size == 1 ? AdSize.LARGE_BANNER : AdSize.MEDIUM_RECTANGLE);
      headerBanner.addView(adView);
      // addView gave the AdView RelativeLayout params, which are cast here so it can be centred.
      RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) adView.getLayoutParams();
      params.addRule(RelativeLayout.CENTER_IN_PARENT);
      adView.setLayoutParams(params);

      headerBanner.setVisibility(View.GONE);

      adView.loadAd(new AdRequest.Builder().build());
    }

    // Added after the header banner and before the error view and footer banner, which fixes their
    // vertical order.
    contentLayout.addView(webView);


    scrollView.getViewTreeObserver().addOnScrollChangedListener(scrollListener = PostScrollListener.create(this));

    // Must exist before loadPost runs below, because loadPost hides it and its failure path shows
    // it.
    errorView = ApiClient.viewFactory.createEmptyStateView(EmptyStateView.LoadingType.LOADING);
    errorView.setVisibility(View.GONE);
    errorView.setRefreshClickListener(RefreshClickListener.create(this));
    contentLayout.addView(errorView);


    //add banner footer if exists
    if(!ApiClient.NetworkState.isOffline() && AppState.config.admobInfo != null && AppState.config.admobInfo.footerBanner != null) {
      footerBanner = new RelativeLayout(getActivity());
      footerBanner.setPadding(0, AppUtils.dpToPx(getActivity(), 10), 0, AppUtils.dpToPx(getActivity(), 10));
      footerBanner.setBackgroundResource(R.color.curved_header);
      contentLayout.addView(footerBanner);

      AdView adView = new AdView(getActivity());
      adView.setAdUnitId(AppState.config.admobInfo.footerBanner.id);
      adView.setAdSize(AppState.config.admobInfo.footerBanner.size == 0 ? AdSize.BANNER : AppState.config.admobInfo.footerBanner.size == 1 ? AdSize.LARGE_BANNER : AdSize.MEDIUM_RECTANGLE);
      footerBanner.addView(adView);
      RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) adView.getLayoutParams();
      params.addRule(RelativeLayout.CENTER_IN_PARENT);
      adView.setLayoutParams(params);

      footerBanner.setVisibility(View.GONE);

      adView.loadAd(new AdRequest.Builder().build());
    }

    // Reset for each created view, so a recreated view gets its sub-views again on its first page
    // load.
    loadedOnce = false;

    updateToolbar();

    //load the post once the UI is set up
    loadPost();

    // Touches on the root layout are forwarded to gestureDetector for swipe navigation.
    rootLayout.setTransparentTouchListener(PostTouchListener.create(this));
    return rootLayout;
  }

  /**
   * Runs on every scroll change of scrollView.
   */
  void handleScroll() {
    if (activity != null)
      activity.onContentScrolled(scrollView.getScrollY());

    if (commentsView != null) {
      // The comments list scrolls by itself only once its bottom edge is at or above the bottom of
      // the visible area. Example: bottom 2000, viewport 800 and scrollY 1200 give 0, so it is
      // enabled; at scrollY 1100 the result is 100, so it is disabled.
      commentsView.scrollEnabled = (commentsView.getBottom() - (scrollView.getHeight() + scrollView.getScrollY())) <= 0;
    }

    // show the comment form once the top of the comments is visible
    if (commentsView != null && commentForm != null && (commentsView.getTop() - (scrollView.getHeight() + scrollView.getScrollY())) <= 0)
      commentForm.show();
    else if (commentsView != null && commentForm != null)
      commentForm.hide();
  }

  /**
   * Switches the host toolbar to post mode if a post is shown, else to page mode.
   */
  public void updateToolbar() {
    if (activity != null) {
      activity.applyToolbarMode(model != null ? SearchBarView.Mode.MODE_3 : SearchBarView.Mode.MODE_4);
    }
  }

  /**
   * Also called again by the error view's refresh. Cached HTML is rendered at once; otherwise the
   * API result is cached and persisted before rendering. On failure, progress is hidden and the
   * error view is reset, then shown in its ERROR state.
   */
  void loadPost() {
    errorView.hide();
    loading = true;
    setProgressVisible(true);

    if (AppState.htmlCache.containsKey(postId)) {
      htmlContent = AppState.htmlCache.get(postId);
      updateToolbar();
      loadHtml();
    } else {
      ApiClient.communication.service.getPostContent(AppState.identity.appId, postId).enqueue(new ApiCallback<ApiResponse<List<PostContent>>>() {
        @Override
        public void onSuccess(ApiResponse<List<PostContent>> postDetails) {
          // Only the first PostContent in the payload is used; AppState.save() persists the
          // updated cache.
          htmlContent = postDetails.payload.get(0).content;
          AppState.htmlCache.put(postId, htmlContent);
          AppState.save();

          loading = false;
          updateToolbar();
          loadHtml();
        }

        @Override
        public void onFailure(Throwable t, ApiResponse response) {
          loading = false;
          setProgressVisible(false);
          errorView.reset();
          errorView.show(EmptyStateView.LoadingType.ERROR);
        }
      });
    }
  }

  void loadHtml() {
    // The API callback is asynchronous, so rendering is skipped once the fragment is detached or
    // has no host activity.
    if (!isDetached()) {
      if (activity != null) {
        // The post's shareUrl is the base URL, so relative links and resources in the HTML resolve
        // against the post's address.
        webView.loadDataWithBaseURL(model != null ? model.shareUrl : "", htmlContent, "text/html", "UTF-8", null);
      }
    }
  }

  /**
   * Swipe detection for the touches that PostTouchListener forwards.
   */
  final GestureDetector gestureDetector = new GestureDetector(getActivity(), new GestureDetector.SimpleOnGestureListener() {
    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
      try {
        // A fling that moves more than 200 px vertically counts as a scroll, not a swipe.
        if (Math.abs(e1.getY() - e2.getY()) > 200) {
          return false;
        }

        // right to left swipe
        if (e1.getX() - e2.getX() > 60
                && Math.abs(velocityX) > 100) {
          // A leftward fling of more than 60 px at over 100 px/s opens nextPost when swiping to
          // the next post is enabled; if there is no next post, nothing happens.
          if (!AppState.config.settings.postsSwipeNext) {
            return super.onFling(e1, e2, velocityX, velocityY);
          }

          if (nextPost != null) {
            if (activity != null) {
              activity.openPost(0, nextPost, true);
            }
          }
        } else if (e2.getX() - e1.getX() > 60
                && Math.abs(velocityX) > 100) {
          if (!AppState.config.settings.postsSwipePrev) {
            return super.onFling(e1, e2, velocityX, velocityY);
          }

          // A rightward swipe with no previous post leaves the post through goBack.
          if (previousPost == null) {
            if (activity != null) {
              activity.goBack();
            }
          } else {
            if (activity != null) {
              activity.openPost(0, previousPost, true);
            }
          }
        }

      } catch (Exception e) {
        // nothing
      }

      return super.onFling(e1, e2, velocityX, velocityY);
    }

  });

  @Override
  public void onDestroyView() {
    // Tears down what onCreateView set up: it frees the WebView, removes the scroll listener and
    // marks the related-posts view finished.
    super.onDestroyView();

    if (webView != null) {
      // After destroy the WebView must not be used again.
      webView.destroy();
    }

    if (scrollListener != null && scrollView != null) {
      scrollView.getViewTreeObserver().removeOnScrollChangedListener(scrollListener);
    }

    if (relatedView != null) {
      relatedView.markFinished();
    }
  }

  //endregion
}
