/*
 * Stand-in for the WiFi dashcam (both families the app talks to: Novatek and San/SunMu). The device
 * itself is not rebuilt; this plain program answers on this machine the way the app's code expects.
 *
 * It holds a small state (settings with their option lists, the Novatek menus grouping them, record
 * state, mode, SD card, WiFi name and password, date/time, firmware/device info, a folder of media
 * files) and answers from it:
 *   - HTTP commands  GET /?custom=1&cmd=N[&par=P][&str=S]  (par and str are taken interchangeably),
 *     in the XML shapes of the model classes in com.lornenex.app.lib.device.module;
 *   - media files    GET /<path> (Range supported), thumbnails GET /<path>?custom=1&cmd=4001;
 *   - the TCP socket (port 3333 by default), on which it pushes <Cmd>3020</Cmd> status messages when
 *     its state changes (recording, card, disconnect ...). The app never writes to it.
 * A refused command answers Status -22 (a value not in the option list, no card ...); a command it
 * does not know answers Status -256 (unsupported).
 *
 * Usage:
 *   standalone: java -cp <test classes> dashcam.DashcamStandIn [httpPort=80] [socketPort=3333]
 *               [mediaFolder] [novatek|san]      (no folder: a temp folder filled with samples)
 *   in a test:  DashcamStandIn cam = new DashcamStandIn(); cam.start(0, 0); ... cam.stop();
 * The app is pointed at it by the system property dashcam.host=127.0.0.1:<httpPort> (read in
 * com.lornenex.app.lib.device.config.DeviceConstants); the socket port goes in dashcam.socket.port.
 */
package dashcam;

import javax.imageio.ImageIO;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.RandomAccessFile;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.Duration;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.Consumer;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;
import java.util.stream.Stream;

public class DashcamStandIn {

    /** Which family it plays: the socket status codes differ (CmdCodeLorneNex / DeviceConstants). */
    public enum Family { NOVATEK, SAN }

    public static final String OK = "0";
    public static final String REFUSED = "-22";
    public static final String UNSUPPORTED = "-256";

    private static final String XML_HEAD = "<?xml version=\"1.0\" encoding=\"UTF-8\" ?>\n";
    private static final Pattern NAME_TIME =
            Pattern.compile("\\D*(\\d{4})\\D?(\\d{2})\\D?(\\d{2})\\D?(\\d{2})\\D?(\\d{2})\\D?(\\d{2}).*");
    private static final DateTimeFormatter FILE_TIME = DateTimeFormatter.ofPattern("yyyy/MM/dd HH:mm:ss");
    private static final DateTimeFormatter FILE_NAME = DateTimeFormatter.ofPattern("yyyy_MMdd_HHmmss");

    /** A setting with its option list (menus 8200/3031, values 3014). */
    private static final class Setting {
        final String name;
        final String[] options;
        final int defaultIndex;
        int index;

        Setting(String name, int defaultIndex, String... options) {
            this.name = name;
            this.options = options;
            this.defaultIndex = defaultIndex;
            this.index = defaultIndex;
        }
    }

    /** A Novatek menu that groups settings: its name (3031) and the codes under it (8200). */
    private static final class Group {
        final String name;
        final String[] children;

        Group(String name, String... children) {
            this.name = name;
            this.children = children;
        }
    }

    // ---- state ----
    private final Path media;
    private boolean ownFolder;
    private Family family = Family.NOVATEK;
    private final Map<String, Setting> settings = new LinkedHashMap<>();
    /** Settings of the "handle" menus (30310/30311). */
    private final Map<String, Setting> handleSettings = new LinkedHashMap<>();
    /** The Novatek menus that group settings (the San app keeps its groups in its own menu files). */
    private final Map<String, Group> groups = new LinkedHashMap<>();
    private String ssid = "DASHCAM_N5_0001";
    private String password = "12345678";
    private String plateNumber = "";
    private String gmt = "+00:00";
    private String timeZone = "0";
    private String hdrTime = "18:00-06:00";
    private String fwVersion = "N5_STANDIN_V1.0_20240101";
    private String model = "N5";
    private String board = "N5";
    private String mac = "02:00:00:00:00:01";
    private boolean recording;
    private long recordStartMillis;
    private int mode = 1; // 0 photo, 1 movie, 2 playback (3001)
    private boolean cardInserted = true;
    private boolean livePreview;
    private String camera = "0";
    private String appState = "0";
    private String ar = "0";
    private int cameraCount = 2;
    private Duration clockOffset = Duration.ZERO;
    private final List<String> received = new CopyOnWriteArrayList<>();

    // ---- servers ----
    private ServerSocket http;
    private ExecutorService pool;
    private ServerSocket socketServer;
    private final List<Socket> socketClients = new CopyOnWriteArrayList<>();

    /** Uses a new temp folder filled with a few sample files; stop() deletes it. */
    public DashcamStandIn() throws IOException {
        this(fillSamples(Files.createTempDirectory("dashcam")));
        ownFolder = true;
    }

    /** Serves the given folder as the SD card (paths below it are the card paths). */
    public DashcamStandIn(Path mediaFolder) {
        this.media = mediaFolder.toAbsolutePath().normalize();
        settings.put("2002", new Setting("Resolution", 3, "2160P 30fps", "1440P 30fps", "1080P 60fps", "1080P 30fps"));
        settings.put("2003", new Setting("Loop Recording", 0, "1 Min", "3 Min", "5 Min"));
        settings.put("2004", new Setting("WDR", 1, "Off", "On"));
        settings.put("2007", new Setting("Audio Recording", 1, "Off", "On"));
        settings.put("2008", new Setting("Date Stamp", 1, "Off", "On"));
        settings.put("2011", new Setting("G-Sensor", 2, "Off", "Low", "Medium", "High"));
        settings.put("2101", new Setting("Parking Mode", 0, "Off", "Collision Detection", "Motion Detection"));
        settings.put("2106", new Setting("Rotate Display", 0, "Off", "On"));
        settings.put("2114", new Setting("Time Lapse", 0, "Off", "1 fps", "5 fps"));
        settings.put("2212", new Setting("WiFi Band", 0, "2.4GHz", "5GHz"));
        settings.put("2214", new Setting("Date Format", 0, "YY/MM/DD", "MM/DD/YY", "DD/MM/YY"));
        settings.put("2215", new Setting("Time Format", 0, "24H", "12H"));
        settings.put("3008", new Setting("Language", 0, "English", "Deutsch", "Francais", "Espanol"));
        settings.put("3105", new Setting("Speed Unit", 0, "KM/H", "MPH"));
        settings.put("3108", new Setting("Volume", 2, "Off", "Low", "Medium", "High"));
        settings.put("3109", new Setting("Frequency", 0, "50Hz", "60Hz"));
        settings.put("3115", new Setting("GPS", 1, "Off", "On"));
        settings.put("3116", new Setting("Time Sync", 1, "Off", "On"));
        settings.put("2132", new Setting("Dual Movie Size", 0, "2160P+1080P", "1440P+1440P", "1080P+1080P"));
        settings.put("3120", new Setting("Front+Cabin Size", 0, "1440P+1080P", "1080P+1080P"));
        settings.put("3122", new Setting("Front Size", 0, "2160P", "1440P", "1080P"));
        settings.put("2213", new Setting("GPS Auto", 1, "Off", "On"));
        settings.put("2222", new Setting("WiFi At Power On", 1, "Off", "On"));
        settings.put("2225", new Setting("WiFi Auto Off", 0, "Never", "5 Min", "10 Min"));
        settings.put("2380", new Setting("Privacy Mode", 0, "Off", "On"));
        settings.put("3107", new Setting("Screensaver", 1, "Off", "1 Min", "3 Min"));
        settings.put("3114", new Setting("Format Reminder", 0, "Off", "15 Days", "30 Days"));
        settings.put("10001", new Setting("G-Sensor", 2, "Off", "Low", "Medium", "High"));
        settings.put("2233", new Setting("Live Quality", 0, "Standard", "High"));
        settings.put("2112", new Setting("Rear Resolution", 0, "1080P", "720P", "480P"));
        settings.put("2005", new Setting("EV", 2, "-1.0", "-0.5", "0", "+0.5", "+1.0"));
        settings.put("2130", new Setting("Flip Vertical", 0, "Off", "On"));
        settings.put("2131", new Setting("Flip Horizontal", 0, "Off", "On"));
        settings.put("2205", new Setting("Rear Mirror", 0, "Off", "On"));
        settings.put("2102", new Setting("Plate Stamp", 0, "Off", "On"));
        settings.put("2109", new Setting("Logo Stamp", 1, "Off", "On"));
        settings.put("2111", new Setting("Speed Stamp", 1, "Off", "On"));
        settings.put("3130", new Setting("Power On Sound", 1, "Off", "On"));
        settings.put("3131", new Setting("Key Sound", 1, "Off", "On"));
        settings.put("2221", new Setting("Certification", 0, "CE", "FCC", "UKCA"));
        settings.put("2226", new Setting("Battery Protection", 0, "Off", "11.8V", "12.0V", "12.4V"));
        settings.put("8206", new Setting("Voice Content", 0, "Full", "Simple", "Off"));
        groups.put("10003", new Group("Image Rotation", "2130", "2131"));
        groups.put("10004", new Group("Exposure", "2005"));
        groups.put("10005", new Group("Stamps", "2102", "2109", "2111"));
        groups.put("10006", new Group("Prompt Tones", "3130", "3131"));
        groups.put("10007", new Group("Date and Time", "2213", "2214"));
        groups.put("10008", new Group("Resolution", "2002", "2112"));
        groups.put("10009", new Group("GPS", "3115", "3105"));
        groups.put("10011", new Group("Wi-Fi", "2212", "2222", "2225"));
        groups.put("10012", new Group("Mirror", "2205"));
        handleSettings.put("30312", new Setting("Resolution", 1, "1440P", "1080P"));
        handleSettings.put("30314", new Setting("Loop Recording", 0, "1 Min", "3 Min"));
        handleSettings.put("30317", new Setting("Audio Recording", 1, "Off", "On"));
    }

    // =============================== lifecycle ===============================

    /** Starts the HTTP server and the push socket; 0 picks a free port. */
    public synchronized void start(int httpPort, int socketPort) throws IOException {
        http = new ServerSocket(httpPort);
        pool = Executors.newCachedThreadPool(task -> {
            Thread thread = new Thread(task, "dashcam-http-request");
            thread.setDaemon(true);
            return thread;
        });
        accept(http, "dashcam-http", client -> pool.execute(() -> serve(client)));
        socketServer = new ServerSocket(socketPort);
        accept(socketServer, "dashcam-socket", socketClients::add);
    }

    private static void accept(ServerSocket server, String name, Consumer<Socket> onClient) {
        Thread acceptor = new Thread(() -> {
            while (!server.isClosed()) {
                try {
                    Socket client = server.accept();
                    client.setTcpNoDelay(true);
                    onClient.accept(client);
                } catch (IOException | java.util.concurrent.RejectedExecutionException closed) {
                    return;
                }
            }
        }, name);
        acceptor.setDaemon(true);
        acceptor.start();
    }

    public synchronized void stop() {
        try {
            if (http != null) {
                http.close();
            }
            if (socketServer != null) {
                socketServer.close();
            }
        } catch (IOException ignored) {
        }
        if (pool != null) {
            pool.shutdownNow();
        }
        closeSocketClients();
        if (ownFolder) {
            try (Stream<Path> walk = Files.walk(media)) {
                walk.sorted(Comparator.reverseOrder()).forEach(p -> p.toFile().delete());
            } catch (IOException ignored) {
            }
        }
    }

    public int getHttpPort() {
        return http.getLocalPort();
    }

    public int getSocketPort() {
        return socketServer.getLocalPort();
    }

    public Path getMediaFolder() {
        return media;
    }

    public static void main(String[] args) throws Exception {
        int httpPort = args.length > 0 ? Integer.parseInt(args[0]) : 80;
        int socketPort = args.length > 1 ? Integer.parseInt(args[1]) : 3333;
        DashcamStandIn cam = args.length > 2 ? new DashcamStandIn(Paths.get(args[2])) : new DashcamStandIn();
        if (args.length > 3) {
            cam.setFamily(Family.valueOf(args[3].toUpperCase()));
        }
        cam.start(httpPort, socketPort);
        System.out.println("Stand-in dashcam (" + cam.family + "): http " + cam.getHttpPort()
                + ", socket " + cam.getSocketPort() + ", media " + cam.media);
        Runtime.getRuntime().addShutdownHook(new Thread(cam::stop));
        Thread.currentThread().join();
    }

    // ======================= changes the device makes itself =======================

    public synchronized void setFamily(Family family) {
        this.family = family;
    }

    public synchronized void setSsid(String ssid) {
        this.ssid = ssid;
    }

    public synchronized void startRecording() {
        setRecording(true);
    }

    public synchronized void stopRecording() {
        setRecording(false);
    }

    public synchronized void removeCard() {
        if (cardInserted) {
            setRecording(false);
            cardInserted = false;
            pushStatus("10");
        }
    }

    public synchronized void insertCard() {
        if (!cardInserted) {
            cardInserted = true;
            pushStatus("9");
        }
    }

    /** Tells the app the WiFi goes away (Novatek 3, San 6) and drops the socket connections. */
    public synchronized void disconnect() {
        pushStatus(family == Family.NOVATEK ? "3" : "6");
        closeSocketClients();
    }

    /** Pushes {@code <Cmd>3020</Cmd><Status>status</Status>} to every connected socket client. */
    public void pushStatus(String status) {
        push("3020", status, null);
    }

    /** Pushes one AR reading (cmd 2230) while AR is on: speed, altitude and position. */
    public void pushAr(int speed, int altitude, double latitude, double longitude) {
        write(XML_HEAD + "<Function>" + el("Cmd", "2230") + el("Status", OK) + el("Speed", String.valueOf(speed))
                + el("Altitude", String.valueOf(altitude)) + el("Latitude", String.valueOf(latitude))
                + el("Longitude", String.valueOf(longitude)) + "</Function>");
    }

    /** Pushes one message in the generic shape; value may be null. */
    public void push(String cmd, String status, String value) {
        write(result(cmd, status, value, null));
    }

    private void write(String message) {
        byte[] bytes = message.getBytes(StandardCharsets.UTF_8);
        for (Socket client : socketClients) {
            try {
                OutputStream out = client.getOutputStream();
                out.write(bytes);
                out.flush();
            } catch (IOException gone) {
                socketClients.remove(client);
            }
        }
    }

    /** Adds a file to the card at a path such as "DCIM/NORMAL/2024_0101_120000_003F.MP4". */
    public synchronized Path addFile(String cardPath, byte[] content) throws IOException {
        Path file = cardFile(cardPath);
        Files.createDirectories(file.getParent());
        return Files.write(file, content);
    }

    // ============================ what tests can read ============================

    public synchronized boolean isRecording() {
        return recording;
    }

    public synchronized int getMode() {
        return mode;
    }

    public synchronized boolean isCardInserted() {
        return cardInserted;
    }

    /** Current option index of a setting code, or null when it has no such setting. */
    public synchronized String setting(String cmd) {
        Setting s = settings.containsKey(cmd) ? settings.get(cmd) : handleSettings.get(cmd);
        return s == null ? null : String.valueOf(s.index);
    }

    /** The dashcam's clock (set by 3005/3006). */
    public synchronized LocalDateTime deviceTime() {
        return now();
    }

    public synchronized String getSsid() {
        return ssid;
    }

    public synchronized String getPassword() {
        return password;
    }

    /** Card paths (as in FPATH, without the drive) of the files on the card. */
    public synchronized List<String> files() throws IOException {
        List<String> names = new ArrayList<>();
        for (Path p : mediaFiles()) {
            names.add(cardPath(p));
        }
        return names;
    }

    /** Every command received, as "cmd[&par=..][&str=..]", oldest first. */
    public List<String> received() {
        return received;
    }

    public int socketClientCount() {
        return socketClients.size();
    }

    // ================================ HTTP ================================

    /** One connection: reads a request, answers it and closes (Connection: close). */
    private void serve(Socket client) {
        try (Socket c = client; InputStream in = c.getInputStream(); OutputStream out = c.getOutputStream()) {
            String requestLine = readLine(in);
            Map<String, String> headers = new LinkedHashMap<>();
            for (String line = readLine(in); !line.isEmpty(); line = readLine(in)) {
                int colon = line.indexOf(':');
                if (colon > 0) {
                    headers.put(line.substring(0, colon).trim().toLowerCase(), line.substring(colon + 1).trim());
                }
            }
            int first = requestLine.indexOf(' ');
            int last = requestLine.lastIndexOf(' ');
            if (first < 0 || last <= first) {
                return;
            }
            String method = requestLine.substring(0, first);
            boolean head = "HEAD".equals(method);
            String target = requestLine.substring(first + 1, last).replaceFirst("^http://[^/]+", "");
            int mark = target.indexOf('?');
            String path = decode(mark < 0 ? target : target.substring(0, mark));
            Map<String, String> q = query(mark < 0 ? null : target.substring(mark + 1));
            try {
                if ("PUT".equals(method) || "POST".equals(method)) {
                    // an upload (e.g. firmware): the raw body becomes the file at the path
                    byte[] body = in.readNBytes(Integer.parseInt(headers.getOrDefault("content-length", "0")));
                    addFile(path, body);
                    send(out, 200, "text/plain", new byte[0], false);
                    return;
                }
                handle(path, q, headers, head, out);
            } catch (RuntimeException | IOException e) {
                send(out, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8), head);
            }
        } catch (IOException | RuntimeException closed) {
            // the client went away
        }
    }

    /** Raw request bytes up to CRLF; the target keeps whatever the client sent (e.g. A:\ paths). */
    private static String readLine(InputStream in) throws IOException {
        ByteArrayOutputStream line = new ByteArrayOutputStream();
        for (int b = in.read(); b != '\n'; b = in.read()) {
            if (b < 0) {
                break;
            }
            if (b != '\r') {
                line.write(b);
            }
        }
        return line.toString(StandardCharsets.UTF_8);
    }

    private void handle(String path, Map<String, String> q, Map<String, String> headers, boolean head, OutputStream out)
            throws IOException {
        if ("1".equals(q.get("custom")) && ("/".equals(path) || path.isEmpty())) {
            String cmd = q.getOrDefault("cmd", "");
            String par = q.containsKey("par") ? q.get("par") : q.getOrDefault("str", "");
            String str = q.containsKey("str") ? q.get("str") : q.getOrDefault("par", "");
            received.add(cmd + (q.containsKey("par") ? "&par=" + q.get("par") : "")
                    + (q.containsKey("str") ? "&str=" + q.get("str") : ""));
            String reply = command(cmd, par, str, headers.get("host"));
            send(out, 200, "text/xml; charset=utf-8", reply.getBytes(StandardCharsets.UTF_8), head);
        } else if ("/live".equals(path)) {
            List<Path> videos = mediaFiles().stream().filter(DashcamStandIn::isVideo).collect(Collectors.toList());
            if (videos.isEmpty()) {
                send(out, 404, "text/plain", new byte[0], head);
            } else {
                serveFile(out, videos.get(videos.size() - 1), headers.get("range"), head);
            }
        } else {
            Path file = cardFile(path);
            if (!isCardInserted() || !Files.isRegularFile(file)) {
                send(out, 404, "text/plain", new byte[0], head);
            } else if ("4001".equals(q.get("cmd"))) {
                send(out, 200, "image/jpeg", jpeg(160, 90, file.getFileName().toString()), head);
            } else {
                serveFile(out, file, headers.get("range"), head);
            }
        }
    }

    /**
     * Splits the raw query. A piece without '=' belongs to the value before it, as in
     * 11116's str=Begin:0&End:9. '+' stays a plus (8201 sends "+08:00").
     */
    private static Map<String, String> query(String raw) {
        Map<String, String> map = new LinkedHashMap<>();
        if (raw == null) {
            return map;
        }
        String last = null;
        for (String piece : raw.split("&")) {
            int eq = piece.indexOf('=');
            if (eq < 0 && last != null) {
                map.put(last, map.get(last) + "&" + decode(piece));
            } else if (eq >= 0) {
                last = piece.substring(0, eq);
                map.put(last, decode(piece.substring(eq + 1)));
            }
        }
        return map;
    }

    private static String decode(String s) {
        return URLDecoder.decode(s.replace("+", "%2B"), StandardCharsets.UTF_8);
    }

    /** Sends the file, or the part a "Range: bytes=a-b" header asks for (206). */
    private static void serveFile(OutputStream out, Path file, String range, boolean head) throws IOException {
        long length = Files.size(file);
        long from = 0;
        long to = length - 1;
        Matcher m = range == null ? null : Pattern.compile("bytes=(\\d*)-(\\d*)").matcher(range);
        boolean partial = m != null && m.matches() && !(m.group(1).isEmpty() && m.group(2).isEmpty());
        String status = "200 OK";
        String extra = "Accept-Ranges: bytes\r\n";
        if (partial) {
            if (m.group(1).isEmpty()) {
                from = Math.max(0, length - Long.parseLong(m.group(2)));
            } else {
                from = Long.parseLong(m.group(1));
                if (!m.group(2).isEmpty()) {
                    to = Math.min(to, Long.parseLong(m.group(2)));
                }
            }
            if (from > to) {
                out.write(("HTTP/1.1 416 Range Not Satisfiable\r\nContent-Range: bytes */" + length
                        + "\r\nContent-Length: 0\r\nConnection: close\r\n\r\n").getBytes(StandardCharsets.ISO_8859_1));
                return;
            }
            status = "206 Partial Content";
            extra += "Content-Range: bytes " + from + "-" + to + "/" + length + "\r\n";
        }
        long count = to - from + 1;
        out.write(("HTTP/1.1 " + status + "\r\nContent-Type: " + contentType(file) + "\r\nContent-Length: " + count
                + "\r\n" + extra + "Connection: close\r\n\r\n").getBytes(StandardCharsets.ISO_8859_1));
        if (head) {
            return;
        }
        try (RandomAccessFile in = new RandomAccessFile(file.toFile(), "r")) {
            in.seek(from);
            byte[] buffer = new byte[64 * 1024];
            while (count > 0) {
                int n = in.read(buffer, 0, (int) Math.min(buffer.length, count));
                if (n < 0) {
                    break;
                }
                out.write(buffer, 0, n);
                count -= n;
            }
        }
        out.flush();
    }

    private static void send(OutputStream out, int code, String type, byte[] body, boolean head) throws IOException {
        String reason = code == 200 ? "OK" : code == 404 ? "Not Found" : "Internal Server Error";
        out.write(("HTTP/1.1 " + code + " " + reason + "\r\nContent-Type: " + type + "\r\nContent-Length: " + body.length
                + "\r\nConnection: close\r\n\r\n").getBytes(StandardCharsets.ISO_8859_1));
        if (!head) {
            out.write(body);
        }
        out.flush();
    }

    // ============================== commands ==============================

    /** Answers one command from the state; par and str are both the value when only one was sent. */
    synchronized String command(String cmd, String par, String str, String host) throws IOException {
        Setting setting = settings.containsKey(cmd) ? settings.get(cmd) : handleSettings.get(cmd);
        if (setting != null) {
            return writeSetting(cmd, setting, par);
        }
        switch (cmd) {
            case "3016": // heartbeat
            case "12000": // keep-alive
            case "8301": // connect type
            case "2223": // before the file list
                return ok(cmd);
            case "2015": // live preview on (1) / off (0)
                if (!par.matches("[01]")) {
                    return result(cmd, REFUSED, null, null);
                }
                livePreview = "1".equals(par);
                return ok(cmd);
            case "3002": // supported commands
                return XML_HEAD + "<LIST>" + Stream.of(COMMANDS, settings.keySet(), handleSettings.keySet())
                        .flatMap(codes -> codes.stream()).map(c -> el("Cmd", c)).collect(Collectors.joining()) + "</LIST>";
            case "8004": // device info (DashcamInfo, strict)
                return XML_HEAD + "<Function><Cmd>8004</Cmd><Status>0</Status>" + el("MAC", mac)
                        + el("CustName", "StandIn") + el("CustCode", "SI") + el("BrandCode", "SI") + el("Board", board)
                        + el("Chip", "NT96670") + el("SDK", "1.0") + el("LCD", "1") + el("Cat", "1") + el("CmdVer", "1")
                        + el("Type", "1") + "</Function>";
            case "3012": // firmware version
                return XML_HEAD + "<Function><Cmd>3012</Cmd><Status>0</Status>" + el("String", fwVersion)
                        + el("Model", model) + el("versionCode", "1") + "</Function>";
            case "6001": { // San: the live size, front+rear with two cameras
                Setting size = settings.get(cameraCount > 1 ? "2132" : "2002");
                return result(cmd, OK, null, size.options[size.index]);
            }
            case "6002": // current values as XML text (SunMuControlImpl parses CMD@code/@value)
                return result(cmd, OK, null, "<LIST>" + settings.entrySet().stream()
                        .map(e -> "<CMD code=\"" + e.getKey() + "\" value=\"" + e.getValue().index + "\"/>")
                        .collect(Collectors.joining()) + "</LIST>");
            case "3029": // WiFi name and password (CmdWiFiInfo)
                return XML_HEAD + "<LIST>" + el("SSID", ssid) + el("PASSPHRASE", password) + "</LIST>";
            case "3003": // set SSID
                if (str.isEmpty() || str.length() > 32) {
                    return result(cmd, REFUSED, null, null);
                }
                ssid = str;
                return ok(cmd);
            case "3004": // set WiFi password
                if (str.length() < 8 || str.length() > 63) {
                    return result(cmd, REFUSED, null, null);
                }
                password = str;
                return ok(cmd);
            case "3005": // date yyyy-MM-dd
            case "3006": // time HH:mm:ss
                try {
                    LocalDateTime now = now();
                    LocalDateTime set = "3005".equals(cmd)
                            ? LocalDate.parse(str).atTime(now.toLocalTime())
                            : now.toLocalDate().atTime(LocalTime.parse(str));
                    clockOffset = Duration.between(LocalDateTime.now(), set);
                    return ok(cmd);
                } catch (RuntimeException e) {
                    return result(cmd, REFUSED, null, null);
                }
            case "8201": // GMT offset ±HH:MM
                if (!str.matches("[+-]\\d{1,2}:\\d{2}")) {
                    return result(cmd, REFUSED, null, null);
                }
                gmt = str;
                return ok(cmd);
            case "3104": // time zone index
                timeZone = par;
                return ok(cmd);
            case "3010": // format the card
                if (!cardInserted) {
                    return result(cmd, REFUSED, null, null);
                }
                setRecording(false);
                for (Path p : mediaFiles()) {
                    Files.delete(p);
                }
                return ok(cmd);
            case "3011": // factory reset
                settings.values().forEach(s -> s.index = s.defaultIndex);
                handleSettings.values().forEach(s -> s.index = s.defaultIndex);
                return ok(cmd);
            case "3014": // current values (DashcamMenuValueInfo, strict: Cmd/Status pairs)
                return XML_HEAD + "<Function>" + values(settings) + "</Function>";
            case "3031": // option lists (DashcamMenuOptionDataPackage, strict)
                return options(cmd, settings, novatekGroups(), par);
            case "30310":
                return options(cmd, handleSettings, Map.of(), par);
            case "8200": // menu tree (DashcamMenuDataPackage)
                return menus(settings, novatekGroups());
            case "30311":
                return menus(handleSettings, Map.of());
            case "30300":
                return result(cmd, OK, "0", null);
            case "2001": // record on (1) / off (0)
                if (!"0".equals(par) && !"1".equals(par) || "1".equals(par) && !cardInserted) {
                    return result(cmd, REFUSED, null, null);
                }
                setRecording("1".equals(par));
                return ok(cmd);
            case "2016": // seconds recorded so far, counting the one under way (0: not recording)
                return result(cmd, OK, String.valueOf(recording ? (System.currentTimeMillis() - recordStartMillis) / 1000 + 1 : 0), null);
            case "3001": // mode: 0 photo, 1 movie, 2 playback
                if (!par.matches("[012]")) {
                    return result(cmd, REFUSED, null, null);
                }
                if (!"1".equals(par)) {
                    setRecording(false);
                }
                mode = Integer.parseInt(par);
                return ok(cmd);
            case "3037":
                return result(cmd, OK, String.valueOf(mode), null);
            case "1001":
            case "2017":
            case "2018": // take a photo
                if (!cardInserted) {
                    return result(cmd, REFUSED, null, null);
                }
                Path photo = newFile("DCIM/Photo/", ".JPG");
                Files.write(photo, jpeg(640, 360, photo.getFileName().toString()));
                return result(cmd, OK, null, fpath(photo));
            case "2019": { // live stream URL, served on this machine (PreviewVideoUrlInfo)
                String url = "http://" + (host != null ? host : "127.0.0.1:" + getHttpPort()) + "/live";
                return XML_HEAD + "<Function>" + el("Cmd", cmd) + el("Status", OK) + el("String", url)
                        + el("MovieLiveViewLink", url) + el("PhotoLiveViewLink", url) + "</Function>";
            }
            case "3024": // SD card: 1 ready, 0 none
                return result(cmd, OK, cardInserted ? "1" : "0", null);
            case "3017": // free bytes
                return result(cmd, OK, String.valueOf(CARD_BYTES - usedBytes()), null);
            case "8018": // San: "total <MB> free <MB>"
                return result(cmd, OK, null, "total " + CARD_BYTES / MB + " free " + (CARD_BYTES - usedBytes()) / MB);
            case "3015": // file list (DashcamFileDataPackage)
                return fileList(listed());
            case "11115": // file count
                return result(cmd, OK, String.valueOf(listed().size()), null);
            case "11116": { // page: str=Begin:<b>&End:<e>
                Matcher m = Pattern.compile("Begin:(\\d+)&End:(\\d+)").matcher(str);
                if (!m.matches()) {
                    return result(cmd, REFUSED, null, null);
                }
                List<Path> all = listed();
                int begin = Math.min(Integer.parseInt(m.group(1)), all.size());
                int end = Math.min(Integer.parseInt(m.group(2)) + 1, all.size());
                return fileList(all.subList(begin, Math.max(begin, end)));
            }
            case "11119": // photos
                return fileList(listed().stream().filter(p -> !isVideo(p)).collect(Collectors.toList()));
            case "8013": // parking files
                return fileList(listed().stream().filter(p -> cardPath(p).toLowerCase().contains("parking")).collect(Collectors.toList()));
            case "10015": // mileage/GPS files (MileageDataFileInfo: inline File strings)
                return XML_HEAD + "<LIST>" + mediaFiles().stream().filter(p -> cardPath(p).toUpperCase().contains("GPS/"))
                        .map(p -> el("File", fpath(p))).collect(Collectors.joining()) + "</LIST>";
            case "30150": { // file info by path: Status 1 + size when found
                Path file = cardFile(str.replaceFirst("^http://[^/]+/", ""));
                return Files.isRegularFile(file) && cardInserted
                        ? result(cmd, "1", String.valueOf(Files.size(file)), null) : result(cmd, "0", null, null);
            }
            case "4006": // San: before delete
            case "4003": { // delete FPATH
                Path file = cardFile(str);
                if (!cardInserted || !Files.isRegularFile(file)) {
                    return result(cmd, REFUSED, null, null);
                }
                if ("4003".equals(cmd)) {
                    Files.delete(file);
                }
                return ok(cmd);
            }
            case "3028": // switch camera / PIP
                if (!par.matches("\\d+") || Integer.parseInt(par) > 7) {
                    return result(cmd, REFUSED, null, null);
                }
                camera = par;
                return ok(cmd);
            case "8073": // camera count
                return result(cmd, OK, String.valueOf(cameraCount), null);
            case "3110": // San: multi camera
                return result(cmd, OK, cameraCount > 1 ? "1" : "0", null);
            case "3117": // San: app state; answers the camera count
                appState = par;
                return result(cmd, OK, String.valueOf(cameraCount), null);
            case "2230": // AR on (1) / off (0)
                if (!par.matches("[01]")) {
                    return result(cmd, REFUSED, null, null);
                }
                ar = par;
                return ok(cmd);
            case "2231": // preview info: 1 = active
                return result(cmd, livePreview ? "1" : "0", null, null);
            case "8403": // VR not supported
                return result(cmd, OK, "0", null);
            case "2217": // GPS SNR (GPSInfo, strict)
                return XML_HEAD + "<Function><LIST><SNR>32</SNR><SNR>28</SNR><SNR>25</SNR></LIST></Function>";
            case "2227": // battery voltage (DashcamVoltageInfo maps no element)
                return XML_HEAD + "<Function></Function>";
            case "2393": // HDR time "HH:MM-HH:MM"
                if (!str.matches("\\d{2}:\\d{2}-\\d{2}:\\d{2}")) {
                    return result(cmd, REFUSED, null, null);
                }
                hdrTime = str;
                return ok(cmd);
            case "2394":
                return result(cmd, OK, null, hdrTime);
            case "2104": // set plate number
                plateNumber = str;
                return ok(cmd);
            case "2103":
            case "2204": // plate number
                return result(cmd, OK, null, plateNumber);
            case "3018": // restart WiFi
            case "8202": // disconnect WiFi
            case "11112": // restart
                disconnect();
                return ok(cmd);
            case "8300": // state (DashcamStateInfoPackage, strict)
                return XML_HEAD + "<LIST>" + state("2001", recording ? "1" : "0") + state("3001", String.valueOf(mode))
                        + state("3024", cardInserted ? "1" : "0") + state("3028", camera) + state("3104", timeZone)
                        + state("3117", appState) + state("8201", gmt) + state("2230", ar) + state("2233", setting("2233")) + "</LIST>";
            default:
                return result(cmd, UNSUPPORTED, null, null);
        }
    }

    /** The commands answered above besides the settings; with them the 3002 list (it gates features in the app). */
    private static final List<String> COMMANDS = List.of(
            "1001", "2001", "2015", "2016", "2017", "2018", "2019", "2103", "2104", "2204", "2217", "2223", "2227",
            "2230", "2231", "2393", "2394", "3001", "3002", "3003", "3004", "3005", "3006", "3010", "3011",
            "3012", "3014", "3015", "3016", "3017", "3018", "3024", "3028", "3029", "3031", "3037", "3104", "3110",
            "3117", "4003", "4006", "6001", "6002", "8004", "8013", "8018", "8073", "8200", "8201", "8202", "8300",
            "8301", "8403", "10015", "11112", "11115", "11116", "11119", "12000", "30150", "30300", "30310", "30311");

    private String writeSetting(String cmd, Setting setting, String par) {
        if (!par.matches("\\d+") || Integer.parseInt(par) >= setting.options.length) {
            return result(cmd, REFUSED, null, null);
        }
        setting.index = Integer.parseInt(par);
        return ok(cmd);
    }

    private static String values(Map<String, Setting> map) {
        return map.entrySet().stream().map(e -> el("Cmd", e.getKey()) + el("Status", String.valueOf(e.getValue().index)))
                .collect(Collectors.joining());
    }

    private Map<String, Group> novatekGroups() {
        return family == Family.NOVATEK ? groups : Map.of();
    }

    private String options(String cmd, Map<String, Setting> map, Map<String, Group> menus, String which) {
        if (!which.isEmpty() && !"all".equals(which) && !map.containsKey(which) && !menus.containsKey(which)) {
            return result(cmd, REFUSED, null, null);
        }
        StringBuilder sb = new StringBuilder(XML_HEAD + "<LIST>");
        menus.forEach((code, g) -> {
            if (which.isEmpty() || "all".equals(which) || which.equals(code)) {
                sb.append("<Item>").append(el("Cmd", code)).append(el("Name", g.name)).append("<MenuList></MenuList></Item>");
            }
        });
        map.forEach((code, s) -> {
            if (which.isEmpty() || "all".equals(which) || which.equals(code)) {
                sb.append("<Item>").append(el("Cmd", code)).append(el("Name", s.name)).append("<MenuList>");
                for (int i = 0; i < s.options.length; i++) {
                    sb.append("<Option>").append(el("Index", String.valueOf(i))).append(el("Id", s.options[i])).append("</Option>");
                }
                sb.append("</MenuList></Item>");
            }
        });
        return sb.append("</LIST>").toString();
    }

    private static String menus(Map<String, Setting> map, Map<String, Group> menus) {
        StringBuilder sb = new StringBuilder(XML_HEAD + "<LIST>");
        menus.forEach((code, g) -> {
            sb.append("<Item>").append(el("Cmd", code));
            for (int i = 0; i < g.children.length; i++) {
                sb.append("<Option>").append(el("Cmd", g.children[i])).append(el("Index", String.valueOf(i))).append("</Option>");
            }
            sb.append("</Item>");
        });
        map.forEach((code, s) -> {
            sb.append("<Item>").append(el("Cmd", code));
            for (int i = 0; i < s.options.length; i++) {
                sb.append("<Option>").append(el("Cmd", code)).append(el("Index", String.valueOf(i))).append("</Option>");
            }
            sb.append("</Item>");
        });
        return sb.append("</LIST>").toString();
    }

    private String fileList(List<Path> files) throws IOException {
        StringBuilder sb = new StringBuilder(XML_HEAD + "<LIST>");
        for (Path p : files) {
            boolean locked = cardPath(p).toLowerCase().contains("event");
            sb.append("<ALLFile><File>").append(el("NAME", p.getFileName().toString())).append(el("FPATH", fpath(p)))
                    .append(el("SIZE", String.valueOf(Files.size(p)))).append(el("TIMECODE", String.valueOf(Files.getLastModifiedTime(p).toMillis() / 1000)))
                    .append(el("TIME", fileTime(p))).append(el("LOCK", locked ? "1" : "0"))
                    .append(el("ATTR", locked ? "33" : "32")).append("</File></ALLFile>");
        }
        return sb.append("</LIST>").toString();
    }

    private static String state(String cmd, String value) {
        return "<Function>" + el("Cmd", cmd) + el("Status", OK) + el("Value", value) + "</Function>";
    }

    private static String ok(String cmd) {
        return result(cmd, OK, null, null);
    }

    /** The generic reply (DashcamResultInfo / CommonInfo), also the socket message shape. */
    private static String result(String cmd, String status, String value, String string) {
        return XML_HEAD + "<Function>" + el("Cmd", cmd) + el("Status", status)
                + (value == null ? "" : el("Value", value)) + (string == null ? "" : el("String", string)) + "</Function>";
    }

    private static String el(String name, String text) {
        return "<" + name + ">" + text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;") + "</" + name + ">";
    }

    // =============================== state helpers ===============================

    private void setRecording(boolean on) {
        if (on == recording) {
            return;
        }
        recording = on;
        if (on) {
            mode = 1; // recording is the movie mode
            recordStartMillis = System.currentTimeMillis();
        } else {
            saveClip();
        }
        if (family == Family.NOVATEK) {
            pushStatus(on ? "1" : "2");
        } else {
            pushStatus(on ? "4" : "5");
        }
    }

    /** A stopped recording leaves a clip on the card (a copy of a video already there, if any). */
    private void saveClip() {
        try {
            Path source = mediaFiles().stream().filter(DashcamStandIn::isVideo).findFirst().orElse(null);
            Path clip = newFile("DCIM/NORMAL/", ".MP4");
            Files.write(clip, source != null ? Files.readAllBytes(source) : new byte[1024]);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** A new file named by the device clock, e.g. DCIM/Photo/2024_0101_120500_001F.JPG. */
    private Path newFile(String folder, String suffix) throws IOException {
        Path file;
        int n = 1;
        do {
            file = cardFile(folder + now().format(FILE_NAME) + String.format("_%03dF", n++) + suffix);
        } while (Files.exists(file));
        Files.createDirectories(file.getParent());
        return file;
    }

    private void closeSocketClients() {
        for (Socket client : socketClients) {
            try {
                client.close();
            } catch (IOException ignored) {
            }
        }
        socketClients.clear();
    }

    private LocalDateTime now() {
        return LocalDateTime.now().plus(clockOffset);
    }

    private static final long MB = 1024 * 1024;
    private static final long CARD_BYTES = 32 * 1024 * MB;

    private long usedBytes() throws IOException {
        long used = 0;
        for (Path p : mediaFiles()) {
            used += Files.size(p);
        }
        return used;
    }

    /** All files on the card, sorted by path; none while the card is out. */
    private List<Path> mediaFiles() throws IOException {
        if (!cardInserted) {
            return new ArrayList<>();
        }
        try (Stream<Path> walk = Files.walk(media)) {
            return walk.filter(Files::isRegularFile).sorted().collect(Collectors.toList());
        }
    }

    /** The videos and photos on the card: what the file-list commands show. */
    private List<Path> listed() throws IOException {
        return mediaFiles().stream().filter(p -> isVideo(p) || contentType(p).startsWith("image/")).collect(Collectors.toList());
    }

    /** Maps an FPATH ("A:\DCIM\x.MP4"), a URL path ("/DCIM/x.MP4") or a card path to the file. */
    private Path cardFile(String path) {
        String p = path.replace('\\', '/');
        if (p.matches("^[A-Za-z]:/.*")) {
            p = p.substring(3);
        }
        Path file = media.resolve(p.replaceFirst("^/+", "")).normalize();
        if (!file.startsWith(media)) {
            throw new IllegalArgumentException("outside the card: " + path);
        }
        return file;
    }

    private String cardPath(Path file) {
        return media.relativize(file).toString().replace('\\', '/');
    }

    private String fpath(Path file) {
        return "A:\\" + cardPath(file).replace('/', '\\');
    }

    private static String fileTime(Path file) throws IOException {
        Matcher m = NAME_TIME.matcher(file.getFileName().toString());
        if (m.matches()) {
            return m.group(1) + "/" + m.group(2) + "/" + m.group(3) + " " + m.group(4) + ":" + m.group(5) + ":" + m.group(6);
        }
        return LocalDateTime.ofInstant(Files.getLastModifiedTime(file).toInstant(), ZoneId.systemDefault()).format(FILE_TIME);
    }

    private static boolean isVideo(Path file) {
        String n = file.getFileName().toString().toLowerCase();
        return n.endsWith(".mp4") || n.endsWith(".mov") || n.endsWith(".ts");
    }

    private static String contentType(Path file) {
        String n = file.getFileName().toString().toLowerCase();
        return n.endsWith(".jpg") || n.endsWith(".jpeg") ? "image/jpeg" : n.endsWith(".png") ? "image/png"
                : isVideo(file) ? "video/mp4" : "application/octet-stream";
    }

    /** A plain JPEG made from nothing: one colour from the name, a light band across (no fonts needed). */
    static byte[] jpeg(int width, int height, String label) throws IOException {
        BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(new Color(Color.HSBtoRGB((label.hashCode() & 0xff) / 255f, 0.5f, 0.6f)));
        g.fillRect(0, 0, width, height);
        g.setColor(Color.WHITE);
        g.fillRect(0, height / 3, width, height / 3);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "jpg", out);
        return out.toByteArray();
    }

    /** Two short videos (Debian's ffmpeg if present, else small placeholders), an event clip and two photos. */
    static Path fillSamples(Path folder) throws IOException {
        String[] videos = {"DCIM/NORMAL/2024_0101_120000_001F.MP4", "DCIM/NORMAL/2024_0101_120300_002F.MP4",
                "DCIM/Event/2024_0101_121000_E_003F.MP4"};
        for (String v : videos) {
            Path file = folder.resolve(v);
            Files.createDirectories(file.getParent());
            if (!ffmpeg(file)) {
                Files.write(file, new byte[4096]);
            }
        }
        for (String photo : new String[]{"DCIM/Photo/2024_0101_120500_001F.JPG", "DCIM/Photo/2024_0101_120600_002F.JPG"}) {
            Path file = folder.resolve(photo);
            Files.createDirectories(file.getParent());
            Files.write(file, jpeg(640, 360, file.getFileName().toString()));
        }
        return folder;
    }

    private static boolean ffmpeg(Path out) {
        try {
            Process p = new ProcessBuilder("ffmpeg", "-v", "error", "-y", "-f", "lavfi", "-i",
                    "testsrc=duration=2:size=320x240:rate=10", "-pix_fmt", "yuv420p", out.toString())
                    .redirectErrorStream(true).start();
            try (InputStream in = p.getInputStream()) {
                in.readAllBytes();
            }
            return p.waitFor() == 0 && Files.size(out) > 0;
        } catch (IOException | InterruptedException e) {
            return false;
        }
    }
}
