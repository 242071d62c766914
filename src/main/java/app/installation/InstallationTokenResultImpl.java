package app.installation;

public final class InstallationTokenResultImpl extends PackageOption {

  public final String token;
  public final long expirationTimestamp;
  public final long creationTimestamp;

  public InstallationTokenResultImpl(String token, long expirationTimestamp, long creationTimestamp) {
    this.token = token;
    this.expirationTimestamp = expirationTimestamp;
    this.creationTimestamp = creationTimestamp;
  }

  /**
   * Equal to any PackageOption with the same token and timestamps, whatever its class. Token must
   * be non-null.
   */
  @Override
  public final boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof PackageOption) {
      PackageOption other = (PackageOption) o;
      return token.equals(other.getToken())
          && expirationTimestamp == other.getExpirationTimestamp()
          && creationTimestamp == other.getCreationTimestamp();
    }
    return false;
  }

  @Override
  public final int hashCode() {
    // Each long folds to an int by XOR of its halves, e.g. 0x100000002 becomes 3, then mixes with
    // 1000003.
    int h = (token.hashCode() ^ 1000003) * 1000003;
    return (h ^ (int) (expirationTimestamp ^ expirationTimestamp >>> 32)) * 1000003
        ^ (int) (creationTimestamp ^ creationTimestamp >>> 32);
  }

  @Override
  public final String toString() {
    return android.support.v4.media.c_2.b("InstallationTokenResult{token=").append(token)
        .append(", tokenExpirationTimestamp=").append(expirationTimestamp)
        .append(", tokenCreationTimestamp=").append(creationTimestamp)
        .append("}").toString();
  }

  @Override
  public final String getToken() {
    return token;
  }

  @Override
  public final long getCreationTimestamp() {
    return creationTimestamp;
  }

  @Override
  public final long getExpirationTimestamp() {
    return expirationTimestamp;
  }
}
