/*
 * Draws a UPC-E symbol into an ARGB pixel array, decodes it with UpcEReader, and checks both the
 * decoded digits and their UPC-A expansion.
 */
package app.barcode;

import static org.junit.Assert.assertEquals;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.oned.UPCEWriter;

import org.junit.Test;

public class UpcEReaderTest {

    @Test
    public void readsADrawnUpcECodeAndExpandsItToUpcA() throws Exception {
        // Printed at 3 px a module with a 12-module quiet zone on each side.
        boolean[] modules = new UPCEWriter().encode("01234565");
        int scale = 3;
        int margin = 12 * scale;
        int width = modules.length * scale + 2 * margin;
        int height = 60;
        int[] pixels = new int[width * height];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                // Pixel x maps to module (x - margin) / scale, so x = 40 gives module 1; pixels in
                // either quiet zone stay white.
                boolean bar = x >= margin && x < margin + modules.length * scale && modules[(x - margin) / scale];
                pixels[y * width + x] = bar ? 0xFF000000 : 0xFFFFFFFF;
            }
        }
        BinaryBitmap photo = new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(width, height, pixels)));

        Result read = new UpcEReader().decode(photo);
        assertEquals(BarcodeFormat.UPC_E, read.getBarcodeFormat());
        assertEquals("01234565", read.getText());
        // The last of the six middle digits, 6, keeps manufacturer digits 12345 and makes the item
        // part 0000 followed by 6; number system 0 and check digit 5 carry over.
        assertEquals("012345000065", UpcEReader.convertToUpcA(read.getText()));
    }
}
