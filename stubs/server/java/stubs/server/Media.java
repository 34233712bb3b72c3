// Stands in for the app's backend (the vendor gateway): the audio guides, pictures and videos it
// serves, made here instead of stored: a short WAV tone per guide, a small PNG per picture name and
// a short MP4 (H.264 of uncompressed I_PCM macroblocks) per video name.
package stubs.server;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;

import javax.imageio.ImageIO;

/**
 * Builds media bytes in memory: a 16-bit mono 8 kHz WAV tone whose pitch is one of twelve steps
 * from 262 Hz picked by the key's hash, a flat-colour PNG with a lighter lower third, and a 64x48
 * H.264 MP4 at 2 frames a second, with lengths clamped to 1 to 30 seconds. For video, a bit writer
 * with Exp-Golomb codes emits a fixed SPS and PPS and one IDR slice per frame, each macroblock
 * carrying raw 8-bit luma then chroma samples, with a 12-row lighter band stepping down 8 rows a
 * frame; NAL payloads get emulation-prevention bytes. mp4 then writes each NAL with a 4-byte
 * length prefix into mdat and wraps them in ftyp and moov boxes whose sample tables describe one
 * chunk; moov is built twice so that the chunk offset stored in it matches its final length. The
 * WAV fields are little-endian and the MP4 boxes big-endian, and seconds only inverts wav through
 * its 44-byte header.
 */
public final class Media {
    public static final int SAMPLE_RATE = 8000;

    private Media() {
    }

    /** A 16-bit mono PCM WAV of the given length; the pitch follows the key, so guides sound apart. */
    public static byte[] wav(String key, int seconds) {
        int secs = Math.max(1, Math.min(seconds, 30));
        int samples = SAMPLE_RATE * secs;
        double freq = 262 + Math.abs(key.hashCode() % 12) * 33;
        ByteArrayOutputStream out = new ByteArrayOutputStream(44 + samples * 2);
        writeAscii(out, "RIFF");
        writeInt(out, 36 + samples * 2);
        writeAscii(out, "WAVE");
        writeAscii(out, "fmt ");
        writeInt(out, 16);
        writeShort(out, 1);
        writeShort(out, 1);
        writeInt(out, SAMPLE_RATE);
        writeInt(out, SAMPLE_RATE * 2);
        writeShort(out, 2);
        writeShort(out, 16);
        writeAscii(out, "data");
        writeInt(out, samples * 2);
        for (int n = 0; n < samples; n++) {
            double t = (double) n / SAMPLE_RATE;
            // A soft fade in and out of each half second, so the tone is heard as syllables.
            double phase = (t % 0.5) / 0.5;
            double env = Math.sin(Math.PI * phase);
            short v = (short) (Math.sin(2 * Math.PI * freq * t) * env * 9000);
            writeShort(out, v);
        }
        return out.toByteArray();
    }

    /** Length in whole seconds of a WAV made by {@link #wav}. */
    public static int seconds(byte[] wav) {
        return (wav.length - 44) / 2 / SAMPLE_RATE;
    }

    /** A small PNG: one colour from the name with a lighter band, so pictures differ. */
    public static byte[] png(String name, int w, int h) {
        BufferedImage img = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
        int hash = name.hashCode();
        Color base = Color.getHSBColor((Math.abs(hash) % 360) / 360f, 0.45f, 0.75f);
        Graphics2D g = img.createGraphics();
        g.setColor(base);
        g.fillRect(0, 0, w, h);
        g.setColor(base.brighter());
        g.fillRect(0, h * 2 / 3, w, h / 3);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(img, "png", out);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return out.toByteArray();
    }

    // ---- Video: H.264 baseline, every frame an IDR picture of I_PCM macroblocks, in an MP4 ----

    static final int VW = 64;
    static final int VH = 48;
    static final int FPS = 2;

    /** Bits for an H.264 RBSP, with Exp-Golomb codes. */
    static final class Bits {
        final ByteArrayOutputStream out = new ByteArrayOutputStream();
        int cur;
        int n;

        void u(int bits, int v) {
            for (int i = bits - 1; i >= 0; i--) {
                cur = (cur << 1) | ((v >> i) & 1);
                if (++n == 8) {
                    out.write(cur);
                    cur = 0;
                    n = 0;
                }
            }
        }

        void ue(int v) {
            int len = 32 - Integer.numberOfLeadingZeros(v + 1);
            u(len - 1, 0);
            u(len, v + 1);
        }

        void align() {
            while (n != 0) {
                u(1, 0);
            }
        }

        /** rbsp_trailing_bits, then the NAL payload with emulation prevention. */
        byte[] nal(int header) {
            u(1, 1);
            align();
            byte[] rbsp = out.toByteArray();
            ByteArrayOutputStream o = new ByteArrayOutputStream();
            o.write(header);
            int zeros = 0;
            for (byte b : rbsp) {
                if (zeros >= 2 && (b & 0xff) <= 3) {
                    o.write(3);
                    zeros = 0;
                }
                o.write(b);
                zeros = b == 0 ? zeros + 1 : 0;
            }
            return o.toByteArray();
        }
    }

    static byte[] sps() {
        Bits b = new Bits();
        b.u(8, 66);
        b.u(8, 0xC0);
        b.u(8, 11);
        b.ue(0);
        b.ue(0);
        b.ue(2);
        b.ue(1);
        b.u(1, 0);
        b.ue(VW / 16 - 1);
        b.ue(VH / 16 - 1);
        b.u(1, 1);
        b.u(1, 1);
        b.u(1, 0);
        b.u(1, 0);
        return b.nal(0x67);
    }

    static byte[] pps() {
        Bits b = new Bits();
        b.ue(0);
        b.ue(0);
        b.u(1, 0);
        b.u(1, 0);
        b.ue(0);
        b.ue(0);
        b.ue(0);
        b.u(1, 0);
        b.u(2, 0);
        b.ue(0);
        b.ue(0);
        b.ue(0);
        b.u(1, 0);
        b.u(1, 0);
        b.u(1, 0);
        return b.nal(0x68);
    }

    /** One IDR picture: a colour from the name with a lighter band that moves down frame by frame. */
    static byte[] frame(String name, int index) {
        Color base = Color.getHSBColor((Math.abs(name.hashCode()) % 360) / 360f, 0.45f, 0.75f);
        Color band = base.brighter();
        int bandTop = (index * 8) % VH;
        Bits b = new Bits();
        b.ue(0);
        b.ue(7);
        b.ue(0);
        b.u(4, 0);
        b.ue(index % 2);
        b.u(1, 0);
        b.u(1, 0);
        b.ue(0);
        for (int my = 0; my < VH / 16; my++) {
            for (int mx = 0; mx < VW / 16; mx++) {
                b.ue(25);
                b.align();
                int[][] uv = new int[2][64];
                for (int y = 0; y < 16; y++) {
                    for (int x = 0; x < 16; x++) {
                        int py = my * 16 + y;
                        Color c = py >= bandTop && py < bandTop + 12 ? band : base;
                        int[] yuv = yuv(c);
                        b.u(8, yuv[0]);
                        uv[0][(y / 2) * 8 + x / 2] = yuv[1];
                        uv[1][(y / 2) * 8 + x / 2] = yuv[2];
                    }
                }
                for (int[] plane : uv) {
                    for (int v : plane) {
                        b.u(8, v);
                    }
                }
            }
        }
        return b.nal(0x65);
    }

    static int[] yuv(Color c) {
        int r = c.getRed();
        int g = c.getGreen();
        int bl = c.getBlue();
        int y = 16 + (65 * r + 129 * g + 25 * bl + 128) / 256;
        int u = 128 + (-38 * r - 74 * g + 112 * bl + 128) / 256;
        int v = 128 + (112 * r - 94 * g - 18 * bl + 128) / 256;
        return new int[]{clamp(y), clamp(u), clamp(v)};
    }

    static int clamp(int v) {
        return Math.max(1, Math.min(254, v));
    }

    /** A short MP4 of the given length: 2 frames a second, 64x48, playable by any H.264 decoder. */
    public static byte[] mp4(String name, int seconds) {
        int frames = Math.max(1, Math.min(seconds, 30)) * FPS;
        byte[] sps = sps();
        byte[] pps = pps();
        ByteArrayOutputStream mdat = new ByteArrayOutputStream();
        int[] sizes = new int[frames];
        for (int i = 0; i < frames; i++) {
            byte[] nal = frame(name, i);
            sizes[i] = nal.length + 4;
            writeBeInt(mdat, nal.length);
            mdat.write(nal, 0, nal.length);
        }
        byte[] ftyp = box("ftyp", ascii("isom"), beInt(512), ascii("isomiso2avc1mp41"));
        int duration = frames * 1000 / FPS;
        byte[] mvhd = box("mvhd", new byte[4], beInt(0), beInt(0), beInt(1000), beInt(duration), beInt(0x00010000),
                beShort(0x0100), new byte[10], matrix(), new byte[24], beInt(2));
        byte[] tkhd = box("tkhd", beInt(3), beInt(0), beInt(0), beInt(1), beInt(0), beInt(duration), new byte[8], beShort(0), beShort(0),
                beShort(0), beShort(0), matrix(), beInt(VW << 16), beInt(VH << 16));
        byte[] mdhd = box("mdhd", new byte[4], beInt(0), beInt(0), beInt(FPS * 1000), beInt(frames * 1000), beShort(0x55C4), beShort(0));
        byte[] hdlr = box("hdlr", new byte[4], beInt(0), ascii("vide"), new byte[12], ascii("VideoHandler"), new byte[1]);
        byte[] avcC = box("avcC", new byte[]{1, 66, (byte) 0xC0, 11, (byte) 0xFF, (byte) 0xE1}, beShort(sps.length), sps,
                new byte[]{1}, beShort(pps.length), pps);
        byte[] avc1 = box("avc1", new byte[6], beShort(1), new byte[16], beShort(VW), beShort(VH), beInt(0x00480000),
                beInt(0x00480000), beInt(0), beShort(1), new byte[32], beShort(0x18), beShort(0xFFFF), avcC);
        byte[] stsd = box("stsd", new byte[4], beInt(1), avc1);
        byte[] stts = box("stts", new byte[4], beInt(1), beInt(frames), beInt(1000));
        byte[] stsc = box("stsc", new byte[4], beInt(1), beInt(1), beInt(frames), beInt(1));
        ByteArrayOutputStream sz = new ByteArrayOutputStream();
        for (int s : sizes) {
            writeBeInt(sz, s);
        }
        byte[] stsz = box("stsz", new byte[4], beInt(0), beInt(frames), sz.toByteArray());
        // The chunk offset depends on the size of moov, which does not depend on the offset's value.
        byte[] moov = null;
        int offset = 0;
        for (int pass = 0; pass < 2; pass++) {
            byte[] stco = box("stco", new byte[4], beInt(1), beInt(offset));
            byte[] stbl = box("stbl", stsd, stts, stsc, stsz, stco);
            byte[] minf = box("minf", box("vmhd", beInt(1), new byte[8]),
                    box("dinf", box("dref", new byte[4], beInt(1), box("url ", beInt(1)))), stbl);
            byte[] trak = box("trak", tkhd, box("mdia", mdhd, hdlr, minf));
            moov = box("moov", mvhd, trak);
            offset = ftyp.length + moov.length + 8;
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(ftyp, 0, ftyp.length);
        out.write(moov, 0, moov.length);
        byte[] data = mdat.toByteArray();
        writeBeInt(out, data.length + 8);
        out.write('m');
        out.write('d');
        out.write('a');
        out.write('t');
        out.write(data, 0, data.length);
        return out.toByteArray();
    }

    static byte[] box(String type, byte[]... parts) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        int len = 8;
        for (byte[] p : parts) {
            len += p.length;
        }
        writeBeInt(out, len);
        writeAscii(out, type);
        for (byte[] p : parts) {
            out.write(p, 0, p.length);
        }
        return out.toByteArray();
    }

    static byte[] matrix() {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        int[] m = {0x00010000, 0, 0, 0, 0x00010000, 0, 0, 0, 0x40000000};
        for (int v : m) {
            writeBeInt(out, v);
        }
        return out.toByteArray();
    }

    static byte[] ascii(String s) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        writeAscii(out, s);
        return out.toByteArray();
    }

    static byte[] beInt(int v) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        writeBeInt(out, v);
        return out.toByteArray();
    }

    static byte[] beShort(int v) {
        return new byte[]{(byte) (v >> 8), (byte) v};
    }

    static void writeBeInt(ByteArrayOutputStream out, int v) {
        out.write((v >> 24) & 0xff);
        out.write((v >> 16) & 0xff);
        out.write((v >> 8) & 0xff);
        out.write(v & 0xff);
    }

    private static void writeAscii(ByteArrayOutputStream out, String s) {
        for (int i = 0; i < s.length(); i++) {
            out.write(s.charAt(i));
        }
    }

    private static void writeInt(ByteArrayOutputStream out, int v) {
        out.write(v & 0xff);
        out.write((v >> 8) & 0xff);
        out.write((v >> 16) & 0xff);
        out.write((v >> 24) & 0xff);
    }

    private static void writeShort(ByteArrayOutputStream out, int v) {
        out.write(v & 0xff);
        out.write((v >> 8) & 0xff);
    }
}
