/*
 * Stand-in for the PODM Redfish client's ResourceProvider, written from its callers in this module.
 */
package com.intel.podm.client.typeidresolver;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.intel.podm.client.OdataTypes;
import com.intel.podm.client.redfish.response.RedfishResponseBodyImpl;
import com.intel.podm.client.resources.ExternalServiceResource;
import com.intel.podm.client.resources.ExternalServiceResourceImpl;
import com.intel.podm.client.resources.ODataId;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Modifier;
import java.net.JarURLConnection;
import java.net.URISyntaxException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.List;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;
import java.util.regex.Pattern;
import java.util.stream.Stream;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Maps "@odata.type" to resource classes. init() finds, on the class path under com.intel.podm and
 * com.velvera.ssm, every concrete class annotated @OdataTypes that is an ExternalServiceResource and a
 * RedfishResponseBodyImpl (other @OdataTypes classes are plain beans and are skipped).
 */
public final class ResourceProvider {
    private static final Logger LOGGER = LoggerFactory.getLogger(ResourceProvider.class);
    private static final String[] ROOTS = {"com/intel/podm", "com/velvera/ssm"};
    private static final String MARKER = "L" + OdataTypes.class.getName().replace('.', '/') + ";";
    private static final Pattern COLLECTION = Pattern.compile("#\\w+Collection\\..*Collection");

    private static volatile Map<Pattern, Class<? extends RedfishResponseBodyImpl>> types;

    private ResourceProvider() {
    }

    /**
     * Scans the class path once; later calls do nothing.
     */
    public static synchronized void init() {
        if (types != null) {
            return;
        }
        ClassLoader loader = ResourceProvider.class.getClassLoader();
        Set<String> classNames = new TreeSet<>();
        for (String root : ROOTS) {
            try {
                for (URL url : Collections.list(loader.getResources(root))) {
                    collect(url, root, classNames);
                }
            } catch (IOException | URISyntaxException e) {
                LOGGER.warn("Cannot scan {} for resource classes", root, e);
            }
        }
        Map<Pattern, Class<? extends RedfishResponseBodyImpl>> found = new LinkedHashMap<>();
        classNames.forEach(name -> register(name, loader, found));
        types = found;
    }

    /**
     * @return the class whose @OdataTypes pattern matches {@code odataType} in full; for a collection type no
     *         class claims, MembersCollection; null when none fits
     */
    public static Class<? extends RedfishResponseBodyImpl> findResourceClass(String odataType) {
        init();
        if (odataType == null) {
            return null;
        }
        for (Map.Entry<Pattern, Class<? extends RedfishResponseBodyImpl>> entry : types.entrySet()) {
            if (entry.getKey().matcher(odataType).matches()) {
                return entry.getValue();
            }
        }
        return COLLECTION.matcher(odataType).matches() ? MembersCollection.class : null;
    }

    private static void collect(URL url, String root, Set<String> classNames) throws IOException, URISyntaxException {
        if ("file".equals(url.getProtocol())) {
            Path dir = Paths.get(url.toURI());
            Path base = dir;
            for (int i = 0; i < root.split("/").length; i++) {
                base = base.getParent();
            }
            try (Stream<Path> files = Files.walk(dir)) {
                for (Path file : (Iterable<Path>) files::iterator) {
                    String relative = base.relativize(file).toString().replace('\\', '/');
                    if (relative.endsWith(".class") && isAnnotated(Files.readAllBytes(file))) {
                        classNames.add(toClassName(relative));
                    }
                }
            }
        } else if ("jar".equals(url.getProtocol())) {
            JarURLConnection connection = (JarURLConnection) url.openConnection();
            connection.setUseCaches(false);
            try (JarFile jar = connection.getJarFile()) {
                Enumeration<JarEntry> entries = jar.entries();
                while (entries.hasMoreElements()) {
                    JarEntry entry = entries.nextElement();
                    if (entry.getName().startsWith(root + "/") && entry.getName().endsWith(".class")) {
                        try (InputStream in = jar.getInputStream(entry)) {
                            if (isAnnotated(in.readAllBytes())) {
                                classNames.add(toClassName(entry.getName()));
                            }
                        }
                    }
                }
            }
        }
    }

    private static String toClassName(String path) {
        return path.substring(0, path.length() - ".class".length()).replace('/', '.');
    }

    // Whether the class file names the @OdataTypes annotation, so that only those classes are loaded.
    private static boolean isAnnotated(byte[] classFile) {
        return new String(classFile, StandardCharsets.ISO_8859_1).contains(MARKER);
    }

    private static void register(String name, ClassLoader loader, Map<Pattern, Class<? extends RedfishResponseBodyImpl>> found) {
        Class<?> type;
        try {
            type = Class.forName(name, false, loader);
        } catch (ClassNotFoundException | LinkageError e) {
            LOGGER.debug("Skipping {}", name, e);
            return;
        }
        OdataTypes odataTypes = type.getAnnotation(OdataTypes.class);
        if (odataTypes == null || Modifier.isAbstract(type.getModifiers())
                || !ExternalServiceResource.class.isAssignableFrom(type)
                || !RedfishResponseBodyImpl.class.isAssignableFrom(type)) {
            return;
        }
        for (String regex : odataTypes.value()) {
            found.put(Pattern.compile(regex), type.asSubclass(RedfishResponseBodyImpl.class));
        }
    }

    /**
     * A collection whose "@odata.type" no resource class claims: its "Members" links
     * (see ExternalServiceResourceImpl.toSuppliersFromCollection).
     */
    public static class MembersCollection extends ExternalServiceResourceImpl {
        @JsonProperty("Members")
        private List<ODataId> members = new ArrayList<>();

        public List<ODataId> getMembers() {
            return members;
        }
    }
}
