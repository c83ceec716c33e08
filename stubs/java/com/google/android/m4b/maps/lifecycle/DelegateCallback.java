// Stand-in for the m4b SDK's lifecycle.DelegateCallback: hands a created delegate to its LifecycleFragmentDelegate and replays the lifecycle calls queued until then.
package com.google.android.m4b.maps.lifecycle;

final class DelegateCallback<T extends LifecycleDelegate> implements DelegateCreatedListener<T> {
  private final LifecycleFragmentDelegate<T> owner;

  DelegateCallback(LifecycleFragmentDelegate<T> owner) {
    this.owner = owner;
  }

  @Override
  public void onDelegateCreated(T delegate) {
    owner.delegate = delegate;
    while (owner.pendingActions != null && !owner.pendingActions.isEmpty()) {
      owner.pendingActions.removeFirst().execute();
    }
  }
}
