/*
 * Binder server-side dispatch for the analytics service. dispatchTransaction maps each transaction
 * code from 1 to 40 to one call on the abstract service methods, reading arguments from the
 * request parcel in a fixed order. Callback and listener binders are turned into local objects
 * when they are in-process, or into proxies otherwise. asInterface gives clients the local service
 * itself or an AnalyticsServiceProxy. Each handled code ends with writeNoException on the reply,
 * and unknown codes return false.
 */
package app.analytics;

import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

import app.encoding.IObjectWrapper;
import app.remote.base.BaseStub;
import app.remote.parcel.ParcelCodec;

import com.decryptstringmanager.DecryptString;

import java.util.Map;

public abstract class MeasurementServiceStub extends BaseStub implements AnalyticsService {
    public MeasurementServiceStub() {
        // The interface descriptor handed to BaseStub. asInterface queries this same string, so an
        // in-process lookup finds this stub.
        super(DecryptString.decryptString("81ad285f11b3b931badacdde2c74cb2784de612b02f9c200e65a1db9e530e5b86b272b3e7dd05123ee849421bdc6bcafd2a6dd5f68514111c53664c723fe3f27495ee7b016203e6fdf584b176d20e81d"));
    }

    public static AnalyticsService asInterface(IBinder obj) {
        // A null binder gives a null service instead of an exception.
        if (obj == null) {
            return null;
        }
        final IInterface queryLocalInterface = obj.queryLocalInterface(com.decryptstringmanager.DecryptString.decryptString("81ad285f11b3b931badacdde2c74cb2784de612b02f9c200e65a1db9e530e5b86b272b3e7dd05123ee849421bdc6bcafd2a6dd5f68514111c53664c723fe3f27495ee7b016203e6fdf584b176d20e81d"));
        // An in-process binder returns the implementation itself, so calls skip parceling. A
        // binder from another process is wrapped in a proxy that marshals each call.
        if (queryLocalInterface instanceof AnalyticsService) {
            return (AnalyticsService) queryLocalInterface;
        }
        return new AnalyticsServiceProxy(obj);
    }

    @Override
    protected final boolean dispatchTransaction(int n, final Parcel parcel, final Parcel parcel2, final int n2) {
        switch (n) {
            // Unknown codes return false at once and write nothing to the reply.
            default:
                return false;
            case 1:
                // Reads must follow the sender's write order exactly: binder, MetricEvent, then
                // the long. Moving one read shifts every value read after it.
                this.initialize(IObjectWrapper.Stub.asInterface(parcel.readStrongBinder()), ParcelCodec.createParcelable(parcel, MetricEvent.CREATOR), parcel.readLong());
                break;
            case 2:
                // The order is two strings, a Bundle, two booleans read via ParcelCodec, then the
                // long timestamp.
                this.logEvent(parcel.readString(), parcel.readString(), ParcelCodec.createParcelable(parcel, Bundle.CREATOR), ParcelCodec.readBoolean(parcel), ParcelCodec.readBoolean(parcel), parcel.readLong());
                break;
            case 3:
                // The arguments go into locals first because the callback binder sits between the
                // Bundle and the timestamp, so the long can only be read after the binder.
                final String string = parcel.readString();
                final String string2 = parcel.readString();
                final Bundle bundle = ParcelCodec.createParcelable(parcel, Bundle.CREATOR);
                final IBinder strongBinder = parcel.readStrongBinder();
                RemoteCallback remoteCallback = null;
                // A null binder leaves the callback null. Otherwise the callback-descriptor lookup
                // returns the local RemoteCallback, or the binder is wrapped in
                // RemoteCallbackProxy. The same pattern repeats for every callback below.
                if (strongBinder != null) {
                    final IInterface queryLocalInterface = strongBinder.queryLocalInterface(com.decryptstringmanager.DecryptString.decryptString("81ad285f11b3b931badacdde2c74cb2784de612b02f9c200e65a1db9e530e5b86b272b3e7dd05123ee849421bdc6bcaf5f8f264634bb6e0d2d75e28619257da0"));
                    if (queryLocalInterface instanceof RemoteCallback) {
                        remoteCallback = (RemoteCallback) queryLocalInterface;
                    } else {
                        remoteCallback = new RemoteCallbackProxy(strongBinder);
                    }
                }
                this.logEventAndBundle(string, string2, bundle, remoteCallback, parcel.readLong());
                break;
            case 4:
                this.setUserProperty(parcel.readString(), parcel.readString(), IObjectWrapper.Stub.asInterface(parcel.readStrongBinder()), ParcelCodec.readBoolean(parcel), parcel.readLong());
                break;
            case 5:
                final String string3 = parcel.readString();
                final String string4 = parcel.readString();
                // Here the boolean comes before the callback binder, and no timestamp follows.
                final boolean a = ParcelCodec.readBoolean(parcel);
                final IBinder strongBinder2 = parcel.readStrongBinder();
                RemoteCallback remoteCallback2 = null;
                if (strongBinder2 != null) {
                    final IInterface queryLocalInterface2 = strongBinder2.queryLocalInterface(com.decryptstringmanager.DecryptString.decryptString("81ad285f11b3b931badacdde2c74cb2784de612b02f9c200e65a1db9e530e5b86b272b3e7dd05123ee849421bdc6bcaf5f8f264634bb6e0d2d75e28619257da0"));
                    if (queryLocalInterface2 instanceof RemoteCallback) {
                        remoteCallback2 = (RemoteCallback) queryLocalInterface2;
                    } else {
                        remoteCallback2 = new RemoteCallbackProxy(strongBinder2);
                    }
                }
                this.getUserProperties(string3, string4, a, remoteCallback2);
                break;
            case 6:
                // Only a string and a callback binder are read; no timestamp.
                final String string5 = parcel.readString();
                final IBinder strongBinder3 = parcel.readStrongBinder();
                RemoteCallback remoteCallback3 = null;
                if (strongBinder3 != null) {
                    final IInterface queryLocalInterface3 = strongBinder3.queryLocalInterface(com.decryptstringmanager.DecryptString.decryptString("81ad285f11b3b931badacdde2c74cb2784de612b02f9c200e65a1db9e530e5b86b272b3e7dd05123ee849421bdc6bcaf5f8f264634bb6e0d2d75e28619257da0"));
                    if (queryLocalInterface3 instanceof RemoteCallback) {
                        remoteCallback3 = (RemoteCallback) queryLocalInterface3;
                    } else {
                        remoteCallback3 = new RemoteCallbackProxy(strongBinder3);
                    }
                }
                this.getMaxUserProperties(string5, remoteCallback3);
                break;
            case 7:
                // A string, then the long timestamp.
                this.setUserId(parcel.readString(), parcel.readLong());
                break;
            case 8:
                // A Bundle, then the long timestamp.
                this.setConditionalUserProperty(ParcelCodec.createParcelable(parcel, Bundle.CREATOR), parcel.readLong());
                break;
            case 9:
                // Two strings and a Bundle, with no timestamp.
                this.clearConditionalUserProperty(parcel.readString(), parcel.readString(), ParcelCodec.createParcelable(parcel, Bundle.CREATOR));
                break;
            case 10:
                // Two strings, then the callback binder, with no timestamp.
                final String string6 = parcel.readString();
                final String string7 = parcel.readString();
                final IBinder strongBinder4 = parcel.readStrongBinder();
                RemoteCallback remoteCallback4 = null;
                if (strongBinder4 != null) {
                    final IInterface queryLocalInterface4 = strongBinder4.queryLocalInterface(com.decryptstringmanager.DecryptString.decryptString("81ad285f11b3b931badacdde2c74cb2784de612b02f9c200e65a1db9e530e5b86b272b3e7dd05123ee849421bdc6bcaf5f8f264634bb6e0d2d75e28619257da0"));
                    if (queryLocalInterface4 instanceof RemoteCallback) {
                        remoteCallback4 = (RemoteCallback) queryLocalInterface4;
                    } else {
                        remoteCallback4 = new RemoteCallbackProxy(strongBinder4);
                    }
                }
                this.getConditionalUserProperties(string6, string7, remoteCallback4);
                break;
            case 11:
                // The boolean is read before the timestamp.
                this.setMeasurementEnabled(ParcelCodec.readBoolean(parcel), parcel.readLong());
                break;
            case 12:
                // Codes 12 to 14 each carry a single long.
                this.resetAnalyticsData(parcel.readLong());
                break;
            case 13:
                this.setMinimumSessionDuration(parcel.readLong());
                break;
            case 14:
                this.setSessionTimeoutDuration(parcel.readLong());
                break;
            case 15:
                // Wrapper binder, two strings, then the timestamp.
                this.setCurrentScreen(IObjectWrapper.Stub.asInterface(parcel.readStrongBinder()), parcel.readString(), parcel.readString(), parcel.readLong());
                break;
            case 16:
                // Codes 16, 17 and 19 to 22 each read only a callback binder and pass it on.
                final IBinder strongBinder5 = parcel.readStrongBinder();
                RemoteCallback remoteCallback5 = null;
                if (strongBinder5 != null) {
                    final IInterface queryLocalInterface5 = strongBinder5.queryLocalInterface(com.decryptstringmanager.DecryptString.decryptString("81ad285f11b3b931badacdde2c74cb2784de612b02f9c200e65a1db9e530e5b86b272b3e7dd05123ee849421bdc6bcaf5f8f264634bb6e0d2d75e28619257da0"));
                    if (queryLocalInterface5 instanceof RemoteCallback) {
                        remoteCallback5 = (RemoteCallback) queryLocalInterface5;
                    } else {
                        remoteCallback5 = new RemoteCallbackProxy(strongBinder5);
                    }
                }
                this.getCurrentScreenName(remoteCallback5);
                break;
            case 17:
                final IBinder strongBinder6 = parcel.readStrongBinder();
                RemoteCallback remoteCallback6 = null;
                if (strongBinder6 != null) {
                    final IInterface queryLocalInterface6 = strongBinder6.queryLocalInterface(com.decryptstringmanager.DecryptString.decryptString("81ad285f11b3b931badacdde2c74cb2784de612b02f9c200e65a1db9e530e5b86b272b3e7dd05123ee849421bdc6bcaf5f8f264634bb6e0d2d75e28619257da0"));
                    if (queryLocalInterface6 instanceof RemoteCallback) {
                        remoteCallback6 = (RemoteCallback) queryLocalInterface6;
                    } else {
                        remoteCallback6 = new RemoteCallbackProxy(strongBinder6);
                    }
                }
                this.getCurrentScreenClass(remoteCallback6);
                break;
            case 18:
                final IBinder strongBinder7 = parcel.readStrongBinder();
                // Uses a different descriptor from callbacks and falls back to ServiceProxy; a
                // null binder passes null through.
                InstanceIdProvider instanceIdProvider = null;
                if (strongBinder7 != null) {
                    final IInterface queryLocalInterface7 = strongBinder7.queryLocalInterface(com.decryptstringmanager.DecryptString.decryptString("81ad285f11b3b931badacdde2c74cb2784de612b02f9c200e65a1db9e530e5b86b272b3e7dd05123ee849421bdc6bcafbe430d8ae65f7ac7d268cc2863a5d5ea"));
                    if (queryLocalInterface7 instanceof InstanceIdProvider) {
                        instanceIdProvider = (InstanceIdProvider) queryLocalInterface7;
                    } else {
                        instanceIdProvider = new ServiceProxy(strongBinder7);
                    }
                }
                this.setInstanceIdProvider(instanceIdProvider);
                break;
            case 19:
                final IBinder strongBinder8 = parcel.readStrongBinder();
                RemoteCallback remoteCallback7 = null;
                if (strongBinder8 != null) {
                    final IInterface queryLocalInterface8 = strongBinder8.queryLocalInterface(com.decryptstringmanager.DecryptString.decryptString("81ad285f11b3b931badacdde2c74cb2784de612b02f9c200e65a1db9e530e5b86b272b3e7dd05123ee849421bdc6bcaf5f8f264634bb6e0d2d75e28619257da0"));
                    if (queryLocalInterface8 instanceof RemoteCallback) {
                        remoteCallback7 = (RemoteCallback) queryLocalInterface8;
                    } else {
                        remoteCallback7 = new RemoteCallbackProxy(strongBinder8);
                    }
                }
                this.getCachedAppInstanceId(remoteCallback7);
                break;
            case 20:
                final IBinder strongBinder9 = parcel.readStrongBinder();
                RemoteCallback remoteCallback8 = null;
                if (strongBinder9 != null) {
                    final IInterface queryLocalInterface9 = strongBinder9.queryLocalInterface(com.decryptstringmanager.DecryptString.decryptString("81ad285f11b3b931badacdde2c74cb2784de612b02f9c200e65a1db9e530e5b86b272b3e7dd05123ee849421bdc6bcaf5f8f264634bb6e0d2d75e28619257da0"));
                    if (queryLocalInterface9 instanceof RemoteCallback) {
                        remoteCallback8 = (RemoteCallback) queryLocalInterface9;
                    } else {
                        remoteCallback8 = new RemoteCallbackProxy(strongBinder9);
                    }
                }
                this.getAppInstanceId(remoteCallback8);
                break;
            case 21:
                final IBinder strongBinder10 = parcel.readStrongBinder();
                RemoteCallback remoteCallback9 = null;
                if (strongBinder10 != null) {
                    final IInterface queryLocalInterface10 = strongBinder10.queryLocalInterface(com.decryptstringmanager.DecryptString.decryptString("81ad285f11b3b931badacdde2c74cb2784de612b02f9c200e65a1db9e530e5b86b272b3e7dd05123ee849421bdc6bcaf5f8f264634bb6e0d2d75e28619257da0"));
                    if (queryLocalInterface10 instanceof RemoteCallback) {
                        remoteCallback9 = (RemoteCallback) queryLocalInterface10;
                    } else {
                        remoteCallback9 = new RemoteCallbackProxy(strongBinder10);
                    }
                }
                this.getGmpAppId(remoteCallback9);
                break;
            case 22:
                final IBinder strongBinder11 = parcel.readStrongBinder();
                RemoteCallback remoteCallback10 = null;
                if (strongBinder11 != null) {
                    final IInterface queryLocalInterface11 = strongBinder11.queryLocalInterface(com.decryptstringmanager.DecryptString.decryptString("81ad285f11b3b931badacdde2c74cb2784de612b02f9c200e65a1db9e530e5b86b272b3e7dd05123ee849421bdc6bcaf5f8f264634bb6e0d2d75e28619257da0"));
                    if (queryLocalInterface11 instanceof RemoteCallback) {
                        remoteCallback10 = (RemoteCallback) queryLocalInterface11;
                    } else {
                        remoteCallback10 = new RemoteCallbackProxy(strongBinder11);
                    }
                }
                this.generateEventId(remoteCallback10);
                break;
            case 23:
                // Codes 23 and 24 read a string and a timestamp.
                this.beginAdUnitExposure(parcel.readString(), parcel.readLong());
                break;
            case 24:
                this.endAdUnitExposure(parcel.readString(), parcel.readLong());
                break;
            case 25:
                // Codes 25, 26, 28, 29 and 30 read one wrapper binder and a timestamp; code 27
                // also reads a Bundle between them.
                this.onActivityStarted(IObjectWrapper.Stub.asInterface(parcel.readStrongBinder()), parcel.readLong());
                break;
            case 26:
                this.onActivityStopped(IObjectWrapper.Stub.asInterface(parcel.readStrongBinder()), parcel.readLong());
                break;
            case 27:
                this.onActivityCreated(IObjectWrapper.Stub.asInterface(parcel.readStrongBinder()), ParcelCodec.createParcelable(parcel, Bundle.CREATOR), parcel.readLong());
                break;
            case 28:
                this.onActivityDestroyed(IObjectWrapper.Stub.asInterface(parcel.readStrongBinder()), parcel.readLong());
                break;
            case 29:
                this.onActivityPaused(IObjectWrapper.Stub.asInterface(parcel.readStrongBinder()), parcel.readLong());
                break;
            case 30:
                this.onActivityResumed(IObjectWrapper.Stub.asInterface(parcel.readStrongBinder()), parcel.readLong());
                break;
            case 31:
                // The order is the activity wrapper, then the callback binder, then the timestamp.
                final IObjectWrapper activity = IObjectWrapper.Stub.asInterface(parcel.readStrongBinder());
                final IBinder strongBinder12 = parcel.readStrongBinder();
                RemoteCallback remoteCallback11 = null;
                if (strongBinder12 != null) {
                    final IInterface queryLocalInterface12 = strongBinder12.queryLocalInterface(com.decryptstringmanager.DecryptString.decryptString("81ad285f11b3b931badacdde2c74cb2784de612b02f9c200e65a1db9e530e5b86b272b3e7dd05123ee849421bdc6bcaf5f8f264634bb6e0d2d75e28619257da0"));
                    if (queryLocalInterface12 instanceof RemoteCallback) {
                        remoteCallback11 = (RemoteCallback) queryLocalInterface12;
                    } else {
                        remoteCallback11 = new RemoteCallbackProxy(strongBinder12);
                    }
                }
                this.onActivitySaveInstanceState(activity, remoteCallback11, parcel.readLong());
                break;
            case 32:
                // The Bundle comes before the callback binder, and the timestamp is read last.
                final Bundle bundle2 = ParcelCodec.createParcelable(parcel, Bundle.CREATOR);
                final IBinder strongBinder13 = parcel.readStrongBinder();
                RemoteCallback remoteCallback12 = null;
                if (strongBinder13 != null) {
                    final IInterface queryLocalInterface13 = strongBinder13.queryLocalInterface(com.decryptstringmanager.DecryptString.decryptString("81ad285f11b3b931badacdde2c74cb2784de612b02f9c200e65a1db9e530e5b86b272b3e7dd05123ee849421bdc6bcaf5f8f264634bb6e0d2d75e28619257da0"));
                    if (queryLocalInterface13 instanceof RemoteCallback) {
                        remoteCallback12 = (RemoteCallback) queryLocalInterface13;
                    } else {
                        remoteCallback12 = new RemoteCallbackProxy(strongBinder13);
                    }
                }
                this.performAction(bundle2, remoteCallback12, parcel.readLong());
                break;
            case 33:
                // An int, a string and three wrapper binders, with no timestamp; the three
                // asInterface calls run left to right, in wire order.
                this.logHealthData(parcel.readInt(), parcel.readString(), IObjectWrapper.Stub.asInterface(parcel.readStrongBinder()), IObjectWrapper.Stub.asInterface(parcel.readStrongBinder()), IObjectWrapper.Stub.asInterface(parcel.readStrongBinder()));
                break;
            case 34:
                final IBinder strongBinder14 = parcel.readStrongBinder();
                // Codes 34 to 36 share one descriptor and fall back to ServiceClient. The same
                // conversion serves the interceptor, the registered listener and the removed
                // listener.
                ServiceInterface eventInterceptor = null;
                if (strongBinder14 != null) {
                    final IInterface queryLocalInterface14 = strongBinder14.queryLocalInterface(com.decryptstringmanager.DecryptString.decryptString("81ad285f11b3b931badacdde2c74cb2784de612b02f9c200e65a1db9e530e5b86b272b3e7dd05123ee849421bdc6bcaf5f765afc4b647d6e67a27a6421e321bb2d6919344ae9af0d84280b3fe05ceb7f"));
                    if (queryLocalInterface14 instanceof ServiceInterface) {
                        eventInterceptor = (ServiceInterface) queryLocalInterface14;
                    } else {
                        eventInterceptor = new ServiceClient(strongBinder14);
                    }
                }
                this.setEventInterceptor(eventInterceptor);
                break;
            case 35:
                final IBinder strongBinder15 = parcel.readStrongBinder();
                ServiceInterface listener = null;
                if (strongBinder15 != null) {
                    final IInterface queryLocalInterface15 = strongBinder15.queryLocalInterface(com.decryptstringmanager.DecryptString.decryptString("81ad285f11b3b931badacdde2c74cb2784de612b02f9c200e65a1db9e530e5b86b272b3e7dd05123ee849421bdc6bcaf5f765afc4b647d6e67a27a6421e321bb2d6919344ae9af0d84280b3fe05ceb7f"));
                    if (queryLocalInterface15 instanceof ServiceInterface) {
                        listener = (ServiceInterface) queryLocalInterface15;
                    } else {
                        listener = new ServiceClient(strongBinder15);
                    }
                }
                this.registerOnMeasurementEventListener(listener);
                break;
            case 36:
                final IBinder strongBinder16 = parcel.readStrongBinder();
                ServiceInterface removedListener = null;
                if (strongBinder16 != null) {
                    final IInterface queryLocalInterface16 = strongBinder16.queryLocalInterface(com.decryptstringmanager.DecryptString.decryptString("81ad285f11b3b931badacdde2c74cb2784de612b02f9c200e65a1db9e530e5b86b272b3e7dd05123ee849421bdc6bcaf5f765afc4b647d6e67a27a6421e321bb2d6919344ae9af0d84280b3fe05ceb7f"));
                    if (queryLocalInterface16 instanceof ServiceInterface) {
                        removedListener = (ServiceInterface) queryLocalInterface16;
                    } else {
                        removedListener = new ServiceClient(strongBinder16);
                    }
                }
                this.unregisterOnMeasurementEventListener(removedListener);
                break;
            case 37:
                // The map is read by ParcelCodec.readMap and passed on without typing.
                this.initForTests(ParcelCodec.readMap(parcel));
                break;
            case 38:
                final IBinder strongBinder17 = parcel.readStrongBinder();
                RemoteCallback remoteCallback13 = null;
                if (strongBinder17 != null) {
                    final IInterface queryLocalInterface17 = strongBinder17.queryLocalInterface(com.decryptstringmanager.DecryptString.decryptString("81ad285f11b3b931badacdde2c74cb2784de612b02f9c200e65a1db9e530e5b86b272b3e7dd05123ee849421bdc6bcaf5f8f264634bb6e0d2d75e28619257da0"));
                    if (queryLocalInterface17 instanceof RemoteCallback) {
                        remoteCallback13 = (RemoteCallback) queryLocalInterface17;
                    } else {
                        remoteCallback13 = new RemoteCallbackProxy(strongBinder17);
                    }
                }
                // The int is read after the callback binder, so the call receives the callback
                // first.
                this.getTestFlag(remoteCallback13, parcel.readInt());
                break;
            case 39:
                // A single boolean, with no timestamp.
                this.setDataCollectionEnabled(ParcelCodec.readBoolean(parcel));
                break;
            case 40:
                final IBinder strongBinder18 = parcel.readStrongBinder();
                RemoteCallback remoteCallback14 = null;
                if (strongBinder18 != null) {
                    final IInterface queryLocalInterface18 = strongBinder18.queryLocalInterface(com.decryptstringmanager.DecryptString.decryptString("81ad285f11b3b931badacdde2c74cb2784de612b02f9c200e65a1db9e530e5b86b272b3e7dd05123ee849421bdc6bcaf5f8f264634bb6e0d2d75e28619257da0"));
                    if (queryLocalInterface18 instanceof RemoteCallback) {
                        remoteCallback14 = (RemoteCallback) queryLocalInterface18;
                    } else {
                        remoteCallback14 = new RemoteCallbackProxy(strongBinder18);
                    }
                }
                this.isDataCollectionEnabled(remoteCallback14);
                break;
        }
        // Runs after every handled code, including void calls. An exception thrown by an
        // implementation method propagates before this line, so no no-exception header is written
        // for it.
        parcel2.writeNoException();
        return true;
    }

    /**
     * These abstract declarations cover part of the dispatched calls. The others, such as
     * initialize and logEvent, are reached through the implemented interface or the superclass and
     * must also be provided by subclasses.
     */
    public abstract void logEventAndBundle(String origin, String name, Bundle params, RemoteCallback callback, long timestamp);

    public abstract void setUserId(String userId, long timestamp);

    public abstract void setMeasurementEnabled(boolean enabled, long timestamp);

    public abstract void resetAnalyticsData(long timestamp);

    public abstract void setMinimumSessionDuration(long duration);

    public abstract void setSessionTimeoutDuration(long duration);

    public abstract void setInstanceIdProvider(InstanceIdProvider provider);

    public abstract void getAppInstanceId(RemoteCallback callback);

    public abstract void performAction(Bundle action, RemoteCallback callback, long timestamp);

    public abstract void setEventInterceptor(ServiceInterface interceptor);

    public abstract void registerOnMeasurementEventListener(ServiceInterface listener);

    public abstract void unregisterOnMeasurementEventListener(ServiceInterface listener);

    /**
     * Receives the untyped map exactly as ParcelCodec.readMap decoded it.
     */
    public abstract void initForTests(Map values);

    /**
     * type is the int read after the callback binder in the request.
     */
    public abstract void getTestFlag(RemoteCallback callback, int type);

    public abstract void isDataCollectionEnabled(RemoteCallback callback);
}
