package xyz.nb9.xptv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import androidx.test.platform.app.InstrumentationRegistry;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import unnamed.SectionKind;
import unnamed.SettingsItem;
import unnamed.SettingsModels;

/**
 * The legal document screen opens from the settings' about page and loads only documents of the
 * legal-document site (pointed at this machine here); anything else gets its error panel.
 */
@RunWith(RobolectricTestRunner.class)
public class LegalDocumentActivityTest {
    /**
     * The tests only check which URL is handed to the WebView, not what it returns.
     */
    private static final String BASE = "http://127.0.0.1:8765";

    @Before
    public void pointAtThisMachine() {
        InstrumentationRegistry.getInstrumentation().setInTouchMode(false);   // a TV's window is not in touch mode
        System.setProperty("xptv.legal.base", BASE);
    }

    @After
    public void reset() {
        System.clearProperty("xptv.legal.base");
    }

    private LegalDocumentActivity open(String url) {
        // The activity takes the document URL from this extra.
        Intent intent = new Intent().putExtra("xyz.nb9.xptv.extra.LEGAL_DOCUMENT_URL", url);
        return Robolectric.buildActivity(LegalDocumentActivity.class, intent).setup().get();
    }

    @Test
    public void aboutInSettingsOpensTheUserAgreement() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.stateHolder.openSection(SectionKind.ABOUT);
        // The about page's first row, built from the current UI state with an empty filter.
        SettingsItem row = (SettingsItem) SettingsModels.buildPanel(main, main.stateHolder.getUiState(), "").rows.get(0);
        main.activeController.screen.getSettingsView().onActionRequested.onAction(row.action);

        Intent started = shadowOf(main).getNextStartedActivity();
        assertEquals(LegalDocumentActivity.class.getName(), started.getComponent().getClassName());
        LegalDocumentActivity document = Robolectric.buildActivity(LegalDocumentActivity.class, started).setup().get();
        // The user-agreement path on the base, with lang=zh-CN added to the query.
        assertEquals(BASE + "/legal/user-agreement?lang=zh-CN", shadowOf(document.webView).getLastLoadedUrl());
        assertEquals(View.GONE, document.errorContainer.getVisibility());
    }

    @Test
    public void refusesAnotherHostOrPath() {
        LegalDocumentActivity otherHost = open("http://127.0.0.2:8765/legal/user-agreement");
        assertNull(shadowOf(otherHost.webView).getLastLoadedUrl());
        assertEquals(View.VISIBLE, otherHost.errorContainer.getVisibility());

        // Same origin as the base, with a path other than the user agreement.
        LegalDocumentActivity otherPath = open(BASE + "/legal/other");
        assertNull(shadowOf(otherPath.webView).getLastLoadedUrl());
        assertEquals(View.VISIBLE, otherPath.errorContainer.getVisibility());
    }
}
