/*
 * Loads a class by its name and turns a missing class into IllegalStateException.
 */
package viewmodelfactory;

public final class ViewModelKeys {
  public static Class<?> load(String key) {
    try {
      return Class.forName(key);
    } catch (ClassNotFoundException e) {
      throw new IllegalStateException(key, e);
    }
  }
}
