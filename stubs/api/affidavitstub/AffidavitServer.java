package affidavitstub;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

import javax.imageio.ImageIO;

/**
 * Replacement for the affidavit API server, which can't be reached here: it answers the app's
 * requests (AffidavitApi, CandidateApi) from the data file beside it, filtering and counting for
 * real, and serves the files that its replies link to (photos as PNG, documents as PDF). It listens
 * on 127.0.0.1 on a free port; point the app at baseUrl() with the "affidavit.base.url" property.
 */
public class AffidavitServer {

    static final int pageSize = 10;

    private final HttpServer server;
    private final JsonObject data;

    private AffidavitServer(Path dataFile) throws IOException {
        try (Reader reader = new InputStreamReader(Files.newInputStream(dataFile), StandardCharsets.UTF_8)) {
            data = new Gson().fromJson(reader, JsonObject.class);
        }
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/api/new/", this::answer);
        server.createContext("/files/", this::serveFile);
        server.start();
    }

    public static AffidavitServer start() throws IOException {
        return new AffidavitServer(Path.of("stubs/api/affidavits.json"));
    }

    public String baseUrl() {
        return address() + "api/new/";
    }

    public void stop() {
        server.stop(0);
    }

    private String address() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    private void answer(HttpExchange exchange) throws IOException {
        String call = exchange.getRequestURI().getPath().substring("/api/new/".length());
        Map<String, String> form = parseForm(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
        JsonObject reply = new JsonObject();
        switch (call) {
            case "getactiveelction":
                reply.add("schedual", data.getAsJsonArray("elections"));
                break;
            case "getelectionbydate":
                reply.add("election_data", select(data.getAsJsonArray("elections"),
                        e -> matches(form, "electiontype", e, "election_type_id"), "election_id", "description"));
                break;
            case "getstate":
                reply.add("statelist", states(constituencies(form)));
                break;
            case "getaclisting":
                JsonArray acs = new JsonArray();
                for (JsonObject ac : constituencies(form)) {
                    if (matches(form, "statecode", ac, "statecode")) {
                        JsonObject item = copy(ac, "acname", "accode", "statecode");
                        item.addProperty("statename", stateName(ac.get("statecode").getAsString()));
                        acs.add(item);
                    }
                }
                reply.add("statelist", acs);
                break;
            case "getcandidatelist":
                candidateList(form, reply);
                break;
            case "getcandidatedetails":
                candidateDetails(form, reply);
                break;
            case "getpublication":
                JsonObject candidate = findCandidate(form);
                boolean available = candidate != null && candidate.has("publication");
                if (available) {
                    JsonObject publication = candidate.getAsJsonObject("publication");
                    JsonObject item = copy(publication, "newspaper_name", "date_of_publication");
                    item.addProperty("paper_cutting_file", address() + publication.get("file").getAsString());
                    reply.add("publication", item);
                }
                reply.addProperty("success", available);
                send(exchange, 200, "application/json", reply.toString().getBytes(StandardCharsets.UTF_8));
                return;
            default:
                send(exchange, 404, "text/plain", ("no call " + call).getBytes(StandardCharsets.UTF_8));
                return;
        }
        reply.addProperty("success", true);
        send(exchange, 200, "application/json", reply.toString().getBytes(StandardCharsets.UTF_8));
    }

    private void candidateList(Map<String, String> form, JsonObject reply) {
        List<JsonObject> chosen = new ArrayList<>();
        int[] counts = new int[7];
        String search = form.getOrDefault("search", "").toLowerCase();
        for (JsonElement element : data.getAsJsonArray("candidates")) {
            JsonObject c = element.getAsJsonObject();
            JsonObject ac = constituencyOf(c);
            if (!matches(form, "election_id", c, "election_id") || !matches(form, "electiontype", election(c), "election_type_id")
                    || !matches(form, "electionphase", ac, "phase") || !matches(form, "statecode", c, "statecode")
                    || !matches(form, "acno", c, "accode")
                    || !c.get("cand_name").getAsString().toLowerCase().contains(search)) {
                continue;
            }
            String status = c.get("status").getAsString();
            boolean criminal = c.get("is_criminal").getAsString().equals("1");
            boolean contesting = c.get("is_contesting").getAsBoolean();
            counts[0]++;
            counts[1] += status.equals("Applied") ? 1 : 0;
            counts[2] += status.equals("Rejected") ? 1 : 0;
            counts[3] += status.equals("Withdrawn") ? 1 : 0;
            counts[4] += status.equals("Accepted") ? 1 : 0;
            counts[5] += contesting ? 1 : 0;
            counts[6] += criminal ? 1 : 0;
            if (hasStatus(form.getOrDefault("status", ""), status, criminal, contesting)) {
                chosen.add(c);
            }
        }
        int page = Integer.parseInt(form.getOrDefault("page", "1"));
        JsonArray listing = new JsonArray();
        for (int i = (page - 1) * pageSize; i < Math.min(chosen.size(), page * pageSize); i++) {
            JsonObject c = chosen.get(i);
            JsonObject item = copy(c, "cand_id", "nom_id", "cand_name", "party", "status", "nom_submit_date", "is_contesting", "is_criminal");
            describe(c, item);
            listing.add(item);
        }
        String[] names = {"total", "totalapplied", "totalreject", "totalwithdraw", "totalaccepted", "contest_candidate", "totalcriminalcand"};
        JsonObject countList = new JsonObject();
        for (int i = 0; i < names.length; i++) {
            countList.addProperty(names[i], counts[i]);
        }
        reply.add("countlist", countList);
        reply.add("countinglisting", listing);
        JsonObject ac = form.getOrDefault("acno", "").isEmpty() ? null : constituencies(form).stream()
                .filter(a -> matches(form, "statecode", a, "statecode") && matches(form, "acno", a, "accode"))
                .findFirst().orElse(null);
        reply.addProperty("pdf_url", ac != null && ac.has("final_list") ? address() + ac.get("final_list").getAsString() : "");
    }

    /**
     * The status codes the list screen sends: "" all, 1 applied, 4 rejected, 5 withdrawn, 6
     * accepted, 101 with criminal antecedents, 102 without, 999 contesting.
     */
    static boolean hasStatus(String code, String status, boolean criminal, boolean contesting) {
        switch (code) {
            case "1": return status.equals("Applied");
            case "4": return status.equals("Rejected");
            case "5": return status.equals("Withdrawn");
            case "6": return status.equals("Accepted");
            case "101": return criminal;
            case "102": return !criminal;
            case "999": return contesting;
            default: return true;
        }
    }

    private void candidateDetails(Map<String, String> form, JsonObject reply) {
        JsonObject c = findCandidate(form);
        JsonArray details = new JsonArray();
        JsonArray affidavits = new JsonArray();
        JsonArray counterAffidavits = new JsonArray();
        JsonArray criminal = new JsonArray();
        if (c != null) {
            JsonObject item = copy(c, "cand_id", "nom_id", "cand_name", "cand_hname", "party", "party_h", "fathername", "fathername_h",
                    "age", "gender", "address1", "address2", "nom_submit_date", "status", "is_contesting", "is_criminal");
            describe(c, item);
            details.add(item);
            linkFiles(c.getAsJsonArray("affidavit"), affidavits, "affidavit_link", "affidavit_name", "aff_date", "aff_time");
            linkFiles(c.getAsJsonArray("counter_affidavit"), counterAffidavits, "affidavit_link", "affidavit_name");
            linkFiles(c.getAsJsonArray("criminal"), criminal, "criminal_link", "criminal_name");
        }
        reply.add("details", details);
        reply.add("affidavit", affidavits);
        reply.add("counter_affidavit", counterAffidavits);
        reply.add("criminal", criminal);
    }

    private JsonObject findCandidate(Map<String, String> form) {
        for (JsonElement element : data.getAsJsonArray("candidates")) {
            JsonObject c = element.getAsJsonObject();
            if (matches(form, "candidateid", c, "cand_id") && matches(form, "nomid", c, "nom_id")
                    && matches(form, "election_id", c, "election_id")) {
                return c;
            }
        }
        return null;
    }

    private void linkFiles(JsonArray entries, JsonArray into, String linkKey, String... keys) {
        for (JsonElement entry : entries) {
            JsonObject item = copy(entry.getAsJsonObject(), keys);
            item.addProperty(linkKey, address() + entry.getAsJsonObject().get("file").getAsString());
            into.add(item);
        }
    }

    private void describe(JsonObject candidate, JsonObject item) {
        item.addProperty("cand_image", address() + candidate.get("cand_image").getAsString());
        item.addProperty("statename", stateName(candidate.get("statecode").getAsString()));
        item.addProperty("cont_name", constituencyOf(candidate).get("acname").getAsString());
    }

    /**
     * The election's constituencies, in the phase asked for when one is.
     */
    private List<JsonObject> constituencies(Map<String, String> form) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement element : data.getAsJsonArray("constituencies")) {
            JsonObject ac = element.getAsJsonObject();
            if (matches(form, "election_id", ac, "election_id") && matches(form, "electionphase", ac, "phase")
                    && matches(form, "electiontype", electionById(ac.get("election_id").getAsString()), "election_type_id")) {
                found.add(ac);
            }
        }
        return found;
    }

    private JsonArray states(List<JsonObject> constituencies) {
        Map<String, JsonObject> states = new LinkedHashMap<>();
        for (JsonObject ac : constituencies) {
            String code = ac.get("statecode").getAsString();
            JsonObject state = new JsonObject();
            state.addProperty("statecode", code);
            state.addProperty("statename", stateName(code));
            states.putIfAbsent(code, state);
        }
        JsonArray list = new JsonArray();
        states.values().forEach(list::add);
        return list;
    }

    private JsonObject constituencyOf(JsonObject candidate) {
        for (JsonElement element : data.getAsJsonArray("constituencies")) {
            JsonObject ac = element.getAsJsonObject();
            if (ac.get("election_id").equals(candidate.get("election_id")) && ac.get("statecode").equals(candidate.get("statecode"))
                    && ac.get("accode").equals(candidate.get("accode"))) {
                return ac;
            }
        }
        throw new IllegalStateException("no constituency for candidate " + candidate.get("cand_id"));
    }

    private JsonObject election(JsonObject candidate) {
        return electionById(candidate.get("election_id").getAsString());
    }

    private JsonObject electionById(String id) {
        for (JsonElement element : data.getAsJsonArray("elections")) {
            if (element.getAsJsonObject().get("election_id").getAsString().equals(id)) {
                return element.getAsJsonObject();
            }
        }
        throw new IllegalStateException("no election " + id);
    }

    private String stateName(String code) {
        for (JsonElement element : data.getAsJsonArray("states")) {
            if (element.getAsJsonObject().get("statecode").getAsString().equals(code)) {
                return element.getAsJsonObject().get("statename").getAsString();
            }
        }
        return code;
    }

    /**
     * An empty or missing field filters nothing; otherwise it must equal the item's value.
     */
    private static boolean matches(Map<String, String> form, String field, JsonObject item, String key) {
        String wanted = form.getOrDefault(field, "");
        return wanted.isEmpty() || item.get(key).getAsString().equals(wanted);
    }

    private static JsonArray select(JsonArray items, Predicate<JsonObject> keep, String... keys) {
        JsonArray chosen = new JsonArray();
        for (JsonElement element : items) {
            if (keep.test(element.getAsJsonObject())) {
                chosen.add(copy(element.getAsJsonObject(), keys));
            }
        }
        return chosen;
    }

    private static JsonObject copy(JsonObject from, String... keys) {
        JsonObject to = new JsonObject();
        for (String key : keys) {
            to.add(key, from.get(key));
        }
        return to;
    }

    private static Map<String, String> parseForm(String body) {
        Map<String, String> form = new HashMap<>();
        for (String pair : body.split("&")) {
            int at = pair.indexOf('=');
            if (at > 0) {
                form.put(URLDecoder.decode(pair.substring(0, at), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(at + 1), StandardCharsets.UTF_8));
            }
        }
        return form;
    }

    /**
     * Serves a file the data links to: a photo as a PNG in a colour of its own, a document as a
     * one-page PDF that names it.
     */
    private void serveFile(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().substring(1);
        if (!data.toString().contains("\"" + path + "\"")) {
            send(exchange, 404, "text/plain", ("no file " + path).getBytes(StandardCharsets.UTF_8));
        } else if (path.endsWith(".png")) {
            BufferedImage image = new BufferedImage(96, 96, BufferedImage.TYPE_INT_RGB);
            int colour = Color.HSBtoRGB((path.hashCode() & 0xff) / 255f, 0.5f, 0.8f);
            for (int x = 0; x < 96; x++) {
                for (int y = 0; y < 96; y++) {
                    image.setRGB(x, y, colour);
                }
            }
            ByteArrayOutputStream png = new ByteArrayOutputStream();
            ImageIO.write(image, "png", png);
            send(exchange, 200, "image/png", png.toByteArray());
        } else {
            send(exchange, 200, "application/pdf", pdf(path));
        }
    }

    static byte[] pdf(String text) {
        String content = "BT /F1 12 Tf 40 760 Td (" + text.replaceAll("[()\\\\]", "") + ") Tj ET";
        String[] objects = {
                "<< /Type /Catalog /Pages 2 0 R >>",
                "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
                "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 612 792] /Contents 4 0 R /Resources << /Font << /F1 5 0 R >> >> >>",
                "<< /Length " + content.length() + " >>\nstream\n" + content + "\nendstream",
                "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>"};
        StringBuilder pdf = new StringBuilder("%PDF-1.4\n");
        List<Integer> offsets = new ArrayList<>();
        for (int i = 0; i < objects.length; i++) {
            offsets.add(pdf.length());
            pdf.append(i + 1).append(" 0 obj\n").append(objects[i]).append("\nendobj\n");
        }
        int xref = pdf.length();
        pdf.append("xref\n0 ").append(objects.length + 1).append("\n0000000000 65535 f \n");
        for (int offset : offsets) {
            pdf.append(String.format("%010d 00000 n \n", offset));
        }
        pdf.append("trailer\n<< /Size ").append(objects.length + 1).append(" /Root 1 0 R >>\nstartxref\n").append(xref).append("\n%%EOF\n");
        return pdf.toString().getBytes(StandardCharsets.ISO_8859_1);
    }

    private static void send(HttpExchange exchange, int code, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(code, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
