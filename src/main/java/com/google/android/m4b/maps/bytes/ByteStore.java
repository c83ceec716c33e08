package com.google.android.m4b.maps.bytes;

import java.io.IOException;

public interface ByteStore
{
    public abstract byte[] read(String s);

    public abstract boolean exists(String s);

    public abstract int write(byte[] data, String s);

    public static final class StoreException extends IOException
    {
        /**
         * code is not stored; getCode always returns -1.
         */
        public StoreException(String message, int code)
        {
            super(message);
        }

        private final int code = -1;

        public final int getCode()
        {
            return code;
        }
    }
}
