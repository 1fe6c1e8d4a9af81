package app.util2;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import androidx.core.content.ContextCompat;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;

import app.work.StringFormatter;

import kotlin.jvm.internal.Intrinsics;

/**
 * What target holds depends on kind: 4 main-thread Handler, 8 null, 10 SharedPreferences, 11 the
 * Activity (app: openMapLocation), 15 String[] pairs, 16 ArrayList. Each method casts target, so
 * calling one that does not match the kind throws ClassCastException. The shrinker's library
 * members that nothing in the tree calls and whose libraries are not built (Tink provider lookup,
 * the Settings setters, a media-browser Registry and the kinds 2, 7, 9, 12 constructors) were
 * dropped.
 */
public final class FlexibleWrapper implements Continuation {
	public Object target;
	public int kind;

	public FlexibleWrapper(Object target, int kind) {
		this.kind = kind;
		this.target = target;
	}

	/**
	 * i is the list's initial capacity; the list starts empty.
	 */
	public FlexibleWrapper(int i) {
		kind=16;
		target=new ArrayList(i);

	}

	/**
	 * i is not used. Kind 8 leaves target null, and any kind other than 4 or 8 gets an empty
	 * HashMap.
	 */
	public FlexibleWrapper(int kind, int i ){
		this.kind=kind;
		switch (kind){
			case 4:
				this.target=new Handler(Looper.getMainLooper());
				break;
			case 8:
				break;
			default:
				this.target = new HashMap<>();
		}

	}

	/**
	 * Kind 11: target is the activity that openMapLocation starts the maps intent from.
	 */
	public FlexibleWrapper(Activity activity) {
		this.kind = 11;
		this.target = activity;
	}

	public FlexibleWrapper(Context context) {
		kind=10;
		// target must be set before the restore check, because that check reads these preferences.
		this.target = context.getSharedPreferences("com.google.android.gms.appid", Context.MODE_PRIVATE);
		this.clearIfRestored(context);
	}

	/**
	 * o is not stored; target stays null.
	 */
	public FlexibleWrapper(Object o) {
		this(8,0);
		this.kind=8;
	}

	/**
	 * Expects kind 16, where target is an ArrayList.
	 */
	public final Object[] toArray2(Object[] arr) {
		ArrayList list = (ArrayList) this.target;

		return list.toArray(arr);
	}
	public final void addItem(java.lang.Object item) {
		ArrayList list = (ArrayList) this.target;

		 list.add(item);
	}

	// Appends the elements of an array, collection, iterable or iterator
	public final void addAllFrom(java.lang.Object source) {
		// null adds nothing.
		if (source == null) {
			return;
		}else{

		if (source instanceof Object[]) {
			java.lang.Object[] array = (java.lang.Object[]) source;
			if (array.length > 0) {
				ArrayList list = (ArrayList) this.target;

				// Grow once up front so the copy does not resize repeatedly.
				list.ensureCapacity(list.size() + array.length);
				Collections.addAll( (ArrayList) this.target, array);
			}
		} else {
	         // Collection is tested before Iterable so that collections take the bulk addAll path.
	         if(source instanceof java.util.Collection) {
				 Collection collection = (Collection) source;
				    ArrayList list = (ArrayList) this.target;

					list.addAll(collection);
				}
	         else {
					if(source instanceof java.lang.Iterable) {
						Iterable iterable = (Iterable) source;
							for( java.lang.Object item:iterable){
								ArrayList list = (ArrayList) this.target;

								list.add(item);
							}
					}
					else {
						if(source instanceof java.util.Iterator) {
							Iterator iterator = (Iterator) source;
							while( iterator.hasNext()){
								ArrayList list = (ArrayList) this.target;

								list.add(iterator.next());
							}
						}
						else {
							// Primitive arrays such as int[] are not Object[] and end up here.
							throw new UnsupportedOperationException("Don't know how to spread " + String.valueOf(source.getClass()));
						}

					}

	         }

		}
		}

	}

	// A missing marker file in the no-backup dir means the data was restored, so stale state is cleared
	public final void clearIfRestored(Context context) {
		File f = new File(ContextCompat.getNoBackupFilesDir(context),
			"com.google.android.gms.appid-no-backup");

		// An existing marker means this install was already checked.
		if (f.exists()) {
			return;
		}

		try {
			// createNewFile fails if the file already exists, so only one caller goes on to clear.
			if (!f.createNewFile()) {
				return;
			}

			// Check if SharedPreferences are empty and not just new
			boolean empty;
			synchronized (this) {
				SharedPreferences store = (SharedPreferences) target;
				empty = store.getAll().isEmpty();
			}
			if (!empty) {
				Log.i("FirebaseMessaging", "App restored, clearing state");
				clearPreferences();
			}
		} catch (IOException x) {
			// The marker is still missing, so the check runs again on the next call.
			if (Log.isLoggable("FirebaseMessaging", Log.DEBUG)) {
				Log.d("FirebaseMessaging", "Error creating file in no backup dir: " + x.getMessage());
			}
		}
	}

	public final synchronized void clearPreferences() {
		SharedPreferences store=	(SharedPreferences) target;
		// commit writes synchronously before returning.
		store.edit().clear().commit();
	}

	public final int size2() {
		switch (kind){
			case 15:
				String[] pairs = (String[]) target;

				// Two slots per entry, so a trailing unpaired name is not counted: 5 strings give
				// 2.
				return pairs.length / 2;
			default:
				ArrayList list = (ArrayList) this.target;
				return list.size();

		}

	}

	public final void openMapLocation(double lat, double lon, String name) {
		Intrinsics.checkNotNullParameter(name, "name");
		// For lat 1.5, lon 2.0 and name "A", this gives "geo:1.5,2.0?q=1.5%2C2.0(A)&z=17".
		Uri uri = Uri.parse("geo:" + lat + "," + lon + "?q=" + Uri.encode(lat + "," + lon + "(" + name + ")") + "&z=17");
		Intent intent = new Intent("android.intent.action.VIEW", uri);
		// If Maps is not installed, startActivity throws and the coordinates are shown as text
		// instead.
		intent.setPackage("com.google.android.apps.maps");
		try {

			((Activity) this.target).startActivity(intent);
		} catch (Exception e) {



			StringFormatter.log(4, new AlertDialog.Builder((Activity) this.target).setTitle("Report Generated").setMessage("Location of " + name + " is Lat-" + lat + " Lon-" + lon), "Ok");

		}

	}

	@Override
	public final Object then(Task task) {
		Uri uriTemp = (Uri) target;
		Uri.Builder uriBuilder = uriTemp.buildUpon();
		if(task.isSuccessful()) {
			StringFormatter.logResult( task.getResult());
		} else {
			final Exception exception = task.getException();
			String message = exception.getMessage();
			Log.e("RecaptchaActivity", (new StringBuilder(String.valueOf(message).length() + 49)).append("Unexpected error getting App Check token: ").append(message).toString());
		}
		return uriBuilder.build();
	}

	@Override
	public final String toString() {
		switch (kind){
			case 15:
				// Entries are stored as alternating name and value
				StringBuilder builder = new StringBuilder();
				int count = this.size2();

				// count comes from size2, so both indexes always fall within the array.
				for(int pair = 0; pair < count; ++pair) {
					int nameIndex = 2 * pair;
					String name = null;

					if(nameIndex >= 0) {
						if(nameIndex < ((String[]) this.target).length) {
							name = ((String[]) this.target)[nameIndex];
						}
					}

					int valueIndex = nameIndex + 1;
					String value = null;

					if(valueIndex >= 0) {
						if(valueIndex < ((String[]) this.target).length) {
							value = ((String[]) this.target)[valueIndex];
						}
					}

					 // For {"a","1","b","2"} the output is "a: 1\nb: 2\n".
					 builder.append(name).append(": ").append(value).append("\n");
				}

				return builder.toString();
			default:

				// Every kind other than 15 prints the description from NamedMatcher.
				return super.toString();
		}

	}
}
