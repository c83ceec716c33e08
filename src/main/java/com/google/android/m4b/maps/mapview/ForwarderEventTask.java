/*
 * Runs on the session's handler to deliver one engine event. The `o` listener, if set, gets the
 * event wrapped in an `ad` along with the session and clock, and then each registered `ai`
 * listener gets the raw event. A RemoteException is rethrown unchecked, which skips the listeners
 * that remain.
 */
package com.google.android.m4b.maps.mapview;

import android.os.RemoteException;

import com.google.android.m4b.maps.streetview.ad;
import com.google.android.m4b.maps.streetview.ae;
import com.google.android.m4b.maps.streetview.ai;
import com.google.android.m4b.maps.model.RuntimeRemoteException;

final class ForwarderEventTask implements Runnable {
  private SessionForwarder forwarder;
  private ae event;

  ForwarderEventTask(SessionForwarder forwarder, ae event) {
    this.forwarder = forwarder;
    this.event = event;
  }

  @Override
  public void run() {
    synchronized (forwarder.session) {
      try {
        if (forwarder.session.listener != null) {
          forwarder.session.listener.a(new ad(
              forwarder.session, event, forwarder.session.clock));
        }
        for (ai listener : forwarder.session.listeners) {
          listener.a(event);
        }
      } catch (RemoteException e) {
        throw new RuntimeRemoteException(e);
      }
    }
  }
}
