/*
 * A Parcelable marker type that also exposes one shared string constant, NULL.
 */
package com.google.android.gms.common.internal.y;

import android.os.Parcelable;

import com.decryptstringmanager.DecryptString;

public interface d_2 extends Parcelable {
    String NULL = DecryptString.decryptString("eee7a199617962f42436c94bef55d8f4c78bad0f94b980b02776b4e0903eec8d");
}
