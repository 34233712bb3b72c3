// Stands in for the app's backend (the vendor gateway): the audio guides and pictures it serves,
// made here instead of stored: a short WAV tone per guide and a small PNG per picture name.
package stubs.server;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;

import javax.imageio.ImageIO;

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
