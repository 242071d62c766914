// Build-time step: unpacks the AAR dependencies (classes into target/classes, test-only ones into
// target/test-classes), rewrites their resources into a form aapt v1 reads, runs aapt to make the R classes
// and the resource apk, and writes Robolectric's test config.
// Arguments: project dir, build dir. Reads build-dir/aar-main.txt and aar-test.txt (dependency:build-classpath).
import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.zip.*;

public class AarPrep {
    /**
     * Captures the value of the first package="..." attribute found in a manifest's text. This is
     * a plain text search, not an XML parse.
     */
    static final Pattern PACKAGE = Pattern.compile("package=\"([^\"]+)\"");
    /**
     * Matches a version qualifier only at the end of a res folder name. For example, values-v31
     * yields 31, and values-land yields no match.
     */
    static final Pattern VERSION_QUALIFIER = Pattern.compile("-v(\\d+)$");

    public static void main(String[] args) throws Exception {
        Path project = Paths.get(args[0]);
        Path target = Paths.get(args[1]);
        List<String> main = readList(target.resolve("aar-main.txt"));
        List<String> test = readList(target.resolve("aar-test.txt"));
        // An AAR listed on both classpaths is dropped from the test list. Its classes then land
        // only in target/classes and it is unpacked once.
        test.removeAll(main);
        Path classes = target.resolve("classes");
        Path testClasses = target.resolve("test-classes");
        Path aarRoot = target.resolve("aar");
        List<String> resDirs = new ArrayList<>();
        Set<String> packages = new TreeSet<>();
        for (String aar : main) {
            // Each AAR gets its own folder, named after its file minus ".aar". The .done marker
            // makes later runs reuse that unpack for as long as the folder and marker remain.
            Path dir = aarRoot.resolve(Paths.get(aar).getFileName().toString().replace(".aar", ""));
            if (!Files.exists(dir.resolve(".done"))) {
                unpack(Paths.get(aar), dir, classes);
                // The marker is created only after unpack returns. If unpacking throws, there is
                // no marker and the next run unpacks again.
                Files.createFile(dir.resolve(".done"));
            }
            Path manifest = dir.resolve("AndroidManifest.xml");
            // Only AARs with both a res folder and a manifest whose package matches take part in
            // aapt. Their res folder becomes an -S input, and their package is added to the
            // TreeSet, which sorts the packages and drops duplicates.
            if (Files.exists(dir.resolve("res")) && Files.exists(manifest)) {
                Matcher m = PACKAGE.matcher(Files.readString(manifest));
                if (m.find()) {
                    packages.add(m.group(1));
                    resDirs.add(dir.resolve("res").toString());
                }
            }
        }
        for (String aar : test) {
            // The "test-" prefix keeps a test AAR's folder apart from a main AAR of the same file
            // name. Test AARs' resources are never passed to aapt.
            Path dir = aarRoot.resolve("test-" + Paths.get(aar).getFileName().toString().replace(".aar", ""));
            if (!Files.exists(dir.resolve(".done"))) {
                unpack(Paths.get(aar), dir, testClasses);
                Files.createFile(dir.resolve(".done"));
            }
        }
        Path gen = target.resolve("generated-sources/r");
        Files.createDirectories(gen);
        Path apk = target.resolve("resources.ap_");
        // The -m flag makes aapt write R.java into package folders under -J. The project manifest
        // is the only -M input, so the AAR manifests are read here only for their package names.
        List<String> cmd = new ArrayList<>(List.of("aapt", "package", "-f", "-m", "--auto-add-overlay",
                "--no-version-vectors", "-M", project.resolve("src/main/AndroidManifest.xml").toString(),
                "-I", "/usr/share/android-framework-res/framework-res.apk", "-J", gen.toString(), "-F", apk.toString()));
        if (Files.isDirectory(project.resolve("src/main/assets"))) {
            cmd.add("-A");
            cmd.add(project.resolve("src/main/assets").toString());
        }
        // The project's own res folder always comes first. The AAR folders follow in the order of
        // the main classpath list.
        cmd.add("-S");
        cmd.add(project.resolve("src/main/res").toString());
        for (String res : resDirs) {
            cmd.add("-S");
            cmd.add(res);
        }
        // The packages are joined with ':'; for example, two packages a.b and c.d give "a.b:c.d".
        // When no AAR has resources, the flag is omitted.
        if (!packages.isEmpty()) {
            cmd.add("--extra-packages");
            cmd.add(String.join(":", packages));
        }
        Process p = new ProcessBuilder(cmd).inheritIO().start();
        // inheritIO sends aapt's output to the build log. A non-zero exit stops the build here,
        // before the Robolectric config is written.
        if (p.waitFor() != 0) throw new IllegalStateException("aapt failed");
        // Writing the file under test-classes puts it on the test classpath. It names the project
        // manifest and the apk aapt just produced.
        Path config = testClasses.resolve("com/android/tools/test_config.properties");
        Files.createDirectories(config.getParent());
        Files.writeString(config, "android_merged_manifest=" + project.resolve("src/main/AndroidManifest.xml") + "\n"
                + "android_resource_apk=" + apk + "\n"
                + "android_custom_package=com.calralix.daran.b2c\n");
    }

    static List<String> readList(Path file) throws IOException {
        List<String> list = new ArrayList<>();
        // A missing list file counts as no dependencies, so aapt still runs on the project's
        // resources alone.
        if (!Files.exists(file)) return list;
        // The file holds one classpath string split on the platform separator, which is ':' on
        // Unix. Empty pieces from doubled separators are skipped.
        for (String s : Files.readString(file).trim().split(File.pathSeparator)) {
            if (!s.isBlank()) list.add(s.trim());
        }
        return list;
    }

    static void unpack(Path aar, Path dir, Path classes) throws IOException {
        Files.createDirectories(dir);
        Files.createDirectories(classes);
        try (ZipFile zip = new ZipFile(aar.toFile())) {
            for (ZipEntry e : Collections.list(zip.entries())) {
                String name = e.getName();
                if (e.isDirectory()) continue;
                // classes.jar and every jar under libs/ are all expanded into the same classes
                // folder. Entries with the same class name overwrite one another, so the jar read
                // last wins.
                if (name.equals("classes.jar") || (name.startsWith("libs/") && name.endsWith(".jar"))) {
                    try (InputStream in = zip.getInputStream(e)) {
                        unzipClasses(in, classes);
                    }
                } else if (name.equals("AndroidManifest.xml")) {
                    try (InputStream in = zip.getInputStream(e)) {
                        Files.copy(in, dir.resolve(name), StandardCopyOption.REPLACE_EXISTING);
                    }
                } else if (name.startsWith("res/")) {
                    // The folder is the text between "res/" and the last slash. For example,
                    // res/values-v21/values.xml gives values-v21.
                    String folder = name.substring(4, name.lastIndexOf('/'));
                    Matcher v = VERSION_QUALIFIER.matcher(folder);
                    // Example: values-v31 and layout-v30 are skipped entirely, while values-v21
                    // and drawable are kept.
                    if (v.find() && Integer.parseInt(v.group(1)) >= 30) continue;
                    Path out = dir.resolve(name);
                    Files.createDirectories(out.getParent());
                    byte[] data = zip.getInputStream(e).readAllBytes();
                    // Only XML files are rewritten, and everything else is copied byte for byte.
                    // Files in values folders get the values rewrites, and all other XML gets the
                    // @id rewrite.
                    if (name.endsWith(".xml")) {
                        data = rewrite(new String(data, StandardCharsets.UTF_8), folder.startsWith("values"))
                                .getBytes(StandardCharsets.UTF_8);
                    }
                    Files.write(out, data);
                }
            }
        }
    }

    /**
     * The ZipInputStream is left open because closing it would close the AAR entry stream, which
     * unpack owns and closes. Each Files.copy reads only up to the end of the current entry.
     */
    static void unzipClasses(InputStream in, Path classes) throws IOException {
        ZipInputStream jar = new ZipInputStream(in);
        for (ZipEntry e; (e = jar.getNextEntry()) != null; ) {
            if (e.isDirectory() || !e.getName().endsWith(".class")) continue;
            Path out = classes.resolve(e.getName());
            Files.createDirectories(out.getParent());
            Files.copy(jar, out, StandardCopyOption.REPLACE_EXISTING);
        }
    }

    // Resource forms that aapt v1 rejects, in the forms it reads.
    static String rewrite(String xml, boolean values) {
        if (values) {
            // Self-closing <id name="x"/> becomes <item type="id" name="x"/>. The next line
            // handles the form with a body.
            xml = xml.replaceAll("<id name=(\"[^\"]*\")\\s*/>", "<item type=\"id\" name=$1/>");
            xml = xml.replaceAll("<id name=(\"[^\"]*\")\\s*>([^<]*)</id>", "<item type=\"id\" name=$1>$2</item>");
            // Drops the format from attr declarations that reuse an android: attribute. The two
            // lines cover format written after or before the name.
            xml = xml.replaceAll("(<attr name=\"android:[^\"]+\")\\s+format=\"[^\"]*\"", "$1");
            xml = xml.replaceAll("<attr format=\"[^\"]*\"\\s+(name=\"android:[^\"]+\")", "<attr $1");
            // Example: <dimen name="w">50%</dimen> becomes <item name="w" type="dimen"
            // format="fraction">50%</item>.
            xml = xml.replaceAll("<dimen name=(\"[^\"]*\")>([^<]*%)</dimen>",
                    "<item name=$1 type=\"dimen\" format=\"fraction\">$2</item>");
        } else {
            // Every quoted "@id/ reference becomes "@+id/. aapt then creates an id that no values
            // file declares instead of failing on it.
            xml = xml.replace("\"@id/", "\"@+id/");
        }
        return xml;
    }
}
