/*
 * Rebuilds objects from an Android Parcel, choosing which type to build from the integer kind
 * fixed when the creator is constructed. Most kinds read a framed record:
 * SharedUtils.validateObjectHeader supplies an end position, then a loop reads one int header per
 * field, takes the field id from its low 16 bits, passes known ids to a typed SharedUtils reader
 * and unknown ids to skipUnknownField, and calls ensureAtEnd before the object is built from the
 * collected values. Kinds 12, 13, 26, 28 and the default branch instead read a single string and
 * turn it into a value, wrapping any lookup failure in RuntimeException. newArray uses the same
 * kind numbering, so the two switches must map each kind to the same type.
 */
package app.parcel5;

import app.common.BinderRequest;
import app.common.ResolutionResult;
import app.common.ServiceBinderConfig;
import app.common.StatusRecord;
import app.common.VersionedFeature;
import app.core.SharedUtils;
import app.mapping.ConverterHolder;
import app.mapping.JobScheduler;
import app.mapping.ParcelResponse;
import app.mapping.RaceViewModel;
import app.mapping.RaceViewModel2;
import app.transport.TransportParseException;

import android.app.PendingIntent;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.fido.common.Transport;

import app.parcel.AttachmentKind;
import app.parcel.BindingInfo;
import app.parcel.ByteArrayListExtension;
import app.parcel.CreationOptions;
import app.parcel.CredentialDescriptor;
import app.parcel.CredentialKind;
import app.parcel.CredentialParameters;
import app.parcel.CredentialRecord;
import app.parcel.EnabledFlag;
import app.parcel.LongValueExtension;
import app.parcel.OptionExtensions;
import app.parcel.PartyEntity;
import app.parcel.PreferenceKind;
import app.parcel.RaceMainRefreshTask;
import app.parcel.RequestOptions;
import app.parcel.RequirementKind;
import app.parcel.ResponsePart;
import app.parcel.ResultExtensions;
import app.parcel.ResultOthersViewHolder;
import app.parcel.SelectionCriteria;
import app.parcel.StringExtension;
import app.parcel.SwitchFlag;
import app.parcel.ToggleFlag;
import app.parcel.UnknownAttachmentException;
import app.parcel.UnknownCredentialKindException;
import app.parcel.UnknownPreferenceException;
import app.parcel.UnknownRequirementException;
import app.parcel.UserEntity;

import java.util.ArrayList;

/**
 * Shared creator for several parcelable types; {@code kind} selects which type is read.
 */
public final class ParcelCreator implements Parcelable.Creator {
    /**
     * Selects the branch in both createFromParcel and newArray; being final, one creator instance
     * keeps the same type for every call. Values 0 to 28 have their own branches and every other
     * value, negative ones included, falls to the AttachmentKind branch.
     */
    public final int kind;

    /**
     * Stores kind without a range check, so any int is accepted and unmatched values end up in the
     * default branch of both methods.
     */
    public ParcelCreator(int kind) {
        this.kind = kind;
    }

    /**
     * Reads from the parcel's current position and leaves the position after the consumed data, so
     * a caller reading several values in sequence gets them in write order. The declared return
     * type is Object; callers cast to the type their kind produces.
     */
    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        int kind = this.kind;
        // In each framed branch, fields may arrive in any order; a repeated id simply overwrites
        // the earlier value, so the last occurrence wins, and an absent field leaves its local at
        // the initial value shown in that branch.
        switch (kind) {
            case 0: {
                // The returned int is used only as the exclusive upper bound on dataPosition for
                // the field loop and is then handed back to ensureAtEnd, so it must be captured
                // before any field is read.
                int end = SharedUtils.validateObjectHeader(parcel);
                int version = 0;
                ResultOthersItemGroup group = null;
                // The loop stops as soon as a reader leaves the position at or past end, so a
                // reader that consumes too much ends the loop rather than reading into the next
                // record.
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    // Casting to char keeps only the low 16 bits as the field id; for example
                    // header 0x00080002 gives field 2. The whole header, upper bits included, is
                    // still passed to the reader.
                    char field = (char) header;
                    if (field == 1) {
                        version = SharedUtils.readInt(header, parcel);
                    } else if (field == 2) {
                        group = (ResultOthersItemGroup) SharedUtils.createParcelable(parcel, header, ResultOthersItemGroup.CREATOR);
                    } else {
                        // Ids other than 1 and 2, including 0, are handed to skipUnknownField with
                        // the full header instead of failing here, and the loop then reads the
                        // next header.
                        SharedUtils.skipUnknownField(header, parcel);
                    }
                }
                // Receives the same end bound that limited the loop, and only after every field
                // has been consumed.
                SharedUtils.ensureAtEnd(end, parcel);
                // With neither field present this builds an ItemClickListener with version 0 and a
                // null group.
                return new ItemClickListener(version, group);
            }
            case 1: {
                int end = SharedUtils.validateObjectHeader(parcel);
                int version = 0;
                ArrayList items = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char field = (char) header;
                    if (field == 1) {
                        version = SharedUtils.readInt(header, parcel);
                    } else if (field == 2) {
                        // The list elements are built by ResultOthersItemListener.CREATOR; items
                        // stays null when field 2 is absent, which differs from an empty list.
                        items = SharedUtils.createTypedList(parcel, header, ResultOthersItemListener.CREATOR);
                    } else {
                        SharedUtils.skipUnknownField(header, parcel);
                    }
                }
                SharedUtils.ensureAtEnd(end, parcel);
                // Kind 0 reads one of these nested as its field 2 through
                // ResultOthersItemGroup.CREATOR.
                return new ResultOthersItemGroup(version, items);
            }
            case 2: {
                int end = SharedUtils.validateObjectHeader(parcel);
                int version = 0;
                String text = null;
                int value = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char field = (char) header;
                    if (field == 1) {
                        version = SharedUtils.readInt(header, parcel);
                    } else if (field == 2) {
                        text = SharedUtils.createString(header, parcel);
                    } else if (field == 3) {
                        // The int is read into value; text stays null and value stays 0 if their
                        // fields are missing.
                        value = SharedUtils.readInt(header, parcel);
                    } else {
                        SharedUtils.skipUnknownField(header, parcel);
                    }
                }
                SharedUtils.ensureAtEnd(end, parcel);
                return new ResultOthersItemListener(version, text, value);
            }
            case 3: {
                int end = SharedUtils.validateObjectHeader(parcel);
                int version = 0;
                String key = null;
                ConverterHolder converter = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char field = (char) header;
                    if (field == 1) {
                        version = SharedUtils.readInt(header, parcel);
                    } else if (field == 2) {
                        key = SharedUtils.createString(header, parcel);
                    } else if (field == 3) {
                        // The nested converter is read by ConverterHolder.CREATOR and the result
                        // is cast; a null here simply means field 3 was absent or the reader
                        // returned null.
                        converter = (ConverterHolder) SharedUtils.createParcelable(parcel, header, ConverterHolder.CREATOR);
                    } else {
                        SharedUtils.skipUnknownField(header, parcel);
                    }
                }
                SharedUtils.ensureAtEnd(end, parcel);
                // Constructor arguments run in the reverse of wire order: field 3 comes first and
                // field 1 last, so when adding a field match by variable, not by position.
                return new RaceViewModel2(converter, key, version);
            }
            case 4: {
                int end = SharedUtils.validateObjectHeader(parcel);
                int version = 0;
                ArrayList items = null;
                String name = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char field = (char) header;
                    if (field == 1) {
                        version = SharedUtils.readInt(header, parcel);
                    } else if (field == 2) {
                        // Elements are RaceViewModel objects, the type kind 5 builds, which in
                        // turn hold RaceViewModel2 lists, the type of kind 3.
                        items = SharedUtils.createTypedList(parcel, header, RaceViewModel.CREATOR);
                    } else if (field == 3) {
                        name = SharedUtils.createString(header, parcel);
                    } else {
                        SharedUtils.skipUnknownField(header, parcel);
                    }
                }
                SharedUtils.ensureAtEnd(end, parcel);
                // The list is field 2 and the name field 3 on the wire, but the constructor takes
                // the name before the list.
                return new JobScheduler(version, name, items);
            }
            case 5: {
                int end = SharedUtils.validateObjectHeader(parcel);
                int version = 0;
                String name = null;
                ArrayList items = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char field = (char) header;
                    if (field == 1) {
                        version = SharedUtils.readInt(header, parcel);
                    } else if (field == 2) {
                        name = SharedUtils.createString(header, parcel);
                    } else if (field == 3) {
                        // The element creator here is RaceViewModel2.CREATOR, so kind 5 records
                        // nest the type built by kind 3.
                        items = SharedUtils.createTypedList(parcel, header, RaceViewModel2.CREATOR);
                    } else {
                        SharedUtils.skipUnknownField(header, parcel);
                    }
                }
                SharedUtils.ensureAtEnd(end, parcel);
                return new RaceViewModel(version, name, items);
            }
            case 6: {
                int end = SharedUtils.validateObjectHeader(parcel);
                int version = 0;
                Parcel embedded = null;
                JobScheduler scheduler = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char field = (char) header;
                    if (field == 1) {
                        version = SharedUtils.readInt(header, parcel);
                    } else if (field == 2) {
                        // copy the embedded parcel bytes into a parcel of their own
                        int size = SharedUtils.readSize(header, parcel);
                        // Captured right after readSize, this is the start of the embedded bytes;
                        // it serves both as the copy offset and as the base for skipping past
                        // them.
                        int dataPosition = parcel.dataPosition();
                        // A size of 0 leaves embedded null instead of producing an empty Parcel,
                        // so ParcelResponse receives null both when field 2 is absent and when it
                        // is empty.
                        if (size != 0) {
                            embedded = Parcel.obtain();
                            embedded.appendFrom(parcel, dataPosition, size);
                            // The source position is set explicitly to just past the copied range
                            // so the next header is read after the payload; for example a payload
                            // starting at 64 with size 32 resumes at 96.
                            parcel.setDataPosition(dataPosition + size);
                        } else {
                            embedded = null;
                        }
                    } else if (field == 3) {
                        scheduler = (JobScheduler) SharedUtils.createParcelable(parcel, header, JobScheduler.CREATOR);
                    } else {
                        SharedUtils.skipUnknownField(header, parcel);
                    }
                }
                SharedUtils.ensureAtEnd(end, parcel);
                // The Parcel obtained above is passed into ParcelResponse; this method keeps no
                // reference to it.
                return new ParcelResponse(version, embedded, scheduler);
            }
            case 7: {
                int end = SharedUtils.validateObjectHeader(parcel);
                int version = 0;
                int code = 0;
                PendingIntent intent = null;
                String message = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char field = (char) header;
                    if (field == 1) {
                        version = SharedUtils.readInt(header, parcel);
                    } else if (field == 2) {
                        code = SharedUtils.readInt(header, parcel);
                    } else if (field == 3) {
                        // PendingIntent.CREATOR rebuilds the intent from the nested data; intent
                        // stays null if field 3 is absent.
                        intent = (PendingIntent) SharedUtils.createParcelable(parcel, header, PendingIntent.CREATOR);
                    } else if (field != 4) {
                        SharedUtils.skipUnknownField(header, parcel);
                    } else {
                        message = SharedUtils.createString(header, parcel);
                    }
                }
                SharedUtils.ensureAtEnd(end, parcel);
                return new ResolutionResult(version, code, intent, message);
            }
            case 8: {
                int end = SharedUtils.validateObjectHeader(parcel);
                String name = null;
                int oldVersion = 0;
                // Defaults to -1 rather than 0, so a record without field 3 produces a
                // VersionedFeature whose version is -1.
                long version = -1L;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char field = (char) header;
                    if (field == 1) {
                        name = SharedUtils.createString(header, parcel);
                    } else if (field == 2) {
                        oldVersion = SharedUtils.readInt(header, parcel);
                    } else if (field == 3) {
                        version = SharedUtils.readLong(header, parcel);
                    } else {
                        SharedUtils.skipUnknownField(header, parcel);
                    }
                }
                SharedUtils.ensureAtEnd(end, parcel);
                // Wire order is name, oldVersion, version (ids 1, 2, 3), but the constructor takes
                // version before oldVersion; swapping the two here would silently exchange them.
                return new VersionedFeature(name, version, oldVersion);
            }
            case 9: {
                int end = SharedUtils.validateObjectHeader(parcel);
                String name = null;
                IBinder binder = null;
                boolean first = false;
                boolean second = false;
                boolean third = false;
                boolean fourth = false;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    // Six ids are recognised, with the binder at id 4 sitting between the boolean
                    // fields; the constructor below takes them in exactly this id order.
                    switch ((char) header) {
                        case 1:
                            name = SharedUtils.createString(header, parcel);
                            break;
                        case 2:
                            first = SharedUtils.readBoolean(header, parcel);
                            break;
                        case 3:
                            second = SharedUtils.readBoolean(header, parcel);
                            break;
                        case 4:
                            binder = SharedUtils.readIBinder(header, parcel);
                            break;
                        case 5:
                            third = SharedUtils.readBoolean(header, parcel);
                            break;
                        case 6:
                            fourth = SharedUtils.readBoolean(header, parcel);
                            break;
                        default:
                            SharedUtils.skipUnknownField(header, parcel);
                            break;
                    }
                }
                SharedUtils.ensureAtEnd(end, parcel);
                // Absent booleans stay false and absent name or binder stay null.
                return new ServiceBinderConfig(name, first, second, binder, third, fourth);
            }
            case 10: {
                int end = SharedUtils.validateObjectHeader(parcel);
                boolean flag = false;
                String text = null;
                int first = 0;
                int second = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char field = (char) header;
                    if (field == 1) {
                        flag = SharedUtils.readBoolean(header, parcel);
                    } else if (field == 2) {
                        text = SharedUtils.createString(header, parcel);
                    } else if (field == 3) {
                        first = SharedUtils.readInt(header, parcel);
                    } else if (field != 4) {
                        SharedUtils.skipUnknownField(header, parcel);
                    } else {
                        second = SharedUtils.readInt(header, parcel);
                    }
                }
                SharedUtils.ensureAtEnd(end, parcel);
                // Constructor order is field 3, field 4, field 2, field 1, the reverse-ish of wire
                // order, so the wire ids and parameter positions do not line up.
                return new StatusRecord(first, second, text, flag);
            }
            case 11: {
                int end = SharedUtils.validateObjectHeader(parcel);
                String name = null;
                IBinder binder = null;
                boolean first = false;
                boolean second = false;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char field = (char) header;
                    if (field == 1) {
                        name = SharedUtils.createString(header, parcel);
                    } else if (field == 2) {
                        binder = SharedUtils.readIBinder(header, parcel);
                    } else if (field == 3) {
                        first = SharedUtils.readBoolean(header, parcel);
                    } else if (field != 4) {
                        SharedUtils.skipUnknownField(header, parcel);
                    } else {
                        second = SharedUtils.readBoolean(header, parcel);
                    }
                }
                SharedUtils.ensureAtEnd(end, parcel);
                // Arguments follow wire order 1 to 4; both booleans default to false when missing.
                return new BinderRequest(name, binder, first, second);
            }
            case 12: {
                // Not framed: the whole value is a single string read directly, so no header or
                // end bound is involved.
                String readString = parcel.readString();
                try {
                    // The string is passed to Transport.a; its checked TransportParseException is
                    // caught below.
                    return Transport.a(readString);
                } catch (TransportParseException e) {
                    // Wrapping makes the failure unchecked, since createFromParcel cannot declare
                    // checked exceptions; callers see a RuntimeException whose cause holds the
                    // original exception.
                    throw new RuntimeException(e);
                }
            }
            case 13: {
                String readString = parcel.readString();
                try {
                    // Constants are compared in declaration order against each one's value field,
                    // and the first equal one is returned; with duplicate values the earlier
                    // constant wins.
                    PreferenceKind[] values = PreferenceKind.values();
                    int length = values.length;
                    int i = 0;
                    while (i < length) {
                        PreferenceKind preference = values[i];
                        if (readString.equals(preference.value)) {
                            return preference;
                        }
                        i += 1;
                    }
                    // Thrown only after every constant has been tried, then caught at once by the
                    // enclosing handler and rethrown as a RuntimeException.
                    throw new UnknownPreferenceException(readString);
                } catch (UnknownPreferenceException e) {
                    throw new RuntimeException(e);
                }
            }
            case 14: {
                int end = SharedUtils.validateObjectHeader(parcel);
                boolean enabled = false;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    // Masking with 65535 extracts the same low 16 bits as the char cast in other
                    // branches; only id 1 is read and every other id is skipped.
                    if ((65535 & header) != 1) {
                        SharedUtils.skipUnknownField(header, parcel);
                    } else {
                        enabled = SharedUtils.readBoolean(header, parcel);
                    }
                }
                SharedUtils.ensureAtEnd(end, parcel);
                // With no field 1 the flag is false.
                return new EnabledFlag(enabled);
            }
            case 15: {
                int end = SharedUtils.validateObjectHeader(parcel);
                // Stays 0 when field 1 is absent, so an explicit zero and a missing field give the
                // same result.
                long value = 0L;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    if ((65535 & header) != 1) {
                        SharedUtils.skipUnknownField(header, parcel);
                    } else {
                        value = SharedUtils.readLong(header, parcel);
                    }
                }
                SharedUtils.ensureAtEnd(end, parcel);
                return new LongValueExtension(value);
            }
            case 16: {
                int end = SharedUtils.validateObjectHeader(parcel);
                boolean enabled = false;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    if ((65535 & header) != 1) {
                        SharedUtils.skipUnknownField(header, parcel);
                    } else {
                        enabled = SharedUtils.readBoolean(header, parcel);
                    }
                }
                SharedUtils.ensureAtEnd(end, parcel);
                // Same layout as kinds 14 and 17, one boolean at id 1, differing only in the type
                // built.
                return new ToggleFlag(enabled);
            }
            case 17: {
                int end = SharedUtils.validateObjectHeader(parcel);
                boolean enabled = false;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    if ((65535 & header) != 1) {
                        SharedUtils.skipUnknownField(header, parcel);
                    } else {
                        enabled = SharedUtils.readBoolean(header, parcel);
                    }
                }
                SharedUtils.ensureAtEnd(end, parcel);
                // Absent field 1 yields a SwitchFlag built with false.
                return new SwitchFlag(enabled);
            }
            case 18: {
                int end = SharedUtils.validateObjectHeader(parcel);
                String text = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    if ((65535 & header) != 1) {
                        SharedUtils.skipUnknownField(header, parcel);
                    } else {
                        text = SharedUtils.createString(header, parcel);
                    }
                }
                SharedUtils.ensureAtEnd(end, parcel);
                // Text is null when field 1 is absent.
                return new StringExtension(text);
            }
            case 19: {
                int end = SharedUtils.validateObjectHeader(parcel);
                byte[][] arrays = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    if ((65535 & header) != 1) {
                        SharedUtils.skipUnknownField(header, parcel);
                    } else {
                        // count-prefixed sequence of byte arrays
                        int size = SharedUtils.readSize(header, parcel);
                        // Start of the payload after readSize, used as the base for the jump that
                        // follows the element reads.
                        int dataPosition = parcel.dataPosition();
                        // Size 0 gives a null array rather than an empty one.
                        if (size != 0) {
                            // The element count is read before the outer array is allocated; a
                            // negative count makes the array creation throw
                            // NegativeArraySizeException.
                            int count = parcel.readInt();
                            byte[][] read = new byte[count][];
                            for (int index = 0; index < count; index++) {
                                // Each element is read in turn with Parcel.createByteArray, one
                                // after another with no separator.
                                read[index] = parcel.createByteArray();
                            }
                            // Resumes at payload start plus the declared size no matter how many
                            // bytes the element reads consumed; for example a payload at 200 with
                            // size 48 resumes at 248.
                            parcel.setDataPosition(dataPosition + size);
                            arrays = read;
                        } else {
                            arrays = null;
                        }
                    }
                }
                SharedUtils.ensureAtEnd(end, parcel);
                return new ByteArrayListExtension(arrays);
            }
            case 20: {
                int end = SharedUtils.validateObjectHeader(parcel);
                PartyEntity party = null;
                UserEntity user = null;
                byte[] challenge = null;
                ArrayList parameters = null;
                Double timeout = null;
                ArrayList excludeList = null;
                SelectionCriteria criteria = null;
                Integer requestId = null;
                BindingInfo binding = null;
                String attestation = null;
                OptionExtensions extensions = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    // Ids start at 2; id 1 has no case and goes to skipUnknownField like any other
                    // unknown id.
                    switch ((char) header) {
                        case 2:
                            party = (PartyEntity) SharedUtils.createParcelable(parcel, header, PartyEntity.CREATOR);
                            break;
                        case 3:
                            user = (UserEntity) SharedUtils.createParcelable(parcel, header, UserEntity.CREATOR);
                            break;
                        case 4:
                            challenge = SharedUtils.createByteArray(header, parcel);
                            break;
                        case 5:
                            parameters = SharedUtils.createTypedList(parcel, header, CredentialParameters.CREATOR);
                            break;
                        case 6:
                            // Read as a Double object so an absent timeout stays null instead of
                            // becoming 0.0.
                            timeout = SharedUtils.readDoubleObject(header, parcel);
                            break;
                        case 7:
                            excludeList = SharedUtils.createTypedList(parcel, header, CredentialDescriptor.CREATOR);
                            break;
                        // The char literals are the ids 8, 9, 10 and 12 written as escape
                        // characters: '\b' is 8, '\t' 9, '\n' 10 and '\f' 12.
                        case '\b':
                            criteria = (SelectionCriteria) SharedUtils.createParcelable(parcel, header, SelectionCriteria.CREATOR);
                            break;
                        case '\t':
                            // Integer object, so requestId stays null when id 9 is missing.
                            requestId = SharedUtils.readIntegerObject(header, parcel);
                            break;
                        case '\n':
                            binding = (BindingInfo) SharedUtils.createParcelable(parcel, header, BindingInfo.CREATOR);
                            break;
                        case 11:
                            attestation = SharedUtils.createString(header, parcel);
                            break;
                        case '\f':
                            extensions = (OptionExtensions) SharedUtils.createParcelable(parcel, header, OptionExtensions.CREATOR);
                            break;
                        default:
                            SharedUtils.skipUnknownField(header, parcel);
                            break;
                    }
                }
                SharedUtils.ensureAtEnd(end, parcel);
                // Arguments follow wire id order from 2 up to 12.
                return new CreationOptions(party, user, challenge, parameters, timeout, excludeList, criteria, requestId, binding, attestation, extensions);
            }
            case 21: {
                int end = SharedUtils.validateObjectHeader(parcel);
                String id = null;
                String type = null;
                byte[] rawId = null;
                ResultOthersViewHolder viewHolder = null;
                ResponsePart response = null;
                RaceMainRefreshTask refreshTask = null;
                ResultExtensions resultExtensions = null;
                String attachment = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    // Ids 1 to 8 are recognised here, starting at 1 unlike kinds 20, 22 and 24.
                    switch ((char) header) {
                        case 1:
                            id = SharedUtils.createString(header, parcel);
                            break;
                        case 2:
                            type = SharedUtils.createString(header, parcel);
                            break;
                        case 3:
                            rawId = SharedUtils.createByteArray(header, parcel);
                            break;
                        case 4:
                            viewHolder = (ResultOthersViewHolder) SharedUtils.createParcelable(parcel, header, ResultOthersViewHolder.CREATOR);
                            break;
                        case 5:
                            response = (ResponsePart) SharedUtils.createParcelable(parcel, header, ResponsePart.CREATOR);
                            break;
                        case 6:
                            refreshTask = (RaceMainRefreshTask) SharedUtils.createParcelable(parcel, header, RaceMainRefreshTask.CREATOR);
                            break;
                        case 7:
                            resultExtensions = (ResultExtensions) SharedUtils.createParcelable(parcel, header, ResultExtensions.CREATOR);
                            break;
                        // '\b' is id 8, the attachment string.
                        case '\b':
                            attachment = SharedUtils.createString(header, parcel);
                            break;
                        default:
                            SharedUtils.skipUnknownField(header, parcel);
                            break;
                    }
                }
                SharedUtils.ensureAtEnd(end, parcel);
                // Arguments follow wire order 1 to 8; missing nested parts stay null.
                return new CredentialRecord(id, type, rawId, viewHolder, response, refreshTask, resultExtensions, attachment);
            }
            case 22: {
                int end = SharedUtils.validateObjectHeader(parcel);
                String type = null;
                byte[] id = null;
                ArrayList transports = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char field = (char) header;
                    // Ids start at 2, so id 1 is skipped; id 4 is reached through the inverted
                    // test below.
                    if (field == 2) {
                        type = SharedUtils.createString(header, parcel);
                    } else if (field == 3) {
                        id = SharedUtils.createByteArray(header, parcel);
                    } else if (field != 4) {
                        SharedUtils.skipUnknownField(header, parcel);
                    } else {
                        // List elements are built by Transport.CREATOR; transports stays null when
                        // id 4 is absent.
                        transports = SharedUtils.createTypedList(parcel, header, Transport.CREATOR);
                    }
                }
                SharedUtils.ensureAtEnd(end, parcel);
                return new CredentialDescriptor(type, id, transports);
            }
            case 23: {
                int end = SharedUtils.validateObjectHeader(parcel);
                String type = null;
                Integer algorithm = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char field = (char) header;
                    if (field == 2) {
                        type = SharedUtils.createString(header, parcel);
                    } else if (field == 3) {
                        // Integer object, so algorithm stays null rather than 0 when id 3 is
                        // missing.
                        algorithm = SharedUtils.readIntegerObject(header, parcel);
                    } else {
                        SharedUtils.skipUnknownField(header, parcel);
                    }
                }
                SharedUtils.ensureAtEnd(end, parcel);
                return new CredentialParameters(type, algorithm);
            }
            case 24: {
                int end = SharedUtils.validateObjectHeader(parcel);
                byte[] challenge = null;
                Double timeout = null;
                String partyId = null;
                ArrayList allowList = null;
                Integer requestId = null;
                BindingInfo binding = null;
                String verification = null;
                OptionExtensions extensions = null;
                Long longValue = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    // Ids 2 to 10 are recognised; as in kind 20, id 1 has no case and is skipped.
                    switch ((char) header) {
                        case 2:
                            challenge = SharedUtils.createByteArray(header, parcel);
                            break;
                        case 3:
                            timeout = SharedUtils.readDoubleObject(header, parcel);
                            break;
                        case 4:
                            partyId = SharedUtils.createString(header, parcel);
                            break;
                        case 5:
                            allowList = SharedUtils.createTypedList(parcel, header, CredentialDescriptor.CREATOR);
                            break;
                        case 6:
                            requestId = SharedUtils.readIntegerObject(header, parcel);
                            break;
                        case 7:
                            binding = (BindingInfo) SharedUtils.createParcelable(parcel, header, BindingInfo.CREATOR);
                            break;
                        // '\b', '\t' and '\n' are ids 8, 9 and 10: verification string, extensions
                        // and the Long value.
                        case '\b':
                            verification = SharedUtils.createString(header, parcel);
                            break;
                        case '\t':
                            extensions = (OptionExtensions) SharedUtils.createParcelable(parcel, header, OptionExtensions.CREATOR);
                            break;
                        case '\n':
                            // Long object, so longValue is null when id 10 is absent.
                            longValue = SharedUtils.readLongObject(header, parcel);
                            break;
                        default:
                            SharedUtils.skipUnknownField(header, parcel);
                            break;
                    }
                }
                SharedUtils.ensureAtEnd(end, parcel);
                // Arguments follow wire id order 2 to 10.
                return new RequestOptions(challenge, timeout, partyId, allowList, requestId, binding, verification, extensions, longValue);
            }
            case 25: {
                int end = SharedUtils.validateObjectHeader(parcel);
                String id = null;
                String name = null;
                String icon = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char field = (char) header;
                    // Three string fields at ids 2, 3 and 4; id 1 and any other id are skipped.
                    if (field == 2) {
                        id = SharedUtils.createString(header, parcel);
                    } else if (field == 3) {
                        name = SharedUtils.createString(header, parcel);
                    } else if (field == 4) {
                        icon = SharedUtils.createString(header, parcel);
                    } else {
                        SharedUtils.skipUnknownField(header, parcel);
                    }
                }
                SharedUtils.ensureAtEnd(end, parcel);
                return new PartyEntity(id, name, icon);
            }
            case 26: {
                // A bare string, not a framed record.
                String readString = parcel.readString();
                try {
                    // Conversion is left to CredentialKind.fromString; its checked
                    // UnknownCredentialKindException is wrapped below.
                    return CredentialKind.fromString(readString);
                } catch (UnknownCredentialKindException e) {
                    throw new RuntimeException(e);
                }
            }
            case 27: {
                int end = SharedUtils.validateObjectHeader(parcel);
                byte[] id = null;
                String name = null;
                String icon = null;
                String displayName = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char field = (char) header;
                    // The id is a byte array at id 2, ahead of the three strings.
                    if (field == 2) {
                        id = SharedUtils.createByteArray(header, parcel);
                    } else if (field == 3) {
                        name = SharedUtils.createString(header, parcel);
                    } else if (field == 4) {
                        icon = SharedUtils.createString(header, parcel);
                    } else if (field != 5) {
                        SharedUtils.skipUnknownField(header, parcel);
                    } else {
                        displayName = SharedUtils.createString(header, parcel);
                    }
                }
                SharedUtils.ensureAtEnd(end, parcel);
                // The constructor takes the id last although it is the first field on the wire.
                return new UserEntity(name, icon, displayName, id);
            }
            case 28: {
                String readString = parcel.readString();
                try {
                    // A null string is replaced by an empty string, so the lookup below runs with
                    // a non-null value and either matches a constant or reaches the throw.
                    if (readString == null) {
                        readString = "";
                    }
                    // Searched in declaration order; the first constant whose value equals the
                    // string is returned.
                    RequirementKind[] values = RequirementKind.values();
                    int length = values.length;
                    int i = 0;
                    while (i < length) {
                        RequirementKind requirement = values[i];
                        if (readString.equals(requirement.value)) {
                            return requirement;
                        }
                        i += 1;
                    }
                    throw new UnknownRequirementException(readString);
                } catch (UnknownRequirementException e) {
                    // The checked exception becomes a RuntimeException with the original as its
                    // cause.
                    throw new RuntimeException(e);
                }
            }
            default: {
                // Reached for every kind not matched above, so any out-of-range kind reads an
                // AttachmentKind from a bare string.
                String readString = parcel.readString();
                try {
                    // Same linear search as kinds 13 and 28: first constant whose value equals the
                    // string wins.
                    AttachmentKind[] values = AttachmentKind.values();
                    int length = values.length;
                    int i = 0;
                    while (i < length) {
                        AttachmentKind attachment = values[i];
                        if (readString.equals(attachment.value)) {
                            return attachment;
                        }
                        i += 1;
                    }
                    // Thrown when no constant matches, then immediately wrapped in
                    // RuntimeException by the handler below.
                    throw new UnknownAttachmentException(readString);
                } catch (UnknownAttachmentException e) {
                    throw new RuntimeException(e);
                }
            }
        }
    }

    /**
     * Returns a typed array of length i for the same kind numbering as createFromParcel; a
     * negative i makes the array creation throw NegativeArraySizeException.
     */
    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int i) {
        // Each case must name the type that the matching createFromParcel branch builds, or the
        // arrays would reject the created objects.
        switch (this.kind) {
            case 0:
                return new ItemClickListener[i];
            case 1:
                return new ResultOthersItemGroup[i];
            case 2:
                return new ResultOthersItemListener[i];
            case 3:
                return new RaceViewModel2[i];
            case 4:
                return new JobScheduler[i];
            case 5:
                return new RaceViewModel[i];
            case 6:
                return new ParcelResponse[i];
            case 7:
                return new ResolutionResult[i];
            case 8:
                return new VersionedFeature[i];
            case 9:
                return new ServiceBinderConfig[i];
            case 10:
                return new StatusRecord[i];
            case 11:
                return new BinderRequest[i];
            case 12:
                return new Transport[i];
            case 13:
                return new PreferenceKind[i];
            case 14:
                return new EnabledFlag[i];
            case 15:
                return new LongValueExtension[i];
            case 16:
                return new ToggleFlag[i];
            case 17:
                return new SwitchFlag[i];
            case 18:
                return new StringExtension[i];
            case 19:
                return new ByteArrayListExtension[i];
            case 20:
                return new CreationOptions[i];
            case 21:
                return new CredentialRecord[i];
            case 22:
                return new CredentialDescriptor[i];
            case 23:
                return new CredentialParameters[i];
            case 24:
                return new RequestOptions[i];
            case 25:
                return new PartyEntity[i];
            case 26:
                return new CredentialKind[i];
            case 27:
                return new UserEntity[i];
            case 28:
                return new RequirementKind[i];
            // Mirrors the default branch of createFromParcel, so every kind outside 0 to 28 yields
            // AttachmentKind arrays.
            default:
                return new AttachmentKind[i];
        }
    }
}
