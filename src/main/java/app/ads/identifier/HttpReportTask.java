/*
 * Sends one report as an HTTP request on its own thread: each map entry becomes a query parameter
 * on a fixed base URL, the response status is checked, and problems are only logged. sendReport
 * builds and starts it; nothing reaches the caller and no retry is made.
 */
package app.ads.identifier;

import android.net.Uri;
import android.util.Log;

import com.decryptstringmanager.DecryptString;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Iterator;
import java.util.Map;

final class HttpReportTask extends Thread {
    private final Map params;

    HttpReportTask(AdvertisingIdClient client, Map params) {
        super();
        this.params = params;
    }

    /**
     * Uri.Builder encodes each key and value, and HashMap order leaves the parameter order
     * unspecified; values are cast to String, so every map value must be a String.
     */
    public final void run() {
        String separator = DecryptString.decryptString("f6f855147f2eaed070bf538cf06a6d9e");
        String tag = DecryptString.decryptString("f2aaf0e7b2d14d87312a72cf19c122e8");
        new ReportLogger();
        Map params = this.params;
        Uri.Builder builder = Uri.parse(DecryptString.decryptString("3bf7bf796a7e828251310db9b51494066aaac708436bfcc069a7bfb5ff3cf33776bd557136cbce9454e4b5fa081f2ce022d7e604737306a1768e3051835c60dcbb7e5f70e0ec8a551cf0ec75870b36a7")).buildUpon();
        Iterator iterator = params.keySet().iterator();

        while (iterator.hasNext()) {
            String key = (String) iterator.next();
            builder.appendQueryParameter(key, (String) params.get(key));
        }
        String url = builder.build().toString();
        Exception ex;
        String message;
        StringBuilder logBuilder;
        String prefix;
        try {
            // With no method set the connection sends a GET; getResponseCode performs the request.
            HttpURLConnection connection = (HttpURLConnection) (new URL(url)).openConnection();
            try {
                int responseCode = connection.getResponseCode();
                // Integer division keeps the hundreds digit, e.g. 204 gives 2 and stays silent,
                // while 404 gives 4 and is logged with the code and URL.
                int statusCodeClass = responseCode / 100;
                if (statusCodeClass != 2) {
                    StringBuilder warning = new StringBuilder(65 + url.length());
                    String decryptString = DecryptString.decryptString("5c4af1b698b7b45217635b13aa81b1001d3ec7678af4c1ad866c336f4d501b6aed153f9b4606e82dba24529f988a197a");
                    String text = warning.append(decryptString).append(responseCode).append(DecryptString.decryptString("3ef03b51df893314d5a8bfc8015da233f9fd6b4df51f32cef14356ccc7aebbe3")).append(url).toString();
                    Log.w(tag, text);
                }
            } finally {
                // Releases the connection whether or not the status check threw.
                connection.disconnect();
            }
            return;
        } catch (IndexOutOfBoundsException e) {
            ex = e;
            message = e.getMessage();
            logBuilder = new StringBuilder(32 + url.length() + String.valueOf(message).length());
            prefix = DecryptString.decryptString("7a1faa08395b84eaf85b89a2e5a98501c074ecd49320fe2ba6d2833151145311");
        } catch (IOException | RuntimeException e) {
            ex = e;
            message = e.getMessage();
            logBuilder = new StringBuilder(27 + url.length() + String.valueOf(message).length());
            prefix = DecryptString.decryptString("4bc7fc5234c76de38631d38a610f45c191188c7c465518e835516c544e545b03");
        }

        Log.w(tag, logBuilder.append(prefix).append(url).append(separator).append(message).toString(), ex);
    }
}
