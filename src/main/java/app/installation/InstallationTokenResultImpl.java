/*
 * Immutable value holding a token and its expiration and creation timestamps, exposed through the
 * getters of InstallationTokenResult. equals accepts any InstallationTokenResult and compares it
 * through those getters. hashCode mixes the three fields with the multiplier 1000003. toBuilder
 * copies all three into a fresh builder.
 */
package app.installation;

import com.google.firebase.installations.InstallationTokenResult;

public final class InstallationTokenResultImpl extends InstallationTokenResult {

  public final String token;
  public final long expirationTimestamp;
  public final long creationTimestamp;

  public InstallationTokenResultImpl(String token, long expirationTimestamp, long creationTimestamp) {
    this.token = token;
    this.expirationTimestamp = expirationTimestamp;
    this.creationTimestamp = creationTimestamp;
  }

  @Override
  public final boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof InstallationTokenResult) {
      InstallationTokenResult other = (InstallationTokenResult) o;
      // token must be non-null, since a null token throws NullPointerException here and in
      // hashCode.
      return token.equals(other.getToken())
          && expirationTimestamp == other.getTokenExpirationTimestamp()
          && creationTimestamp == other.getTokenCreationTimestamp();
    }
    return false;
  }

  @Override
  public final int hashCode() {
    // Each long is folded to an int by XORing its high and low halves; for example, 0x100000002
    // folds to 1 ^ 2 = 3.
    int h = (token.hashCode() ^ 1000003) * 1000003;
    return (h ^ (int) (expirationTimestamp ^ expirationTimestamp >>> 32)) * 1000003
        ^ (int) (creationTimestamp ^ creationTimestamp >>> 32);
  }

  @Override
  public final String toString() {
    return new StringBuilder("InstallationTokenResult{token=").append(token)
        .append(", tokenExpirationTimestamp=").append(expirationTimestamp)
        .append(", tokenCreationTimestamp=").append(creationTimestamp)
        .append("}").toString();
  }

  @Override
  public final String getToken() {
    return token;
  }

  @Override
  public final long getTokenCreationTimestamp() {
    return creationTimestamp;
  }

  @Override
  public final long getTokenExpirationTimestamp() {
    return expirationTimestamp;
  }

  @Override
  public final Builder toBuilder() {
    return builder().setToken(token).setTokenExpirationTimestamp(expirationTimestamp)
        .setTokenCreationTimestamp(creationTimestamp);
  }
}
