package com.google.android.m4b.maps.bytes;

import java.io.IOException;
import java.io.OutputStream;

public final class GrowableByteBuffer extends OutputStream
{
    /**
     * Number of bytes used.
     */
    private int bytesUsed;

    /**
     * The growable array of bytes.
     */
    private byte bytes[];

    /**
     * Number of writes that fit without growing since the last growth; the
     * higher it is, the smaller the next growth step.
     */
    private int growSlop;

    /**
     * Number of integers used.
     */
    private int intsUsed;

    /**
     * The growable array of integers.
     */
    private int ints[];

    public GrowableByteBuffer()
    {
        bytesUsed = 0;
        intsUsed = 0;
        growSlop = 0;
        bytes = new byte[16];
        ints = new int[1];
    }

    private static int computeCapacity(int needed, int currentSize, int used,
                                       int rightShiftAmount)
    {
        int remaining = currentSize - used;
        while (remaining < needed) {
            // Each step adds currentSize >> shift, e.g. 16 with shift 2 grows by 4 to 20; a
            // zero-length array, or shift making the step zero, throws rather than looping
            // forever.
            int increase = currentSize >> rightShiftAmount;
            if (increase <= 0) {
                throw new IllegalArgumentException(
                    "Incorrect size ["
                    + currentSize + "] and " +
                    "rightShiftAmount [" + rightShiftAmount + "]");
            }
            currentSize += increase;
            remaining = currentSize - used;
        }
        return currentSize;
    }

    public final int getInt(int i)
    {
        // No check against intsUsed; indexes past the count return zero or stale values.
        return ints[i];
    }

    /**
     * Get the number of integers stored in the buffer.
     *
     * @return the number of Integers stored
     */
    public final int getIntCount()
    {
        return intsUsed;
    }

    public final void addInt(int val)
    {
        // Shift 0 doubles the int array on every growth.
        int newCapacity = computeCapacity(1, ints.length, intsUsed, 0);
        if (newCapacity > ints.length) {
            int[] newInts = new int[newCapacity];
            System.arraycopy(ints, 0, newInts, 0, intsUsed);
            ints = newInts;
        }
        ints[intsUsed++] = val;
    }
    public final void setInt(int index, int val)
    {
        ints[index] = val;
    }

    private void ensureCapacity(int size)
    {
        // Fits without growing; counts toward growSlop.
        if ((bytes.length - size) >= bytesUsed) {
            ++growSlop;
        } else {
            int rightShiftAmount = 0;
            // After 64 fitting writes growth drops to half the size, after 128 to a quarter, so
            // long-lived buffers grow more gently.
            if (growSlop >= 64) {
                rightShiftAmount = 1;
                if (growSlop >= 128) {
                    rightShiftAmount = 2;
                }
            }
            int newCapacity = computeCapacity(size, bytes.length, bytesUsed, rightShiftAmount);
            if (newCapacity > bytes.length) {
                byte newBytes[] = new byte[newCapacity];
                System.arraycopy(bytes, 0, newBytes, 0, bytesUsed);
                bytes = newBytes;
                // Reset so the next growth starts again at doubling.
                growSlop = 0;
            }
        }
    }
    /**
     * Get the number of bytes stored in the buffer.
     *
     * @return the number of bytes stored
     */
    public final int getByteCount()
    {
        return bytesUsed;
    }

    /**
     * Transfers a region of the underlying buffer to an OutputStream.
     */
    public final void writeTo(OutputStream out, int start, int count) throws IOException
    {
        out.write(bytes, start, count);
    }

    @Override
    public final void write(int val)
    {
        ensureCapacity(1);
        // Keeps only the low eight bits of val.
        bytes[bytesUsed++] = (byte)(val & 0xff);
    }

    @Override
    public final void write(byte[] bf)
    {
        ensureCapacity(bf.length);
        System.arraycopy(bf, 0, bytes, bytesUsed, bf.length);
        bytesUsed += bf.length;
    }

    @Override
    public final void write(byte[] bf, int off, int len)
    {
        ensureCapacity(len);
        System.arraycopy(bf, off, bytes, bytesUsed, len);
        bytesUsed += len;
    }

}
