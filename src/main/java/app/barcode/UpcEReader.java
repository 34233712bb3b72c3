package app.barcode;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitArray;
import com.google.zxing.FormatException;
import com.google.zxing.NotFoundException;

/**
 * <p>Implements decoding of the UPC-E format.</p>
 */
public final class UpcEReader extends UpcEanReader {

  // Parity patterns of the six middle digits for number system 0, indexed by check digit
  public static final int[] numberSystemPatterns = {
          0x38, // 0b111000 -> 56
          0x34, // 0b110100 -> 52
          0x32, // 0b110010 -> 50
          0x31, // 0b110001 -> 49
          0x2c, // 0b101100 -> 44
          0x26, // 0b100110 -> 38
          0x23, // 0b100011 -> 35
          0x2a, // 0b101010 -> 42
          0x29, // 0b101001 -> 41
          0x25  // 0b100101 -> 37
    };

  /**
   * The UPC-E end guard is six single-module runs, searched starting on white.
   */
  public static final int[] endGuardPattern = {1, 1, 1, 1, 1, 1};
  // Parity patterns indexed by number system, then by check digit
  public static final int[][] parityPatterns = {
          {0x38, 0x34, 0x32, 0x31, 0x2c, 0x26, 0x23, 0x2a, 0x29, 0x25},
          {0x07, 0x0b, 0x0d, 0x0e, 0x13, 0x19, 0x1c, 0x15, 0x16, 0x1a}
  };

  public final int[] counters;

  public UpcEReader() {
    // There are four run widths per digit.
    counters = new int[4];
  }

  /**
   * Expands a UPC-E value back into its full, equivalent UPC-A code value.
   *
   * @param upce UPC-E code as string of digits
   * @return equivalent UPC-A code as string of digits
   */
  public static String convertToUpcA(String upce) {
    // The input must be 8 chars: number system, six digits, check digit. For example, "04252614"
    // ends its middle in '1', giving "042100005264".
    char lastChar = upce.charAt(6);
    StringBuilder result = new StringBuilder(12);
    result.append(upce.charAt(0));
    switch (lastChar) {
      case '0':
      case '1':
      case '2':
          result.append(upce, 1, 3);
          result.append(lastChar);
          result.append("0000");
          result.append(upce, 3, 6);
        break;
      case '3':
          result.append(upce, 1, 4);
          result.append("00000");
          result.append(upce, 4, 6);
        break;
      case '4':
          result.append(upce, 1, 5);
          result.append("00000");
          result.append(upce.charAt(5));
        break;
      default:
          result.append(upce, 1, 6);
          result.append("0000");
          result.append(lastChar);
        break;
    }
      result.append(upce.charAt(7));
    return result.toString();
  }

  @Override
  public boolean checkChecksum(String s) throws FormatException {
    // The UPC-E check digit belongs to the expanded UPC-A code, so the checksum is computed on
    // that.
    return super.checkChecksum(convertToUpcA(s));
  }

  @Override
  public int[] findMiddlePattern(BitArray row, int rowOffset) throws NotFoundException {
    return findGuardPattern(row, rowOffset, true, endGuardPattern);
  }

  @Override
  public int decodeMiddle(BitArray row,
                             int[] startRange,
                             StringBuilder result) throws NotFoundException {
      int[] counters = this.counters;
      counters[0] = 0;
      counters[1] = 0;
      counters[2] = 0;
      counters[3] = 0;
      int end = row.getSize();
      int rowOffset = startRange[1];
      int lgPatternFound = 0;
    // The loop stops early if the row ends, which can leave fewer than six digits. The base class
    // rejects results shorter than 8.
    for (int x = 0; x < 6 && rowOffset < end; x++) {
      int bestMatch = decodeDigit(row, counters, rowOffset, ALL_PATTERNS);
      result.append((char) ('0' + bestMatch % 10));
      for (int counter : counters) {
        rowOffset += counter;
      }
      // A reversed-form match sets bit 5-x, so the first digit is the most significant bit.
      // Reversed forms on digits 1-3 give 0x38.
      if (bestMatch >= 10) {
          lgPatternFound |= 1 << (5 - x);
      }
    }
    appendNumberSystemAndCheck(result, lgPatternFound);
    return rowOffset;
  }
  /**
   * This inserts the number system at the front and the check digit at the end, making 8 chars. A
   * parity value found in neither row throws.
   */
  public static void appendNumberSystemAndCheck(StringBuilder result, int lgPatternFound) throws NotFoundException {
    for (int patternSystem = 0; patternSystem <= 1; patternSystem++)
    {
        for (int i = 0; i < 10; i++)
        {
            if (lgPatternFound == parityPatterns[patternSystem][i]){
                // Insert the number system digit
                result.insert(0, (char)(patternSystem + '0'));
                // Insert check digit
                result.append((char)(i + '0'));
                return;
            }
        }
    }
    throw NotFoundException.getNotFoundInstance();
}

  @Override
  public BarcodeFormat getBarcodeFormat() {
    return BarcodeFormat.UPC_E;
  }
}
