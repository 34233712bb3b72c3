/*
 * Decodes a bit string into text by reading variable-width codes in three modes (numeric,
 * alphanumeric and byte) and switching between them on latch patterns. decodeSegments drives the
 * loop: each decodeBlock resets the shared result buffer and parsingState position, then
 * decodeNext runs mode steps until one finishes the block or stops advancing. Each block's text
 * passes through FieldTranslator and is appended to the caller's buffer. A digit left over by a
 * numeric pair is carried into the next block as a prefix. The loops call each read method only
 * after the matching can-read check passes at that position.
 */
package app.decode2;

import com.google.zxing.FormatException;
import com.google.zxing.NotFoundException;
import com.google.zxing.common.BitArray;

public final class SegmentDecoder {

  /**
   * Holds the current bit position and mode; every decode step shares it, and decodeBlock resets
   * its position to the block's start.
   */
  public final ParsingState parsingState;

  /**
   * Text of the block being decoded; cleared at the start of each decodeBlock, so it is only valid
   * until the next block starts.
   */
  public final StringBuilder result;

  public final BitArray information;

  public SegmentDecoder(final BitArray information) {
    this.parsingState = new ParsingState();
    this.result = new StringBuilder();
    this.information = information;
  }

  /**
   * Reads byRead bits from currentPos as an unsigned number, first bit most significant: bits
   * 1,0,1 with byRead 3 give 4 + 1 = 5.
   */
  public static int readBits(
      final BitArray information, final int currentPos, final int byRead) {

    int result = 0;
    for (int i = 0; i < byRead; ++i) {
      if (information.get(currentPos + i)) {
        result |= 1 << (byRead - i - 1);
      }
    }
    return result;
  }

  /**
   * Returns the whole text in remaining once a block ends at the position it started, that is,
   * when a block consumes no bits. A block's remaining value becomes lastEC, the string
   * decodeBlock puts at the front of the next block, so a leftover digit 7 starts the next block
   * with "7".
   */
  public String decodeSegments(final StringBuilder remaining, int startBit)
      throws FormatException, NotFoundException {
    String lastEC = null;
    while (true) {
      DecodedSegment struct = decodeBlock(startBit, lastEC);
      String enc = FieldTranslator.translate(struct.getNewString());
      if (enc != null) {
        remaining.append(enc);
      }
      if (struct.isRemaining()) {
        lastEC = String.valueOf(struct.getRemainingValue());
      } else {
        lastEC = null;
      }

      // This is the only exit from the loop.
      if (startBit == struct.getNewPosition()) {
        break;
      }
      startBit = struct.getNewPosition();
    }
    return remaining.toString();
  }

  /**
   * Five-bit values 5 to 14 give char codes 48 to 57 (7 gives 50), and 15 is the end marker.
   * Otherwise six bits are read: 32 to 57 give codes 65 to 90 (40 gives 73), and 58 to 62 map
   * through the table. Any other six-bit value throws IllegalStateException, which is unchecked
   * and is not caught by decodeSegments.
   */
  public final DecodedChar readAlphanumeric(final int startBit) {
    int c = readBitsAt(startBit, 5);
    if (c == 15) {
      return new DecodedChar(startBit + 5, DecodedChar.END_MARKER);
    }

    if (c >= 5 && c < 15) {
      return new DecodedChar(startBit + 5, (char) (c + 48 - 5));
    }

    c = readBitsAt(startBit, 6);

    if (c >= 32 && c < 58) {
      return new DecodedChar(startBit + 6, (char) (c + 65 - 32));
    }

    char t;
    switch (c) {
      case 58:
        t = (char) 42;
        break;
      case 59:
        t = (char) 44;
        break;
      case 60:
        t = (char) 45;
        break;
      case 61:
        t = (char) 46;
        break;
      case 62:
        t = (char) 47;
        break;
      default:
        throw new IllegalStateException("Decoding invalid alphanumeric value: " + c);
    }
    return new DecodedChar(startBit + 6, t);
  }

  /**
   * Starts a block at massBit with result holding only lastEC, runs decodeNext, and returns the
   * new position and the text. A remaining value from the finished step is passed on so the next
   * block can start with it; the null check covers a decodeNext result with no segment.
   */
  public DecodedSegment decodeBlock(final int massBit, final String lastEC) throws FormatException {
    result.setLength(0);
    if (lastEC != null) {
      result.append(lastEC);
    }

    parsingState.setPosition(massBit);

    final DecodedSegment decoded = decodeNext();
    if (decoded != null && decoded.isRemaining()) {
      return new DecodedSegment(parsingState.getPosition(), result.toString(), decoded.getRemainingValue());
    }
    return new DecodedSegment(parsingState.getPosition(), result.toString());
  }

  /**
   * Takes 5, 7 or 8 bits. The 7-bit ranges 64–89 and 90–115 map to codes from 65 and 97 (70 gives
   * 71). Unknown 8-bit values throw FormatException.
   */
  public final DecodedChar readByteChar(final int startBit) throws FormatException {
    int c = readBitsAt(startBit, 5);
    if (c == 15) {
      return new DecodedChar(startBit + 5, DecodedChar.END_MARKER);
    }

    if (c >= 5 && c < 15) {
      return new DecodedChar(startBit + 5, (char) (c + 48 - 5));
    }

    c = readBitsAt(startBit, 7);

    if (c >= 64 && c < 90) {
      return new DecodedChar(startBit + 7, (char) (c + 65 - 64));
    }
    if (c >= 90 && c < 116) {
      return new DecodedChar(startBit + 7, (char) (c + 97 - 90));
    }

    // Eight-bit values 232 to 252 map through this table. canReadByte accepts the same values in
    // the same order, so after it passes at this position the default is not reached.
    c = readBitsAt(startBit, 8);
    char t;
    switch (c) {
      case 232:
        t = (char) 33;
        break;
      case 233:
        t = (char) 34;
        break;
      case 234:
        t = (char) 37;
        break;
      case 235:
        t = (char) 38;
        break;
      case 236:
        t = (char) 39;
        break;
      case 237:
        t = (char) 40;
        break;
      case 238:
        t = (char) 41;
        break;
      case 239:
        t = (char) 42;
        break;
      case 240:
        t = (char) 43;
        break;
      case 241:
        t = (char) 44;
        break;
      case 242:
        t = (char) 45;
        break;
      case 243:
        t = (char) 46;
        break;
      case 244:
        t = (char) 47;
        break;
      case 245:
        t = (char) 58;
        break;
      case 246:
        t = (char) 59;
        break;
      case 247:
        t = (char) 60;
        break;
      case 248:
        t = (char) 61;
        break;
      case 249:
        t = (char) 62;
        break;
      case 250:
        t = (char) 63;
        break;
      case 251:
        t = (char) 95;
        break;
      case 252:
        t = (char) 32;
        break;
      default:
        throw FormatException.getFormatInstance();
    }
    return new DecodedChar(startBit + 8, t);
  }

  /**
   * Seven bits minus 8 hold two digits as value / 11 and value % 11: bits 30 give 22, so the
   * digits are 2 and 0. With fewer than 7 bits left, a 4-bit group gives nibble - 1 and 10, or 10
   * and 10 for nibble 0, and the position jumps to the end of the data.
   */
  public final NumericResult readNumericChunk(int massBit) throws FormatException {

      final int bitNeeded = 7;
      final int byRead;
      if (massBit + bitNeeded > information.getSize()) {
        // Not enough for a 7-bit group but enough for a 4-bit group
        int nibble = readBitsAt(massBit, 4);
        if (nibble == 0) {
          return new NumericResult(information.getSize(), 10, 10);
        }
        return new NumericResult(information.getSize(), nibble - 1, 10);
      }
      int bits = readBitsAt(massBit, bitNeeded);
      byRead = bits - 8;
      return new NumericResult(massBit + bitNeeded, byRead / 11, byRead % 11);

  }

  public int readBitsAt(final int startBit, final int length) {
    return readBits(information, startBit, length);
  }

  /**
   * Returns false when fewer than 3 bits remain, so a short tail never counts as a terminator.
   */
  public final boolean isTerminator(final int parsingPos) {
    // Three consecutive 0 bits.
    final int end = parsingPos + 3;
    if (end > information.getSize()) {
      return false;
    }
    for (int i = parsingPos; i < end; i++) {
      if (information.get(i)) {
        return false;
      }
    }
    return true;
  }

  /**
   * Needs at least one bit left, and bits past the end are not checked: with exactly two zero bits
   * left it returns true. Bit 2 must be set and bits 0, 1, 3 and 4 clear where present.
   */
  public final boolean canLatchAlpha(final int startBit) {
    // Pattern 00100, possibly cut short at the end of the data.
    if (startBit + 1 > information.getSize()) {
      return false;
    }

    for (int i = 0; i < 5 && i + startBit < information.getSize(); i++) {
      if (i == 2) {
        if (!information.get(startBit + 2)) {
          return false;
        }
        continue;
      }
      if (information.get(startBit + i)) {
        return false;
      }
    }
    return true;
  }

  /**
   * With fewer than 4 bits left only the present bits must be zero; a single 0 bit at the very end
   * returns true.
   */
  public final boolean canLatchNumeric(final int startBit) {
    // Pattern 0000, possibly cut short at the end of the data.
    if (startBit + 1 > information.getSize()) {
      return false;
    }

    for (int i = 0; i < 4 && i + startBit < information.getSize(); i++) {
      if (information.get(startBit + i)) {
        return false;
      }
    }
    return true;
  }

  /**
   * Six-bit values 16 to 31 begin with five-bit values 8 to 15, which already returned true, so in
   * effect 32 to 62 pass here, matching what readAlphanumeric decodes.
   */
  public final boolean canReadAlphanumeric(final int startBit) {
    if (startBit + 5 > information.getSize()) {
      // No alphanumeric value with less than 5 bits.
      return false;
    }
    int value = readBitsAt(startBit, 5);
    if (value >= 5 && value < 16) {
      return true;
    }
    if (startBit + 6 > information.getSize()) {
      return false;
    }
    value = readBitsAt(startBit, 6);
    return value >= 16 && value < 63; // 63 not included
  }

  /**
   * Accepts exactly the values readByteChar decodes: five-bit 5 to 15, seven-bit 64 to 115 and
   * eight-bit 232 to 252, each only when that many bits remain.
   */
  public final boolean canReadByte(final int startBit) {
    if (startBit + 5 > information.getSize()) {
      // No byte value with less than 5 bits.
      return false;
    }
    int value = readBitsAt(startBit, 5);
    if (value >= 5 && value < 16) {
      return true;
    }
    if (startBit + 7 > information.getSize()) {
      return false;
    }
    value = readBitsAt(startBit, 7);
    if (value >= 64 && value < 116) {
      return true;
    }
    if (startBit + 8 > information.getSize()) {
      return false;
    }
    value = readBitsAt(startBit, 8);
    return value >= 232 && value < 253;
  }

  /**
   * With 7 or more bits left it is true unless the first four bits are all zero, which is the
   * pattern canLatchNumeric tests. With 4 to 6 bits left it is always true.
   */
  public final boolean canReadNumeric(final int startBit) {
    if (startBit + 7 > information.getSize()) {
      // Fewer than 7 bits left: only a 4-bit group can follow.
      return startBit + 4 > information.getSize() ? false : true;
    }
    for (int i = startBit; i < startBit + 3; i++) {
      if (information.get(i)) {
        return true; // at least one 1; we have a number.
      }
    }
    return information.get(startBit + 3);
  }

  /**
   * Reads characters until canReadAlphanumeric fails or the end marker finishes the block. Then
   * three zero bits switch to numeric mode and the latch pattern switches to byte mode, with the
   * 5-bit jump clamped to the data size near the end. If neither matches, the position stays put
   * and decodeNext stops on that lack of progress.
   */
  public final StepResult decodeAlphanumeric() {
    while (canReadAlphanumeric(parsingState.getPosition())) {
      DecodedChar decodedChar = readAlphanumeric(parsingState.getPosition());
      parsingState.setPosition(decodedChar.getNewPosition());
      if (decodedChar.isEndMarker()) {
        DecodedSegment defaultSegment = new DecodedSegment(parsingState.getPosition(), result.toString());
        return new StepResult(defaultSegment, true);
      }
      result.append(decodedChar.getValue());
    }

    if (isTerminator(parsingState.getPosition())) {
      parsingState.incrementPosition(3);
      parsingState.setNumericMode();
    } else if (canLatchAlpha(parsingState.getPosition())) {
      if (parsingState.getPosition() + 5 < information.getSize()) {
        parsingState.incrementPosition(5);
      } else {
        parsingState.setPosition(information.getSize());
      }
      parsingState.setByteMode();
    }
    return new StepResult(false);
  }

  /**
   * Runs the step for the current mode repeatedly; the condition reduces to continuing while the
   * step moved the position and did not finish. A mode switch counts as movement because it always
   * advances by at least one bit.
   */
  public final DecodedSegment decodeNext() throws FormatException {
    int oldPos;
    StepResult result;
    boolean end;
    // Keep decoding blocks while the position advances and no block has finished.
    do {
      oldPos = parsingState.getPosition();
      if (parsingState.isAlphaMode()) {
        result = decodeAlphanumeric();
        end = result.isFinished();
      } else if (parsingState.isByteMode()) {
        result = decodeByte();
        end = result.isFinished();
      } else {
        result = decodeNumeric();
        end = result.isFinished();
      }
    } while ((oldPos != parsingState.getPosition() || end) && !end);
    return result.getDecodedSegment();
  }
  /**
   * Same flow as decodeAlphanumeric with byte characters, except that the latch pattern switches
   * to alpha mode.
   */
  public final StepResult decodeByte() throws FormatException {
    while (canReadByte(parsingState.getPosition())) {
      DecodedChar decodedChar = readByteChar(parsingState.getPosition());
      parsingState.setPosition(decodedChar.getNewPosition());
      if (decodedChar.isEndMarker()) {
        DecodedSegment defaultSegment = new DecodedSegment(parsingState.getPosition(), result.toString());
        return new StepResult(defaultSegment, true);
      }
      result.append(decodedChar.getValue());
    }

    if (isTerminator(parsingState.getPosition())) {
      parsingState.incrementPosition(3);
      parsingState.setNumericMode();
    } else if (canLatchAlpha(parsingState.getPosition())) {
      if (parsingState.getPosition() + 5 < information.getSize()) {
        parsingState.incrementPosition(5);
      } else {
        parsingState.setPosition(information.getSize());
      }
      parsingState.setAlphaMode();
    }
    return new StepResult(false);
  }

  /**
   * Each chunk's digits are appended in order until one is an end digit. When no chunk can be
   * read, a 0000 pattern (possibly cut short at the end) moves to alpha mode. Unlike the other
   * modes there is no terminator check here. If nothing matches, the position stays and decodeNext
   * stops.
   */
  public final StepResult decodeNumeric() throws FormatException {
    while (canReadNumeric(parsingState.getPosition())) {
      NumericResult numericResult = readNumericChunk(parsingState.getPosition());
      parsingState.setPosition(numericResult.getNewPosition());
      if (numericResult.isFirstDigitEnd()) {
        DecodedSegment segment;
        if (numericResult.isSecondDigitEnd()) { // both digits are terminators
          segment = new DecodedSegment(parsingState.getPosition(), result.toString());
        } else {
          // first is a terminator; the second digit is kept as remaining value
          segment =
              new DecodedSegment(parsingState.getPosition(), result.toString(), numericResult.getSecondDigit());
        }
        return new StepResult(segment, true);
      }
      result.append(numericResult.getFirstDigit());
      if (numericResult.isSecondDigitEnd()) { // second is a terminator
        DecodedSegment segment = new DecodedSegment(parsingState.getPosition(), result.toString());
        return new StepResult(segment, true);
      }
      result.append(numericResult.getSecondDigit());
    }

    if (canLatchNumeric(parsingState.getPosition())) {
      parsingState.setAlphaMode();
      parsingState.incrementPosition(4);
    }
    return new StepResult(false);
  }


}
