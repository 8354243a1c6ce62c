/*
 * Two calls carry an outcome across processes, either the Uri list or an error text. Both are
 * declared to throw RemoteException, which callers must handle.
 */
package app.sdk.core.common.service.api;

import android.net.Uri;
import android.os.RemoteException;

import java.util.List;

/**
 * A receiver in another process that takes Uri results or an error text.
 */
public interface RemoteUriReceiver {
    void onUris(List<Uri> uris) throws RemoteException;

    void onError(String message) throws RemoteException;
}
