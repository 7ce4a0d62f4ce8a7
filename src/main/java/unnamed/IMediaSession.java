/*
 * Adapts an IBinder into an IMediaSession through the nested Stub, returning either the local
 * implementation registered under the descriptor string or a Proxy that only stores the binder and
 * hands it back from asBinder.
 */
package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

public interface IMediaSession extends IInterface {

    public static abstract class Stub extends Binder implements IMediaSession {

        /**
         * A null binder yields null. A binder whose queryLocalInterface returns an IMediaSession
         * comes back unwrapped; any other binder is wrapped in a new Proxy.
         */
        public static IMediaSession asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface iin = obj.queryLocalInterface("androidx.media2.session.IMediaSession");
            if (iin != null && (iin instanceof IMediaSession)) {
                return (IMediaSession) iin;
            }
            return new Proxy(obj);
        }

        public static class Proxy implements IMediaSession {
            public IBinder remote;

            public Proxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return remote;
            }
        }
    }
}
