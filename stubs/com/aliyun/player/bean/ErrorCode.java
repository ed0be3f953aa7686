// Stand-in for the Aliyun player SDK (see com.aliyun.player.IPlayer): the error the stand-in
// reports, for a source it cannot open.
package com.aliyun.player.bean;

public enum ErrorCode {
  ERROR_NETWORK_HTTP_4XX(0x20010005);

  private final int value;

  ErrorCode(int value) { this.value = value; }

  public int getValue() { return value; }
}
