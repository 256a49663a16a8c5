/*
 * Message type for a lite protocol-buffer runtime, which obtains new instances, builders, the
 * message info, the default instance and the parser through dynamicMethod. The static initializer
 * registers one shared default instance. Builder writes into an instance that it copies first once
 * a build has happened. Getters return plain defaults for unset fields, and only version and the
 * experiment flag have presence checks here.
 */
package app.analytics;

import com.decryptstringmanager.DecryptString;

/**
 * Protobuf-lite message with a version, a name, a nested config and three boolean flags.
 * Presence of each field is tracked as a bit in {@code zzc}.
 */
public final class TelemetryConfig extends GeneratedMessage<TelemetryConfig,TelemetryConfig.Builder>
    implements MessageOrBuilder {
  private static volatile Parser<TelemetryConfig> PARSER;
  private static final TelemetryConfig DEFAULT_INSTANCE;

  static {
    DEFAULT_INSTANCE = new TelemetryConfig();
    GeneratedMessage.registerDefaultInstance(TelemetryConfig.class,DEFAULT_INSTANCE);
  }

  private TelemetryConfig() {}

  // Presence bits.
  private int zzc;

  // Version.
  private int zzd;

  // Config.
  private ConfigMessage zzf;

  // Enabled.
  private boolean zzg;

  // Debug.
  private boolean zzh;

  // Experiment flag.
  private boolean zzi;

  // Name.
  private String zze = "";

  private void setName(String value) {
    // Calling getClass throws NullPointerException on null before the presence bit or the field is
    // touched.
    value.getClass();
    // Bit 0x2 marks the name as set; the version uses 0x1 and the experiment flag 0x20.
    zzc |= 0x00000002;
    zze = value;
  }

  public static TelemetryConfig.Builder newBuilder() {
    return TelemetryConfig.DEFAULT_INSTANCE.createBuilder();
  }

  @Override
  protected final Object dynamicMethod(int method, Object arg0, Object arg1) {
    // method is 1-based, and OperationSwitchMap.operations maps it to the case numbers below.
    switch (OperationSwitchMap.operations[method - 1]) {
      case 1:
        return new TelemetryConfig();
      case 2:
        return new TelemetryConfig.Builder();
      case 3:
        {
          Object[] fields = {DecryptString.decryptString("8367d1eb05ec17139a6e654326f24b4e"),
              DecryptString.decryptString("dafde24bb75814f48033669a8564d3fd"),
              DecryptString.decryptString("23e748c42624324cb4010fc768527bd0"),
              DecryptString.decryptString("1bf3da03830ea8ae51c736de55fd0d6d"),
              DecryptString.decryptString("476c24ba3fc85a8b0380d87649eb81b0"),
              DecryptString.decryptString("680af69196a757903b0aa8ac972361fe"),
              DecryptString.decryptString("b2206f582a299281506944d195b87350")};
          return GeneratedMessage.newMessageInfo(DEFAULT_INSTANCE,
              DecryptString.decryptString("1f9f481250abae17fe36b254a853fd556b1aed57d8fb95d4e0c3535533f2a96e"),
              fields);
        }
      case 4:
        return DEFAULT_INSTANCE;
      case 5:
        {
          // Double-checked locking: PARSER is volatile, so other threads see a parser created
          // under the class lock fully built, and at most one is ever stored.
          Parser<TelemetryConfig> parser = PARSER;
          if (parser == null) {
            synchronized (TelemetryConfig.class) {
              parser = PARSER;
              if (parser == null) {
                parser = new GeneratedMessage.DefaultInstanceParser<>(DEFAULT_INSTANCE);
                PARSER = parser;
              }
            }
          }
          return parser;
        }
      case 6:
        return (byte) 1;
      case 7:
        return null;
      default:
        // Any case number outside 1 to 7 throws.
        throw new UnsupportedOperationException();
    }
  }

  public boolean hasVersion() {
    return ((zzc & 0x00000001) != 0);
  }

  public int getVersion() {
    // Returns 0 when the version was never set; hasVersion tells that apart from a stored 0.
    return zzd;
  }

  public String getName() {
    // Starts as the empty string, and setName rejects null, so this never returns null.
    return zze;
  }

  public ConfigMessage getConfig() {
    // Never returns null: an unset config reads as the ConfigMessage default instance.
    return zzf == null ? ConfigMessage.getDefaultInstance() : zzf;
  }

  public boolean isEnabled() {
    return zzg;
  }

  public boolean isDebug() {
    return zzh;
  }

  public boolean hasExperimentFlag() {
    return ((zzc & 0x00000020) != 0);
  }

  public boolean getExperimentFlag() {
    return zzi;
  }

  /** Builder for {@link TelemetryConfig}. */
  public static final class Builder extends
      GeneratedMessage.BuilderBase<TelemetryConfig,TelemetryConfig.Builder>
      implements MessageOrBuilder {
    private Builder() {
      super(DEFAULT_INSTANCE);
    }

    /**
     * Sets the name, first copying the instance if it was already built.
     * @return This builder.
     */
    public TelemetryConfig.Builder setName(String name) {
      // Clearing isBuilt after the copy means later setters on this builder write without copying
      // again.
      if (isBuilt) {
        copyOnWrite();
        isBuilt = false;
      }
      instance.setName(name);
      return this;
    }
  }
}
