// Stand-in for the m4b SDK's protobuf helpers: adding a group to a message and reading a message.
package com.google.android.m4b.maps.proto;

import com.google.android.m4b.maps.protocol.ProtoBufType;

import java.io.DataInput;
import java.io.IOException;
import java.io.UncheckedIOException;

public final class ProtoUtil {
    private ProtoUtil() {
    }

    public static ProtoMessage addGroup(ProtoMessage message, int tag) {
        return message.addGroup(tag);
    }

    /** Reads a whole message of {@code type} to the end of the input. */
    public static ProtoMessage readMessage(ProtoBufType type, DataInput input) {
        ProtoMessage message = new ProtoMessage(type);
        try {
            message.readFrom(input, false);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return message;
    }
}
