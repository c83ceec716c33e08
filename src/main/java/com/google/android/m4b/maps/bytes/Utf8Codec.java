package com.google.android.m4b.maps.bytes;

public final class Utf8Codec
{
    /**
     * Encode a string into a byte array in UTF-8 encoding.
     */
    public static byte[] encode(String input)
    {
        // Two passes: the first with a null buffer only measures the length.
        byte[] bytes = new byte[encodeInto(input, null, 0)];
        encodeInto(input, bytes, 0);
        return bytes;
    }

    /**
     * Encode a string into UTF-8, starting at a specified offset in the output buffer.
     * If the output buffer is null, encode for length only.
     *
     * @param input the string to encode
     * @param output the output buffer
     * @param offset the start offset
     * @return the end offset
     */
    public static int encodeInto(String input, byte[] output, int offset)
    {
        int length = input.length();
        int i = 0;
        int j;
        int codePoint;
        for (j = offset; i < length; j++) {
            codePoint = input.charAt(i);
            // A surrogate is paired only if another char follows; a lone one is encoded as a
            // three-byte value.
            if ((codePoint >= '\uD800') && (codePoint <= '\uDFFF') &&
                ((i + 1) < length)) {
                int nextCodePoint = input.charAt(i + 1);
                // True when one is a high and the other a low surrogate, in either order.
                if (((nextCodePoint & 0xFC00) ^ (codePoint & 0xFC00)) == 1024) {
                    // keep the high surrogate in nextCodePoint and the low one in codePoint
                    if ((nextCodePoint & 0xFC00) != 0xD800) {
                        int swap = codePoint;
                        codePoint = nextCodePoint;
                        nextCodePoint = swap;
                    }
                    // E.g. D83D then DE00 gives 65536 + (0x3D << 10 | 0x200) = 0x1F600, written as
                    // four bytes.
                    codePoint = 65536 +
                        (((nextCodePoint & 0x3FF) << 10) |
                         (codePoint & 0x3FF));
                    ++i;
                }
            }
            if (codePoint <= 127) {
                if (output != null) {
                    output[j] = (byte)codePoint;
                }
            }
            else if (codePoint <= 2047) {
                if (output != null) {
                    output[j] = (byte)((codePoint >> 6) | 0xC0);
                    output[j + 1] = (byte)((codePoint & 0x3F) | 0x80);
                }
                j++;
            }
            else if (codePoint <= 65535) {
                if (output != null) {
                    output[j] = (byte)((codePoint >> 12) | 0xE0);
                    output[j + 1] = (byte)(((codePoint >> 6) & 0x3F) | 0x80);
                    output[j + 2] = (byte)((codePoint & 0x3F) | 0x80);
                }
                j += 2;
            } else {
                if (output != null) {
                    output[j] = (byte)((codePoint >> 18) | 0xF0);
                    output[j + 1] = (byte)(((codePoint >> 12) & 0x3F) | 0x80);
                    output[j + 2] = (byte)(((codePoint >> 6) & 0x3F) | 0x80);
                    output[j + 3] = (byte)((codePoint & 0x3F) | 0x80);
                }
                j += 3;
            }
            ++i;
        }
        // Returns the end offset, so the byte count is this minus offset.
        return j;
    }

    /**
     * Decodes {@code inputLength} bytes of UTF-8 starting at index {@code inputOffset} of
     * {@code input}; {@code lenient} is not used.
     */
    public static String decode(byte[] input, int inputOffset, int inputLength,
                                boolean lenient)
    {
        // Reads from inputOffset up to inputOffset + inputLength.
        int inputEnd = inputOffset + inputLength;
        StringBuilder builder =
            new StringBuilder(inputLength + 0);

        int inputPos = inputOffset;
        while (inputPos < inputEnd) {
            int val = input[inputPos++] & 0xFF;
            if (val <= 127)
            {
                builder.append((char)val);
                continue;
            }

            // Bytes 245 and above become the char with the same number rather than failing.
            if (val >= 245)
            {
                builder.append((char)val);
                continue;
            }

            int extra = 1;
            int mask  = 31;
            int test  = 224;
            // 0xC0-0xDF take one continuation byte, 0xE0-0xEF two, 0xF0-0xF4 three; the mask
            // shrinks to match, e.g. 0xE2 gives extra 2, mask 15.
            while (val >= test) {
                extra++;
                mask >>= 1;
                test >>= 1;
                test |= 0x80;
            }

            int cut  = mask & val;
            for (int i = 0; i < extra; i++) {
                cut <<= 6;

                // Truncated input still shifts, padding missing bits with zeros instead of
                // failing.
                if (inputPos < inputEnd) {
                    cut |= (input[inputPos++] & 0x3F);
                }
            }

            // Encoded surrogates are rejected; continuation bytes are not checked for the 10xxxxxx
            // form.
            if ((cut >= 0xd800) && (cut <= 0xdfff)) {
                throw new IllegalArgumentException( "Invalid UTF8" );
            } else if (cut <= 0xffff) {
                builder.append( (char)cut );
                continue;
            } else {
                // Splits code points above 0xFFFF into a surrogate pair, e.g. 0x1F600 gives D83D
                // DE00.
                cut -= 0x10000;
                builder.append((char) (0xd800 | (cut >> 10)));
                builder.append((char) (0xdc00 | (cut & 0x3ff)));
                continue;
            }
        }
        return builder.toString();
    }

}
