/*
 * Client-side Binder proxy for a remote interface identified by the token
 * android.support.customtabs.ICustomTabsService. b declares three boolean calls, and a_2 wraps a
 * remote IBinder and implements each one by writing the token and arguments into a Parcel, sending
 * it with transact under a per-method code, and reading the result. Every call blocks for the
 * reply, rethrows any exception the remote side reported through readException, and treats a
 * nonzero reply int as true. Both Parcels are recycled in finally, even when transact or
 * readException throws.
 */
package c1.a.a;

import android.net.Uri;
import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;
import android.support.customtabs.ICustomTabsCallback;

import java.util.List;

public interface b extends IInterface {
    boolean z(ICustomTabsCallback callback, Uri url,
                        Bundle extras, List<Bundle> otherLikelyBundles) throws RemoteException;
    abstract class a extends Binder implements b {
        public static final int a = 0;
        public static class a_2 implements b {
            /**
             * The remote binder that every call is sent through; asBinder returns it unchanged.
             */
            public IBinder a;
            public a_2(IBinder remote) {
                this.a = remote;
            }
            @Override
            public boolean A(ICustomTabsCallback callback) throws RemoteException {
                android.os.Parcel data = android.os.Parcel.obtain();
                android.os.Parcel reply = android.os.Parcel.obtain();
                boolean result = false;
                try {
                    // The token is written first in every method so the receiving side can check
                    // that the call targets this interface.
                    data.writeInterfaceToken("android.support.customtabs.ICustomTabsService");
                    // The callback must be an ICustomTabsCallback.Stub, or a ClassCastException is
                    // thrown before anything is sent.
                    data.writeStrongBinder((ICustomTabsCallback.Stub) callback);
                    // Flags 0 makes this a two-way call that waits for the reply before it is
                    // read.
                    this.a.transact(3, data, reply, 0);
                    reply.readException();
                    result = 0!=reply.readInt();
                }
                finally {
                    reply.recycle();
                    data.recycle();
                }
                return result;
            }
            @Override
            public android.os.IBinder asBinder() {
                return this.a;
            }
            @Override
            public boolean r0(long flags) throws RemoteException {
                android.os.Parcel data = android.os.Parcel.obtain();
                android.os.Parcel reply = android.os.Parcel.obtain();
                boolean result = false;
                try {
                    data.writeInterfaceToken("android.support.customtabs.ICustomTabsService");
                    // The long is the only argument, written directly after the token.
                    data.writeLong(flags);
                    this.a.transact(2, data, reply, 0);
                    reply.readException();
                    result = 0!=reply.readInt();
                }
                finally {
                    reply.recycle();
                    data.recycle();
                }
                return result;
            }
            @Override
            public boolean z(ICustomTabsCallback callback, Uri url,
                                       Bundle extras, List<Bundle> otherLikelyBundles) throws RemoteException {
                android.os.Parcel data = android.os.Parcel.obtain();
                android.os.Parcel reply = android.os.Parcel.obtain();
                boolean result = false;
                try {
                    data.writeInterfaceToken("android.support.customtabs.ICustomTabsService");
                    // Unlike A, this method accepts a null callback and writes it as a null
                    // binder.
                    data.writeStrongBinder((callback != null ? (ICustomTabsCallback.Stub) callback : null));
                    // Each nullable Parcelable is preceded by a presence int: 1 followed by the
                    // data, or just 0. For example, a null url with non-null extras writes 0, then
                    // 1, then the bundle.
                    if (url!=null) {
                        data.writeInt(1);
                        url.writeToParcel(data, 0);
                    }
                    else {
                        data.writeInt(0);
                    }
                    if (extras!=null) {
                        data.writeInt(1);
                        extras.writeToParcel(data, 0);
                    } else {
                        data.writeInt( 0 );
                    }
                    // The list follows the two nullable fields, so the receiver must read the
                    // fields in exactly this order.
                    data.writeTypedList(otherLikelyBundles);
                    this.a.transact(4, data, reply, 0);
                    reply.readException();
                    result=0!=reply.readInt();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
                return result;
            }
        }
    }

    boolean A(ICustomTabsCallback callback) throws RemoteException;
    boolean r0(long flags) throws RemoteException;
}
