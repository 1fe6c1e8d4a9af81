/*
 * Turns parcel data back into objects of twenty-nine numbered types, or into k_2 for any other
 * number, with the number fixed when the creator is built. Every branch but type 18 reads the same
 * way: SharedUtils reads an object header that gives the end position, and a loop reads one int
 * header per field and sends its low 16 bits to a typed SharedUtils reader. Unknown ids are
 * skipped, and the end is checked before the collected values go to that type's constructor.
 * newArray maps the same numbers to array classes, so the two switches must stay aligned.
 * writeRequestToParcel writes k_2 through ParcelWriter, using the field ids the default branch
 * reads back.
 */
package app.parcel4;

import app.core.SharedUtils;
import app.parcel.CredentialExtra;

import android.accounts.Account;
import android.app.PendingIntent;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.api.identity.SaveAccountLinkingTokenRequest;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.SignInAccount;
import com.google.android.gms.auth.api.signin.internal.SignInConfiguration;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.internal.e0_2;
import com.google.android.gms.common.internal.f0_2;
import com.google.android.gms.common.internal.s0_2;
import com.google.android.gms.common.internal.t_2;
import com.google.android.gms.common.internal.w_2;

import connection.Capability;
import connection.StatusDetail;
import records.AccountQuery;
import records.EventRecord;
import records.EventRecordList;
import serial.ParcelWriter;
import signin.SignInExtension;
import transfer.DataRequest;
import transfer.DataResponse;
import wrapper.BinderWrapper;
import wrapper.IntentWrapper;

import java.util.ArrayList;

// One creator for several parcelable types; the type value picks which one is read.
public final class DynamicParcelCreator implements Parcelable.Creator {
	
	/**
	 * Chooses the branch in both createFromParcel and newArray; being final, it makes one instance
	 * always produce the same class. Values 0 through 28 have their own branch, and every other
	 * value, negative ones included, reads and allocates k_2.
	 */
	public final int type;
	
	/**
	 * No range check is made here, so an out-of-range type is not rejected; it simply reaches the
	 * default branches later.
	 */
	public DynamicParcelCreator(int type) {
		this.type = type;
	}
	
    /**
     * Reads exactly one object, starting at the parcel's current position. The class of the result
     * depends only on type. A field that is missing from the parcel keeps the default set at the
     * top of its branch, which is usually null, 0 or false.
     */
    @Override
    public final Object createFromParcel(Parcel parcel) {
    	int type = this.type;
        // These five locals are shared by several branches: account by 24, intent by 17,
        // googleSignInAccount by 24 and 13, bundle by 9 and 27, and pendingIntent by 2 and 4. Only
        // one branch runs per call, so each still starts at null and no value carries from one
        // object to the next.
        Account account = null;
        Intent intent = null;
        GoogleSignInAccount googleSignInAccount = null;
        Bundle bundle = null;
        PendingIntent pendingIntent = null;
        switch (type) {
        
    	// Type 0 holds a single boolean at field id 1. An empty object, whose end equals the
    	// position just after its header, never enters the loop and yields EnabledFlag(false).
    	case 0: {
            // readObjectHeader consumes the object header and returns the absolute position where
            // this object's fields stop; every branch below except type 18 starts the same way.
            int end = SharedUtils.readObjectHeader(parcel);
            boolean enabled = false;
            // The loop runs until the position reaches end, so each field reader must consume its
            // field exactly. A reader that takes too little makes the next readInt land in the
            // middle of a field, and one that takes too much can end the loop early.
            while (parcel.dataPosition() < end) {
                int header = parcel.readInt();
                // Casting the int header to char keeps only its low 16 bits as the field id, so a
                // header of 0x00040001 dispatches as id 1. The whole int, upper bits included, is
                // still passed to the reader.
                switch ((char) header) {
                    case 1:
                        enabled = SharedUtils.readBoolean(header, parcel);
                        break;
                    default:
                        // Unknown ids are skipped rather than rejected, so a parcel with extra
                        // fields still reads. skipParcelField gets the full header so it can step
                        // over a field whose type this branch does not know.
                        SharedUtils.skipParcelField(header, parcel);
                        break;
                }
            }
            // Runs once the loop has exited, with the end taken from the header, so the position
            // reached after the last field is checked against the object's bounds before anything
            // is built.
            SharedUtils.enforceNoOverread(end, parcel);
            return new EnabledFlag(enabled);
    	}
    		
        // Field 1 is a PendingIntent, ids 2, 3 and 5 are strings, 4 is a string list and 6 an int.
        // The constructor receives them in field-id order, with the PendingIntent first.
        case 1: {
            int end = SharedUtils.readObjectHeader(parcel);
            String firstString = null;
            String secondString = null;
            ArrayList stringList = null;
            PendingIntent requestIntent = null;
            String thirdString = null;
            int intValue = 0;
            while (parcel.dataPosition() < end) {
                int header = parcel.readInt();
                switch ((char) header) {
                    case 1:
                        // readNullableParcelable returns Object; the cast to PendingIntent relies
                        // on PendingIntent.CREATOR having produced that class.
                        requestIntent = (PendingIntent) SharedUtils.readNullableParcelable(parcel, header, PendingIntent.CREATOR);
                        break;
                    case 2:
                        firstString = SharedUtils.readNullableString(header, parcel);
                        break;
                    case 3:
                        secondString = SharedUtils.readNullableString(header, parcel);
                        break;
                    case 4:
                        // stringList stays null when id 4 is absent; it is never replaced by an
                        // empty list.
                        stringList = SharedUtils.readNullableStringList(header, parcel);
                        break;
                    case 5:
                        thirdString = SharedUtils.readNullableString(header, parcel);
                        break;
                    case 6:
                        intValue = SharedUtils.readIntField(header, parcel);
                        break;
                    default:
                        SharedUtils.skipParcelField(header, parcel);
                        break;
                }
            }
            SharedUtils.enforceNoOverread(end, parcel);
            return new SaveAccountLinkingTokenRequest(requestIntent, firstString, secondString, stringList, thirdString, intValue);
        }
        
        // Types 2 and 4 share one layout, a single PendingIntent at id 1, and differ only in the
        // class they build; both fill the shared pendingIntent local.
        case 2: {
            int end = SharedUtils.readObjectHeader(parcel);
            while (parcel.dataPosition() < end) {
                int header = parcel.readInt();
                switch ((char) header) {
                    case 1:
                        pendingIntent = (PendingIntent) SharedUtils.readNullableParcelable(parcel, header, PendingIntent.CREATOR);
                        break;
                    default:
                        SharedUtils.skipParcelField(header, parcel);
                        break;
                }
            }
            SharedUtils.enforceNoOverread(end, parcel);
            return new ResultOthersViewHolder(pendingIntent);
        }
            
        // Field 1 nests an ApprovalHolder read through ApprovalHolder.CREATOR, the same class type
        // 6 builds from two strings. Field 2 is a string and field 3 an int, and all three are
        // passed in that order.
        case 3: {
            int end = SharedUtils.readObjectHeader(parcel);
            ApprovalHolder approval = null;
            String text = null;
            int intValue = 0;
            while (parcel.dataPosition() < end) {
                int header = parcel.readInt();
                switch ((char) header) {
                    case 1:
                        approval = (ApprovalHolder) SharedUtils.readNullableParcelable(parcel, header, ApprovalHolder.CREATOR);
                        break;
                    case 2:
                        text = SharedUtils.readNullableString(header, parcel);
                        break;
                    case 3:
                        intValue = SharedUtils.readIntField(header, parcel);
                        break;
                    default:
                        SharedUtils.skipParcelField(header, parcel);
                        break;
                }
            }
            SharedUtils.enforceNoOverread(end, parcel);
            return new RaceMainRefreshTask(approval, text, intValue);
        }
            
        // Same layout as type 2, but it yields a PendingIntentResult.
        case 4: {
            int end = SharedUtils.readObjectHeader(parcel);
            while (parcel.dataPosition() < end) {
                int header = parcel.readInt();
                switch ((char) header) {
                    case 1:
                        pendingIntent = (PendingIntent) SharedUtils.readNullableParcelable(parcel, header, PendingIntent.CREATOR);
                        break;
                    default:
                        SharedUtils.skipParcelField(header, parcel);
                        break;
                }
            }
            SharedUtils.enforceNoOverread(end, parcel);
            return new PendingIntentResult(pendingIntent);
        }
            
        // Type 24 sits between 4 and 5 in this switch, which has no effect on dispatch. Its fields
        // are an int, an Account, an int and a GoogleSignInAccount at ids 1 to 4, handed to e0_2
        // in that order through the shared account and googleSignInAccount locals.
        case 24: {
            int end = SharedUtils.readObjectHeader(parcel);
            int firstInt = 0;
            int secondInt = 0;
            while (parcel.dataPosition() < end) {
                int header = parcel.readInt();
                switch ((char) header) {
                    case 1:
                        firstInt = SharedUtils.readIntField(header, parcel);
                        break;
                    case 2:
                        account = (Account) SharedUtils.readNullableParcelable(parcel, header, Account.CREATOR);
                        break;
                    case 3:
                        secondInt = SharedUtils.readIntField(header, parcel);
                        break;
                    case 4:
                        googleSignInAccount = (GoogleSignInAccount) SharedUtils.readNullableParcelable(parcel, header, GoogleSignInAccount.CREATOR);
                        break;
                    default:
                        SharedUtils.skipParcelField(header, parcel);
                        break;
                }
            }
            SharedUtils.enforceNoOverread(end, parcel);
            // With an empty object, e0_2 receives (0, null, 0, null).
            return new e0_2(firstInt, account, secondInt, googleSignInAccount);
        }
            
        // Nine fields in id order: strings at 1 to 4, a Uri at 5, strings at 6 to 8 and a
        // CredentialExtra at 9. The constructor takes them in exactly that order, so ids and
        // argument positions line up one to one.
        case 5: {
            int end = SharedUtils.readObjectHeader(parcel);
            String firstString = null;
            String secondString = null;
            String thirdString = null;
            String fourthString = null;
            Uri uri = null;
            String fifthString = null;
            String sixthString = null;
            String seventhString = null;
            CredentialExtra extra = null;
            while (parcel.dataPosition() < end) {
                int header = parcel.readInt();
                switch ((char) header) {
                    case 1:
                        firstString = SharedUtils.readNullableString(header, parcel);
                        break;
                    case 2:
                        secondString = SharedUtils.readNullableString(header, parcel);
                        break;
                    case 3:
                        thirdString = SharedUtils.readNullableString(header, parcel);
                        break;
                    case 4:
                        fourthString = SharedUtils.readNullableString(header, parcel);
                        break;
                    case 5:
                        uri = (Uri) SharedUtils.readNullableParcelable(parcel, header, Uri.CREATOR);
                        break;
                    case 6:
                        fifthString = SharedUtils.readNullableString(header, parcel);
                        break;
                    case 7:
                        sixthString = SharedUtils.readNullableString(header, parcel);
                        break;
                    case 8:
                        seventhString = SharedUtils.readNullableString(header, parcel);
                        break;
                    case 9:
                        extra = (CredentialExtra) SharedUtils.readNullableParcelable(parcel, header, CredentialExtra.CREATOR);
                        break;
                    default:
                        SharedUtils.skipParcelField(header, parcel);
                        break;
                }
            }
            SharedUtils.enforceNoOverread(end, parcel);
            return new ProfileCredential(firstString, secondString, thirdString, fourthString, uri, fifthString, sixthString, seventhString, extra);
        }
            
        // Two strings at ids 1 and 2; this is the class that type 3 nests in its first field.
        case 6: {
            int end = SharedUtils.readObjectHeader(parcel);
            String firstString = null;
            String secondString = null;
            while (parcel.dataPosition() < end) {
                int header = parcel.readInt();
                switch ((char) header) {
                    case 1:
                        firstString = SharedUtils.readNullableString(header, parcel);
                        break;
                    case 2:
                        secondString = SharedUtils.readNullableString(header, parcel);
                        break;
                    default:
                        SharedUtils.skipParcelField(header, parcel);
                        break;
                }
            }
            SharedUtils.enforceNoOverread(end, parcel);
            return new ApprovalHolder(firstString, secondString);
        }
            
        // Field id 1000 is read alongside ids 1 to 5, and its value goes first to the DataRequest
        // constructor, ahead of the text from id 1. A parcel holding 1000=3, 1="x" and 2=7 builds
        // DataRequest(3, "x", 7, 0L, null, null).
        case 7: {
            int end = SharedUtils.readObjectHeader(parcel);
            String text = null;
            byte[] bytes = null;
            Bundle extras = null;
            int firstInt = 0;
            int secondInt = 0;
            long longValue = 0L;
            while (parcel.dataPosition() < end) {
                int header = parcel.readInt();
                switch ((char) header) {
                    case 1:
                        text = SharedUtils.readNullableString(header, parcel);
                        break;
                    case 2:
                        firstInt = SharedUtils.readIntField(header, parcel);
                        break;
                    case 3:
                        longValue = SharedUtils.readLongField(header, parcel);
                        break;
                    case 4:
                        bytes = SharedUtils.readNullableByteArray(header, parcel);
                        break;
                    case 5:
                        extras = SharedUtils.readNullableBundle(header, parcel);
                        break;
                    case 1000:
                        secondInt = SharedUtils.readIntField(header, parcel);
                        break;
                    default:
                        SharedUtils.skipParcelField(header, parcel);
                        break;
                }
            }
            SharedUtils.enforceNoOverread(end, parcel);
            return new DataRequest(secondInt, text, firstInt, longValue, bytes, extras);
        }
            
        // As in type 7, id 1000 becomes the first constructor argument, and the rest follow ids 1
        // to 5 in order: int, PendingIntent, int, Bundle, byte array. The Bundle and byte array
        // sit at ids 4 and 5 here, the reverse of type 7.
        case 8: {
            int end = SharedUtils.readObjectHeader(parcel);
            Bundle extras = null;
            byte[] bytes = null;
            PendingIntent responseIntent = null;
            int firstInt = 0;
            int secondInt = 0;
            int thirdInt = 0;
            while (parcel.dataPosition() < end) {
                int header = parcel.readInt();
                switch ((char) header) {
                    case 1:
                        firstInt = SharedUtils.readIntField(header, parcel);
                        break;
                    case 2:
                        responseIntent = (PendingIntent) SharedUtils.readNullableParcelable(parcel, header, PendingIntent.CREATOR);
                        break;
                    case 3:
                        thirdInt = SharedUtils.readIntField(header, parcel);
                        break;
                    case 4:
                        extras = SharedUtils.readNullableBundle(header, parcel);
                        break;
                    case 5:
                        bytes = SharedUtils.readNullableByteArray(header, parcel);
                        break;
                    case 1000:
                        secondInt = SharedUtils.readIntField(header, parcel);
                        break;
                    default:
                        SharedUtils.skipParcelField(header, parcel);
                        break;
                }
            }
            SharedUtils.enforceNoOverread(end, parcel);
            return new DataResponse(secondInt, firstInt, responseIntent, thirdInt, extras, bytes);
        }
            
        // Two ints and a Bundle at ids 1 to 3, with the Bundle going through the shared bundle
        // local. Type 12 also reads this class as list elements at its id 9 through
        // SignInExtension.CREATOR.
        case 9: {
            int end = SharedUtils.readObjectHeader(parcel);
            int firstInt = 0;
            int secondInt = 0;
            while (parcel.dataPosition() < end) {
                int header = parcel.readInt();
                switch ((char) header) {
                    case 1:
                        firstInt = SharedUtils.readIntField(header, parcel);
                        break;
                    case 2:
                        secondInt = SharedUtils.readIntField(header, parcel);
                        break;
                    case 3:
                        bundle = SharedUtils.readNullableBundle(header, parcel);
                        break;
                    default:
                        SharedUtils.skipParcelField(header, parcel);
                        break;
                }
            }
            SharedUtils.enforceNoOverread(end, parcel);
            return new SignInExtension(firstInt, secondInt, bundle);
        }
            
        // Only ids 2 and 5 are read, and anything at 1, 3 or 4 is skipped. The string from 2 and
        // the GoogleSignInOptions from 5 go to the constructor in that order.
        case 10: {
            int end = SharedUtils.readObjectHeader(parcel);
            String text = null;
            GoogleSignInOptions googleSignInOptions = null;
            while (parcel.dataPosition() < end) {
                int header = parcel.readInt();
                switch ((char) header) {
                    case 2:
                        text = SharedUtils.readNullableString(header, parcel);
                        break;
                    case 5:
                        googleSignInOptions = (GoogleSignInOptions) SharedUtils.readNullableParcelable(parcel, header, GoogleSignInOptions.CREATOR);
                        break;
                    default:
                        SharedUtils.skipParcelField(header, parcel);
                        break;
                }
            }
            SharedUtils.enforceNoOverread(end, parcel);
            return new SignInConfiguration(text, googleSignInOptions);
        }
            
        // Twelve fields at ids 1 to 12, passed to GoogleSignInAccount in id order. Id 1 is an int,
        // 6 a Uri, 8 a long and 10 a list of Scope read element by element with Scope.CREATOR;
        // every other id is a string.
        case 11: {
            int end = SharedUtils.readObjectHeader(parcel);
            ArrayList scopes = null;
            String firstString = null;
            String secondString = null;
            String thirdString = null;
            String fourthString = null;
            String fifthString = null;
            String sixthString = null;
            String seventhString = null;
            String eighthString = null;
            Uri uri = null;
            int intValue = 0;
            long longValue = 0L;
            while (parcel.dataPosition() < end) {
                int header = parcel.readInt();
                switch ((char) header) {
                    case 1:
                        intValue = SharedUtils.readIntField(header, parcel);
                        break;
                    case 2:
                        firstString = SharedUtils.readNullableString(header, parcel);
                        break;
                    case 3:
                        secondString = SharedUtils.readNullableString(header, parcel);
                        break;
                    case 4:
                        thirdString = SharedUtils.readNullableString(header, parcel);
                        break;
                    case 5:
                        fourthString = SharedUtils.readNullableString(header, parcel);
                        break;
                    case 6:
                        uri = (Uri) SharedUtils.readNullableParcelable(parcel, header, Uri.CREATOR);
                        break;
                    case 7:
                        fifthString = SharedUtils.readNullableString(header, parcel);
                        break;
                    case 8:
                        longValue = SharedUtils.readLongField(header, parcel);
                        break;
                    case 9:
                        sixthString = SharedUtils.readNullableString(header, parcel);
                        break;
                    case 10:
                        // The list stays null when id 10 is absent; there is no empty-list
                        // default.
                        scopes = SharedUtils.readNullableTypedList(parcel, header, Scope.CREATOR);
                        break;
                    case 11:
                        seventhString = SharedUtils.readNullableString(header, parcel);
                        break;
                    case 12:
                        eighthString = SharedUtils.readNullableString(header, parcel);
                        break;
                    default:
                        SharedUtils.skipParcelField(header, parcel);
                        break;
                }
            }
            SharedUtils.enforceNoOverread(end, parcel);
            return new GoogleSignInAccount(intValue, firstString, secondString, thirdString, fourthString, uri, fifthString, longValue, sixthString, scopes, seventhString, eighthString);
        }
            
        // Ten fields at ids 1 to 10 in constructor order: an int, a Scope list, an Account, three
        // booleans at 4 to 6, two strings, a SignInExtension list and a final string.
        case 12: {
            int end = SharedUtils.readObjectHeader(parcel);
            ArrayList scopes = null;
            ArrayList extensions = null;
            Account optionsAccount = null;
            String firstString = null;
            String secondString = null;
            String thirdString = null;
            int intValue = 0;
            boolean firstFlag = false;
            boolean secondFlag = false;
            boolean thirdFlag = false;
            while (parcel.dataPosition() < end) {
                int header = parcel.readInt();
                switch ((char) header) {
                    case 1:
                        intValue = SharedUtils.readIntField(header, parcel);
                        break;
                    case 2:
                        scopes = SharedUtils.readNullableTypedList(parcel, header, Scope.CREATOR);
                        break;
                    case 3:
                        optionsAccount = (Account) SharedUtils.readNullableParcelable(parcel, header, Account.CREATOR);
                        break;
                    case 4:
                        firstFlag = SharedUtils.readBoolean(header, parcel);
                        break;
                    case 5:
                        secondFlag = SharedUtils.readBoolean(header, parcel);
                        break;
                    case 6:
                        thirdFlag = SharedUtils.readBoolean(header, parcel);
                        break;
                    case 7:
                        firstString = SharedUtils.readNullableString(header, parcel);
                        break;
                    case 8:
                        secondString = SharedUtils.readNullableString(header, parcel);
                        break;
                    case 9:
                        extensions = SharedUtils.readNullableTypedList(parcel, header, SignInExtension.CREATOR);
                        break;
                    case 10:
                        thirdString = SharedUtils.readNullableString(header, parcel);
                        break;
                    default:
                        SharedUtils.skipParcelField(header, parcel);
                        break;
                }
            }
            SharedUtils.enforceNoOverread(end, parcel);
            // The list from id 9 does not go straight to the constructor; it passes through
            // GoogleSignInOptions.B first, and the constructor receives whatever B returns. B is
            // called even when id 9 is absent, and then it gets null.
            return new GoogleSignInOptions(intValue, scopes, optionsAccount, firstFlag, secondFlag, thirdFlag, firstString, secondString, GoogleSignInOptions.B(extensions), thirdString);
        }
            
        // Unlike the string fields elsewhere, ids 4 and 8 start as empty strings here, so a parcel
        // lacking them builds SignInAccount with "" rather than null in those positions. When a
        // field is present, the reader's result replaces that default. The GoogleSignInAccount at
        // id 7 uses the shared local.
        case 13: {
            int end = SharedUtils.readObjectHeader(parcel);
            String firstString = "";
            String secondString = "";
            while (parcel.dataPosition() < end) {
                int header = parcel.readInt();
                switch ((char) header) {
                    case 4:
                        firstString = SharedUtils.readNullableString(header, parcel);
                        break;
                    case 7:
                        googleSignInAccount = (GoogleSignInAccount) SharedUtils.readNullableParcelable(parcel, header, GoogleSignInAccount.CREATOR);
                        break;
                    case 8:
                        secondString = SharedUtils.readNullableString(header, parcel);
                        break;
                    default:
                        SharedUtils.skipParcelField(header, parcel);
                        break;
                }
            }
            SharedUtils.enforceNoOverread(end, parcel);
            return new SignInAccount(firstString, googleSignInAccount, secondString);
        }
            
        // Six fields at ids 1 to 6 in constructor order: int, long, string, int, int, string. Type
        // 16 reads lists of this class through EventRecord.CREATOR.
        case 14: {
            int end = SharedUtils.readObjectHeader(parcel);
            long longValue = 0L;
            String firstString = null;
            String secondString = null;
            int firstInt = 0;
            int secondInt = 0;
            int thirdInt = 0;
            while (parcel.dataPosition() < end) {
                int header = parcel.readInt();
                switch ((char) header) {
                    case 1:
                        firstInt = SharedUtils.readIntField(header, parcel);
                        break;
                    case 2:
                        longValue = SharedUtils.readLongField(header, parcel);
                        break;
                    case 3:
                        firstString = SharedUtils.readNullableString(header, parcel);
                        break;
                    case 4:
                        secondInt = SharedUtils.readIntField(header, parcel);
                        break;
                    case 5:
                        thirdInt = SharedUtils.readIntField(header, parcel);
                        break;
                    case 6:
                        secondString = SharedUtils.readNullableString(header, parcel);
                        break;
                    default:
                        SharedUtils.skipParcelField(header, parcel);
                        break;
                }
            }
            SharedUtils.enforceNoOverread(end, parcel);
            return new EventRecord(firstInt, longValue, firstString, secondInt, thirdInt, secondString);
        }
            
        // Two ints, a string and an Account at ids 1 to 4, in constructor order.
        case 15: {
            int end = SharedUtils.readObjectHeader(parcel);
            String text = null;
            int firstInt = 0;
            int secondInt = 0;
            Account queryAccount = null;
            while (parcel.dataPosition() < end) {
                int header = parcel.readInt();
                switch ((char) header) {
                    case 1:
                        firstInt = SharedUtils.readIntField(header, parcel);
                        break;
                    case 2:
                        secondInt = SharedUtils.readIntField(header, parcel);
                        break;
                    case 3:
                        text = SharedUtils.readNullableString(header, parcel);
                        break;
                    case 4:
                        queryAccount = (Account) SharedUtils.readNullableParcelable(parcel, header, Account.CREATOR);
                        break;
                    default:
                        SharedUtils.skipParcelField(header, parcel);
                        break;
                }
            }
            SharedUtils.enforceNoOverread(end, parcel);
            return new AccountQuery(firstInt, secondInt, text, queryAccount);
        }
            
        // An int at id 1 and, at id 2, a list whose elements are each read by EventRecord.CREATOR.
        // When id 2 is absent the list stays null rather than empty.
        case 16: {
            int end = SharedUtils.readObjectHeader(parcel);
            int intValue = 0;
            ArrayList records = null;
            while (parcel.dataPosition() < end) {
                int header = parcel.readInt();
                switch ((char) header) {
                    case 1:
                        intValue = SharedUtils.readIntField(header, parcel);
                        break;
                    case 2:
                        records = SharedUtils.readNullableTypedList(parcel, header, EventRecord.CREATOR);
                        break;
                    default:
                        SharedUtils.skipParcelField(header, parcel);
                        break;
                }
            }
            SharedUtils.enforceNoOverread(end, parcel);
            return new EventRecordList(intValue, records);
        }
           
        // One Intent at id 1, held in the shared intent local.
        case 17: {
            int end = SharedUtils.readObjectHeader(parcel);
            while (parcel.dataPosition() < end) {
                int header = parcel.readInt();
                switch ((char) header) {
                    case 1:
                        intent = (Intent) SharedUtils.readNullableParcelable(parcel, header, Intent.CREATOR);
                        break;
                    default:
                        SharedUtils.skipParcelField(header, parcel);
                        break;
                }
            }
            SharedUtils.enforceNoOverread(end, parcel);
            return new IntentWrapper(intent);
        }
            
        // Type 18 has no object header and no field loop. The parcel holds just a strong binder
        // read with Parcel.readStrongBinder, so neither the end check nor unknown-field skipping
        // applies. Whatever writes this type must put the binder directly at the current position.
        case 18: {
            IBinder iBinder = parcel.readStrongBinder();
            return new BinderWrapper(iBinder);
        }
            
        // An int at id 1 and a string at id 2, in constructor order. Types 11 and 12 read this
        // class as list elements, and the default branch reads it as array elements.
        case 19: {
            int end = SharedUtils.readObjectHeader(parcel);
            String text = null;
            int intValue = 0;
            while (parcel.dataPosition() < end) {
                int header = parcel.readInt();
                switch ((char) header) {
                    case 1:
                        intValue = SharedUtils.readIntField(header, parcel);
                        break;
                    case 2:
                        text = SharedUtils.readNullableString(header, parcel);
                        break;
                    default:
                        SharedUtils.skipParcelField(header, parcel);
                        break;
                }
            }
            SharedUtils.enforceNoOverread(end, parcel);
            return new Scope(intValue, text);
        }
            
        // Id 1000 goes first to the Status constructor, followed by ids 1 to 4: int, string,
        // PendingIntent, StatusDetail. A parcel without id 1000 passes 0 in that first slot.
        case 20: {
            int end = SharedUtils.readObjectHeader(parcel);
            String text = null;
            int firstInt = 0;
            int secondInt = 0;
            PendingIntent statusIntent = null;
            StatusDetail detail = null;
            while (parcel.dataPosition() < end) {
                int header = parcel.readInt();
                switch ((char) header) {
                    case 1:
                        firstInt = SharedUtils.readIntField(header, parcel);
                        break;
                    case 2:
                        text = SharedUtils.readNullableString(header, parcel);
                        break;
                    case 3:
                        statusIntent = (PendingIntent) SharedUtils.readNullableParcelable(parcel, header, PendingIntent.CREATOR);
                        break;
                    case 4:
                        detail = (StatusDetail) SharedUtils.readNullableParcelable(parcel, header, StatusDetail.CREATOR);
                        break;
                    case 1000:
                        secondInt = SharedUtils.readIntField(header, parcel);
                        break;
                    default:
                        SharedUtils.skipParcelField(header, parcel);
                        break;
                }
            }
            SharedUtils.enforceNoOverread(end, parcel);
            return new Status(secondInt, firstInt, text, statusIntent, detail);
        }
            
        // Same layout as type 19, an int at 1 and a string at 2, but it builds g_2.
        case 21: {
            int end = SharedUtils.readObjectHeader(parcel);
            String text = null;
            int intValue = 0;
            while (parcel.dataPosition() < end) {
                int header = parcel.readInt();
                switch ((char) header) {
                    case 1:
                        intValue = SharedUtils.readIntField(header, parcel);
                        break;
                    case 2:
                        text = SharedUtils.readNullableString(header, parcel);
                        break;
                    default:
                        SharedUtils.skipParcelField(header, parcel);
                        break;
                }
            }
            SharedUtils.enforceNoOverread(end, parcel);
            return new com.google.android.gms.common.internal.g_2(intValue, text);
        }
            
        // An int at id 1 and a list at id 2 read with t_2.CREATOR, the class that type 23 builds.
        case 22: {
            int end = SharedUtils.readObjectHeader(parcel);
            int intValue = 0;
            ArrayList entries = null;
            while (parcel.dataPosition() < end) {
                int header = parcel.readInt();
                switch ((char) header) {
                    case 1:
                        intValue = SharedUtils.readIntField(header, parcel);
                        break;
                    case 2:
                        entries = SharedUtils.readNullableTypedList(parcel, header, t_2.CREATOR);
                        break;
                    default:
                        SharedUtils.skipParcelField(header, parcel);
                        break;
                }
            }
            SharedUtils.enforceNoOverread(end, parcel);
            return new com.google.android.gms.common.internal.x_2(intValue, entries);
        }
            
        // Nine fields at ids 1 to 9 in constructor order. Only fifthInt defaults to -1, so a
        // parcel without id 9 gives t_2 -1 in that position, while every other absent int gives 0.
        case 23: {
            int end = SharedUtils.readObjectHeader(parcel);
            long firstLong = 0L;
            long secondLong = 0L;
            String firstString = null;
            String secondString = null;
            int firstInt = 0;
            int secondInt = 0;
            int thirdInt = 0;
            int fourthInt = 0;
            int fifthInt = -1;
            while (parcel.dataPosition() < end) {
                int header = parcel.readInt();
                switch ((char) header) {
                    case 1:
                        firstInt = SharedUtils.readIntField(header, parcel);
                        break;
                    case 2:
                        secondInt = SharedUtils.readIntField(header, parcel);
                        break;
                    case 3:
                        thirdInt = SharedUtils.readIntField(header, parcel);
                        break;
                    case 4:
                        firstLong = SharedUtils.readLongField(header, parcel);
                        break;
                    case 5:
                        secondLong = SharedUtils.readLongField(header, parcel);
                        break;
                    case 6:
                        firstString = SharedUtils.readNullableString(header, parcel);
                        break;
                    case 7:
                        secondString = SharedUtils.readNullableString(header, parcel);
                        break;
                    case 8:
                        fourthInt = SharedUtils.readIntField(header, parcel);
                        break;
                    case 9:
                        fifthInt = SharedUtils.readIntField(header, parcel);
                        break;
                    default:
                        SharedUtils.skipParcelField(header, parcel);
                        break;
                }
            }
            SharedUtils.enforceNoOverread(end, parcel);
            return new t_2(firstInt, secondInt, thirdInt, firstLong, secondLong, firstString, secondString, fourthInt, fifthInt);
        }
            
        // Ids 1 to 5 in constructor order: an int, an IBinder read through readNullableIBinder, a
        // StatusDetail and two booleans.
        case 25: {
            int end = SharedUtils.readObjectHeader(parcel);
            IBinder iBinder = null;
            StatusDetail detail = null;
            int intValue = 0;
            boolean firstFlag = false;
            boolean secondFlag = false;
            while (parcel.dataPosition() < end) {
                int header = parcel.readInt();
                switch ((char) header) {
                    case 1:
                        intValue = SharedUtils.readIntField(header, parcel);
                        break;
                    case 2:
                        iBinder = SharedUtils.readNullableIBinder(header, parcel);
                        break;
                    case 3:
                        detail = (StatusDetail) SharedUtils.readNullableParcelable(parcel, header, StatusDetail.CREATOR);
                        break;
                    case 4:
                        firstFlag = SharedUtils.readBoolean(header, parcel);
                        break;
                    case 5:
                        secondFlag = SharedUtils.readBoolean(header, parcel);
                        break;
                    default:
                        SharedUtils.skipParcelField(header, parcel);
                        break;
                }
            }
            SharedUtils.enforceNoOverread(end, parcel);
            return new f0_2(intValue, iBinder, detail, firstFlag, secondFlag);
        }
            
        // An int, two booleans and two ints at ids 1 to 5, in constructor order. Type 28 nests
        // this class at its id 1 through w_2.CREATOR.
        case 26: {
            int end = SharedUtils.readObjectHeader(parcel);
            int firstInt = 0;
            boolean firstFlag = false;
            boolean secondFlag = false;
            int secondInt = 0;
            int thirdInt = 0;
            while (parcel.dataPosition() < end) {
                int header = parcel.readInt();
                switch ((char) header) {
                    case 1:
                        firstInt = SharedUtils.readIntField(header, parcel);
                        break;
                    case 2:
                        firstFlag = SharedUtils.readBoolean(header, parcel);
                        break;
                    case 3:
                        secondFlag = SharedUtils.readBoolean(header, parcel);
                        break;
                    case 4:
                        secondInt = SharedUtils.readIntField(header, parcel);
                        break;
                    case 5:
                        thirdInt = SharedUtils.readIntField(header, parcel);
                        break;
                    default:
                        SharedUtils.skipParcelField(header, parcel);
                        break;
                }
            }
            SharedUtils.enforceNoOverread(end, parcel);
            return new w_2(firstInt, firstFlag, secondFlag, secondInt, thirdInt);
        }
            
        // A Bundle at 1 in the shared bundle local, a Capability array at 2, an int at 3 and, at
        // 4, a j_2 read with j_2.CREATOR, which is the class type 28 builds. All four go to the
        // constructor in that order.
        case 27: {
            int end = SharedUtils.readObjectHeader(parcel);
            Capability[] capabilities = null;
            int intValue = 0;
            com.google.android.gms.common.internal.j_2 config = null;
            while (parcel.dataPosition() < end) {
                int header = parcel.readInt();
                switch ((char) header) {
                    case 1:
                        bundle = SharedUtils.readNullableBundle(header, parcel);
                        break;
                    case 2:
                        // The cast to Capability[] succeeds only when the returned array's runtime
                        // class is Capability[] or a subtype; an Object[] holding Capability
                        // elements would fail it.
                        capabilities = (Capability[]) SharedUtils.readNullableTypedArray(parcel, header, Capability.CREATOR);
                        break;
                    case 3:
                        intValue = SharedUtils.readIntField(header, parcel);
                        break;
                    case 4:
                        config = (com.google.android.gms.common.internal.j_2) SharedUtils.readNullableParcelable(parcel, header, com.google.android.gms.common.internal.j_2.CREATOR);
                        break;
                    default:
                        SharedUtils.skipParcelField(header, parcel);
                        break;
                }
            }
            SharedUtils.enforceNoOverread(end, parcel);
            return new s0_2(bundle, capabilities, intValue, config);
        }
            
        // A w_2 at id 1, booleans at 2 and 3, an int array at 4, an int at 5 and another int array
        // at 6, in constructor order. Absent arrays stay null.
        case 28: {
            int end = SharedUtils.readObjectHeader(parcel);
            w_2 settings = null;
            boolean firstFlag = false;
            boolean secondFlag = false;
            int[] firstArray = null;
            int intValue = 0;
            int[] secondArray = null;
            while (parcel.dataPosition() < end) {
                int header = parcel.readInt();
                switch ((char) header) {
                    case 1:
                        settings = (w_2) SharedUtils.readNullableParcelable(parcel, header, w_2.CREATOR);
                        break;
                    case 2:
                        firstFlag = SharedUtils.readBoolean(header, parcel);
                        break;
                    case 3:
                        secondFlag = SharedUtils.readBoolean(header, parcel);
                        break;
                    case 4:
                        firstArray = SharedUtils.readNullableIntArray(header, parcel);
                        break;
                    case 5:
                        intValue = SharedUtils.readIntField(header, parcel);
                        break;
                    case 6:
                        secondArray = SharedUtils.readNullableIntArray(header, parcel);
                        break;
                    default:
                        SharedUtils.skipParcelField(header, parcel);
                        break;
                }
            }
            SharedUtils.enforceNoOverread(end, parcel);
            return new com.google.android.gms.common.internal.j_2(settings, firstFlag, secondFlag, firstArray, intValue, secondArray);
        }
            
        // Every type outside 0 to 28 lands here and builds k_2 from ids 1 to 8 and 10 to 15. Id 9
        // has no case, so it is skipped if present. These ids and their kinds mirror what
        // writeRequestToParcel writes.
        default: {
            int end = SharedUtils.readObjectHeader(parcel);
            int firstInt = 0;
            int secondInt = 0;
            int thirdInt = 0;
            String firstString = null;
            IBinder iBinder = null;
            // Unlike most branches, the array and Bundle fields here do not start as null. scopes
            // starts from k_2.a0, both Capability arrays from k_2.b0, and extras from a new empty
            // Bundle, so a parcel missing ids 6, 7, 10 or 11 still passes those values.
            Scope[] scopes = com.google.android.gms.common.internal.k_2.a0;
            Bundle extras = new Bundle();
            Account requestAccount = null;
            Capability[] firstCapabilities = com.google.android.gms.common.internal.k_2.b0;
            // secondCapabilities starts as the same array reference as firstCapabilities. Reading
            // id 10 or 11 replaces only one of them, so when both are absent k_2 receives one
            // array in both positions.
            Capability[] secondCapabilities = firstCapabilities;
            boolean firstFlag = false;
            int fourthInt = 0;
            boolean secondFlag = false;
            String secondString = null;
            while (parcel.dataPosition() < end) {
                int header = parcel.readInt();
                switch ((char) header) {
                    case 1:
                        firstInt = SharedUtils.readIntField(header, parcel);
                        break;
                    case 2:
                        secondInt = SharedUtils.readIntField(header, parcel);
                        break;
                    case 3:
                        thirdInt = SharedUtils.readIntField(header, parcel);
                        break;
                    case 4:
                        firstString = SharedUtils.readNullableString(header, parcel);
                        break;
                    case 5:
                        iBinder = SharedUtils.readNullableIBinder(header, parcel);
                        break;
                    case 6:
                        scopes = (Scope[]) SharedUtils.readNullableTypedArray(parcel, header, Scope.CREATOR);
                        break;
                    case 7:
                        // A present id 7 replaces the empty Bundle with readNullableBundle's
                        // result, so the non-null default is guaranteed only when id 7 is absent.
                        extras = SharedUtils.readNullableBundle(header, parcel);
                        break;
                    case 8:
                        requestAccount = (Account) SharedUtils.readNullableParcelable(parcel, header, Account.CREATOR);
                        break;
                    case 10:
                        firstCapabilities = (Capability[]) SharedUtils.readNullableTypedArray(parcel, header, Capability.CREATOR);
                        break;
                    case 11:
                        secondCapabilities = (Capability[]) SharedUtils.readNullableTypedArray(parcel, header, Capability.CREATOR);
                        break;
                    case 12:
                        firstFlag = SharedUtils.readBoolean(header, parcel);
                        break;
                    case 13:
                        fourthInt = SharedUtils.readIntField(header, parcel);
                        break;
                    case 14:
                        secondFlag = SharedUtils.readBoolean(header, parcel);
                        break;
                    case 15:
                        secondString = SharedUtils.readNullableString(header, parcel);
                        break;
                    default:
                        SharedUtils.skipParcelField(header, parcel);
                        break;
                }
            }
            SharedUtils.enforceNoOverread(end, parcel);
            // Fourteen values, in field-id order with id 9 missing, match the fourteen fields
            // writeRequestToParcel writes.
            return new com.google.android.gms.common.internal.k_2(firstInt, secondInt, thirdInt, firstString, iBinder, scopes, extras, requestAccount, firstCapabilities, secondCapabilities, firstFlag, fourthInt, secondFlag, secondString);
        }
        }
    }


    /**
     * Maps each type to an array of the class createFromParcel builds for it, with the same
     * default to k_2. Arrays made through this creator therefore have the exact element class,
     * which casts such as the Capability[] one need. A negative size throws
     * NegativeArraySizeException.
     */
    @Override
    public final Object[] newArray(int size) {
    	switch (type) {
        
        case 0:
            return new EnabledFlag[size];
        case 1:
            return new SaveAccountLinkingTokenRequest[size];
        case 2:
            return new ResultOthersViewHolder[size];
        case 3:
            return new RaceMainRefreshTask[size];
        case 4:
            return new PendingIntentResult[size];
        case 5:
            return new ProfileCredential[size];
        case 6:
            return new ApprovalHolder[size];
        case 7:
            return new DataRequest[size];
        case 8:
            return new DataResponse[size];
        case 9:
            return new SignInExtension[size];
        case 10:
            return new SignInConfiguration[size];
        case 11:
            return new GoogleSignInAccount[size];
        case 12:
            return new GoogleSignInOptions[size];
        case 13:
            return new SignInAccount[size];
        case 14:
            return new EventRecord[size];
        case 15:
            return new AccountQuery[size];
        case 16:
            return new EventRecordList[size];
        case 17:
            return new IntentWrapper[size];
        // Type 18 gets an array class like the others, even though its reader has no header.
        case 18:
            return new BinderWrapper[size];
        case 19:
            return new Scope[size];
       case 20:
            return new Status[size];
        case 21:
            return new com.google.android.gms.common.internal.g_2[size];
        case 22:
            return new com.google.android.gms.common.internal.x_2[size];
        case 23:
            return new t_2[size];
        case 24:
            return new e0_2[size];
        case 25:
            return new f0_2[size];
        case 26:
            return new w_2[size];
        case 27:
            return new s0_2[size];
        case 28:
            return new com.google.android.gms.common.internal.j_2[size];
        // As in createFromParcel, any type outside 0 to 28, negative ones included, gets a k_2
        // array.
        default:
            return new com.google.android.gms.common.internal.k_2[size];
    	}
    }
    
    /**
     * Writes k_2 in the layout that the default branch of createFromParcel reads: one object
     * header, then fields 1 to 8 and 10 to 15, each tagged with the id and kind the reader
     * switches on. flags is passed only to the nested arrays and the Account parcelable. Adding or
     * renumbering a field means changing both sides, or the reader will skip or misread it.
     */
    public static void writeRequestToParcel(com.google.android.gms.common.internal.k_2 request, Parcel parcel, int flags) {
    	// beginObjectHeader returns the position of the header it started. That position must
    	// reach finishObjectHeader after the last field, so the object can be closed once its
    	// extent is known.
    	int headerPosition = ParcelWriter.beginObjectHeader(20293, parcel);
        ParcelWriter.writeInt(parcel, 1, request.a);
        ParcelWriter.writeInt(parcel, 2, request.b);
        ParcelWriter.writeInt(parcel, 3, request.c);
        ParcelWriter.writeString(parcel, 4, request.d, false);
        ParcelWriter.writeIBinder(parcel, 5, request.e);
        // R, U and V are written as typed arrays to match the reader's readNullableTypedArray
        // calls for ids 6, 10 and 11.
        ParcelWriter.writeTypedArray(parcel, 6, request.R, flags);
        ParcelWriter.writeBundle(parcel, 7, request.S, false);
        // T is written as a single parcelable at id 8, which the reader reads back with
        // Account.CREATOR.
        ParcelWriter.writeParcelable(parcel, 8, request.T, flags, false);
        ParcelWriter.writeTypedArray(parcel, 10, request.U, flags);
        ParcelWriter.writeTypedArray(parcel, 11, request.V, flags);
        // W and Y go in as booleans at ids 12 and 14, with X between them as an int at 13,
        // matching the reader's readBoolean and readIntField calls.
        ParcelWriter.writeBoolean(parcel, 12, request.W);
        ParcelWriter.writeInt(parcel, 13, request.X);
        ParcelWriter.writeBoolean(parcel, 14, request.Y);
        ParcelWriter.writeString(parcel, 15, request.Z, false);
        // Must follow every field write, since it takes the header position from the start and
        // closes the object begun there.
        ParcelWriter.finishObjectHeader(headerPosition, parcel);
    }

}
