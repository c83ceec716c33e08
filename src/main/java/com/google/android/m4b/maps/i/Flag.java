package com.google.android.m4b.maps.i;

/**
 * Typed flag read by key, with a default set at construction; subclasses supply how the value is
 * resolved.
 */
public abstract class Flag<T> {
  static interface FlagValues {
    Boolean getBoolean(String key);

    Long getLong(String key);

    Integer getInteger(String key);

    String getString(String key);
  }

  private static final Object LOCK = new Object();
  // Never assigned in this fragment, so get() answers each flag's default.
  private static FlagValues provider = null;
  private static int generation = 0;

  private T cachedValue = null;
  protected final String key;
  protected final T defaultValue;

  public static int defaultInt() {
    return 0;
  }

  public static boolean defaultBoolean() {
    return false;
  }

  protected Flag(String key, T defaultValue) {
    this.key = key;
    this.defaultValue = defaultValue;
  }

  /**
   * Resolves on every call; cachedValue, LOCK and generation are not read here. Without a provider
   * or a value, the default holds.
   */
  public final T get() {
    T value = provider != null ? resolve(key) : null;
    return value != null ? value : defaultValue;
  }

  public static Flag<Boolean> ofBoolean(final String key,
      final boolean defaultValue) {
    return new Flag<Boolean>(key, defaultValue) {
      @Override
      protected final Boolean resolve(String key) {
        return Flag.provider.getBoolean(key);
      }
    };
  }

  public static Flag<Long> ofLong(final String key,
      final Long defaultValue) {
    return new Flag<Long>(key, defaultValue) {
      @Override
      protected final Long resolve(String key) {
        return Flag.provider.getLong(key);
      }
    };
  }

  public static Flag<Integer> ofInteger(final String key,
      final Integer defaultValue) {
    return new Flag<Integer>(key, defaultValue) {
      @Override
      protected final Integer resolve(String key) {
        return Flag.provider.getInteger(key);
      }
    };
  }

  public static Flag<String> ofString(final String key,
      final String defaultValue) {
    return new Flag<String>(key, defaultValue) {
      @Override
      protected final String resolve(String key) {
        return Flag.provider.getString(key);
      }
    };
  }

  /**
   * Each factory's resolve reads the key's typed value from the shared provider.
   */
  protected abstract T resolve(String key);
}
