/*
 * Flag subclass that turns raw stored values into a Double. It accepts Double, Float and numeric
 * strings, and logs and returns null for anything else.
 */
package app.config;

import android.util.Log;

/** A {@link Flag} that returns a Double-typed value. */
public final class DoubleFlag extends Flag {
  public DoubleFlag(FlagFactory registry, String key, Double defaultValue) {
    super(registry, key, defaultValue);
  }

  @Override
  public final Object parseValue(Object value) {
    if (value instanceof Double) {
      return value;
    }
    if (value instanceof Float) {
      return Double.valueOf(((Float) value).doubleValue());
    }
    if (value instanceof String) {
      try {
        return Double.valueOf(Double.parseDouble((String) value));
      } catch (NumberFormatException e) {
        // Ignore
      }
    }
    // Reached for unparseable strings, for null and for any other type; the null return marks the
    // value as invalid.
    Log.e("PhenotypeFlag", "Invalid double value for " + this.getName() + ": " + value);
    return null;
  }
}
