/*
 * Keeps a legal-document WebView on allowlisted URLs and switches the host activity between the
 * page and its error container. Navigation is refused unless UrlAllowlist accepts the URI. Each
 * page start stores an accepted URL as documentUrl, clears loadFailed and shows the WebView.
 * Main-frame network errors, HTTP statuses of 400 or more, and SSL errors all call the activity's
 * showError. The activity's errorContainer and webView must be set before pages load, or these
 * callbacks throw.
 */
package unnamed;

import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.util.Set;

import xyz.nb9.xptv.LegalDocumentActivity;

public final class LegalDocumentWebClient extends WebViewClient {
    /**
     * Host activity whose fields these WebView callbacks read and write.
     */
    public final LegalDocumentActivity activity;

    public LegalDocumentWebClient(LegalDocumentActivity activity) {
        super();
        this.activity = activity;
    }

    /**
     * Returning true cancels the navigation, so an off-list link leaves the current page showing.
     */
    @Override
    public final boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        // These getClass calls act as null checks and throw NullPointerException on a null
        // argument.
        view.getClass();
        request.getClass();
        Set allowedPaths = LegalDocumentActivity.ALLOWED_PATHS;
        Uri uri = request.getUrl();
        uri.getClass();
        // Links outside the allowed documents are not loaded in this view
        return !UrlAllowlist.isAllowedUrl(uri);
    }

    @Override
    public final void onPageStarted(WebView view, String url, Bitmap favicon) {
        view.getClass();
        LegalDocumentActivity host = this.activity;
        if (url != null) {
            Set allowedPaths = LegalDocumentActivity.ALLOWED_PATHS;
            Uri uri = Uri.parse(url);
            uri.getClass();
            // An off-list URL leaves the previous documentUrl in place.
            if (UrlAllowlist.isAllowedUrl(uri)) {
                host.documentUrl = url;
            }
        }

        // Resetting here lets a retry show the document again after an earlier failure.
        host.loadFailed = false;
        View shownView = host.errorContainer;
        if (shownView == null) {
            ObjectUtil.throwUninitializedProperty("errorContainer");
            // Unreachable, because the helper throws first.
            throw null;
        } else {
            // 8 is View.GONE and 0 is View.VISIBLE.
            shownView.setVisibility(8);
            shownView = host.webView;
            if (shownView == null) {
                ObjectUtil.throwUninitializedProperty("webView");
                throw null;
            } else {
                shownView.setVisibility(0);
            }
        }
    }

    @Override
    public final void onPageFinished(WebView view, String url) {
        view.getClass();
        LegalDocumentActivity host = this.activity;
        // onPageFinished also runs after a failed load, and this check keeps the error container
        // showing then.
        if (!host.loadFailed) {
            View errorView = host.errorContainer;
            if (errorView == null) {
                ObjectUtil.throwUninitializedProperty("errorContainer");
                throw null;
            } else {
                errorView.setVisibility(8);
                View documentView = host.webView;
                if (documentView != null) {
                    documentView.setVisibility(0);
                } else {
                    ObjectUtil.throwUninitializedProperty("webView");
                    throw null;
                }
            }
        }
    }

    @Override
    public final void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        view.getClass();
        request.getClass();
        error.getClass();
        // Failed subresources, such as a missing image, are ignored so the document stays visible.
        if (request.isForMainFrame()) {
            Set allowedPaths = LegalDocumentActivity.ALLOWED_PATHS;
            this.activity.showError();
        }
    }

    @Override
    public final void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
        view.getClass();
        request.getClass();
        errorResponse.getClass();
        // For example, a 404 shows the error, but a 304 does not.
        if (request.isForMainFrame() && errorResponse.getStatusCode() >= 400) {
            Set allowedPaths = LegalDocumentActivity.ALLOWED_PATHS;
            this.activity.showError();
        }
    }

    @Override
    public final void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        view.getClass();
        handler.getClass();
        error.getClass();
        // Cancelling stops the load instead of continuing despite the certificate error.
        handler.cancel();
        Set allowedPaths = LegalDocumentActivity.ALLOWED_PATHS;
        this.activity.showError();
    }

    /**
     * Older String-based overload, which makes the same allowlist decision.
     */
    @Override
    public final boolean shouldOverrideUrlLoading(WebView view, String url) {
        view.getClass();
        url.getClass();
        Set allowedPaths = LegalDocumentActivity.ALLOWED_PATHS;
        Uri uri = Uri.parse(url);
        uri.getClass();
        return !UrlAllowlist.isAllowedUrl(uri);
    }
}
