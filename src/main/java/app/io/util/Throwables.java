/*
 * Adds a suppressed exception through one strategy that is chosen once, when the class loads. The
 * choice reads an integer version field by reflection: 19 or above selects
 * SuppressionImplementation, and below that a boolean system property picks the no-op strategy
 * when true and the weak cache otherwise. Any failure during the choice is printed to standard
 * error and falls back to the no-op strategy.
 */
package app.io.util;

import com.decryptstringmanager.DecryptString;

import java.lang.reflect.Field;

public final class Throwables {

	private static final SuppressionStrategy strategy;

	static {
		SuppressionStrategy selectedStrategy;
		Integer apiVersion = null;
		try {
			apiVersion = getApiVersion();
			if (apiVersion != null && apiVersion >= 19) {
				selectedStrategy = new SuppressionImplementation();
			} else if (!Boolean.getBoolean(DecryptString.decryptString("9ff6f58596282864042ac68a1ad740e959df844f7d243fc42121aa351aa8b2cd03452514acc207ed55f4b2516e57493a92fbfc5bf825df70540b69fc6b733d6194b5ebead7ac449d5701e309432a2c3c"))) {
				selectedStrategy = new CacheSuppressionStrategy();
			} else {
				selectedStrategy = new NoopSuppressionStrategy();
			}
		} catch (Throwable t) {
			System.err.println(
					DecryptString.decryptString("1fcd793bc2b9330e3b97b0b6b343bc18662d81f4866ce7304f01be1fe00f0870d80e4c97ecc9010cd893a22f16c04653c56bf7b21b2d5b055d32acc8593bf932699cea487e04adc4d365549e50a65dc4b1cc776bbb3b10fa881ef83cb440bf18c7cd747b7d0ef02a56588118f8ec9ed6")
							+ NoopSuppressionStrategy.class.getName()
							+ DecryptString.decryptString("8c1b9712695e3480859d55176d2d6c76247ffd8b7027c9725248a24f0f765d40")
			);
			t.printStackTrace(System.err);

			selectedStrategy = new NoopSuppressionStrategy();
		}
		strategy = selectedStrategy;
		if (apiVersion != null) {
			apiVersion.intValue();
		}
	}

	private static Integer getApiVersion() {
		String className = DecryptString.decryptString("acaf70f538166fb2a02ff9fc3adeed0d8fca22e1c934fe872d305a71c0059c12");
		try {
			Class<?> versionClass = Class.forName(className);
			Field versionField = versionClass.getField(DecryptString.decryptString("438ada1dafde0a332c1ccad427cf00d8"));
			// The field is read as static with a null instance; a missing class or field yields
			// null, which the selector handles like a version below 19.
			return (Integer) versionField.get(null);
		} catch (Exception e) {
			System.err.println(DecryptString.decryptString("9e4c59239869e92b1a3c28ac1a8c1fa695193137690189536e1898a4d085d9c0f78e8dc26c758de24b53e43e04d448edf0868f86767a33101af9c80312f71cef912bbfa2a2727ae61e55a1394b92723d875d03a8c100d535292d83b7544dc5d0"));
			e.printStackTrace(System.err);
			return null;
		}
	}


	public static void addSuppressed(Throwable originalException, Throwable exceptionToSuppress) {
		strategy.addSuppressed(originalException, exceptionToSuppress);
	}
	/**
	 * Discards every suppressed exception; used when the property asks for it or when the choice
	 * fails.
	 */
	static final class NoopSuppressionStrategy extends SuppressionStrategy {
		@Override
		public final void addSuppressed(Throwable originalException, Throwable exceptionToSuppress) {
		}
	}
}
