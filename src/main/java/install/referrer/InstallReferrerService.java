/*
 * Binder interface for asking a remote service for install-referrer data, sending and receiving it
 * as a Bundle. Stub.asInterface turns an IBinder into this interface, returning the local object
 * when the binder lives in the same process and otherwise a Proxy. The Proxy writes the request
 * Bundle into a parcel, transacts it and reads the reply Bundle back.
 */
package install.referrer;

import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import binder.ParcelUtils;
import binder.RemoteProxy;
import binder.RemoteStub;

public interface InstallReferrerService extends IInterface {

    Bundle getInstallReferrer(Bundle extras) throws RemoteException;

    abstract class Stub extends RemoteStub implements InstallReferrerService {

        public static InstallReferrerService asInterface(IBinder binder) {
            // A null binder yields null rather than an exception, so callers must check the
            // result.
            if (binder == null) {
                return null;
            }
            // The descriptor string must match the one the remote service registers;
            // queryLocalInterface returns an object only for an in-process binder, which lets the
            // call skip marshalling.
            IInterface iInterface = binder.queryLocalInterface("com.google.android.finsky.externalreferrer.IGetInstallReferrerService");
            if (iInterface instanceof InstallReferrerService) {
                return (InstallReferrerService) iInterface;
            }
            return new Proxy(binder);
        }

        public static class Proxy extends RemoteProxy implements InstallReferrerService {
            Proxy(IBinder remote) {
                super(remote);
            }

            @Override
            public final Bundle getInstallReferrer(Bundle bundle) throws RemoteException {
                Parcel data = obtainParcel();
                ParcelUtils.writeTypedObject(data, bundle);
                Parcel reply = transact(data);
                Bundle result = ParcelUtils.readTypedObject(reply, Bundle.CREATOR);
                // The reply is recycled only after the Bundle has been read from it, since reading
                // from a recycled Parcel is not allowed.
                reply.recycle();
                return result;
            }
        }
    }
}
