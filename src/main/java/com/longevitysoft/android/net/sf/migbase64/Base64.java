package com.longevitysoft.android.net.sf.migbase64;

import java.util.Arrays;

/**
 * An utility class for Base64 encoding/decoding.
 */
public class Base64 {
	private static final char[] CHARS = {
		'A', 'B', 'C', 'D', 'E', 'F', 'G', 'H', 'I', 'J', 'K', 'L', 'M', 'N', 'O', 'P',
		'Q', 'R', 'S', 'T', 'U', 'V', 'W', 'X', 'Y', 'Z', 'a', 'b', 'c', 'd', 'e', 'f',
		'g', 'h', 'i', 'j', 'k', 'l', 'm', 'n', 'o', 'p', 'q', 'r', 's', 't', 'u', 'v',
		'w', 'x', 'y', 'z', '0', '1', '2', '3', '4', '5', '6', '7', '8', '9', '+', '/' 
	};
	
	private static final int CHARACTER_NUMS_PER_LINE = 76;
	private static final int CHARACTER_NUMS_PER_LINE_WITH_ENDOFLINE = 78;
	private static final int ASCII_COUNT = 256;

	private static final int[] DECODE_TABLE = new int[ASCII_COUNT];
	
	static {
		// Every byte that is not a Base64 character maps to -1, which is what the trimming loops
		// in decode test for.
		Arrays.fill(DECODE_TABLE, -1);
		for (int i = 0, iS = CHARS.length; i < iS; i++) {
			DECODE_TABLE[CHARS[i]] = i;
		}
		// '=' maps to 0, so a padding character adds no bits when a group is assembled.
		DECODE_TABLE['='] = 0;
	}
	
	/**
     * Encodes octets into Base64
     *
     * @param binaryData Array containing binaryData
     * @return Encoded Base64 array
     */
    public static final byte[] encode(byte[] binaryData) {
    	int binaryDataLength = 0;
    	if (binaryData != null) {
    		binaryDataLength = binaryData.length;
    	}

        if (binaryDataLength == 0) {
            return new byte[0];
        }

        // length of data which can be processed in the loop, which is multiple of 3 
        int eligibleLen = binaryDataLength/3*3;
        
        // Four output characters for each started group of three bytes. For example, 10 bytes give
        // ((10-1)/3+1)*4 = 16 characters.
        int cChunkLen = ((binaryDataLength-1)/3+1)<<2;

        byte[] encodedData = new byte[cChunkLen];

        int encodedDataIndex = 0;
        int binaryDataIndex = 0;
        
        while (binaryDataIndex < eligibleLen) {
            // collect every 3 bytes to be an integer
            int i = ((binaryData[binaryDataIndex++]&0xff)<<16)|
            		((binaryData[binaryDataIndex++]&0xff)<<8)|
            		(binaryData[binaryDataIndex++]&0xff);

            encodedData[encodedDataIndex++] = (byte) CHARS[(i>>>18)&0x3f];
            encodedData[encodedDataIndex++] = (byte) CHARS[(i>>>12)&0x3f];
            encodedData[encodedDataIndex++] = (byte) CHARS[(i>>>6)&0x3f];
            encodedData[encodedDataIndex++] = (byte) CHARS[i &0x3f];
        }

        // encode the remaining 1 or 2 bytes with padding
        int d = binaryDataLength - eligibleLen;
        if (d > 0) {
            // The leftover bytes are packed into 18 bits, which is three 6-bit characters. Two
            // leftover bytes give 16 data bits shifted left by 2; one byte gives 8 bits shifted
            // left by 4.
            int i = ((binaryData[eligibleLen]&0xff)<<10)|(
            		d==2 ? (binaryData[binaryDataLength-1]&0xff)<<2 : 0
            );

            // i holds at most 18 bits, so i>>12 is already below 64 and needs no mask.
            encodedData[cChunkLen -4] = (byte) CHARS[i>>12];
            encodedData[cChunkLen -3] = (byte) CHARS[(i>>>6)&0x3f];
            encodedData[cChunkLen -2] = d==2 ? (byte) CHARS[i&0x3f] : (byte) '=';
            encodedData[cChunkLen -1] = '=';
        }

        return encodedData;
    }
    
    /**
     * Decodes Base64 data into octets
     *
     * @param binaryData Byte array containing Base64 data
     * @return Array containing decoded data.
     */
    public static final byte[] decode(byte[] binaryData) {
        int binaryDataLength = binaryData.length;
        // Check special case
        if (binaryDataLength == 0) {
            return new byte[0];
        }
        
        int encodeIndex = 0;
        int decodeIndex = binaryDataLength - 1;

        // Trim illegal characters from the beginning of the stream
        while ((encodeIndex < decodeIndex)&&(DECODE_TABLE[((int) binaryData[encodeIndex])&0xff]< 0)) {
            encodeIndex++;
        }

        // Remove excess bits from the end of the stream
        while ((decodeIndex > 0)&&(DECODE_TABLE[((int) binaryData[decodeIndex])&0xff]< 0)) {
            decodeIndex--;
        }

        // Read only after trimming, so the last kept character decides the padding count. At most
        // two '=' are counted.
        int padSize = (binaryData[decodeIndex]=='=') ? ((binaryData[decodeIndex-1]=='=') ? 2 : 1): 0;

        int cCnt = decodeIndex -encodeIndex+1;
        // number of line separator characters (CRLF after every full line)
        int separatorCount = binaryDataLength > CHARACTER_NUMS_PER_LINE ?
                (((binaryData[CHARACTER_NUMS_PER_LINE]=='\r')?(cCnt/CHARACTER_NUMS_PER_LINE_WITH_ENDOFLINE) : 0
                ) <<1) : 0;

        // paddedLength is number of characters minus number of end of lines and mul 6
        int decodePartLengthBeforePad = (cCnt - separatorCount)*6;

        // Each character carries 6 bits. For example, "QUJD" gives 24 bits, which is 3 bytes, and
        // "QUI=" gives 24/8 - 1 = 2 bytes.
        int decodeDataLength = (decodePartLengthBeforePad >>3)-padSize;
        byte[] decodeData = new byte[decodeDataLength];

        int cBytes = (decodeDataLength/3)*3;

        // cBytes is number pure decode data
        int j = 0;
        int i = 0;

        while (i < cBytes) {
            int k = (DECODE_TABLE[binaryData[encodeIndex++]]<<18)|
            		(DECODE_TABLE[binaryData[encodeIndex++]]<<12)|
            		(DECODE_TABLE[binaryData[encodeIndex++]]<<6)|
            		DECODE_TABLE[binaryData[encodeIndex++]];
            
            decodeData[i++] = (byte) (k>>16);
            decodeData[i++] = (byte) (k>>8);
            decodeData[i++] = (byte) k;

            // skip the CRLF at the end of every full line
            if (separatorCount > 0 && ++j == CHARACTER_NUMS_PER_LINE/4) {
                encodeIndex += 2;
                j = 0;
            }
        }

        // reassemble if original data used to the padding
        // at this stage, i should equal to cBytes
        if (i < decodeDataLength) {
            int k = 0;
            int r = 0;

            // collect the remaining characters, ignoring the padding
            while (encodeIndex <=(decodeIndex-padSize)) {
                // Characters fill k from the top: the first at bit 18, then 12, then 6.
                k |= DECODE_TABLE[binaryData[encodeIndex++]] << 18-(r++)*6;
            }

            // The remaining 1 or 2 bytes are taken from the top of k downward.
            for (int shift = 16; i < decodeDataLength; i++) {
                decodeData[i] = (byte)(k>>shift);
                shift -= 8;
            }
        }

        return decodeData;
    }
}
