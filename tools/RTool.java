/*
 * Reconciles committed R.java ids with aapt-built resources through four subcommands chosen by
 * main. committed parses every committed R.java into Entry records, which writePublic and check
 * both consume. writePublic filters them by names present in a resource dump and emits public.xml
 * declarations with the type ids exchanged by swap; check compares them with a built R.txt read by
 * readRTxt. libr combines that R.txt with each library directory's own R.txt and manifest package,
 * writing one R class per package through rClass, or only warning through reportCommittedGaps when
 * a committed R.java exists. dups parses values XML files and reports names repeated inside one
 * folder.
 */
import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.TreeSet;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;
import java.util.stream.Stream;

/**
 * Keeps the committed R.java ids when resources are built with aapt 1.
 *   public <src dir> <pass-1 dump> <out public.xml>    public ids for every committed resource that exists
 *   check  <src dir> <R.txt>                          exit 1 if a committed id differs from the built one
 *   libr   <R.txt> <out dir> <src dir> <manifest> <aar dir>...   library R classes (AGP-like)
 *   dups   <res dir>                                 exit 1 if a values name is defined twice (aapt 1 keeps one silently)
 * Committed ids are aapt2's (anim=0x01, attr=0x04); aapt 1 needs attr first, so public.xml swaps
 * the two type ids and ArscTypeSwap swaps them back in the built table.
 */
public class RTool {
    /**
     * Tracks which nested R class the following field lines belong to. Only the first "class X" on
     * a line counts.
     */
    static final Pattern CLASS = Pattern.compile("\\bclass\\s+(\\w+)");
    /**
     * Matches "int name = value;" in hex or decimal. "int[] name" never matches, because \s+ has
     * to follow "int" directly.
     */
    static final Pattern FIELD = Pattern.compile("\\bint\\s+(\\w+)\\s*=\\s*(0[xX][0-9a-fA-F]+|\\d+)\\s*;");
    /**
     * Used only by reportCommittedGaps, so that styleable arrays count as present symbols.
     */
    static final Pattern ARRAY_FIELD = Pattern.compile("\\bint\\s*\\[\\]\\s*(\\w+)");

    /** One committed field: type, field name, id, file. */
    static final class Entry {
        /**
         * file is the R.java path relative to the source directory and is used only in messages.
         */
        final String type, field, file; final int id;
        Entry(String type, String field, int id, String file) { this.type = type; this.field = field; this.id = id; this.file = file; }
    }

    public static void main(String[] a) throws Exception {
        // check and dups turn their 0/1 result into the process exit code.
        switch (a[0]) {
            case "public": writePublic(Path.of(a[1]), Path.of(a[2]), Path.of(a[3])); break;
            case "check": System.exit(check(Path.of(a[1]), Path.of(a[2]))); break;
            case "libr": libr(a); break;
            case "dups": System.exit(dups(Path.of(a[1]))); break;
            default: throw new IllegalArgumentException(a[0]);
        }
    }

    /**
     * 5 - t maps 1 to 4 and 4 to 1. Example: 0x7f040003 becomes 0x7f010003. This swap is fixed,
     * unlike ArscTypeSwap's A/B arguments.
     */
    static int swap(int id) {
        int t = (id >> 16) & 0xff;
        if ((id >>> 24) == 0x7f && (t == 1 || t == 4)) return (id & 0xff00ffff) | ((5 - t) << 16);
        return id;
    }

    static List<Path> committedRFiles(Path src) throws IOException {
        try (Stream<Path> s = Files.walk(src)) {
            // Sorted paths give a stable order. writePublic relies on it, because it keeps the
            // first entry per name and per id.
            return s.filter(p -> p.getFileName().toString().equals("R.java")).sorted().collect(Collectors.toList());
        }
    }

    /** All committed int fields (styleable skipped), in path order. */
    static List<Entry> committed(Path src) throws IOException {
        List<Entry> out = new ArrayList<>();
        for (Path p : committedRFiles(src)) {
            // cls is reset for each file, so fields before the first nested class of that file are
            // ignored.
            String cls = null;
            for (String line : Files.readAllLines(p, StandardCharsets.UTF_8)) {
                Matcher c = CLASS.matcher(line);
                // The outer class R is skipped, so cls becomes the nested type name such as "attr"
                // or "drawable".
                if (c.find() && !c.group(1).equals("R")) cls = c.group(1);
                Matcher f = FIELD.matcher(line);
                // Styleable fields are indices into arrays, not resource ids, so they are left
                // out.
                if (cls != null && !cls.equals("styleable") && f.find()) {
                    // Long.decode accepts both 0x hex and decimal. intValue keeps the low 32 bits.
                    out.add(new Entry(cls, f.group(1), Long.decode(f.group(2)).intValue(), src.relativize(p).toString()));
                }
            }
        }
        return out;
    }

    static void writePublic(Path src, Path dump, Path out) throws IOException {
        // type -> field name -> real name, for resources that exist in pass 1
        Map<String, Map<String, String>> exist = new TreeMap<>();
        // Group 1 is the type and group 2 the real name, which may contain dots (e.g.
        // "style/Theme.App").
        Pattern spec = Pattern.compile("^\\s*spec resource 0x[0-9a-f]+ [^:]+:([a-z-]+)/(.+): flags");
        for (String line : Files.readAllLines(dump, StandardCharsets.UTF_8)) {
            Matcher m = spec.matcher(line);
            if (!m.find()) continue;
            Map<String, String> names = exist.computeIfAbsent(m.group(1), k -> new TreeMap<>());
            // R fields turn dots into underscores, so the map goes from field name back to real
            // name.
            String field = m.group(2).replace('.', '_');
            // When two real names give the same field, the one without dots wins. Example:
            // "Theme.App" and "Theme_App" both map to field Theme_App, and "Theme_App" is kept.
            if (!names.containsKey(field) || m.group(2).equals(field)) names.put(field, m.group(2));
        }
        // first holds the first committed entry for each type/name. byId ensures that no id is
        // declared public twice.
        Map<String, Entry> first = new LinkedHashMap<>();       // type/name -> first entry
        Map<Integer, String> byId = new TreeMap<>();
        StringBuilder sb = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<resources>\n");
        int pub = 0, skipped = 0, aliases = 0;
        for (Entry e : committed(src)) {
            Map<String, String> names = exist.get(e.type);
            String name = names == null ? null : names.get(e.field);
            // Committed names that the dump lacks get no public declaration and are only counted.
            if (name == null) { skipped++; continue; }
            String key = e.type + "/" + name;
            Entry f = first.get(key);
            // The same name with the same id in another R.java adds nothing new.
            if (f != null && f.id == e.id) continue;
            String other = byId.get(e.id);
            // If two different resources claim one id, only the first keeps it and the later one
            // is reported.
            if (other != null) {
                System.err.println("RTool: id 0x" + Integer.toHexString(e.id) + " is both " + other + " and " + key + " (" + e.file + "); kept the first");
                continue;
            }
            if (f != null) {       // same name, another id: an alias resource holds the second id
                // Example: name foo with a second id 0x7f040002 gives the alias "foo__id7f040002".
                // check looks for exactly this name.
                String alias = name + "__id" + Integer.toHexString(e.id);
                System.out.println("RTool: " + key + " is 0x" + Integer.toHexString(f.id) + " in " + f.file + " but 0x"
                    + Integer.toHexString(e.id) + " in " + e.file + "; alias " + alias);
                // The alias is an item of the same type whose value references the original
                // resource, so it takes the second id.
                sb.append("  <item type=\"").append(e.type).append("\" name=\"").append(alias).append("\">@")
                  .append(e.type).append('/').append(name).append("</item>\n");
                name = alias;
                aliases++;
            } else {
                first.put(key, e);
            }
            // Under an alias, byId records the alias name, and the public line below uses it too.
            byId.put(e.id, e.type + "/" + name);
            // Id resources are also declared with <item type="id">, so the public declaration
            // names something that is defined.
            if (e.type.equals("id")) sb.append("  <item type=\"id\" name=\"").append(name).append("\"/>\n");
            sb.append("  <public type=\"").append(e.type).append("\" name=\"").append(name)
              .append("\" id=\"0x").append(Integer.toHexString(swap(e.id))).append("\"/>\n");
            pub++;
        }
        sb.append("</resources>\n");
        Files.createDirectories(out.getParent());
        Files.write(out, sb.toString().getBytes(StandardCharsets.UTF_8));
        System.out.println("RTool public: " + pub + " public ids (" + aliases + " aliases), " + skipped + " committed names not defined yet");
    }

    /** R.txt: "int type name 0x..." -> value, "int[] styleable name { ... }" kept as text. */
    static Map<String, String> readRTxt(Path p) throws IOException {
        // Keys are "type/name". A later line with the same key overwrites an earlier one, and
        // lines with fewer than four tokens are ignored.
        Map<String, String> m = new LinkedHashMap<>();
        for (String line : Files.readAllLines(p, StandardCharsets.UTF_8)) {
            // Example: "int attr foo 0x7f040001" splits into [int, attr, foo, 0x7f040001]. For
            // "int[] styleable X { ... }", t[3] keeps the whole brace text.
            String[] t = line.trim().split(" ", 4);
            if (t.length == 4) m.put(t[1] + "/" + t[2], t[3]);
        }
        return m;
    }

    static int check(Path src, Path rtxt) throws IOException {
        Map<String, String> built = readRTxt(rtxt);
        int equal = 0, differ = 0, missing = 0;
        for (Entry e : committed(src)) {
            String v = built.get(e.type + "/" + e.field);
            // Names absent from R.txt are counted as not yet defined and do not fail the check.
            if (v == null) { missing++; continue; }
            if (Long.decode(v).intValue() == e.id) { equal++; continue; }
            // A committed id held by a writePublic alias still counts as equal.
            String alias = built.get(e.type + "/" + e.field + "__id" + Integer.toHexString(e.id));
            if (alias != null && Long.decode(alias).intValue() == e.id) { equal++; continue; }
            System.err.println("RTool check: " + e.file + " " + e.type + "." + e.field + " = 0x" + Integer.toHexString(e.id) + " but built " + v);
            differ++;
        }
        System.out.println("RTool check: " + equal + " equal, " + differ + " differ, " + missing + " not defined yet");
        return differ == 0 ? 0 : 1;
    }

    static int dups(Path res) throws Exception {
        javax.xml.parsers.DocumentBuilder db = javax.xml.parsers.DocumentBuilderFactory.newInstance().newDocumentBuilder();
        Map<String, String> seen = new TreeMap<>();
        int bad = 0;
        List<Path> files;
        try (Stream<Path> s = Files.walk(res)) {
            // Only XML files directly inside a folder whose name starts with "values" are checked.
            files = s.filter(p -> p.getParent() != null && p.getParent().getFileName().toString().startsWith("values") && p.toString().endsWith(".xml"))
                .sorted().collect(Collectors.toList());
        }
        for (Path f : files) {
            org.w3c.dom.Element root;
            try {
                root = db.parse(f.toFile()).getDocumentElement();
            } catch (Exception e) {
                continue;                                      // aapt reports the parse error itself
            }
            for (org.w3c.dom.Node n = root.getFirstChild(); n != null; n = n.getNextSibling()) {
                if (!(n instanceof org.w3c.dom.Element)) continue;
                org.w3c.dom.Element e = (org.w3c.dom.Element) n;
                String tag = e.getTagName(), name = e.getAttribute("name");
                // Unnamed elements, <public> and <eat-comment> are not definitions.
                if (name.isEmpty() || tag.equals("public") || tag.equals("eat-comment")) continue;
                // Example: <string-array name="x"> becomes array/x, <item type="id" name="y">
                // becomes id/y, and <color name="z"> becomes color/z.
                String type = tag.equals("item") ? e.getAttribute("type") : tag.endsWith("-array") ? "array" : tag;
                // The key includes the folder name, so values and values-de may define the same
                // name. Only repeats within one qualifier folder are reported.
                String key = f.getParent().getFileName() + " " + type + "/" + name;
                String prev = seen.putIfAbsent(key, res.relativize(f).toString());
                if (prev != null) {
                    System.err.println("aapt-build: " + type + "/" + name + " is defined twice: in " + prev + " and in " + res.relativize(f));
                    bad++;
                }
            }
        }
        return bad == 0 ? 0 : 1;
    }

    static String manifestPackage(Path manifest) throws IOException {
        // Takes the first package="..." anywhere in the manifest text. The result is null when
        // there is none.
        Matcher m = Pattern.compile("package\\s*=\\s*\"([^\"]+)\"").matcher(Files.readString(manifest));
        return m.find() ? m.group(1) : null;
    }

    /** Library R classes: each AAR's own symbols (its R.txt) with the built values. */
    static void libr(String[] a) throws IOException {
        // Arguments: a[1] is the built R.txt, a[2] the output dir, a[3] the source dir, a[4] the
        // app manifest, and a[5] onward are library directories.
        Map<String, String> built = readRTxt(Path.of(a[1]));
        Path out = Path.of(a[2]), src = Path.of(a[3]);
        // package -> symbol lines of the AARs with that package (merged)
        Map<String, List<String>> pkgs = new TreeMap<>();
        Map<String, String> pkgOrigin = new TreeMap<>();
        String appPkg = manifestPackage(Path.of(a[4]));
        for (int i = 5; i < a.length; i++) {
            Path aar = Path.of(a[i]);
            Path rtxt = aar.resolve("R.txt"), man = aar.resolve("AndroidManifest.xml");
            // Directories without both R.txt and AndroidManifest.xml are skipped, as are those
            // with no package or an empty R.txt.
            if (!Files.exists(rtxt) || !Files.exists(man)) continue;
            String pkg = manifestPackage(man);
            List<String> lines = Files.readAllLines(rtxt, StandardCharsets.UTF_8);
            if (pkg == null || lines.isEmpty()) continue;
            // Libraries that share a package have their symbol lines merged into one R class.
            // pkgOrigin joins their directory names with commas.
            pkgs.computeIfAbsent(pkg, k -> new ArrayList<>()).addAll(lines);
            pkgOrigin.merge(pkg, aar.getFileName().toString(), (x, y) -> x + "," + y);
        }
        // If no library claims the app package, it gets every symbol of the built R.txt, and its
        // origin is "manifest".
        if (appPkg != null && !pkgs.containsKey(appPkg)) {
            List<String> all = new ArrayList<>();
            for (String line : Files.readAllLines(Path.of(a[1]), StandardCharsets.UTF_8)) all.add(line);
            pkgs.put(appPkg, all);
            pkgOrigin.put(appPkg, "manifest");
        }
        Map<String, String> wanted = new TreeMap<>();
        int missing = 0;
        for (Map.Entry<String, List<String>> p : pkgs.entrySet()) {
            // Example: package com.example.lib maps to src/com/example/lib/R.java.
            Path committed = src.resolve(p.getKey().replace('.', '/')).resolve("R.java");
            if (Files.exists(committed)) {
                // A committed R class is kept as it is. Missing symbols are reported only for
                // library packages, not for the app's own.
                if (!"manifest".equals(pkgOrigin.get(p.getKey()))) reportCommittedGaps(committed, p.getKey(), p.getValue(), pkgOrigin.get(p.getKey()));
                continue;
            }
            // This one-element array is an out-parameter that rClass increments.
            int[] miss = new int[1];
            // The key is the relative path with '/' separators. The stale-file pass below compares
            // it with out.relativize(f).toString().
            wanted.put(p.getKey().replace('.', '/') + "/R.java", rClass(p.getKey(), p.getValue(), built, miss));
            missing += miss[0];
        }
        // write changed files only, remove stale ones
        if (Files.exists(out)) {
            try (Stream<Path> s = Files.walk(out)) {
                for (Path f : s.filter(Files::isRegularFile).collect(Collectors.toList())) {
                    // Any file under out that is not generated in this run is deleted.
                    if (!wanted.containsKey(out.relativize(f).toString())) Files.delete(f);
                }
            }
        }
        for (Map.Entry<String, String> w : wanted.entrySet()) {
            Path f = out.resolve(w.getKey());
            byte[] b = w.getValue().getBytes(StandardCharsets.UTF_8);
            // Identical content is not rewritten, so the file's modification time stays unchanged.
            if (Files.exists(f) && Arrays.equals(Files.readAllBytes(f), b)) continue;
            Files.createDirectories(f.getParent());
            Files.write(f, b);
        }
        System.out.println("RTool libr: " + wanted.size() + " library R classes" + (missing > 0 ? ", " + missing + " symbols not built (value 0)" : ""));
    }

    static String rClass(String pkg, List<String> lines, Map<String, String> built, int[] missing) {
        // type -> name -> declaration
        Map<String, Map<String, String>> types = new TreeMap<>();
        Map<String, long[]> arrays = new LinkedHashMap<>();            // styleable -> AAR's own values
        Map<String, List<String[]>> children = new LinkedHashMap<>();  // styleable -> [field, attr, index]
        // Index lines usually follow their int[] line, so the most recent array is tried first.
        String lastArray = null;
        for (String line : lines) {
            String[] t = line.trim().split(" ", 4);
            if (t.length < 4) continue;
            if (t[0].equals("int[]")) {
                // Example: "{ 0x1010000, 0x7f040001 }" becomes "0x1010000,0x7f040001", and "{ }"
                // gives an empty array.
                String body = t[3].replaceAll("[{}\\s]", "");
                long[] v = body.isEmpty() ? new long[0] : Arrays.stream(body.split(",")).mapToLong(Long::decode).toArray();
                arrays.put(t[2], v);
                children.putIfAbsent(t[2], new ArrayList<>());
                lastArray = t[2];
                continue;
            }
            if (t[1].equals("styleable")) {
                // If the last array does not prefix the name, the longest matching array name is
                // used. Example: with arrays Foo and Foo_Bar, "Foo_Bar_baz" goes to Foo_Bar.
                String parent = lastArray != null && t[2].startsWith(lastArray + "_") ? lastArray : null;
                if (parent == null) {
                    for (String s : arrays.keySet()) if (t[2].startsWith(s + "_") && (parent == null || s.length() > parent.length())) parent = s;
                }
                // Index lines that match no array are dropped.
                if (parent == null) continue;
                // This stores the field, the attr name after "Parent_", and the library's index as
                // text.
                children.get(parent).add(new String[] {t[2], t[2].substring(parent.length() + 1), t[3]});
                continue;
            }
            // Plain symbols take the built value. A symbol missing from the build is written as
            // 0x0 and counted.
            String v = built.get(t[1] + "/" + t[2]);
            if (v == null) { v = "0x0"; missing[0]++; }
            types.computeIfAbsent(t[1], k -> new TreeMap<>()).put(t[2], "        public static final int " + t[2] + " = " + v + ";\n");
        }
        Map<String, String> styleable = new TreeMap<>();
        for (Map.Entry<String, long[]> s : arrays.entrySet()) {
            long[] own = s.getValue();
            List<long[]> attrs = new ArrayList<>();                    // [id, child index in list]
            List<String[]> kids = children.get(s.getKey());
            for (int i = 0; i < kids.size(); i++) {
                int idx = Integer.parseInt(kids.get(i)[2]);
                // The library's own id at that index is used, or 0 when the index lies past its
                // array.
                long id = idx < own.length ? own[idx] : 0;
                // Framework ids, which are non-zero and not in 0x7f, are kept. App-package ids are
                // replaced by the built attr id.
                if (id == 0 || (id >>> 24) == 0x7f) {
                    String v = built.get("attr/" + kids.get(i)[1]);
                    if (v == null) { missing[0]++; id = 0; } else id = Long.decode(v);
                }
                attrs.add(new long[] {id, i});
            }
            // Sorting by id gives an ascending array, and each child index becomes the sorted
            // position. Example: a=0x7f040005 and b=0x1010000 give { 0x1010000, 0x7f040005 }, b=0,
            // a=1. Missing ids (0) sort first.
            attrs.sort((x, y) -> Long.compare(x[0], y[0]));
            StringBuilder arr = new StringBuilder("        public static final int[] " + s.getKey() + " = {");
            for (int i = 0; i < attrs.size(); i++) {
                arr.append(i == 0 ? " " : ", ").append("0x").append(Long.toHexString(attrs.get(i)[0]));
                String[] k = kids.get((int) attrs.get(i)[1]);
                // styleable is a TreeMap, so arrays and index fields are emitted by name, not by
                // array order.
                styleable.put(k[0], "        public static final int " + k[0] + " = " + i + ";\n");
            }
            styleable.put(s.getKey(), arr.append(" };\n").toString());
        }
        // The styleable class is emitted only if the library has arrays.
        if (!styleable.isEmpty()) types.put("styleable", styleable);
        StringBuilder sb = new StringBuilder("/* Library R class generated by tools/RTool.java libr from the AAR's R.txt and target/aapt/R.txt. */\n");
        sb.append("package ").append(pkg).append(";\n\npublic final class R {\n    private R() {}\n");
        // types is a TreeMap, so nested classes, and the fields within each, come out in
        // alphabetical order.
        for (Map.Entry<String, Map<String, String>> t : types.entrySet()) {
            sb.append("\n    public static final class ").append(t.getKey()).append(" {\n        private ").append(t.getKey()).append("() {}\n");
            for (String d : t.getValue().values()) sb.append(d);
            sb.append("    }\n");
        }
        return sb.append("}\n").toString();
    }

    /** Warns about symbols an AAR's classes may read that its committed R.java lacks. */
    static void reportCommittedGaps(Path committed, String pkg, List<String> lines, String origin) throws IOException {
        // have collects "type.name" for every int and int[] field of the committed file. The outer
        // class R is skipped as in committed.
        TreeSet<String> have = new TreeSet<>();
        String cls = null;
        for (String line : Files.readAllLines(committed, StandardCharsets.UTF_8)) {
            Matcher c = CLASS.matcher(line);
            if (c.find() && !c.group(1).equals("R")) cls = c.group(1);
            Matcher f = FIELD.matcher(line), g = ARRAY_FIELD.matcher(line);
            if (cls != null && f.find()) have.add(cls + "." + f.group(1));
            if (cls != null && g.find()) have.add(cls + "." + g.group(1));
        }
        List<String> lack = new ArrayList<>();
        for (String line : lines) {
            String[] t = line.trim().split(" ", 4);
            // Every R.txt symbol, including styleable arrays and indices, is looked up by
            // "type.name".
            if (t.length == 4 && !have.contains(t[1] + "." + t[2])) lack.add(t[1] + "." + t[2]);
        }
        if (!lack.isEmpty()) {
            // At most five of the missing symbols are named as examples.
            System.out.println("RTool libr: committed " + pkg + ".R kept; it lacks " + lack.size() + " symbols of " + origin
                + "'s R.txt (e.g. " + String.join(", ", lack.subList(0, Math.min(5, lack.size()))) + ")");
        }
    }
}
