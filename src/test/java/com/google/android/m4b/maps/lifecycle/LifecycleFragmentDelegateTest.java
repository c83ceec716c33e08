/*
 * Drives LifecycleFragmentDelegate through fragment lifecycle calls before and after its delegate
 * exists, with RecordingDelegate logging each forwarded call and Wrapper holding the creation
 * callback so the test chooses when the delegate appears. Calls made before then are replayed once
 * onDelegateCreated runs, except a pause, a start undone by stop, and anything at all after
 * destroy; the delegate's view ends up in the frame that createView returned. With no delegate the
 * frame shows a message and a clickable view that starts a store intent.
 */
package com.google.android.m4b.maps.lifecycle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Binder;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;

// The map SDK runs in any app: its tests don't start the app's own Application.
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LifecycleFragmentDelegateTest {
  /**
   * Only its context is used, for the inflater and for new Views; it is not moved through its
   * lifecycle here.
   */
  private final Activity activity = Robolectric.buildActivity(Activity.class).get();
  private final LayoutInflater inflater = LayoutInflater.from(activity);

  /**
   * Logs each LifecycleDelegate call under a short name so the replay order can be compared as one
   * string; createView returns the view given at construction.
   */
  static final class RecordingDelegate implements LifecycleDelegate {
    final List<String> calls = new ArrayList<String>();
    final View view;

    RecordingDelegate(View view) {
      this.view = view;
    }

    public void onInflate(Activity activity, Bundle attrs, Bundle bundle) { calls.add("inflate"); }
    public void onCreate(Bundle savedInstanceState) { calls.add("create"); }
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle state) {
      calls.add("view");
      return view;
    }
    public void onStart() { calls.add("start"); }
    public void onStop() { calls.add("stop"); }
    public void onPause() { calls.add("pause"); }
    public void onResume() { calls.add("resume"); }
    public void onSaveInstanceState(Bundle outState) { calls.add("save"); }
    public void onDestroy() { calls.add("destroy"); }
  }

  /**
   * Keeps the callback instead of creating a delegate, so a test decides when onDelegateCreated
   * runs.
   */
  static final class Wrapper extends LifecycleFragmentDelegate<RecordingDelegate> {
    DelegateCreatedListener<RecordingDelegate> listener;

    @Override
    protected void createDelegate(DelegateCreatedListener<RecordingDelegate> callback) {
      listener = callback;
    }
  }

  @Test
  public void createdDelegateGetsTheQueuedCallsThenTheLiveOnes() {
    Wrapper wrapper = new Wrapper();
    wrapper.onCreate(new Bundle());
    // createView returns a FrameLayout before any delegate exists; the delegate's view is placed
    // in it later.
    FrameLayout frame = (FrameLayout) wrapper.createView(inflater, null, null);
    wrapper.onStart();
    // This pause comes before the delegate exists and is missing from the expected log, while
    // create, view and start are replayed.
    wrapper.onPause();

    RecordingDelegate delegate = new RecordingDelegate(new View(activity));
    wrapper.listener.onDelegateCreated(delegate);
    // With the delegate present, resume and destroy go straight to it.
    wrapper.onResume();
    wrapper.onDestroy();

    assertSame(delegate, wrapper.getDelegate());
    assertEquals("[create, view, start, resume, destroy]", delegate.calls.toString());
    // The frame holds exactly one child, the delegate's view.
    assertEquals(1, frame.getChildCount());
    assertSame(delegate.view, frame.getChildAt(0));
  }

  @Test
  public void aStopBeforeTheDelegateDropsOnlyTheStartAndADestroyEverything() {
    Wrapper wrapper = new Wrapper();
    wrapper.onCreate(null);
    FrameLayout frame = (FrameLayout) wrapper.createView(inflater, null, null);
    wrapper.onStart();
    // The stop cancels the first start; the second start and the resume remain, so the log shows a
    // single start.
    wrapper.onStop();
    wrapper.onStart();
    wrapper.onResume();
    RecordingDelegate delegate = new RecordingDelegate(new View(activity));
    wrapper.listener.onDelegateCreated(delegate);
    assertEquals("[create, view, start, resume]", delegate.calls.toString());
    assertSame(delegate.view, frame.getChildAt(0));

    Wrapper destroyed = new Wrapper();
    destroyed.onCreate(null);
    destroyed.createView(inflater, null, null);
    // After destroy a delegate created later receives no calls at all, not even create.
    destroyed.onDestroy();
    RecordingDelegate late = new RecordingDelegate(new View(activity));
    destroyed.listener.onDelegateCreated(late);
    assertEquals("[]", late.calls.toString());
  }

  @Test
  public void withNoDelegateTheFrameOffersToGetPlayServices() {
    Wrapper wrapper = new Wrapper();
    // No onCreate and no delegate: the frame's first child is a LinearLayout with a text first and
    // a clickable view second.
    FrameLayout frame = (FrameLayout) wrapper.createView(inflater, null, null);

    assertNull(wrapper.getDelegate());
    LinearLayout message = (LinearLayout) frame.getChildAt(0);
    assertTrue(((TextView) message.getChildAt(0)).getText().toString().contains("missing"));
    message.getChildAt(1).performClick();
    // Robolectric records the started intent instead of launching it, so its data string can be
    // checked.
    Intent intent = Shadows.shadowOf(activity).getNextStartedActivity();
    assertEquals("market://details?id=com.google.android.gms", intent.getDataString());
  }

  @Test
  public void objectWrapperIsLocalInItsProcessAndAProxyOtherwise() {
    ObjectWrapper.Stub local = new ObjectWrapper.Stub() {};
    Binder remote = new Binder();
    // asInterface returns a local Stub itself; a Binder that is not a Stub gets a wrapper whose
    // asBinder is that Binder.
    assertSame(local, ObjectWrapper.Stub.asInterface(local));
    assertSame(remote, ObjectWrapper.Stub.asInterface(remote).asBinder());
  }
}
