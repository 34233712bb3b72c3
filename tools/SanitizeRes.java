/*
 * Copies library res folders into an output tree, rewriting XML so that an older aapt compiles it.
 * main first loads the public framework names into fwPublic and every macro into macros. Then, for
 * each library directory, it recreates the output folder, drops -vNN folders with NN of 30 or
 * more, copies raw and non-XML files unchanged and passes all other XML to sanitizeXml. Values
 * files go to sanitizeValues, and other XML goes to sanitizeElement, which strips framework
 * attributes and references that are not public, expands macros and collects inline aapt:attr
 * elements. sanitizeXml then moves each of those into its own file. db and tf are shared and must
 * be set in main before collectMacros or sanitizeXml runs, and fixes is reset per library for the
 * summary line.
 */
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;
import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;
import org.w3c.dom.Attr;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Copies AAR res/ folders so that Debian's aapt 1 compiles them (they are written for aapt2).
 * Usage: java SanitizeRes.java <framework dump> <out root> <macro-src res dir,...> <aar dir>...
 *   framework dump: output of `aapt dump resources framework-res.apk` (public names are kept)
 *   macro-src: comma separated res dirs whose <macro>s are collected (all AARs: macros cross libraries)
 *   each aar dir (target/aars/NAME) with a res/ is written to <out root>/NAME, then <out root>/NAME.stamp touched.
 */
public class SanitizeRes {
    static final String ANDROID = "http://schemas.android.com/apk/res/android";
    static final String AAPT = "http://schemas.android.com/aapt";
    static final Pattern FW_REF = Pattern.compile("^[@?]\\+?android:(?:([a-z-]+)/)?([A-Za-z0-9_.]+)$");
    /**
     * Example: "values-v31" gives 31, while "drawable-v21-night" does not match because the suffix
     * must end the name.
     */
    static final Pattern QUALIFIER_V = Pattern.compile("-v(\\d+)$");
    static final Pattern MACRO = Pattern.compile("@macro/([A-Za-z0-9_.]+)");

    /**
     * Holds "type/name" for each framework resource that the dump marks public.
     */
    static final Set<String> fwPublic = new HashSet<>();
    /**
     * Maps a macro name to its trimmed text, gathered from all macro-source dirs. A later
     * definition of the same name overwrites an earlier one.
     */
    static final Map<String, String> macros = new HashMap<>();
    static int fixes;
    static DocumentBuilder db;
    static Transformer tf;

    public static void main(String[] args) throws Exception {
        for (String line : Files.readAllLines(Path.of(args[0]))) {
            // "spec resource 0x01010000 android:attr/theme: flags=0x40000000"
            line = line.trim();
            if (!line.startsWith("spec resource ")) continue;
            String[] p = line.split(" ");
            // p[4] is "flags=0x…", and substring(6) drops "flags=". Specs without bit 0x40000000
            // are skipped, so only public names are kept.
            if ((Long.decode(p[4].substring(6)) & 0x40000000L) == 0) continue;
            // Example: "android:attr/theme:" becomes "attr/theme", dropping the package prefix and
            // the trailing colon.
            String n = p[3].substring(p[3].indexOf(':') + 1, p[3].length() - 1);
            fwPublic.add(n);
        }
        DocumentBuilderFactory f = DocumentBuilderFactory.newInstance();
        // Namespace awareness is needed for getNamespaceURI and getLocalName, which are matched
        // against ANDROID and AAPT.
        f.setNamespaceAware(true);
        db = f.newDocumentBuilder();
        tf = TransformerFactory.newInstance().newTransformer();
        tf.setOutputProperty(OutputKeys.ENCODING, "utf-8");
        // All macros are read before any library is rewritten, because one library may use
        // another's macro.
        for (String dir : args[2].split(",")) collectMacros(new File(dir));
        Path out = Path.of(args[1]);
        StringBuilder done = new StringBuilder();
        for (int i = 3; i < args.length; i++) {
            File aar = new File(args[i]);
            File res = new File(aar, "res");
            Path dst = out.resolve(aar.getName());
            // The destination is emptied first, so files from an earlier run do not survive.
            deleteTree(dst);
            Files.createDirectories(dst);
            fixes = 0;
            if (res.isDirectory()) {
                File[] dirs = res.listFiles();
                java.util.Arrays.sort(dirs);
                for (File d : dirs) {
                    Matcher m = QUALIFIER_V.matcher(d.getName());
                    // A skipped folder also counts as one fix for the summary.
                    if (m.find() && Integer.parseInt(m.group(1)) >= 30) { fixes++; continue; }  // newer than aapt's API 29 framework
                    File[] files = d.listFiles();
                    java.util.Arrays.sort(files);
                    Path dd = dst.resolve(d.getName());
                    Files.createDirectories(dd);
                    for (File file : files) {
                        // XML under raw folders is copied byte for byte and not parsed.
                        if (file.getName().endsWith(".xml") && !d.getName().startsWith("raw")) {
                            sanitizeXml(file, dd, d.getName().startsWith("values"));
                        } else {
                            Files.copy(file.toPath(), dd.resolve(file.getName()), StandardCopyOption.REPLACE_EXISTING);
                        }
                    }
                }
            }
            if (fixes > 0) done.append(done.length() == 0 ? "" : ", ").append(aar.getName()).append(" ").append(fixes);
            // The stamp is written for every library, even one without a res folder.
            Files.write(out.resolve(aar.getName() + ".stamp"), new byte[0]);
        }
        System.out.println("SanitizeRes: " + (args.length - 3) + " AAR res folders copied; fixes: " + done);
    }

    static void collectMacros(File res) throws Exception {
        File[] dirs = res.listFiles();
        // listFiles returns null when the path is not a directory, and such dirs are ignored.
        if (dirs == null) return;
        for (File d : dirs) {
            if (!d.getName().startsWith("values")) continue;
            for (File file : d.listFiles()) {
                String text = Files.readString(file.toPath());
                // The text check avoids parsing files that define no macro.
                if (!text.contains("<macro")) continue;
                NodeList nl = db.parse(file).getElementsByTagName("macro");
                for (int i = 0; i < nl.getLength(); i++) {
                    Element e = (Element) nl.item(i);
                    macros.put(e.getAttribute("name"), e.getTextContent().trim());
                }
            }
        }
    }

    static String expandMacros(String s) {
        // Up to ten passes let a macro whose value contains another @macro expand too. Anything
        // still unexpanded after that is returned as it is.
        for (int guard = 0; guard < 10 && s.contains("@macro/"); guard++) {
            Matcher m = MACRO.matcher(s);
            StringBuffer sb = new StringBuffer();
            while (m.find()) {
                String v = macros.get(m.group(1));
                // An undefined macro throws and aborts the whole run.
                if (v == null) throw new IllegalStateException("undefined macro " + m.group(1));
                // quoteReplacement keeps any $ or \ in the macro value literal.
                m.appendReplacement(sb, Matcher.quoteReplacement(v));
                fixes++;
            }
            m.appendTail(sb);
            s = sb.toString();
        }
        return s;
    }

    /** True if s names a framework resource that aapt's API 29 framework does not make public. */
    static boolean badFwRef(String s) {
        Matcher m = FW_REF.matcher(s.trim());
        if (!m.matches()) return false;
        String type = m.group(1) == null ? "attr" : m.group(1);
        // Id references and "@+" forms are never reported as bad.
        if (type.equals("id") || s.trim().startsWith("@+")) return false;
        // Example: "?android:colorAccent" has no type group, so it is checked as
        // "attr/colorAccent".
        return !fwPublic.contains(type + "/" + m.group(2));
    }

    static boolean badFwAttrName(String name) {
        // "android:" is 8 characters long. Names without that prefix always pass.
        return name.startsWith("android:") && !fwPublic.contains("attr/" + name.substring(8));
    }

    static void sanitizeXml(File file, Path outDir, boolean values) throws Exception {
        Document doc;
        try {
            doc = db.parse(file);
        } catch (Exception e) {
            throw new IOException("cannot parse " + file + ": " + e.getMessage(), e);
        }
        Element root = doc.getDocumentElement();
        if (values) {
            sanitizeValues(doc, root);
        } else {
            List<Element> extracted = new ArrayList<>();
            sanitizeElement(root, extracted);
            // Strips ".xml". Example: "ic.xml" gives base "ic".
            String base = file.getName().substring(0, file.getName().length() - 4);
            // extracted is in document order, so an outer aapt:attr comes before its inner ones.
            // Going backwards replaces the inner ones first, so the outer child imported below
            // already holds their references.
            for (int i = extracted.size() - 1; i >= 0; i--) {
                Element a = extracted.get(i);               // <aapt:attr name="android:x"> <child/> </aapt:attr>
                Element child = null;
                for (Node n = a.getFirstChild(); n != null; n = n.getNextSibling()) {
                    if (n instanceof Element) { child = (Element) n; break; }
                }
                Element parent = (Element) a.getParentNode();
                parent.removeChild(a);
                // An aapt:attr with no element child is simply removed.
                if (child == null) continue;
                String name = base + "__" + i;
                String attr = a.getAttribute("name");
                // Qualifiers are dropped from the folder name, e.g. "drawable-v21" becomes
                // "drawable". Example: ic.xml, i=0, android:fillColor gives
                // fillColor="@drawable/ic__0" and a file ic__0.xml.
                String type = outDir.getFileName().toString().replaceAll("-.*", "");
                if (attr.startsWith("android:")) parent.setAttributeNS(ANDROID, attr, "@" + type + "/" + name);
                else parent.setAttribute(attr, "@" + type + "/" + name);
                Document nd = db.newDocument();
                Element nr = (Element) nd.importNode(child, true);
                nd.appendChild(nr);
                // The root's namespace declarations are copied, except the aapt one and those
                // already present, so prefixes used in the moved subtree still resolve.
                NamedNodeMap ra = root.getAttributes();
                for (int k = 0; k < ra.getLength(); k++) {
                    Attr ax = (Attr) ra.item(k);
                    if ("xmlns".equals(ax.getPrefix()) && !nr.hasAttribute(ax.getName()) && !AAPT.equals(ax.getValue())) {
                        nr.setAttributeNS("http://www.w3.org/2000/xmlns/", ax.getName(), ax.getValue());
                    }
                }
                write(nd, outDir.resolve(name + ".xml"));
                fixes++;
            }
        }
        // The original is written last, so it contains the references that replace the inline
        // elements.
        write(doc, outDir.resolve(file.getName()));
    }

    static void sanitizeElement(Element e, List<Element> extracted) {
        NamedNodeMap attrs = e.getAttributes();
        // Iterating backwards keeps later indices valid when an attribute is removed from the
        // NamedNodeMap.
        for (int i = attrs.getLength() - 1; i >= 0; i--) {
            Attr a = (Attr) attrs.item(i);
            // Namespace declarations are always kept.
            if ("xmlns".equals(a.getPrefix()) || "xmlns".equals(a.getName())) continue;
            String v = a.getValue();
            // This tests the attribute's name: android: attributes that the framework list does
            // not make public are dropped.
            if (ANDROID.equals(a.getNamespaceURI()) && !fwPublic.contains("attr/" + a.getLocalName())) {
                e.removeAttributeNode(a); fixes++; continue;
            }
            if (badFwRef(v)) { e.removeAttributeNode(a); fixes++; continue; }
            if (v.contains("@macro/")) v = expandMacros(v);
            // "@id/x" becomes "@+id/x", so the id is defined even if no other file declares it.
            if (v.startsWith("@id/")) { v = "@+id/" + v.substring(4); fixes++; }
            if (!v.equals(a.getValue())) a.setValue(v);
        }
        for (Node n = e.getFirstChild(); n != null; n = n.getNextSibling()) {
            if (!(n instanceof Element)) continue;
            Element c = (Element) n;
            // The aapt:attr element itself is not sanitized, only its element children are, so its
            // name attribute stays as written.
            if (AAPT.equals(c.getNamespaceURI()) && "attr".equals(c.getLocalName())) {
                extracted.add(c);
                // inner elements are sanitized too
                for (Node k = c.getFirstChild(); k != null; k = k.getNextSibling()) {
                    if (k instanceof Element) sanitizeElement((Element) k, extracted);
                }
            } else {
                sanitizeElement(c, extracted);
            }
        }
    }

    static void sanitizeValues(Document doc, Element root) {
        // The children are taken as a snapshot because elements are removed or replaced during the
        // loop.
        List<Element> kids = children(root);
        for (Element e : kids) {
            String tag = e.getTagName();
            // Macro definitions are dropped, since their values were collected in main and are
            // expanded wherever they are used.
            if (tag.equals("macro")) { root.removeChild(e); fixes++; continue; }
            if (tag.equals("id")) {                               // <id name=x/> -> <item type="id" name=x/>
                Element item = doc.createElement("item");
                item.setAttribute("type", "id");
                item.setAttribute("name", e.getAttribute("name"));
                root.replaceChild(item, e); fixes++; continue;
            }
            // Expanding first means the % test and the framework-reference test see the final
            // text.
            expandMacrosIn(e);
            String text = e.getTextContent().trim();
            if (tag.equals("dimen") && text.endsWith("%")) {     // <dimen>30%</dimen> -> fraction item
                Element item = doc.createElement("item");
                item.setAttribute("type", "dimen");
                item.setAttribute("name", e.getAttribute("name"));
                item.setAttribute("format", "fraction");
                item.setTextContent(text);
                root.replaceChild(item, e); fixes++; continue;
            }
            if (tag.equals("declare-styleable")) {
                Set<String> seen = new HashSet<>();
                for (Element a : children(e)) {
                    String n = a.getAttribute("name");
                    if (!a.getTagName().equals("attr")) continue;
                    // Repeated attr names within one styleable are dropped, as are android: attrs
                    // that are not public. android: entries that stay lose their format attribute.
                    if (!seen.add(n) || badFwAttrName(n)) { e.removeChild(a); fixes++; continue; }
                    if (n.startsWith("android:") && a.hasAttribute("format")) { a.removeAttribute("format"); fixes++; }
                }
                continue;
            }
            if (tag.equals("style")) {
                // A parent that names a framework style which is not public is removed.
                if (badFwRef(e.getAttribute("parent"))) { e.removeAttribute("parent"); fixes++; }
                for (Element it : children(e)) {
                    // Items are dropped if their attribute name or their value names a framework
                    // resource that is not public.
                    if (badFwAttrName(it.getAttribute("name")) || badFwRef(it.getTextContent())) {
                        e.removeChild(it); fixes++;
                    }
                }
                continue;
            }
            // A plain value whose whole text is such a reference is removed. attr definitions and
            // elements with child elements, such as arrays, are kept.
            if (!tag.equals("attr") && badFwRef(text) && e.getElementsByTagName("*").getLength() == 0) {
                root.removeChild(e); fixes++;
            }
        }
    }

    static void expandMacrosIn(Node n) {
        // Only text and CDATA nodes change. Attributes of nested elements are not visited.
        if (n.getNodeType() == Node.TEXT_NODE || n.getNodeType() == Node.CDATA_SECTION_NODE) {
            String v = n.getNodeValue();
            if (v.contains("@macro/")) n.setNodeValue(expandMacros(v));
            return;
        }
        for (Node k = n.getFirstChild(); k != null; k = k.getNextSibling()) expandMacrosIn(k);
    }

    static List<Element> children(Element e) {
        List<Element> l = new ArrayList<>();
        for (Node n = e.getFirstChild(); n != null; n = n.getNextSibling()) if (n instanceof Element) l.add((Element) n);
        return l;
    }

    static void write(Document doc, Path p) throws Exception {
        try (OutputStream os = new FileOutputStream(p.toFile())) {
            tf.transform(new DOMSource(doc), new StreamResult(os));
        }
    }

    static void deleteTree(Path p) throws IOException {
        if (!Files.exists(p)) return;
        try (Stream<Path> s = Files.walk(p)) {
            // Reverse order deletes files before the directories that contain them. A failed
            // delete is ignored.
            s.sorted(java.util.Comparator.reverseOrder()).forEach(x -> x.toFile().delete());
        }
    }
}
