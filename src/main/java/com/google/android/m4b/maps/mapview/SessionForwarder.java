/*
 * Registered with the engine by ClientSession.create. It reposts each frame and event callback to
 * the session's handler as a task, and drops callbacks while the session is inactive. Activity is
 * checked when a task is posted, not when it runs.
 */
package com.google.android.m4b.maps.mapview;

import com.google.android.m4b.maps.streetview.ae;
import com.google.android.m4b.maps.streetview.ai;

final class SessionForwarder implements ai {
  final ClientSession session;

  SessionForwarder(ClientSession session) {
    this.session = session;
  }

  @Override
  public void a() {
    if (session.isActive()) {
      session.handler.post(new ForwarderFrameTask(this));
    }
  }

  @Override
  public void a(ae event) {
    if (session.isActive()) {
      session.handler.post(new ForwarderEventTask(this, event));
    }
  }
}
