/*
 * Drives the marker and polyline thread proxies with recording delegates built by
 * java.lang.reflect.Proxy. Forward proxies hand a call to their executor and wait for it. The
 * tests therefore post to the main looper and pump it from the test thread while the call waits on
 * another thread, and an executor that never runs exposes the timeout. Enforced proxies must throw
 * IllegalStateException off the main thread before reaching their delegate, and pass calls through
 * on it. Target records every call, its arguments, and whether it ran on the main looper.
 */
package com.google.android.m4b.maps.model.internal;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;
import com.google.android.m4b.maps.mainthread.MainThreadRunner;
import com.google.android.m4b.maps.model.LatLng;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.FutureTask;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

// The map SDK runs in any app: its tests don't start the app's own Application.
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ThreadProxiesTest {
  private static final LatLng HERE = new LatLng(40.75, -73.98);
  /**
   * Posts each command to the main looper; offMainThread pumps that looper so the posted call
   * runs.
   */
  private static final Executor POST_TO_MAIN = command -> new Handler(Looper.getMainLooper()).post(command);
  /**
   * Drops every command, so a forward proxy that relies on it can only time out.
   */
  private static final Executor NEVER_RUNS = command -> { };

  @Test
  public void forwardProxiesRunCallsOnTheMainThreadAndReturnTheirResults() throws Exception {
    Target marker = new Target().answer("getPosition", HERE);
    MarkerThreadForwardProxy markerProxy = new MarkerThreadForwardProxy(
        marker.as(IMarkerDelegate.class), POST_TO_MAIN, MainThreadRunner.instance);
    // The delegate answers getPosition with HERE. setPosition returns nothing, so its lambda
    // returns null to fit Callable.
    assertEquals(HERE, offMainThread(() -> markerProxy.getPosition()));
    offMainThread(() -> { markerProxy.setPosition(HERE); return null; });
    assertEquals(asList("getPosition", "setPosition"), marker.calls);
    // Index 1 is the setPosition call, the second one recorded.
    assertEquals(asList(HERE), marker.arguments.get(1));

    Target line = new Target().answer("getPoints", asList(HERE)).answer("getWidth", 4f);
    PolylineThreadForwardProxy lineProxy = new PolylineThreadForwardProxy(
        line.as(IPolylineDelegate.class), POST_TO_MAIN, MainThreadRunner.instance);
    assertEquals(asList(HERE), offMainThread(() -> lineProxy.getPoints()));
    assertEquals(4f, offMainThread(() -> lineProxy.getWidth()), 0f);
    offMainThread(() -> { lineProxy.setColor(0xFF0000FF); return null; });
    assertEquals(asList("getPoints", "getWidth", "setColor"), line.calls);

    // Every forwarded call, 2 on the marker and 3 on the line, ran on the main looper though it
    // was invoked from another thread.
    assertEquals(asList(true, true), marker.onMainThread);
    assertEquals(asList(true, true, true), line.onMainThread);
  }

  @Test
  public void forwardProxyGivesUpAfterItsTimeout() {
    Target marker = new Target().answer("getPosition", HERE);
    MarkerThreadForwardProxy proxy = new MarkerThreadForwardProxy(
        marker.as(IMarkerDelegate.class), NEVER_RUNS, MainThreadRunner.instance);
    // With NEVER_RUNS the call must fail with "[timeout]" in its message. The elapsed nanoseconds
    // divided by 1,000,000 give milliseconds, which must reach TIMEOUT_MS, and the delegate must
    // never be reached.
    long start = System.nanoTime();
    try {
      proxy.getPosition();
      fail("returned without the executor running the call");
    } catch (Exception e) {
      assertTrue(e.getMessage(), e.getMessage().contains("[timeout]"));
    }
    assertTrue((System.nanoTime() - start) / 1000000 >= MarkerThreadForwardProxy.TIMEOUT_MS);
    assertTrue(marker.calls.isEmpty());
  }

  @Test
  public void forwardProxyPassesIdentityCallsStraightThrough() throws Exception {
    Target line = new Target().answer("getId", "pl3").answer("hashCodeRemote", 77)
        .answer("equalsRemote", true);
    PolylineThreadForwardProxy proxy = new PolylineThreadForwardProxy(
        line.as(IPolylineDelegate.class), NEVER_RUNS, MainThreadRunner.instance);
    // Despite NEVER_RUNS, getId reaches the delegate off the main thread, so identity calls skip
    // the executor. hashCodeRemote and equalsRemote are called straight from the test thread and
    // are recorded as on the main looper, giving false, true, true.
    assertEquals("pl3", offMainThread(() -> proxy.getId()));
    assertEquals(77, proxy.hashCodeRemote());
    assertTrue(proxy.equalsRemote(proxy));
    assertEquals(asList(false, true, true), line.onMainThread);
  }

  @Test
  public void enforcedProxiesRejectCallsOffTheMainThreadBeforeTouchingTheirTarget() throws Exception {
    Target marker = new Target();
    MarkerThreadEnforcedProxy markerProxy = new MarkerThreadEnforcedProxy(
        marker.as(IMarkerDelegate.class), NEVER_RUNS, MainThreadRunner.instance);
    Target line = new Target();
    PolylineThreadEnforcedProxy lineProxy = new PolylineThreadEnforcedProxy(
        line.as(IPolylineDelegate.class), NEVER_RUNS, MainThreadRunner.instance);

    // The IllegalStateException arrives wrapped in the FutureTask's ExecutionException. The
    // delegates' empty call lists show the check runs before the delegate is touched.
    assertRejected(() -> { markerProxy.setPosition(HERE); return null; });
    assertRejected(() -> { lineProxy.setPoints(asList(HERE)); return null; });
    assertTrue(marker.calls.isEmpty());
    assertTrue(line.calls.isEmpty());

    // Called from the test's own thread, the same calls do reach the delegates.
    markerProxy.setPosition(HERE);
    lineProxy.setPoints(asList(HERE));
    assertEquals(asList("setPosition"), marker.calls);
    assertEquals(asList("setPoints"), line.calls);
  }

  private static void assertRejected(Callable<Void> call) throws InterruptedException {
    try {
      offMainThread(call);
      fail("ran off the main thread");
    } catch (ExecutionException e) {
      assertEquals(IllegalStateException.class, e.getCause().getClass());
    }
  }

  /** Runs the call on a thread of its own while the main looper runs what is posted to it. */
  private static <T> T offMainThread(Callable<T> call) throws InterruptedException, ExecutionException {
    // FutureTask holds the call's result or exception, and get() rethrows an exception wrapped in
    // ExecutionException.
    FutureTask<T> task = new FutureTask<T>(call);
    new Thread(task).start();
    // Pumping the main looper while waiting lets calls posted there run; without it a forward
    // proxy would wait for its executor until it times out. The 1 ms sleep keeps the loop from
    // spinning.
    while (!task.isDone()) {
      shadowOf(Looper.getMainLooper()).idle();
      Thread.sleep(1);
    }
    return task.get();
  }

  /** A delegate that records each call and answers it with the value given for its name. */
  private static final class Target implements InvocationHandler {
    /**
     * The lists are synchronized because the delegate is invoked from the main thread and from
     * worker threads.
     */
    final List<String> calls = Collections.synchronizedList(new ArrayList<String>());
    final List<List<Object>> arguments = Collections.synchronizedList(new ArrayList<List<Object>>());
    final List<Boolean> onMainThread = Collections.synchronizedList(new ArrayList<Boolean>());
    private final Map<String, Object> answers = new HashMap<String, Object>();

    Target answer(String method, Object value) {
      answers.put(method, value);
      return this;
    }

    <T> T as(Class<T> type) {
      return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] {type}, this));
    }

    @Override
    public Object invoke(Object proxy, Method method, Object[] args) {
      calls.add(method.getName());
      // A method with no arguments gets args as null, which is recorded as an empty list.
      arguments.add(args == null ? Collections.emptyList() : asList(args));
      onMainThread.add(Looper.myLooper() == Looper.getMainLooper());
      // Methods without an answer return null. java.lang.reflect.Proxy turns a null result into
      // NullPointerException for a primitive return type, so such methods need an answer.
      return answers.get(method.getName());
    }
  }
}
