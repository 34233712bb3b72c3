/*
 * Writes the bits of a GS1 DataBar Expanded general-purpose field by hand and expects
 * SegmentDecoder to bracket the application identifiers.
 */
package app.decode2;

import static org.junit.Assert.assertEquals;

import com.google.zxing.common.BitArray;

import org.junit.Test;

/** The general-purpose data field of a GS1 DataBar Expanded symbol, written bit by bit. */
public class SegmentDecoderTest {

    @Test
    public void readsDigitPairsThenLatchesToLettersAndBracketsTheApplicationIdentifiers() throws Exception {
        BitArray field = new BitArray();
        String digits = "011234567890123110";
        for (int i = 0; i < digits.length(); i += 2) {
            // Each digit pair is d1*11 + d2 + 8 in 7 bits, so "01" gives 9 and "10" gives 19.
            field.appendBits((digits.charAt(i) - '0') * 11 + (digits.charAt(i + 1) - '0') + 8, 7);
        }
        // Four zero bits latch from numeric to alphanumeric encoding.
        field.appendBits(0, 4);
        for (char c : "AB7".toCharArray()) {
            if (Character.isDigit(c)) {
                field.appendBits(c - '0' + 5, 5);
            } else {
                // Digits take 5 bits as their value plus 5 and letters take 6 bits as their index
                // plus 32, so 'A' is 32 and '7' is 12.
                field.appendBits(c - 'A' + 32, 6);
            }
        }

        assertEquals("(01)12345678901231(10)AB7", new SegmentDecoder(field).decodeSegments(new StringBuilder(), 0));
    }
}
