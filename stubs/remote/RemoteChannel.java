// Stand-in for the app's native secret channel (a native library that cannot be had here) that
// crypto.RsaHelper calls: it decodes and encrypts nothing. A channel hands a body back as it came;
// the domain channel answers the base URL from the app's setting, util.AppConfig.getBaseUrl().
package remote;

import util.AppConfig;

public final class RemoteChannel {
  /** Receives the channel's answer to one call. */
  public interface Callback {
    void onReply(String reply);
  }

  private final boolean domain;

  /** domain: the channel that answers the server's address instead of a body. */
  public RemoteChannel(boolean domain) {
    this.domain = domain;
  }

  public void call(String body, Callback callback) {
    callback.onReply(domain ? AppConfig.getInstance().getBaseUrl() : body);
  }
}
