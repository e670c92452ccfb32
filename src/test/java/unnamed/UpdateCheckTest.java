/*
 * Runs MainActivity against a local HTTPS server built by serve, which answers /releases/latest
 * with a JSON release of a chosen versionCode, answers 404 for every other path, and records each
 * request URI. serve makes a throwaway key pair with keytool and trusts only that certificate
 * through HttpsURLConnection's default socket factory. It also sets the service URL property, and
 * stop undoes all three after each test. The tests poll with waitFor, which alternates sleeps with
 * idling the main looper so results posted from background work get handled. The handler sets
 * mainWaited when the test thread, the main looper thread here, is inside the JDK's HTTP client,
 * so a request made on the main thread fails the test.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.os.Looper;
import androidx.test.platform.app.InstrumentationRegistry;

import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManagerFactory;

import org.junit.After;
import org.junit.Rule;
import org.junit.Before;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import xyz.nb9.xptv.MainActivity;
import xyz.nb9.xptv.R;

/**
 * The app against an HTTPS update service on 127.0.0.1 (the service URL set as the app reads it, from
 * xptv.update.service_url): the check at start offers a release newer than this build (versionCode 56)
 * and nothing for the same version; a manual check from the update page, Download and a failed install
 * show their notices. The check's request and the download never run on the main thread.
 */
@RunWith(RobolectricTestRunner.class)
public class UpdateCheckTest {
    @Before
    public void leaveTouchMode() {
        InstrumentationRegistry.getInstrumentation().setInTouchMode(false);   // a TV's window is not in touch mode
    }

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * Request URIs in arrival order; copy-on-write because the server's thread adds while the test
     * thread reads.
     */
    private final List<String> requests = new CopyOnWriteArrayList<>();
    private HttpsServer server;
    /**
     * The default socket factory from before serve replaced it; stop puts it back so later tests
     * keep the JVM's usual trust.
     */
    private SSLSocketFactory previous;
    private String base;
    /**
     * Written from the server's thread and read by the test, hence volatile; the handler only ORs
     * into it, so once true it stays true.
     */
    private volatile boolean mainWaited;

    @Test
    public void newerReleaseIsOfferedAtStartAndAFailedInstallShowsItsNotice() throws Exception {
        // 57 is above this build's 56, so the start check must offer it.
        serve(57);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The first start's consent dialog shows first; the update dialog comes over it.
        waitFor(() -> update() != null);

        String flavor = AppEdition.installed().value;
        // Exactly one request so far: the start check, with the installed edition's flavor and the
        // stable track in its query.
        assertEquals(Arrays.asList("/releases/latest?flavor=" + flavor + "&track=stable"), requests);
        // The offered release is read from the dialog's Download listener; the relative
        // downloadUrl has been resolved against base, giving base + /files/xptv.apk.
        ReleaseInfo release = ((UpdateDialogAction) ((DialogButtonListener) update().params.positiveListener).action).result.release;
        assertEquals(57, release.versionCode);
        assertEquals(base + "/files/xptv.apk", release.apkUrl);

        // Download says so at once; the download is answered 404: the install fails.
        update().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        String failed = activity.getString(R.string.update_install_failed);
        // Waiting on this last toast ensures the download ran and failed; the earlier downloading
        // toast is then checked among all toasts shown.
        waitFor(() -> failed.equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(ShadowToast.showedToast(activity.getString(R.string.update_downloading)));
        assertEquals("/files/xptv.apk", requests.get(1));
        assertFalse(mainWaited);
    }

    @Test
    public void sameVersionIsNotOfferedAndAManualCheckSaysSo() throws Exception {
        serve(56);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Waits until the start check was both sent and finished (checking false), so no dialog
        // and no toast is a real answer, not a race.
        waitFor(() -> requests.size() == 1 && !activity.activeController.updateScheduler.checking.get());
        assertNull(update());
        assertNull(ShadowToast.getLatestToast());

        ActionCallback click = activity.activeController.screen.getSettingsView().onActionRequested;
        // Opens the update page, then triggers its first row, the manual check, which sends the
        // second request.
        click.onAction(new SelectHomeItem(SectionKind.APP_UPDATE));
        click.onAction(((SettingsItem) SettingsModels.buildPanel(activity, activity.stateHolder.getUiState(), "").rows.get(0)).action);
        String latest = activity.getString(R.string.update_no_update);
        waitFor(() -> latest.equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(2, requests.size());
        assertNull(update());
        assertFalse(mainWaited);
    }

    /** The update dialog, once it shows. */
    private static AppDialog update() {
        AppDialog latest = (AppDialog) ShadowDialog.getLatestDialog();
        // Only a dialog whose positive listener is a DialogButtonListener counts, since the latest
        // dialog may be the first start's consent dialog instead.
        return latest != null && latest.params.positiveListener instanceof DialogButtonListener ? latest : null;
    }

    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // Up to 400 rounds of 25 ms, about 10 seconds; the assert below fails the test if the
        // condition never held.
        for (int i = 0; i < 400 && !condition.getAsBoolean(); i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(condition.getAsBoolean());
    }

    /** Serves the latest release of the installed edition with versionCode code; every other path is 404. */
    private void serve(int code) throws Exception {
        File keys = new File(folder.getRoot(), "keys.p12");
        Process keytool = new ProcessBuilder(System.getProperty("java.home") + "/bin/keytool", "-genkeypair", "-alias", "local",
                "-keyalg", "RSA", "-keysize", "2048", "-dname", "CN=127.0.0.1", "-ext", "SAN=ip:127.0.0.1", "-validity", "2",
                "-storetype", "PKCS12", "-keystore", keys.getPath(), "-storepass", "secret", "-keypass", "secret")
                .inheritIO().start();
        // A non-zero exit means no keystore, so the test fails here rather than at load.
        assertEquals(0, keytool.waitFor());
        KeyStore store = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(keys)) {
            store.load(in, "secret".toCharArray());
        }
        KeyManagerFactory keyManagers = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        keyManagers.init(store, "secret".toCharArray());
        // A trust store holding only the generated certificate, so the client accepts this server
        // and nothing signed by the usual authorities.
        KeyStore trusted = KeyStore.getInstance("PKCS12");
        trusted.load(null, null);
        trusted.setCertificateEntry("local", store.getCertificate("local"));
        TrustManagerFactory trustManagers = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        trustManagers.init(trusted);
        SSLContext tls = SSLContext.getInstance("TLS");
        tls.init(keyManagers.getKeyManagers(), trustManagers.getTrustManagers(), null);

        String flavor = AppEdition.installed().value;
        Thread main = Thread.currentThread();
        // Port 0 lets the system pick a free loopback port.
        server = HttpsServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.setHttpsConfigurator(new HttpsConfigurator(tls));
        server.createContext("/", exchange -> {
            requests.add(exchange.getRequestURI().toString());
            // Whether the main thread is the one waiting for this answer (the check's or the download's).
            mainWaited |= Arrays.stream(main.getStackTrace()).anyMatch(frame -> frame.getClassName().startsWith("sun.net.www.protocol.http"));
            byte[] body = ("{\"release\":{\"id\":\"v0.5.0\",\"flavor\":\"" + flavor + "\",\"track\":\"stable\",\"versionName\":\"0.5.0\","
                    + "\"versionCode\":" + code + ",\"notes\":\"Faster start\",\"fileName\":\"xptv.apk\",\"sizeBytes\":1024,"
                    + "\"sha256\":\"00\",\"downloadUrl\":\"/files/xptv.apk\"}}").getBytes(StandardCharsets.UTF_8);
            // The match is on the path alone, so a query string does not change it; anything else,
            // such as /files/xptv.apk, gets 404, where length -1 means no body.
            boolean latest = exchange.getRequestURI().getPath().equals("/releases/latest");
            exchange.sendResponseHeaders(latest ? 200 : 404, latest ? body.length : -1);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(latest ? body : new byte[0]);
            }
        });
        server.start();
        base = "https://127.0.0.1:" + server.getAddress().getPort();
        previous = HttpsURLConnection.getDefaultSSLSocketFactory();
        // The app's HTTPS connections that use the default factory now trust the test certificate.
        HttpsURLConnection.setDefaultSSLSocketFactory(tls.getSocketFactory());
        System.setProperty(UpdateConfig.SERVICE_URL_PROPERTY, base);
    }

    @After
    public void stop() {
        HttpsURLConnection.setDefaultSSLSocketFactory(previous);
        System.clearProperty(UpdateConfig.SERVICE_URL_PROPERTY);
        // stop(0) closes the server at once, without waiting for open exchanges.
        server.stop(0);
    }
}
