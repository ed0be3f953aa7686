// Stand-in for the Aliyun player SDK (see IPlayer): a player with no decoder and no picture. prepare()
// reads the source over HTTP on a thread: an HLS playlist answered with 200 gives the duration (the
// sum of its #EXTINF lines) and onPrepared; anything else is a source it cannot open, and onError.
// Once started, the position moves on the main looper's clock, one tick a second (times the speed),
// reported through onInfo (CurrentPosition, BufferedPosition) until the end gives onCompletion.
package com.aliyun.player;

import android.os.Handler;
import android.os.Looper;
import android.view.Surface;

import com.aliyun.player.bean.ErrorCode;
import com.aliyun.player.bean.ErrorInfo;
import com.aliyun.player.bean.InfoBean;
import com.aliyun.player.bean.InfoCode;
import com.aliyun.player.source.UrlSource;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

final class StandInPlayer implements AliPlayer {
  private static final long TICK_MS = 1000;
  private static final long BUFFER_AHEAD_MS = 30_000;

  private final Handler main = new Handler(Looper.getMainLooper());
  private final Runnable tick = this::tick;
  private OnPreparedListener onPrepared;
  private OnErrorListener onError;
  private OnCompletionListener onCompletion;
  private OnInfoListener onInfo;
  private String uri;
  private int generation; // a prepare answered after a later prepare or stop is dropped
  private boolean prepared, playing;
  private long duration, position;
  private float speed = 1f;

  @Override public void setOnPreparedListener(OnPreparedListener l) { onPrepared = l; }

  @Override public void setOnErrorListener(OnErrorListener l) { onError = l; }

  @Override public void setOnCompletionListener(OnCompletionListener l) { onCompletion = l; }

  @Override public void setOnInfoListener(OnInfoListener l) { onInfo = l; }

  /**
   * The listener is dropped: this stub never reports loading, while the SDK's player reports
   * buffering through it.
   */
  @Override public void setOnLoadingStatusListener(OnLoadingStatusListener l) {}

  @Override public void setDataSource(UrlSource source) { uri = source.getUri(); }

  @Override public void prepare() {
    stop();
    int gen = generation;
    String source = uri;
    new Thread(() -> {
      long length = open(source);
      main.post(() -> {
        if (gen != generation) return;
        if (length < 0) {
          if (onError != null) onError.onError(new ErrorInfo(ErrorCode.ERROR_NETWORK_HTTP_4XX, "cannot open " + source));
          return;
        }
        duration = length;
        prepared = true;
        if (onPrepared != null) onPrepared.onPrepared();
      });
    }, "stand-in player").start();
  }

  /** The playlist's length in ms, or -1 when the source cannot be opened. */
  private static long open(String source) {
    HttpURLConnection c = null;
    try {
      c = (HttpURLConnection) new URL(source).openConnection();
      if (c.getResponseCode() != 200) return -1;
      double seconds = 0;
      boolean playlist = false;
      try (BufferedReader in = new BufferedReader(new InputStreamReader(c.getInputStream(), StandardCharsets.UTF_8))) {
        for (String line; (line = in.readLine()) != null; ) {
          if (line.startsWith("#EXTINF:")) {
            playlist = true;
            seconds += Double.parseDouble(line.substring(8, line.indexOf(',') < 0 ? line.length() : line.indexOf(',')));
          }
        }
      }
      return playlist ? Math.round(seconds * 1000) : -1;
    } catch (Exception e) {
      return -1;
    } finally {
      if (c != null) c.disconnect();
    }
  }

  @Override public void start() {
    if (!prepared || playing) return;
    playing = true;
    main.postDelayed(tick, TICK_MS);
  }

  private void tick() {
    if (!playing) return;
    position = Math.min(duration, position + (long) (TICK_MS * speed));
    if (onInfo != null) {
      onInfo.onInfo(new InfoBean(InfoCode.CurrentPosition, position));
      onInfo.onInfo(new InfoBean(InfoCode.BufferedPosition, Math.min(duration, position + BUFFER_AHEAD_MS)));
    }
    if (position >= duration) {
      playing = false;
      if (onCompletion != null) onCompletion.onCompletion();
    } else {
      main.postDelayed(tick, TICK_MS);
    }
  }

  @Override public void pause() {
    playing = false;
    main.removeCallbacks(tick);
  }

  @Override public void stop() {
    pause();
    generation++;
    prepared = false;
    position = 0;
    duration = 0;
  }

  @Override public void release() {
    stop();
    onPrepared = null;
    onError = null;
    onCompletion = null;
    onInfo = null;
  }

  @Override public void seekTo(long pos, SeekMode mode) {
    if (prepared) position = Math.max(0, Math.min(duration, pos));
  }

  @Override public long getDuration() { return duration; }

  @Override public void setSpeed(float speed) { this.speed = speed; }

  /**
   * Ignored, as nothing is drawn; the SDK's player renders its picture onto this surface.
   */
  @Override public void setSurface(Surface surface) {}

  @Override public void surfaceChanged() {}
}
