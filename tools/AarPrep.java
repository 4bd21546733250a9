/*
 * Each AAR on the list is unpacked under target/aar and its jars are spread into a class output
 * folder. For AARs that are not test AARs, the res folder, assets folder and R.txt are also noted
 * in lists that later feed the single aapt command. One sorted set gathers every @+id from the
 * app's and the AARs' res, so that ids.xml can declare them before aapt runs, and fixValues must
 * patch the values files before aapt reads them. After aapt writes its own R.txt, its final values
 * are matched against each AAR's symbol names, so every per-package R gets the symbols its R.txt
 * lists with the ids aapt assigned.
 */
import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;

/**
 * Build step (run by exec-maven-plugin at generate-sources): unpacks the AARs listed in
 * target/aars.txt, puts their classes on the classpath (androidx.test ones on the test
 * classpath), runs Debian's aapt once over src/main/res and every AAR's res, and writes
 * com.xy.wbbase.R plus one R class per AAR package with the final ids.
 * Usage: java tools/AarPrep.java BASEDIR TARGETDIR
 */
public class AarPrep {
    /**
     * aapt resolves android: references against this framework package, which is passed with -I.
     */
    static final String FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk";

    public static void main(String[] args) throws Exception {
        Path base = Paths.get(args[0]), target = Paths.get(args[1]);
        Path work = target.resolve("aar"), gen = target.resolve("generated-sources/aapt");
        Path classes = target.resolve("classes"), testClasses = target.resolve("test-classes");
        // The file holds one line of paths joined by the platform path separator; trim drops the
        // trailing newline, and empty pieces are skipped below.
        String list = new String(Files.readAllBytes(target.resolve("aars.txt")), StandardCharsets.UTF_8).trim();
        List<Path> aars = new ArrayList<>();
        for (String p : list.split(File.pathSeparator)) if (!p.isEmpty()) aars.add(Paths.get(p));
        // Both folders are emptied first, so files from an AAR that has left the list do not
        // survive into this run.
        deleteTree(work);
        deleteTree(gen);
        Files.createDirectories(gen);
        Set<String> ids = new TreeSet<>();
        // The app's ids go into the same TreeSet as the AARs' ids, so each name is written to
        // ids.xml only once and in sorted order.
        collectIds(base.resolve("src/main/res"), ids);
        List<String> resDirs = new ArrayList<>(), assetDirs = new ArrayList<>();
        Map<Path, String> packages = new LinkedHashMap<>();
        for (Path aar : aars) {
            String name = aar.getFileName().toString().replaceAll("\\.aar$", "");
            Path dir = work.resolve(name);
            unzip(aar, dir);
            // An AAR whose path has an androidx/test folder sends its classes to test-classes, and
            // the continue below leaves its res, assets and R.txt unused.
            boolean test = aar.toString().contains(File.separator + "androidx" + File.separator + "test" + File.separator);
            Path out = test ? testClasses : classes;
            // Jars are unpacked straight into the class folder, so a later file with the same name
            // replaces an earlier one.
            if (Files.exists(dir.resolve("classes.jar"))) unzip(dir.resolve("classes.jar"), out);
            if (Files.isDirectory(dir.resolve("libs")))
                try (Stream<Path> s = Files.list(dir.resolve("libs"))) {
                    for (Path j : s.filter(p -> p.toString().endsWith(".jar")).collect(Collectors.toList())) unzip(j, out);
                }
            if (test) continue;
            Path res = dir.resolve("res");
            if (Files.isDirectory(res)) {
                // The patch works in place on the unpacked copy and must come before aapt.
                fixValues(res);
                collectIds(res, ids);
                resDirs.add(res.toString());
            }
            if (Files.isDirectory(dir.resolve("assets"))) assetDirs.add(dir.resolve("assets").toString());
            // The LinkedHashMap keeps AAR order, and manifestPackage throws when a manifest has no
            // package.
            if (Files.exists(dir.resolve("R.txt"))) packages.put(dir.resolve("R.txt"), manifestPackage(dir.resolve("AndroidManifest.xml")));
        }
        // Every @+id as a declared id, so that an @id used before its @+id resolves.
        Path idsRes = work.resolve("ids-res/values");
        Files.createDirectories(idsRes);
        StringBuilder sb = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<resources>\n");
        for (String id : ids) sb.append("  <item type=\"id\" name=\"").append(id).append("\"/>\n");
        Files.write(idsRes.resolve("ids.xml"), sb.append("</resources>\n").toString().getBytes(StandardCharsets.UTF_8));

        Path symbols = work.resolve("symbols");
        Files.createDirectories(symbols);
        // -m with -J writes R.java into package folders, --auto-add-overlay lets later -S folders
        // add resources, and --non-constant-id makes the ids non-final. The first -S folder,
        // src/main/res, wins when names clash.
        List<String> cmd = new ArrayList<>(Arrays.asList("aapt", "package", "-f", "-m", "--auto-add-overlay",
                "--non-constant-id", "-M", base.resolve("src/main/AndroidManifest.xml").toString(), "-I", FRAMEWORK,
                "-S", base.resolve("src/main/res").toString(), "-S", idsRes.getParent().toString()));
        for (String r : resDirs) { cmd.add("-S"); cmd.add(r); }
        // --custom-package places R.java in com.xy.wbbase, -F writes the packaged resources, and
        // --output-text-symbols writes R.txt into the symbols folder.
        cmd.addAll(Arrays.asList("-J", gen.toString(), "--custom-package", "com.xy.wbbase",
                "-F", target.resolve("resources.ap_").toString(), "--output-text-symbols", symbols.toString()));
        for (String a : assetDirs) { cmd.add("-A"); cmd.add(a); }
        // aapt's output goes to the build log, and a nonzero exit stops the build.
        Process p = new ProcessBuilder(cmd).inheritIO().start();
        if (p.waitFor() != 0) throw new IllegalStateException("aapt failed");

        Map<String, String> finalValues = new HashMap<>();
        // A line such as "int string app_name 0x7f010000" maps "string app_name" to "0x7f010000".
        // The limit of 4 keeps an int[] value such as "{ 0x7f010001, 0x7f010002 }" whole.
        for (String line : Files.readAllLines(symbols.resolve("R.txt"))) {
            String[] f = line.split(" ", 4);
            if (f.length == 4) finalValues.put(f[1] + " " + f[2], f[3]);
        }
        Map<String, Set<String>> byPackage = new TreeMap<>();
        for (Map.Entry<Path, String> e : packages.entrySet()) {
            // No R is written here for these two packages, and AARs that share a package share one
            // key set.
            if (e.getValue().equals("com.xy.wbbase") || e.getValue().equals("zz.ggai.ydzs")) continue;
            Set<String> keys = byPackage.computeIfAbsent(e.getValue(), k -> new TreeSet<>());
            for (String line : Files.readAllLines(e.getKey())) {
                String[] f = line.split(" ", 4);
                // The key keeps the Java type, int or int[], because writeR needs it for the
                // field, while the lookup uses only the type and name.
                if (f.length == 4) keys.add(f[0] + " " + f[1] + " " + f[2]);
            }
        }
        for (Map.Entry<String, Set<String>> e : byPackage.entrySet()) writeR(gen, e.getKey(), e.getValue(), finalValues);
    }

    /**
     * The fields come out as "public static int name = value;", grouped into one nested class per
     * resource type, with TreeMap giving a sorted order. A symbol missing from aapt's table is
     * dropped.
     */
    static void writeR(Path gen, String pkg, Set<String> keys, Map<String, String> values) throws IOException {
        Map<String, StringBuilder> types = new TreeMap<>();
        for (String key : keys) {
            String[] f = key.split(" ");
            String value = values.get(f[1] + " " + f[2]);
            if (value == null) continue;
            types.computeIfAbsent(f[1], k -> new StringBuilder()).append("    public static ").append(f[0])
                    .append(' ').append(f[2]).append(" = ").append(value).append(";\n");
        }
        StringBuilder sb = new StringBuilder("package " + pkg + ";\n\npublic final class R {\n");
        for (Map.Entry<String, StringBuilder> t : types.entrySet())
            sb.append("  public static final class ").append(t.getKey()).append(" {\n").append(t.getValue()).append("  }\n");
        Path file = gen.resolve(pkg.replace('.', '/')).resolve("R.java");
        Files.createDirectories(file.getParent());
        Files.write(file, sb.append("}\n").toString().getBytes(StandardCharsets.UTF_8));
    }

    /** aapt v1 rejects `<id name=".."/>` and re-declared android: attrs that carry a format. */
    static void fixValues(Path res) throws IOException {
        // Only XML files whose parent folder name starts with "values" are touched, such as values
        // or values-v21.
        try (Stream<Path> s = Files.walk(res)) {
            for (Path f : s.filter(p -> p.getParent().getFileName().toString().startsWith("values")
                    && p.toString().endsWith(".xml")).collect(Collectors.toList())) {
                String x = new String(Files.readAllBytes(f), StandardCharsets.UTF_8);
                // The first rewrite turns <id name="x"/> into <item type="id" name="x"/>. The
                // other two drop format from an android: attr, whether format comes before or
                // after the name, so <attr name="android:textSize" format="dimension"/> becomes
                // <attr name="android:textSize"/>. The file is written back only when something
                // changed.
                String y = x.replaceAll("<id name=", "<item type=\"id\" name=")
                        .replaceAll("(<attr name=\"android:[^\"]+\") format=\"[^\"]*\"", "$1")
                        .replaceAll("<attr format=\"[^\"]*\" (name=\"android:)", "<attr $1");
                if (!x.equals(y)) Files.write(f, y.getBytes(StandardCharsets.UTF_8));
            }
        }
    }

    /**
     * Every XML file is scanned as plain text, so android:id="@+id/title" adds title, and a name
     * with a dot is kept whole.
     */
    static void collectIds(Path res, Set<String> ids) throws IOException {
        Pattern id = Pattern.compile("@\\+id/([A-Za-z0-9_.]+)");
        try (Stream<Path> s = Files.walk(res)) {
            for (Path f : s.filter(p -> p.toString().endsWith(".xml")).collect(Collectors.toList())) {
                Matcher m = id.matcher(new String(Files.readAllBytes(f), StandardCharsets.UTF_8));
                while (m.find()) ids.add(m.group(1));
            }
        }
    }

    static String manifestPackage(Path manifest) throws IOException {
        // The first package="..." in the manifest text is taken by a regex, not by parsing the
        // XML.
        Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(new String(Files.readAllBytes(manifest), StandardCharsets.UTF_8));
        if (!m.find()) throw new IllegalStateException("no package in " + manifest);
        return m.group(1);
    }

    static void unzip(Path zip, Path to) throws IOException {
        try (ZipInputStream in = new ZipInputStream(new BufferedInputStream(Files.newInputStream(zip)))) {
            for (ZipEntry e; (e = in.getNextEntry()) != null; ) {
                Path out = to.resolve(e.getName()).normalize();
                // An entry whose normalized path falls outside the target folder is skipped.
                // META-INF signature files are skipped too, because one folder collects classes
                // from many jars.
                if (!out.startsWith(to) || e.getName().matches("META-INF/.*\\.(SF|RSA|DSA)")) continue;
                if (e.isDirectory()) { Files.createDirectories(out); continue; }
                Files.createDirectories(out.getParent());
                Files.copy(in, out, StandardCopyOption.REPLACE_EXISTING);
            }
        }
    }

    static void deleteTree(Path dir) throws IOException {
        if (!Files.exists(dir)) return;
        try (Stream<Path> s = Files.walk(dir)) {
            // Reverse order puts each child path before its parent, so every folder is already
            // empty when it is deleted.
            for (Path p : s.sorted(Comparator.reverseOrder()).collect(Collectors.toList())) Files.delete(p);
        }
    }
}
