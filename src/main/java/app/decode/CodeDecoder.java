/*
 * Decodes a module matrix into a DecoderResult. BitMatrixParser reads the raw codeword bytes, and
 * Reed-Solomon correction over the 64-element field fixes them in place. The corrected data
 * codewords are then packed into one array for DecodedDataParser. The first 10 codewords are
 * corrected on their own first, because the low 4 bits of byte 0 give the mode, and the mode
 * decides how the remaining codewords are split. correctInterleaved is the shared step: it pulls
 * either every codeword or one of two interleaved halves, corrects them, and writes back only the
 * data positions.
 */
package app.decode;

import com.google.zxing.ChecksumException;
import com.google.zxing.FormatException;

import com.google.zxing.common.BitMatrix;
import com.google.zxing.common.DecoderResult;

import com.google.zxing.common.reedsolomon.GenericGF;
import com.google.zxing.common.reedsolomon.ReedSolomonDecoder;
import com.google.zxing.common.reedsolomon.ReedSolomonException;

import java.util.Map;

public final class CodeDecoder {

    public final ReedSolomonDecoder rsDecoder;

    public CodeDecoder() {
        rsDecoder = new ReedSolomonDecoder(GenericGF.MAXICODE_FIELD_64);
    }

    /**
     * <p>读取码字，纠错后解析数据。</p>
     *
     * @param image 码图模块矩阵
     * @return 解析结果
     * @throws ChecksumException 纠错失败时
     * @throws FormatException 模式号不支持时
     */
    public DecoderResult decode(BitMatrix image, Map<?,?> hints)
            throws ChecksumException, FormatException {
        BitMatrixParser parser = new BitMatrixParser(image);
        byte[] codewordBytes = parser.readCodewords();

        // Reed-Solomon纠错
        // 先纠错前10个字节，第一个字节的低4位为模式号
        correctInterleaved(codewordBytes, 0, 10, 10, 0);
        // The mode is read only after the first block is corrected, so a damaged mode nibble can
        // be repaired before it picks the layout.
        int vsetNumber = codewordBytes[0] & 0xF;

        // 以下处理版本号：
        byte[] resultBytes;
        // Modes 2 to 4 have 84 data and 40 check codewords from offset 20, split into even and odd
        // halves of 42 plus 20 each; 10 + 84 gives the 94-byte result.
        if (vsetNumber >= 2 && vsetNumber <= 4) {
            // 纠错并去除校验码
            correctInterleaved(codewordBytes, 20, 84, 40, 1);
            correctInterleaved(codewordBytes, 20, 84, 40, 2);
            resultBytes = new byte[94];
        } else if (vsetNumber == 5) {
            // 纠错并去除校验码
            correctInterleaved(codewordBytes, 20, 68, 56, 1);
            // Mode 5 has 68 data and 56 check codewords, so each half has 34 plus 28; 10 + 68
            // gives 78.
            correctInterleaved(codewordBytes, 20, 68, 56, 2);
            resultBytes = new byte[78];
        } else {
            throw FormatException.getFormatInstance();
        }
        // Assembly data bytes

        // 提取correct后的数据解析
        System.arraycopy(codewordBytes, 0, resultBytes, 0, 10);
        // Bytes 10 to 19 hold the first block's check codewords and are skipped. For mode 5, bytes
        // 20 to 87 land at result positions 10 to 77.
        System.arraycopy(codewordBytes, 20, resultBytes, 10, resultBytes.length - 10);
        return DecodedDataParser.decode(resultBytes, vsetNumber);
    }

    /**
     * Code块RS解码
     *
     * @param lw             码字数组
     * @param fromBegin      数据码字数
     * @param toEnd          纠错码字数
     * @param numECBlocks    0 为全部读取，1 取偶数位，2 取奇数位
     * @param codewordOffset 起始偏移
     */
    public final void correctInterleaved(byte[] lw, int codewordOffset, int fromBegin, int toEnd, int numECBlocks) throws ChecksumException {
        int dataBlocks = fromBegin + toEnd;//码字总数
        int step = numECBlocks == 0 ? 1 : 2;// 全部读取时步长为1，奇偶交错时步长为2
        int[] codewordBytesInt = new int[dataBlocks / step];//目标数组
        for (int i = 0; i < dataBlocks; i++) {
            // Block 1 takes the even indices and block 2 the odd ones, and i / step packs them
            // densely. For example, with offset 20 and block 2, i = 3 reads lw[23] into slot 1.
            if (numECBlocks == 0 || i % 2 == numECBlocks - 1) {
                codewordBytesInt[i / step] = lw[i + codewordOffset] & 0xFF;
            }
        }
        try {
            // The second argument is the check count per block, for example 40 / 2 = 20 for each
            // interleaved half.
            rsDecoder.decode(codewordBytesInt, toEnd / step);
        } catch (ReedSolomonException ignored) {
            // An uncorrectable block surfaces as a ChecksumException, which decode passes on to
            // its caller.
            throw ChecksumException.getChecksumInstance();
        }
        // 写回纠错后的数据码字
        for (int i = 0; i < fromBegin; i++) {
            // Only the first fromBegin positions are written back, so the check codewords in lw
            // keep their uncorrected values.
            if (numECBlocks == 0 || i % 2 == numECBlocks - 1) {
                lw[i + codewordOffset] = (byte) codewordBytesInt[i / step];
            }
        }
    }

}
