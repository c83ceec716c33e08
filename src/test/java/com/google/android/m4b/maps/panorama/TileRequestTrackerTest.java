/*
 * Checks how TileRequestTracker gathers the counts passed to record into one DataRequest that it
 * submits to its dispatcher. A recording Dispatcher stands in for the network side and counts
 * submissions, wakes and flushes. written() serialises a request so its bytes can be compared. The
 * cases cover adding counts up, refusing more once the request is written, when the dispatcher is
 * woken, and empty output for negative counts.
 */
package com.google.android.m4b.maps.panorama;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.google.android.m4b.maps.net.DataRequest;
import com.google.android.m4b.maps.net.RequestDispatcher;
import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;

public class TileRequestTrackerTest {
  /** Records what the tracker asks of its dispatcher. */
  static final class Dispatcher extends RequestDispatcher {
    final List<DataRequest> submitted = new ArrayList<DataRequest>();
    int wakes;
    int flushes;

    @Override
    public synchronized void submit(DataRequest request) {
      submitted.add(request);
    }

    @Override
    public void wake() {
      wakes++;
    }

    @Override
    public void flush() {
      flushes++;
    }
  }

  /**
   * Serialises the request as it would be sent. Writing a tracker also closes it to further
   * counts, as the tests show.
   */
  static byte[] written(DataRequest request) throws Exception {
    ByteArrayOutputStream bytes = new ByteArrayOutputStream();
    request.writeRequestData(new DataOutputStream(bytes));
    return bytes.toByteArray();
  }

  @Test
  public void accumulatesCountsIntoOneRequest() throws Exception {
    Dispatcher dispatcher = new Dispatcher();
    TileRequestTracker tracker = new TileRequestTracker(dispatcher);
    assertTrue(tracker.record(0, 2, 0, 1));
    assertTrue(tracker.record(1, 0, 3, 0));
    assertTrue(tracker.record(5, 1, 0, 0));

    // Three records but one submission: the tracker submits itself once, and later counts join it.
    assertEquals(1, dispatcher.submitted.size());
    assertEquals(45, tracker.getRequestType());
    // Group 4 with the primary counts (type 0 left out), then group 4 with the secondary ones.
    assertArrayEquals(new byte[] {0x23, 0x10, 3, 0x20, 1, 0x24, 0x23, 0x08, 1, 0x18, 3, 0x24},
        written(tracker));
    // Once its data is written, the tracker refuses more counts.
    assertFalse(tracker.record(0, 0, 0, 1));
  }

  @Test
  public void wakesTheDispatcherOnlyWhenCountsFirstArrive() {
    Dispatcher dispatcher = new Dispatcher();
    TileRequestTracker tracker = new TileRequestTracker(dispatcher);
    tracker.record(0, 1, 0, 0);
    // A count in the second argument alone leaves the request not immediate, and the dispatcher is
    // not woken.
    assertFalse(tracker.isImmediate());
    assertEquals(0, dispatcher.wakes);

    tracker.record(1, 0, 0, 2);
    // A count in the fourth argument makes it immediate.
    assertTrue(tracker.isImmediate());
    tracker.record(0, 0, 0, 1);
    assertEquals(1, dispatcher.submitted.size());
    // Over the three records there is exactly one submission, one wake and one flush.
    assertEquals(1, dispatcher.wakes);
    assertEquals(1, dispatcher.flushes);
  }

  @Test
  public void writesNothingForEmptyOrNegativeCounts() throws Exception {
    Dispatcher dispatcher = new Dispatcher();
    TileRequestTracker tracker = new TileRequestTracker(dispatcher);
    // A negative count is treated as nothing: no submission, and zero bytes written.
    tracker.record(0, -1, 0, 0);
    assertTrue(dispatcher.submitted.isEmpty());
    assertEquals(0, written(tracker).length);
  }
}
