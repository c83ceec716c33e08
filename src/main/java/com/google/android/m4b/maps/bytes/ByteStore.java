/*
 * Stores and fetches byte arrays by string key, and defines an IOException subtype that carries an
 * integer code alongside its message.
 */
package com.google.android.m4b.maps.bytes;

import java.io.IOException;

public interface ByteStore
{
    public abstract byte[] read(String key);

    public abstract boolean exists(String key);

    public abstract int write(byte[] data, String key);

    public static final class StoreException extends IOException
    {
        public StoreException(String message, int code)
        {
            super(message);
            this.code = code;
        }

        private final int code;

        public final int getCode()
        {
            return code;
        }
    }
}
