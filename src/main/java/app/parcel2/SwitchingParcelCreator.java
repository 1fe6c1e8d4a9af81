/*
 * Rebuilds one of thirty record types from a Parcel and makes empty arrays of the same type, with
 * the type picked by the kind number fixed when the creator is built. Every createFromParcel
 * branch follows one pattern. It reads an object header whose result bounds the object, then reads
 * tagged fields until the data position reaches that bound, routing each field by the low 16 bits
 * of its tag and skipping tags it does not know. It then checks the bound and passes the collected
 * values to the target constructor. Fields missing from the parcel keep the defaults set before
 * the loop, and the static writer emits ApprovalHolder with the field numbers that the default
 * branch reads back.
 */
package app.parcel2;

import app.core.SharedUtils;

import android.location.Location;
import android.net.Uri;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.WorkSource;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.fido.u2f.api.common.SignRequestParams;
import com.google.android.gms.internal.location.zzd;
import com.google.android.gms.internal.location.zzdh;
import com.google.android.gms.location.LocationAvailability;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.maps.GoogleMapOptions;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

import java.util.ArrayList;
import java.util.List;

import geo.AvailabilityEntry;
import geo.CompactRequest;
import geo.CredentialHelper;
import geo.DiskCacheManager;
import geo.EntryListRequest;
import geo.IntPair;
import geo.IntQuad;
import geo.LocationSettingsRequest;
import geo.PairListRequest;
import geo.SettingsFlags;
import geo.TimedRequest;
import geo.WorkSourceRequest;

import mapparts.BinderHolder;
import mapparts.BinderStyle;
import mapparts.ByteTile;
import mapparts.MarkerSpec;
import mapparts.StrokeSpan;
import mapparts.StrokeSpec;
import mapparts.TypedFloat;

import records.ApprovalHolder;
import records.BundleParcel;
import records.PropertyParcel;
import records.RecordParcel;

import parcelio.ParcelWriter;

/**
 * Implements the raw Parcelable.Creator, so both methods return plain Object and Object[], and
 * callers cast to the type that kind selects. One instance handles exactly one type, so each type
 * decoded here needs its own creator built with its own kind value.
 */
public final class SwitchingParcelCreator implements Parcelable.Creator {

    /**
     * Selects the branch in both createFromParcel and newArray, and both switches use the same
     * numbering, so an instance always decodes and allocates matching types. Values 0 to 28 pick
     * named types; any other value, negatives included, falls to the ApprovalHolder branch in both
     * methods.
     */
    public final int kind;

    /**
     * No range check is made, so an out-of-range kind is accepted here and from then on behaves as
     * the ApprovalHolder creator.
     */
    public SwitchingParcelCreator( int kind) {

        this.kind = kind;


    }


    /**
     * Expects the data position to sit at the start of the object's header and advances it to at
     * least the bound that the header yields, so a caller reading several objects in a row can go
     * on from there. Each case wraps its locals in its own block so that names such as endPos and
     * instance can repeat across cases without clashing.
     */
    @Override
    public final Object createFromParcel(Parcel parcel) {


        switch (kind)
        {
            case 0:
            {

                // The returned value is used as the end of this object's fields. The loop reads
                // only up to it, so data after this object, such as the caller's next field, is
                // left in place.
                int endPos = SharedUtils.readObjectHeader(parcel);

                // intVal and doubleVal are boxed so that a field missing from the parcel reaches
                // the constructor as null instead of as a zero that looks like a written value.
                Integer intVal = null;
                Double doubleVal = null;

                Uri uriVal = null;

                byte[] byteArr = null;
                ArrayList listA = null;
                ItemLongClickListener parcelVal = null;
                String strVal = null;

                // Each pass consumes one tag int and then that field's body. A field number that
                // appears twice is simply assigned again, so the last occurrence wins, and a field
                // that never appears keeps the value set above.
                while (parcel.dataPosition() < endPos) {
                    int field = parcel.readInt();
                    // Casting the tag to char keeps only its low 16 bits, and those bits choose
                    // the case. The full tag is still handed to each reader, so for example a tag
                    // of 0x00100003 routes to case 3 while the reader sees all 32 bits.
                    switch ((char) field) {


                        // Numbering in this branch starts at 2, so a field 1 in the parcel goes to
                        // the default branch and is skipped.
                        case 2:
                            intVal = SharedUtils.readNullableInteger(field, parcel);
                            break;

                        case 3:
                            doubleVal = SharedUtils.readNullableDouble(field, parcel);
                            break;

                        case 4:
                            // Uri.CREATOR rebuilds the nested Uri; the local stays null when field
                            // 4 is absent.
                            uriVal = SharedUtils.readNullableParcelable(parcel, field, Uri.CREATOR);
                            break;

                        case 5:
                            byteArr = SharedUtils.readNullableByteArray(field, parcel);
                            break;

                        case 6:
                            // Each list element is rebuilt by RaceViewModel2.CREATOR; without
                            // field 6 the list stays null rather than empty.
                            listA = SharedUtils.readNullableTypedList(parcel, field, RaceViewModel2.CREATOR);
                            break;

                        case 7:
                            // The reader result is cast to ItemLongClickListener because the local
                            // is declared with that type.
                            parcelVal = (ItemLongClickListener) SharedUtils.readNullableParcelable(parcel, field, ItemLongClickListener.CREATOR);
                            break;

                        case 8:
                            strVal = SharedUtils.readNullableString(field, parcel);
                            break;

                        // Unknown field numbers are skipped rather than rejected, so a parcel
                        // carrying extra fields still decodes. Skipping moves past the field's
                        // body so that the next readInt lands on a tag instead of in the middle of
                        // data.
                        default:
                            SharedUtils.skipParcelField(field, parcel);
                            break;
                    }
                }

                // Runs once after the loop, which stops only when the position is at or past
                // endPos. It is handed endPos so that the position the readers reached can be
                // checked against the object's bound before the object is built.
                SharedUtils.enforceNoOverread(endPos, parcel);


                // Arguments follow field numbers 2 through 8 in order, so the wire order and the
                // constructor order agree.
                SignRequestParams value = new SignRequestParams(intVal, doubleVal, uriVal, byteArr, listA, parcelVal, strVal);
                return value;



            }

            case 1:
            {


                // Two nested objects, each decoded by its own type's CREATOR and left null when
                // its field is absent.
                int endPos = SharedUtils.readObjectHeader(parcel);

                Status statusVal = null;
                SettingsFlags parcelerVal = null;


                while (parcel.dataPosition() < endPos) {
                    int fieldCode = parcel.readInt();
                    switch ((char) fieldCode) {
                        case 1:
                            statusVal = SharedUtils.readNullableParcelable(parcel, fieldCode, Status.CREATOR);
                            break;
                        case 2:
                            // Field 2 nests a SettingsFlags, the same type that branch 2 builds.
                            parcelerVal = SharedUtils.readNullableParcelable(parcel, fieldCode, SettingsFlags.CREATOR);
                            break;
                        default:
                            SharedUtils.skipParcelField(fieldCode, parcel);
                            break;
                    }
                }

                SharedUtils.enforceNoOverread(endPos, parcel);


                // Arguments follow field order: the Status from field 1, then the SettingsFlags
                // from field 2.
                DiskCacheManager instance = new DiskCacheManager(statusVal, parcelerVal);
                return instance;






            }

            case 2:
            {

                int endPos = SharedUtils.readObjectHeader(parcel);

                // All six flags default to false, so an absent field and a written false give the
                // same result, and an empty object yields all-false settings.
                boolean val1 = false;
                boolean val2 = false;
                boolean val3 = false;
                boolean val4 = false;
                boolean val5 = false;
                boolean val6 = false;

                while (parcel.dataPosition() < endPos) {
                    int fieldCode = parcel.readInt();
                    switch ((char) fieldCode) {
                        case 1:
                            val1 = SharedUtils.readBoolean(fieldCode, parcel);
                            break;

                        case 2:
                            val2 = SharedUtils.readBoolean(fieldCode, parcel);
                            break;
                        case 3:
                            val3 = SharedUtils.readBoolean(fieldCode, parcel);
                            break;
                        case 4:
                            val4 = SharedUtils.readBoolean(fieldCode, parcel);
                            break;
                        case 5:
                            val5 = SharedUtils.readBoolean(fieldCode, parcel);
                            break;
                        case 6:
                            val6 = SharedUtils.readBoolean(fieldCode, parcel);
                            break;
                        default:
                            SharedUtils.skipParcelField(fieldCode, parcel);
                            break;
                    }
                }


                SharedUtils.enforceNoOverread(endPos, parcel);


                // Fields 1 to 6 map to constructor positions 1 to 6.
                SettingsFlags instance = new SettingsFlags(val1, val2, val3, val4, val5, val6);
                return instance;




            }

            case 3:
            {





                // Unlike most branches, the defaults here are not zero, as the two int fields
                // start at 1 and the two long fields at -1. An object with no fields therefore
                // yields AvailabilityEntry(1, 1, -1, -1).
                int endPos = SharedUtils.readObjectHeader(parcel);

                // longA and longIntA are ints read with readIntField, while longB and longIntB are
                // longs read with readLongField; the reader must match the width the writer used
                // for each field.
                int longA = 1;
                int longIntA = 1;
                long longB = -1;
                long longIntB = -1;

                while (parcel.dataPosition() < endPos) {
                    int fieldCode = parcel.readInt();
                    switch ((char) fieldCode) {
                        case 1:
                            longA = SharedUtils.readIntField(fieldCode, parcel);
                            break;
                        case 2:
                            longIntA = SharedUtils.readIntField(fieldCode, parcel);
                            break;
                        case 3:
                            longB = SharedUtils.readLongField(fieldCode, parcel);
                            break;
                        case 4:

                            longIntB = SharedUtils.readLongField(fieldCode, parcel);
                            break;
                        default:
                            SharedUtils.skipParcelField(fieldCode, parcel);
                            break;
                    }
                }
                SharedUtils.enforceNoOverread(endPos, parcel);


                // Passed in field order 1 to 4.
                AvailabilityEntry instance = new AvailabilityEntry(longA, longIntA, longB, longIntB);
                return instance;




            }

            case 4:
            {
                int endPos = SharedUtils.readObjectHeader(parcel);

                // value10 collects field 1 and stays null when that field is absent; value9 holds
                // field 2 and defaults to 0.
                ArrayList value10 = null;

                int value9 = 0;

                while (parcel.dataPosition() < endPos) {
                    int fieldCode = parcel.readInt();
                    switch ((char) fieldCode) {
                        case 1:
                            // Each element is rebuilt by IntQuad.CREATOR, the type that branch 5
                            // builds.
                            value10 = SharedUtils.readNullableTypedList(parcel, fieldCode, IntQuad.CREATOR);
                            break;
                        case 2:
                            value9 = SharedUtils.readIntField(fieldCode, parcel);
                            break;
                        default:
                            SharedUtils.skipParcelField(fieldCode, parcel);
                            break;
                    }
                }

                SharedUtils.enforceNoOverread(endPos, parcel);

                // The constructor takes the int from field 2 before the list from field 1, which
                // is the reverse of wire order. For example, fields 1 = [q] and 2 = 5 give
                // CredentialHelper(5, [q]).
                CredentialHelper instance = new CredentialHelper(value9, value10);


                return instance;

            }


            case 5:
            {

                int endPos = SharedUtils.readObjectHeader(parcel);

                // Four ints, all defaulting to 0, read from fields 1 to 4.
                int value5 = 0;
                int value6 = 0;
                int value7 = 0;
                int value8 = 0;

                while (parcel.dataPosition() < endPos) {
                    int fieldCode = parcel.readInt();
                    switch ((char) fieldCode) {
                        case 1:
                            value5 = SharedUtils.readIntField(fieldCode, parcel);
                            break;
                        case 2:
                            value6 = SharedUtils.readIntField(fieldCode, parcel);
                            break;
                        case 3:
                            value7 = SharedUtils.readIntField(fieldCode, parcel);
                            break;
                        case 4:

                            value8 = SharedUtils.readIntField(fieldCode, parcel);
                            break;
                        default:
                            SharedUtils.skipParcelField(fieldCode, parcel);
                            break;
                    }
                }
                SharedUtils.enforceNoOverread(endPos, parcel);


                // Field 1 to 4 values go to constructor positions 1 to 4, so an empty object gives
                // IntQuad(0, 0, 0, 0).
                IntQuad instance = new IntQuad(value5, value6, value7, value8);
                return instance;

            }



            case 6:
            {
                int endPos = SharedUtils.readObjectHeader(parcel);

                // Nine fields, all with zero, false or null defaults. The local names do not
                // follow field order: boolB holds field 2 and boolA field 6, while longA holds
                // field 1 and longB field 8.
                long longA = 0;
                long longB = 0;
                boolean boolA = false;
                boolean boolB = false;
                WorkSource workSourceParceler = null;
                String strA = null;
                String strB = null;
                String strC = null;
                int[] parcelArrA = null;

                while (parcel.dataPosition() < endPos) {
                    int fieldCode = parcel.readInt();
                    switch ((char) fieldCode) {
                        case 1:
                            longA = SharedUtils.readLongField(fieldCode, parcel);
                            break;
                        case 2:
                            boolB = SharedUtils.readBoolean(fieldCode, parcel);
                            break;
                        case 3:
                            // Field 3 is rebuilt with the platform's WorkSource.CREATOR and stays
                            // null when absent, unlike branches 9 and 13, which start from a new
                            // WorkSource.
                            workSourceParceler = SharedUtils.readNullableParcelable(parcel, fieldCode, WorkSource.CREATOR);
                            break;
                        case 4:
                            strA = SharedUtils.readNullableString(fieldCode, parcel);
                            break;
                        case 5:
                            // An int array rather than a typed list; null when field 5 is absent.
                            parcelArrA = SharedUtils.readNullableIntArray(fieldCode, parcel);
                            break;
                        case 6:
                            boolA = SharedUtils.readBoolean(fieldCode, parcel);
                            break;
                        case 7:
                            strB = SharedUtils.readNullableString(fieldCode, parcel);
                            break;
                        case 8:
                            longB = SharedUtils.readLongField(fieldCode, parcel);
                            break;
                        case 9:
                            strC = SharedUtils.readNullableString(fieldCode, parcel);
                            break;
                        default:
                            SharedUtils.skipParcelField(fieldCode, parcel);
                            break;
                    }
                }

                SharedUtils.enforceNoOverread(endPos, parcel);


                // Arguments run in field order 1 through 9, namely longA, boolB, the WorkSource,
                // strA, the int array, boolA, strB, longB and strC.
                WorkSourceRequest instance = new WorkSourceRequest(longA, boolB, workSourceParceler, strA, parcelArrA, boolA, strB, longB, strC);
                return instance;


            }


            case 7:
            {

                int endPos = SharedUtils.readObjectHeader(parcel);

                // Two ints from fields 1 and 2, both defaulting to 0.
                int valA = 0;
                int valB = 0;

                while (parcel.dataPosition() < endPos) {
                    int fieldCode = parcel.readInt();
                    switch ((char) fieldCode) {
                        case 1:
                            valA = SharedUtils.readIntField(fieldCode, parcel);
                            break;
                        case 2:
                            valB = SharedUtils.readIntField(fieldCode, parcel);
                            break;
                        default:
                            SharedUtils.skipParcelField(fieldCode, parcel);
                            break;
                    }
                }

                SharedUtils.enforceNoOverread(endPos, parcel);


                // Field 1 is passed first and field 2 second.
                IntPair instance = new IntPair(valA, valB);
                return instance;

            }

            case 8:
            {

                int endPos = SharedUtils.readObjectHeader(parcel);

                // Two lists with different element creators and two strings, all null when their
                // fields are absent.
                ArrayList pairList = null;
                String strA = null;
                ArrayList clients = null;
                String strB = null;

                while (parcel.dataPosition() < endPos) {
                    int fieldCode = parcel.readInt();
                    switch ((char) fieldCode) {
                        case 1:
                            // Each element is rebuilt by IntPair.CREATOR, the type that branch 7
                            // builds.
                            pairList = SharedUtils.readNullableTypedList(parcel, fieldCode, IntPair.CREATOR);
                            break;
                        case 2:
                            strA = SharedUtils.readNullableString(fieldCode, parcel);
                            break;
                        case 3:
                            clients = SharedUtils.readNullableTypedList(parcel, fieldCode, com.google.android.gms.common.internal.g_2.CREATOR);
                            break;
                        case 4:

                            strB = SharedUtils.readNullableString(fieldCode, parcel);
                            break;
                        default:
                            SharedUtils.skipParcelField(fieldCode, parcel);
                            break;
                    }
                }

                SharedUtils.enforceNoOverread(endPos, parcel);


                // Passed in field order 1 to 4: the IntPair list, strA, the field 3 list and strB.
                PairListRequest instance = new PairListRequest(pairList, strA, clients, strB);
                return instance;

            }


            case 9:
            {
                int endPos = SharedUtils.readObjectHeader(parcel);

                // Several defaults here are not zero. Both longs start at Long.MAX_VALUE and intB
                // at 102, so an empty object decodes to those values rather than to zeros.
                long longA = Long.MAX_VALUE;
                long longB = Long.MAX_VALUE;

                int intA = 0;
                int intB = 102;
                int intC = 0;

                boolean boolA = false;

                // Built before the loop so that a parcel without field 6 still passes a non-null
                // WorkSource. A field 6 that is present replaces it with whatever the reader
                // returns.
                WorkSource workSourceParceler = new WorkSource();

                String strA = null;

                // Field 9 is rebuilt by zzd.CREATOR and stays null when absent.
                zzd parceler = null;

                while (parcel.dataPosition() < endPos) {
                    int fieldCode = parcel.readInt();

                    switch ((char) fieldCode) {
                        case 1:
                            longA = SharedUtils.readLongField(fieldCode, parcel);
                            break;
                        case 2:
                            intA = SharedUtils.readIntField(fieldCode, parcel);
                            break;
                        case 3:
                            intB = SharedUtils.readIntField(fieldCode, parcel);
                            break;
                        case 4:
                            longB = SharedUtils.readLongField(fieldCode, parcel);
                            break;
                        case 5:
                            boolA = SharedUtils.readBoolean(fieldCode, parcel);
                            break;
                        case 6:
                            workSourceParceler = SharedUtils.readNullableParcelable(parcel, fieldCode, WorkSource.CREATOR);
                            break;
                        case 7:
                            intC = SharedUtils.readIntField(fieldCode, parcel);
                            break;
                        case 8:
                            strA = SharedUtils.readNullableString(fieldCode, parcel);
                            break;
                        case 9:
                            parceler = SharedUtils.readNullableParcelable(parcel, fieldCode, zzd.CREATOR);
                            break;
                        default:
                            SharedUtils.skipParcelField(fieldCode, parcel);
                            break;
                    }
                }

                SharedUtils.enforceNoOverread(endPos, parcel);


                // The constructor order differs from field order. Fields 1 to 5 come first, then
                // field 7 (intC), then field 8 (strA), then field 6 (the WorkSource), then field
                // 9.
                TimedRequest instance = new TimedRequest(longA, intA, intB, longB, boolA, intC, strA, workSourceParceler, parceler);
                return instance;


            }


            case 10:
            {
                int endPos = SharedUtils.readObjectHeader(parcel);

                // strA starts as a non-null string, so when field 3 is absent the constructor
                // still gets a non-null value, while the list and strB stay null.
                ArrayList listA = null;
                int intA = 0;
                String strA = "";
                String strB = null;


                while (parcel.dataPosition() < endPos) {
                    int fieldCode = parcel.readInt();
                    switch ((char) fieldCode) {
                        case 1:
                            // Each element of field 1 is rebuilt by zzdh.CREATOR.
                            listA = SharedUtils.readNullableTypedList(parcel, fieldCode,zzdh.CREATOR);
                            break;
                        case 2:
                            intA = SharedUtils.readIntField(fieldCode, parcel);
                            break;
                        case 3:
                            strA = SharedUtils.readNullableString(fieldCode, parcel);
                            break;
                        case 4:

                            strB = SharedUtils.readNullableString(fieldCode, parcel);
                            break;
                        default:
                            SharedUtils.skipParcelField(fieldCode, parcel);
                            break;
                    }
                }

                SharedUtils.enforceNoOverread(endPos, parcel);


                // Passed in field order 1 to 4.
                EntryListRequest instance = new EntryListRequest(listA, intA, strA, strB);
                return instance;

            }

            case 11:
            {
                int endPos = SharedUtils.readObjectHeader(parcel);

                // longA defaults to Long.MAX_VALUE. longB is an int and is read with readIntField,
                // so the writer must have stored field 2 as an int.
                long longA = Long.MAX_VALUE;
                int longB = 0;
                boolean boolValue = false;

                String strA = null;

                zzd parcelerA = null;


                while (parcel.dataPosition() < endPos) {
                    int fieldCode = parcel.readInt();
                    switch ((char) fieldCode) {
                        case 1:
                            longA = SharedUtils.readLongField(fieldCode, parcel);
                            break;
                        case 2:
                            longB = SharedUtils.readIntField(fieldCode, parcel);
                            break;
                        case 3:
                            boolValue = SharedUtils.readBoolean(fieldCode, parcel);
                            break;
                        case 4:
                            strA = SharedUtils.readNullableString(fieldCode, parcel);
                            break;
                        case 5:
                            // Field 5 nests a zzd, decoded by its CREATOR as in branches 9 and 13.
                            parcelerA = SharedUtils.readNullableParcelable(parcel, fieldCode, zzd.CREATOR);
                            break;
                        default:
                            SharedUtils.skipParcelField(fieldCode, parcel);
                            break;
                    }
                }

                SharedUtils.enforceNoOverread(endPos, parcel);


                // Passed in field order 1 to 5.
                CompactRequest instance = new CompactRequest(longA, longB, boolValue, strA, parcelerA);
                return instance;

            }


            case 12:
            {

                int endPos = SharedUtils.readObjectHeader(parcel);

                // Non-zero defaults apply: intA starts at 1000 and intB and intC at 1, and each is
                // kept when field 4, 1 or 2 respectively is absent.
                int intA = 1000;
                int intB = 1;
                int intC = 1;
                long longA = 0;

                // Field 5 is read as a typed array, not a list, with each element rebuilt by
                // AvailabilityEntry.CREATOR, the type that branch 3 builds.
                AvailabilityEntry[] positionList = null;


                while (parcel.dataPosition() < endPos) {
                    int fieldCode = parcel.readInt();
                    switch ((char) fieldCode) {
                        case 1:
                            intB = SharedUtils.readIntField(fieldCode, parcel);
                            break;
                        case 2:
                            intC = SharedUtils.readIntField(fieldCode, parcel);
                            break;
                        case 3:
                            longA = SharedUtils.readLongField(fieldCode, parcel);
                            break;
                        case 4:
                            intA = SharedUtils.readIntField(fieldCode, parcel);
                            break;
                        case 5:
                            positionList = SharedUtils.readNullableTypedArray(parcel, fieldCode,AvailabilityEntry.CREATOR);
                            break;
                        // The boolean still has to be read so that the position moves past it;
                        // nothing from it reaches the constructor.
                        case 6:
                            // read and discarded
                            SharedUtils.readBoolean(fieldCode, parcel);
                            break;
                        default:
                            SharedUtils.skipParcelField(fieldCode, parcel);
                            break;
                    }
                }

                SharedUtils.enforceNoOverread(endPos, parcel);


                // The constructor takes field 4 first, then fields 1, 2, 3 and 5. An empty object
                // therefore gives LocationAvailability(1000, 1, 1, 0, null).
                LocationAvailability instance = new LocationAvailability(intA, intB, intC, longA, positionList);
                return instance;


            }

            case 13:
            {

                int endPos = SharedUtils.readObjectHeader(parcel);

                // This layout has the most non-zero defaults: longA is -1, longB and longC are
                // Long.MAX_VALUE, longE is 3600000, longF is 600000, intA is 102 and intB is
                // Integer.MAX_VALUE. Each default survives only while its field is absent.
                long longA = -1;
                long longB = Long.MAX_VALUE;
                long longC = Long.MAX_VALUE;
                long longD = 0;
                long longE = 3600000;
                long longF = 600000;

                String strA = null;

                zzd parceler = null;

                int intA = 102;
                int intB = Integer.MAX_VALUE;
                int intC = 0;
                int intD = 0;

                float floatA = 0.0f;

                boolean boolA = false;
                boolean boolB = false;

                // Starts as a new, non-null WorkSource so that a missing field 16 never yields
                // null; a present field 16 replaces it with the reader's result.
                WorkSource workSourceParceler = new WorkSource();

                while (parcel.dataPosition() < endPos) {
                    int fieldCode = parcel.readInt();

                    switch ((char) fieldCode) {
                        case 1:
                            intA = SharedUtils.readIntField(fieldCode, parcel);
                            break;
                        case 2:
                            longE = SharedUtils.readLongField(fieldCode, parcel);
                            break;
                        case 3:
                            longF = SharedUtils.readLongField(fieldCode, parcel);
                            break;
                        // There is no case 4, so a field 4 in the parcel reaches the default
                        // branch and is skipped.
                        case 5:
                            longB = SharedUtils.readLongField(fieldCode, parcel);
                            break;
                        case 6:
                            intB = SharedUtils.readIntField(fieldCode, parcel);
                            break;
                        case 7:
                            // Field 7 is a primitive float, so its absence gives 0.0f rather than
                            // null.
                            floatA = SharedUtils.readFloat(fieldCode, parcel);
                            break;
                        case 8:
                            longD = SharedUtils.readLongField(fieldCode, parcel);
                            break;
                        case 9:
                            boolA = SharedUtils.readBoolean(fieldCode, parcel);
                            break;
                        case 10:
                            longC = SharedUtils.readLongField(fieldCode, parcel);
                            break;
                        case 11:
                            longA = SharedUtils.readLongField(fieldCode, parcel);
                            break;
                        case 12:
                            intC = SharedUtils.readIntField(fieldCode, parcel);
                            break;
                        case 13:
                            intD = SharedUtils.readIntField(fieldCode, parcel);
                            break;
                        case 14:
                            strA = SharedUtils.readNullableString(fieldCode, parcel);
                            break;
                        case 15:
                            boolB = SharedUtils.readBoolean(fieldCode, parcel);
                            break;
                        case 16:
                            workSourceParceler = SharedUtils.readNullableParcelable(parcel, fieldCode, WorkSource.CREATOR);
                            break;
                        case 17:
                            parceler = SharedUtils.readNullableParcelable(parcel, fieldCode,zzd.CREATOR);
                            break;
                        default:
                            SharedUtils.skipParcelField(fieldCode, parcel);
                            break;
                    }
                }

                SharedUtils.enforceNoOverread(endPos, parcel);



                // Constructor order by field number is 1, 2, 3, 8, 5, 10, 6, 7, 9, 11, 12, 13, 14,
                // 15, 16, 17. A reordering of these arguments would pass values silently into the
                // wrong slots, because several of them share the type long or int.
                LocationRequest instance = new LocationRequest(intA, longE, longF, longD, longB, longC, intB, floatA, boolA, longA, intC, intD, strA, boolB, workSourceParceler, parceler);
                return instance;



            }


            case 14:
            {


                int endPos = SharedUtils.readObjectHeader(parcel);

                // Starts from LocationResult.b, which is passed to the constructor unchanged when
                // field 1 is absent. A present field 1 replaces it with the list rebuilt by
                // Location.CREATOR.
                List listA = LocationResult.b;


                while (parcel.dataPosition() < endPos) {
                    int fieldCode = parcel.readInt();
                    switch ((char) fieldCode) {
                        case 1:
                            listA = SharedUtils.readNullableTypedList(parcel, fieldCode, Location.CREATOR);
                            break;
                        default:
                            SharedUtils.skipParcelField(fieldCode, parcel);
                            break;
                    }
                }


                SharedUtils.enforceNoOverread(endPos, parcel);


                // Only one field is read; any other field number is skipped.
                LocationResult instance = new LocationResult(listA);
                return instance;


            }



            case 15:
            {

                int endPos = SharedUtils.readObjectHeader(parcel);


                // The list elements are rebuilt by LocationRequest.CREATOR, the type that branch
                // 13 builds. Field 2 goes to boolB and field 3 to boolA.
                ArrayList listA = null;
                boolean boolA = false;
                boolean boolB = false;



                while (parcel.dataPosition() < endPos) {
                    int fieldCode = parcel.readInt();
                    switch ((char) fieldCode) {
                        case 1:
                            listA = SharedUtils.readNullableTypedList(parcel, fieldCode,LocationRequest.CREATOR);
                            break;
                        case 2:
                            boolB = SharedUtils.readBoolean(fieldCode, parcel);
                            break;
                        case 3:
                            boolA = SharedUtils.readBoolean(fieldCode, parcel);
                            break;
                        default:
                            SharedUtils.skipParcelField(fieldCode, parcel);
                            break;
                    }
                }

                SharedUtils.enforceNoOverread(endPos, parcel);


                // Passed in field order: the list, then field 2 (boolB), then field 3 (boolA).
                LocationSettingsRequest instance = new LocationSettingsRequest(listA, boolB, boolA);
                return instance;


            }


            case 16:
            {
                int endPos = SharedUtils.readObjectHeader(parcel);

                // The position from field 2 stays null when absent; the three floats default to
                // 0.0f.
                LatLng latLng = null;

                float value2 = 0.0f;
                float value3 = 0.0f;
                float value4 = 0.0f;

                while (parcel.dataPosition() < endPos) {
                    int fieldCode = parcel.readInt();

                    switch ((char) fieldCode) {
                        case 2:
                            latLng = SharedUtils.readNullableParcelable(parcel, fieldCode, LatLng.CREATOR);
                            break;
                        case 3:
                            value2 = SharedUtils.readFloat(fieldCode, parcel);
                            break;
                        case 4:
                            // Field 4 fills value4 and field 5 fills value3, so the local names
                            // are crossed relative to field numbers.
                            value4 = SharedUtils.readFloat(fieldCode, parcel);
                            break;
                        case 5:
                            value3 = SharedUtils.readFloat(fieldCode, parcel);
                            break;

                        default:
                            SharedUtils.skipParcelField(fieldCode, parcel);
                            break;
                    }
                }

                SharedUtils.enforceNoOverread(endPos, parcel);

                // The arguments follow wire order, namely field 2, then 3, then 4 (value4), then 5
                // (value3). For example, fields 3 = 10, 4 = 20 and 5 = 30 give
                // CameraPosition(latLng, 10, 20, 30).
                CameraPosition instance = new CameraPosition(latLng, value2, value4, value3);
                return instance;


            }

            case 17:
            {
                int endPos = SharedUtils.readObjectHeader(parcel);

                // The int from field 2 defaults to 0, while the binder from field 3 and the boxed
                // Float from field 4 stay null when absent.
                int intValue = 0;

                IBinder binder = null;

                Float floatObj = null;

                while (parcel.dataPosition() < endPos) {
                    int fieldCode = parcel.readInt();
                    switch ((char) fieldCode) {
                        case 2:
                            intValue = SharedUtils.readIntField(fieldCode, parcel);
                            break;
                        case 3:
                            // Field 3 is read as a binder object rather than as a Parcelable with
                            // a CREATOR.
                            binder = SharedUtils.readNullableIBinder(fieldCode, parcel);
                            break;
                        case 4:

                            floatObj = SharedUtils.readNullableFloat(fieldCode,parcel);
                            break;
                        default:
                            SharedUtils.skipParcelField(fieldCode, parcel);
                            break;
                    }
                }

                SharedUtils.enforceNoOverread(endPos, parcel);

                // Passed in field order 2 to 4.
                BinderStyle instance = new BinderStyle(intValue, binder, floatObj);
                return instance;

            }


            case 18:
            {

                int endPos = SharedUtils.readObjectHeader(parcel);

                // Both positions default to null, and they are read with LatLng.CREATOR, the type
                // that branch 19 builds. No check is made here that either one is present.
                LatLng latLngA = null;
                LatLng latLngB = null;


                while (parcel.dataPosition() < endPos) {
                    int fieldCode = parcel.readInt();
                    switch ((char) fieldCode) {
                        case 2:
                            latLngA = SharedUtils.readNullableParcelable(parcel, fieldCode, LatLng.CREATOR);
                            break;
                        case 3:
                            latLngB = SharedUtils.readNullableParcelable(parcel, fieldCode, LatLng.CREATOR);
                            break;

                        default:
                            SharedUtils.skipParcelField(fieldCode, parcel);
                            break;
                    }
                }

                SharedUtils.enforceNoOverread(endPos, parcel);


                // Field 2 is passed first and field 3 second.
                LatLngBounds instance = new LatLngBounds(latLngA, latLngB);
                return instance;


            }

            case 19:
            {

                int endPos = SharedUtils.readObjectHeader(parcel);


                // Fields 2 and 3 are the two doubles, and a missing field gives 0.0.
                double doubleA = 0.0;
                double doubleB = 0.0;


                while (parcel.dataPosition() < endPos) {
                    int fieldCode = parcel.readInt();
                    switch ((char) fieldCode) {
                        case 2:
                            doubleA = SharedUtils.readDouble(fieldCode, parcel);
                            break;
                        case 3:
                            doubleB = SharedUtils.readDouble(fieldCode, parcel);
                            break;

                        default:
                            SharedUtils.skipParcelField(fieldCode, parcel);
                            break;
                    }
                }

                SharedUtils.enforceNoOverread(endPos, parcel);

                // Passed in field order, so fields 2 = 1.5 and 3 = 2.5 give LatLng(1.5, 2.5).
                LatLng latLng = new LatLng(doubleA, doubleB);
                return latLng;


            }


            case 20:
            {
                int endPos = SharedUtils.readObjectHeader(parcel);

                // Fourteen fields numbered 2 to 15. Most defaults are zero, false or null, except
                // alpha at 0.5f and value6 at 1.0f, which is what an empty object passes in those
                // positions.
                String title = null;
                String snippet = null;
                IBinder binder = null;

                LatLng latLng = null;

                float value3 = 0.0f;
                float value4 = 0.0f;
                float alpha = 0.5f;
                float value5 = 0.0f;
                float value6 = 1.0f;
                float value7 = 0.0f;

                float value9 = 0.0f;

                // visible starts false, so a parcel without field 8 yields false for it, just like
                // a written false.
                boolean visible = false;
                boolean flat = false;
                boolean draggable = false;

                while (parcel.dataPosition() < endPos) {
                    int fieldCode = parcel.readInt();

                    switch ((char) fieldCode) {
                        case 2:
                            latLng = SharedUtils.readNullableParcelable(parcel, fieldCode, LatLng.CREATOR);
                            break;
                        case 3:
                            title = SharedUtils.readNullableString(fieldCode, parcel);
                            break;
                        case 4:
                            snippet = SharedUtils.readNullableString(fieldCode, parcel);
                            break;
                        case 5:
                            // Field 5 is read as a binder, as in branch 17.
                            binder = SharedUtils.readNullableIBinder(fieldCode, parcel);
                            break;
                        case 6:
                            value3 = SharedUtils.readFloat(fieldCode, parcel);
                            break;
                        case 7:
                            value4 = SharedUtils.readFloat(fieldCode, parcel);
                            break;
                        case 8:
                            visible = SharedUtils.readBoolean(fieldCode, parcel);
                            break;
                        case 9:
                            flat = SharedUtils.readBoolean(fieldCode, parcel);
                            break;
                        case 10:
                            draggable = SharedUtils.readBoolean(fieldCode, parcel);
                            break;
                        case 11:
                            value7 = SharedUtils.readFloat(fieldCode, parcel);
                            break;
                        case 12:
                            alpha = SharedUtils.readFloat(fieldCode, parcel);
                            break;
                        case 13:
                            value9 = SharedUtils.readFloat(fieldCode, parcel);
                            break;
                        case 14:
                            value6 = SharedUtils.readFloat(fieldCode, parcel);
                            break;
                        case 15:
                            value5 = SharedUtils.readFloat(fieldCode, parcel);
                            break;
                        default:
                            SharedUtils.skipParcelField(fieldCode, parcel);
                            break;
                    }
                }

                SharedUtils.enforceNoOverread(endPos, parcel);


                // The arguments follow field numbers 2 to 15 in order, so fields 13, 14 and 15
                // land in value9, value6 and value5 as the constructor's last three arguments.
                MarkerSpec instance = new MarkerSpec(latLng, title, snippet, binder, value3, value4, visible, flat, draggable, value7, alpha, value9, value6, value5);
                return instance;
            }


            case 21:
            {

                int endPos = SharedUtils.readObjectHeader(parcel);


                // floatVal is boxed and stays null without field 3, while intVal defaults to 0.
                Float floatVal = null;
                int intVal = 0;

                while (parcel.dataPosition() < endPos) {
                    int fieldCode = parcel.readInt();
                    switch ((char) fieldCode) {
                        case 2:
                            intVal = SharedUtils.readIntField(fieldCode, parcel);
                            break;
                        case 3:
                            floatVal = SharedUtils.readNullableFloat(fieldCode, parcel);
                            break;

                        default:
                            SharedUtils.skipParcelField(fieldCode, parcel);
                            break;
                    }
                }

                SharedUtils.enforceNoOverread(endPos, parcel);


                // The int from field 2 is passed first and the Float from field 3 second.
                TypedFloat instance = new TypedFloat(intVal, floatVal);
                return instance;


            }


            case 22:
            {
                int endPos = SharedUtils.readObjectHeader(parcel);



                // The only field read is 2, a binder; the holder receives null when it is absent.
                IBinder value1 = null;

                while (parcel.dataPosition() < endPos) {
                    int fieldCode = parcel.readInt();
                    switch ((char) fieldCode) {
                        case 2:
                            value1 = SharedUtils.readNullableIBinder(fieldCode, parcel);
                            break;
                        default:
                            SharedUtils.skipParcelField(fieldCode, parcel);
                            break;
                    }
                }

                SharedUtils.enforceNoOverread(endPos, parcel);

                BinderHolder instance = new BinderHolder(value1);
                return instance;

            }

            case 23:
            {
                int endPos = SharedUtils.readObjectHeader(parcel);

                // Field 2 is the float and fields 3 and 4 the ints. All default to zero and boolA
                // to false.
                float floatA = 0.0f;
                int intA = 0;
                int intB = 0;
                boolean boolA = false;

                BinderHolder item = null;


                while (parcel.dataPosition() < endPos) {
                    int fieldCode = parcel.readInt();
                    switch ((char) fieldCode) {
                        case 2:
                            floatA =  SharedUtils.readFloat(fieldCode, parcel);
                            break;
                        case 3:
                            intA = SharedUtils.readIntField(fieldCode, parcel);
                            break;
                        case 4:
                            intB = SharedUtils.readIntField(fieldCode, parcel);
                            break;
                        case 5:
                            boolA = SharedUtils.readBoolean(fieldCode, parcel);
                            break;
                        case 6:
                            // Field 6 nests a BinderHolder, the same type that branch 22 builds,
                            // and stays null when absent.
                            item = SharedUtils.readNullableParcelable(parcel, fieldCode, BinderHolder.CREATOR);
                            break;
                        default:
                            SharedUtils.skipParcelField(fieldCode, parcel);
                            break;
                    }
                }

                SharedUtils.enforceNoOverread(endPos, parcel);


                // Passed in field order 2 to 6.
                StrokeSpec instance = new StrokeSpec(floatA, intA, intB, boolA, item);
                return instance;


            }


            case 24:
            {

                int endPos = SharedUtils.readObjectHeader(parcel);


                // Field 2 nests a StrokeSpec, the type that branch 23 builds, and field 3 is a
                // double defaulting to 0.0.
                StrokeSpec item = null;
                double doubleVal = 0.0;


                while (parcel.dataPosition() < endPos) {
                    int fieldCode = parcel.readInt();
                    switch ((char) fieldCode) {
                        case 2:
                            item = SharedUtils.readNullableParcelable(parcel, fieldCode, StrokeSpec.CREATOR);
                            break;
                        case 3:
                            doubleVal = SharedUtils.readDouble(fieldCode, parcel);
                            break;

                        default:
                            SharedUtils.skipParcelField(fieldCode, parcel);
                            break;
                    }
                }

                SharedUtils.enforceNoOverread(endPos, parcel);


                // The nested spec is passed first and the double second.
                StrokeSpan instance = new StrokeSpan(item, doubleVal);
                return instance;


            }


            case 25:
            {
                int endPos = SharedUtils.readObjectHeader(parcel);

                // intA holds field 3 and intB field 2. The case labels appear 3 before 2, but
                // label order has no effect on which case runs.
                int intA = 0;
                int intB = 0;
                byte[] byteArr = null;


                while (parcel.dataPosition() < endPos) {
                    int fieldCode = parcel.readInt();

                    switch ((char) fieldCode) {
                        case 3:
                            intA = SharedUtils.readIntField(fieldCode, parcel);
                            break;
                        case 2:
                            intB = SharedUtils.readIntField(fieldCode, parcel);
                            break;

                        case 4:
                            byteArr = SharedUtils.readNullableByteArray(fieldCode, parcel);
                            break;
                        default:
                            SharedUtils.skipParcelField(fieldCode, parcel);
                            break;
                    }
                }

                SharedUtils.enforceNoOverread(endPos, parcel);



                // The constructor takes field 2, then the bytes of field 4, then field 3. For
                // example, fields 2 = 256, 3 = 7 and 4 = b give ByteTile(256, b, 7).
                ByteTile instance = new ByteTile(intB, byteArr, intA);
                return instance;


            }


            case 26:
            {

                int endPos = SharedUtils.readObjectHeader(parcel);

                // Twelve byte fields default to -1 rather than 0, so an absent byte field reaches
                // the constructor as -1 and cannot be told apart from a written -1.
                byte byteA = -1;
                byte byteB = -1;
                byte byteC = -1;
                byte byteD = -1;
                byte byteE = -1;
                byte byteF = -1;
                byte byteG = -1;
                byte byteH = -1;
                byte byteJ = -1;
                byte byteK = -1;


                byte byteL = -1;
                byte byteM = -1;


                // The two Floats and the Integer are boxed so that missing fields 16, 17 and 20
                // stay null; intB is primitive and defaults to 0.
                Float floatA = null;
                Float floatB = null;

                Integer intA = null;
                String strA = null;


                int intB = 0;


                // camera nests the CameraPosition type built by branch 16, and latLngBounds nests
                // the LatLngBounds type built by branch 18, which in turn holds LatLng values.
                CameraPosition camera = null;

                LatLngBounds latLngBounds = null;


                while (parcel.dataPosition() < endPos) {
                    int fieldCode = parcel.readInt();
                    switch ((char) fieldCode) {

                        case 2:
                            byteA = SharedUtils.readByte(fieldCode, parcel);
                            break;
                        case 3:
                            byteB = SharedUtils.readByte(fieldCode, parcel);
                            break;
                        case 4:
                            intB = SharedUtils.readIntField(fieldCode, parcel);
                            break;
                        case 5:
                            camera = SharedUtils.readNullableParcelable(parcel, fieldCode, CameraPosition.CREATOR);
                            break;
                        case 6:
                            byteC = SharedUtils.readByte(fieldCode, parcel);
                            break;
                        case 7:
                            byteD = SharedUtils.readByte(fieldCode, parcel);
                            break;
                        case 8:
                            byteE = SharedUtils.readByte(fieldCode, parcel);
                            break;
                        case 9:
                            byteF = SharedUtils.readByte(fieldCode, parcel);
                            break;
                        case 10:
                            byteG = SharedUtils.readByte(fieldCode, parcel);
                            break;
                        case 11:
                            byteH = SharedUtils.readByte(fieldCode, parcel);
                            break;
                        case 12:
                            byteJ = SharedUtils.readByte(fieldCode, parcel);
                            break;
                        // There is no case 13, so a field 13 reaches the default branch and is
                        // skipped.
                        case 14:
                            byteK = SharedUtils.readByte(fieldCode, parcel);
                            break;
                        case 15:
                            byteL = SharedUtils.readByte(fieldCode, parcel);
                            break;
                        case 16:
                            floatA = SharedUtils.readNullableFloat(fieldCode, parcel);
                            break;
                        case 17:
                            floatB = SharedUtils.readNullableFloat(fieldCode, parcel);
                            break;
                        case 18:
                            latLngBounds = SharedUtils.readNullableParcelable(parcel, fieldCode, LatLngBounds.CREATOR);
                            break;
                        case 19:
                            byteM = SharedUtils.readByte(fieldCode, parcel);
                            break;
                        case 20:
                            intA = SharedUtils.readNullableInteger(fieldCode, parcel);
                            break;
                        case 21:
                            strA = SharedUtils.readNullableString(fieldCode, parcel);
                            break;
                        default:
                            SharedUtils.skipParcelField(fieldCode, parcel);
                            break;
                    }
                }

                SharedUtils.enforceNoOverread(endPos, parcel);

                // The arguments follow field numbers 2 through 21 with 13 left out. byteK through
                // byteL come from fields 14 and 15, and byteM from field 19, so the trailing bytes
                // are not in alphabetical field order.
                GoogleMapOptions instance = new GoogleMapOptions(byteA, byteB, intB, camera, byteC, byteD,byteE, byteF, byteG, byteH, byteJ, byteK, byteL, floatA, floatB, latLngBounds, byteM, intA, strA);
                return instance;


            }



            case 27:
            {
                int endPos = SharedUtils.readObjectHeader(parcel);



                // Three strings, three longs, one flag and four nested objects, all null, zero or
                // false when their fields are absent.
                String requestId = null;
                String sessionId = null;
                PropertyParcel property = null;

                String mVersionD = null;

                long longA = 0L;
                long longB = 0L;
                long longC = 0L;

                boolean boolA = false;

                // Fields 8, 10 and 12 each nest an ApprovalHolder, the type that the default
                // branch builds and that writeToParcel writes.
                ApprovalHolder parceler = null;
                ApprovalHolder parceler2 = null;
                ApprovalHolder parceler3 = null;


                while (parcel.dataPosition() < endPos) {
                    int fieldCode = parcel.readInt();
                    switch ((char) fieldCode) {
                        case 2:
                            requestId = SharedUtils.readNullableString(fieldCode, parcel);
                            break;
                        case 3:
                            sessionId = SharedUtils.readNullableString(fieldCode, parcel);
                            break;
                        case 4:
                            property = SharedUtils.readNullableParcelable(parcel, fieldCode, PropertyParcel.CREATOR);
                            break;
                        case 5:
                            longA = SharedUtils.readLongField(fieldCode, parcel);
                            break;
                        case 6:
                            boolA = SharedUtils.readBoolean(fieldCode, parcel);
                            break;

                        case 7:
                            mVersionD = SharedUtils.readNullableString(fieldCode, parcel);
                            break;
                        case 8:
                            parceler = SharedUtils.readNullableParcelable(parcel, fieldCode, ApprovalHolder.CREATOR);
                            break;
                        case 9:

                            longB = SharedUtils.readLongField(fieldCode, parcel);
                            break;
                        case 10:
                            parceler2 = SharedUtils.readNullableParcelable(parcel, fieldCode, ApprovalHolder.CREATOR);
                            break;

                        case 11:
                            longC = SharedUtils.readLongField(fieldCode, parcel);
                            break;
                        case 12:
                            parceler3 = SharedUtils.readNullableParcelable(parcel, fieldCode, ApprovalHolder.CREATOR);
                            break;

                        default:
                            SharedUtils.skipParcelField(fieldCode, parcel);
                            break;
                    }
                }

                SharedUtils.enforceNoOverread(endPos, parcel);

                // Passed in field order 2 to 12, so longA, longB and longC sit between the nested
                // holders as fields 5, 9 and 11 do on the wire.
                RecordParcel instance = new RecordParcel(requestId, sessionId, property, longA, boolA, mVersionD, parceler,longB,parceler2,longC,parceler3);
                return instance;


            }



            case 28:
            {

                int endPos = SharedUtils.readObjectHeader(parcel);

                // Field 2 is read as a Bundle and stays null when absent.
                Bundle value7 = null;


                while (parcel.dataPosition() < endPos) {
                    int fieldCode = parcel.readInt();
                    switch ((char) fieldCode) {
                        case 2:
                            value7 = SharedUtils.readNullableBundle(fieldCode, parcel);
                            break;
                        default:
                            SharedUtils.skipParcelField(fieldCode, parcel);
                            break;
                    }
                }

                SharedUtils.enforceNoOverread(endPos, parcel);

                // The bundle is the only constructor argument.
                BundleParcel instance2 = new BundleParcel(value7);
                return instance2;


            }






            // Reached for any kind other than 0 to 28. It reads the four field numbers that
            // writeToParcel emits: 2 as a string, 3 as a BundleParcel, 4 as a string and 5 as a
            // long.
            default:
            {
                int endPos = SharedUtils.readObjectHeader(parcel);

                String strA = null;
                String strB = null;

                long longVal = 0;
                BundleParcel parcelWrapper = null;

                while (parcel.dataPosition() < endPos) {
                    int fieldCode = parcel.readInt();
                    switch ((char) fieldCode) {
                        case 2:
                            strB = SharedUtils.readNullableString(fieldCode, parcel);
                            break;
                        case 3:
                            // Field 3 nests the BundleParcel type that branch 28 builds.
                            parcelWrapper = SharedUtils.readNullableParcelable(parcel, fieldCode, BundleParcel.CREATOR);
                            break;
                        case 4:

                            strA = SharedUtils.readNullableString(fieldCode, parcel);
                            break;
                        case 5:


                            longVal = SharedUtils.readLongField(fieldCode, parcel);

                            break;
                        default:
                            SharedUtils.skipParcelField(fieldCode, parcel);
                            break;
                    }
                }

                SharedUtils.enforceNoOverread(endPos, parcel);

                // The constructor gets field 2, then 3, then 4, then 5. For a holder written by
                // writeToParcel, holder.name therefore becomes the first argument, params the
                // second, origin the third and time the fourth.
                ApprovalHolder holder = new ApprovalHolder(strB, parcelWrapper, strA, longVal);

                return holder;


            }



        }

    }





    /**
     * Serializes an ApprovalHolder in the layout that the default branch of createFromParcel
     * reads, using field numbers 2 to 5. flags is forwarded only to the nested params write, and
     * any change to these field numbers or types has to be made in the default branch as well.
     */
    public static void writeToParcel(ApprovalHolder holder, Parcel parcel, int flags) {
        // The returned marker has to be passed to endObjectHeader after the last field, so that
        // every field written between the two calls belongs to this object.
        int marker = ParcelWriter.beginObjectHeader(20293, parcel);

        ParcelWriter.writeString(parcel, 2, holder.name, false);

        // params is written as a nested Parcelable at field 3, which the reader decodes with
        // BundleParcel.CREATOR.
        ParcelWriter.writeParcelable(parcel, 3, holder.params, flags, false);
        ParcelWriter.writeString(parcel, 4, holder.origin, false);
        long e = holder.time;
        // time goes out as a long at field 5, matching readLongField in the default branch;
        // writing it as an int would misalign the reader.
        ParcelWriter.writeLong(parcel, 5, e);

        // Has to come after every field write, or the fields written later fall outside the object
        // that the reader bounds by endPos.
        ParcelWriter.endObjectHeader(marker, parcel);
    }








    /**
     * Returns an array of the requested size for the kind's type, with every slot null. Its
     * element type has to match the branch that createFromParcel takes for the same kind.
     * Otherwise storing a decoded object into the array fails with ArrayStoreException, and a
     * negative size fails with NegativeArraySizeException.
     */
    @Override
    public final Object[] newArray(int size) {
        switch (kind)
        {
            // Kinds 0 to 28 mirror the createFromParcel cases one for one.
            case 0:
                return new SignRequestParams[size];

            case 1:
                return new DiskCacheManager[size];

            case 2:
                return new SettingsFlags[size];

            case 3:
                return new AvailabilityEntry[size];

            case 4:
                return new CredentialHelper[size];

            case 5:
                return new IntQuad[size];

            case 6:
                return new WorkSourceRequest[size];

            case 7:
                return new IntPair[size];

            case 8:
                return new  PairListRequest[size];

            case 9:
                return new  TimedRequest[size];

            case 10:
                return new  EntryListRequest[size];

            case 11:
                return new  CompactRequest[size];

            case 12:
                return new LocationAvailability[size];

            case 13:
                return new LocationRequest[size];

            case 14:
                return new LocationResult[size];

            case 15:
                return new LocationSettingsRequest[size];


            case 16:
                return new CameraPosition[size];

            case 17:
                return new BinderStyle[size];

            case 18:
                return new LatLngBounds[size];

            case 19:
                return new LatLng[size];

            case 20:
                return new MarkerSpec[size];

            case 21:
                return new TypedFloat[size];

            case 22:
                return new BinderHolder[size];

            case 23:
                return new StrokeSpec[size];

            case 24:
                return new StrokeSpan[size];

            case 25:
                return new ByteTile[size];

            case 26:
                return new GoogleMapOptions[size];

            case 27:
                return new RecordParcel[size];

            case 28:
                return new BundleParcel[size];


            // Any kind outside 0 to 28 gets an ApprovalHolder array, matching the default branch
            // of createFromParcel.
            default:
                return new ApprovalHolder[size];
        }



    }





}
