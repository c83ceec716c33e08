package com.google.android.m4b.maps.lifecycle;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.m4b.maps.common.CallerVerifier;

import java.util.LinkedList;

/**
 * Base implementation of a wrapper which has an underlying "delegate" which
 * implements {@link LifecycleDelegate}. Fragment lifecycle calls are delegated
 * to the underlying delegate as the delegate is created. Pending calls are
 * maintained so that appropriate calls can be replayed immediately (to bring
 * the delegate up to the right lifecycle phase) before delegation would occur
 * normally. This simplifies the initialization of the delegate since the
 * "current" lifecycle phase of the Fragment does not need to be preserved
 * during delegate initialization.
 *
 */
public abstract class LifecycleFragmentDelegate<T extends LifecycleDelegate> {
  /**
   * Base class for any action which is deferred when the underlying delegate
   * is not yet available.
   */
  interface PendingAction {
    /**
     * Returns the level of this pending action. The level indicates the
     * phase of lifecycle the action implies (for instance, onCreate, onStart,
     * etc).
     *
     * A pending action's level can be used to prune any other pending actions
     * above or equal to that level. For instance, if a call is made to onPause
     * but the delegate is not yet created, then pending actions with level 5
     * or above are removed from the queue.
     */
    int getLevel();

    /**
     * Executes the delegated lifecycle method on the delegate.
     */
    void execute();
  }

  /**
   * Reference to the delegate.
   */
  T delegate;

  /**
   * Pending actions which can be replayed when the delegate is created.
   */
  LinkedList<PendingAction> pendingActions;

  /**
   * Bundle of saved instance state, necessary for execution of pending actions.
   */
  Bundle savedState;

  /**
   * Callback for when the delegate is created.
   */
  private final DelegateCreatedListener<T> callback = new DelegateCallback<T>(this);

  /**
   * Returns the generated delegate or {@code null} if the delegate has not
   * been created.
   */
  public final T getDelegate() {
    return delegate;
  }

  private void removePendingActionsAbove(int level) {
    // Pops from the tail while the newest action's level is >= level. The queue is built in rising
    // level order, so stopping at the first lower level keeps the earlier phases. For example,
    // with levels [0, 1, 2, 5], a pause (5) drops only the 5.
    while (!pendingActions.isEmpty() && pendingActions.getLast().getLevel() >= level) {
      pendingActions.removeLast();
    }
  }

  private void queueAction(Bundle bundle, final PendingAction action) {
    // Once the delegate exists, actions run at once and nothing is queued.
    if (delegate != null) {
      action.execute();
      return;
    }

    // This is created lazily on the first deferred action. Before it exists, the onStop, onPause
    // and onResume paths would hit a null list if no action had been queued yet.
    if (pendingActions == null) {
      pendingActions = new LinkedList<PendingAction>();
    }
    pendingActions.add(action);

    // Keep the savedState, which is not null and contains something.
    // This is to support being called with savedInstanceState == null.
    if (bundle != null) {
      // The bundle is cloned so that later changes the caller makes do not leak in. Later bundles
      // are merged over it, so keys from later calls win.
      if (savedState == null) {
        savedState = (Bundle) bundle.clone();
      } else {
        savedState.putAll(bundle);
      }
    }

    // This is requested on every queued call while the delegate is missing. The subclass must
    // tolerate repeated requests.
    createDelegate(callback);
  }

  /**
   * Delegates the instantiation to the delegate as soon as the context is
   * known.
   */
  public final void onInflate(final Activity activity, final Bundle attrs, final Bundle bundle) {
    // Level 0 means inflation. The pruning calls never drop it because their levels are all >= 1.
    queueAction(bundle,
        new PendingAction() {
          @Override
          public final int getLevel() {
            return 0;
          }

          @Override
          public final void execute() {
            delegate.onInflate(activity, attrs, bundle);
          }
        });
  }

  /**
   * Delegates {@link Fragment#onCreate} to the delegate.
   */
  public final void onCreate(final Bundle savedInstanceState) {
    queueAction(savedInstanceState,
        new PendingAction() {
          @Override
          public final int getLevel() {
            return 1;
          }

          @Override
          public final void execute() {
            delegate.onCreate(savedInstanceState);
          }
        });
  }

  /**
   * Delegates the view creation to the delegate, if available. If the delegate
   * is not available, an empty view managed by this wrapper is created and
   * returned.
   */
  public final View createView(
      final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
    // The frame is returned at once. The delegate's view is swapped in when the pending action
    // replays, so the caller's reference stays valid.
    final FrameLayout frameLayout = new FrameLayout(inflater.getContext());

    queueAction(savedInstanceState,
        new PendingAction() {
          @Override
          public final int getLevel() {
            return 2;
          }

          @Override
          public final void execute() {
            // The placeholder message is cleared before the real view is added.
            frameLayout.removeAllViews();
            frameLayout.addView(
                delegate.createView(inflater, container, savedInstanceState));
          }
        });

    // If the delegate is not yet available, display an indicator in the
    // meantime.
    if (delegate == null) {
      // This checks again after queueAction: if creation finished synchronously, the real view is
      // already in place and no message is shown.
      showUnavailableMessage(frameLayout);
    }

    return frameLayout;
  }

  /**
   * Displays a message indicating that the API delegate is unavailable.
   */
  public static void showUnavailableMessage(FrameLayout frameLayout) {
    final Context context = frameLayout.getContext();
    final int errorId = CallerVerifier.getErrorCode(context);
    String errorDescription = CallerVerifier.getErrorDescription(context, errorId);
    String actionName = CallerVerifier.getActionName(context, errorId);

    LinearLayout layout = new LinearLayout(frameLayout.getContext());
    layout.setOrientation(LinearLayout.VERTICAL);
    layout.setLayoutParams(new FrameLayout.LayoutParams(
        FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT));
    frameLayout.addView(layout);

    TextView text = new TextView(frameLayout.getContext());
    text.setLayoutParams(new FrameLayout.LayoutParams(
        FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT));
    text.setText(errorDescription);
    layout.addView(text);

    // Add a button to resolve the error.
    if (actionName != null) {
      Button button =
          new Button(context);
      button.setLayoutParams(new FrameLayout.LayoutParams(
          FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT));
      button.setText(actionName);
      layout.addView(button);
      button.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          // The error code was captured when the message was built, not when the button is
          // clicked.
          context.startActivity(CallerVerifier.getActionIntent(errorId));
        }
      });
    }
  }

  /**
   * Associates the delegate's lifecycle with that of the Fragment.
   */
  public final void onStart() {
    // The start action is queued at level 4, below the resume at 5, so a pause keeps it.
    queueAction(null,
        new PendingAction() {
          @Override
          public final int getLevel() {
            return 4;
          }

          @Override
          public final void execute() {
            delegate.onStart();
          }
        });
  }

  /**
   * Associates the delegate's lifecycle with that of the Fragment.
   */
  public final void onStop() {
    if (delegate != null) {
      delegate.onStop();
    } else {
      // Stopping drops anything at level 4 or higher, which is the start and the resume.
      removePendingActionsAbove(4);
    }
  }

  /**
   * Associates the delegate's lifecycle with that of the Fragment.
   */
  public final void onPause() {
    if (delegate != null) {
      delegate.onPause();
    } else {
      // Pausing drops only the pending resume (level 5).
      removePendingActionsAbove(5);
    }
  }

  /**
   * Associates the delegate's lifecycle with that of the Fragment.
   */
  public final void onResume() {
    if (delegate != null) {
      delegate.onResume();
    } else {
      queueAction(null,
          new PendingAction() {
            @Override
            public final int getLevel() {
              return 5;
            }

            @Override
            public final void execute() {
              delegate.onResume();
            }
          });
    }
  }

  /**
   * Associates the delegate's lifecycle with that of the Fragment.
   */
  public final void onSaveInstanceState(Bundle outState) {
    if (delegate != null) {
      delegate.onSaveInstanceState(outState);
    } else if (savedState != null) {
      // While no delegate exists, the state merged from earlier calls is passed on so it survives
      // another save and restore cycle.
      outState.putAll(savedState);
    }
  }

  /**
   * Associates the delegate's lifecycle with that of the Fragment.
   */
  public final void onDestroy() {
    // Without a delegate, destroy drops everything at level 1 or higher, leaving only the inflate
    // action.
    if (delegate != null) {
      delegate.onDestroy();
    } else {
      removePendingActionsAbove(1);
    }
  }

  /**
   * Required method to be implemented by sub-classes, which is used to create
   * the delegate.
   *
   * @param callback listener that *must* be notified when the delegate is
   *        created.
   */
  protected abstract void createDelegate(DelegateCreatedListener<T> callback);
}
