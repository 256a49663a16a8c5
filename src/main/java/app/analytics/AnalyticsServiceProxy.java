/*
 * Client-side stub for AnalyticsService over an IBinder: each method takes a fresh Parcel from
 * obtainToken, writes its arguments in declaration order and hands the Parcel to transactOneway
 * with a fixed integer code. The receiver tells calls apart only by that code and reads fields by
 * position, so the code, the write order and each write's encoding must all match its side.
 * Reordering two writes or swapping two codes silently changes what the service sees. No method
 * returns a value; the get methods only pass a RemoteCallback along as a strong binder.
 */
package app.analytics;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;

import app.encoding.IObjectWrapper;
import app.remote.parcel.ParcelCodec;

import com.decryptstringmanager.DecryptString;

public final class AnalyticsServiceProxy extends BinderProxy implements AnalyticsService {

  /**
   * Package-private, so only code in app.analytics can wrap a binder in this proxy; the string
   * goes to BinderProxy unchanged.
   */
  AnalyticsServiceProxy(IBinder binder) {
    super(binder, DecryptString.decryptString("81ad285f11b3b931badacdde2c74cb2784de612b02f9c200e65a1db9e530e5b86b272b3e7dd05123ee849421bdc6bcafd2a6dd5f68514111c53664c723fe3f27495ee7b016203e6fdf584b176d20e81d"));
  }

  /**
   * beginAdUnitExposure and endAdUnitExposure write the same two fields, string then long, and
   * differ only in code, 23 versus 24.
   */
  @Override public final void beginAdUnitExposure(String adUnitId, long timestamp) {
    Parcel data = obtainToken();
    data.writeString(adUnitId);
    data.writeLong(timestamp);
    transactOneway(23, data);
  }

  /**
   * Bundles and other objects go through ParcelCodec.writeParcelable and writeStrongBinder, not
   * Parcel's own methods, so both sides must use the same encoding.
   */
  @Override public final void clearConditionalUserProperty(String name, String eventName, Bundle eventParams) {
    // Code 9 pairs with setConditionalUserProperty's 8; the two strings are written first, then
    // the Bundle.
    Parcel data = obtainToken();
    data.writeString(name);
    data.writeString(eventName);
    ParcelCodec.writeParcelable(data, eventParams);
    transactOneway(9, data);
  }

  @Override public final void endAdUnitExposure(String adUnitId, long timestamp) {
    Parcel data = obtainToken();
    data.writeString(adUnitId);
    data.writeLong(timestamp);
    transactOneway(24, data);
  }

  /**
   * generateEventId, getCachedAppInstanceId, getCurrentScreenName, getCurrentScreenClass and
   * getGmpAppId all write only the callback, so their codes (22, 19, 16, 17, 21) are the only
   * thing that tells them apart.
   */
  @Override public final void generateEventId(RemoteCallback callback) {
    Parcel data = obtainToken();
    ParcelCodec.writeStrongBinder(data, callback);
    transactOneway(22, data);
  }

  @Override public final void getCachedAppInstanceId(RemoteCallback callback) {
    Parcel data = obtainToken();
    ParcelCodec.writeStrongBinder(data, callback);
    transactOneway(19, data);
  }

  @Override
  public final void getConditionalUserProperties(String origin, String name, RemoteCallback callback) {
    Parcel data = obtainToken();
    data.writeString(origin);
    data.writeString(name);
    ParcelCodec.writeStrongBinder(data, callback);
    transactOneway(10, data);
  }

  @Override public final void getCurrentScreenClass(RemoteCallback callback) {
    Parcel data = obtainToken();
    ParcelCodec.writeStrongBinder(data, callback);
    transactOneway(17, data);
  }

  @Override public final void getCurrentScreenName(RemoteCallback callback) {
    Parcel data = obtainToken();
    ParcelCodec.writeStrongBinder(data, callback);
    transactOneway(16, data);
  }

  @Override public final void getGmpAppId(RemoteCallback callback) {
    Parcel data = obtainToken();
    ParcelCodec.writeStrongBinder(data, callback);
    transactOneway(21, data);
  }

  @Override public final void getMaxUserProperties(String origin, RemoteCallback callback) {
    Parcel data = obtainToken();
    data.writeString(origin);
    ParcelCodec.writeStrongBinder(data, callback);
    transactOneway(6, data);
  }

  @Override
  public final void getUserProperties(String origin, String name, boolean includeInternal, RemoteCallback callback) {
    // Order is origin, name, includeInternal, callback under code 5; a reader that takes the
    // callback before the flag would misparse every later field.
    Parcel data = obtainToken();
    data.writeString(origin);
    data.writeString(name);
    // Booleans go through ParcelCodec.writeBoolean; the receiver must read them the same way.
    ParcelCodec.writeBoolean(data, includeInternal);
    ParcelCodec.writeStrongBinder(data, callback);
    transactOneway(5, data);
  }

  @Override public final void initialize(IObjectWrapper wrapper, MetricEvent event, long timestamp) {
    // Code 1; the wrapper goes as a binder, the MetricEvent through writeParcelable, then the
    // timestamp as a long.
    Parcel data = obtainToken();
    ParcelCodec.writeStrongBinder(data, wrapper);
    ParcelCodec.writeParcelable(data, event);
    data.writeLong(timestamp);
    transactOneway(1, data);
  }

  @Override public final void logEvent(String origin, String name, Bundle params, boolean firstFlag, boolean secondFlag, long timestamp) {
    // firstFlag is written before secondFlag, so swapping the two arguments at a call site swaps
    // their meaning on the receiver; code 2.
    Parcel data = obtainToken();
    data.writeString(origin);
    data.writeString(name);
    ParcelCodec.writeParcelable(data, params);
    ParcelCodec.writeBoolean(data, firstFlag);
    ParcelCodec.writeBoolean(data, secondFlag);
    data.writeLong(timestamp);
    transactOneway(2, data);
  }

  @Override
  public final void logHealthData(int code, String message, IObjectWrapper first, IObjectWrapper second, IObjectWrapper third) {
    // The int code is the first field; the three wrappers follow as separate binders in parameter
    // order, under transaction code 33.
    Parcel data = obtainToken();
    data.writeInt(code);
    data.writeString(message);
    ParcelCodec.writeStrongBinder(data, first);
    ParcelCodec.writeStrongBinder(data, second);
    ParcelCodec.writeStrongBinder(data, third);
    transactOneway(33, data);
  }

  @Override
  public final void onActivityCreated(IObjectWrapper activity, Bundle savedState, long timestamp) {
    // Lifecycle calls use codes 25 to 31: started 25, stopped 26, created 27, destroyed 28, paused
    // 29, resumed 30, save-instance-state 31. Each begins with the activity wrapper as a binder;
    // created adds the saved-state Bundle before the timestamp.
    Parcel data = obtainToken();
    ParcelCodec.writeStrongBinder(data, activity);
    ParcelCodec.writeParcelable(data, savedState);
    data.writeLong(timestamp);
    transactOneway(27, data);
  }

  @Override public final void onActivityDestroyed(IObjectWrapper activity, long timestamp) {
    Parcel data = obtainToken();
    ParcelCodec.writeStrongBinder(data, activity);
    data.writeLong(timestamp);
    transactOneway(28, data);
  }

  @Override public final void onActivityPaused(IObjectWrapper activity, long timestamp) {
    Parcel data = obtainToken();
    ParcelCodec.writeStrongBinder(data, activity);
    data.writeLong(timestamp);
    transactOneway(29, data);
  }

  @Override public final void onActivityResumed(IObjectWrapper activity, long timestamp) {
    Parcel data = obtainToken();
    ParcelCodec.writeStrongBinder(data, activity);
    data.writeLong(timestamp);
    transactOneway(30, data);
  }

  @Override public final void onActivitySaveInstanceState(IObjectWrapper activity, RemoteCallback callback, long timestamp) {
    // The callback binder sits between the activity and the timestamp, unlike the other lifecycle
    // calls, which write only activity and timestamp.
    Parcel data = obtainToken();
    ParcelCodec.writeStrongBinder(data, activity);
    ParcelCodec.writeStrongBinder(data, callback);
    data.writeLong(timestamp);
    transactOneway(31, data);
  }

  @Override public final void onActivityStarted(IObjectWrapper activity, long timestamp) {
    Parcel data = obtainToken();
    ParcelCodec.writeStrongBinder(data, activity);
    data.writeLong(timestamp);
    transactOneway(25, data);
  }

  @Override public final void onActivityStopped(IObjectWrapper activity, long timestamp) {
    Parcel data = obtainToken();
    ParcelCodec.writeStrongBinder(data, activity);
    data.writeLong(timestamp);
    transactOneway(26, data);
  }

  @Override public final void setConditionalUserProperty(Bundle bundle, long timestamp) {
    // The whole conditional property travels as one Bundle followed by the timestamp, under code
    // 8.
    Parcel data = obtainToken();
    ParcelCodec.writeParcelable(data, bundle);
    data.writeLong(timestamp);
    transactOneway(8, data);
  }

  @Override
  public final void setCurrentScreen(IObjectWrapper activity, String screenName, String screenClass, long timestamp) {
    // Code 15 sits just below the getCurrentScreenName (16) and getCurrentScreenClass (17)
    // requests; the name string is written before the class string.
    Parcel data = obtainToken();
    ParcelCodec.writeStrongBinder(data, activity);
    data.writeString(screenName);
    data.writeString(screenClass);
    data.writeLong(timestamp);
    transactOneway(15, data);
  }

  @Override public final void setDataCollectionEnabled(boolean enabled) {
    Parcel data = obtainToken();
    ParcelCodec.writeBoolean(data, enabled);
    transactOneway(39, data);
  }

  @Override
  public final void setUserProperty(String origin, String name, IObjectWrapper value, boolean flag, long timestamp) {
    // The property value crosses as an IObjectWrapper binder rather than as a plain value; the
    // boolean and the timestamp follow, under code 4.
    Parcel data = obtainToken();
    data.writeString(origin);
    data.writeString(name);
    ParcelCodec.writeStrongBinder(data, value);
    ParcelCodec.writeBoolean(data, flag);
    data.writeLong(timestamp);
    transactOneway(4, data);
  }
}
