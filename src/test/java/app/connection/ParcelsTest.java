/*
 * Round-trips parcelable types through a Parcel and sends certificate objects across a Binder that
 * forwards each transaction. This makes the proxy and stub code on both sides run through parcels.
 * The last test writes back what the service received and reads its safe-parcel fields one header
 * at a time.
 */
package app.connection;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.PendingIntent;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Binder;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

import com.google.android.gms.common.internal.CertDataStub;
import com.google.android.gms.common.internal.IGoogleCertificatesApi;
import com.google.android.gms.common.internal.GoogleCertificatesApiStub;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

import app.encoding.IObjectWrapper;
import app.encoding.ObjectWrapper;

@RunWith(RobolectricTestRunner.class)
public class ParcelsTest {

    /**
     * Writes the value, rewinds to position 0 so the creator reads from the start, and recycles
     * the parcel once the copy is built.
     */
    private static <T extends Parcelable> T roundTrip(T value, Parcelable.Creator<T> creator) {
        Parcel parcel = Parcel.obtain();
        value.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        T copy = creator.createFromParcel(parcel);
        parcel.recycle();
        return copy;
    }

    /**
     * Wraps the target in a new Binder that only forwards transact, so calls reach it through
     * parcels rather than as a direct local object.
     */
    private static IBinder remote(final IBinder target) {
        return new Binder() {
            @Override
            protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
                return target.transact(code, data, reply, flags);
            }
        };
    }

    /**
     * Forty copies of the seed byte, so different seeds give different certificates.
     */
    private static byte[] certificateBytes(int seed) {
        byte[] bytes = new byte[40];
        Arrays.fill(bytes, (byte) seed);
        return bytes;
    }

    @Test
    public void connectionResultAndFeatureRoundTrip() {
        PendingIntent intent = PendingIntent.getActivity(RuntimeEnvironment.getApplication(), 0, new Intent("resolve"), PendingIntent.FLAG_IMMUTABLE);
        ConnectionResult result = new ConnectionResult(6, intent, "detail");
        // The copy must equal the original and keep both its resolution intent and its error
        // detail.
        ConnectionResult copy = roundTrip(result, ConnectionResult.CREATOR);
        assertEquals(result, copy);
        assertTrue(copy.hasResolution());
        assertEquals("detail", copy.getErrorDetail());
        // The shared SUCCESS constant survives a round trip as an equal value.
        assertEquals(ConnectionResult.SUCCESS, roundTrip(ConnectionResult.SUCCESS, ConnectionResult.CREATOR));

        // version -1 is written as the legacy version
        Feature feature = roundTrip(new Feature("name", 3, -1), Feature.CREATOR);
        assertEquals("name", feature.getName());
        assertEquals(3, feature.getVersion());
        // The copy reports version 3 and equals a feature built with 0 and 3, so the legacy
        // argument alone does not decide equality.
        assertEquals(new Feature("name", 0, 3), feature);
    }

    @Test
    public void certificatesCompareAcrossBinder() {
        StoredCertificate local = new StoredCertificate(certificateBytes(1));
        // The same bytes behind a forwarding binder compare equal, and different bytes do not.
        assertTrue(local.equals(CertDataStub.asInterface(remote(new StoredCertificate(certificateBytes(1))))));
        assertFalse(local.equals(CertDataStub.asInterface(remote(new StoredCertificate(certificateBytes(2))))));
        // same first 25 bytes, so the same hash, but other bytes after them
        byte[] longer = Arrays.copyOf(certificateBytes(1), 50);
        assertFalse(local.equals(CertDataStub.asInterface(remote(new StoredCertificate(longer)))));
    }

    @Test
    public void remoteCertificateCheckCarriesTheRequest() throws RemoteException {
        final VerificationRequest[] received = new VerificationRequest[1];
        final Object[] packageManager = new Object[1];
        // The stub records the request it receives and unwraps the package manager passed across.
        GoogleCertificatesApiStub service = new GoogleCertificatesApiStub() {
            @Override
            public boolean isCertificateAllowed(VerificationRequest request, IObjectWrapper pm) {
                received[0] = request;
                packageManager[0] = ObjectWrapper.unwrap(pm);
                return true;
            }
        };
        PackageManager pm = RuntimeEnvironment.getApplication().getPackageManager();
        IGoogleCertificatesApi proxy = GoogleCertificatesApiStub.asInterface(remote(service));
        // asInterface over the forwarding binder gives a proxy, not the service object itself.
        assertNotEquals(service, proxy);
        byte[] bytes = certificateBytes(7);
        assertTrue(proxy.isCertificateAllowed(new VerificationRequest("com.example.app", new StoredCertificate(bytes), true, false), ObjectWrapper.wrap(pm)));
        // The wrapped package manager comes out on the service side as the very same object.
        assertSame(pm, packageManager[0]);

        // the receiver rebuilt the certificate from its binder: write it again and read the fields
        Parcel parcel = Parcel.obtain();
        received[0].writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        // validateObjectHeader returns the position where the object's fields end, and the loop
        // reads headers until it reaches it.
        int end = SafeParcelReader.validateObjectHeader(parcel);
        String packageName = null;
        byte[] certificate = null;
        boolean allowTestKeys = false;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            // Field 1 is the package name, 2 the certificate binder and 3 the test-key flag; any
            // other id is skipped so the loop stays aligned on the next header.
            switch (SafeParcelReader.getFieldId(header)) {
                case 1: packageName = SafeParcelReader.createString(parcel, header); break;
                // The certificate arrives as a binder, and its wrapped bytes are unwrapped to
                // compare with the bytes that were sent.
                case 2: certificate = (byte[]) ObjectWrapper.unwrap(CertDataStub.asInterface(SafeParcelReader.readIBinder(parcel, header)).getWrappedBytes()); break;
                case 3: allowTestKeys = SafeParcelReader.readBoolean(parcel, header); break;
                default: SafeParcelReader.skipUnknownField(parcel, header);
            }
        }
        parcel.recycle();
        assertEquals("com.example.app", packageName);
        assertArrayEquals(bytes, certificate);
        assertTrue(allowTestKeys);
    }
}
