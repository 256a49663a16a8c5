/*
 * Tests the flag-reading chain. FlagProperty.initialize sets up the context, and UriFlags builds
 * typed flag properties from a content URI. Values come from a provider in an installed system
 * package or from the ContentSettings lookup. Each flag falls back to its default when no value is
 * found or the value cannot be parsed. Rows is a fake cursor set on the shadow resolver, and
 * FlagRows is a content provider registered through a fake installed package. The preferences
 * store is also checked to return fresh values after a change.
 */
package app.analytics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.ProviderInfo;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;

import com.decryptstringmanager.DecryptString;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.BaseCursor;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class AnalyticsFlagsTest {
    // The code's own (hidden) names of the trusted provider, its package and the read permission.
    private static final String AUTHORITY = DecryptString.decryptString("81ad285f11b3b931badacdde2c74cb272512cbbcfa91b69de89ac63279898a15fa9d83935febfae9dff89873085be7cc");
    private static final String PACKAGE = DecryptString.decryptString("81ad285f11b3b931badacdde2c74cb27b5f711c9aa1b8ac00c714a19c0bb473a");
    private static final String READ_PERMISSION = DecryptString.decryptString("81ad285f11b3b931badacdde2c74cb27588853c9aa3ee91931abaa1cd9a9ac91deee5ee8525ca1057d2ebb4552099dee2c53e821f69e6b85d3a6a0a729e01c1b");

    private final Application app = RuntimeEnvironment.getApplication();

    /** Rows of name and value; a query with an argument sees only that name's row. */
    static final class Rows extends BaseCursor {
        /**
         * Names and values the cursor can return; the test fills it before the cursor is handed to
         * the resolver.
         */
        final Map<String, String> values = new HashMap<>();
        /**
         * Rows matching the last query; setQuery rebuilds it, so each query reflects the current
         * contents of values.
         */
        private List<String[]> rows = new ArrayList<>();
        /**
         * -1 means before the first row; moveToFirst sets 0, and moveToNext increments before
         * checking, so from -1 the first moveToNext lands on row 0.
         */
        private int position = -1;

        @Override
        public void setQuery(Uri uri, String[] projection, String selection, String[] args, String order) {
            rows = new ArrayList<>();
            position = -1;
            for (Map.Entry<String, String> e : values.entrySet()) {
                // With no selection arguments every entry is returned; otherwise only the first
                // argument is compared with the key, so a query for "missing" yields an empty
                // cursor.
                if (args == null || args[0].equals(e.getKey())) {
                    rows.add(new String[] {e.getKey(), e.getValue()});
                }
            }
        }

        @Override
        public int getCount() {
            return rows.size();
        }

        @Override
        public boolean moveToFirst() {
            position = 0;
            // Returns false on an empty result so the caller sees no row.
            return !rows.isEmpty();
        }

        @Override
        public boolean moveToNext() {
            // Pre-increment: from position 0 with two rows, the first call moves to 1 and returns
            // true, the second moves to 2 and returns false.
            return ++position < rows.size();
        }

        @Override
        public String getString(int column) {
            // Column 0 is the name and column 1 the value, in the order setQuery stored them.
            return rows.get(position)[column];
        }

        /**
         * Nothing to release; the rows stay until the next setQuery.
         */
        @Override
        public void close() {
        }
    }

    /** The flag provider: one row of name and value per flag. */
    public static final class FlagRows extends ContentProvider {
        /**
         * Static, so it is shared by every test in this class and by every FlagRows instance; the
         * test fills it before the provider is queried.
         */
        static final Map<String, String> values = new HashMap<>();

        @Override
        public Cursor query(Uri uri, String[] columns, String selection, String[] args, String order) {
            // Column names come from the caller's projection, and each row holds the name then the
            // value, so the projection needs exactly two columns. Selection and arguments are
            // ignored, so every flag is returned.
            MatrixCursor cursor = new MatrixCursor(columns);
            for (Map.Entry<String, String> e : values.entrySet()) {
                cursor.addRow(new Object[] {e.getKey(), e.getValue()});
            }
            return cursor;
        }

        @Override
        public boolean onCreate() {
            // Returning true reports the provider as loaded.
            return true;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        /**
         * The write operations change nothing; insert returns null and delete and update report no
         * rows affected.
         */
        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    @Test
    public void withNoSourceEveryFlagHasItsDefault() {
        // No provider or settings rows are set up, so every getter below returns its built-in
        // default.
        FlagProperty.initialize(app);
        assertEquals(-2L, ConfigProvider.getLongValue());
        assertEquals(-1L, ConfigProvider.getSecondLongValue());
        assertEquals(-3.0, ConfigProvider.getDoubleValue(), 0);
        assertFalse(ConfigProvider.getBooleanValue());
        FeatureFlagProviderImpl flags = new FeatureFlagProviderImpl();
        assertFalse(flags.isFirstFlagEnabled());
        assertTrue(flags.isThirdFlagEnabled());
    }

    @Test
    public void trustedProviderValuesAreReadAndReloadedOnChange() {
        Uri uri = Uri.parse("content://" + AUTHORITY + "/flags");
        PackageInfo info = new PackageInfo();
        info.packageName = PACKAGE;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = PACKAGE;
        // Marks the package as a system app, the case this test treats as a trusted provider.
        info.applicationInfo.flags = ApplicationInfo.FLAG_SYSTEM;
        ProviderInfo provider = new ProviderInfo();
        provider.authority = AUTHORITY;
        provider.packageName = PACKAGE;
        // Names FlagRows as the provider class for AUTHORITY in the installed package.
        provider.name = FlagRows.class.getName();
        info.providers = new ProviderInfo[] {provider};
        shadowOf(app.getPackageManager()).installPackage(info);
        ContentResolver resolver = app.getContentResolver();
        // Both values are set before initialize and before the flags are built; "limit" parses as
        // a long, "ratio" does not parse as a double.
        FlagRows.values.put("limit", "42");
        FlagRows.values.put("ratio", "not a number");

        FlagProperty.initialize(app);
        UriFlags source = new UriFlags(uri);
        FlagProperty<Long> limit = source.getLongFlag("limit", 7L);
        FlagProperty<Double> ratio = source.getDoubleFlag("ratio", 0.5);
        assertEquals(42L, (long) limit.getValue());
        assertEquals(0.5, ratio.getValue(), 0); // unparsable: the default

        FlagRows.values.put("limit", "43");
        assertEquals(42L, (long) limit.getValue()); // cached
        // Notifying a change on the flag URI makes the next read return the provider's new value
        // 43; without it the cached 42 stays.
        resolver.notifyChange(uri, null);
        assertEquals(43L, (long) limit.getValue());
    }

    @Test
    public void preferencesSourceDropsItsCacheOnChange() {
        // commit writes synchronously, so the value is present before the store is created.
        app.getSharedPreferences("flags", 0).edit().putLong("limit", 5L).commit();
        SharedPrefsStore store = SharedPrefsStore.getInstance(app, "flags");
        assertEquals(5L, store.getValue("limit"));
        // The same file is rewritten after the store was created; the store returns 6, so it does
        // not keep the earlier 5 after the change.
        app.getSharedPreferences("flags", 0).edit().putLong("limit", 6L).commit();
        assertEquals(6L, store.getValue("limit"));
        // A key never written gives null, not a default.
        assertNull(store.getValue("other"));
    }

    @Test
    public void settingsLookupFeedsFlagsAndFallsBackToTheDefault() {
        // The settings lookup in this test runs with READ_PERMISSION granted to the app.
        shadowOf(app).grantPermissions(READ_PERMISSION);
        ContentResolver resolver = app.getContentResolver();
        Rows rows = new Rows();
        rows.values.put("limit", "12");
        // Queries of ContentSettings.CONTENT_URI on this resolver now return the Rows cursor,
        // which setQuery filters by the name argument.
        shadowOf(resolver).setCursor(ContentSettings.CONTENT_URI, rows);

        assertEquals("12", ContentSettings.getValue(resolver, "limit", "d"));
        // "missing" has no row, so the cursor is empty and the caller's default "d" comes back.
        assertEquals("d", ContentSettings.getValue(resolver, "missing", "d"));

        FlagProperty.initialize(app);
        // This URI's authority is not the installed provider's. Even so, "limit" reads 12 from the
        // settings rows, and "missing" has no row and falls back to "s".
        UriFlags untrusted = new UriFlags(Uri.parse("content://elsewhere/flags"));
        assertEquals(12L, (long) untrusted.getLongFlag("limit", 1L).getValue());
        assertEquals("s", untrusted.getStringFlag("missing", "s").getValue());
    }
}
