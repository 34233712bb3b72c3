/*
 * Swaps two type ids of package 0x7f throughout a resource APK. main copies every zip entry,
 * rewrites resources.arsc through table, pkg and entries, and rewrites each binary XML document
 * through xml. It can then also rewrite the ids in an R.txt text file. Every edit is made in place
 * on a little-endian ByteBuffer over the entry's bytes, so no chunk changes size and data is
 * written out at its original length. A and B must be set before id, value or any chunk walker
 * runs, because all of them read those two fields.
 */
import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;
import java.util.zip.ZipOutputStream;

/**
 * Exchanges two type ids of the app package (0x7f) in an aapt-built APK, so a table built with
 * attr=1 (aapt 1 requires it) gets the committed aapt2 ids (anim=1, attr=4).
 * Usage: java ArscTypeSwap.java <in.ap_> <out.ap_> <typeA> <typeB> [R.txt rewritten in place]
 * Rewrites resources.arsc (type/typeSpec ids, the type-name pool order, every reference value, bag keys
 * and style parents) and every compiled XML file (resource map and attribute values).
 */
public class ArscTypeSwap {
    /**
     * These are type ids (one byte each), not full resource ids. main sets them once before
     * anything reads them.
     */
    static int A, B;

    public static void main(String[] args) throws Exception {
        // parseInt reads decimal, so the arguments are given as e.g. "1 4", not as hex.
        A = Integer.parseInt(args[2]);
        B = Integer.parseInt(args[3]);
        try (ZipInputStream in = new ZipInputStream(new FileInputStream(args[0]));
             ZipOutputStream out = new ZipOutputStream(new FileOutputStream(args[1]))) {
            ZipEntry e;
            while ((e = in.getNextEntry()) != null) {
                // The buffer wraps this same array, so the in-place edits made by table and xml
                // end up in data, which is what gets written out.
                byte[] data = in.readAllBytes();
                ByteBuffer b = ByteBuffer.wrap(data).order(ByteOrder.LITTLE_ENDIAN);
                if (e.getName().equals("resources.arsc")) table(b);
                else if (e.getName().endsWith(".xml") && data.length >= 8 && b.getShort(0) == 0x0003) xml(b, 0);
                // A fresh entry is used so that the old size and CRC are not carried over. For
                // deflated entries, ZipOutputStream computes these itself.
                ZipEntry o = new ZipEntry(e.getName());
                // A STORED entry needs its size, compressed size and CRC before putNextEntry, or
                // ZipOutputStream rejects it. resources.arsc is always forced to STORED.
                if (e.getMethod() == ZipEntry.STORED || e.getName().equals("resources.arsc")) {   // stored, as aapt writes it
                    java.util.zip.CRC32 crc = new java.util.zip.CRC32();
                    crc.update(data);
                    o.setMethod(ZipEntry.STORED);
                    o.setSize(data.length);
                    o.setCompressedSize(data.length);
                    o.setCrc(crc.getValue());
                }
                out.putNextEntry(o);
                out.write(data);
                out.closeEntry();
            }
        }
        if (args.length > 4) {
            Path r = Path.of(args[4]);
            // Only lowercase hex ids of package 0x7f match. Group 1 is the type byte and group 2
            // is the 16-bit entry.
            Matcher m = Pattern.compile("0x7f([0-9a-f]{2})([0-9a-f]{4})").matcher(Files.readString(r));
            StringBuffer sb = new StringBuffer();
            while (m.find()) {
                int t = Integer.parseInt(m.group(1), 16);
                // Example with A=1, B=4: 0x7f010005 becomes 0x7f040005, 0x7f040005 becomes
                // 0x7f010005, and 0x7f020005 is kept.
                t = t == A ? B : t == B ? A : t;
                m.appendReplacement(sb, String.format("0x7f%02x%s", t, m.group(2)));
            }
            m.appendTail(sb);
            Files.write(r, sb.toString().getBytes(StandardCharsets.UTF_8));
        }
    }

    /**
     * Ids of other packages, such as 0x01 framework ids, and other types come back unchanged.
     * Example with A=1, B=4: for 0x7f040012, the mask gives 0x7f000012, and OR-ing in 1<<16 gives
     * 0x7f010012.
     */
    static int id(int v) {
        if ((v >>> 24) != 0x7f) return v;
        int t = (v >> 16) & 0xff;
        if (t == A) return (v & 0xff00ffff) | (B << 16);
        if (t == B) return (v & 0xff00ffff) | (A << 16);
        return v;
    }

    /** Res_value at off: size(2) res0(1) dataType(1) data(4). */
    static void value(ByteBuffer b, int off) {
        // Only these reference kinds hold a resource id in data. Strings, ints and colours must
        // not be touched.
        int type = b.get(off + 3) & 0xff;
        // TYPE_REFERENCE 1, TYPE_ATTRIBUTE 2, TYPE_DYNAMIC_REFERENCE 7, TYPE_DYNAMIC_ATTRIBUTE 8
        if (type == 1 || type == 2 || type == 7 || type == 8) b.putInt(off + 4, id(b.getInt(off + 4)));
    }

    static void table(ByteBuffer b) {
        int headerSize = b.getShort(2) & 0xffff, size = b.getInt(4);
        // This walks the top-level chunks by their declared sizes. The global string pool is
        // stepped over, and only package chunks (0x0200) are entered.
        for (int off = headerSize; off < size; ) {
            int type = b.getShort(off) & 0xffff, csize = b.getInt(off + 4);
            if (type == 0x0200) pkg(b, off);
            off += csize;
        }
    }

    static void pkg(ByteBuffer b, int start) {
        int headerSize = b.getShort(start + 2) & 0xffff, size = b.getInt(start + 4);
        int pkgId = b.getInt(start + 8);
        // Framework and other packages keep their ids. Only the 0x7f package is rewritten.
        if (pkgId != 0x7f) return;
        // 268 = header(8) + id(4) + 128 UTF-16 name chars(256). The value is an offset relative to
        // the package start.
        int typeStrings = b.getInt(start + 268);
        // type-name pool: swap string offsets A-1 and B-1 so names follow their ids
        int pool = start + typeStrings;
        // The string offsets array starts right after the pool header. Type id t names entry t-1,
        // because type ids start at 1.
        int poolHeader = b.getShort(pool + 2) & 0xffff, count = b.getInt(pool + 8);
        // If the pool has fewer names than the larger id, its order is left as it is.
        if (count >= Math.max(A, B)) {
            int oa = pool + poolHeader + 4 * (A - 1), ob = pool + poolHeader + 4 * (B - 1);
            int va = b.getInt(oa);
            b.putInt(oa, b.getInt(ob));
            b.putInt(ob, va);
        }
        // This walks the package's child chunks. Type-name and key pools are skipped here because
        // their type codes match neither branch.
        for (int off = start + headerSize; off < start + size; ) {
            int type = b.getShort(off) & 0xffff, chs = b.getShort(off + 2) & 0xffff, csize = b.getInt(off + 4);
            if (type == 0x0202 || type == 0x0201) {          // typeSpec / type: id byte at +8
                int t = b.get(off + 8) & 0xff;
                b.put(off + 8, (byte) (t == A ? B : t == B ? A : t));
            }
            // Only type chunks carry entries. typeSpec chunks hold just configuration flags, so
            // they only get their id byte changed.
            if (type == 0x0201) entries(b, off, chs);
            off += csize;
        }
    }

    static void entries(ByteBuffer b, int off, int headerSize) {
        // entryCount is at +12 and entriesStart at +16. The uint32 offset array starts at the
        // chunk's header size.
        int count = b.getInt(off + 12), entriesStart = b.getInt(off + 16);
        int flags = b.get(off + 9) & 0xff;
        if ((flags & 0x01) != 0) throw new IllegalStateException("sparse type chunks are not handled");
        for (int i = 0; i < count; i++) {
            int eo = b.getInt(off + headerSize + 4 * i);
            // -1 (0xFFFFFFFF) marks an entry that is absent in this configuration.
            if (eo == -1) continue;
            int e = off + entriesStart + eo;
            int esize = b.getShort(e) & 0xffff, eflags = b.getShort(e + 2) & 0xffff;
            // For a simple entry, the Res_value follows the entry header directly. Entries with
            // flag 0x0001 are maps: parent at +8, count at +12, then count items of 12 bytes each,
            // a name id(4) followed by a Res_value(8).
            if ((eflags & 0x0001) == 0) { value(b, e + esize); continue; }
            b.putInt(e + 8, id(b.getInt(e + 8)));             // parent
            int n = b.getInt(e + 12);
            for (int k = 0, m = e + esize; k < n; k++, m += 12) {
                b.putInt(m, id(b.getInt(m)));                 // bag key (attr)
                value(b, m + 4);
            }
        }
    }

    static void xml(ByteBuffer b, int start) {
        int headerSize = b.getShort(start + 2) & 0xffff, size = b.getInt(start + 4);
        for (int off = start + headerSize; off < start + size; ) {
            int type = b.getShort(off) & 0xffff, chs = b.getShort(off + 2) & 0xffff, csize = b.getInt(off + 4);
            if (type == 0x0180) {                              // resource map
                // The resource map is an array of 4-byte attribute ids parallel to the string
                // pool, running from the header end to the chunk end.
                for (int p = off + chs; p < off + csize; p += 4) b.putInt(p, id(b.getInt(p)));
            } else if (type == 0x0102) {                       // start element
                int ext = off + chs;
                // In attrExt, ns(4) and name(4) come before attributeStart(+8), attributeSize(+10)
                // and attributeCount(+12). Each attribute is ns(4) name(4) rawValue(4), so its
                // typed value is at +12.
                int attrStart = b.getShort(ext + 8) & 0xffff, attrSize = b.getShort(ext + 10) & 0xffff;
                int attrCount = b.getShort(ext + 12) & 0xffff;
                for (int i = 0; i < attrCount; i++) value(b, ext + attrStart + i * attrSize + 12);
            } else if (type == 0x0104) {                       // CDATA: data(4) then Res_value
                value(b, off + chs + 4);
            }
            off += csize;
        }
    }
}
