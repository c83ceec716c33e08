// Stand-in for the m4b SDK's request to Google's map servers: a typed request that writes its body and reads the answer.
package com.google.android.m4b.maps.net;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

public abstract class DataRequest {
    /** Whether the dispatcher should send it without waiting for others. */
    public abstract boolean isImmediate();

    public abstract int getRequestType();

    public abstract boolean readResponseData(DataInput input) throws IOException;

    public abstract void writeRequestData(DataOutput output) throws IOException;
}
