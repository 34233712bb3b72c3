/*
 * Builds a mode-4 MaxiCode codeword array with its Reed-Solomon check codewords and damages three
 * codewords. It then places the bits into a 30 by 33 module matrix using ZXing's bit map and
 * expects CodeDecoder to correct the damage and return the message.
 */
package app.decode;

import static org.junit.Assert.assertEquals;

import com.google.zxing.common.BitMatrix;
import com.google.zxing.common.reedsolomon.GenericGF;
import com.google.zxing.common.reedsolomon.ReedSolomonEncoder;

import java.lang.reflect.Field;

import org.junit.Test;

/** A MaxiCode symbol (mode 4) drawn module by module from ZXing's own module map. */
public class CodeDecoderTest {

    /** Code set A: A-Z are 1-26, space 32, the pad 33, digits 48-57. */
    private static int setA(char c) {
        // For example, 'G' gives 7 and '2' gives 50.
        return c == ' ' ? 32 : Character.isDigit(c) ? 48 + (c - '0') : c - 'A' + 1;
    }

    /**
     * Computes check codewords for one interleaved block, made of every step-th codeword from
     * start plus phase. For step 2 and phase 1, the block reads data from positions 21, 23 and so
     * on, and writes its checks to 105, 107 and so on.
     */
    private static void withCheck(int[] codewords, int start, int data, int ec, int step, int phase) {
        int[] block = new int[(data + ec) / step];
        for (int i = 0; i < data / step; i++) {
            block[i] = codewords[start + i * step + phase];
        }
        new ReedSolomonEncoder(GenericGF.MAXICODE_FIELD_64).encode(block, ec / step);
        for (int i = data / step; i < block.length; i++) {
            codewords[start + data + (i - data / step) * step + phase] = block[i];
        }
    }

    @Test
    public void correctsDamagedCodewordsAndReadsTheMessage() throws Exception {
        String message = "XIYOUTU GUIDE 2026";
        int[] data = new int[94];
        data[0] = 4;
        for (int i = 1; i < data.length; i++) {
            data[i] = i <= message.length() ? setA(message.charAt(i - 1)) : 33;
        }
        int[] codewords = new int[144];
        System.arraycopy(data, 0, codewords, 0, 10);
        // The primary message is codewords 0 to 19 (10 data, 10 check). Secondary data fills 20 to
        // 103 and its checks fill 104 to 143, split into even and odd blocks.
        System.arraycopy(data, 10, codewords, 20, 84);
        withCheck(codewords, 0, 10, 10, 1, 0);
        withCheck(codewords, 20, 84, 40, 2, 0);
        withCheck(codewords, 20, 84, 40, 2, 1);
        // A smudge over three codewords, one of them the mode.
        codewords[0] ^= 0x21;
        codewords[30] ^= 0x0F;
        codewords[61] ^= 0x3F;

        Field bitnr = Class.forName("com.google.zxing.maxicode.decoder.BitMatrixParser").getDeclaredField("BITNR");
        bitnr.setAccessible(true);
        int[][] map = (int[][]) bitnr.get(null);
        BitMatrix symbol = new BitMatrix(30, 33);
        for (int y = 0; y < 33; y++) {
            for (int x = 0; x < 30; x++) {
                int bit = map[y][x];
                // Negative entries mark modules that carry no data. Bit n is bit 5 - n % 6 of
                // codeword n / 6, most significant first, so bit 7 is the 0x10 bit of codeword 1.
                if (bit >= 0 && (codewords[bit / 6] & (1 << (5 - bit % 6))) != 0) {
                    symbol.set(x, y);
                }
            }
        }

        assertEquals(message, new CodeDecoder().decode(symbol, null).getText());
    }
}
