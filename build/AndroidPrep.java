/*
 * Turns the AAR lists that Maven wrote into what the Android build and Robolectric tests need, in
 * one pass through main. readList supplies the AAR paths, and unpack extracts each AAR and copies
 * its jar classes. rewriteRes copies the res folder of each main library, and writeIds then scans
 * those copies plus the app's res. After that, aapt builds the R sources and the resource apk, and
 * the properties file points the tests at them. Marker files (.done and META-INF/aar/<name>) let
 * reruns skip finished work. The steps must keep this order because each one reads what the step
 * before it wrote.
 */
import java.io.*;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;

/**
 * Build step run by Maven (exec, generate-sources) as a single-file program:
 * java build/AndroidPrep.java <project dir> <target dir>
 *
 * Maven resolves the AAR libraries but puts none on a class path. This step reads the AAR paths that
 * dependency:build-classpath wrote (aars-main.txt, aars-test.txt), copies the classes of each AAR into
 * target/classes (test-only AARs into target/test-classes), copies each library's res/ with the rewrites
 * aapt1 needs, runs Debian's aapt to make R for the app and every library package and the resource apk,
 * and writes the test_config.properties through which Robolectric finds the manifest and that apk.
 */
public class AndroidPrep {
    static final String FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk";
    static final Pattern PACKAGE = Pattern.compile("package=\"([^\"]+)\"");
    /**
     * Matches a folder name that ends in a -v<number> qualifier, optionally followed by more
     * qualifiers: values-v31 gives 31, drawable-v21 gives 21, and values-night does not match.
     */
    static final Pattern VERSION_DIR = Pattern.compile(".*-v(\\d+)(-.*)?$");
    static final Pattern ID_REF = Pattern.compile("@\\+?id/([A-Za-z0-9_.]+)");

    public static void main(String[] args) throws Exception {
        Path project = Paths.get(args[0]).toAbsolutePath();
        Path target = Paths.get(args[1]).toAbsolutePath();
        List<Path> mainAars = readList(target.resolve("aars-main.txt"));
        List<Path> testAars = readList(target.resolve("aars-test.txt"));
        // An AAR on both lists stays only in the main list, so its classes go into classes once
        // and are not also copied into test-classes.
        testAars.removeAll(mainAars);

        Path unpacked = target.resolve("aar");
        List<Path> resDirs = new ArrayList<>();
        Set<String> packages = new TreeSet<>();
        for (Path aar : mainAars) {
            Path dir = unpack(aar, unpacked, target.resolve("classes"));
            Path res = dir.resolve("res");
            String pkg = manifestPackage(dir.resolve("AndroidManifest.xml"));
            Path rtxt = dir.resolve("R.txt");
            // A library counts as having resources when it ships a res folder or a non-empty
            // R.txt; only those packages get an R class through --extra-packages, and a manifest
            // with no package attribute adds nothing.
            boolean hasRes = Files.isDirectory(res) || (Files.exists(rtxt) && Files.size(rtxt) > 0);
            if (Files.isDirectory(res)) resDirs.add(rewriteRes(res, target.resolve("aar-res").resolve(dir.getFileName())));
            if (hasRes && pkg != null) packages.add(pkg);
        }
        // Test-only AARs contribute classes alone; their resources never reach aapt.
        for (Path aar : testAars) unpack(aar, unpacked, target.resolve("test-classes"));

        Path appRes = project.resolve("src/main/res");
        Path idsRes = target.resolve("aar-res/_ids/res");
        // Runs only after every library res has been rewritten, because it scans those copies
        // rather than the originals.
        writeIds(idsRes, appRes, resDirs);

        Path gen = target.resolve("generated-sources/r");
        Files.createDirectories(gen);
        Path apk = target.resolve("resources.ap_");
        // -m puts R.java into package folders under -J, and --auto-add-overlay lets later -S
        // folders add resources the first one lacks. aapt gives the first matching -S folder
        // precedence, so the order is the app's res, then the libraries in list order, then the
        // generated ids.
        List<String> cmd = new ArrayList<>(List.of("aapt", "package", "-f", "-m", "--auto-add-overlay",
                "-M", project.resolve("src/main/AndroidManifest.xml").toString(), "-I", FRAMEWORK,
                "-J", gen.toString(), "-F", apk.toString(), "-S", appRes.toString()));
        for (Path r : resDirs) { cmd.add("-S"); cmd.add(r.toString()); }
        cmd.add("-S"); cmd.add(idsRes.toString());
        Path assets = project.resolve("src/main/assets");
        if (Files.isDirectory(assets)) { cmd.add("-A"); cmd.add(assets.toString()); }
        // The app's own package is dropped so that --extra-packages names only library packages;
        // if none are left, the argument is an empty string.
        packages.remove("com.rs.titanesportsbd");
        cmd.add("--extra-packages"); cmd.add(String.join(":", packages));
        // aapt's output goes to the build log; a non-zero exit stops the step before the
        // properties file is written.
        Process p = new ProcessBuilder(cmd).inheritIO().start();
        if (p.waitFor() != 0) throw new IllegalStateException("aapt failed");

        // Written under test-classes so the file is on the test class path; it names the apk that
        // aapt has just produced.
        Path config = target.resolve("test-classes/com/android/tools/test_config.properties");
        Files.createDirectories(config.getParent());
        Files.writeString(config, "android_merged_manifest=" + project.resolve("src/main/AndroidManifest.xml") + "\n"
                + "android_resource_apk=" + apk + "\n"
                + "android_custom_package=com.rs.titanesportsbd\n");
    }

    /**
     * A missing list file gives an empty list. The contents are split on the platform path
     * separator, so on Linux "a.aar:b.aar" gives two paths; blank pieces are dropped.
     */
    static List<Path> readList(Path file) throws IOException {
        List<Path> out = new ArrayList<>();
        if (!Files.exists(file)) return out;
        for (String s : Files.readString(file).trim().split(File.pathSeparator)) if (!s.isBlank()) out.add(Paths.get(s));
        return out;
    }

    /** Unzips the AAR once and copies the contents of classes.jar and libs/*.jar into classesDir. */
    static Path unpack(Path aar, Path unpacked, Path classesDir) throws IOException {
        String name = aar.getFileName().toString().replaceAll("\\.aar$", "");
        Path dir = unpacked.resolve(name);
        // The .done file is created only after extraction finishes, so an interrupted extraction
        // is redone on the next run.
        if (!Files.exists(dir.resolve(".done"))) {
            extract(Files.newInputStream(aar), dir, e -> true);
            Files.createFile(dir.resolve(".done"));
        }
        // This second marker lives inside classesDir, so wiping that folder makes the jars be
        // copied again even though the unpacked AAR is kept.
        Path marker = classesDir.resolve("META-INF/aar/" + name);
        if (!Files.exists(marker)) {
            List<Path> jars = new ArrayList<>();
            if (Files.exists(dir.resolve("classes.jar"))) jars.add(dir.resolve("classes.jar"));
            if (Files.isDirectory(dir.resolve("libs")))
                try (Stream<Path> s = Files.list(dir.resolve("libs"))) { s.filter(f -> f.toString().endsWith(".jar")).forEach(jars::add); }
            // All jars share one folder, and a later jar overwrites a class with the same name.
            // Each jar's manifest and .SF, .RSA and .DSA files are left out because they describe
            // only their own jar.
            for (Path jar : jars)
                extract(Files.newInputStream(jar), classesDir, e -> !e.startsWith("META-INF/MANIFEST") && !e.matches("META-INF/.*\\.(SF|RSA|DSA)"));
            Files.createDirectories(marker.getParent());
            Files.writeString(marker, aar.toString());
        }
        return dir;
    }

    /**
     * Writes each kept file entry of the zip under dir; the stream is closed when the loop ends,
     * and folder entries are skipped because parents are created for each file.
     */
    static void extract(InputStream in, Path dir, java.util.function.Predicate<String> keep) throws IOException {
        try (ZipInputStream zip = new ZipInputStream(new BufferedInputStream(in))) {
            for (ZipEntry e; (e = zip.getNextEntry()) != null; ) {
                if (e.isDirectory() || !keep.test(e.getName())) continue;
                Path out = dir.resolve(e.getName()).normalize();
                // An entry whose normalized path leaves dir, such as ../x, is skipped.
                if (!out.startsWith(dir)) continue;
                Files.createDirectories(out.getParent());
                // Copies only the current entry, because the zip stream reports end of data at
                // each entry boundary.
                Files.copy(zip, out, StandardCopyOption.REPLACE_EXISTING);
            }
        }
    }

    /**
     * Returns the first package attribute found anywhere in the manifest text, or null when the
     * file or the attribute is missing.
     */
    static String manifestPackage(Path manifest) throws IOException {
        if (!Files.exists(manifest)) return null;
        Matcher m = PACKAGE.matcher(Files.readString(manifest));
        return m.find() ? m.group(1) : null;
    }

    /** Copies a library's res/ leaving out API 30+ folders, with the rewrites aapt1 needs. */
    static Path rewriteRes(Path res, Path outRoot) throws IOException {
        Path out = outRoot.resolve("res");
        // A copy finished on an earlier run is reused as it is; its .done marker is created only
        // after every file has been written.
        if (Files.exists(outRoot.resolve(".done"))) return out;
        try (Stream<Path> dirs = Files.list(res)) {
            for (Path d : (Iterable<Path>) dirs::iterator) {
                Matcher v = VERSION_DIR.matcher(d.getFileName().toString());
                // values-v31 is skipped, while values-v29 and drawable-v21 are copied.
                if (v.matches() && Integer.parseInt(v.group(1)) >= 30) continue;
                try (Stream<Path> files = Files.list(d)) {
                    for (Path f : (Iterable<Path>) files::iterator) {
                        Path dest = out.resolve(d.getFileName()).resolve(f.getFileName());
                        Files.createDirectories(dest.getParent());
                        // Only XML in values folders, such as values or values-night, goes through
                        // the text rewrites; every other file is copied byte for byte.
                        if (d.getFileName().toString().startsWith("values") && f.toString().endsWith(".xml")) {
                            Files.writeString(dest, rewriteValues(Files.readString(f)));
                        } else {
                            Files.copy(f, dest, StandardCopyOption.REPLACE_EXISTING);
                        }
                    }
                }
            }
        }
        Files.createFile(outRoot.resolve(".done"));
        return out;
    }

    static String rewriteValues(String xml) {
        // <id name="x"/> and <id name="x"></id> both become <item type="id" name="x"/>; only tags
        // whose sole attribute is name match.
        xml = xml.replaceAll("<id name=\"([^\"]+)\"\\s*/>", "<item type=\"id\" name=\"$1\"/>");
        xml = xml.replaceAll("<id name=\"([^\"]+)\"\\s*>\\s*</id>", "<item type=\"id\" name=\"$1\"/>");
        // A dimen whose text ends in %, such as <dimen name="w">50%</dimen>, becomes an item of
        // type dimen with format fraction.
        xml = xml.replaceAll("<dimen name=\"([^\"]+)\">([^<]*%)</dimen>", "<item type=\"dimen\" format=\"fraction\" name=\"$1\">$2</item>");
        StringBuffer sb = new StringBuffer();
        // The match is non-greedy, so each one stops at its own closing tag and text between
        // blocks is left alone.
        Matcher m = Pattern.compile("<declare-styleable[\\s\\S]*?</declare-styleable>").matcher(xml);
        while (m.find()) {
            // Inside a styleable, an android: attribute loses its format in either attribute
            // order: <attr name="android:textSize" format="dimension"/> becomes <attr
            // name="android:textSize"/>.
            String block = m.group().replaceAll("(<attr name=\"android:[^\"]+\")\\s+format=\"[^\"]*\"", "$1")
                    .replaceAll("<attr format=\"[^\"]*\"\\s+(name=\"android:)", "<attr $1");
            // quoteReplacement keeps any $ or backslash in the block from being read as a group
            // reference.
            m.appendReplacement(sb, Matcher.quoteReplacement(block));
        }
        m.appendTail(sb);
        return sb.toString();
    }

    /** Declares every id that any layout or value names, so forward @id/ references resolve. */
    static void writeIds(Path idsRes, Path appRes, List<Path> resDirs) throws IOException {
        // A sorted set, so an id named in many files is declared once and the output has a fixed
        // order.
        Set<String> ids = new TreeSet<>();
        List<Path> roots = new ArrayList<>(resDirs);
        roots.add(appRes);
        for (Path root : roots) {
            if (!Files.isDirectory(root)) continue;
            try (Stream<Path> s = Files.walk(root)) {
                // Every XML file at any depth is read as plain text, so references inside comments
                // count too.
                for (Path f : (Iterable<Path>) s.filter(x -> x.toString().endsWith(".xml"))::iterator) {
                    Matcher m = ID_REF.matcher(Files.readString(f));
                    while (m.find()) ids.add(m.group(1));
                }
            }
        }
        StringBuilder sb = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<resources>\n");
        for (String id : ids) sb.append("  <item type=\"id\" name=\"").append(id).append("\"/>\n");
        // Rebuilt on every run, unlike the library copies, so ids newly named in the app's layouts
        // are picked up.
        Path values = idsRes.resolve("values/ids.xml");
        Files.createDirectories(values.getParent());
        Files.writeString(values, sb.append("</resources>\n").toString());
    }
}
