/*
 * Full-screen activity that shows one legal document, from a URL passed in the intent, in a
 * WebView built in code. Above the WebView sit a header with a button and a title; an error panel
 * with a retry button shares the WebView's frame. onCreate builds the layout, applies the stored
 * font size to the views and to the WebView text zoom, installs the web client and calls
 * loadDocument. loadDocument loads the URL only if UrlAllowlist accepts it; otherwise it calls
 * showError, which hides the WebView and shows the error panel.
 */
package xyz.nb9.xptv;

import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.ViewGroup;
import android.view.Window;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.Set;
import java.util.WeakHashMap;

import unnamed.ActivityClickListener;
import unnamed.BaseActivity;
import unnamed.Bits;
import unnamed.ColorStateHelper;
import unnamed.DecorViewHelper;
import unnamed.Errors;
import unnamed.UrlAllowlist;
import unnamed.InsetsControllerApi26;
import unnamed.InsetsControllerApi30;
import unnamed.InsetsControllerBase;
import unnamed.LegalDocumentWebClient;
import unnamed.MediaUtils;
import unnamed.ObjectsUtil;
import unnamed.OrderedSets;
import unnamed.FontSize;
import unnamed.ViewCompatHelper;
import unnamed.ViewTags;
import unnamed.CombineMarkerAndFontSize;

public final class LegalDocumentActivity extends BaseActivity {
    public static final Set ALLOWED_PATHS = OrderedSets.setOf(new String[]{"/legal/user-agreement", "/legal/privacy-policy"});
    /**
     * Built in onCreate; every later use checks it and throws if it is unset.
     */
    public LinearLayout errorContainer;
    /**
     * Raw URL from the intent extra; it may be null, and then loadDocument shows the error panel.
     */
    public String documentUrl;
    /**
     * Set to true by showError and cleared at the start of each successful loadDocument.
     */
    public boolean loadFailed;
    public WebView webView;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setRequestedOrientation(0);
        MediaUtils.setFullscreenMode(getWindow(), false);
        Window window = getWindow();
        DecorViewHelper decorViewHelper = new DecorViewHelper(getWindow().getDecorView());
        int i = Build.VERSION.SDK_INT;
        // Picks the insets controller by API level (30 and up, 26 and up, or the base one) and
        // hides the system bars through it.
        ColorStateHelper insetsController = i >= 30 ? new InsetsControllerApi30(window, decorViewHelper) : i >= 26 ? new InsetsControllerApi26(window, decorViewHelper) : new InsetsControllerBase(window, decorViewHelper);
        insetsController.setBehavior(1);
        insetsController.hideSystemBars();
        setTitle(getString(R.string.legal_document_title));
        this.documentUrl = getIntent().getStringExtra("xyz.nb9.xptv.extra.LEGAL_DOCUMENT_URL");
        LinearLayout linearLayout = new LinearLayout(this);
        linearLayout.setOrientation(1);
        // The root column fills the window (-1 is MATCH_PARENT); the header below wraps its height
        // (-2).
        linearLayout.setLayoutParams(new ViewGroup.LayoutParams(-1, -1));
        LinearLayout headerLayout = new LinearLayout(this);
        headerLayout.setOrientation(0);
        headerLayout.setGravity(16);
        headerLayout.setLayoutParams(new LinearLayout.LayoutParams(-1, -2));
        // Paddings and margins go through dp so they scale with screen density.
        headerLayout.setPadding(dp(16), dp(16), dp(16), dp(12));
        Button button = new Button(headerLayout.getContext());
        button.setText(getString(R.string.legal_document_back));
        button.setOnClickListener(new ActivityClickListener(this, 1));
        headerLayout.addView(button);
        TextView textView = new TextView(headerLayout.getContext());
        // Width 0 with weight 1 lets the title take all the header width left after the button.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(0, -2, 1.0f);
        layoutParams.setMarginStart(dp(12));
        textView.setLayoutParams(layoutParams);
        textView.setText(getString(R.string.legal_document_title));
        textView.setTypeface(textView.getTypeface(), 1);
        textView.setTextSize(2, 20.0f);
        headerLayout.addView(textView);
        linearLayout.addView(headerLayout);
        FrameLayout frameLayout = new FrameLayout(this);
        // Height 0 with weight 1 gives the frame all the vertical space below the header.
        frameLayout.setLayoutParams(new LinearLayout.LayoutParams(-1, 0, 1.0f));
        WebView webView = new WebView(frameLayout.getContext());
        webView.setLayoutParams(new FrameLayout.LayoutParams(-1, -1));
        this.webView = webView;
        LinearLayout errorLayout = new LinearLayout(this);
        errorLayout.setOrientation(1);
        errorLayout.setGravity(17);
        errorLayout.setLayoutParams(new FrameLayout.LayoutParams(-1, -1));
        errorLayout.setPadding(dp(24), dp(24), dp(24), dp(24));
        TextView errorText = new TextView(errorLayout.getContext());
        errorText.setGravity(17);
        errorText.setText(getString(R.string.legal_document_load_error));
        errorText.setTextSize(2, 16.0f);
        errorLayout.addView(errorText);
        Button retryButton = new Button(errorLayout.getContext());
        retryButton.setText(getString(R.string.legal_document_retry));
        LinearLayout.LayoutParams retryParams = new LinearLayout.LayoutParams(-2, -2);
        retryParams.topMargin = dp(16);
        retryButton.setLayoutParams(retryParams);
        // Both buttons use ActivityClickListener; only the second argument, 1 for the header
        // button and 0 here, tells them apart.
        retryButton.setOnClickListener(new ActivityClickListener(this, 0));
        errorLayout.addView(retryButton);
        // Starts GONE (8) so the WebView shows first; the frame stacks both views, and
        // loadDocument and showError switch their visibility.
        errorLayout.setVisibility(8);
        this.errorContainer = errorLayout;
        WebView currentWebView = this.webView;
        if (currentWebView == null) {
            ObjectsUtil.throwUninitializedProperty("webView");
            throw null;
        }
        frameLayout.addView(currentWebView);
        LinearLayout currentErrorContainer = this.errorContainer;
        if (currentErrorContainer == null) {
            ObjectsUtil.throwUninitializedProperty("errorContainer");
            throw null;
        }
        frameLayout.addView(currentErrorContainer);
        linearLayout.addView(frameLayout);
        Errors insetsListener = new Errors(9);
        WeakHashMap viewTagMap = ViewTags.map;
        linearLayout.setOnApplyWindowInsetsListener(insetsListener);
        setContentView(linearLayout);
        SharedPreferences sharedPreferences = getSharedPreferences("xptv_theme", 0);
        FontSize screenSize = FontSize.MEDIUM;
        // A missing or unrecognised value keeps MEDIUM; the hashCode check only narrows the
        // string, and equals decides.
        String string = sharedPreferences.getString("app_font_size", null);
        if (string != null) {
            int hashCode = string.hashCode();
            if (hashCode != 102742843) {
                if (hashCode == 109548807 && string.equals("small")) {
                    screenSize = FontSize.SMALL;
                }
            } else if (string.equals("large")) {
                screenSize = FontSize.LARGE;
            }
        }
        // Applies the font offset to the whole built tree before insets are requested.
        CombineMarkerAndFontSize.applyFontSizeOffset(linearLayout, screenSize.offset);
        ViewCompatHelper.requestApplyInsets(linearLayout);
        WebView settingsWebView = this.webView;
        if (settingsWebView != null) {
            WebSettings settings = settingsWebView.getSettings();
            // JavaScript, DOM storage, and file and content access are turned off; pinch zoom
            // stays on with the on-screen zoom buttons hidden.
            settings.setJavaScriptEnabled(false);
            settings.setDomStorageEnabled(false);
            settings.setAllowFileAccess(false);
            settings.setAllowContentAccess(false);
            settings.setBuiltInZoomControls(true);
            settings.setDisplayZoomControls(false);
            FontSize textSize = FontSize.MEDIUM;
            // The same preference is read again, by the same rules, to scale the page text.
            String fontSize = getSharedPreferences("xptv_theme", 0).getString("app_font_size", null);
            if (fontSize != null) {
                int fontSizeHash = fontSize.hashCode();
                if (fontSizeHash != 102742843) {
                    if (fontSizeHash == 109548807 && fontSize.equals("small")) {
                        textSize = FontSize.SMALL;
                    }
                } else if (fontSize.equals("large")) {
                    textSize = FontSize.LARGE;
                }
            }
            // Text zoom in percent is (offset + 16) / 16 * 100, rounded; an offset of 0 gives 100
            // and an offset of 4 gives 125.
            settings.setTextZoom(Bits.roundToInt((textSize.offset + 16.0f) / 16.0f * 100.0f));
            WebView clientWebView = this.webView;
            if (clientWebView != null) {
                // The client is installed before the first load, so that load's events reach it.
                clientWebView.setWebViewClient(new LegalDocumentWebClient(this));
                loadDocument();
                return;
            }
            ObjectsUtil.throwUninitializedProperty("webView");
            throw null;
        }
        ObjectsUtil.throwUninitializedProperty("webView");
        throw null;
    }

    @Override
    public final void onDestroy() {
        // Skips teardown when onCreate never assigned the WebView; loading is stopped before
        // destroy, and super.onDestroy runs last.
        if (this.webView != null) {
            WebView webView = this.webView;
            if (webView == null) {
                ObjectsUtil.throwUninitializedProperty("webView");
                throw null;
            }
            webView.stopLoading();
            WebView destroyedWebView = this.webView;
            if (destroyedWebView == null) {
                ObjectsUtil.throwUninitializedProperty("webView");
                throw null;
            }
            destroyedWebView.destroy();
        }
        super.onDestroy();
    }

    public final int dp(int i) {
        // Converts dp to pixels by density, truncating toward zero: a density of 1.33 turns 16
        // into 21.
        return (int) (i * getResources().getDisplayMetrics().density);
    }

    public final void loadDocument() {
        String str;
        String url = this.documentUrl;
        if (url != null) {
            // A null URL, or one that UrlAllowlist rejects, goes to showError and nothing is
            // loaded.
            Uri parse = Uri.parse(url);
            parse.getClass();
            if (!UrlAllowlist.isAllowedUrl(parse)) {
                url = null;
            }
            str = url;
        } else {
            str = null;
        }
        if (str == null) {
            showError();
            return;
        }
        // Resets the failure flag and swaps the error panel for the WebView before loading.
        this.loadFailed = false;
        LinearLayout linearLayout = this.errorContainer;
        if (linearLayout == null) {
            ObjectsUtil.throwUninitializedProperty("errorContainer");
            throw null;
        }
        linearLayout.setVisibility(8);
        WebView webView = this.webView;
        if (webView == null) {
            ObjectsUtil.throwUninitializedProperty("webView");
            throw null;
        }
        webView.setVisibility(0);
        WebView loadingWebView = this.webView;
        if (loadingWebView != null) {
            loadingWebView.loadUrl(str);
        } else {
            ObjectsUtil.throwUninitializedProperty("webView");
            throw null;
        }
    }

    public final void showError() {
        // Stops any load in progress, hides the WebView, then shows the error panel; both views
        // must already have been built by onCreate.
        this.loadFailed = true;
        WebView webView = this.webView;
        if (webView == null) {
            ObjectsUtil.throwUninitializedProperty("webView");
            throw null;
        }
        webView.stopLoading();
        WebView hiddenWebView = this.webView;
        if (hiddenWebView == null) {
            ObjectsUtil.throwUninitializedProperty("webView");
            throw null;
        }
        hiddenWebView.setVisibility(8);
        LinearLayout linearLayout = this.errorContainer;
        if (linearLayout != null) {
            linearLayout.setVisibility(0);
        } else {
            ObjectsUtil.throwUninitializedProperty("errorContainer");
            throw null;
        }
    }
}
