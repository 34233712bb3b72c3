package app.barcode;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitArray;
import com.google.zxing.ChecksumException;
import com.google.zxing.DecodeHintType;
import com.google.zxing.FormatException;
import com.google.zxing.NotFoundException;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.ResultMetadataType;
import com.google.zxing.ResultPoint;
import com.google.zxing.ResultPointCallback;

import com.google.zxing.oned.OneDReader;

import java.util.Arrays;
import java.util.Map;

/**
 * <p>Encapsulates functionality and implementation that is common to UPC and EAN families
 * of one-dimensional barcodes.</p>
 */
public abstract class UpcEanReader extends OneDReader {

  /**
   * The start and end guard is three runs of one module each.
   */
  public static final int[] START_END_PATTERN = {1, 1, 1};
  public static final int[] MIDDLE_PATTERN = {1, 1, 1, 1, 1};
    public static final int[] EXTENSION_GUARD_PATTERN = {1, 1, 1, 1, 1, 1};

    /**
     * Each row gives the four run widths of one digit, summing to 7 modules (3+2+1+1 = 7 for L0).
     */
    public static final int[][] L_AND_G_PATTERNS = {
      {3, 2, 1, 1}, // L0
      {2, 2, 2, 1}, // L1
      {2, 1, 2, 2}, // L2
      {1, 4, 1, 1}, // L3
      {1, 1, 3, 2}, // L4
      {1, 2, 3, 1}, // L5
      {1, 1, 1, 4}, // L6
      {1, 3, 1, 2}, // L7
      {1, 2, 1, 3}, // L8
      {3, 1, 1, 2}  // L9
  };

  // The ten digit patterns followed by their mirrored forms
  public static final int[][] ALL_PATTERNS;

  /**
   * This builder is shared by every decodeBarcode call on this instance and is cleared at the
   * start of each one.
   */
  public final StringBuilder resultBuilder = new StringBuilder(20);
  public final ExtensionDecoder extensionDecoder = new ExtensionDecoder();

  public final CountryCodeLookup countryCodeLookup = new CountryCodeLookup();

  static {
    // Indices 0-9 hold the patterns as given and 10-19 hold the same widths reversed, so index %
    // 10 is always the digit. For example, index 10 is {1, 1, 2, 3}.
    ALL_PATTERNS = new int[20][];
    System.arraycopy(L_AND_G_PATTERNS, 0, ALL_PATTERNS, 0, 10);
    for (int i = 10; i < 20; i++){
        int[] widths = L_AND_G_PATTERNS[i - 10];
        int[] reversedWidths = new int[widths.length];
        for (int j = 0; j < widths.length; j++){
            reversedWidths[j] = widths[widths.length - j - 1];
        }
        ALL_PATTERNS[i] = reversedWidths;
    }
  }

    /**
     * Counting from the right, the check digit and every second digit have weight 1, and the
     * others have weight 3. The string is valid when the total is a multiple of 10. For
     * "96385074": 3*(7+5+3+9) = 72, plus 4+0+8+6 = 18, gives 90, so it is valid. An empty string
     * is false, and any non-digit throws.
     */
    public static boolean isValidChecksum(CharSequence s) throws FormatException {
    int length = s.length();
    if (length == 0) {
      return false;
    }
    int sum = 0;
    for (int i = length - 2; i >= 0; i -= 2) {
      int digit = (int) s.charAt(i) - (int) '0';
      if (digit < 0 || digit > 9) {
          throw FormatException.getFormatInstance();
      }
      sum += digit;
    }
    sum *= 3;
    for (int i = length - 1; i >= 0; i -= 2) {
      int digit = (int) s.charAt(i) - (int) '0';
      if (digit < 0 || digit > 9) {
          throw FormatException.getFormatInstance();
      }
      sum += digit;
    }
    return sum % 10 == 0;
  }

  /**
   * Returns the index of the pattern that best matches the digit starting at rowOffset.
   */
  public static int decodeDigit(BitArray row, int[] counters, int rowOffset, int[][] patterns) throws NotFoundException {
    // counters receives the run widths read from rowOffset. Callers sum them to step past the
    // digit.
    recordPattern(row, rowOffset, counters);
    int bestMatch = -1;
    // Only a pattern scoring below 0.48 can win, and 0.7 is passed as the limit for a single run.
    float bestVariance = 0.48f;
    for (int patternIndex = 0, total = patterns.length; patternIndex < total; patternIndex++) {
      int[] pattern = patterns[patternIndex];
      float variance = patternMatchVariance(counters, pattern, 0.7f);
        // The comparison is strict, so on a tie the lower index wins and the as-given form beats
        // its reversed form.
        if (variance < bestVariance) {
            bestVariance = variance;
            bestMatch = patternIndex;
        }
    }
    if (bestMatch >= 0) {
      return bestMatch;
    } else {
        throw NotFoundException.getNotFoundInstance();
    }
  }

  /**
   * @param row row of black/white values to search
   * @param rowOffset position to start search
   * @param pattern pattern of counts of number of black and white pixels that are being
   *  searched for as a pattern
   * @return start/end horizontal offset of guard pattern, as an array of two ints
   * @throws NotFoundException if pattern is not found
   */
  public static int[] findGuardPattern(BitArray row, int rowOffset, boolean whiteFirst, int[] pattern) throws NotFoundException {
    return findGuardPatternInto(row, rowOffset, whiteFirst, pattern, new int[pattern.length]);
  }

  /**
   * Like findGuardPattern but reuses the given counters array instead of allocating one.
   */
  public static int[] findGuardPatternInto(BitArray row, int rowOffset, boolean whiteFirst, int[] pattern, int[] counters) throws NotFoundException {
    int width = row.getSize();
    rowOffset = whiteFirst ? row.getNextUnset(rowOffset) : row.getNextSet(rowOffset);
    int counterPosition = 0;
    int patternStart = rowOffset;
    int patternLength = pattern.length;
    boolean isWhite = whiteFirst;
    for (int x = rowOffset; x < width; x++) {
      boolean pixel = row.get(x);
      // While pixel ^ isWhite holds, the current run continues. A change of colour closes the run.
      if (pixel ^ isWhite) {
        counters[counterPosition]++;
      } else {
        // If all runs are filled and they don't match, the window slides by two runs so it still
        // starts on the same colour. For example, {a, b, c} becomes {c, 0, 0}, patternStart moves
        // by a+b, and counting resumes in slot 1.
        if (counterPosition == patternLength - 1) {
            if (patternMatchVariance(counters, pattern, 0.7f) < 0.48f) {
            // The end offset x is exclusive: it is the first pixel after the last run.
            return new int[] {patternStart, x};
          }
          patternStart += counters[0] + counters[1];
          System.arraycopy(counters, 2, counters, 0, patternLength - 2);
          counters[patternLength - 2] = 0;
          counters[patternLength - 1] = 0;
          counterPosition--;
        } else {
          counterPosition++;
        }
        counters[counterPosition] = 1;
        isWhite = !isWhite;
      }
    }
      // The row ended without any window matching.
      throw NotFoundException.getNotFoundInstance();
  }

  /**
   * Finds the start guard pattern, searching forward until one is found that has a
   * quiet zone of at least its own width before it.
   *
   * @return the range of the start/end pattern
   * @throws NotFoundException if it cannot be found
   */
  public static int[] findStartGuard(BitArray row) throws NotFoundException {
    boolean next = false;
    int[] range = null;
    int nextStart = 0;

      int[] conunters = new int[START_END_PATTERN.length];
      while (!next) {
          // findGuardPatternInto only adds to the counters, so leftovers from the previous attempt
          // must be cleared.
          Arrays.fill(conunters, 0, START_END_PATTERN.length, 0);
          range = findGuardPatternInto(row, nextStart, false, START_END_PATTERN, conunters);
          int start = range[0];
          int end = range[1];
          // A rejected guard resumes the search at its end. Running out of row throws from
          // findGuardPatternInto.
          nextStart = end;
          // The span checked before the guard is as wide as the guard itself. For range {10, 13},
          // row.isRange checks [7, 10). A guard closer than that to column 0 is skipped.
          int quietStart = start - (end - start);
          if (quietStart >= 0) {
              next = row.isRange(quietStart, start, false);
          }
      }
      return range;
  }

  @Override
  public Result decodeRow(int rowNumber,
                          BitArray row,
                          Map hints)
      throws ChecksumException, FormatException, NotFoundException {
    return decodeBarcode(rowNumber, row, findStartGuard(row), hints);
  }

  /**
   * <p>Like {@link #decodeRow(int, BitArray, Map)}, but
   * allows caller to inform method about where the UPC/EAN start pattern is
   * found. This allows this to be computed once and reused across many implementations.</p>
   *
   * @param rowNumber row index into the image
   * @param row encoding of the row of the barcode image
   * @param startGuardRange start/end column where the opening start pattern was found
   * @param hints optional hints that influence decoding
   * @return {@link Result} encapsulating the result of decoding a barcode in the row
   * @throws NotFoundException if no potential barcode is found
   * @throws FormatException if a barcode is found but format is invalid
   * @throws ChecksumException if the checksum does not match
   */
  public Result decodeBarcode(int rowNumber,
                                      BitArray row,
                                      int[] startGuardRange,
                                      Map hints)
      throws ChecksumException, FormatException, NotFoundException {

      // hints may be null, which means no callback and no extension limits.
      ResultPointCallback resultPointCallback =
        hints == null ? null : (ResultPointCallback) hints.get(DecodeHintType.NEED_RESULT_POINT_CALLBACK);

    if (resultPointCallback != null) {
        ResultPoint resultPointStart =
            new ResultPoint(
              (startGuardRange[0] + startGuardRange[1]) / 2.0f,
                rowNumber);
      resultPointCallback.foundPossibleResultPoint(resultPointStart);
    }

    StringBuilder result = resultBuilder;
    result.setLength(0);
    // The end guard is searched from the offset just past the decoded digits.
    int endStart = decodeMiddle(row, startGuardRange, result);

    if (resultPointCallback != null) {
        ResultPoint resultPointEnd =
            new ResultPoint((float) endStart, rowNumber);
      resultPointCallback.foundPossibleResultPoint(resultPointEnd);
    }

    int[] endRange = findMiddlePattern(row, endStart);

    if (resultPointCallback != null) {
        ResultPoint resultPointEnd =
            new ResultPoint(
              (endRange[0] + endRange[1]) / 2.0f,
                rowNumber);
      resultPointCallback.foundPossibleResultPoint(resultPointEnd);
    }

    // Make sure there is a quiet zone after the end of the barcode
    int end = endRange[1];
    // The zone after the end is as wide as the end guard and must lie fully inside the row.
    int quietEnd = end + (end - endRange[0]);
      if (quietEnd >= row.getSize() || !row.isRange(end, quietEnd, false)) {
          throw NotFoundException.getNotFoundInstance();
      }

    String resultString = result.toString();
    // UPC/EAN should never be less than 8 chars anyway
    if (resultString.length() < 8) {
        throw FormatException.getFormatInstance();
    }
      // checkChecksum is overridable, so UPC-E is checked on its UPC-A expansion.
      if (!checkChecksum(resultString)) {
          throw ChecksumException.getChecksumInstance();
      }

      // The two result points are the centres of the start and end guards.
      float left = (startGuardRange[1] + startGuardRange[0]) / 2.0f;
      float right = (endRange[1] + endRange[0]) / 2.0f;
      BarcodeFormat format = getBarcodeFormat();
      ResultPoint[] points = new ResultPoint[] {
              new ResultPoint(left, (float) rowNumber),
              new ResultPoint(right, (float) rowNumber),
    };

      Result decodeResult =
        new Result(resultString, null, points, format);

    int extensionLength = 0;

    // The extension is optional. A ReaderException from its decoder leaves the result without it, and
    // extensionLength stays 0.
    try {
        Result extensionResult =
          extensionDecoder.decodeRow(rowNumber, row, endRange[1]);
      decodeResult.putMetadata(ResultMetadataType.UPC_EAN_EXTENSION, extensionResult.getText());
      decodeResult.putAllMetadata(extensionResult.getResultMetadata());
      decodeResult.addResultPoints(extensionResult.getResultPoints());
      extensionLength = extensionResult.getText().length();
    } catch (ReaderException ignored) {
      // continue
    }

    // When this hint is given, the extension length must equal one of the listed values. A barcode
    // without an extension passes only if 0 is listed.
    int[] allowedExtensions =
      hints == null ? null : (int[]) hints.get(DecodeHintType.ALLOWED_EAN_EXTENSIONS);
    if (allowedExtensions != null) {
      boolean valid = false;
      for (int length : allowedExtensions) {
        if (extensionLength == length) {
          valid = true;
          break;
        }
      }
      if (!valid) {
          throw NotFoundException.getNotFoundInstance();
      }
    }

    // Country lookup runs only for EAN-13 and UPC-A, and a null answer adds nothing.
    if (format == BarcodeFormat.EAN_13 || format == BarcodeFormat.UPC_A) {
        String countryID = countryCodeLookup.lookupCountryIdentifier(resultString);
        if (countryID != null) {
            decodeResult.putMetadata(ResultMetadataType.POSSIBLE_COUNTRY, countryID);
        }
    }

      return decodeResult;
  }

  public boolean checkChecksum(String s) throws FormatException {
    return isValidChecksum(s);
  }

  /**
   * By default the end guard equals the start guard and is searched starting on black.
   */
  public int[] findMiddlePattern(BitArray row, int rowOffset) throws NotFoundException {
    return findGuardPattern(row, rowOffset, false, START_END_PATTERN);
  }

  /**
   * Subclasses override this to decode the portion of a barcode between the start
   * and end guard patterns.
   *
   * @param row row of black/white values to search
   * @param startRange start/end offset of start guard pattern
   * @param resultString {@link String} to append decoded chars to
   * @return horizontal offset of first pixel after the "middle" that was decoded
   * @throws NotFoundException if decoding could not complete successfully
   */
  public abstract int decodeMiddle(BitArray row,
                                      int[] startRange,
                                      StringBuilder resultString) throws NotFoundException;

  public abstract BarcodeFormat getBarcodeFormat();

}
