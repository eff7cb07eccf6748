/*
 * Shows the current page's first content entry as a URL in a WebView and routes the links tapped
 * in it. onCreateView builds the WebView, installs a chrome client that opens the system file
 * chooser and a web client that sends images, blog posts and in-app page links to native screens,
 * then starts loading. onShowFileChooser stores the chooser callback, and onActivityResult
 * delivers the picked files and clears it. handleBackPressed walks the WebView's history before
 * letting the caller handle back.
 */
package io.elvizo.core.fragments;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import io.elvizo.a2416.R;
import io.elvizo.core.api.ApiClient;
import io.elvizo.core.api.ApiCallback;
import io.elvizo.core.api.models.ApiResponse;
import io.elvizo.core.api.models.AppInfo;
import io.elvizo.core.api.models.Post;
import io.elvizo.core.helpers.AppState;
import io.elvizo.core.helpers.AppUtils;
import io.elvizo.core.views.themes.generic.SearchBarView;

/**
 * Displays a page's web content inside a WebView.
 *
 */
public class WebPageFragment extends BaseFragment {

  /** Reference to the WebView showing the page. */
  private WebView webView;
  /** Callback receiving the files picked in the file chooser on Android 5.0 and newer. */
  public ValueCallback<Uri[]> callback;

  /** Callback receiving the file picked in the file chooser on older Android versions. */
  private ValueCallback<Uri> legacyCallback;

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    // A fresh WebView is built each time the view is created, so back history from an earlier view
    // does not carry over.
    webView = new WebView(getActivity());

    assert activity != null;
    AppInfo.Page pageInfo = activity.currentPage;

    // With no page or no content entries, the WebView is returned blank: no clients are set and
    // nothing is loaded.
    if (pageInfo != null && pageInfo.content != null && pageInfo.content.size() != 0) {
      webView.setOnLongClickListener(LongClickListener.getInstance());
      webView.setHapticFeedbackEnabled(false);

      webView.setWebChromeClient(new WebChromeClient() {

        @Override
        public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams
            fileChooserParams) {
          // A request still waiting is answered with null first, so the page is never left waiting
          // on a callback that is about to be overwritten.
          if (callback != null) {
            callback.onReceiveValue(null);
            callback = null;
          }

          callback = filePathCallback;
          Intent intent = fileChooserParams.createIntent();
          boolean canUpload = true;

          try {
            // Request code 100 is the one onActivityResult checks on Android 5.0 and newer.
            // Returning false after a failed start tells the WebView this callback will not be
            // invoked.
            startActivityForResult(intent, 100);
          } catch (ActivityNotFoundException exc) {
            callback = null;
            Toast.makeText(getActivity(), R.string.error_file_chooser, Toast.LENGTH_LONG).show();

            canUpload = false;
          }

          return canUpload;
        }

      });

      webView.setWebViewClient(new WebViewClient() {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, final String url) {
          // Returning true stops the WebView from loading the URL itself; only the final branch
          // returns false.
          boolean handled = true;

          if (url.toLowerCase().contains(".jpg") || url.toLowerCase().contains(".jpeg") || url.toLowerCase().contains
              (".png") || url.toLowerCase().contains(".webp")) {
            AppUtils.showImage(getActivity(), url);

          } else if (AppState.config.wpBlog != null && url.contains(AppState.config.wpBlog.hostname) && !url.contains("?no_post")) {
            // URL represents a WordPress blog link

            ApiClient.communication.service.getPostInfo(AppState.identity.appId, url).enqueue(new ApiCallback<ApiResponse<Post>>() {
              @Override
              public void onSuccess(ApiResponse<Post> response) {
                // Go to the corresponding article
                activity.openPost(getArguments().getInt("page_id"), response.payload, false);
              }

              @Override
              public void onFailure(Throwable t, ApiResponse errorResponse) {
                // Appending "?no_post" makes the retried URL skip this branch, so a link that is
                // not a post falls through to a normal load instead of asking again.
                webView.loadUrl(url + "?no_post");
              }
            });

          } else if (url.startsWith("mobileapp://page/")) {
            String urlPieces = url.replace("mobileapp://page/", "").split("[/?#]")[0];
            AppInfo.Page page = AppUtils.isNumeric(urlPieces) ? AppState.config.pageForId(Integer.valueOf(urlPieces)) : null;

            if (page != null) {
              activity.openPage(page);
            }

          } else if (url.startsWith("https://" + AppState.identity.appId + ".app.platform.example/page/")) {
            String urlPieces = url.replace("https://" + AppState.identity.appId + ".app.platform.example/page/", "").split("[/?#]")[0];
            AppInfo.Page page = AppUtils.isNumeric(urlPieces) ? AppState.config.pageForId(Integer.valueOf(urlPieces)) : null;

            if (page != null) {
              activity.openPage(page);
            }

          } else {
            // Progress shown here is hidden again in onPageFinished.
            setProgressVisible(true);
            handled = false;
          }

          return handled;
        }

        @Override
        public void onPageFinished(WebView view, String url) {
          super.onPageFinished(view, url);

          setProgressVisible(false);
        }
      });

      webView.getSettings().setJavaScriptEnabled(true);
      webView.getSettings().setDomStorageEnabled(true);
      webView.loadUrl("" + pageInfo.content.get(0).content);

      setProgressVisible(true);
    }

    if (activity != null) {
      // The toolbar mode depends only on the pagesWebsiteHeaderEnable setting: MODE_1 when it is
      // on, MODE_4 when it is off.
      activity.applyToolbarMode(AppState.config.settings.pagesWebsiteHeaderEnable ? SearchBarView.Mode.MODE_1 : SearchBarView.Mode.MODE_4);
    }

    return webView;
  }

  @Override
  public final boolean handleBackPressed() {
    // Needs onCreateView to have run, since webView is set only there. Returns true when going
    // back in history consumed the press; onPageFinished hides the progress once the earlier page
    // loads.
    boolean hasHistory = webView.canGoBack();

    if (hasHistory) {
      setProgressVisible(true);
      webView.goBack();
    }

    return hasHistory;
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);

    // A result from the file chooser has arrived

    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
      // Ignores other request codes and any result that arrives with no stored callback.
      // parseResult gives the chosen URIs, or null on a cancel.
      if (requestCode != 100 || callback == null) {
        return;
      }

      Uri[] result = WebChromeClient.FileChooserParams.parseResult(resultCode, data);
      callback.onReceiveValue(result);
      callback = null;
    } else {
      if (requestCode != 1 || legacyCallback == null) {
        return;
      }

      Uri result = null;

      if (data != null && resultCode == Activity.RESULT_OK) {
        result = data.getData();
      }

      legacyCallback.onReceiveValue(result);
      legacyCallback = null;
    }
  }
}
