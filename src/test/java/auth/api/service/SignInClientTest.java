package auth.api.service;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.accounts.Account;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.internal.ClientSettings;
import com.google.android.gms.common.internal.zat;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.connection.ConnectionResult;
import auth.api.AuthApi;
import playservices.GmsServiceBroker;
import playservices.SignInServiceStandIn;

@RunWith(RobolectricTestRunner.class)
public class SignInClientTest {
    // The code's own constants, which the string helper's stand-in hands back as written.
    private static final String DEFAULT_ACCOUNT = "4ef2dfffc66d30228dd743ef8dafa2f3e17f09856b0f5a424dad3558dfb81a7d";
    private static final String ACCOUNT_KEY = "81ad285f11b3b931badacdde2c74cb2710449beb3c2036d81ddcddfc57dfe945080482b4e07df2c6d97d9beebe23c7e5ab1e6a4a428b4e3b475372721e78fbd5";
    private static final String SESSION_KEY = "81ad285f11b3b931badacdde2c74cb2722fadad94bad776f5463e371f1da2b4e9c1723ef921ab84faf1c230b5e715e2c0251b4b927fe8472e82fffb30dffd221";
    private static final String OPTION_KEY = "81ad285f11b3b931badacdde2c74cb2710449beb3c2036d81ddcddfc57dfe945d23fb587367be0331dd5ed8b34ab6cad640e2ce5d5a0ab87bba744d48a92966d";
    private static final String PACKAGE_KEY = "81ad285f11b3b931badacdde2c74cb2710449beb3c2036d81ddcddfc57dfe945d6b82d0598cfd90e6d30e6541bba2a39849cc8a5dfd3a960423d2388d911654b";
    // Play services' client supervisor keeps its binding for the whole run, so one stand-in serves every test.
    private static SignInServiceStandIn service;
    /**
     * The account's name is DEFAULT_ACCOUNT, and the extras test expects this same account back.
     */
    private final Account account = new Account(DEFAULT_ACCOUNT, "com.google");
    /**
     * Collects each ResolveResponse in arrival order, so index 0 belongs to the first signIn and
     * index 1 to the second.
     */
    private final List<ResolveResponse> answers = new ArrayList<>();

    private SignInClient build() {
        Context context = RuntimeEnvironment.getApplication();
        ClientSettings settings = new ClientSettings(account, Collections.emptySet(), Collections.emptyMap(), 0, null, "other.app", "other.app", com.google.android.gms.signin.SignInOptions.zaa);
        settings.zae(7);
        GoogleApiClient.ConnectionCallbacks callbacks = new GoogleApiClient.ConnectionCallbacks() {
            @Override public void onConnected(Bundle hint) { }
            @Override public void onConnectionSuspended(int cause) { }
        };
        return AuthApi.clientBuilder.buildClient(context, Looper.getMainLooper(), settings, null, callbacks, result -> { });
    }

    private SignInClient connect() {
        SignInClient client = build();
        if (service == null) {
            service = new SignInServiceStandIn(client.getServiceDescriptor());
        }
        // The Play services host answers a bind to the client's own service action.
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindServiceForIntent(
                new Intent(client.getStartServiceAction()).setPackage("com.google.android.gms"),
                new ComponentName("com.google.android.gms", "Broker"), new GmsServiceBroker(service));
        client.connect();
        // Idling runs the bind and the connect; without it the assertion below would see a client
        // that is not yet connected.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(client.isConnected());
        return client;
    }

    /**
     * Marshals a Parcelable to raw bytes, so the expected and the received requests are compared
     * by the exact contents of their parcels.
     */
    private static byte[] bytes(Parcelable value) {
        Parcel parcel = Parcel.obtain();
        value.writeToParcel(parcel, 0);
        byte[] bytes = parcel.marshall();
        parcel.recycle();
        return bytes;
    }

    /**
     * Only onResolveResponse records anything; the other callbacks ignore their arguments.
     */
    private final SignInCallbacks callbacks = new SignInCallbackStub() {
        @Override public void onConnectionResult(ConnectionResult result, SignInResponse response) { }
        @Override public void onAuthStatus(Status status) { }
        @Override public void onStatus(Status status) { }
        @Override public void onSignInAccount(Status status, GoogleSignInAccount signInAccount) { }
        @Override public void onResolveResponse(ResolveResponse response) { answers.add(response); }
    };

    @Test
    public void buildsWithItsOptionsAndSignInExtras() {
        // The extras come from a built client, so this test needs no connection.
        Bundle extras = build().getGetServiceRequestExtraArgs();
        assertEquals(account, extras.getParcelable(ACCOUNT_KEY));
        assertEquals(7, extras.getInt(SESSION_KEY));
        assertTrue(extras.getBoolean(OPTION_KEY));
        assertEquals("other.app", extras.getString(PACKAGE_KEY));
    }

    @Test
    public void signInSendsTheStoredAccountAndDeliversTheAnswer() throws Exception {
        GoogleSignInAccount stored = GoogleSignInAccount.zaa("42", null, "a@example.org", "A", null, null, null, 0L, "obfuscated", new HashSet<>());
        String json = stored.zad();
        // Stores the account under id "42"; the same "42" is the value of the first entry and the
        // suffix of the second entry's key, which ties the JSON to that id.
        RuntimeEnvironment.getApplication().getSharedPreferences("81ad285f11b3b931badacdde2c74cb2798a73fe712551e81fbb3c77fbbdc3704", 0).edit()
                .putString("3242fa48c6de1f3b80a7b48399d2985e447bd94dd4a25269db21b85a90c011af", "42")
                .putString("c2a24d6f47ab5ead2a184daf8bfb21db044d0edb0b6e4f113614a4562fac940c" + "7fb8585cb366b100013eb0cc531ddd57" + "42", json)
                .commit();
        SignInClient client = connect();
        // An answer whose ConnectionResult has error code 0 is expected to reach the callbacks
        // unchanged.
        service.setAnswer(new ResolveResponse(1, new ConnectionResult(0, null), null));
        client.signIn(callbacks);
        assertArrayEquals(bytes(new AuthRequest(new zat(account, 7, GoogleSignInAccount.zab(json)))), bytes(service.request()));
        assertEquals(0, answers.get(0).getConnectionResult().getErrorCode());

        service.setAnswer(null);
        client.signIn(callbacks);
        assertEquals(8, answers.get(1).getConnectionResult().getErrorCode());
        client.disconnect();
    }

    @Test
    public void savesTheDefaultAccountAndClearsTheSession() {
        SignInClient client = connect();
        int before = service.calls().size();
        client.fetchAccountInfo(null, true);
        client.revokeAccess();
        // fetchAccountInfo(null, true) is logged as "save 7 true" and revokeAccess as "revoke 7",
        // in that order.
        assertEquals(List.of("save 7 true", "revoke 7"), service.calls().subList(before, before + 2));
        client.disconnect();
        // Idling lets the disconnect finish before the connection state is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(client.isConnected());
    }
}
