/*
 * Runs on the session's handler to deliver a frame callback, first to the `o` listener if set and
 * then to each `ai` listener. It holds the session's monitor so a(o) can't swap the listener
 * midway, and it rethrows a RemoteException unchecked.
 */
package com.google.android.m4b.maps.mapview;

import android.os.RemoteException;

import com.google.android.m4b.maps.streetview.ai;
import com.google.android.m4b.maps.model.RuntimeRemoteException;

final class ForwarderFrameTask implements Runnable {
  private SessionForwarder forwarder;

  ForwarderFrameTask(SessionForwarder forwarder) {
    this.forwarder = forwarder;
  }

  @Override
  public void run() {
    synchronized (forwarder.session) {
      try {
        if (forwarder.session.listener != null) {
          forwarder.session.listener.a();
        }
        for (ai listener : forwarder.session.listeners) {
          listener.a();
        }
      } catch (RemoteException e) {
        throw new RuntimeRemoteException(e);
      }
    }
  }
}
