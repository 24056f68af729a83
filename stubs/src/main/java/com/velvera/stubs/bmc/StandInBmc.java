/*
 * Stand-in for a BMC (a Supermicro-style Redfish service; the real one is a device, not available
 * here). An HTTPS server on 127.0.0.1 that serves Redfish documents held in memory, loaded at start
 * from a mockup file on the class path, and applies the generic verbs to them:
 * GET, deep-merging PATCH, POST to a collection or to an action that its document declares, DELETE.
 * Where a job reads back the effect of an action, the effect is applied to the documents. It also
 * plays the BMC's side of the OEM file export/import through SSMWeb's bmcResource folder. The device
 * is a plain BMC (bmc-mockup.json) or a blade enclosure's CMM (cmm-mockup.json). It has no licence
 * and no out-of-band key: every write to the licence manager and every request for the Storage
 * collection is refused, whatever the documents and replies say.
 *
 * In-process: StandInBmc bmc = StandInBmc.start(0, "bmc"); ... bmc.getPort() ...; bmc.stop();
 * As a program: java com.velvera.stubs.bmc.StandInBmc <port> [bmc|cmm] [user password]
 */
package com.velvera.stubs.bmc;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public class StandInBmc {
    private static final String FILE_EXPORT = "/restapi/smci/Actions/File.Export";
    private static final String FILE_IMPORT = "/restapi/smci/Actions/File.Import";
    private static final String LICENSE_MANAGER = "/redfish/v1/Managers/1/LicenseManager";
    private static final String STORAGE = "/redfish/v1/Systems/1/Storage";
    private static final Pattern ACCOUNT = Pattern.compile("/redfish/v1/AccountService/Accounts/[^/]+");
    private static final Pattern SUBSCRIPTION = Pattern.compile("/redfish/v1/EventService/Subscriptions/[^/]+");
    private static final Pattern COLLECTION_TYPE = Pattern.compile("#(\\w+)Collection\\.\\w+Collection");
    /** Action parameters the BMC requires, with the values it accepts. */
    private static final Map<String, Map.Entry<String, List<String>>> ACTION_PARAMETERS = Map.of(
            "ComputerSystem.Reset", Map.entry("ResetType", List.of("On", "ForceOff", "GracefulShutdown",
                    "GracefulRestart", "ForceRestart", "Nmi", "ForceOn", "PushPowerButton")),
            "SmcManagerConfig.Reset", Map.entry("Option", List.of("PreserveUser", "ClearConfig", "ResetToDefault")));
    private static final String SUCCESS =
            "{\"Success\":{\"code\":\"Base.1.4.Success\",\"Message\":\"Successfully Completed Request\"}}";
    private static SSLContext sslContext;

    private final Map<String, Object> docs = new LinkedHashMap<>();
    private final Map<String, Reply> replies = new HashMap<>();
    private final Map<String, byte[]> files = new LinkedHashMap<>();
    private String user = "ADMIN";
    private String password = "ADMIN";
    private Path resourceFolder;
    private HttpsServer server;
    private ExecutorService executor;

    private StandInBmc() {
    }

    /** Starts a stand-in device ("bmc" or "cmm") on 127.0.0.1:port (0 = any free port) with its mockup from the class path. */
    public static StandInBmc start(int port, String device) throws IOException {
        StandInBmc bmc = new StandInBmc();
        String mockup = "/" + device + "-mockup.json";
        try (InputStream in = StandInBmc.class.getResourceAsStream(mockup)) {
            if (in == null) {
                throw new IOException("mockup not found on the class path: " + mockup);
            }
            bmc.load(new String(in.readAllBytes(), StandardCharsets.UTF_8));
        }
        bmc.server = HttpsServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        bmc.server.setHttpsConfigurator(new HttpsConfigurator(sslContext()));
        bmc.server.createContext("/", bmc::handle);
        bmc.executor = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stand-in-bmc");
            t.setDaemon(true);
            return t;
        });
        bmc.server.setExecutor(bmc.executor);
        bmc.server.start();
        return bmc;
    }

    public static void main(String[] args) throws IOException {
        if (args.length > 4) {
            System.err.println("usage: StandInBmc <port, 0 = any free port> [bmc|cmm] [user password]");
            System.exit(2);
        }
        StandInBmc bmc = start(args.length > 0 ? Integer.parseInt(args[0]) : 0, args.length % 2 == 0 ? args[1] : "bmc");
        if (args.length >= 3) {
            bmc.setCredentials(args[args.length - 2], args[args.length - 1]);
        }
        System.out.println("Stand-in BMC listening on 127.0.0.1:" + bmc.getPort() + " (HTTPS, user " + bmc.user + ")");
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    /** Puts or replaces the document at path; a collection parent (one with Members) gets a link to it. */
    public synchronized void putDocument(String path, String json) {
        String p = refuseLicenseManager(path);
        docs.put(p, Json.parse(json));
        List<Object> members = members(parentOf(p));
        if (members != null && members.stream().noneMatch(m -> isLinkTo(m, p))) {
            Map<String, Object> link = new LinkedHashMap<>();
            link.put("@odata.id", p);
            members.add(link);
        }
    }

    /** Removes the document at path, the documents below it and its link in its parent's Members. */
    public synchronized void removeDocument(String path) {
        String p = normalize(path);
        docs.remove(p);
        docs.keySet().removeIf(k -> k.startsWith(p + "/"));
        List<Object> members = members(parentOf(p));
        if (members != null) {
            members.removeIf(m -> isLinkTo(m, p));
        }
    }

    /** The document at path as JSON text, or null. */
    public synchronized String getDocument(String path) {
        Object doc = docs.get(normalize(path));
        return doc == null ? null : Json.write(doc);
    }

    public synchronized void setCredentials(String user, String password) {
        this.user = user;
        this.password = password;
    }

    public synchronized String getPassword() {
        return password;
    }

    /**
     * Makes the BMC answer "method path" with this status and body (JSON text or null); a path ending
     * in "/*" stands for every path below it that has no reply of its own. Unless the
     * status is an error, the request still has its effect (PATCH merge, action effect, new member).
     */
    public synchronized void putReply(String method, String path, int status, String jsonBody) {
        replies.put(method.toUpperCase() + " " + refuseLicenseManager(path),
                new Reply(status, jsonBody == null ? null : Json.write(Json.parse(jsonBody)), Map.of()));
    }

    public synchronized void removeReply(String method, String path) {
        replies.remove(method.toUpperCase() + " " + normalize(path));
    }

    /** A file the BMC holds for the OEM file export/import (e.g. SW_FRU, BIOS_DMI). */
    public synchronized void putFile(String name, byte[] content) {
        files.put(name, content.clone());
    }

    public synchronized byte[] getFile(String name) {
        byte[] content = files.get(name);
        return content == null ? null : content.clone();
    }

    public synchronized void removeFile(String name) {
        files.remove(name);
    }

    /** SSMWeb's bmcResource folder; by default redfish.resource.path, else <ssm.home or working dir>/SSMWeb/bmcResource. */
    public synchronized void setResourceFolder(Path folder) {
        this.resourceFolder = folder;
    }

    /** A Redfish error body: {"error":{"code":..,"message":..,"@Message.ExtendedInfo":[{"MessageId":..,"Message":..}]}}. */
    public static String errorBody(String messageId, String message) {
        Map<String, Object> info = new LinkedHashMap<>();
        info.put("MessageId", messageId);
        info.put("Message", message);
        Map<String, Object> error = new LinkedHashMap<>();
        error.put("code", "Base.1.4.GeneralError");
        error.put("message", "A general error has occurred. See ExtendedInfo for more information.");
        error.put("@Message.ExtendedInfo", new ArrayList<>(List.of(info)));
        return Json.write(Map.of("error", error));
    }

    @SuppressWarnings("unchecked")
    private void load(String mockup) {
        Map<String, Object> root = (Map<String, Object>) Json.parse(mockup);
        root.forEach((key, value) -> {
            if (key.startsWith("/")) {
                docs.put(normalize(key), value);
            }
        });
        ((Map<String, Object>) root.getOrDefault("_replies", Map.of())).forEach((key, value) -> {
            Map<String, Object> r = (Map<String, Object>) value;
            String[] methodAndPath = key.trim().split("\\s+", 2);
            Map<String, String> headers = new LinkedHashMap<>();
            ((Map<String, Object>) r.getOrDefault("headers", Map.of())).forEach((k, v) -> headers.put(k, String.valueOf(v)));
            Object body = r.get("body");
            replies.put(methodAndPath[0].toUpperCase() + " " + normalize(methodAndPath[1]),
                    new Reply(((Number) r.get("status")).intValue(), body == null ? null : Json.write(body), headers));
        });
        ((Map<String, Object>) root.getOrDefault("_files", Map.of())).forEach((name, base64) ->
                files.put(name, Base64.getDecoder().decode((String) base64)));
    }

    private void handle(HttpExchange exchange) throws IOException {
        Reply response;
        try {
            String method = exchange.getRequestMethod().toUpperCase();
            String path = normalize(exchange.getRequestURI().getPath());
            String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            if (!authorized(exchange.getRequestHeaders().getFirst("Authorization"))) {
                response = error(401, "Base.1.4.NoValidSession",
                        "There is no valid session established with the implementation.");
                exchange.getResponseHeaders().add("WWW-Authenticate", "Basic realm=\"BMC\"");
            } else {
                synchronized (this) {
                    response = dispatch(method, path, body);
                }
            }
        } catch (RuntimeException e) {
            response = error(500, "Base.1.4.InternalError", "The request failed due to an internal service error: " + e);
        }
        try (OutputStream out = exchange.getResponseBody()) {
            response.headers.forEach((k, v) -> exchange.getResponseHeaders().add(k, v));
            exchange.getResponseHeaders().add("OData-Version", "4.0");
            if (response.body == null) {
                exchange.sendResponseHeaders(response.status, -1);
            } else {
                byte[] bytes = response.body.getBytes(StandardCharsets.UTF_8);
                exchange.getResponseHeaders().add("Content-Type", "application/json; charset=utf-8");
                exchange.sendResponseHeaders(response.status, bytes.length);
                out.write(bytes);
            }
        }
    }

    /**
     * Only HTTP Basic is checked. Redfish services also accept a session token in X-Auth-Token,
     * taken from a session made through the SessionService, but such a request gets 401 here.
     */
    private synchronized boolean authorized(String header) {
        if (header == null || !header.regionMatches(true, 0, "Basic ", 0, 6)) {
            return false;
        }
        String decoded;
        try {
            decoded = new String(Base64.getDecoder().decode(header.substring(6).trim()), StandardCharsets.UTF_8);
        } catch (IllegalArgumentException e) {
            return false;
        }
        return decoded.equals(user + ":" + password);
    }

    private Reply dispatch(String method, String path, String text) {
        if (isUnder(path, LICENSE_MANAGER) && !method.equals("GET")) {
            return error(400, "SMC.1.0.OemLicenseKeyInvalid", "The license key is not valid.");
        }
        if (isUnder(path, STORAGE)) {
            return error(403, "SMC.1.0.OemLicenseNotPassed",
                    "This request needs the out-of-band management key, which is not activated on this BMC.");
        }
        if (method.equals("POST") && path.contains("/Actions/") && !path.equals(FILE_EXPORT) && !path.equals(FILE_IMPORT)
                && !declaresAction(path)) {
            return notFound(path);
        }
        Object body;
        try {
            body = text.isBlank() ? null : Json.parse(text);
        } catch (IllegalArgumentException e) {
            body = e;  // not JSON (e.g. a multipart upload): only a problem where a JSON body is needed
        }
        Reply configured = replies.get(method + " " + path);
        for (String above = parentOf(path); configured == null && above != null; above = parentOf(above)) {
            configured = replies.get(method + " " + above + "/*");
        }
        if (configured != null && configured.status >= 400) {
            return configured;
        }
        Reply result;
        switch (method) {
            case "GET":
                Object doc = docs.get(path);
                result = doc == null ? notFound(path) : new Reply(200, Json.write(doc), Map.of());
                break;
            case "PATCH":
                result = patch(path, body);
                break;
            case "POST":
                result = post(path, body);
                break;
            case "DELETE":
                result = delete(path);
                break;
            default:
                result = error(405, "Base.1.4.OperationNotAllowed", "The HTTP method " + method + " is not allowed on " + path + ".");
        }
        if (configured == null) {
            return result;
        }
        Map<String, String> headers = new LinkedHashMap<>(result.status == 201 ? result.headers : Map.of());
        headers.putAll(configured.headers);
        return new Reply(configured.status, configured.body, headers);
    }

    @SuppressWarnings("unchecked")
    private Reply patch(String path, Object body) {
        Object doc = docs.get(path);
        if (doc == null) {
            return notFound(path);
        }
        if (!(body instanceof Map) || !(doc instanceof Map)) {
            return malformed();
        }
        Map<String, Object> target = (Map<String, Object>) doc;
        Map<String, Object> patch = (Map<String, Object>) body;
        if (ACCOUNT.matcher(path).matches() && patch.containsKey("Password")) {
            Object newPassword = patch.remove("Password");
            if (user.equals(target.get("UserName"))) {
                password = String.valueOf(newPassword);
            }
        }
        if (patch.get("Policy") instanceof Map && target.get("Policy") instanceof List) {
            mergePolicy((List<Object>) target.get("Policy"), (Map<String, Object>) patch.remove("Policy"));
        }
        merge(target, patch);
        return new Reply(200, SUCCESS, Map.of());
    }

    @SuppressWarnings("unchecked")
    private Reply post(String path, Object body) {
        if (path.equals(FILE_EXPORT) || path.equals(FILE_IMPORT)) {
            return fileAction(path.equals(FILE_EXPORT), body);
        }
        int actions = path.indexOf("/Actions/");
        if (actions >= 0) {
            String resource = path.substring(0, actions);
            String action = path.substring(path.lastIndexOf('/') + 1);
            Map<String, Object> parameters = body instanceof Map ? (Map<String, Object>) body : Map.of();
            Map.Entry<String, List<String>> required = ACTION_PARAMETERS.get(action);
            if (required != null && !required.getValue().contains(String.valueOf(parameters.get(required.getKey())))) {
                return error(400, "Base.1.4.ActionParameterValueNotInList", "The value " + parameters.get(required.getKey())
                        + " for the parameter " + required.getKey() + " in the action " + action + " is not in the list of acceptable values.");
            }
            applyAction(resource, action, parameters);
            return new Reply(200, SUCCESS, Map.of());
        }
        if (!docs.containsKey(path)) {
            return notFound(path);
        }
        List<Object> members = members(path);
        if (members == null) {
            return error(405, "Base.1.4.OperationNotAllowed", "POST is not allowed on " + path + ".");
        }
        if (!(body instanceof Map)) {
            return malformed();
        }
        int id = 1;
        while (docs.containsKey(path + "/" + id)) {
            id++;
        }
        String memberPath = path + "/" + id;
        Map<String, Object> member = new LinkedHashMap<>();
        Matcher type = COLLECTION_TYPE.matcher(String.valueOf(((Map<String, Object>) docs.get(path)).get("@odata.type")));
        if (type.matches()) {
            member.put("@odata.type", "#" + type.group(1) + ".v1_0_0." + type.group(1));
        }
        member.put("@odata.id", memberPath);
        member.put("Id", String.valueOf(id));
        member.putAll((Map<String, Object>) body);
        member.put("@odata.id", memberPath);
        member.put("Id", String.valueOf(id));
        docs.put(memberPath, member);
        Map<String, Object> link = new LinkedHashMap<>();
        link.put("@odata.id", memberPath);
        members.add(link);
        return new Reply(201, Json.write(member), Map.of("Location", memberPath));
    }

    @SuppressWarnings("unchecked")
    private Reply delete(String path) {
        Object doc = docs.get(path);
        if (doc == null) {
            return notFound(path);
        }
        if (isPooledSubscription(path, doc)) {
            // a pooled slot is not removed, only disabled and emptied
            Map<String, Object> slot = (Map<String, Object>) doc;
            ((Map<String, Object>) slot.get("Status")).put("State", "Disabled");
            slot.put("Destination", "");
            slot.put("Context", "");
            slot.put("EventTypes", new ArrayList<>());
            return new Reply(204, null, Map.of());
        }
        removeDocument(path);
        return new Reply(204, null, Map.of());
    }

    @SuppressWarnings("unchecked")
    private void applyAction(String resource, String action, Map<String, Object> body) {
        Object doc = docs.get(resource);
        if (!(doc instanceof Map)) {
            return;
        }
        Map<String, Object> target = (Map<String, Object>) doc;
        switch (action) {
            case "ComputerSystem.Reset":
                String type = String.valueOf(body.get("ResetType"));
                // The new PowerState is stored at once, before the reply, with no transition. On a
                // real system the change takes time, and a graceful shutdown depends on the host
                // OS.
                if (List.of("On", "ForceOn", "ForceRestart", "GracefulRestart").contains(type)) {
                    target.put("PowerState", "On");
                } else if (List.of("ForceOff", "GracefulShutdown").contains(type)) {
                    target.put("PowerState", "Off");
                } else if (type.equals("PushPowerButton")) {
                    target.put("PowerState", "On".equals(target.get("PowerState")) ? "Off" : "On");
                }
                break;
            case "LogService.ClearLog":
            case "LogService.Reset":
                // Only the Members array of the Entries collection is emptied. The entry documents
                // stay in docs, so a GET on an entry's own path still returns it after the log is
                // cleared.
                Object entries = docs.get(resource + "/Entries");
                if (entries instanceof Map) {
                    ((Map<String, Object>) entries).put("Members", new ArrayList<>());
                }
                break;
            case "VirtualMedia.InsertMedia":
                String image = String.valueOf(body.get("Image"));
                target.put("Image", image);
                target.put("ImageName", image.substring(image.lastIndexOf('/') + 1));
                target.put("Inserted", true);
                break;
            case "VirtualMedia.EjectMedia":
                target.put("Image", null);
                target.put("ImageName", null);
                target.put("Inserted", false);
                break;
            case "SmcNodeManager.ClearAllPolicies":
                if (target.get("Policy") instanceof List) {
                    for (Object policy : (List<Object>) target.get("Policy")) {
                        if (policy instanceof Map) {
                            ((Map<String, Object>) policy).put("PowerLimit", 0L);
                        }
                    }
                }
                break;
            default:
                break;
        }
    }

    private Reply fileAction(boolean export, Object body) {
        String operation = export ? "export" : "import";
        Object token = body instanceof Map ? ((Map<?, ?>) body).get("AuthToken") : null;
        Path folder = resourceFolder();
        try {
            if (!(token instanceof String) || ((String) token).isEmpty()) {
                throw new IOException("no AuthToken in the request");
            }
            Path dir = folder.resolve((String) token);
            if (export) {
                Files.createDirectories(dir);
                Files.write(dir.resolve("export_file"), BmcFileArchive.pack(files, (String) token));
            } else {
                byte[] data = Files.readAllBytes(dir.resolve("encrypt_import_file.tar.gz"));
                // the BIOS applies a new DMI file, so it is kept as the current one
                BmcFileArchive.unpack(data, (String) token).forEach((name, content) ->
                        files.put(name.equals("BIOS_NEW_DMI") ? "BIOS_DMI" : name, content));
            }
        } catch (IOException | GeneralSecurityException e) {
            return error(400, "Base.1.4.GeneralError", "FileOperation " + operation + " is Error. " + e);
        }
        return new Reply(200, SUCCESS, Map.of());
    }

    private Path resourceFolder() {
        if (resourceFolder != null) {
            return resourceFolder;
        }
        String configured = System.getProperty("redfish.resource.path");
        if (configured != null && !configured.isEmpty()) {
            return Paths.get(configured);
        }
        return Paths.get(System.getProperty("ssm.home", System.getProperty("user.dir")), "SSMWeb", "bmcResource");
    }

    @SuppressWarnings("unchecked")
    private static void merge(Map<String, Object> target, Map<String, Object> patch) {
        patch.forEach((key, value) -> {
            Object old = target.get(key);
            if (value instanceof Map && old instanceof Map) {
                merge((Map<String, Object>) old, (Map<String, Object>) value);
            } else {
                target.put(key, Json.copy(value));
            }
        });
    }

    /** The NM Policy arrives as one object and is applied to the Policy[] element with its PolicyID. */
    @SuppressWarnings("unchecked")
    private static void mergePolicy(List<Object> policies, Map<String, Object> policy) {
        String id = String.valueOf(policy.get("PolicyID"));
        for (Object p : policies) {
            if (p instanceof Map && id.equals(String.valueOf(((Map<String, Object>) p).get("PolicyID")))) {
                merge((Map<String, Object>) p, policy);
                return;
            }
        }
        policies.add(Json.copy(policy));
    }

    /** A BMC routes only the actions that the document they belong to lists in its Actions. */
    private boolean declaresAction(String path) {
        Object doc = docs.get(path.substring(0, path.indexOf("/Actions/")));
        return doc instanceof Map && listsTarget(((Map<?, ?>) doc).get("Actions"), path);
    }

    private static boolean listsTarget(Object actions, String path) {
        return actions instanceof Map && (path.equals(((Map<?, ?>) actions).get("target"))
                || ((Map<?, ?>) actions).values().stream().anyMatch(value -> listsTarget(value, path)));
    }

    private static boolean isUnder(String path, String top) {
        return path.equals(top) || path.startsWith(top + "/");
    }

    private static String refuseLicenseManager(String path) {
        String p = normalize(path);
        if (isUnder(p, LICENSE_MANAGER)) {
            throw new IllegalArgumentException("the licence manager holds no licence and takes none: " + p);
        }
        return p;
    }

    private boolean isPooledSubscription(String path, Object doc) {
        return SUBSCRIPTION.matcher(path).matches() && doc instanceof Map && ((Map<?, ?>) doc).get("Status") instanceof Map;
    }

    @SuppressWarnings("unchecked")
    private List<Object> members(String path) {
        Object doc = path == null ? null : docs.get(path);
        if (doc instanceof Map && ((Map<String, Object>) doc).get("Members") instanceof List) {
            return (List<Object>) ((Map<String, Object>) doc).get("Members");
        }
        return null;
    }

    private static boolean isLinkTo(Object member, String path) {
        return member instanceof Map && ((Map<?, ?>) member).get("@odata.id") instanceof String
                && normalize((String) ((Map<?, ?>) member).get("@odata.id")).equals(path);
    }

    private static String parentOf(String path) {
        int slash = path.lastIndexOf('/');
        return slash <= 0 ? null : path.substring(0, slash);
    }

    /** Drops the query string and trailing slashes ("/" stays "/"). */
    private static String normalize(String path) {
        String p = path;
        int query = p.indexOf('?');
        if (query >= 0) {
            p = p.substring(0, query);
        }
        while (p.length() > 1 && p.endsWith("/")) {
            p = p.substring(0, p.length() - 1);
        }
        return p.isEmpty() ? "/" : p;
    }

    private static Reply notFound(String path) {
        return error(404, "Base.1.4.ResourceMissingAtURI", "The resource at the URI " + path + " was not found.");
    }

    private static Reply malformed() {
        return error(400, "Base.1.4.MalformedJSON",
                "The request body submitted was malformed JSON and could not be parsed by the receiving service.");
    }

    private static Reply error(int status, String messageId, String message) {
        return new Reply(status, errorBody(messageId, message), Map.of());
    }

    /** A self-signed certificate for 127.0.0.1, made once per JVM with the JDK's keytool. */
    private static synchronized SSLContext sslContext() throws IOException {
        if (sslContext != null) {
            return sslContext;
        }
        Path dir = Files.createTempDirectory("stand-in-bmc");
        Path store = dir.resolve("bmc.p12");
        String pass = "stand-in-bmc";
        String keytool = Paths.get(System.getProperty("java.home"), "bin", "keytool").toString();
        try {
            Process process = new ProcessBuilder(keytool, "-genkeypair", "-alias", "bmc", "-keyalg", "EC",
                    "-groupname", "secp256r1", "-validity", "3650", "-dname", "CN=127.0.0.1, O=Stand-in BMC",
                    "-ext", "SAN=ip:127.0.0.1,dns:localhost", "-storetype", "PKCS12",
                    "-keystore", store.toString(), "-storepass", pass, "-keypass", pass)
                    .redirectErrorStream(true).start();
            String output = new String(process.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
            if (process.waitFor() != 0) {
                throw new IOException("keytool failed: " + output);
            }
            KeyStore keyStore = KeyStore.getInstance("PKCS12");
            try (InputStream in = Files.newInputStream(store)) {
                keyStore.load(in, pass.toCharArray());
            }
            KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
            kmf.init(keyStore, pass.toCharArray());
            SSLContext context = SSLContext.getInstance("TLS");
            context.init(kmf.getKeyManagers(), null, null);
            sslContext = context;
            return context;
        } catch (GeneralSecurityException e) {
            throw new IOException("cannot load the self-signed certificate", e);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            throw new IOException("interrupted while making the certificate", e);
        } finally {
            Files.deleteIfExists(store);
            Files.deleteIfExists(dir);
        }
    }

    private static final class Reply {
        final int status;
        final String body;
        final Map<String, String> headers;

        Reply(int status, String body, Map<String, String> headers) {
            this.status = status;
            this.body = body;
            this.headers = headers;
        }
    }
}
