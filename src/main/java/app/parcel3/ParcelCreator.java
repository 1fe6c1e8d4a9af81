/*
 * Rebuilds Android Parcel data into one of thirty classes and makes arrays of them. The class is
 * fixed by the type code each instance holds. createFromParcel branches on that code in one of
 * three ways. Codes 0–4, 6, 9 and 10 pass the Parcel to the target's own Parcel constructor. Codes
 * 5, 7 and 8 read values by position in a fixed order. Every other code reads a size-bounded
 * object whose fields are tagged by an id in the low 16 bits of an int header, using SharedUtils
 * for the object header, the field readers, skipping unknown fields and the end check. Codes not
 * matched, including negatives and values above 28, build ParcelInfo, and newArray uses the same
 * fallback, so both methods must change together when a code is added.
 */
package app.parcel3;

import android.accounts.Account;
import android.app.PendingIntent;
import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.versionedparcelable.ParcelImpl;

import app.core.SharedUtils;
import app.work.StringFormatter;
import app.parcel4.ParcelAuth;
import app.parcel4.ParcelRequest;
import app.parcel4.ParcelStatus;
import app.parcel4.ParcelInfo;
import app.parcel4.ParcelOptions;
import app.parcel4.ParcelSignIn;
import app.parcel4.ParcelIntent;
import app.parcel4.ParcelId;
import app.parcel4.ParcelToken;
import racemanager.listeners.ParcelAction;
import racemanager.listeners.AuthArgs;
import racemanager.listeners.ErrorWithCause;
import racemanager.listeners.LinkStateBuilder;
import authflow.ParcelAlpha;
import authflow.AuthFlowParams;
import authflow.IdpResponseBuilder;
import entries.ParcelGroup;
import entries.ParcelEntry;
import payloads.ParcelPayload;
import queries.ParcelRange;
import queries.ParcelCollection;
import queries.ParcelBatch;
import queries.ParcelQuery;
import queries.ParcelFilter;
import authmeta.ParcelMeta;
import authmeta.AuthError;
import search.ParcelSearch;
import parcelerrors.ParcelOverreadException;

import com.google.android.gms.auth.api.credentials.Credential;
import com.google.android.gms.auth.api.credentials.CredentialPickerConfig;
import com.google.android.gms.auth.api.credentials.HintRequest;
import com.google.android.gms.auth.api.credentials.IdToken;
import com.google.android.gms.auth.api.identity.AuthorizationRequest;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Scope;

import java.util.ArrayList;
import java.util.HashSet;

// Creator shared by several parcelable classes; type selects which one is built.
public final class ParcelCreator implements Parcelable.Creator {
    /**
     * Picks the target class for both createFromParcel and newArray. Because it is final, an
     * instance serves exactly one class for its whole life, so a separate instance is needed per
     * target class.
     */
    public final int type;

    /**
     * Accepts any int without a check; a code outside 0–28 is not rejected and makes both methods
     * produce ParcelInfo.
     */
    public ParcelCreator(int type) {
        this.type = type;
    }

    /**
     * Builds one object of the class chosen by type, reading forward from the Parcel's current
     * data position, so the Parcel must sit at the start of an object written in the matching
     * layout. Each branch either returns a new object or throws; none falls back to another class
     * after reading has begun.
     */
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int type = this.type;
        if (type == 0) {
            // Codes 0 through 4 hand the Parcel straight to the target's Parcel constructor, so
            // that class alone defines which values are read and in what order.
            return new ParcelHolder(parcel);
        }
        if (type == 1) {
            return new ParcelImpl(parcel);
        }
        if (type == 2) {
            return new ParcelPayload(parcel);
        }
        if (type == 3) {
            return new ParcelAction(parcel);
        }
        if (type == 4) {
            return new AuthArgs(parcel);
        }
        if (type == 5) {
            // Java evaluates arguments left to right, so the six reads happen in this order: an
            // IdpResponseBuilder parcelable, two strings, an int flag, a Serializable and an
            // AuthError. The flag is true only when the int is exactly 1, so a written 2 or -1
            // reads as false. Reordering the arguments would shift every later read onto the wrong
            // bytes.
            return new LinkStateBuilder((IdpResponseBuilder) parcel.readParcelable(IdpResponseBuilder.class.getClassLoader()),
                    parcel.readString(), parcel.readString(), parcel.readInt() == 1,
                    (ErrorWithCause) parcel.readSerializable(),
                    (AuthError) parcel.readParcelable(AuthError.class.getClassLoader()));
        }
        if (type == 6) {
            // Code 6 also hands the Parcel to the class's own Parcel constructor.
            return new ParcelAlpha(parcel);
        }
        if (type == 7) {
            // Each read goes into its own local so the order, which must match the order the
            // writer used, is plain to see; the constructor then receives the values in the same
            // sequence.
            String firstString = parcel.readString();
            // Parcel.createTypedArrayList returns null when the stored length is negative, so
            // configs can be null as well as empty.
            ArrayList configs = parcel.createTypedArrayList(AuthArgs.CREATOR);
            AuthArgs selectedConfig = (AuthArgs) parcel.readParcelable(AuthArgs.class.getClassLoader());
            // The two ints and the following strings sit next to values of the same type, so if
            // writer and reader disagree on their order the mismatch passes silently instead of
            // failing.
            int firstInt = parcel.readInt();
            int secondInt = parcel.readInt();
            String secondString = parcel.readString();
            String thirdString = parcel.readString();
            // Unlike the flag in code 5, each of these five flags is true for any nonzero int, so
            // a stored 2 reads as true here.
            boolean flag1 = parcel.readInt() != 0;
            boolean flag2 = parcel.readInt() != 0;
            boolean flag3 = parcel.readInt() != 0;
            boolean flag4 = parcel.readInt() != 0;
            boolean flag5 = parcel.readInt() != 0;
            String fourthString = parcel.readString();
            // Both parcelables are read with their own class's loader, and a null written by the
            // writer comes back as null.
            ParcelMeta meta = (ParcelMeta) parcel.readParcelable(ParcelMeta.class.getClassLoader());
            ParcelAction action = (ParcelAction) parcel.readParcelable(ParcelAction.class.getClassLoader());
            return new AuthFlowParams(firstString, configs, selectedConfig, firstInt, secondInt, secondString,
                    thirdString, flag1, flag2, flag3, flag4, flag5, fourthString, meta, action);
        }
        // Code 8 skips this whole block and reaches the positional IdpResponseBuilder read at the
        // end of the method; every other code not matched above enters here.
        if (type != 8) {
            if (type == 9) {
                // Codes 9 and 10 hand the Parcel to the target's own Parcel constructor.
                return new ParcelGroup(parcel);
            }
            if (type == 10) {
                return new ParcelEntry(parcel);
            }
            if (type == 11) {
                // From here on the layout is tagged: the value from readObjectHeader is the
                // absolute data position where this object ends, and it bounds the field loop
                // below.
                int end = SharedUtils.readObjectHeader(parcel);
                // Holds the ids of the fields actually present, so the built object can tell a
                // field written as 0 or null from one that was never written; reading the same id
                // twice still leaves one entry.
                HashSet indicators = new HashSet();
                // Fields that never appear keep these defaults: null for objects and 0 for ints.
                ArrayList field2 = null;
                ParcelBatch field4 = null;
                int field1 = 0;
                int field3 = 0;
                // Runs while the position is before end; a reader that moves past end also stops
                // the loop, and the check after the loop decides whether that is an error.
                while (parcel.dataPosition() < end) {
                    // Each field starts with an int header, which is passed whole to the reader so
                    // it can work out the field's extent; only the low 16 bits name the field.
                    int header = parcel.readInt();
                    // The char cast keeps the low 16 bits, so a header of 65538 (0x00010002)
                    // yields id 2.
                    char fieldId = (char) header;
                    if (fieldId == 1) {
                        // If an id repeats, the later value overwrites the earlier one.
                        field1 = SharedUtils.readIntField(header, parcel);
                        indicators.add(1);
                    } else if (fieldId == 2) {
                        // Id 2 is a list whose elements are built through ParcelQuery.CREATOR; it
                        // stays null if the list was never written.
                        field2 = SharedUtils.readNullableTypedList(parcel, header, ParcelQuery.CREATOR);
                        indicators.add(2);
                    } else if (fieldId == 3) {
                        field3 = SharedUtils.readIntField(header, parcel);
                        indicators.add(3);
                    } else if (fieldId != 4) {
                        // Any id other than 1–4 is skipped, not rejected, so objects written with
                        // fields this reader does not know still load; id 4 is handled by the
                        // final else.
                        SharedUtils.skipParcelField(header, parcel);
                    } else {
                        // Id 4 nests a ParcelBatch, the class that code 12 of this creator builds.
                        field4 = (ParcelBatch) SharedUtils.readNullableParcelable(parcel, header, ParcelBatch.CREATOR);
                        indicators.add(4);
                    }
                }
                // The loop ends once the position reaches or passes end, and only an exact match
                // is accepted; ending past the declared size throws ParcelOverreadException with
                // end in its message.
                if (parcel.dataPosition() == end) {
                    return new ParcelCollection(indicators, field1, field2, field3, field4);
                }
                throw new ParcelOverreadException(StringFormatter.concat("Overread allowed size end=", end), parcel);
            }
            if (type == 12) {
                // Code 12 keeps no presence set; ids 2–6 are all nullable string lists, and any
                // that are absent stay null.
                int end = SharedUtils.readObjectHeader(parcel);
                int field1 = 0;
                ArrayList field2 = null;
                ArrayList field3 = null;
                ArrayList field4 = null;
                ArrayList field5 = null;
                ArrayList field6 = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    // The same tag dispatch written as a switch: unknown ids go to default and are
                    // skipped.
                    switch ((char) header) {
                        case 1:
                            field1 = SharedUtils.readIntField(header, parcel);
                            break;
                        case 2:
                            field2 = SharedUtils.readNullableStringList(header, parcel);
                            break;
                        case 3:
                            field3 = SharedUtils.readNullableStringList(header, parcel);
                            break;
                        case 4:
                            field4 = SharedUtils.readNullableStringList(header, parcel);
                            break;
                        case 5:
                            field5 = SharedUtils.readNullableStringList(header, parcel);
                            break;
                        case 6:
                            field6 = SharedUtils.readNullableStringList(header, parcel);
                            break;
                        default:
                            SharedUtils.skipParcelField(header, parcel);
                            break;
                    }
                }
                // The end check is handed to SharedUtils with the same bound, where codes 11, 13
                // and 14 compare the position inline.
                SharedUtils.enforceNoOverread(end, parcel);
                // No presence set is passed, so an absent id 1 and a written 0 both arrive as 0.
                return new ParcelBatch(field1, field2, field3, field4, field5, field6);
            }
            if (type == 13) {
                // Code 13 follows the shape of code 11, with a presence set covering ids 1–5.
                int end = SharedUtils.readObjectHeader(parcel);
                HashSet indicators = new HashSet();
                int field1 = 0;
                ParcelFilter field2 = null;
                String field3 = null;
                String field4 = null;
                String field5 = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char fieldId = (char) header;
                    if (fieldId == 1) {
                        field1 = SharedUtils.readIntField(header, parcel);
                        indicators.add(1);
                    } else if (fieldId == 2) {
                        // Id 2 nests a ParcelFilter read through its CREATOR; it is null when
                        // written as null or never written.
                        field2 = (ParcelFilter) SharedUtils.readNullableParcelable(parcel, header, ParcelFilter.CREATOR);
                        indicators.add(2);
                    } else if (fieldId == 3) {
                        field3 = SharedUtils.readNullableString(header, parcel);
                        indicators.add(3);
                    } else if (fieldId == 4) {
                        field4 = SharedUtils.readNullableString(header, parcel);
                        indicators.add(4);
                    } else if (fieldId != 5) {
                        SharedUtils.skipParcelField(header, parcel);
                    } else {
                        field5 = SharedUtils.readNullableString(header, parcel);
                        indicators.add(5);
                    }
                }
                if (parcel.dataPosition() == end) {
                    // The presence set is passed first, then the five fields in id order.
                    return new ParcelQuery(indicators, field1, field2, field3, field4, field5);
                }
                throw new ParcelOverreadException(StringFormatter.concat("Overread allowed size end=", end), parcel);
            }
            if (type == 14) {
                // Code 14 tracks presence for ids 1–6; id 4 is a byte array and id 5 a
                // PendingIntent.
                int end = SharedUtils.readObjectHeader(parcel);
                HashSet indicators = new HashSet();
                int field1 = 0;
                String field2 = null;
                int field3 = 0;
                byte[] field4 = null;
                PendingIntent field5 = null;
                ParcelRange field6 = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 1:
                            field1 = SharedUtils.readIntField(header, parcel);
                            indicators.add(1);
                            break;
                        case 2:
                            field2 = SharedUtils.readNullableString(header, parcel);
                            indicators.add(2);
                            break;
                        case 3:
                            field3 = SharedUtils.readIntField(header, parcel);
                            indicators.add(3);
                            break;
                        case 4:
                            field4 = SharedUtils.readNullableByteArray(header, parcel);
                            indicators.add(4);
                            break;
                        case 5:
                            // PendingIntent.CREATOR is the platform's creator, so the same tagged
                            // reader handles a framework class.
                            field5 = (PendingIntent) SharedUtils.readNullableParcelable(parcel, header, PendingIntent.CREATOR);
                            indicators.add(5);
                            break;
                        case 6:
                            // Id 6 nests a ParcelRange, the class code 15 builds.
                            field6 = (ParcelRange) SharedUtils.readNullableParcelable(parcel, header, ParcelRange.CREATOR);
                            indicators.add(6);
                            break;
                        default:
                            SharedUtils.skipParcelField(header, parcel);
                            break;
                    }
                }
                // As in codes 11 and 13, only an exact landing on end builds the object;
                // overreading throws.
                if (parcel.dataPosition() == end) {
                    return new ParcelFilter(indicators, field1, field2, field3, field4, field5, field6);
                }
                throw new ParcelOverreadException(StringFormatter.concat("Overread allowed size end=", end), parcel);
            }
            if (type == 15) {
                // Code 15 mixes int, boolean and long fields and keeps no presence set, so absent
                // fields simply arrive as 0 or false.
                int end = SharedUtils.readObjectHeader(parcel);
                boolean field2 = false;
                boolean field4 = false;
                int field1 = 0;
                long field3 = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char fieldId = (char) header;
                    if (fieldId == 1) {
                        field1 = SharedUtils.readIntField(header, parcel);
                    } else if (fieldId == 2) {
                        field2 = SharedUtils.readBoolean(header, parcel);
                    } else if (fieldId == 3) {
                        // Id 3 is the only long in this branch, so it alone goes through
                        // readLongField.
                        field3 = SharedUtils.readLongField(header, parcel);
                    } else if (fieldId != 4) {
                        SharedUtils.skipParcelField(header, parcel);
                    } else {
                        field4 = SharedUtils.readBoolean(header, parcel);
                    }
                }
                SharedUtils.enforceNoOverread(end, parcel);
                // The constructor takes the four values in id order 1–4.
                return new ParcelRange(field1, field2, field3, field4);
            }
            if (type == 16) {
                // Code 16 builds Credential; ids 7 and 8 have no case, so like any unknown id they
                // are skipped by the default branch.
                int end = SharedUtils.readObjectHeader(parcel);
                String field1 = null;
                String field2 = null;
                Uri field3 = null;
                ArrayList field4 = null;
                String field5 = null;
                String field6 = null;
                String field9 = null;
                String field10 = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 1:
                            field1 = SharedUtils.readNullableString(header, parcel);
                            break;
                        case 2:
                            field2 = SharedUtils.readNullableString(header, parcel);
                            break;
                        case 3:
                            field3 = (Uri) SharedUtils.readNullableParcelable(parcel, header, Uri.CREATOR);
                            break;
                        case 4:
                            // Id 4 is a list whose elements are built through IdToken.CREATOR;
                            // code 20 builds the same class.
                            field4 = SharedUtils.readNullableTypedList(parcel, header, IdToken.CREATOR);
                            break;
                        case 5:
                            field5 = SharedUtils.readNullableString(header, parcel);
                            break;
                        case 6:
                            field6 = SharedUtils.readNullableString(header, parcel);
                            break;
                        // '\t' is id 9 and '\n' below is id 10; they are written as char literals
                        // because the switch is on a char.
                        case '\t':
                            field9 = SharedUtils.readNullableString(header, parcel);
                            break;
                        case '\n':
                            field10 = SharedUtils.readNullableString(header, parcel);
                            break;
                        default:
                            SharedUtils.skipParcelField(header, parcel);
                            break;
                    }
                }
                SharedUtils.enforceNoOverread(end, parcel);
                // The eight values are passed in id order 1–6, 9, 10; absent ones stay null.
                return new Credential(field1, field2, field3, field4, field5, field6, field9, field10);
            }
            if (type == 17) {
                // Code 17 builds CredentialPickerConfig from ids 1–4 plus id 1000.
                int end = SharedUtils.readObjectHeader(parcel);
                boolean field1 = false;
                boolean field2 = false;
                boolean field3 = false;
                int field4 = 0;
                int field1000 = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char fieldId = (char) header;
                    if (fieldId == 1) {
                        field1 = SharedUtils.readBoolean(header, parcel);
                    } else if (fieldId == 2) {
                        field2 = SharedUtils.readBoolean(header, parcel);
                    } else if (fieldId == 3) {
                        field3 = SharedUtils.readBoolean(header, parcel);
                    } else if (fieldId == 4) {
                        field4 = SharedUtils.readIntField(header, parcel);
                    } else if (fieldId != 1000) {
                        SharedUtils.skipParcelField(header, parcel);
                    } else {
                        field1000 = SharedUtils.readIntField(header, parcel);
                    }
                }
                SharedUtils.enforceNoOverread(end, parcel);
                // The constructor takes id 1000 first, then id 4, then the booleans 1–3, which is
                // not id order; for example, id 1000 holding 2 and id 4 holding 1 give
                // CredentialPickerConfig(2, 1, ...).
                return new CredentialPickerConfig(field1000, field4, field1, field2, field3);
            }
            if (type == 18) {
                // Code 18 builds ParcelSearch; ids 3 and 4 each nest a CredentialPickerConfig, the
                // class code 17 builds, and the '\b' case below is id 8.
                int end = SharedUtils.readObjectHeader(parcel);
                boolean field1 = false;
                String[] field2 = null;
                CredentialPickerConfig field3 = null;
                CredentialPickerConfig field4 = null;
                String field6 = null;
                String field7 = null;
                boolean field5 = false;
                boolean field8 = false;
                int field1000 = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char fieldId = (char) header;
                    if (fieldId == 1) {
                        field1 = SharedUtils.readBoolean(header, parcel);
                    } else if (fieldId == 2) {
                        field2 = SharedUtils.readNullableStringArray(header, parcel);
                    } else if (fieldId == 3) {
                        field3 = (CredentialPickerConfig) SharedUtils.readNullableParcelable(parcel, header, CredentialPickerConfig.CREATOR);
                    } else if (fieldId == 4) {
                        field4 = (CredentialPickerConfig) SharedUtils.readNullableParcelable(parcel, header, CredentialPickerConfig.CREATOR);
                    } else if (fieldId == 5) {
                        field5 = SharedUtils.readBoolean(header, parcel);
                    } else if (fieldId == 6) {
                        field6 = SharedUtils.readNullableString(header, parcel);
                    } else if (fieldId == 7) {
                        field7 = SharedUtils.readNullableString(header, parcel);
                    } else if (fieldId == '\b') {
                        field8 = SharedUtils.readBoolean(header, parcel);
                    } else if (fieldId != 1000) {
                        SharedUtils.skipParcelField(header, parcel);
                    } else {
                        field1000 = SharedUtils.readIntField(header, parcel);
                    }
                }
                SharedUtils.enforceNoOverread(end, parcel);
                // Id 1000 again leads the arguments, followed by ids 1–8 in order.
                return new ParcelSearch(field1000, field1, field2, field3, field4, field5, field6, field7, field8);
            }
            if (type == 19) {
                // Code 19 builds HintRequest: id 1 nests a CredentialPickerConfig, id 4 is a
                // string array, and id 1000 is checked last in the chain.
                int end = SharedUtils.readObjectHeader(parcel);
                boolean field2 = false;
                boolean field3 = false;
                boolean field5 = false;
                CredentialPickerConfig field1 = null;
                String[] field4 = null;
                String field6 = null;
                String field7 = null;
                int field1000 = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char fieldId = (char) header;
                    if (fieldId == 1) {
                        field1 = (CredentialPickerConfig) SharedUtils.readNullableParcelable(parcel, header, CredentialPickerConfig.CREATOR);
                    } else if (fieldId == 2) {
                        field2 = SharedUtils.readBoolean(header, parcel);
                    } else if (fieldId == 3) {
                        field3 = SharedUtils.readBoolean(header, parcel);
                    } else if (fieldId == 4) {
                        field4 = SharedUtils.readNullableStringArray(header, parcel);
                    } else if (fieldId == 5) {
                        field5 = SharedUtils.readBoolean(header, parcel);
                    } else if (fieldId == 6) {
                        field6 = SharedUtils.readNullableString(header, parcel);
                    } else if (fieldId == 7) {
                        field7 = SharedUtils.readNullableString(header, parcel);
                    } else if (fieldId != 1000) {
                        SharedUtils.skipParcelField(header, parcel);
                    } else {
                        field1000 = SharedUtils.readIntField(header, parcel);
                    }
                }
                SharedUtils.enforceNoOverread(end, parcel);
                // Id 1000 goes first, then ids 1–7 in order.
                return new HintRequest(field1000, field1, field2, field3, field4, field5, field6, field7);
            }
            if (type == 20) {
                // Code 20 builds IdToken from two nullable strings at ids 1 and 2, skipping
                // everything else.
                int end = SharedUtils.readObjectHeader(parcel);
                String field1 = null;
                String field2 = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char fieldId = (char) header;
                    if (fieldId == 1) {
                        field1 = SharedUtils.readNullableString(header, parcel);
                    } else if (fieldId != 2) {
                        SharedUtils.skipParcelField(header, parcel);
                    } else {
                        field2 = SharedUtils.readNullableString(header, parcel);
                    }
                }
                SharedUtils.enforceNoOverread(end, parcel);
                return new IdToken(field1, field2);
            }
            if (type == 21) {
                // Code 21 builds AuthorizationRequest; id 1 is a list built through Scope.CREATOR
                // and id 5 an Account, both null when absent, and '\b' is id 8.
                int end = SharedUtils.readObjectHeader(parcel);
                ArrayList field1 = null;
                String field2 = null;
                Account field5 = null;
                String field6 = null;
                String field7 = null;
                boolean field3 = false;
                boolean field4 = false;
                boolean field8 = false;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 1:
                            field1 = SharedUtils.readNullableTypedList(parcel, header, Scope.CREATOR);
                            break;
                        case 2:
                            field2 = SharedUtils.readNullableString(header, parcel);
                            break;
                        case 3:
                            field3 = SharedUtils.readBoolean(header, parcel);
                            break;
                        case 4:
                            field4 = SharedUtils.readBoolean(header, parcel);
                            break;
                        case 5:
                            field5 = (Account) SharedUtils.readNullableParcelable(parcel, header, Account.CREATOR);
                            break;
                        case 6:
                            field6 = SharedUtils.readNullableString(header, parcel);
                            break;
                        case 7:
                            field7 = SharedUtils.readNullableString(header, parcel);
                            break;
                        case '\b':
                            field8 = SharedUtils.readBoolean(header, parcel);
                            break;
                        default:
                            SharedUtils.skipParcelField(header, parcel);
                            break;
                    }
                }
                SharedUtils.enforceNoOverread(end, parcel);
                // The arguments follow ids 1–8 in order.
                return new AuthorizationRequest(field1, field2, field3, field4, field5, field6, field7, field8);
            }
            if (type == 22) {
                // Code 22 builds ParcelAuth; id 4 is a string list, id 5 nests a
                // GoogleSignInAccount and id 6 a PendingIntent.
                int end = SharedUtils.readObjectHeader(parcel);
                String field1 = null;
                String field2 = null;
                String field3 = null;
                ArrayList field4 = null;
                GoogleSignInAccount field5 = null;
                PendingIntent field6 = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 1:
                            field1 = SharedUtils.readNullableString(header, parcel);
                            break;
                        case 2:
                            field2 = SharedUtils.readNullableString(header, parcel);
                            break;
                        case 3:
                            field3 = SharedUtils.readNullableString(header, parcel);
                            break;
                        case 4:
                            field4 = SharedUtils.readNullableStringList(header, parcel);
                            break;
                        case 5:
                            field5 = (GoogleSignInAccount) SharedUtils.readNullableParcelable(parcel, header, GoogleSignInAccount.CREATOR);
                            break;
                        case 6:
                            field6 = (PendingIntent) SharedUtils.readNullableParcelable(parcel, header, PendingIntent.CREATOR);
                            break;
                        default:
                            SharedUtils.skipParcelField(header, parcel);
                            break;
                    }
                }
                SharedUtils.enforceNoOverread(end, parcel);
                return new ParcelAuth(field1, field2, field3, field4, field5, field6);
            }
            if (type == 23) {
                // Code 23 builds ParcelSignIn and nests ParcelOptions, ParcelRequest, ParcelInfo
                // and ParcelStatus through their CREATORs; codes 27, 28 and the fallback of this
                // creator build the last three classes.
                int end = SharedUtils.readObjectHeader(parcel);
                ParcelOptions field1 = null;
                ParcelRequest field2 = null;
                String field3 = null;
                int field5 = 0;
                ParcelInfo field6 = null;
                ParcelStatus field7 = null;
                boolean field4 = false;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 1:
                            field1 = (ParcelOptions) SharedUtils.readNullableParcelable(parcel, header, ParcelOptions.CREATOR);
                            break;
                        case 2:
                            field2 = (ParcelRequest) SharedUtils.readNullableParcelable(parcel, header, ParcelRequest.CREATOR);
                            break;
                        case 3:
                            field3 = SharedUtils.readNullableString(header, parcel);
                            break;
                        case 4:
                            field4 = SharedUtils.readBoolean(header, parcel);
                            break;
                        case 5:
                            field5 = SharedUtils.readIntField(header, parcel);
                            break;
                        case 6:
                            field6 = (ParcelInfo) SharedUtils.readNullableParcelable(parcel, header, ParcelInfo.CREATOR);
                            break;
                        case 7:
                            field7 = (ParcelStatus) SharedUtils.readNullableParcelable(parcel, header, ParcelStatus.CREATOR);
                            break;
                        default:
                            SharedUtils.skipParcelField(header, parcel);
                            break;
                    }
                }
                SharedUtils.enforceNoOverread(end, parcel);
                // The constructor takes ids 1–7 in order; the boolean defaults to false and the
                // int at id 5 to 0.
                return new ParcelSignIn(field1, field2, field3, field4, field5, field6, field7);
            }
            if (type == 24) {
                // Code 24 reads a single PendingIntent at id 1 and skips every other id, so an
                // object without id 1 gives a ParcelIntent holding null.
                int end = SharedUtils.readObjectHeader(parcel);
                PendingIntent field1 = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    if (((char) header) != 1) {
                        SharedUtils.skipParcelField(header, parcel);
                    } else {
                        field1 = (PendingIntent) SharedUtils.readNullableParcelable(parcel, header, PendingIntent.CREATOR);
                    }
                }
                SharedUtils.enforceNoOverread(end, parcel);
                return new ParcelIntent(field1);
            }
            if (type == 25) {
                // Code 25 reads one int at id 1; if it is absent the ParcelId gets 0.
                int end = SharedUtils.readObjectHeader(parcel);
                int field1 = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    if (((char) header) != 1) {
                        SharedUtils.skipParcelField(header, parcel);
                    } else {
                        field1 = SharedUtils.readIntField(header, parcel);
                    }
                }
                SharedUtils.enforceNoOverread(end, parcel);
                return new ParcelId(field1);
            }
            if (type == 26) {
                // Code 26 builds ParcelToken from strings at ids 1–4, a boolean at 5 and an int at
                // 6, passed in that order.
                int end = SharedUtils.readObjectHeader(parcel);
                String field1 = null;
                String field2 = null;
                String field3 = null;
                String field4 = null;
                int field6 = 0;
                boolean field5 = false;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 1:
                            field1 = SharedUtils.readNullableString(header, parcel);
                            break;
                        case 2:
                            field2 = SharedUtils.readNullableString(header, parcel);
                            break;
                        case 3:
                            field3 = SharedUtils.readNullableString(header, parcel);
                            break;
                        case 4:
                            field4 = SharedUtils.readNullableString(header, parcel);
                            break;
                        case 5:
                            field5 = SharedUtils.readBoolean(header, parcel);
                            break;
                        case 6:
                            field6 = SharedUtils.readIntField(header, parcel);
                            break;
                        default:
                            SharedUtils.skipParcelField(header, parcel);
                            break;
                    }
                }
                SharedUtils.enforceNoOverread(end, parcel);
                return new ParcelToken(field1, field2, field3, field4, field5, field6);
            }
            if (type == 27) {
                // Code 27 builds ParcelRequest from booleans at ids 1, 4 and 7, strings at 2, 3
                // and 5, and a string list at 6, passed in id order.
                int end = SharedUtils.readObjectHeader(parcel);
                String field2 = null;
                String field3 = null;
                String field5 = null;
                ArrayList field6 = null;
                boolean field1 = false;
                boolean field4 = false;
                boolean field7 = false;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 1:
                            field1 = SharedUtils.readBoolean(header, parcel);
                            break;
                        case 2:
                            field2 = SharedUtils.readNullableString(header, parcel);
                            break;
                        case 3:
                            field3 = SharedUtils.readNullableString(header, parcel);
                            break;
                        case 4:
                            field4 = SharedUtils.readBoolean(header, parcel);
                            break;
                        case 5:
                            field5 = SharedUtils.readNullableString(header, parcel);
                            break;
                        case 6:
                            field6 = SharedUtils.readNullableStringList(header, parcel);
                            break;
                        case 7:
                            field7 = SharedUtils.readBoolean(header, parcel);
                            break;
                        default:
                            SharedUtils.skipParcelField(header, parcel);
                            break;
                    }
                }
                SharedUtils.enforceNoOverread(end, parcel);
                return new ParcelRequest(field1, field2, field3, field4, field5, field6, field7);
            }
            if (type == 28) {
                // Code 28 builds ParcelStatus from a boolean at id 1 and a string at id 2.
                int end = SharedUtils.readObjectHeader(parcel);
                boolean field1 = false;
                String field2 = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char fieldId = (char) header;
                    if (fieldId == 1) {
                        field1 = SharedUtils.readBoolean(header, parcel);
                    } else if (fieldId != 2) {
                        SharedUtils.skipParcelField(header, parcel);
                    } else {
                        field2 = SharedUtils.readNullableString(header, parcel);
                    }
                }
                SharedUtils.enforceNoOverread(end, parcel);
                // The string from id 2 is passed before the boolean from id 1, the reverse of id
                // order.
                return new ParcelStatus(field2, field1);
            }
            // Reached by every code not matched above except 8, such as 29 or -1, and builds
            // ParcelInfo, the class code 23 nests as its id 6.
            int end = SharedUtils.readObjectHeader(parcel);
            boolean field1 = false;
            String field3 = null;
            byte[] field2 = null;
            while (parcel.dataPosition() < end) {
                int header = parcel.readInt();
                char fieldId = (char) header;
                if (fieldId == 1) {
                    field1 = SharedUtils.readBoolean(header, parcel);
                } else if (fieldId == 2) {
                    field2 = SharedUtils.readNullableByteArray(header, parcel);
                } else if (fieldId != 3) {
                    SharedUtils.skipParcelField(header, parcel);
                } else {
                    field3 = SharedUtils.readNullableString(header, parcel);
                }
            }
            SharedUtils.enforceNoOverread(end, parcel);
            // The arguments go byte array (id 2), boolean (id 1), string (id 3), not in id order.
            return new ParcelInfo(field2, field1, field3);
        }
        // Only code 8 gets here: four strings and then a Uri, read by position. Java's
        // left-to-right argument evaluation keeps the reads in written order. This is the same
        // class that code 5 reads as its first value.
        return new IdpResponseBuilder(parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(),
                (Uri) parcel.readParcelable(Uri.class.getClassLoader()));
    }

    /**
     * Returns an array of length i of the class createFromParcel builds for the same code, with
     * every element null; the Parcel class calls this when it reads typed arrays.
     */
    @Override
    public final Object[] newArray(int i) {
        // Each case must name the same class as the matching createFromParcel branch. For example,
        // new ParcelCreator(13).newArray(3) returns ParcelQuery[3]. A negative i throws
        // NegativeArraySizeException.
        switch (this.type) {
            case 0:
                return new ParcelHolder[i];
            case 1:
                return new ParcelImpl[i];
            case 2:
                return new ParcelPayload[i];
            case 3:
                return new ParcelAction[i];
            case 4:
                return new AuthArgs[i];
            case 5:
                return new LinkStateBuilder[i];
            case 6:
                return new ParcelAlpha[i];
            case 7:
                return new AuthFlowParams[i];
            case 8:
                // Code 8 has its own case here, while createFromParcel reaches its class only by
                // skipping the != 8 block.
                return new IdpResponseBuilder[i];
            case 9:
                return new ParcelGroup[i];
            case 10:
                return new ParcelEntry[i];
            case 11:
                return new ParcelCollection[i];
            case 12:
                return new ParcelBatch[i];
            case 13:
                return new ParcelQuery[i];
            case 14:
                return new ParcelFilter[i];
            case 15:
                return new ParcelRange[i];
            case 16:
                return new Credential[i];
            case 17:
                return new CredentialPickerConfig[i];
            case 18:
                return new ParcelSearch[i];
            case 19:
                return new HintRequest[i];
            case 20:
                return new IdToken[i];
            case 21:
                return new AuthorizationRequest[i];
            case 22:
                return new ParcelAuth[i];
            case 23:
                return new ParcelSignIn[i];
            case 24:
                return new ParcelIntent[i];
            case 25:
                return new ParcelId[i];
            case 26:
                return new ParcelToken[i];
            case 27:
                return new ParcelRequest[i];
            case 28:
                return new ParcelStatus[i];
            default:
                // Matches the ParcelInfo fallback in createFromParcel, so codes outside 0–28 map
                // to ParcelInfo in both methods.
                return new ParcelInfo[i];
        }
    }
}
