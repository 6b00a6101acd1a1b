/*
 * Stand-in for the spreadsheets feeds server, which can't be had here: a small HTTP server on
 * 127.0.0.1 that serves, as Atom feeds that gdata reads, the spreadsheets feed, each spreadsheet's
 * worksheets feed and each worksheet's list feed. They are made from plain files: a folder is a
 * spreadsheet, a CSV file in it a worksheet, whose first line holds the column names (the tags of
 * the list feed) and each further line a row. Values hold no commas.
 */
package spreadsheetfeeds;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;

public class SpreadsheetFeedsServer {
    private final File dataDir;
    private HttpServer server;
    private String root;

    public SpreadsheetFeedsServer(File dataDir) {
        this.dataDir = dataDir;
    }

    /** Starts on a free port and returns the root URL, the one to give the app's setting. */
    public String start() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", this::handle);
        server.start();
        // The server speaks plain HTTP and checks no authorization, unlike the hosted private/full
        // feeds, which answer only authorized requests.
        root = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        return root;
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        // Only the path is read: the query string and the request method are ignored, so every
        // request is answered as a read of the whole feed, unlike the hosted list feed, which
        // filters and orders rows by query parameters such as sq and orderby and takes new rows by
        // POST.
        String[] path = exchange.getRequestURI().getRawPath().split("/");
        for (int i = 0; i < path.length; i++) {
            path[i] = URLDecoder.decode(path[i], StandardCharsets.UTF_8);
        }
        String feed = null;
        // Paths: /feeds/spreadsheets/private/full, /feeds/worksheets/S/private/full,
        // /feeds/list/S/W/private/full.
        if (path.length == 5 && path[2].equals("spreadsheets")) {
            feed = spreadsheetsFeed();
        } else if (path.length == 6 && path[2].equals("worksheets")) {
            feed = worksheetsFeed(path[3]);
        } else if (path.length == 7 && path[2].equals("list")) {
            feed = listFeed(path[3], path[4]);
        }
        byte[] body = (feed == null ? "Not found" : feed).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/atom+xml; charset=UTF-8");
        exchange.sendResponseHeaders(feed == null ? 404 : 200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private String spreadsheetsFeed() {
        StringBuilder entries = new StringBuilder();
        for (String spreadsheet : sortedNames(dataDir, "")) {
            String worksheets = "feeds/worksheets/" + encode(spreadsheet) + "/private/full";
            entries.append(entry(worksheets, spreadsheet, worksheets, ""));
        }
        return feed("Spreadsheets", entries);
    }

    private String worksheetsFeed(String spreadsheet) {
        File folder = new File(dataDir, spreadsheet);
        if (!folder.isDirectory()) {
            return null;
        }
        StringBuilder entries = new StringBuilder();
        for (String worksheet : sortedNames(folder, ".csv")) {
            String rows = listPath(spreadsheet, worksheet) + "/private/full";
            entries.append(entry(rows, worksheet, rows, ""));
        }
        return feed(spreadsheet, entries);
    }

    private String listFeed(String spreadsheet, String worksheet) throws IOException {
        File csv = new File(new File(dataDir, spreadsheet), worksheet + ".csv");
        if (!csv.isFile()) {
            return null;
        }
        List<String> lines = Files.readAllLines(csv.toPath(), StandardCharsets.UTF_8);
        String[] columns = lines.get(0).split(",", -1);
        StringBuilder entries = new StringBuilder();
        for (int row = 1; row < lines.size(); row++) {
            String[] values = lines.get(row).split(",", -1);
            StringBuilder cells = new StringBuilder();
            for (int i = 0; i < columns.length; i++) {
                String value = i < values.length ? escape(values[i]) : "";
                cells.append("<gsx:").append(columns[i]).append('>').append(value)
                        .append("</gsx:").append(columns[i]).append('>');
            }
            entries.append(entry(listPath(spreadsheet, worksheet) + "/row" + row, values[0], null, cells.toString()));
        }
        return feed(worksheet, entries);
    }

    private static List<String> sortedNames(File folder, String suffix) {
        String[] names = folder.list((dir, name) -> suffix.isEmpty()
                ? new File(dir, name).isDirectory() : name.endsWith(suffix));
        for (int i = 0; i < names.length; i++) {
            names[i] = names[i].substring(0, names[i].length() - suffix.length());
        }
        Arrays.sort(names);
        return Arrays.asList(names);
    }

    private String entry(String id, String title, String contentFeed, String extra) {
        String content = contentFeed == null ? "<content type='text'></content>"
                : "<content type='application/atom+xml;type=feed' src='" + root + contentFeed + "'/>";
        // Every entry here and every feed built below report the same fixed updated time, where
        // the hosted feeds give the time of the last change.
        return "<entry><id>" + root + id + "</id>"
                + "<updated>1970-01-01T00:00:00.000Z</updated>"
                + "<title type='text'>" + escape(title) + "</title>" + content + extra + "</entry>";
    }

    private String feed(String title, StringBuilder entries) {
        return "<?xml version='1.0' encoding='UTF-8'?>"
                + "<feed xmlns='http://www.w3.org/2005/Atom'"
                + " xmlns:gsx='http://schemas.google.com/spreadsheets/2006/extended'>"
                + "<id>" + root + "feeds/" + encode(title) + "</id>"
                + "<updated>1970-01-01T00:00:00.000Z</updated>"
                + "<title type='text'>" + escape(title) + "</title>" + entries + "</feed>";
    }

    private static String listPath(String spreadsheet, String worksheet) {
        return "feeds/list/" + encode(spreadsheet) + "/" + encode(worksheet);
    }

    private static String encode(String name) {
        return URLEncoder.encode(name, StandardCharsets.UTF_8);
    }

    private static String escape(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("'", "&apos;");
    }
}
