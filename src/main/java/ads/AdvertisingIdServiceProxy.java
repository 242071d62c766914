/*
 * Wraps a remote IBinder for calls to the binder interface named by the descriptor in transaction.
 * A caller gets a request parcel from obtainRequest, which already carries that interface token,
 * and writes its arguments into it. It then passes the parcel with a transaction code to
 * transactAndRead or transactForResult. Both consume and recycle the request and return a reply
 * parcel that the caller must recycle.
 */
package ads;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class AdvertisingIdServiceProxy implements IInterface {

	public final int switching_field;


	public final IBinder remote;


	public final String transaction;



	public AdvertisingIdServiceProxy(final IBinder remote) {
		this.switching_field = 1;


		this.remote = remote;

		transaction = "com.google.android.gms.ads.identifier.internal.IAdvertisingIdService";


	}

	/**
	 * Flag 0 makes the call synchronous, and readException rethrows an exception written by the
	 * remote side. On a RuntimeException the reply is recycled before rethrowing, and the request
	 * is recycled in every case.
	 */
	public final Parcel transactAndRead(final int transaction, final Parcel data) throws RemoteException {
		final Parcel obtain = Parcel.obtain();
		try {
			remote.transact(transaction, data, obtain, 0);
			obtain.readException();
			return obtain;
		}
		catch (RuntimeException e) {
			obtain.recycle();
			throw e;
		}
		finally {
			data.recycle();
		}
	}

	public final Parcel obtainRequest() {
		switch (switching_field) {
			case 0: {
				final Parcel obtain = Parcel.obtain();
				obtain.writeInterfaceToken((transaction));
				return obtain;
			}
			default: {
				final Parcel obtain = Parcel.obtain();
				obtain.writeInterfaceToken((transaction));
				return obtain;
			}
		}
	}

	public final Parcel transactForResult(final int transaction, final Parcel data) throws RemoteException {
		final Parcel obtain = Parcel.obtain();
		try {
			remote.transact(transaction, data, obtain, 0);
			obtain.readException();
			return obtain;
		}
		catch (RuntimeException e) {
			obtain.recycle();
			throw e;
		}
		finally {
			data.recycle();
		}
	}

	@Override
	public final IBinder asBinder() {
		switch (switching_field) {
			case 0:
				return remote;
			case 1:
				return remote;
			default:
				return remote;
		}
	}

	public AdvertisingIdServiceProxy(final IBinder remote, final String transaction, final int switching_field) {
		this.switching_field = switching_field;
		this.remote = remote;
		this.transaction = transaction;
	}
}
