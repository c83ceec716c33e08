// Stand-in for the m4b SDK's request dispatcher: it queues requests and, on flush, writes each one's body; no server can be reached here, so the bodies go nowhere and no answer is read.
package com.google.android.m4b.maps.net;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class RequestDispatcher {
    private final List<DataRequest> pending = new ArrayList<DataRequest>();

    public synchronized void submit(DataRequest request) {
        pending.add(request);
    }

    /** Wakes the sending thread; the stand-in sends on flush and has none. */
    public void wake() {
    }

    public void flush() {
        List<DataRequest> requests;
        synchronized (this) {
            requests = new ArrayList<DataRequest>(pending);
            pending.clear();
        }
        for (DataRequest request : requests) {
            try {
                request.writeRequestData(new DataOutputStream(new ByteArrayOutputStream()));
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        }
    }
}
