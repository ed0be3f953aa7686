// Stand-in for the Aliyun player SDK (com.aliyun.player): the real player is a device's decoder and
// renderer, which cannot be had on the JVM. Only the members the app calls are here; the player
// that AliPlayerFactory makes (StandInPlayer) reads its source over HTTP and plays it on a clock.
package com.aliyun.player;

import android.view.Surface;

import com.aliyun.player.bean.ErrorInfo;
import com.aliyun.player.bean.InfoBean;

public interface IPlayer {
  enum SeekMode { Accurate, Inaccurate }

  interface OnPreparedListener { void onPrepared(); }

  interface OnErrorListener { void onError(ErrorInfo errorInfo); }

  interface OnCompletionListener { void onCompletion(); }

  interface OnInfoListener { void onInfo(InfoBean infoBean); }

  interface OnLoadingStatusListener {
    void onLoadingBegin();

    void onLoadingProgress(int percent, float netSpeed);

    void onLoadingEnd();
  }

  void setOnPreparedListener(OnPreparedListener l);

  void setOnErrorListener(OnErrorListener l);

  void setOnCompletionListener(OnCompletionListener l);

  void setOnInfoListener(OnInfoListener l);

  void setOnLoadingStatusListener(OnLoadingStatusListener l);

  void prepare();

  void start();

  void pause();

  void stop();

  void release();

  void seekTo(long position, SeekMode mode);

  long getDuration();

  void setSpeed(float speed);

  void setSurface(Surface surface);

  void surfaceChanged();
}
