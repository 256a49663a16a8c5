package com.google.android.gms.common.internal.y;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

/**
 * Base of the parcels written with c_2 and read with b_2.
 */
public abstract class a_2 extends AbstractSafeParcelable {
}
