package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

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
import java.util.concurrent.atomic.AtomicReference;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManagerFactory;


import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import xyz.nb9.xptv.MainActivity;

/**
 * The app's check at start against an HTTPS update service on 127.0.0.1 (the service URL set as
 * the app reads it, from xptv.update.service_url) that announces a newer version offers the release.
 */
@RunWith(RobolectricTestRunner.class)
public class UpdateCheckTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void newerReleaseOnTheServiceIsOfferedAtStart() throws Exception {
        File keys = new File(folder.getRoot(), "keys.p12");
        Process keytool = new ProcessBuilder(System.getProperty("java.home") + "/bin/keytool", "-genkeypair", "-alias", "local",
                "-keyalg", "RSA", "-keysize", "2048", "-dname", "CN=127.0.0.1", "-ext", "SAN=ip:127.0.0.1", "-validity", "2",
                "-storetype", "PKCS12", "-keystore", keys.getPath(), "-storepass", "secret", "-keypass", "secret")
                .inheritIO().start();
        assertEquals(0, keytool.waitFor());
        KeyStore store = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(keys)) {
            store.load(in, "secret".toCharArray());
        }
        KeyManagerFactory keyManagers = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        keyManagers.init(store, "secret".toCharArray());
        KeyStore trusted = KeyStore.getInstance("PKCS12");
        trusted.load(null, null);
        trusted.setCertificateEntry("local", store.getCertificate("local"));
        TrustManagerFactory trustManagers = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        trustManagers.init(trusted);
        SSLContext tls = SSLContext.getInstance("TLS");
        tls.init(keyManagers.getKeyManagers(), trustManagers.getTrustManagers(), null);

        String flavor = AppEdition.installed().value;
        AtomicReference<String> query = new AtomicReference<>();
        HttpsServer server = HttpsServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.setHttpsConfigurator(new HttpsConfigurator(tls));
        server.createContext("/releases/latest", exchange -> {
            query.set(exchange.getRequestURI().getQuery());
            byte[] body = ("{\"release\":{\"id\":\"v9.9.9\",\"flavor\":\"" + flavor + "\",\"track\":\"stable\","
                    + "\"versionName\":\"9.9.9\",\"versionCode\":999,\"notes\":\"Faster start\",\"fileName\":\"xptv.apk\","
                    + "\"sizeBytes\":1024,\"sha256\":\"00\",\"downloadUrl\":\"/files/xptv.apk\"}}").getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        String base = "https://127.0.0.1:" + server.getAddress().getPort();
        SSLSocketFactory previous = HttpsURLConnection.getDefaultSSLSocketFactory();
        HttpsURLConnection.setDefaultSSLSocketFactory(tls.getSocketFactory());
        System.setProperty(UpdateConfig.SERVICE_URL_PROPERTY, base);
        AppDialog dialog = null;
        try {
            Robolectric.buildActivity(MainActivity.class).setup();
            // The first start's consent dialog shows first; the update dialog comes over it.
            for (int i = 0; i < 400 && dialog == null; i++) {
                Thread.sleep(50);
                shadowOf(Looper.getMainLooper()).idle();
                AppDialog latest = (AppDialog) ShadowDialog.getLatestDialog();
                dialog = latest != null && latest.params.positiveListener instanceof DialogButtonListener ? latest : null;
            }
        } finally {
            HttpsURLConnection.setDefaultSSLSocketFactory(previous);
            System.clearProperty(UpdateConfig.SERVICE_URL_PROPERTY);
            server.stop(0);
        }

        assertEquals("flavor=" + flavor + "&track=stable", query.get());
        assertTrue(dialog.isShowing());
        ReleaseInfo release = ((UpdateDialogAction) ((DialogButtonListener) dialog.params.positiveListener).action).result.release;
        assertEquals(999, release.versionCode);
        assertEquals(base + "/files/xptv.apk", release.apkUrl);
    }
}
