// Build helper, run by exec-maven-plugin before compiling (Maven has no Android plug-in here):
// puts the classes of the AARs on the class paths, links the resources with Debian's aapt and
// writes the R classes of the app and of each library, and tells Robolectric where they are.
// Arguments: project folder, app package, framework-res.apk.
import java.io.*;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;
import org.w3c.dom.*;

public class AndroidBuild {
    /**
     * Inline resources are matched by this URI, whatever prefix a file binds to it.
     */
    static final String AAPT_NS = "http://schemas.android.com/aapt";

    /**
     * Main AARs are unpacked first so their res folders and R.txt files are known when aapt links
     * the app; the link's R.txt then gives the values for every library R class.
     */
    public static void main(String[] args) throws Exception {
        Path base = Path.of(args[0]), target = base.resolve("target");
        String pkg = args[1];
        List<Path> main = aars(target.resolve("aars-main.txt"));
        List<Path> test = aars(target.resolve("aars-test.txt"));
        // An AAR on both lists is unpacked once, as a main AAR, into classes, which tests also
        // see.
        test.removeAll(main);
        List<Path> resDirs = new ArrayList<>();
        // AARs sharing a manifest package pool their R.txt files into one R class.
        Map<String, List<Path>> libraries = new TreeMap<>();
        for (Path aar : main) {
            Path dir = unpack(aar, target, target.resolve("classes"));
            if (Files.isDirectory(dir.resolve("res"))) resDirs.add(dir.resolve("res"));
            String manifest = Files.readString(dir.resolve("AndroidManifest.xml"));
            // Only the first package attribute counts; an AAR without one, or without R.txt, gets
            // no R class.
            Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(manifest);
            if (m.find() && Files.exists(dir.resolve("R.txt"))) libraries.computeIfAbsent(m.group(1), k -> new ArrayList<>()).add(dir.resolve("R.txt"));
        }
        for (Path aar : test) unpack(aar, target, target.resolve("test-classes"));

        Path gen = target.resolve("generated-sources/r");
        Files.createDirectories(gen);
        // The app's res is the first -S; aapt lets the first match win, and --auto-add-overlay
        // lets the library folders add resources the app lacks.
        List<String> cmd = new ArrayList<>(List.of("aapt", "package", "-f", "-m", "--auto-add-overlay",
                "-M", base.resolve("src/main/AndroidManifest.xml").toString(), "-I", args[2],
                "-S", base.resolve("src/main/res").toString()));
        for (Path res : resDirs) { cmd.add("-S"); cmd.add(res.toString()); }
        // R.java goes under gen in package folders (-m), the linked resources go to app.ap_, and
        // R.txt goes into target.
        cmd.addAll(List.of("-J", gen.toString(), "-F", target.resolve("app.ap_").toString(),
                "--output-text-symbols", target.toString()));
        Process p = new ProcessBuilder(cmd).inheritIO().start();
        if (p.waitFor() != 0) throw new IllegalStateException("aapt failed");

        Map<String, String> values = new HashMap<>();
        // A line is type, class, name and value; the split limit keeps a styleable's brace list
        // whole. E.g. "int string app_name 0x7f0b0001" maps "string app_name" to 0x7f0b0001.
        for (String line : Files.readAllLines(target.resolve("R.txt"))) {
            String[] f = line.split(" ", 4);
            values.put(f[1] + " " + f[2], f[3]);
        }
        // aapt already wrote the app package's R.java at the path writeR would use, so that
        // package is not written again.
        libraries.remove(pkg);
        for (Map.Entry<String, List<Path>> lib : libraries.entrySet()) writeR(lib.getValue(), lib.getKey(), values, gen);
        // Robolectric reads this file from the test class path.
        Path config = target.resolve("test-classes/com/android/tools/test_config.properties");
        Files.createDirectories(config.getParent());
        Files.writeString(config, "android_merged_manifest=" + base.resolve("src/main/AndroidManifest.xml")
                + "\nandroid_resource_apk=" + target.resolve("app.ap_") + "\nandroid_custom_package=" + pkg + "\n");
    }

    /**
     * Only the .aar entries of the class path are kept. An empty file gives an empty list, and the
     * list is mutable so main can call removeAll on it.
     */
    static List<Path> aars(Path list) throws IOException {
        return Arrays.stream(Files.readString(list).trim().split(File.pathSeparator))
                .filter(s -> s.endsWith(".aar")).map(Path::of).collect(Collectors.toCollection(ArrayList::new));
    }

    /** Unpacks an AAR once; its classes (R left out) go to the given class folder. */
    static Path unpack(Path aar, Path target, Path classes) throws Exception {
        // An existing folder means the AAR is already unpacked, and its classes are not copied
        // again.
        Path dir = target.resolve("aar").resolve(aar.getFileName().toString().replace(".aar", ""));
        if (Files.isDirectory(dir)) return dir;
        // Work happens in a .tmp folder that is moved into place at the end, so an interrupted run
        // never leaves a folder that the check above accepts.
        Path tmp = Path.of(dir + ".tmp");
        unzip(Files.newInputStream(aar), tmp, n -> true);
        try (Stream<Path> s = Files.walk(tmp)) {
            // Every jar inside is read; R classes are left out since writeR makes them with the
            // app's values. E.g. com/x/R$id.class is skipped and com/x/Rect.class is kept.
            for (Path jar : s.filter(f -> f.toString().endsWith(".jar")).collect(Collectors.toList()))
                unzip(Files.newInputStream(jar), classes,
                        n -> n.endsWith(".class") && !n.matches("(.*/)?R(\\$.*)?\\.class"));
        }
        if (Files.isDirectory(tmp.resolve("res"))) fixResources(tmp.resolve("res"));
        Files.move(tmp, dir);
        return dir;
    }

    /**
     * Directory entries are skipped since each file creates its parents; REPLACE_EXISTING lets a
     * later jar overwrite a class of the same name.
     */
    static void unzip(InputStream in, Path to, java.util.function.Predicate<String> keep) throws IOException {
        try (ZipInputStream zip = new ZipInputStream(in)) {
            for (ZipEntry e; (e = zip.getNextEntry()) != null; ) {
                if (e.isDirectory() || !keep.test(e.getName())) continue;
                Path out = to.resolve(e.getName());
                Files.createDirectories(out.getParent());
                Files.copy(zip, out, StandardCopyOption.REPLACE_EXISTING);
            }
        }
    }

    /** Rewrites what aapt 1 cannot read in an AAR's resources (made for aapt 2). */
    static void fixResources(Path res) throws Exception {
        Set<String> declared = new HashSet<>(), referenced = new TreeSet<>();
        List<Path> files;
        try (Stream<Path> s = Files.walk(res)) { files = s.filter(f -> f.toString().endsWith(".xml")).collect(Collectors.toList()); }
        for (Path f : files) {
            String x = Files.readString(f), o = x;
            if (f.getParent().getFileName().toString().startsWith("values")) {
                x = x.replaceAll("<id name=\"([^\"]+)\"\\s*(/>|></id>)", "<item type=\"id\" name=\"$1\"/>");
                x = x.replaceAll("(?s)<(macro|overlayable|staging-public-group)\\b.*?</\\1>", "");
                // E.g. <dimen name="w">50%</dimen> becomes a fraction item holding 50%.
                x = x.replaceAll("<dimen name=\"([^\"]+)\">([^<]*%)</dimen>", "<item name=\"$1\" type=\"dimen\" format=\"fraction\">$2</item>");
                x = fixStyleables(x);
            }
            if (x.contains("aapt:attr")) x = extractInline(f, x);
            // Ids are counted after rewriting, so <id> elements turned into items count as
            // declared; @+id/ does not match the @id/ pattern.
            Matcher d = Pattern.compile("<item type=\"id\" name=\"([^\"]+)\"").matcher(x);
            while (d.find()) declared.add(d.group(1));
            Matcher r = Pattern.compile("@id/([\\w.]+)").matcher(x);
            while (r.find()) referenced.add(r.group(1));
            if (!x.equals(o)) Files.writeString(f, x);
        }
        // Ids referenced but not found declared get their own file; e.g. referenced {a, b} and
        // declared {b} writes only a.
        referenced.removeAll(declared);
        if (!referenced.isEmpty()) {
            Files.createDirectories(res.resolve("values"));
            Files.writeString(res.resolve("values/aapt1_ids.xml"), "<resources>\n" + referenced.stream()
                    .map(i -> "<item type=\"id\" name=\"" + i + "\"/>\n").collect(Collectors.joining()) + "</resources>\n");
        }
    }

    /** In a declare-styleable, android: attrs lose their format and children, and repeats go. */
    static String fixStyleables(String x) {
        // Non-greedy, so each block ends at its own closing tag; repeats are removed within a
        // block, not across blocks.
        Matcher m = Pattern.compile("(?s)(<declare-styleable[^>]*>)(.*?)(</declare-styleable>)").matcher(x);
        StringBuilder out = new StringBuilder();
        while (m.find()) {
            // E.g. <attr format="color" name="android:textColor"/> becomes <attr
            // name="android:textColor"/>.
            String body = m.group(2).replaceAll("(?s)<attr (format=\"[^\"]*\" )?name=\"(android:[^\"]+)\"[^>]*?(/>|>.*?</attr>)", "<attr name=\"$2\"/>");
            Set<String> seen = new HashSet<>();
            Matcher a = Pattern.compile("(?s)<attr (?:format=\"[^\"]*\" )?name=\"([^\"]+)\"[^>]*?(/>|>.*?</attr>)").matcher(body);
            StringBuilder b = new StringBuilder();
            while (a.find()) a.appendReplacement(b, Matcher.quoteReplacement(seen.add(a.group(1)) ? a.group() : ""));
            a.appendTail(b);
            m.appendReplacement(out, Matcher.quoteReplacement(m.group(1) + b + m.group(3)));
        }
        m.appendTail(out);
        return out.toString();
    }

    /** Moves each inline aapt:attr resource to a file of its own and refers to it. */
    static String extractInline(Path file, String text) throws Exception {
        DocumentBuilderFactory f = DocumentBuilderFactory.newInstance();
        f.setNamespaceAware(true);
        Document doc = f.newDocumentBuilder().parse(new ByteArrayInputStream(text.getBytes("UTF-8")));
        NodeList inline = doc.getElementsByTagNameNS(AAPT_NS, "attr");
        String name = file.getFileName().toString().replace(".xml", "");
        // The NodeList is live and shrinks with each removal, so walking from the end keeps the
        // remaining indexes valid; the index also names the file, e.g. foo_inline_1.
        for (int i = inline.getLength() - 1; i >= 0; i--) {
            Element attr = (Element) inline.item(i);
            Element content = null;
            for (Node c = attr.getFirstChild(); c != null; c = c.getNextSibling())
                if (c instanceof Element) content = (Element) c;
            String folder = content.getLocalName().equals("objectAnimator") || content.getLocalName().equals("set")
                    ? "animator" : "drawable";
            String own = name + "_inline_" + i;
            Document part = f.newDocumentBuilder().newDocument();
            Element root = (Element) part.importNode(content, true);
            // The xmlns:android declaration was on an ancestor in the source file, so the new root
            // declares it itself.
            root.setAttribute("xmlns:android", "http://schemas.android.com/apk/res/android");
            part.appendChild(root);
            // resolveSibling drops the folder's qualifier, so an inline resource of layout-v21
            // lands in plain drawable or animator.
            Files.createDirectories(file.getParent().resolveSibling(folder));
            write(part, file.getParent().resolveSibling(folder).resolve(own + ".xml"));
            ((Element) attr.getParentNode()).setAttribute(attr.getAttribute("name"), "@" + folder + "/" + own);
            attr.getParentNode().removeChild(attr);
        }
        StringWriter w = new StringWriter();
        TransformerFactory.newInstance().newTransformer().transform(new DOMSource(doc), new StreamResult(w));
        return w.toString();
    }

    static void write(Document doc, Path to) throws Exception {
        TransformerFactory.newInstance().newTransformer().transform(new DOMSource(doc), new StreamResult(to.toFile()));
    }

    /** A library package's R class, with its names from its R.txt files and the values of the app's link. */
    static void writeR(List<Path> rTxts, String pkg, Map<String, String> values, Path gen) throws IOException {
        StringBuilder src = new StringBuilder("package " + pkg + ";\n\npublic final class R {\n");
        Map<String, Set<String>> types = new TreeMap<>();
        // Names missing from the app's link are skipped, and the TreeSet drops equal lines from
        // several R.txt files. E.g. a library's "int id title 0x7f010002", with the app's id title
        // 0x7f0a0011, yields public static int title = 0x7f0a0011; in class id.
        for (Path rTxt : rTxts) for (String line : Files.readAllLines(rTxt)) {
            String[] f = line.split(" ", 4);
            if (f.length < 3) continue;
            String value = values.get(f[1] + " " + f[2]);
            if (value == null) continue;
            types.computeIfAbsent(f[1], k -> new TreeSet<>())
                    .add("    public static " + f[0] + " " + f[2] + " = " + value + ";\n");
        }
        for (Map.Entry<String, Set<String>> t : types.entrySet())
            src.append("  public static final class ").append(t.getKey()).append(" {\n")
                    .append(String.join("", t.getValue())).append("  }\n");
        Path out = gen.resolve(pkg.replace('.', '/')).resolve("R.java");
        Files.createDirectories(out.getParent());
        Files.writeString(out, src.append("}\n").toString());
    }
}
