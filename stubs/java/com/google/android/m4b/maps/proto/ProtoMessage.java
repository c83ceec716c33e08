// Stand-in for the m4b SDK's protobuf message under its proto name (protocol.ProtoBuf): int fields and groups by tag, written and read in the protobuf wire format.
package com.google.android.m4b.maps.proto;

import com.google.android.m4b.maps.protocol.ProtoBuf;
import com.google.android.m4b.maps.protocol.ProtoBufType;

import java.io.DataInput;
import java.io.EOFException;
import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Keeps int fields and groups in the order they were added, and writes them out as protobuf varint
 * records and start/end-group records. On read, each group gets a new child message that reads
 * until its end tag. setInt overwrites the first entry with the same tag, so an int that repeats
 * on the wire keeps only its last value, while groups always append. Fixed-width and
 * length-delimited fields are skipped on read, so their contents are dropped.
 */
public class ProtoMessage extends ProtoBuf {
    private final ProtoBufType type;
    private final List<Integer> tags = new ArrayList<Integer>();
    /** Integer for an int field, ProtoMessage for a group, in the order they were added. */
    private final List<Object> values = new ArrayList<Object>();

    public ProtoMessage(ProtoBufType type) {
        this.type = type;
    }

    public void setInt(int tag, int value) {
        int index = tags.indexOf(tag);
        if (index >= 0) {
            values.set(index, value);
        } else {
            add(tag, value);
        }
    }

    ProtoMessage addGroup(int tag) {
        ProtoMessage group = new ProtoMessage((ProtoBufType) type.getData(tag));
        add(tag, group);
        return group;
    }

    private void add(int tag, Object value) {
        tags.add(tag);
        values.add(value);
    }

    public void writeTo(OutputStream out) {
        try {
            for (int i = 0; i < tags.size(); i++) {
                int tag = tags.get(i);
                Object value = values.get(i);
                if (value instanceof ProtoMessage) {
                    writeVarint(out, tag << 3 | 3);
                    ((ProtoMessage) value).writeTo(out);
                    writeVarint(out, tag << 3 | 4);
                } else {
                    writeVarint(out, tag << 3);
                    writeVarint(out, (Integer) value);
                }
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    private static void writeVarint(OutputStream out, long value) throws IOException {
        while ((value & ~0x7FL) != 0) {
            out.write((int) (value & 0x7F) | 0x80);
            value >>>= 7;
        }
        out.write((int) value);
    }

    /** Reads fields until the end of the input, or until the end of the group when {@code inGroup}. */
    void readFrom(DataInput in, boolean inGroup) throws IOException {
        while (true) {
            long key;
            try {
                key = readVarint(in);
            } catch (EOFException e) {
                if (inGroup) {
                    throw e;
                }
                return;
            }
            int tag = (int) (key >>> 3);
            switch ((int) key & 7) {
                case 0:
                    setInt(tag, (int) readVarint(in));
                    break;
                case 1:
                    in.skipBytes(8);
                    break;
                case 2:
                    in.skipBytes((int) readVarint(in));
                    break;
                case 3:
                    addGroup(tag).readFrom(in, true);
                    break;
                case 4:
                    return;
                case 5:
                    in.skipBytes(4);
                    break;
                default:
                    throw new IOException("Bad wire type in key " + key);
            }
        }
    }

    private static long readVarint(DataInput in) throws IOException {
        long value = 0;
        for (int shift = 0; shift < 64; shift += 7) {
            int b = in.readUnsignedByte();
            value |= (long) (b & 0x7F) << shift;
            if ((b & 0x80) == 0) {
                return value;
            }
        }
        throw new IOException("Malformed varint");
    }
}
