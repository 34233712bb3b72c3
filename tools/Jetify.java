import java.io.*;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;

/**
 * Points library classes built against the old Android support library at their AndroidX names, as
 * the Android build's Jetifier does: rewrites the class-file constant pool (class names, descriptors)
 * in place. Usage: java tools/Jetify.java DIR... (every .class below each DIR that names android/support).
 */
public class Jetify {
    static final String[][] MAP = {
        {"android/support/v4/app/ActivityCompat", "androidx/core/app/ActivityCompat"},
        {"android/support/v4/app/ActivityOptionsCompat", "androidx/core/app/ActivityOptionsCompat"},
        {"android/support/v4/app/Fragment", "androidx/fragment/app/Fragment"},
        {"android/support/annotation/([A-Za-z]+)", "androidx/annotation/$1"},
    };

    public static void main(String[] args) throws IOException {
        for (String dir : args) {
            try (java.util.stream.Stream<Path> files = Files.walk(Paths.get(dir))) {
                for (Path p : (Iterable<Path>) files.filter(f -> f.toString().endsWith(".class"))::iterator) {
                    byte[] in = Files.readAllBytes(p);
                    if (new String(in, "ISO-8859-1").contains("android/support/")) {
                        Files.write(p, rewrite(in));
                    }
                }
            }
        }
    }

    static String map(String s) {
        for (String[] m : MAP) {
            s = s.replaceAll(m[0] + "(?![A-Za-z0-9_])", m[1]);
        }
        return s;
    }

    static byte[] rewrite(byte[] in) throws IOException {
        DataInputStream r = new DataInputStream(new ByteArrayInputStream(in));
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        DataOutputStream w = new DataOutputStream(bytes);
        w.writeInt(r.readInt());          // magic
        w.writeInt(r.readInt());          // minor, major
        int count = r.readUnsignedShort();
        w.writeShort(count);
        for (int i = 1; i < count; i++) {
            int tag = r.readUnsignedByte();
            w.writeByte(tag);
            switch (tag) {
                case 1: w.writeUTF(map(r.readUTF())); break;
                case 3: case 4: case 9: case 10: case 11: case 12: case 17: case 18: w.writeInt(r.readInt()); break;
                case 5: case 6: w.writeLong(r.readLong()); i++; break;
                case 7: case 8: case 16: case 19: case 20: w.writeShort(r.readUnsignedShort()); break;
                case 15: w.writeByte(r.readUnsignedByte()); w.writeShort(r.readUnsignedShort()); break;
                default: throw new IOException("unknown constant tag " + tag);
            }
        }
        r.transferTo(w);                  // the rest refers to the pool by index only
        w.flush();
        return bytes.toByteArray();
    }
}
