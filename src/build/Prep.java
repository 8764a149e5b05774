/*
 * Reads deps.lock once and drives the whole step from that list: main calls copy only when a
 * locked file is absent from target/deps/lib, then unpacks every artifact, collects the AAR
 * resource folders and packages, and hands them to link. unzip serves jars, AARs and the jars
 * inside AARs alike, and run starts both Maven and aapt and stops the build on a non-zero exit.
 * link must come after every AAR has been unpacked and patched by mendForAapt, since aapt reads
 * those folders. All paths are relative, so the project root must be the working directory.
 */
import java.io.*;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;

/**
 * Build step before compiling: brings the artifacts of deps.lock in one Maven call, puts the classes
 * of each jar and AAR into target/classes (test scope: target/test-classes), links the app's and the
 * AARs' resources with aapt under the ids of the committed R.java, and writes the config that
 * Robolectric reads. Run by exec-maven-plugin: java src/build/Prep.java MAVEN_HOME LOCAL_REPOSITORY
 */
public class Prep {
    /**
     * Everything this step writes lives under this folder, resolved against the working directory.
     */
    static final Path TARGET = Path.of("target");
    /**
     * RES is both walked for the names the app defines and passed to aapt; MANIFEST goes to aapt
     * and into the test config.
     */
    static final Path RES = Path.of("src/main/res");
    static final Path MANIFEST = Path.of("src/main/AndroidManifest.xml");
    /**
     * aapt links against these framework resources through -I, so the file must exist at this
     * fixed path on the build machine.
     */
    static final String FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk";

    public static void main(String[] args) throws Exception {
        // Comment and blank lines are dropped; each other line splits on ':' into group, artifact,
        // version, type and scope, so a.b:c:1.0:aar:test names target/deps/lib/c-1.0.aar and lands
        // in test-classes.
        List<String[]> lock = Files.readAllLines(Path.of("deps.lock")).stream()
                .filter(l -> !l.startsWith("#") && !l.isBlank()).map(l -> l.split(":")).toList();
        Path lib = TARGET.resolve("deps/lib");
        // One missing file is enough to refetch the whole lock, because copy writes a pom with
        // every entry.
        if (lock.stream().anyMatch(d -> !Files.exists(lib.resolve(d[1] + "-" + d[2] + "." + d[3])))) {
            copy(lock, args[0], args[1]);
        }
        List<Path> resDirs = new ArrayList<>();
        List<String> packages = new ArrayList<>();
        for (String[] d : lock) {
            Path file = lib.resolve(d[1] + "-" + d[2] + "." + d[3]);
            // Only the scope test goes to test-classes; any other scope goes to classes.
            Path classes = TARGET.resolve(d[4].equals("test") ? "test-classes" : "classes");
            if (d[3].equals("jar")) {
                // Jars merge into one classes folder, where a later jar overwrites a same-named
                // entry, except service files, which unzip appends.
                unzip(new FileInputStream(file.toFile()), classes, true);
                continue;
            }
            // Any type other than jar is handled as an AAR and unpacked whole under
            // target/aar/group.artifact, so its manifest, R.txt and res stay readable.
            Path aar = TARGET.resolve("aar/" + d[0] + "." + d[1]);
            unzip(new FileInputStream(file.toFile()), aar, false);
            try (Stream<Path> jars = Files.walk(aar)) {
                // Every .jar at any depth of the AAR, such as classes.jar and those under libs, is
                // unpacked into the same classes folder.
                for (Path jar : jars.filter(p -> p.toString().endsWith(".jar")).toList()) {
                    unzip(new FileInputStream(jar.toFile()), classes, true);
                }
            }
            Path rtxt = aar.resolve("R.txt");
            // A package is taken only for AARs with a non-empty R.txt, from the first package
            // attribute in their manifest; a manifest without one adds nothing.
            if (Files.exists(rtxt) && Files.size(rtxt) > 0) {
                Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(Files.readString(aar.resolve("AndroidManifest.xml")));
                if (m.find()) packages.add(m.group(1));
            }
            // Folders are patched before they join the list, because aapt reads them in link.
            if (Files.isDirectory(aar.resolve("res"))) {
                mendForAapt(aar.resolve("res"));
                resDirs.add(aar.resolve("res"));
            }
        }
        // AAR folders reach link in lock order, which becomes the order of their -S flags after
        // the app's own.
        link(resDirs, packages);
        // Written under test-classes so the file is on the test classpath; absolute paths keep it
        // valid wherever the tests run, and the APK named is the one aapt writes in link.
        Path config = TARGET.resolve("test-classes/com/android/tools/test_config.properties");
        Files.createDirectories(config.getParent());
        Files.writeString(config, "android_merged_manifest=" + MANIFEST.toAbsolutePath()
                + "\nandroid_resource_apk=" + TARGET.resolve("resources.ap_").toAbsolutePath()
                + "\nandroid_custom_package=dev.ellezo.wwc\n");
    }

    /** One Maven call copies every locked artifact, each with its own type and nothing transitive. */
    static void copy(List<String[]> lock, String mavenHome, String repository) throws Exception {
        // Lock order is kept in the pom; the scope column isn't used here, so test artifacts are
        // fetched with the rest and only sorted later by main.
        String deps = lock.stream().map(d -> "<dependency><groupId>" + d[0] + "</groupId><artifactId>" + d[1]
                + "</artifactId><version>" + d[2] + "</version><type>" + d[3] + "</type><exclusions><exclusion>"
                + "<groupId>*</groupId><artifactId>*</artifactId></exclusion></exclusions></dependency>")
                .collect(Collectors.joining());
        // The pom is rewritten on each call, so it always matches the current lock.
        Path pom = TARGET.resolve("deps/pom.xml");
        Files.createDirectories(pom.getParent());
        Files.writeString(pom, "<project><modelVersion>4.0.0</modelVersion><groupId>deps</groupId>"
                + "<artifactId>deps</artifactId><version>1</version><dependencies>" + deps + "</dependencies></project>");
        // -q and -B keep Maven quiet and non-interactive, and the absolute outputDirectory names
        // target/deps/lib whatever directory Maven resolves from; copy-dependencies names files
        // artifactId-version.type by default, the name main checks for.
        run(mavenHome + "/bin/mvn", "-q", "-B", "-Dmaven.repo.local=" + repository, "-f", pom.toString(),
                "org.apache.maven.plugins:maven-dependency-plugin:3.8.1:copy-dependencies",
                "-DoutputDirectory=" + TARGET.resolve("deps/lib").toAbsolutePath());
    }

    /**
     * Writes each entry under to with its path kept. classesOnly marks a merge into a classes
     * folder, where module-info.class is skipped, since each describes only its own jar, and
     * service files are appended; false copies an AAR as is. The stream is closed through the
     * ZipInputStream in every case.
     */
    static void unzip(InputStream in, Path to, boolean classesOnly) throws IOException {
        try (ZipInputStream zip = new ZipInputStream(in)) {
            // getNextEntry gives null at the end of the archive, and transferTo reads only the
            // current entry's bytes.
            for (ZipEntry e; (e = zip.getNextEntry()) != null; ) {
                String name = e.getName();
                if (e.isDirectory() || (classesOnly && name.endsWith("module-info.class"))) continue;
                Path out = to.resolve(name);
                // Parents are created per entry, since an archive need not list its directories
                // first.
                Files.createDirectories(out.getParent());
                // Service files of several jars in one folder are joined, not overwritten.
                boolean join = classesOnly && name.startsWith("META-INF/services/") && Files.exists(out);
                try (OutputStream o = new FileOutputStream(out.toFile(), join)) {
                    // The newline keeps the last name of one jar's file and the first of the next
                    // apart when a file lacks a final newline: x.A and x.B become x.A\nx.B.
                    if (join) o.write('\n');
                    zip.transferTo(o);
                }
            }
        }
    }

    /**
     * aapt1 rejects {@code <id name="x"/>}, and framework-res (API 29) lacks android:lStar: the copy
     * declares it as a local attr of that name, so the styleable field that androidx.core reads stays.
     */
    static void mendForAapt(Path res) throws IOException {
        try (Stream<Path> files = Files.walk(res)) {
            // Only files whose parent folder name starts with values, such as values or
            // values-v21, are read; layouts and drawables stay untouched.
            for (Path f : files.filter(p -> p.getParent().getFileName().toString().startsWith("values")).toList()) {
                String s = Files.readString(f);
                // <id name="foo"/> becomes <item type="id" name="foo"/>, the same id in a form
                // aapt1 accepts.
                String t = s.replaceAll("<id name=\"([^\"]+)\"\\s*/>", "<item type=\"id\" name=\"$1\"/>")
                        .replace("<attr name=\"android:lStar\"/>", "<attr name=\"android_lStar\" format=\"float\"/>");
                // A file is written only when a pattern changed it, and patched text matches
                // neither pattern, so a rerun over the same folder changes nothing.
                if (!t.equals(s)) Files.writeString(f, t);
            }
        }
    }

    /** Links with the committed R.java's ids, drops aapt's R.java for the app and checks every id. */
    static void link(List<Path> resDirs, List<String> packages) throws Exception {
        // Keys join type and name with a space, such as "string app_name", and map to the hex id
        // text; LinkedHashMap keeps R.java's order for public.xml.
        Map<String, String> ids = new LinkedHashMap<>();
        String type = null;
        // R.java is read line by line: a class line sets the current type, and each later int
        // field with a hex value is filed under it, while int[] arrays and decimal values match
        // neither pattern.
        for (String line : Files.readAllLines(Path.of("src/main/java/dev/ellezo/wwc/R.java"))) {
            Matcher c = Pattern.compile("class (\\w+) \\{").matcher(line);
            Matcher f = Pattern.compile("int (\\w+) = (0x[0-9a-f]+);").matcher(line);
            // Style fields turn '_' back into '.', since R.java writes Theme.App as Theme_App, so
            // the keys match the names written in XML.
            if (c.find()) type = c.group(1);
            else if (f.find()) ids.put(type + " " + (type.equals("style") ? f.group(1).replace('_', '.') : f.group(1)), f.group(2));
        }
        // defined holds every resource that src/main/res declares, in the same "type name" form,
        // so public.xml pins only ids whose resource still exists.
        Set<String> defined = new HashSet<>();
        try (Stream<Path> files = Files.walk(RES)) {
            for (Path f : files.filter(Files::isRegularFile).toList()) {
                // The folder name up to the first '-' is the type, and a file outside values names
                // one resource by its name before the first dot: drawable-v24/icon.9.png gives
                // "drawable icon".
                String dir = f.getParent().getFileName().toString().split("-")[0];
                if (!dir.equals("values")) {
                    defined.add(dir + " " + f.getFileName().toString().split("\\.")[0]);
                    continue;
                }
                // Every opening tag with a name attribute counts: <style name="Theme.App"> gives
                // "style Theme.App", and nested <item name="x"> tags add "item x", which simply
                // matches no R.java key.
                Matcher m = Pattern.compile("<(\\w+) name=\"([^\"]+)\"").matcher(Files.readString(f));
                while (m.find()) defined.add(m.group(1) + " " + m.group(2));
            }
        }
        // public.xml sits in its own values folder, passed to aapt as the first -S resource
        // folder.
        Path publicXml = TARGET.resolve("public/values/public.xml");
        Files.createDirectories(publicXml.getParent());
        // Each kept id becomes a public entry: "string app_name" with 0x7f010000 gives <public
        // type="string" name="app_name" id="0x7f010000"/>, which makes aapt assign that exact id.
        Files.writeString(publicXml, "<resources>\n" + ids.entrySet().stream().filter(e -> defined.contains(e.getKey()))
                .map(e -> "<public type=\"" + e.getKey().split(" ")[0] + "\" name=\"" + e.getKey().split(" ")[1]
                        + "\" id=\"" + e.getValue() + "\"/>\n").collect(Collectors.joining()) + "</resources>\n");
        Path rDir = TARGET.resolve("generated-sources/r");
        Files.createDirectories(rDir);
        // --auto-add-overlay lets later -S folders add resources the earlier ones lack,
        // --non-constant-id makes the generated R fields non-final, -J with -m writes R classes
        // under target/generated-sources/r in package folders, and --output-text-symbols writes
        // target/R.txt, read below.
        List<String> cmd = new ArrayList<>(List.of("aapt", "package", "-f", "--auto-add-overlay", "--non-constant-id",
                "--no-version-vectors", "-m", "-M", MANIFEST.toString(), "-I", FRAMEWORK,
                "-F", TARGET.resolve("resources.ap_").toString(), "-J", rDir.toString(),
                "--output-text-symbols", TARGET.toString(), "-S", publicXml.getParent().getParent().toString(),
                "-S", RES.toString()));
        for (Path dir : resDirs) cmd.addAll(List.of("-S", dir.toString()));
        // Joining the AAR packages with ':' makes aapt write an R class for each of them with the
        // same ids as the app's.
        cmd.addAll(List.of("--extra-packages", String.join(":", packages)));
        run(cmd.toArray(String[]::new));
        // The app's R class comes from src/main/java, so the generated copy is deleted to leave
        // one definition; the AARs' R classes stay.
        Files.delete(rDir.resolve("dev/ellezo/wwc/R.java"));
        // Each R.txt line reads like "int string app_name 0x7f010000", so p[1] is the type, p[2]
        // the name and p[3] the id.
        for (String line : Files.readAllLines(TARGET.resolve("R.txt"))) {
            String[] p = line.split(" ");
            String key = p[1] + " " + (p[1].equals("style") ? p[2].replace('_', '.') : p[2]);
            // Any id that differs from R.java's stops the build, so the committed R.java and the
            // packed resources agree; names absent from R.java aren't checked.
            if (ids.containsKey(key) && !ids.get(key).equals(p[3])) {
                throw new IllegalStateException("aapt gave " + key + " " + p[3] + ", R.java has " + ids.get(key));
            }
        }
    }

    /**
     * The child's output goes straight to this console, waitFor blocks until it exits, and the
     * message names only the program and first argument, such as "failed: aapt package".
     */
    static void run(String... cmd) throws Exception {
        Process p = new ProcessBuilder(cmd).inheritIO().start();
        if (p.waitFor() != 0) throw new IllegalStateException("failed: " + cmd[0] + " " + cmd[1]);
    }
}
