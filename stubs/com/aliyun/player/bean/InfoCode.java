// Stand-in for the Aliyun player SDK (see com.aliyun.player.IPlayer): the info the stand-in sends.
package com.aliyun.player.bean;

public enum InfoCode { CurrentPosition, BufferedPosition }
