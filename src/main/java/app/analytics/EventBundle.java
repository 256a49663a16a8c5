/*
 * Defines a generated message whose private zz fields hold its data, with one DEFAULT_INSTANCE
 * registered when the class loads. dynamicMethod answers framework requests for new instances,
 * builders, message info, the shared parser and the initialization state. Builder edits an
 * instance through the private setters. Whenever isBuilt is set, Builder calls copyOnWrite before
 * the first change.
 */
package app.analytics;

import com.decryptstringmanager.DecryptString;

import java.util.Collections;
import java.util.List;

public final class EventBundle extends GeneratedMessage<EventBundle, EventBundle.Builder> implements MessageOrBuilder {

  public static final class Builder
          extends BuilderBase<EventBundle, EventBundle.Builder>
          implements MessageOrBuilder {
    /**
     * Every builder starts from the shared DEFAULT_INSTANCE, which is why edits first go through
     * the isBuilt check.
     */
    private Builder() {
      super(DEFAULT_INSTANCE);
    }

    public final Event getEvent(int i) {

      return instance.getEvent(i);
    }

    public final Builder setEvent(int i, Event.Builder builder) {

      // The flag is cleared after copyOnWrite, so that call runs only once until isBuilt is
      // set again.
      if (isBuilt) {
        copyOnWrite();
        isBuilt = false;
      }
      instance.setEvent(i, builder.build());
      return this;
    }

    public final int getEventCount() {
      return instance.getEventCount();
    }

    public final List<PayloadMessage> getLabelsList() {
      // Read-only view, so labels can only be changed through Builder methods that run the isBuilt
      // check.
      return Collections.unmodifiableList(
              instance.getLabels());
    }

    /**
     * Uses the same isBuilt check as setEvent before the labels list is replaced.
     */
    public final Builder clearLabels() {

      if (isBuilt) {
        copyOnWrite();
        isBuilt = false;
      }
      instance.clearLabels();
      return this;
    }
  }

  /**
   * Volatile, so the double-checked creation in dynamicMethod makes a fully built parser visible
   * to other threads.
   */
  private static volatile Parser<EventBundle> parserCache;

  private static final EventBundle DEFAULT_INSTANCE;

  static {
    // Registered with GeneratedMessage so class-based lookups, such as the one in
    // MessageInfoFactory, can find this instance.
    EventBundle defaultInstance = new EventBundle();
    DEFAULT_INSTANCE = defaultInstance;
    GeneratedMessage.registerDefaultInstance(
            EventBundle.class, defaultInstance);
  }

  /**
   * Presence bits read by hasTimestamp (bit value 1) and hasName (bit value 2).
   */
  private int zzc;

  private long zzd;

  private String zze = "";

  private int zzf;

  private ProtoList<Record> zzg = emptyList();

  /**
   * Starts as emptyList(), which setEvent treats as shared and copies before its first write.
   */
  private ProtoList<Event> zzh = emptyList();

  private ProtoList<PayloadMessage> zzi = emptyList();

  private String zzj = "";

  private boolean zzk;

  private EventBundle() {
  }

  /**
   * Calling event.getClass() throws NullPointerException for a null event before the list is
   * touched.
   */
  private void setEvent(int i, Event event) {
    event.getClass();
    // copy the shared list before the first change
    if (!this.zzh.isMutable()) {
      this.zzh = GeneratedMessage.mutableCopy(this.zzh);
    }
    this.zzh.set(i, event);
  }

  public static EventBundle.Builder newBuilder() {
    return DEFAULT_INSTANCE.createBuilder();
  }

  public static EventBundle getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  /**
   * Assigns a new empty list rather than clearing in place, so a list returned earlier by
   * getLabels keeps its elements.
   */
  private void clearLabels() {
    this.zzi = emptyList();
  }

  @Override
  protected final Object dynamicMethod(int method, Object arg0, Object arg1) {
    // method is 1-based and goes through OperationSwitchMap, so the case numbers are not the raw
    // method values.
    switch (OperationSwitchMap.operations[method - 1]) {
      case 1: // new mutable instance
        return new EventBundle();
      case 2: // new builder
        return new EventBundle.Builder();
      case 3: // build message info
        // The entries are positional: strings and the Record, Event and PayloadMessage classes are
        // passed to newMessageInfo in exactly this order, so reordering them changes what it
        // receives.
        Object[] objects = new Object[]{
                DecryptString.decryptString("8367d1eb05ec17139a6e654326f24b4e"),
                DecryptString.decryptString("dafde24bb75814f48033669a8564d3fd"),
                DecryptString.decryptString("23e748c42624324cb4010fc768527bd0"),
                DecryptString.decryptString("1bf3da03830ea8ae51c736de55fd0d6d"),
                DecryptString.decryptString("476c24ba3fc85a8b0380d87649eb81b0"), Record.class,
                DecryptString.decryptString("680af69196a757903b0aa8ac972361fe"), Event.class,
                DecryptString.decryptString("b2206f582a299281506944d195b87350"), PayloadMessage.class,
                DecryptString.decryptString("379023c10bce2f0e6d699bf69f031a48"),
                DecryptString.decryptString("deeb2e1e1a3f09d853073cbffb129b73")};
        return GeneratedMessage.newMessageInfo(
                DEFAULT_INSTANCE, DecryptString.decryptString("7a33e20a78b08402d58f0a8d7ea779e2d2a175c5eb2b097acf7f522f5a9fb302"), objects);
      case 4: // default instance
        return DEFAULT_INSTANCE;
      case 5: // parser, created lazily
        Parser<EventBundle> parser;
        // The second check inside the lock stops two threads that both saw null from each creating
        // a parser, so only one parser is ever stored.
        if ((parser = parserCache) == null) {
          synchronized (EventBundle.class) {
            if ((parser = parserCache) == null) {
              parser = new GeneratedMessage.DefaultInstanceParser<>(DEFAULT_INSTANCE);
              parserCache = parser;
            }
          }
        }
        return parser;
      case 6: // memoized is-initialized
        // Returns 1 for every instance, whatever its fields hold.
        return (byte) 1;
      case 7: // set memoized is-initialized
        // There is nothing to record, because case 6 gives a fixed answer.
        return null;
      default:
        throw new UnsupportedOperationException();
    }
  }

  public final Event getEvent(int i) {
    return zzh.get(i);
  }

  public final boolean hasTimestamp() {

    // For example, zzc = 3 means both timestamp and name are present, while zzc = 2 means only the
    // name is.
    return (this.zzc & 1) != 0;
  }

  public final long getTimestamp() {

    return this.zzd;
  }

  public final boolean hasName() {

    return (this.zzc & 2) != 0;
  }

  public final String getName() {

    return this.zze;
  }

  public final List<Record> getRecords() {

    // Returns the internal list itself, unlike Builder.getLabelsList, which wraps its list in a
    // read-only view.
    return zzg;
  }

  public final int getEventCount() {
    return zzh.size();
  }

  public final List<PayloadMessage> getLabels() {

    return zzi;
  }

  public final boolean getEnabled() {

    return zzk;
  }

}
