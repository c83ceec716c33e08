/*
 * Wraps a source stream and serves at most a given number of bytes from it through an internal
 * buffer of up to 4096 bytes. Both read methods call fillBuffer first. fillBuffer refills only
 * once the buffer is drained, and never asks the source for more than the bytes still allowed, so
 * the limit holds across calls. Once the limit is spent or the source yields nothing, every later
 * read returns -1.
 */
package com.google.android.m4b.maps.bytes;

import java.io.IOException;
import java.io.InputStream;

/**
 * Reads at most a fixed number of bytes from the wrapped stream.
 */
public final class BoundedInputStream
    extends InputStream
{
    private InputStream source;
    private byte buffer[];
    private int bufferPos;
    private int bufferLength;
    private int remaining;

    public BoundedInputStream(InputStream in, int limit)
    {
        source = in;
        remaining = limit;
        buffer = new byte[Math.min(limit, 4096)];
    }

    /**
     * Refills the buffer when it is used up; returns false once the limit or
     * the end of the source is reached.
     */
    private boolean fillBuffer() throws IOException
    {
        if (remaining <= 0)
        {
            return false;
        }

        if (bufferPos >= bufferLength)
        {
            bufferLength = source.read(buffer, 0, Math.min(remaining, buffer.length));
            // A read of zero bytes from the source is also taken as the end, and zeroing remaining
            // stops all further reads.
            if (bufferLength <= 0)
            {
                remaining = 0;
                return false;
            }

            bufferPos = 0;
        }
        return true;
    }

    public final int available()
    {
        return bufferLength - bufferPos;
    }

    public final int read() throws IOException
    {
        if (!fillBuffer())
        {
            return -1;
        }
        else
        {
            remaining = remaining -1;
            return buffer[bufferPos++] & 0xff;
        }
    }

    public final int read(byte data[], int off, int len) throws IOException
    {
        if (!fillBuffer())
        {
            return -1;
        }
        else
        {
            // Copies only what is already buffered, so a call can return fewer than len bytes even
            // when the source has more.
            int count = Math.min(len, bufferLength - bufferPos);
            System.arraycopy(buffer, bufferPos, data, off, count);
            bufferPos = bufferPos + count;
            remaining = remaining - count;
            return count;
        }
    }

}
