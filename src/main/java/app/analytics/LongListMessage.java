/*
 * Defines a generated message with one optional int, whose presence is tracked by bit 0 of
 * bitField, and a repeated list of longs. The static block registers a shared default instance,
 * which newBuilder and the parser start from, and dynamicMethod answers the framework's numbered
 * requests. Its private mutators are reached only through Builder, which calls copyOnWrite before
 * the first change after a build, so an already built message is never altered. The list starts as
 * the shared empty list and is replaced by a mutable copy on the first append.
 */
package app.analytics;

import com.decryptstringmanager.DecryptString;

import java.util.List;

public final class LongListMessage extends GeneratedMessage<LongListMessage, LongListMessage.Builder> implements
MessageOrBuilder {
  private static volatile Parser<LongListMessage> parser;
  private static final LongListMessage DEFAULT_INSTANCE;
  private int bitField;
  private int value;
  private LongList values = GeneratedMessage.emptyLongList();

  static {
    DEFAULT_INSTANCE = new LongListMessage();
    GeneratedMessage.registerDefaultInstance(LongListMessage.class, DEFAULT_INSTANCE);
  }

  private LongListMessage() {}

  public static LongListMessage.Builder newBuilder() {
    return DEFAULT_INSTANCE.createBuilder();
  }

  @Override
  protected final Object dynamicMethod(int i, Object obj, Object obj2) {
    // The case is chosen by OperationSwitchMap.operations[i - 1], so i must be at least 1. An entry with no
    // matching case throws UnsupportedOperationException.
    switch (OperationSwitchMap.operations[i - 1]) {
      case 1:
        return new LongListMessage();
      case 2:
        return new LongListMessage.Builder();
      case 3:
        return GeneratedMessage.newMessageInfo(DEFAULT_INSTANCE,
            DecryptString.decryptString("26210642d875f0cfcce7cb91bd659591"),
            new Object[]{DecryptString.decryptString("8367d1eb05ec17139a6e654326f24b4e"), DecryptString
                .decryptString("dafde24bb75814f48033669a8564d3fd"),
                DecryptString.decryptString("23e748c42624324cb4010fc768527bd0"),});
      case 4:
        return DEFAULT_INSTANCE;
      // Creates the parser lazily with double-checked locking on the class; the volatile field
      // makes the published parser visible to every thread.
      case 5:
        Parser lazyIField = LongListMessage.parser;
        if (lazyIField == null) {
          synchronized (LongListMessage.class) {
            lazyIField = LongListMessage.parser;
            if (lazyIField == null) {
              lazyIField = new GeneratedMessage.DefaultInstanceParser<>(DEFAULT_INSTANCE);
              LongListMessage.parser = lazyIField;
            }
          }
        }
        return lazyIField;
      case 6:
        return Byte.valueOf((byte) 1);
      case 7:
        return null;
      default:
        throw new UnsupportedOperationException();
    }
  }

  public final long getValueAt(int i) {
    return this.values.getLong(i);
  }

  /**
   * Reflects bit 0, which only setValue sets. When the bit is unset, getValue returns the int
   * default 0.
   */
  public final boolean hasValue() {
    return (this.bitField & 1) != 0;
  }

  public final int getValue() {
    return this.value;
  }

  public final List<Long> getValuesList() {
    return this.values;
  }

  public final int getValuesCount() {
    return this.values.size();
  }

  private final void setValue(int i) {
    this.bitField |= 1;
    this.value = i;
  }

  /**
   * ensureMutable must run first, because the initial list and lists from clearValues may be
   * immutable.
   */
  private final void addValue(long value) {
    ensureMutable();
    this.values.addLong(value);
  }

  private final void addAllValues(Iterable<? extends Long> iterable) {
    ensureMutable();
    AbstractMessage.addAllChecked(iterable, this.values);
  }

  /**
   * Replaces the list instead of clearing it in place, so a list returned earlier by getValuesList
   * keeps its elements. The int field and bitField are left unchanged.
   */
  private final void clearValues() {
    this.values = GeneratedMessage.emptyLongList();
  }

  /**
   * For example, the first addValue after construction swaps the shared empty list for a mutable
   * copy. Later calls then append directly.
   */
  private final void ensureMutable() {
    if (!this.values.isMutable()) {
      this.values = GeneratedMessage.mutableCopy(this.values);
    }
  }

  public static final class Builder extends GeneratedMessage.BuilderBase<LongListMessage, Builder> implements
      MessageOrBuilder {
    private Builder() {
      super(LongListMessage.DEFAULT_INSTANCE);
    }

    /**
     * Every Builder setter follows the same pattern: after a build, copyOnWrite detaches the
     * instance and isBuilt is cleared before the change is applied.
     */
    public final Builder setValue(int i) {
      if (this.isBuilt) {
        copyOnWrite();
        this.isBuilt = false;
      }
      this.instance.setValue(i);
      return this;
    }

    public final Builder addValue(long value) {
      if (this.isBuilt) {
        copyOnWrite();
        this.isBuilt = false;
      }
      this.instance.addValue(value);
      return this;
    }

    public final Builder addAllValues(Iterable<? extends Long> iterable) {
      if (this.isBuilt) {
        copyOnWrite();
        this.isBuilt = false;
      }
      this.instance.addAllValues(iterable);
      return this;
    }

    public final Builder clearValues() {
      if (this.isBuilt) {
        copyOnWrite();
        this.isBuilt = false;
      }
      this.instance.clearValues();
      return this;
    }
  }
}
