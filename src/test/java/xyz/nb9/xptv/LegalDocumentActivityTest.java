package xyz.nb9.xptv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The legal document screen loads only documents of the legal-document site (pointed at this
 * machine here) and shows its error panel for anything else.
 */
@RunWith(RobolectricTestRunner.class)
public class LegalDocumentActivityTest {
    private static final String BASE = "http://127.0.0.1:8765";

    @Before
    public void pointAtThisMachine() {
        System.setProperty("xptv.legal.base", BASE);
    }

    @After
    public void reset() {
        System.clearProperty("xptv.legal.base");
    }

    private LegalDocumentActivity open(String url) {
        Intent intent = new Intent().putExtra("xyz.nb9.xptv.extra.LEGAL_DOCUMENT_URL", url);
        return Robolectric.buildActivity(LegalDocumentActivity.class, intent).setup().get();
    }

    @Test
    public void loadsAnAllowedDocument() {
        String url = BASE + "/legal/user-agreement?lang=zh-CN";
        LegalDocumentActivity activity = open(url);
        assertEquals(url, shadowOf(activity.webView).getLastLoadedUrl());
        assertEquals(View.GONE, activity.errorContainer.getVisibility());
    }

    @Test
    public void refusesAnotherHostOrPath() {
        LegalDocumentActivity otherHost = open("http://127.0.0.2:8765/legal/user-agreement");
        assertNull(shadowOf(otherHost.webView).getLastLoadedUrl());
        assertEquals(View.VISIBLE, otherHost.errorContainer.getVisibility());

        LegalDocumentActivity otherPath = open(BASE + "/legal/other");
        assertNull(shadowOf(otherPath.webView).getLastLoadedUrl());
        assertEquals(View.VISIBLE, otherPath.errorContainer.getVisibility());
    }
}
