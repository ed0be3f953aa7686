// Stand-in for the Aliyun player SDK (see com.aliyun.player.IPlayer): a source by its URL.
package com.aliyun.player.source;

public class UrlSource {
  private String uri;

  public void setUri(String uri) { this.uri = uri; }

  public String getUri() { return uri; }
}
