/*
 * Adapts a ResultCallback to a RemoteUriReceiver: success sends the value as a one-element Uri
 * list, failure sends an error message, and a RemoteException from the receiver is logged, not
 * rethrown.
 */
package app.uri.callback;

import android.net.Uri;
import android.os.RemoteException;

import app.sdk.core.common.service.api.RemoteUriReceiver;
import app.sdk.core.common.service.api.ResultCallback;

import java.util.Collections;

import javax.annotation.Nonnull;

/**
 * Forwards the outcome of a Uri result to a remote receiver.
 */
public final class UriCallback implements ResultCallback {
  public final RemoteUriReceiver service;

  public UriCallback(RemoteUriReceiver service) {
    this.service = service;
  }

  @Override
  public final void onSuccess(@Nonnull Object value) {
    // The cast sits outside the try, so a non-Uri value throws ClassCastException to the caller.
    Uri resultUri = (Uri) value;
    try {
      service.onUris(Collections.singletonList(resultUri));
    } catch (RemoteException e) {
      support.util.AppLog.logError("", e);
    }
  }

  @Override
  public final void onFailure(Throwable throwable) {
    try {
      // A null message yields "Internal error: null".
      service.onError("Internal error: " + throwable.getMessage());
    } catch (RemoteException e) {
      support.util.AppLog.logError("", e);
    }
  }
}
