/*
 * Turns the Android libraries listed by Maven into plain build inputs. One pass over aars.txt
 * unpacks each AAR, copies its classes into the output for its scope, copies its resources with
 * rewrites, and gathers its macros and package name. Percent dimens found while copying go into
 * the shared fractions list. fixReferences runs only after every library is copied, because a file
 * may name a macro or dimen from another library. aapt then builds R and the resource apk from the
 * app's res plus the copied folders, and the last step records both paths for Robolectric.
 */
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * Build step run by Maven (exec-maven-plugin) before compiling.
 * Maven puts no AAR on a class path, so this program:
 * 1. unpacks every AAR that dependency:list wrote to target/aars.txt, putting classes.jar and
 *    libs/*.jar into target/classes (test-scope AARs into target/test-classes);
 * 2. copies each AAR's res/ with the rewrites Debian's aapt (API 29) needs;
 * 3. runs aapt once to make R for the app and every library package, and the resource apk;
 * 4. writes com/android/tools/test_config.properties, which tells Robolectric where they are.
 * Arguments: project dir, target dir, aapt command, framework-res.apk.
 */
public class PrepareAndroid {

    /**
     * Finds an API-level qualifier in a folder name. "values-v31" gives 31 and "values-night-v30"
     * gives 30. "values-v21-land" also matches with 21, because the number only has to be followed
     * by a dash or the end.
     */
    static final Pattern VERSION_QUALIFIER = Pattern.compile("-v(\\d+)(-|$)");
    /**
     * Captures a macro's name and its body. The trailing \s* lets fixReferences remove the
     * definition together with the whitespace after it. A body containing '<' does not match.
     */
    static final Pattern MACRO = Pattern.compile("<macro name=\"([^\"]+)\">([^<]*)</macro>\\s*");
    /**
     * Non-greedy, so each declare-styleable block is matched on its own rather than from the first
     * opening tag to the last closing one; [\s\S] lets a match span lines.
     */
    static final Pattern STYLEABLE = Pattern.compile("<declare-styleable[\\s\\S]*?</declare-styleable>");
    static final Pattern ANDROID_ATTR = Pattern.compile("<attr [^>]*name=\"android:[^>]*>");
    /** Percent dimens, which aapt takes only as fractions: their references follow. */
    static final List<String> fractions = new ArrayList<>();
    /**
     * Only dimens whose text ends in '%' match, for example name "w" with value "50%".
     */
    static final Pattern PERCENT_DIMEN = Pattern.compile("<dimen name=\"([^\"]+)\">([^<]*%)</dimen>");

    public static void main(String[] args) throws Exception {
        Path project = Paths.get(args[0]);
        Path target = Paths.get(args[1]);
        String aapt = args[2];
        String frameworkRes = args[3];

        Path work = target.resolve("aar");
        Path classes = Files.createDirectories(target.resolve("classes"));
        Path testClasses = Files.createDirectories(target.resolve("test-classes"));
        Path gen = Files.createDirectories(target.resolve("generated-sources/r"));

        List<Path> resDirs = new ArrayList<>();
        TreeSet<String> packages = new TreeSet<>();
        Map<String, String> macros = new LinkedHashMap<>();

        for (String line : Files.readAllLines(target.resolve("aars.txt"))) {
            // group:artifact:aar:version:scope:/path/to/file.aar
            String[] f = line.trim().split(":", 6);
            if (f.length < 6 || !f[2].equals("aar")) continue;
            String scope = f[4];
            // Anything from " -- " onwards after the path is cut off.
            Path aar = Paths.get(f[5].replaceAll(" -- .*$", "").trim());
            Path dir = work.resolve(f[1] + "-" + f[3]);
            unzip(aar, dir, null);

            Path out = scope.equals("test") ? testClasses : classes;
            // Classes are copied with REPLACE_EXISTING. A class present in two jars therefore ends
            // up as the copy from the later one in aars.txt order.
            if (Files.exists(dir.resolve("classes.jar"))) unzip(dir.resolve("classes.jar"), out, "class");
            Path libs = dir.resolve("libs");
            if (Files.isDirectory(libs)) {
                try (Stream<Path> s = Files.list(libs)) {
                    for (Path jar : (Iterable<Path>) s::iterator) {
                        if (jar.toString().endsWith(".jar")) unzip(jar, out, "class");
                    }
                }
            }

            Path res = dir.resolve("res");
            Path rtxt = dir.resolve("R.txt");
            // Test-scope AARs contribute classes only; their resources and packages never reach
            // aapt.
            if (!scope.equals("test") && Files.isDirectory(res)) {
                Path fixed = work.resolve("res").resolve(f[1]);
                copyRes(res, fixed);
                resDirs.add(fixed);
                // Macros are read from the rewritten copy, so its values files have already been
                // through fixValues.
                collectMacros(fixed, macros);
            }
            // A package is added only for a library with a non-empty R.txt. The TreeSet drops
            // duplicates and keeps the names sorted, and aapt writes an R class into each of these
            // packages as well.
            if (!scope.equals("test") && Files.exists(rtxt) && Files.size(rtxt) > 0) {
                String manifest = Files.readString(dir.resolve("AndroidManifest.xml"));
                Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(manifest);
                if (m.find()) packages.add(m.group(1));
            }
        }
        // Runs only after the loop, so macros and percent dimens from every library are known.
        for (Path res : resDirs) fixReferences(res, macros);

        // -m creates package folders under gen for R.java, and -f overwrites old output.
        // --auto-add-overlay lets the extra -S folders add resources the app does not declare.
        List<String> cmd = new ArrayList<>(List.of(aapt, "package", "-f", "-m", "--auto-add-overlay",
                "-M", project.resolve("src/main/AndroidManifest.xml").toString(),
                "-I", frameworkRes,
                "-J", gen.toString(),
                "-F", target.resolve("resources.ap_").toString(),
                "-S", project.resolve("src/main/res").toString()));
        for (Path res : resDirs) {
            cmd.add("-S");
            cmd.add(res.toString());
        }
        cmd.add("-A");
        cmd.add(project.resolve("src/main/assets").toString());
        cmd.add("--extra-packages");
        cmd.add(String.join(":", packages));
        // aapt's warnings about the libraries' resources are noise; its output shows only on failure.
        Process p = new ProcessBuilder(cmd).redirectErrorStream(true).start();
        // stderr is merged into stdout and read to the end before waitFor. This stops a full pipe
        // from stalling aapt.
        String output = new String(p.getInputStream().readAllBytes());
        if (p.waitFor() != 0) throw new IllegalStateException("aapt failed:\n" + output);

        // Written under test-classes, so the file lands on the test class path. The custom package
        // names the package of the generated R.
        Path config = Files.createDirectories(testClasses.resolve("com/android/tools"));
        Files.writeString(config.resolve("test_config.properties"),
                "android_merged_manifest=" + project.resolve("src/main/AndroidManifest.xml") + "\n"
                        + "android_resource_apk=" + target.resolve("resources.ap_") + "\n"
                        + "android_custom_package=com.talvilio.aarzee.odsurvey\n");
    }

    /** Unzips a jar or AAR; with a suffix, only entries ending in it (no module-info). */
    static void unzip(Path zip, Path into, String suffix) throws IOException {
        try (ZipInputStream in = new ZipInputStream(Files.newInputStream(zip))) {
            for (ZipEntry e; (e = in.getNextEntry()) != null; ) {
                String name = e.getName();
                // Directory entries are skipped, and parent folders are created on demand because
                // a zip need not list its folders. Names containing ".." are never written.
                if (e.isDirectory() || name.contains("..")) continue;
                // With suffix "class", "a/B.class" is kept, while "a/B.properties" and any
                // module-info.class are dropped. Without a suffix, every other entry is extracted.
                if (suffix != null && (!name.endsWith(suffix) || name.endsWith("module-info.class"))) continue;
                Path out = into.resolve(name);
                Files.createDirectories(out.getParent());
                Files.copy(in, out, StandardCopyOption.REPLACE_EXISTING);
            }
        }
    }

    /** Copies res/, leaving out folders for API levels above 29 and rewriting XML for aapt. */
    static void copyRes(Path res, Path into) throws IOException {
        try (Stream<Path> folders = Files.list(res)) {
            for (Path folder : (Iterable<Path>) folders::iterator) {
                String name = folder.getFileName().toString();
                Matcher v = VERSION_QUALIFIER.matcher(name);
                if (v.find() && Integer.parseInt(v.group(1)) > 29) continue;
                Path outFolder = Files.createDirectories(into.resolve(name));
                try (Stream<Path> files = Files.list(folder)) {
                    for (Path file : (Iterable<Path>) files::iterator) {
                        Path out = outFolder.resolve(file.getFileName().toString());
                        if (!file.toString().endsWith(".xml")) {
                            Files.copy(file, out, StandardCopyOption.REPLACE_EXISTING);
                            continue;
                        }
                        String xml = Files.readString(file);
                        // Values files go through fixValues. In any other XML, every "@id/ becomes
                        // "@+id/, so aapt creates the id instead of requiring it to be defined
                        // elsewhere.
                        xml = name.startsWith("values") ? fixValues(xml) : xml.replace("\"@id/", "\"@+id/");
                        Files.writeString(out, xml);
                    }
                }
            }
        }
    }

    static String fixValues(String xml) {
        // For example, <id name="a"/> becomes <item type="id" name="a"/>.
        xml = xml.replaceAll("<id name=\"([^\"]+)\"\\s*/>", "<item type=\"id\" name=\"$1\"/>");
        Matcher d = PERCENT_DIMEN.matcher(xml);
        while (d.find()) fractions.add(d.group(1));
        // For example, <dimen name="w">50%</dimen> becomes <item type="fraction"
        // name="w">50%</item>.
        xml = PERCENT_DIMEN.matcher(xml).replaceAll("<item type=\"fraction\" name=\"$1\">$2</item>");
        xml = xml.replace("<attr name=\"android:lStar\"/>", "<attr name=\"android_lStar\" format=\"float\"/>");
        Matcher m = STYLEABLE.matcher(xml);
        StringBuilder sb = new StringBuilder();
        // Rebuilds the XML one styleable at a time; appendReplacement and appendTail copy the text
        // outside the blocks unchanged.
        while (m.find()) {
            Matcher a = ANDROID_ATTR.matcher(m.group());
            StringBuilder styleable = new StringBuilder();
            while (a.find()) a.appendReplacement(styleable, Matcher.quoteReplacement(a.group().replaceAll(" format=\"[^\"]*\"", "")));
            a.appendTail(styleable);
            m.appendReplacement(sb, Matcher.quoteReplacement(styleable.toString()));
        }
        m.appendTail(sb);
        return sb.toString();
    }

    /**
     * Maps each macro name in any XML under res to its trimmed body. A name defined twice keeps
     * the last body read, and the LinkedHashMap keeps first-insertion order for the replacement
     * passes.
     */
    static void collectMacros(Path res, Map<String, String> macros) throws IOException {
        for (Path file : xmlFiles(res)) {
            Matcher m = MACRO.matcher(Files.readString(file));
            while (m.find()) macros.put(m.group(1), m.group(2).trim());
        }
    }

    /** Inlines every @macro/ and points references to percent dimens at their fractions. */
    static void fixReferences(Path res, Map<String, String> macros) throws IOException {
        for (Path file : xmlFiles(res)) {
            String xml = Files.readString(file);
            // Macro definitions are removed from the output; only files that actually change are
            // written back.
            String fixed = MACRO.matcher(xml).replaceAll("");
            // A macro may name another macro, so repeat until none is left.
            for (int i = 0; i < 5 && fixed.contains("@macro/"); i++) {
                for (Map.Entry<String, String> e : macros.entrySet()) {
                    // Matching only before '<' or '"' stops @macro/a from hitting @macro/ab. A
                    // chain deeper than five, or a name no library defines, leaves "@macro/" in
                    // the file.
                    fixed = fixed.replace("@macro/" + e.getKey() + "<", e.getValue() + "<")
                            .replace("@macro/" + e.getKey() + "\"", e.getValue() + "\"");
                }
            }
            // Only element text is switched: "@dimen/w<" becomes "@fraction/w<", while attribute
            // values stay as they are.
            for (String name : fractions) fixed = fixed.replace("@dimen/" + name + "<", "@fraction/" + name + "<");
            if (!fixed.equals(xml)) Files.writeString(file, fixed);
        }
    }

    static List<Path> xmlFiles(Path res) throws IOException {
        // Lists .xml files at any depth; toList collects them before the walk stream is closed.
        try (Stream<Path> s = Files.walk(res)) {
            return s.filter(p -> p.toString().endsWith(".xml")).toList();
        }
    }
}
