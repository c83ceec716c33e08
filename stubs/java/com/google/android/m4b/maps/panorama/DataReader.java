// Stand-in for the m4b SDK's reader of Street View data: little-endian values from a stream, as that data is written.
package com.google.android.m4b.maps.panorama;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;

final class DataReader {
    private final DataInputStream in;

    DataReader(InputStream in) {
        this.in = new DataInputStream(in);
    }

    int readUnsignedByte() throws IOException {
        return in.readUnsignedByte();
    }

    int readUnsignedShort() throws IOException {
        return Short.reverseBytes(in.readShort()) & 0xFFFF;
    }

    float readFloat() throws IOException {
        return Float.intBitsToFloat(Integer.reverseBytes(in.readInt()));
    }

    void readFully(byte[] bytes) throws IOException {
        in.readFully(bytes);
    }

    void close() throws IOException {
        in.close();
    }
}
