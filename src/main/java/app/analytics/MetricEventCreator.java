/*
 * Rebuilds a MetricEvent from a Parcel in SafeParcel layout. The object header gives the end
 * position, and a loop reads one field header at a time. Each id from 1 to 7 is stored into its
 * local, and any other id is skipped. The parcel must then sit exactly at the end before the seven
 * values go to the MetricEvent constructor.
 */
package app.analytics;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class MetricEventCreator
        implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(final Parcel parcel) {
        final int end = SafeParcelReader.validateObjectHeader(parcel);
        // Fields absent from the parcel keep these defaults (0, false or null), so a parcel
        // carrying fewer fields still produces an event.
        long firstLong = 0L;
        long secondLong = 0L;
        boolean flag = false;
        String firstString = null;
        String secondString = null;
        String thirdString = null;
        Bundle extras = null;
        while (parcel.dataPosition() < end) {
            final int header = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(header)) {
                case 1: {
                    firstLong = SafeParcelReader.readLong(parcel, header);
                    continue;
                }

                case 2: {
                    secondLong = SafeParcelReader.readLong(parcel, header);
                    continue;
                }

                case 3: {
                    flag = SafeParcelReader.readBoolean(parcel, header);
                    continue;
                }

                case 4: {
                    firstString = SafeParcelReader.createString(parcel, header);
                    continue;
                }

                case 5: {
                    secondString = SafeParcelReader.createString(parcel, header);
                    continue;
                }

                case 6: {
                    thirdString = SafeParcelReader.createString(parcel, header);
                    continue;
                }

                case 7: {
                    extras = SafeParcelReader.createBundle(parcel, header);
                    continue;
                }

                // Unknown ids are skipped past their encoded size instead of failing the read, so
                // parcels with extra fields still parse.
                default:
                    SafeParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        // Checks that the loop stopped exactly at the end position recorded by the header; any
        // other position fails the parse.
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new MetricEvent(firstLong, secondLong, flag, firstString, secondString, thirdString, extras);
    }

    @Override
    public final Object[] newArray(final int n) {
        // Typed array required by Parcelable.Creator for unparcelling arrays of events.
        return new MetricEvent[n];
    }
}
