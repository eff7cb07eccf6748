/*
 * Finds the page by the page_id argument in AppState.config and loads its first content entry into
 * a new JavaScript-enabled WebView as UTF-8 HTML. When attached to an activity it also sets the
 * toolbar to MODE_4. The WebView is destroyed together with the fragment's view.
 */
package io.elvizo.core.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import io.elvizo.core.api.models.AppInfo;
import io.elvizo.core.helpers.AppState;
import io.elvizo.core.views.themes.generic.SearchBarView;

/**
 * Shows a page whose content is HTML: the HTML of the page's first content entry, in a WebView.
 */
public class HtmlPageFragment extends BaseFragment {

    private WebView webView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        webView = new WebView(getActivity());
        webView.getSettings().setJavaScriptEnabled(true);

        // A page with no content entries gets an empty WebView.
        AppInfo.Page page = AppState.config.pageForId(getArguments().getInt("page_id"));
        if (page != null && page.content != null && page.content.size() != 0) {
            // With a null base URL the WebView uses about:blank as the base, so relative links and
            // images in the HTML do not resolve to any site.
            webView.loadDataWithBaseURL(null, page.content.get(0).content, "text/html", "UTF-8", null);
        }

        // activity is a BaseFragment field; when it is null the toolbar is left as it is.
        if (activity != null) {
            activity.applyToolbarMode(SearchBarView.Mode.MODE_4);
        }

        return webView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        if (webView != null) {
            // Frees the WebView's native resources; each onCreateView builds a new WebView, so the
            // destroyed one is never reused.
            webView.destroy();
        }
    }
}
