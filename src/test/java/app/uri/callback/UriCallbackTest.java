/*
 * Checks, under Robolectric, how UriCallback passes results to a RemoteUriReceiver. A success
 * arrives through onUris as a one-element Uri list. A failure arrives through onError as "Internal
 * error: " followed by the exception's message. A receiver that throws RemoteException is logged
 * at error level under the AppLog tag instead of the exception reaching the caller. Each test
 * builds its own anonymous receiver that either records or throws, drives the callback, and then
 * inspects what was recorded or logged.
 */
package app.uri.callback;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.net.Uri;
import android.os.RemoteException;
import android.util.Log;

import app.sdk.core.common.service.api.RemoteUriReceiver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;

/** UriCallback hands a result Uri or an error text to a receiver in another process. */
@RunWith(RobolectricTestRunner.class)
public class UriCallbackTest {
    @Test
    public void successSendsTheUriAndFailureSendsAnErrorText() {
        // Holds both kinds of delivery in call order, so one equality check confirms both the
        // order and the contents.
        List<Object> received = new ArrayList<>();
        UriCallback callback = new UriCallback(new RemoteUriReceiver() {
            @Override
            public void onUris(List<Uri> uris) {
                received.add(uris);
            }

            @Override
            public void onError(String message) {
                received.add(message);
            }
        });
        Uri font = Uri.parse("content://fonts/Converted%20Font/a.otf");
        callback.onSuccess(font);
        callback.onFailure(new IllegalStateException("disk full"));
        // An exception without a message; the expected list below shows it is delivered as
        // "Internal error: null".
        callback.onFailure(new IllegalStateException());
        assertEquals(List.of(List.of(font), "Internal error: disk full", "Internal error: null"), received);
        // The normal delivery path logs nothing under AppLog; entries there appear only in the
        // next test, where the receiver throws.
        assertTrue("nothing logged", ShadowLog.getLogsForTag("AppLog").isEmpty());
    }

    @Test
    public void aReceiverThatIsGoneIsLoggedNotThrown() {
        // The exact instances are kept so that assertSame can prove each logged throwable is the
        // one the receiver threw, not a wrapper.
        RemoteException onUris = new RemoteException("gone");
        RemoteException onError = new RemoteException("gone too");
        UriCallback callback = new UriCallback(new RemoteUriReceiver() {
            @Override
            public void onUris(List<Uri> uris) throws RemoteException {
                throw onUris;
            }

            @Override
            public void onError(String message) throws RemoteException {
                throw onError;
            }
        });
        // Neither call may throw; if either passed the RemoteException on, the test would fail
        // here before the log is checked.
        callback.onSuccess(Uri.parse("content://fonts/a.otf"));
        callback.onFailure(new RuntimeException("x"));
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("AppLog");
        // One entry per failed delivery, in call order: first the onUris failure, then the onError
        // one.
        assertEquals(2, logs.size());
        assertEquals(Log.ERROR, logs.get(0).type);
        assertSame(onUris, logs.get(0).throwable);
        assertEquals(Log.ERROR, logs.get(1).type);
        assertSame(onError, logs.get(1).throwable);
    }
}
