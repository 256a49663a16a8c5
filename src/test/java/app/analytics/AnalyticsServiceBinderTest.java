/*
 * Checks the binder plumbing of the analytics service. A proxy over the service's binder must
 * deliver each call to the service, which records one string per call. asInterface on a local
 * binder must return the same object, not a proxy. The test also sends a bundle through a callback
 * proxy into a BundleResultHolder and round-trips a bundle through BundleServiceProxy. Finally, it
 * writes a MetricEvent to a Parcel and reads it back.
 */
package app.analytics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.os.Bundle;
import android.os.Parcel;

import app.encoding.ObjectWrapper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;

import standin.measurement.MeasurementService;

@RunWith(RobolectricTestRunner.class)
public class AnalyticsServiceBinderTest {
    /**
     * Builds a one-entry string bundle; the service's records show such bundles as {key=value}.
     */
    private static Bundle bundle(String key, String value) {
        Bundle bundle = new Bundle();
        bundle.putString(key, value);
        return bundle;
    }

    @Test
    public void proxyAndStubAgreeOnEveryCall() {
        MeasurementService service = new MeasurementService();
        // For a binder in the same process, asInterface returns the local service itself.
        assertSame(service, MeasurementServiceStub.asInterface(service.asBinder()));
        // The proxy is built over the binder directly, so the calls below go through the proxy
        // rather than straight to the service.
        AnalyticsService proxy = new AnalyticsServiceProxy(service.asBinder());
        // One result holder collects the replies for every call that takes one.
        BundleResultHolder result = new BundleResultHolder();

        // The trailing long on each call (3L, 4L and so on) is absent from the expected strings,
        // so the service's record does not include it.
        proxy.initialize(ObjectWrapper.wrap("ctx"), new MetricEvent(1L, 2L, true, "app", "origin", "label", bundle("e", "x")), 3L);
        proxy.logEvent("o", "n", bundle("k", "v"), true, false, 4L);
        proxy.setUserProperty("o", "level", ObjectWrapper.wrap(7L), true, 5L);
        proxy.getUserProperties("o", null, true, result);
        proxy.getMaxUserProperties("o", result);
        proxy.setConditionalUserProperty(bundle("name", "p"), 6L);
        proxy.clearConditionalUserProperty("p", "o", bundle("c", "d"));
        proxy.getConditionalUserProperties("o", "p", result);
        proxy.setCurrentScreen(ObjectWrapper.wrap("act"), "home", "Main", 7L);
        proxy.getCurrentScreenName(result);
        // The holder's string result after getCurrentScreenName is the screen name passed to
        // setCurrentScreen just before.
        assertEquals("home", result.getStringResult(1));
        proxy.getCurrentScreenClass(result);
        proxy.getCachedAppInstanceId(result);
        proxy.getGmpAppId(result);
        proxy.generateEventId(result);
        proxy.beginAdUnitExposure("unit", 8L);
        proxy.endAdUnitExposure("unit", 9L);
        proxy.onActivityCreated(ObjectWrapper.wrap("act"), bundle("s", "t"), 10L);
        proxy.onActivityStarted(ObjectWrapper.wrap("act"), 11L);
        proxy.onActivityResumed(ObjectWrapper.wrap("act"), 12L);
        proxy.onActivityPaused(ObjectWrapper.wrap("act"), 13L);
        proxy.onActivitySaveInstanceState(ObjectWrapper.wrap("act"), result, 14L);
        proxy.onActivityStopped(ObjectWrapper.wrap("act"), 15L);
        proxy.onActivityDestroyed(ObjectWrapper.wrap("act"), 16L);
        // A wrapped null is accepted and recorded as null, between the wrapped string and the
        // wrapped number.
        proxy.logHealthData(5, "m", ObjectWrapper.wrap("a"), ObjectWrapper.wrap(null), ObjectWrapper.wrap(2));
        proxy.setDataCollectionEnabled(false);

        // The list equals the service's record only if every proxy call arrived exactly once and
        // in this order.
        List<String> expected = Arrays.asList(
                "initialize [1, 2, true, app, origin, label]{e=x}",
                "logEvent o n {k=v} true false",
                "setUserProperty o level 7 true",
                "getUserProperties o null true",
                "getMaxUserProperties o",
                "setConditionalUserProperty {name=p}",
                "clearConditionalUserProperty p o {c=d}",
                "getConditionalUserProperties o p",
                "setCurrentScreen act home Main",
                "getCurrentScreenName",
                "getCurrentScreenClass",
                "getCachedAppInstanceId",
                "getGmpAppId",
                "generateEventId",
                "beginAdUnitExposure unit",
                "endAdUnitExposure unit",
                "onActivityCreated act {s=t}",
                "onActivityStarted act",
                "onActivityResumed act",
                "onActivityPaused act",
                "onActivitySaveInstanceState act",
                "onActivityStopped act",
                "onActivityDestroyed act",
                "logHealthData 5 m a null 2",
                "setDataCollectionEnabled false");
        assertEquals(expected, service.calls);
    }

    @Test
    public void callbackAndBundleServiceProxiesReachTheirStubs() {
        BundleResultHolder holder = new BundleResultHolder();
        // The bundle sent through the callback proxy reaches the holder over its binder, and
        // awaitBundle then returns it.
        new RemoteCallbackProxy(holder.asBinder()).onReceiveResult(bundle("r", "s"));
        assertEquals("s", holder.awaitBundle(1).getString("r"));

        // The anonymous stub answers with the request's "q" value under "echo", so the reply shows
        // the bundle went through the proxy and back.
        RemoteInterfaceStub echo = new RemoteInterfaceStub() {
            @Override
            public Bundle exchangeBundle(Bundle request) {
                return bundle("echo", request.getString("q"));
            }
        };
        assertSame(echo, RemoteInterfaceStub.asInterface(echo.asBinder()));
        assertEquals("a", new BundleServiceProxy(echo.asBinder()).exchangeBundle(bundle("q", "a")).getString("echo"));
    }

    @Test
    public void metricEventSurvivesAParcel() {
        Parcel parcel = Parcel.obtain();
        // origin and extras are null, to check that nulls survive the parcel.
        new MetricEvent(1L, 2L, true, "n", null, "l", null).writeToParcel(parcel, 0);
        // Rewinds to the start, since writing left the position at the end.
        parcel.setDataPosition(0);
        MetricEvent event = (MetricEvent) MetricEvent.CREATOR.createFromParcel(parcel);
        assertEquals(Arrays.asList(1L, 2L, true, "n", null, "l"),
                Arrays.asList(event.time, event.sequence, event.flag, event.name, event.origin, event.label));
        assertNull(event.extras);
        // Returns the parcel to its pool once the checks are done.
        parcel.recycle();
    }
}
