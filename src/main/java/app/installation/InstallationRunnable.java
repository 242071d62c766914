/*
 * Calls the owner's refresh with force fixed to false, for code that takes a plain Runnable.
 */
package app.installation;

@SuppressWarnings("all")
public final class InstallationRunnable implements Runnable {
  public final InstallationManager owner;
  public final boolean force;

  public InstallationRunnable(InstallationManager owner) {
    this.owner = owner;
    this.force = false;
  }

  @Override
  public final void run() {
    owner.refresh(force);
  }
}
