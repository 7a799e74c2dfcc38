/*
 * Replacement for the app and firmware update server (https://www.vendor.example,
 * https://ota.vendor.example in the code), which can't be had. A plain HTTP file server over one
 * folder: it serves the version list ota/versions.json and the files that list names (APKs,
 * firmware images), GET /<path> -> the file, 404 when there is none.
 * The list's shape is the one com.lornenex.pro.dvr.vantrue.mvp.ota.model.OtaInfoModelImpl reads:
 *   {"app": {"versionCode": N, "versionName": "...", "url": "files/app.apk", "content": "..."},
 *    "firmware": [{"deviceName": "...", "version": "...", "versionCode": "...", "url": "files/x.bin",
 *                  "fileSize": "...", "fileCode": "<md5>"}]}
 * publish(...) writes a file into the folder and adds its entry to the list.
 *
 * Usage:
 *   standalone: java -cp <test classes> update.UpdateServer [port=8080] [folder]
 *   in a test:  UpdateServer server = new UpdateServer(folder); server.start(0); ... server.stop();
 * The app is pointed at it by the system property vantrue.update.url=http://127.0.0.1:<port>.
 */
package update;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.List;

public class UpdateServer {
    private final Path folder;
    private HttpServer server;
    private String app;
    private final List<String> firmware = new ArrayList<>();

    public UpdateServer(Path folder) {
        this.folder = folder.toAbsolutePath().normalize();
    }

    public synchronized void start(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", exchange -> {
            Path file = folder.resolve(exchange.getRequestURI().getPath().substring(1)).normalize();
            if (!file.startsWith(folder) || !Files.isRegularFile(file)) {
                exchange.sendResponseHeaders(404, -1);
            } else {
                exchange.sendResponseHeaders(200, Files.size(file));
                try (OutputStream out = exchange.getResponseBody()) {
                    Files.copy(file, out);
                }
            }
            exchange.close();
        });
        server.start();
    }

    public synchronized void stop() {
        if (server != null) {
            server.stop(0);
            server = null;
        }
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    public String getUrl() {
        return "http://127.0.0.1:" + getPort();
    }

    /** Offers a new app version: the APK under files/ and its entry in the list. */
    public synchronized void publishApp(int versionCode, String versionName, byte[] apk) throws IOException {
        String url = "files/app-" + versionName + ".apk";
        write(url, apk);
        app = String.format("{\"versionCode\": %d, \"versionName\": \"%s\", \"url\": \"%s\", \"content\": \"Version %s\"}",
                versionCode, versionName, url, versionName);
        writeList();
    }

    /** Offers a firmware version for one dashcam model: the image under files/ and its entry. */
    public synchronized void publishFirmware(String deviceName, String version, byte[] image) throws IOException {
        String url = "files/" + deviceName + "-" + version + ".bin";
        write(url, image);
        firmware.add(String.format("{\"deviceName\": \"%s\", \"version\": \"%s\", \"versionCode\": \"%s\", \"url\": \"%s\", \"fileSize\": \"%d\", \"fileCode\": \"%s\"}",
                deviceName, version, version, url, image.length, md5(image)));
        writeList();
    }

    private void write(String path, byte[] content) throws IOException {
        Path file = folder.resolve(path);
        Files.createDirectories(file.getParent());
        Files.write(file, content);
    }

    private void writeList() throws IOException {
        String list = "{" + (app == null ? "" : "\"app\": " + app + ", ") + "\"firmware\": [" + String.join(", ", firmware) + "]}";
        write("ota/versions.json", list.getBytes(StandardCharsets.UTF_8));
    }

    private static String md5(byte[] content) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(content)) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        Path folder = args.length > 1 ? Paths.get(args[1]) : Files.createTempDirectory("update-server");
        UpdateServer updateServer = new UpdateServer(folder);
        updateServer.start(port);
        System.out.println("update server on " + updateServer.getUrl() + " serving " + folder);
    }
}
