// Stand-in for the Aliyun player SDK (see IPlayer): the player interface with its data source.
package com.aliyun.player;

import com.aliyun.player.source.UrlSource;

public interface AliPlayer extends IPlayer {
  void setDataSource(UrlSource source);
}
