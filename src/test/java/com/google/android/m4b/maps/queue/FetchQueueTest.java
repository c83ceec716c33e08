/*
 * Drives FetchQueue through whole runs and checks the order and kind of the requests it issues.
 * Each test calls start with request lists and sets. drain() then follows the chain of next()
 * calls and records each tile as local or remote. The cases cover requests coming before their
 * ancestors, queued tiles after the scan, no tile issued twice, the complete mode ignoring stop,
 * and stale or stopped requests yielding nothing.
 */
package com.google.android.m4b.maps.queue;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.google.android.m4b.maps.bh.f;
import com.google.android.m4b.maps.bm.af;
import com.google.android.m4b.maps.bm.ba;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class FetchQueueTest {
  private final f fetcher = new f();
  private final af center = new af(0, 0);
  private final ba tile = new ba(3, 0, 0);
  private final ba parent = tile.a();
  private final ba grandparent = parent.a();

  /** Drains the queue, answering each request as the fetcher would, as "tile local|remote". */
  private static List<String> drain(FetchQueue queue) {
    List<String> issued = new ArrayList<String>();
    // next must be given the request it last returned, since an older one yields null, so the loop
    // feeds each result back in.
    FetchRequest request = queue.getInitialRequest();
    while ((request = queue.next(request, false)) != null) {
      issued.add(request.tile + (request.isLocalRequest ? " local" : " remote"));
    }
    return issued;
  }

  @Test
  public void requestsComeFirstThenTheirAncestorsLocallyRoundByRound() {
    FetchQueue queue = new FetchQueue(2, 8, false, false);
    ba sibling = new ba(3, 1, 0);
    queue.start(fetcher, center, Arrays.asList(tile, sibling), null, null, false);

    // Both requests go out remote first, then parent and grandparent local, once each.
    assertEquals(Arrays.asList(tile + " remote", sibling + " remote", parent + " local",
        grandparent + " local"), drain(queue));
  }

  @Test
  public void theQueuedTilesFollowTheScanOfTheRequests() {
    FetchQueue queue = new FetchQueue(2, 8, false, false);
    ba queuedTile = new ba(3, 1, 0);
    queue.start(fetcher, center, Collections.singletonList(tile), null,
        Collections.singleton(queuedTile), false);

    // The fifth-argument tile comes after the request and its ancestors, as a remote fetch, and
    // the queue is done once it is out.
    assertEquals(Arrays.asList(tile + " remote", parent + " local", grandparent + " local",
        queuedTile + " remote"), drain(queue));
    assertTrue(queue.isDone());
  }

  @Test
  public void eachTileIsIssuedOnce() {
    // With 3 in place of 2, the local ancestors reach three levels above tile. parent, already
    // issued remotely, is not issued again.
    FetchQueue queue = new FetchQueue(3, 8, false, false);
    queue.start(fetcher, center, Arrays.asList(tile, parent), null, null, false);

    assertEquals(Arrays.asList(tile + " remote", parent + " remote", grandparent + " local",
        grandparent.a() + " local"), drain(queue));
  }

  @Test
  public void withNoRequestsTheQueuedTilesFollowWithTheirOwnFlags() {
    FetchQueue queue = new FetchQueue(2, 8, false, false);
    queue.start(fetcher, center, Collections.<ba>emptyList(), Collections.singleton(tile),
        Collections.singleton(parent), false);

    // With no requests, the fourth-argument tile goes out local and the fifth-argument tile
    // remote, in that order.
    assertEquals(Arrays.asList(tile + " local", parent + " remote"), drain(queue));
    assertTrue(queue.isDone());
  }

  @Test
  public void completeQueueIssuesOnlyItsCandidatesAndIgnoresStop() {
    // The third constructor argument true and the last start argument true select the mode in
    // which stop() does not end the run.
    FetchQueue queue = new FetchQueue(2, 8, true, false);
    queue.start(fetcher, center, Collections.singletonList(tile), null, null, true);
    queue.stop();
    assertFalse(queue.isDone());

    // Candidates: the ancestors of the request's parent, then the zoom-2 tile under the center.
    assertEquals(Arrays.asList(grandparent + " local", grandparent.a() + " local",
        new ba(2, 2, 2) + " local"), drain(queue));
    assertTrue(queue.isDone());
  }

  @Test
  public void staleAndStoppedRequestsYieldNothing() {
    FetchQueue queue = new FetchQueue(2, 8, false, false);
    queue.start(fetcher, center, Arrays.asList(tile, parent), null, null, false);
    // The first two requests of this run, taken in order.
    FetchRequest first = queue.next(queue.getInitialRequest(), false);
    FetchRequest second = queue.next(first, false);

    // Only the latest request advances the queue.
    assertNull(queue.next(first, false));

    // A new run makes the old requests stale.
    queue.start(fetcher, center, Collections.singletonList(tile), null, null, false);
    assertFalse(queue.isCurrent(second));
    assertNull(queue.next(second, false));

    // stop makes the queue done, and even a fresh initial request then yields nothing.
    queue.stop();
    assertTrue(queue.isDone());
    assertNull(queue.next(queue.getInitialRequest(), false));
  }
}
