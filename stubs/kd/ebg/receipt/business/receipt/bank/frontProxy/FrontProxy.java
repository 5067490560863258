/*
 * Stand-in for the host receipt framework: its line to the bank's front at the address in the
 * system property ebg.bank.url.
 */
package kd.ebg.receipt.business.receipt.bank.frontProxy;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

public class FrontProxy {
    public static String post(String text) {
        try {
            HttpURLConnection connection = open("");
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            try (OutputStream out = connection.getOutputStream()) {
                out.write(text.getBytes(StandardCharsets.UTF_8));
            }
            return new String(read(connection), StandardCharsets.UTF_8);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public static byte[] get(String link) throws IOException {
        return read(open("file/" + link));
    }

    private static HttpURLConnection open(String path) throws IOException {
        return (HttpURLConnection) new URL(System.getProperty("ebg.bank.url") + path).openConnection();
    }

    private static byte[] read(HttpURLConnection connection) throws IOException {
        try (InputStream in = connection.getInputStream()) {
            return in.readAllBytes();
        }
    }
}
