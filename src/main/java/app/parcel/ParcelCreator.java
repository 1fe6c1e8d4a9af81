/*
 * Rebuilds many kinds of objects from an Android Parcel through a single Parcelable.Creator. The
 * int kind, fixed at construction, picks the branch in createFromParcel and also the element type
 * in newArray, so the two switches must keep the same numbering. Most branches work the same way:
 * read an object header through SharedUtils to get an end position, loop over field headers keyed
 * by the low 16 bits of each header int, read known ids through SharedUtils helpers and skip the
 * rest, then check the end position before calling the target constructor. Six branches instead
 * read one bare string or int and map it to a value, wrapping lookup failures in unchecked
 * exceptions. Several branches decode nested values through other creators such as
 * ItemList.CREATOR, Record.CREATOR or Uri.CREATOR.
 */
package app.parcel;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.fido.common.Transport;
import com.google.android.gms.fido.u2f.api.common.RegisterRequestParams;

import app.core.SharedUtils;
import app.parcel2.Choice;
import app.parcel2.Entry;
import app.parcel2.Format;
import app.parcel2.Option;
import app.parcel2.ResultOthersItemListener;
import app.parcel2.Tier;
import app.parcel2.UnknownFormatException;
import app.parcel2.UnknownTierException;

import java.util.ArrayList;

/**
 * Shared parcel creator; {@code kind} selects which type is read and which array type is built.
 */
public final class ParcelCreator implements Parcelable.Creator {
    /**
     * Set once per instance and never changed. Values 0 to 28 each have their own branch in both
     * methods. Any other value, negatives included, falls to the default branch, which decodes and
     * allocates Choice.
     */
    public final int kind;

    /**
     * No range check is made here, so an out-of-range kind is not an error. It silently selects
     * the default Choice branch later.
     */
    public ParcelCreator(int kindIn) {
        this.kind = kindIn;
    }

    /**
     * Decodes one value starting at the parcel's current position and returns it as Object. No
     * branch reads a type tag first, so the caller must position the parcel at a value written in
     * the layout this kind expects. Checked exceptions from the lookup helpers are wrapped,
     * because this override declares none.
     */
    @Override
    public final Object createFromParcel(Parcel parcel) {
        switch (this.kind) {
            case 0: {
                // readObjectHeader yields the position at which this object ends. The loop below
                // stops there, so anything beyond that position is left for whoever reads next.
                int end = SharedUtils.readObjectHeader(parcel);
                String first = null;
                String second = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    // Casting the int to char keeps only its low 16 bits as the field id. For
                    // example, a header of 0x00100002 becomes 2 and fills first. The full header,
                    // not just the id, is still handed to each helper.
                    switch ((char) header) {
                        case 2:
                            // If id 2 appears twice, the later read overwrites the earlier one.
                            // The same holds for every field in every branch.
                            first = SharedUtils.readNullableString(header, parcel);
                            break;
                        case 3:
                            second = SharedUtils.readNullableString(header, parcel);
                            break;
                        default:
                            // Any id other than 2 or 3 goes to skipParcelField instead of raising
                            // an error, so a parcel carrying extra fields still decodes.
                            SharedUtils.skipParcelField(header, parcel);
                            break;
                    }
                }
                // Runs only after the loop has reached end, so every field in the object has been
                // visited before the end position is checked against the parcel.
                SharedUtils.enforceNoOverread(end, parcel);
                // Fields never seen in the loop keep their initial null, so StringPair can receive
                // null for either or both strings.
                return new StringPair(first, second);
            }
            case 1: {
                int end = SharedUtils.readObjectHeader(parcel);
                boolean flag = false;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    // Only id 1 is read. Every other id is skipped, so an object with no id 1
                    // field yields a BooleanFlag built from false.
                    if ((char) header != 1) {
                        SharedUtils.skipParcelField(header, parcel);
                    } else {
                        flag = SharedUtils.readBoolean(header, parcel);
                    }
                }
                SharedUtils.enforceNoOverread(end, parcel);
                return new BooleanFlag(flag);
            }
            case 2: {
                // Unlike the header-based branches, this value is a single bare string with no
                // object header or end check. It is passed to TypeParser.parse as read.
                String value = parcel.readString();
                try {
                    return TypeParser.parse(value);
                } catch (ParseFailure e) {
                    throw new RuntimeException(e);
                }
            }
            case 3: {
                int end = SharedUtils.readObjectHeader(parcel);
                ArrayList measurements = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    if ((char) header != 1) {
                        SharedUtils.skipParcelField(header, parcel);
                    } else {
                        // The whole list arrives through one field with id 1, and its elements are
                        // decoded through Measurement.CREATOR. If id 1 never appears, measurements
                        // stays null.
                        measurements = SharedUtils.readNullableTypedList(parcel, header, Measurement.CREATOR);
                    }
                }
                SharedUtils.enforceNoOverread(end, parcel);
                // ItemList may receive null here when the field was absent, which is different
                // from an empty list.
                return new ItemList(measurements);
            }
            case 4: {
                String value = parcel.readString();
                try {
                    // Linear search over Mode.values() in declaration order, comparing each
                    // constant's value with the string. The first match wins, so if two constants
                    // shared a value, the one declared earlier would be returned. For example, a
                    // match at index 1 returns after two comparisons.
                    Mode[] modes = Mode.values();
                    int length = modes.length;
                    int index = 0;
                    while (true) {
                        if (index < length) {
                            Mode mode = modes[index];
                            // value is the receiver here, so a null string read from the parcel
                            // throws NullPointerException on the first comparison. That exception
                            // is not the UnknownModeException caught below.
                            if (value.equals(mode.value)) {
                                return mode;
                            }
                            index++;
                        } else {
                            // Reached only after every constant has been compared without a match.
                            // The exception is caught just below and rethrown as RuntimeException.
                            throw new UnknownModeException(value);
                        }
                    }
                } catch (UnknownModeException e) {
                    throw new RuntimeException(e);
                }
            }
            case 5: {
                int end = SharedUtils.readObjectHeader(parcel);
                int number = 0;
                short first = 0;
                short second = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 1:
                            // Field 1 is a full int. Fields 2 and 3 below are read as ints and
                            // then narrowed.
                            number = SharedUtils.readIntField(header, parcel);
                            break;
                        case 2:
                            // checkSize receives the header and the expected size of 4 before the
                            // raw readInt. This lets the branch read the int directly instead of
                            // through a typed field helper.
                            SharedUtils.checkSize(parcel, header, 4);
                            // The cast keeps only the low 16 bits. For example, 70000 becomes
                            // 70000 − 65536 = 4464, and 40000 becomes −25536.
                            first = (short) parcel.readInt();
                            break;
                        case 3:
                            SharedUtils.checkSize(parcel, header, 4);
                            second = (short) parcel.readInt();
                            break;
                        default:
                            SharedUtils.skipParcelField(header, parcel);
                            break;
                    }
                }
                SharedUtils.enforceNoOverread(end, parcel);
                // Absent fields leave 0 in all three arguments. The constructor argument order
                // matches field ids 1, 2 and 3.
                return new Measurement(number, first, second);
            }
            case 6: {
                int end = SharedUtils.readObjectHeader(parcel);
                ItemList itemList = null;
                BytePair bytePair = null;
                // RaceViewModel2 is decoded here as a nested field through its own CREATOR. It is
                // a different type from the RaceViewModel this branch returns.
                RaceViewModel2 raceViewModel2 = null;
                Payload payload = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 1:
                            // Each nested read is cast to the field's type, so a creator that
                            // yielded some other class would fail here with ClassCastException.
                            itemList = (ItemList) SharedUtils.readNullableParcelable(parcel, header, ItemList.CREATOR);
                            break;
                        case 2:
                            bytePair = (BytePair) SharedUtils.readNullableParcelable(parcel, header, BytePair.CREATOR);
                            break;
                        case 3:
                            raceViewModel2 = (RaceViewModel2) SharedUtils.readNullableParcelable(parcel, header, RaceViewModel2.CREATOR);
                            break;
                        case 4:
                            payload = (Payload) SharedUtils.readNullableParcelable(parcel, header, Payload.CREATOR);
                            break;
                        default:
                            SharedUtils.skipParcelField(header, parcel);
                            break;
                    }
                }
                SharedUtils.enforceNoOverread(end, parcel);
                // Constructor arguments follow field ids 1 through 4 in order. Any nested object
                // that was absent is passed as null.
                return new RaceViewModel(itemList, bytePair, raceViewModel2, payload);
            }
            case 7: {
                // Ten nested objects are read under ids 2 through 11. Id 1 has no case, so a field
                // with that id is skipped like any unknown one.
                int end = SharedUtils.readObjectHeader(parcel);
                Title title = null;
                Summary summary = null;
                BooleanFlag booleanFlag = null;
                Detail detail = null;
                Status status = null;
                Progress progress = null;
                Enabled enabled = null;
                Stamp stamp = null;
                Extra extra = null;
                Footer footer = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 2:
                            title = (Title) SharedUtils.readNullableParcelable(parcel, header, Title.CREATOR);
                            break;
                        case 3:
                            summary = (Summary) SharedUtils.readNullableParcelable(parcel, header, Summary.CREATOR);
                            break;
                        case 4:
                            // The BooleanFlag nested here is read through BooleanFlag.CREATOR, not
                            // by the kind 1 branch of this instance.
                            booleanFlag = (BooleanFlag) SharedUtils.readNullableParcelable(parcel, header, BooleanFlag.CREATOR);
                            break;
                        case 5:
                            detail = (Detail) SharedUtils.readNullableParcelable(parcel, header, Detail.CREATOR);
                            break;
                        case 6:
                            status = (Status) SharedUtils.readNullableParcelable(parcel, header, Status.CREATOR);
                            break;
                        case 7:
                            progress = (Progress) SharedUtils.readNullableParcelable(parcel, header, Progress.CREATOR);
                            break;
                        case 8:
                            enabled = (Enabled) SharedUtils.readNullableParcelable(parcel, header, Enabled.CREATOR);
                            break;
                        case 9:
                            stamp = (Stamp) SharedUtils.readNullableParcelable(parcel, header, Stamp.CREATOR);
                            break;
                        case 10:
                            extra = (Extra) SharedUtils.readNullableParcelable(parcel, header, Extra.CREATOR);
                            break;
                        case 11:
                            footer = (Footer) SharedUtils.readNullableParcelable(parcel, header, Footer.CREATOR);
                            break;
                        default:
                            SharedUtils.skipParcelField(header, parcel);
                            break;
                    }
                }
                SharedUtils.enforceNoOverread(end, parcel);
                // Arguments are passed in the order of ids 2 through 11. Every unset slot stays
                // null.
                return new RaceSnapshot(title, summary, booleanFlag, detail, status, progress, enabled, stamp, extra, footer);
            }
            case 8: {
                // Same layout as kind 1, a single boolean under id 1, but the result is a
                // RaceViewModel2 instead of a BooleanFlag.
                int end = SharedUtils.readObjectHeader(parcel);
                boolean flag = false;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    if ((char) header != 1) {
                        SharedUtils.skipParcelField(header, parcel);
                    } else {
                        flag = SharedUtils.readBoolean(header, parcel);
                    }
                }
                SharedUtils.enforceNoOverread(end, parcel);
                return new RaceViewModel2(flag);
            }
            case 9: {
                int end = SharedUtils.readObjectHeader(parcel);
                byte[] first = null;
                byte[] second = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 1:
                            // readNullableByteArray can leave first null, and the array is stored
                            // as returned by the helper.
                            first = SharedUtils.readNullableByteArray(header, parcel);
                            break;
                        case 2:
                            second = SharedUtils.readNullableByteArray(header, parcel);
                            break;
                        default:
                            SharedUtils.skipParcelField(header, parcel);
                            break;
                    }
                }
                SharedUtils.enforceNoOverread(end, parcel);
                return new BytePair(first, second);
            }
            case 10: {
                // Kind 10 reads the boolean under id 1 and the bytes under id 2.
                int end = SharedUtils.readObjectHeader(parcel);
                byte[] bytes = null;
                boolean flag = false;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 1:
                            flag = SharedUtils.readBoolean(header, parcel);
                            break;
                        case 2:
                            bytes = SharedUtils.readNullableByteArray(header, parcel);
                            break;
                        default:
                            SharedUtils.skipParcelField(header, parcel);
                            break;
                    }
                }
                SharedUtils.enforceNoOverread(end, parcel);
                // The constructor takes the bytes before the flag, which is the reverse of their
                // id order. Any edit to the ids or arguments must keep this pairing.
                return new Payload(bytes, flag);
            }
            case 11: {
                // Five byte arrays are read under ids 2 through 6, in id order. Id 1 is not read
                // and falls to the skip.
                int end = SharedUtils.readObjectHeader(parcel);
                byte[] first = null;
                byte[] second = null;
                byte[] third = null;
                byte[] fourth = null;
                byte[] fifth = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 2:
                            first = SharedUtils.readNullableByteArray(header, parcel);
                            break;
                        case 3:
                            second = SharedUtils.readNullableByteArray(header, parcel);
                            break;
                        case 4:
                            third = SharedUtils.readNullableByteArray(header, parcel);
                            break;
                        case 5:
                            fourth = SharedUtils.readNullableByteArray(header, parcel);
                            break;
                        case 6:
                            fifth = SharedUtils.readNullableByteArray(header, parcel);
                            break;
                        default:
                            SharedUtils.skipParcelField(header, parcel);
                            break;
                    }
                }
                SharedUtils.enforceNoOverread(end, parcel);
                // Arguments match ids 2 to 6 in order. Arrays that were absent are passed as null.
                return new JobScheduler(first, second, third, fourth, fifth);
            }
            case 12: {
                int end = SharedUtils.readObjectHeader(parcel);
                byte[] first = null;
                byte[] second = null;
                byte[] third = null;
                String[] strings = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 2:
                            first = SharedUtils.readNullableByteArray(header, parcel);
                            break;
                        case 3:
                            second = SharedUtils.readNullableByteArray(header, parcel);
                            break;
                        case 4:
                            third = SharedUtils.readNullableByteArray(header, parcel);
                            break;
                        case 5:
                            // Id 5 holds a string array, while ids 2 to 4 hold byte arrays.
                            strings = SharedUtils.readNullableStringArray(header, parcel);
                            break;
                        default:
                            SharedUtils.skipParcelField(header, parcel);
                            break;
                    }
                }
                SharedUtils.enforceNoOverread(end, parcel);
                return new ResultOthersViewHolder(first, second, third, strings);
            }
            case 13: {
                int end = SharedUtils.readObjectHeader(parcel);
                // Field ids map as follows: 2 is the first int, 3 is the text, and 4 is the second
                // int. The constructor takes them in that same id order.
                String text = null;
                int first = 0;
                int second = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 2:
                            first = SharedUtils.readIntField(header, parcel);
                            break;
                        case 3:
                            text = SharedUtils.readNullableString(header, parcel);
                            break;
                        case 4:
                            second = SharedUtils.readIntField(header, parcel);
                            break;
                        default:
                            SharedUtils.skipParcelField(header, parcel);
                            break;
                    }
                }
                SharedUtils.enforceNoOverread(end, parcel);
                // Absent int fields pass 0 and an absent text passes null.
                return new RaceMainRefreshTask(first, text, second);
            }
            case 14: {
                int end = SharedUtils.readObjectHeader(parcel);
                String first = null;
                // A boxed Boolean lets this field stay null when id 3 is absent, so an unset flag
                // is distinguishable from false.
                Boolean flag = null;
                String second = null;
                String third = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 2:
                            first = SharedUtils.readNullableString(header, parcel);
                            break;
                        case 3:
                            flag = SharedUtils.readNullableBoolean(header, parcel);
                            break;
                        case 4:
                            second = SharedUtils.readNullableString(header, parcel);
                            break;
                        case 5:
                            third = SharedUtils.readNullableString(header, parcel);
                            break;
                        default:
                            SharedUtils.skipParcelField(header, parcel);
                            break;
                    }
                }
                SharedUtils.enforceNoOverread(end, parcel);
                // The Boolean goes second, matching its id 3 among the ids 2 to 5.
                return new Notice(first, flag, second, third);
            }
            case 15: {
                int end = SharedUtils.readObjectHeader(parcel);
                Owner owner = null;
                // Uri is decoded through the Android Uri.CREATOR, like the app's own nested types.
                Uri uri = null;
                byte[] bytes = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 2:
                            owner = (Owner) SharedUtils.readNullableParcelable(parcel, header, Owner.CREATOR);
                            break;
                        case 3:
                            uri = (Uri) SharedUtils.readNullableParcelable(parcel, header, Uri.CREATOR);
                            break;
                        case 4:
                            bytes = SharedUtils.readNullableByteArray(header, parcel);
                            break;
                        default:
                            SharedUtils.skipParcelField(header, parcel);
                            break;
                    }
                }
                SharedUtils.enforceNoOverread(end, parcel);
                // Owner, Uri and bytes follow ids 2, 3 and 4. Any of them can be null.
                return new ApprovalHolder(owner, uri, bytes);
            }
            // Same id layout as kind 15, but id 2 holds a Badge and the result is a
            // DiskCacheManager.
            case 16: {
                int end = SharedUtils.readObjectHeader(parcel);
                Badge badge = null;
                Uri uri = null;
                byte[] bytes = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 2:
                            badge = (Badge) SharedUtils.readNullableParcelable(parcel, header, Badge.CREATOR);
                            break;
                        case 3:
                            uri = (Uri) SharedUtils.readNullableParcelable(parcel, header, Uri.CREATOR);
                            break;
                        case 4:
                            bytes = SharedUtils.readNullableByteArray(header, parcel);
                            break;
                        default:
                            SharedUtils.skipParcelField(header, parcel);
                            break;
                    }
                }
                SharedUtils.enforceNoOverread(end, parcel);
                return new DiskCacheManager(badge, uri, bytes);
            }
            case 17: {
                // Like the string lookups, this reads a bare int with no object header and hands
                // it to CodeLookup.lookup.
                int value = parcel.readInt();
                try {
                    return CodeLookup.lookup(value);
                } catch (CredentialHelper e) {
                    throw new RuntimeException(e);
                }
            }
            case 18: {
                int end = SharedUtils.readObjectHeader(parcel);
                byte[] first = null;
                byte[] second = null;
                byte[] third = null;
                // A long under id 1 is read with readLongField. It defaults to 0 when absent.
                long number = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 1:
                            number = SharedUtils.readLongField(header, parcel);
                            break;
                        case 2:
                            first = SharedUtils.readNullableByteArray(header, parcel);
                            break;
                        case 3:
                            second = SharedUtils.readNullableByteArray(header, parcel);
                            break;
                        case 4:
                            third = SharedUtils.readNullableByteArray(header, parcel);
                            break;
                        default:
                            SharedUtils.skipParcelField(header, parcel);
                            break;
                    }
                }
                SharedUtils.enforceNoOverread(end, parcel);
                // The long goes first, then the three byte arrays from ids 2, 3 and 4.
                return new Record(number, first, second, third);
            }
            case 19: {
                int end = SharedUtils.readObjectHeader(parcel);
                ArrayList records = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    if ((char) header != 1) {
                        SharedUtils.skipParcelField(header, parcel);
                    } else {
                        // Record elements are decoded through Record.CREATOR. An absent id 1
                        // leaves records null in the Summary.
                        records = SharedUtils.readNullableTypedList(parcel, header, Record.CREATOR);
                    }
                }
                SharedUtils.enforceNoOverread(end, parcel);
                return new Summary(records);
            }
            case 20: {
                int end = SharedUtils.readObjectHeader(parcel);
                // Single boolean under id 1, same shape as kinds 1 and 8, producing Enabled.
                boolean flag = false;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    if ((char) header != 1) {
                        SharedUtils.skipParcelField(header, parcel);
                    } else {
                        flag = SharedUtils.readBoolean(header, parcel);
                    }
                }
                SharedUtils.enforceNoOverread(end, parcel);
                return new Enabled(flag);
            }
            case 21: {
                int value = parcel.readInt();
                try {
                    // Linear search by int over Level.values() in declaration order. The first
                    // constant whose value equals the read int is returned.
                    Level[] levels = Level.values();
                    int length = levels.length;
                    int index = 0;
                    while (true) {
                        if (index < length) {
                            Level level = levels[index];
                            if (value == level.value) {
                                return level;
                            }
                            index++;
                        } else {
                            // Thrown only after all constants fail to match, then caught right
                            // below.
                            throw new UnknownLevelException(value);
                        }
                    }
                } catch (UnknownLevelException e) {
                    // This branch wraps the failure in IllegalArgumentException, a
                    // RuntimeException subclass, while the other lookup branches use a plain
                    // RuntimeException.
                    throw new IllegalArgumentException(e);
                }
            }
            case 22: {
                int end = SharedUtils.readObjectHeader(parcel);
                String text = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    // Only id 2 is read, and id 1 is skipped. An object without id 2 yields a
                    // Title built from null.
                    if ((char) header != 2) {
                        SharedUtils.skipParcelField(header, parcel);
                    } else {
                        text = SharedUtils.readNullableString(header, parcel);
                    }
                }
                SharedUtils.enforceNoOverread(end, parcel);
                return new Title(text);
            }
            case 23: {
                int value = parcel.readInt();
                try {
                    Parcelable.Creator<Option> creator = Option.CREATOR;
                    // Same int search as the Level branch, over Tier.values(), returning the first
                    // Tier whose value equals the read int.
                    Tier[] tiers = Tier.values();
                    int length = tiers.length;
                    int index = 0;
                    while (true) {
                        if (index < length) {
                            Tier tier = tiers[index];
                            if (value == tier.value) {
                                return tier;
                            }
                            index++;
                        } else {
                            throw new UnknownTierException(value);
                        }
                    }
                } catch (UnknownTierException e) {
                    // An unmatched int surfaces as RuntimeException wrapping UnknownTierException.
                    throw new RuntimeException(e);
                }
            }
            case 24: {
                int end = SharedUtils.readObjectHeader(parcel);
                // Field ids map as follows: 2 is the int, 3 is the first string, and 4 is the
                // second string. The constructor order follows the ids.
                int number = 0;
                String first = null;
                String second = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 2:
                            number = SharedUtils.readIntField(header, parcel);
                            break;
                        case 3:
                            first = SharedUtils.readNullableString(header, parcel);
                            break;
                        case 4:
                            second = SharedUtils.readNullableString(header, parcel);
                            break;
                        default:
                            SharedUtils.skipParcelField(header, parcel);
                            break;
                    }
                }
                SharedUtils.enforceNoOverread(end, parcel);
                return new Option(number, first, second);
            }
            case 25: {
                int end = SharedUtils.readObjectHeader(parcel);
                // Kind 25 reads an int under id 1, bytes under id 2, text under id 3, and a list
                // of Transport under id 4.
                ArrayList transports = null;
                String text = null;
                byte[] bytes = null;
                int number = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 1:
                            number = SharedUtils.readIntField(header, parcel);
                            break;
                        case 2:
                            bytes = SharedUtils.readNullableByteArray(header, parcel);
                            break;
                        case 3:
                            text = SharedUtils.readNullableString(header, parcel);
                            break;
                        case 4:
                            // Transport elements are decoded through the FIDO library's
                            // Transport.CREATOR.
                            transports = SharedUtils.readNullableTypedList(parcel, header, Transport.CREATOR);
                            break;
                        default:
                            SharedUtils.skipParcelField(header, parcel);
                            break;
                    }
                }
                SharedUtils.enforceNoOverread(end, parcel);
                // The constructor argument order matches ids 1 to 4, even though the locals are
                // declared in a different order.
                return new ResultOthersItemListener(number, bytes, text, transports);
            }
            case 26: {
                // A bare string with no object header is handed to Format.parse, the same pattern
                // as kind 2.
                String value = parcel.readString();
                try {
                    return Format.parse(value);
                } catch (UnknownFormatException e) {
                    throw new RuntimeException(e);
                }
            }
            case 27: {
                int end = SharedUtils.readObjectHeader(parcel);
                // Kind 27 reads an int under id 1, a string under id 2, bytes under id 3, and
                // another string under id 4. Entry takes them in that id order.
                int number = 0;
                String first = null;
                String second = null;
                byte[] bytes = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 1:
                            number = SharedUtils.readIntField(header, parcel);
                            break;
                        case 2:
                            first = SharedUtils.readNullableString(header, parcel);
                            break;
                        case 3:
                            bytes = SharedUtils.readNullableByteArray(header, parcel);
                            break;
                        case 4:
                            second = SharedUtils.readNullableString(header, parcel);
                            break;
                        default:
                            SharedUtils.skipParcelField(header, parcel);
                            break;
                    }
                }
                SharedUtils.enforceNoOverread(end, parcel);
                return new Entry(number, first, bytes, second);
            }
            case 28: {
                int end = SharedUtils.readObjectHeader(parcel);
                // Boxed Integer and Double stay null when their ids are absent, rather than
                // defaulting to 0.
                Integer num = null;
                Double d = null;
                Uri uri = null;
                ArrayList entries = null;
                ArrayList choices = null;
                Option option = null;
                String text = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 2:
                            num = SharedUtils.readNullableInteger(header, parcel);
                            break;
                        case 3:
                            d = SharedUtils.readNullableDouble(header, parcel);
                            break;
                        case 4:
                            uri = (Uri) SharedUtils.readNullableParcelable(parcel, header, Uri.CREATOR);
                            break;
                        case 5:
                            // Two typed lists are read: id 5 decodes Entry elements and id 6
                            // decodes Choice elements. Each stays null if its id is absent.
                            entries = SharedUtils.readNullableTypedList(parcel, header, Entry.CREATOR);
                            break;
                        case 6:
                            choices = SharedUtils.readNullableTypedList(parcel, header, Choice.CREATOR);
                            break;
                        case 7:
                            option = (Option) SharedUtils.readNullableParcelable(parcel, header, Option.CREATOR);
                            break;
                        case 8:
                            text = SharedUtils.readNullableString(header, parcel);
                            break;
                        default:
                            SharedUtils.skipParcelField(header, parcel);
                            break;
                    }
                }
                SharedUtils.enforceNoOverread(end, parcel);
                // RegisterRequestParams from the FIDO library is built with arguments in id order
                // 2 through 8.
                return new RegisterRequestParams(num, d, uri, entries, choices, option, text);
            }
            // Handles every kind outside 0 to 28 and decodes a Choice. Its id 2 field is a nested
            // ResultOthersItemListener read through that type's CREATOR.
            default: {
                int end = SharedUtils.readObjectHeader(parcel);
                ResultOthersItemListener resultOthersItemListener = null;
                String first = null;
                String second = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 2:
                            resultOthersItemListener = (ResultOthersItemListener) SharedUtils.readNullableParcelable(parcel, header, ResultOthersItemListener.CREATOR);
                            break;
                        case 3:
                            first = SharedUtils.readNullableString(header, parcel);
                            break;
                        case 4:
                            second = SharedUtils.readNullableString(header, parcel);
                            break;
                        default:
                            SharedUtils.skipParcelField(header, parcel);
                            break;
                    }
                }
                SharedUtils.enforceNoOverread(end, parcel);
                // The nested listener and two strings follow ids 2, 3 and 4. Any of them may be
                // null.
                return new Choice(resultOthersItemListener, first, second);
            }
        }
    }

    /**
     * Allocates an array of size nulls whose element type is the one paired with this kind. Parcel
     * can then store decoded elements in it. A negative size throws NegativeArraySizeException.
     */
    @Override
    public final Object[] newArray(int size) {
        switch (this.kind) {
            case 0:
                return new StringPair[size];
            case 1:
                return new BooleanFlag[size];
            case 2:
                // Kind 2 allocates TypeParser elements, while its createFromParcel branch returns
                // whatever TypeParser.parse yields.
                return new TypeParser[size];
            case 3:
                return new ItemList[size];
            case 4:
                return new Mode[size];
            case 5:
                return new Measurement[size];
            case 6:
                return new RaceViewModel[size];
            case 7:
                return new RaceSnapshot[size];
            case 8:
                return new RaceViewModel2[size];
            case 9:
                return new BytePair[size];
            case 10:
                return new Payload[size];
            case 11:
                return new JobScheduler[size];
            case 12:
                return new ResultOthersViewHolder[size];
            case 13:
                return new RaceMainRefreshTask[size];
            case 14:
                return new Notice[size];
            case 15:
                return new ApprovalHolder[size];
            case 16:
                return new DiskCacheManager[size];
            case 17:
                // Kind 17 allocates CodeLookup elements to hold the values returned by
                // CodeLookup.lookup.
                return new CodeLookup[size];
            case 18:
                return new Record[size];
            case 19:
                return new Summary[size];
            case 20:
                return new Enabled[size];
            case 21:
                return new Level[size];
            case 22:
                return new Title[size];
            case 23:
                return new Tier[size];
            case 24:
                return new Option[size];
            case 25:
                return new ResultOthersItemListener[size];
            case 26:
                return new Format[size];
            case 27:
                return new Entry[size];
            case 28:
                return new RegisterRequestParams[size];
            // Mirrors the default branch of createFromParcel, so any unlisted kind allocates
            // Choice arrays.
            default:
                return new Choice[size];
        }
    }
}
