// Replacement for the MMKV key-value store: the served AAR needs a native library that cannot load
// on the JVM, so this keeps the calls the app makes, over android SharedPreferences.
package com.tencent.mmkv;

import android.content.Context;
import android.content.SharedPreferences;

public final class MMKV {
  private static Context context;
  private final SharedPreferences prefs;

  private MMKV(SharedPreferences prefs) { this.prefs = prefs; }

  public static String initialize(Context c) {
    context = c.getApplicationContext() != null ? c.getApplicationContext() : c;
    return context.getFilesDir().getAbsolutePath() + "/mmkv";
  }

  public static MMKV defaultMMKV() {
    if (context == null) throw new IllegalStateException("You should Call MMKV.initialize() first.");
    return new MMKV(context.getSharedPreferences("mmkv.default", Context.MODE_PRIVATE));
  }

  public MMKV putString(String key, String value) { prefs.edit().putString(key, value).commit(); return this; }
  public String getString(String key, String def) { return prefs.getString(key, def); }
  public MMKV putLong(String key, long value) { prefs.edit().putLong(key, value).commit(); return this; }
  public long getLong(String key, long def) { return prefs.getLong(key, def); }
  public MMKV remove(String key) { prefs.edit().remove(key).commit(); return this; }
}
