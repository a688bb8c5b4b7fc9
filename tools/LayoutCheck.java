import java.io.File;
import java.lang.reflect.Modifier;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * Checks src/main/res/layout against the built classes that inflate the layouts, and the manifest
 * against the built components. Reports, one line each:
 * - VIEW   a layout names a view class that is not in the build, is abstract or is no View;
 * - TYPE   a built class looks an id up as type T, and the view of that id in a layout the class
 *          names is no T;
 * - PARAMS a built class casts a view's LayoutParams to P.LayoutParams, and the view sits in a
 *          parent that is no P;
 * - ABSENT a built class looks an id up that none of the layouts it names (nor their includes) holds;
 * - DECLARE an activity, service or receiver of the build that the manifest does not declare.
 * Run after a build, from the repository's root:
 *   java -cp "target/classes:$(cat target/cp.txt)" tools/LayoutCheck.java [target/classes]
 * (target/cp.txt: mvn dependency:build-classpath -Dmdep.outputFile=target/cp.txt -Dmdep.includeScope=test)
 */
public class LayoutCheck {

    static final Pattern R_LAYOUT = Pattern.compile("R\\.layout\\.(\\w+)");
    static final String LOOKUP = "(?:findViewById|_\\$_findCachedViewById|findCachedViewById)";
    // android.R.id.* names the framework's views (the window's content frame), not a layout's
    static final String ID = "\\(\\s*(?!android\\.R\\.)(?:[\\w.]+\\.)?R\\.id\\.(\\w+)\\s*\\)";
    static final Pattern CAST = Pattern.compile("\\(\\s*([A-Z][\\w.]*)\\s*\\)\\s*\\(?\\s*(?:[\\w.()]+\\.)?" + LOOKUP + ID);
    static final Pattern DECL = Pattern.compile("\\b([A-Z][\\w.]*)\\s+(\\w+)\\s*=\\s*(?:[\\w.()]+\\.)?" + LOOKUP + ID);
    static final Pattern ASSIGN = Pattern.compile("(?:this\\.)?(\\w+)\\s*=\\s*(?:\\([^)]*\\)\\s*)?(?:[\\w.()]+\\.)?" + LOOKUP + ID
            + "(?!\\s*\\)*\\s*\\.)"); // not x = (...lookup).method()
    static final Pattern KT_GENERIC = Pattern.compile(LOOKUP + "<([\\w.]+)\\??>" + ID);
    static final Pattern KT_PROP = Pattern.compile("va[lr]\\s+(\\w+)\\s*:\\s*([\\w.]+)\\??\\s*(?:get\\(\\)\\s*=|by\\s+lazy\\s*\\{)\\s*(?:[\\w.]+\\.)?" + LOOKUP + ID);
    static final Pattern PARAMS_CAST = Pattern.compile("\\(\\s*([\\w.]+?)\\.LayoutParams\\s*\\)\\s*\\(?\\s*(?:this\\.)?(?:(\\w+)\\.)?getLayoutParams\\(\\)");
    static final Pattern KT_PARAMS = Pattern.compile("(?:(\\w+)\\??\\.)?layoutParams\\s+as\\??\\s+([\\w.]+?)\\.LayoutParams");

    static ClassLoader loader;
    static Map<String, Element> layouts = new HashMap<>();
    static List<String> out = new ArrayList<>();

    public static void main(String[] args) throws Exception {
        Path classes = Path.of(args.length > 0 ? args[0] : "target/classes");
        List<URL> urls = new ArrayList<>();
        urls.add(classes.toUri().toURL());
        for (String entry : System.getProperty("java.class.path").split(File.pathSeparator)) {
            urls.add(new File(entry).toURI().toURL());
        }
        loader = new URLClassLoader(urls.toArray(new URL[0]), null);
        var factory = DocumentBuilderFactory.newInstance();
        try (Stream<Path> files = Files.list(Path.of("src/main/res/layout"))) {
            for (Path file : files.filter(f -> f.toString().endsWith(".xml")).collect(Collectors.toList())) {
                Element root = factory.newDocumentBuilder().parse(file.toFile()).getDocumentElement();
                layouts.put(file.getFileName().toString().replace(".xml", ""), root);
            }
        }
        for (Map.Entry<String, Element> layout : new java.util.TreeMap<>(layouts).entrySet()) {
            checkViews(layout.getKey(), layout.getValue());
        }
        List<Path> sources = new ArrayList<>();
        for (String root : new String[]{"src/main/java", "stubs"}) {
            try (Stream<Path> files = Files.walk(Path.of(root))) {
                files.filter(f -> f.toString().endsWith(".java") || f.toString().endsWith(".kt")).forEach(sources::add);
            }
        }
        java.util.Collections.sort(sources);
        for (Path source : sources) {
            String rel = source.toString().replaceFirst("^(src/main/java|stubs)/", "");
            String className = rel.replaceAll("\\.(java|kt)$", "").replace('/', '.');
            if (!Files.exists(classes.resolve(rel.replaceAll("\\.(java|kt)$", ".class")))
                    && !Files.exists(classes.resolve(rel.replaceAll("\\.kt$", "Kt.class")))) {
                continue;
            }
            checkSource(source, className, literals(Files.readString(source)));
        }
        checkManifest(classes);
        out.forEach(System.out::println);
        System.out.println(out.size() + " findings");
    }

    static Map<Long, String> pinned;

    /** Ids written as numbers (public.xml pins them) read as R.<type>.<name>. */
    static String literals(String text) throws Exception {
        if (pinned == null) {
            pinned = new HashMap<>();
            Matcher m = Pattern.compile("<public type=\"(\\w+)\" name=\"(\\w+)\" id=\"0x([0-9a-fA-F]+)\"")
                    .matcher(Files.readString(Path.of("src/main/res/values/public.xml")));
            while (m.find()) {
                pinned.put(Long.parseLong(m.group(3), 16), "R." + m.group(1) + "." + m.group(2));
            }
        }
        Matcher m = Pattern.compile("\\b(0x7[fF][0-9a-fA-F]{6}|21[0-9]{8})\\b").matcher(text);
        StringBuilder out = new StringBuilder();
        while (m.find()) {
            String n = m.group(1);
            long value = n.startsWith("0x") ? Long.parseLong(n.substring(2), 16) : Long.parseLong(n);
            m.appendReplacement(out, Matcher.quoteReplacement(pinned.getOrDefault(value, n)));
        }
        m.appendTail(out);
        return out.toString();
    }

    // ---------- layouts ----------

    static String viewClass(Element element) {
        String tag = element.getTagName();
        if (tag.equals("view")) {
            return element.getAttribute("class");
        }
        if (tag.contains(".")) {
            return tag;
        }
        for (String pkg : new String[]{"android.widget.", "android.view.", "android.webkit."}) {
            if (load(pkg + tag) != null) {
                return pkg + tag;
            }
        }
        return "android.widget." + tag;
    }

    static boolean special(Element element) {
        return Set.of("merge", "include", "fragment", "requestFocus", "tag", "layout", "data", "FragmentContainerView")
                .contains(element.getTagName()) || element.getTagName().endsWith("FragmentContainerView");
    }

    static void checkViews(String name, Element element) {
        if (!special(element)) {
            String cls = viewClass(element);
            Class<?> c = load(cls);
            Class<?> view = load("android.view.View");
            if (c == null) {
                out.add("VIEW    " + name + ": " + cls + " is not in the build");
            } else if (Modifier.isAbstract(c.getModifiers()) || c.isInterface()) {
                out.add("VIEW    " + name + ": " + cls + " is abstract");
            } else if (!view.isAssignableFrom(c)) {
                out.add("VIEW    " + name + ": " + cls + " is no View");
            }
        }
        for (Element child : children(element)) {
            checkViews(name, child);
        }
    }

    static List<Element> children(Element element) {
        List<Element> list = new ArrayList<>();
        for (Node node = element.getFirstChild(); node != null; node = node.getNextSibling()) {
            if (node instanceof Element) {
                list.add((Element) node);
            }
        }
        return list;
    }

    /** Every view of a layout (includes followed) by id: its class and its parent's class. */
    static void index(Element element, String parent, Map<String, String[]> ids, Set<String> seen) {
        String tag = element.getTagName();
        String self = parent;
        if (tag.equals("include")) {
            String target = element.getAttribute("layout").replace("@layout/", "");
            Element root = layouts.get(target);
            if (root != null && seen.add(target)) {
                if (root.getTagName().equals("merge")) {
                    for (Element child : children(root)) {
                        index(child, parent, ids, seen);
                    }
                } else {
                    Map<String, String[]> inner = new LinkedHashMap<>();
                    index(root, parent, inner, seen);
                    String id = element.getAttribute("android:id").replaceFirst("@\\+?id/", "");
                    String rootId = root.getAttribute("android:id").replaceFirst("@\\+?id/", "");
                    if (!id.isEmpty() && inner.containsKey(rootId)) {
                        inner.put(id, inner.get(rootId));
                    }
                    ids.putAll(inner);
                }
                seen.remove(target);
            }
            return;
        }
        if (tag.equals("ViewStub") && element.hasAttribute("android:layout")) {
            // the stub's layout takes its place in the parent when inflated
            String target = element.getAttribute("android:layout").replace("@layout/", "");
            if (layouts.get(target) != null && seen.add(target)) {
                index(layouts.get(target), parent, ids, seen);
                seen.remove(target);
            }
        }
        if (!special(element)) {
            self = viewClass(element);
            String id = element.getAttribute("android:id").replaceFirst("@\\+?id/", "");
            if (!id.isEmpty()) {
                ids.put(id, new String[]{self, parent});
            }
            // once inflated, the stub's layout root stands in its place under android:inflatedId
            // (the same id as the stub's: either class is right, before and after inflate())
            Element stubRoot = layouts.get(element.getAttribute("android:layout").replace("@layout/", ""));
            String inflated = element.getAttribute("android:inflatedId").replaceFirst("@\\+?id/", "");
            if (tag.equals("ViewStub") && stubRoot != null && !special(stubRoot) && !inflated.isEmpty()) {
                ids.put(inflated, inflated.equals(id) ? new String[]{viewClass(stubRoot), parent, self}
                        : new String[]{viewClass(stubRoot), parent});
            }
        } else if (tag.equals("fragment") || tag.endsWith("FragmentContainerView")) {
            String id = element.getAttribute("android:id").replaceFirst("@\\+?id/", "");
            if (!id.isEmpty()) {
                ids.put(id, new String[]{"android.view.View", parent});
            }
        }
        for (Element child : children(element)) {
            index(child, self, ids, seen);
        }
    }

    // ---------- sources ----------

    static void checkSource(Path source, String className, String text) {
        Set<String> names = new LinkedHashSet<>();
        Matcher m = R_LAYOUT.matcher(text);
        while (m.find()) {
            names.add(m.group(1));
        }
        Map<String, Map<String, String[]>> ids = new LinkedHashMap<>();
        for (String name : names) {
            Element root = layouts.get(name);
            if (root != null) {
                Map<String, String[]> map = new LinkedHashMap<>();
                index(root, root.getTagName().equals("merge") ? className : null, map, new java.util.HashSet<>());
                ids.put(name, map);
            }
        }
        Map<String, String> varIds = new HashMap<>();
        List<String[]> lookups = new ArrayList<>();
        for (Matcher c = CAST.matcher(text); c.find(); ) {
            lookups.add(new String[]{c.group(1), c.group(2)});
        }
        for (Matcher c = DECL.matcher(text); c.find(); ) {
            lookups.add(new String[]{c.group(1), c.group(3)});
            varIds.put(c.group(2), c.group(3));
        }
        for (Matcher c = ASSIGN.matcher(text); c.find(); ) {
            varIds.put(c.group(1), c.group(2));
            Matcher field = Pattern.compile("(?<!\\bas\\s)\\b([A-Z][\\w.]*)\\s+" + Pattern.quote(c.group(1)) + "\\s*[;=]").matcher(text);
            if (field.find()) {
                lookups.add(new String[]{field.group(1), c.group(2)});
            }
        }
        for (Matcher c = KT_GENERIC.matcher(text); c.find(); ) {
            lookups.add(new String[]{c.group(1), c.group(2)});
        }
        for (Matcher c = KT_PROP.matcher(text); c.find(); ) {
            lookups.add(new String[]{c.group(2), c.group(3)});
            varIds.put(c.group(1), c.group(3));
        }
        String rel = source.toString();
        if (!ids.isEmpty()) {
            Set<String> reported = new TreeSet<>();
            for (String[] lookup : lookups) {
                String type = lookup[0];
                String id = lookup[1];
                Class<?> expected = resolve(type, text, className);
                if (expected != null && !load("android.view.View").isAssignableFrom(expected)) {
                    continue;
                }
                boolean found = false;
                for (Map.Entry<String, Map<String, String[]>> layout : ids.entrySet()) {
                    String[] view = layout.getValue().get(id);
                    if (view == null) {
                        continue;
                    }
                    found = true;
                    Class<?> actual = load(view[0]);
                    Class<?> before = view.length > 2 ? load(view[2]) : null;
                    if (expected != null && actual != null && !expected.isAssignableFrom(actual)
                            && (before == null || !expected.isAssignableFrom(before))) {
                        reported.add("TYPE    " + layout.getKey() + "/" + id + ": " + view[0] + " is no " + expected.getName()
                                + " (" + rel + ")");
                    }
                }
                if (!found && !type.equals("View")) {
                    reported.add("ABSENT  " + id + " (" + type + ") in none of " + ids.keySet() + " (" + rel + ")");
                }
            }
            out.addAll(reported);
        }
        List<String[]> casts = new ArrayList<>();
        for (Matcher c = PARAMS_CAST.matcher(text); c.find(); ) {
            casts.add(new String[]{c.group(1), c.group(2)});
        }
        for (Matcher c = KT_PARAMS.matcher(text); c.find(); ) {
            casts.add(new String[]{c.group(2), c.group(1)});
        }
        Set<String> reported = new TreeSet<>();
        for (String[] cast : casts) {
            Class<?> parentType = resolve(cast[0], text, className);
            if (parentType == null || parentType.getName().equals("android.view.ViewGroup")) {
                continue;
            }
            if (cast[1] == null || cast[1].equals("this")) {
                // the view itself: its parent wherever a layout names this class
                for (Map.Entry<String, Element> layout : layouts.entrySet()) {
                    checkParentsOf(layout.getKey(), layout.getValue(), null, className, parentType, reported, rel);
                }
                continue;
            }
            String id = varIds.get(cast[1]);
            if (id == null) {
                continue;
            }
            for (Map.Entry<String, Map<String, String[]>> layout : ids.entrySet()) {
                String[] view = layout.getValue().get(id);
                if (view == null || view[1] == null) {
                    continue;
                }
                Class<?> parent = load(view[1]);
                if (parent != null && !parentType.isAssignableFrom(parent)) {
                    reported.add("PARAMS  " + layout.getKey() + "/" + id + ": parent " + view[1] + " is no "
                            + parentType.getName() + " (" + rel + ")");
                }
            }
        }
        out.addAll(reported);
    }

    static void checkParentsOf(String name, Element element, String parent, String cls, Class<?> parentType,
                               Set<String> reported, String rel) {
        String self = special(element) ? parent : viewClass(element);
        if (cls.equals(self) && parent != null) {
            Class<?> p = load(parent);
            if (p != null && !parentType.isAssignableFrom(p)) {
                reported.add("PARAMS  " + name + "/<" + cls.substring(cls.lastIndexOf('.') + 1) + ">: parent " + parent
                        + " is no " + parentType.getName() + " (" + rel + ")");
            }
        }
        for (Element child : children(element)) {
            checkParentsOf(name, child, self, cls, parentType, reported, rel);
        }
    }

    /** A simple or qualified name as the source file sees it. */
    static Class<?> resolve(String type, String text, String className) {
        String outer = type.contains(".") ? type.substring(0, type.indexOf('.')) : type;
        String rest = type.contains(".") ? type.substring(type.indexOf('.')).replace('.', '$') : "";
        List<String> candidates = new ArrayList<>();
        Matcher imp = Pattern.compile("import\\s+([\\w.]+)\\." + Pattern.quote(outer) + "\\s*;?\\s*\\n").matcher(text);
        if (imp.find()) {
            candidates.add(imp.group(1) + "." + outer + rest);
        }
        String pkg = className.contains(".") ? className.substring(0, className.lastIndexOf('.')) : "";
        candidates.add(pkg + "." + outer + rest);
        candidates.add(className + "$" + outer + rest);
        Matcher wild = Pattern.compile("import\\s+([\\w.]+)\\.\\*").matcher(text);
        while (wild.find()) {
            candidates.add(wild.group(1) + "." + outer + rest);
        }
        for (String p : new String[]{"android.widget", "android.view", "android.webkit", "java.lang"}) {
            candidates.add(p + "." + outer + rest);
        }
        candidates.add(type);
        for (String candidate : candidates) {
            Class<?> c = load(candidate);
            if (c != null) {
                return c;
            }
        }
        return null;
    }

    static Map<String, Class<?>> cache = new HashMap<>();

    static Class<?> load(String name) {
        if (name == null || name.isEmpty()) {
            return null;
        }
        return cache.computeIfAbsent(name, n -> {
            try {
                return Class.forName(n, false, loader);
            } catch (Throwable e) {
                return null;
            }
        });
    }

    // ---------- manifest ----------

    static void checkManifest(Path classes) throws Exception {
        String manifest = Files.readString(Path.of("src/main/AndroidManifest.xml"));
        Set<String> declared = new TreeSet<>();
        Matcher m = Pattern.compile("<(activity|service|receiver|provider)\\s[^>]*?android:name=\"([\\w.$]+)\"", Pattern.DOTALL)
                .matcher(manifest);
        Matcher pkg = Pattern.compile("<manifest\\s[^>]*?package=\"([\\w.]+)\"", Pattern.DOTALL).matcher(manifest);
        String base = pkg.find() ? pkg.group(1) : "";
        while (m.find()) {
            declared.add(m.group(2).startsWith(".") ? base + m.group(2) : m.group(2));
        }
        Class<?>[] kinds = {load("android.app.Activity"), load("android.app.Service"), load("android.content.BroadcastReceiver")};
        try (Stream<Path> files = Files.walk(classes)) {
            for (Path file : files.filter(f -> f.toString().endsWith(".class")).sorted().collect(Collectors.toList())) {
                String name = classes.relativize(file).toString().replace(".class", "").replace('/', '.');
                if (!name.startsWith("com.baidu.") || name.endsWith(".R") || name.contains(".R$")) {
                    continue;
                }
                String src = name.replaceAll("\\$.*", "").replace('.', '/');
                if (!Files.exists(Path.of("src/main/java", src + ".java")) && !Files.exists(Path.of("src/main/java", src + ".kt"))
                        && !Files.exists(Path.of("stubs", src + ".java"))) {
                    continue;
                }
                Class<?> c = load(name);
                if (c == null || Modifier.isAbstract(c.getModifiers()) || !Modifier.isPublic(c.getModifiers())) {
                    continue;
                }
                for (Class<?> kind : kinds) {
                    if (kind.isAssignableFrom(c) && !declared.contains(name)) {
                        out.add("DECLARE " + kind.getSimpleName() + " " + name);
                    }
                }
            }
        }
    }
}
