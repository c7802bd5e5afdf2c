package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLStreamHandler;
import java.net.UnknownHostException;
import java.security.cert.Certificate;
import java.util.List;
import java.util.Map;

import javax.net.ssl.HttpsURLConnection;

/**
 * Stand-in for the network: the servers the code names (models.example, backend.example, api.example) can't
 * be reached from here. The setting "bulkbuildr.host.NAME" (a system property, e.g.
 * bulkbuildr.host.models.example=127.0.0.1:8701) points an https host at a server on this machine, which is
 * then spoken to in plain http. The URL the code builds and checks is unchanged; only where the connection goes
 * differs. Hosts without a setting are unknown here, as on a machine with no network.
 */
public final class LocalHosts {
    private LocalHosts() {
    }

    /** Points host at 127.0.0.1:port, installing the https handler once per JVM. */
    public static synchronized void point(String host, int port) {
        System.setProperty("bulkbuildr.host." + host, "127.0.0.1:" + port);
        // The JVM takes one handler factory; the flag is a system property so that every class loader sees it.
        if (System.getProperty("bulkbuildr.hosts.installed") == null) {
            URL.setURLStreamHandlerFactory(protocol -> "https".equals(protocol) ? new Handler() : null);
            System.setProperty("bulkbuildr.hosts.installed", "true");
        }
    }

    private static final class Handler extends URLStreamHandler {
        @Override
        protected URLConnection openConnection(URL url) throws IOException {
            String target = System.getProperty("bulkbuildr.host." + url.getHost());
            if (target == null) {
                throw new UnknownHostException(url.getHost());
            }
            return new Redirected(url, (HttpURLConnection) new URL("http://" + target + url.getFile()).openConnection());
        }

        @Override
        protected int getDefaultPort() {
            return 443;
        }
    }

    /** An https connection as the code sees it, carried over plain http to the local server. */
    private static final class Redirected extends HttpsURLConnection {
        private final HttpURLConnection local;

        Redirected(URL url, HttpURLConnection local) {
            super(url);
            this.local = local;
        }

        @Override public void connect() throws IOException { local.connect(); }
        @Override public void disconnect() { local.disconnect(); }
        @Override public boolean usingProxy() { return false; }
        @Override public String getCipherSuite() { return "local"; }
        @Override public Certificate[] getLocalCertificates() { return null; }
        @Override public Certificate[] getServerCertificates() { return new Certificate[0]; }
        @Override public void setRequestMethod(String method) throws java.net.ProtocolException { local.setRequestMethod(method); }
        @Override public String getRequestMethod() { return local.getRequestMethod(); }
        @Override public void setInstanceFollowRedirects(boolean follow) { local.setInstanceFollowRedirects(follow); }
        @Override public boolean getInstanceFollowRedirects() { return local.getInstanceFollowRedirects(); }
        @Override public void setConnectTimeout(int timeout) { local.setConnectTimeout(timeout); }
        @Override public int getConnectTimeout() { return local.getConnectTimeout(); }
        @Override public void setReadTimeout(int timeout) { local.setReadTimeout(timeout); }
        @Override public int getReadTimeout() { return local.getReadTimeout(); }
        @Override public void setUseCaches(boolean useCaches) { local.setUseCaches(useCaches); }
        @Override public void setDoOutput(boolean doOutput) { local.setDoOutput(doOutput); }
        @Override public boolean getDoOutput() { return local.getDoOutput(); }
        @Override public void setDoInput(boolean doInput) { local.setDoInput(doInput); }
        @Override public void setFixedLengthStreamingMode(int length) { local.setFixedLengthStreamingMode(length); }
        @Override public void setFixedLengthStreamingMode(long length) { local.setFixedLengthStreamingMode(length); }
        @Override public void setRequestProperty(String key, String value) { local.setRequestProperty(key, value); }
        @Override public void addRequestProperty(String key, String value) { local.addRequestProperty(key, value); }
        @Override public String getRequestProperty(String key) { return local.getRequestProperty(key); }
        @Override public OutputStream getOutputStream() throws IOException { return local.getOutputStream(); }
        @Override public InputStream getInputStream() throws IOException { return local.getInputStream(); }
        @Override public InputStream getErrorStream() { return local.getErrorStream(); }
        @Override public int getResponseCode() throws IOException { return local.getResponseCode(); }
        @Override public String getResponseMessage() throws IOException { return local.getResponseMessage(); }
        @Override public String getHeaderField(String name) { return local.getHeaderField(name); }
        @Override public String getHeaderField(int n) { return local.getHeaderField(n); }
        @Override public String getHeaderFieldKey(int n) { return local.getHeaderFieldKey(n); }
        @Override public Map<String, List<String>> getHeaderFields() { return local.getHeaderFields(); }
        @Override public String getContentType() { return local.getContentType(); }
        @Override public long getContentLengthLong() { return local.getContentLengthLong(); }
        @Override public int getContentLength() { return local.getContentLength(); }
    }
}
