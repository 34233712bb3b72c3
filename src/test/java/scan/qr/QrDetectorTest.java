/*
 * Draws a Data Matrix symbol into a larger bitmap, scaled and set off-centre, runs QrDetector on
 * it and expects a module grid that the ZXing Data Matrix decoder reads back as the encoded text.
 */
package scan.qr;

import static org.junit.Assert.assertEquals;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.common.DetectorResult;
import com.google.zxing.datamatrix.DataMatrixWriter;
import com.google.zxing.datamatrix.decoder.Decoder;

import org.junit.Test;

public class QrDetectorTest {

    @Test
    public void findsADrawnDataMatrixAndSamplesItsModules() throws Exception {
        // Asking for a 0×0 size yields the symbol at its smallest, one pixel per module.
        BitMatrix symbol = new DataMatrixWriter().encode("XYT-SCENIC-10001", BarcodeFormat.DATA_MATRIX, 0, 0);
        // Printed at 6 px a module inside a 4-module quiet zone, and slightly off-centre.
        int scale = 6;
        int margin = 24;
        // Five extra columns, with every module shifted five pixels right when drawn, give a 29 px
        // left margin against 24 px on the right.
        BitMatrix image = new BitMatrix(symbol.getWidth() * scale + 2 * margin + 5, symbol.getHeight() * scale + 2 * margin);
        for (int y = 0; y < symbol.getHeight(); y++) {
            for (int x = 0; x < symbol.getWidth(); x++) {
                if (symbol.get(x, y)) {
                    image.setRegion(margin + 5 + x * scale, margin + y * scale, scale, scale);
                }
            }
        }
        DetectorResult found = new QrDetector(image).detect();
        // The sampled grid must have one cell per module, so its width equals the symbol's.
        assertEquals(symbol.getWidth(), found.getBits().getWidth());
        assertEquals("XYT-SCENIC-10001", new Decoder().decode(found.getBits()).getText());
    }
}
