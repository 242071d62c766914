/*
 * Runs one refresh pass for an InstallationManager. It reads the stored installation under the
 * LOCK monitor and a ProcessLock, then decides whether to register, fetch a token or stop. It
 * writes the result back under the same two locks. Finally it notifies id listeners, caches a
 * registered id and reports success or failure to the manager.
 */
package app.installation;

import android.annotation.SuppressLint;

import idlisteners.IdChangeListener;

import locks.ProcessLock;

import store.InstallationEntry;
import store.InstallationEntryImpl;

import java.io.IOException;
import java.util.HashSet;

@SuppressWarnings("all")
public final class TokenRefreshTask implements Runnable {
  public final boolean force;
  public final InstallationManager owner;

  @Override
  public final void run() {
    final InstallationManager manager = owner;
    final boolean forceHttpRefresh = force;

    // Calls to the installation store are synchronized.
    InstallationEntry installation;
    synchronized (InstallationManager.LOCK) {
      manager.app.ensureValid();
      @SuppressLint("MissingPermission") ProcessLock lock = ProcessLock.acquire(manager.app.context);
      try {
        installation = manager.store.read();
      }
      finally {
        // acquire may return null, in which case only the LOCK monitor guards the store access.
        if (lock != null) {
          lock.release();
        }
      }
    }

    InstallationEntry updated;
    try {
      // An entry with an error or status 3 is registered anew. Otherwise a token is fetched only
      // when forced or when the refresh policy asks. If neither applies, nothing is written and no
      // callback fires.
      if (installation.hasError() || (((InstallationEntryImpl) installation).status == 3)) {
        updated = manager.register(installation);
      }
      else if (forceHttpRefresh || manager.refreshPolicy.shouldRefresh(installation)) {
        updated = manager.fetchToken(installation);
      }
      else {
        return;
      }
    }
    catch (FundNavCallback localFirebaseInstallationServiceException) {
      manager.onFailure(localFirebaseInstallationServiceException);
      return;
    }

    // Calls to the installation store are synchronized.
    synchronized (InstallationManager.LOCK) {
      manager.app.ensureValid();
      @SuppressLint("MissingPermission") ProcessLock lock = ProcessLock.acquire(manager.app.context);
      try {
        manager.store.write(updated);
      }
      finally {
        if (lock != null) {
          lock.release();
        }
      }
    }

    // Listeners run only when the id read differs from the id written, and the loop holds the
    // manager's monitor.
    synchronized (manager) {
      // Notify the listeners when the installation ID changed.
      if (manager.idListeners.size() != 0 && !((InstallationEntryImpl) installation)
                                                                                .id.equals((((InstallationEntryImpl) updated))
                                                                                            .id)) {
        for (IdChangeListener listener : (HashSet<IdChangeListener>) manager.idListeners) {
          listener.onIdChanged();
        }
      }
    }
    if (updated.isRegistered()) {
      synchronized (manager) {
        // Cache the registered installation ID.
        manager.cachedId = (((InstallationEntryImpl) updated)).id;
      }
    }
    // An entry with an error reports a FundNavCallback failure, and an invalid entry reports an
    // IOException. Any other entry goes to onSuccess.
    if (updated.hasError()) {
      manager.onFailure(new FundNavCallback());
    }
    else {
      if (updated.isInvalid()) {
        manager.onFailure(
            new IOException(
                "Installation ID could not be validated with the Firebase servers (maybe it was deleted). Firebase"
                    + " Installations will need to create a new Installation ID and auth token. Please retry your last"
                    + " request."));
      }
      else {
        manager.onSuccess(updated);
      }
    }
  }

  public TokenRefreshTask(InstallationManager owner, boolean force) {
    this.owner = owner;
    this.force = force;
  }
}
