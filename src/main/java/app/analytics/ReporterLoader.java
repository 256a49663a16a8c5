/*
 * Chooses once, at class load, how addSuppressed is handled and forwards every call to that
 * choice. The static block reads a platform API level by reflection. A level of 19 or higher
 * selects PlatformReporter; otherwise a boolean system property picks DefaultReporter when set to
 * true and ThrowableSuppressor when not. Any Throwable during selection is printed with its stack
 * trace to System.err, and DefaultReporter is used.
 */
package app.analytics;

import com.decryptstringmanager.DecryptString;

import java.io.PrintStream;

public final class ReporterLoader {
  // Select the appropriate Reporter implementation
  private static final ThrowableReporter reporter;

  // Picks a reporter from the platform version and a system property
  static {
    Integer version = null;
    ThrowableReporter selected;
    try {
      // loadApiVersion returns null after printing its exception, and null falls through to the
      // system-property check instead of reaching the catch block.
      version = loadApiVersion();
      if (version != null && version >= 19) {
        selected = new PlatformReporter();
      } else if (!Boolean.getBoolean(DecryptString.decryptString("9ff6f58596282864042ac68a1ad740e959df844f7d243fc42121aa351aa8b2cd03452514acc207ed55f4b2516e57493a92fbfc5bf825df70540b69fc6b733d6194b5ebead7ac449d5701e309432a2c3c"))) {
        selected = new ThrowableSuppressor();
      } else {
        selected = new DefaultReporter();
      }
    } catch (Throwable t) {
      PrintStream err = System.err;
      String name = DefaultReporter.class.getName();
      err.println(
        new StringBuilder(String.valueOf(name).length() + 133)
          .append(DecryptString.decryptString("1fcd793bc2b9330e3b97b0b6b343bc18662d81f4866ce7304f01be1fe00f0870d80e4c97ecc9010cd893a22f16c04653c56bf7b21b2d5b055d32acc8593bf932699cea487e04adc4d365549e50a65dc4b1cc776bbb3b10fa881ef83cb440bf18c7cd747b7d0ef02a56588118f8ec9ed6"))
          .append(name)
          .append(DecryptString.decryptString("8c1b9712695e3480859d55176d2d6c76247ffd8b7027c9725248a24f0f765d40"))
          .toString());
      t.printStackTrace(System.err);

      // use the DefaultReporter
      selected = new DefaultReporter();
    }
    reporter = selected;
    if (version != null) {
      version.intValue();
    }
  }

  // Reads the version from a static field looked up by reflection
  private static Integer loadApiVersion() {
    String className = DecryptString.decryptString("acaf70f538166fb2a02ff9fc3adeed0d8fca22e1c934fe872d305a71c0059c12");
    try {
      return (Integer) Class.forName(className)
          .getField(DecryptString.decryptString("438ada1dafde0a332c1ccad427cf00d8"))
          .get(null);
    } catch (Exception e) {
      System.err.println(DecryptString.decryptString("9e4c59239869e92b1a3c28ac1a8c1fa695193137690189536e1898a4d085d9c0f78e8dc26c758de24b53e43e04d448edf0868f86767a33101af9c80312f71cef912bbfa2a2727ae61e55a1394b92723d875d03a8c100d535292d83b7544dc5d0"));
      e.printStackTrace(System.err);
    }
    return null;
  }

  /**
   * Every call goes to the reporter picked in the static block; it never changes after class load.
   */
  public static void addSuppressed(Throwable t, Throwable suppressed) {
    reporter.addSuppressed(t, suppressed);
  }

  /**
   * Ignores the suppressed throwable; used when the property is true and as the fallback when
   * selection throws.
   */
  static final class DefaultReporter extends ThrowableReporter {
    @Override
    public final void addSuppressed(Throwable t, Throwable suppressed) {
    }
  }
}
