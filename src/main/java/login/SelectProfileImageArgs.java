/*
 * Holds the profile-image screen's uid, phno and name navigation arguments as an immutable value.
 * fromBundle builds an instance from a Bundle, and equality, hashing and text use all three
 * fields. uid may be null, while phno and name are required and non-null.
 */
package login;

import java.util.Objects;

public final class SelectProfileImageArgs {

    public final String name;

    public final String phno;

    public final String uid;

    public SelectProfileImageArgs(String uid, String phno, String name) {
        this.uid = uid;
        this.phno = phno;
        this.name = name;
    }

    /** Reads the navigation arguments (uid, phno, name) as the nav graph passes them. */
    public static SelectProfileImageArgs fromBundle(android.os.Bundle bundle) {
        bundle.setClassLoader(SelectProfileImageArgs.class.getClassLoader());
        // A missing uid key becomes the literal string "null", while a present key with a null
        // value stays null.
        String uid = bundle.containsKey("uid") ? bundle.getString("uid") : "null";
        // phno is checked before name, so a Bundle missing both reports phno.
        if (!bundle.containsKey("phno")) {
            throw new IllegalArgumentException("Required argument \"phno\" is missing and does not have an android:defaultValue");
        }
        String phno = bundle.getString("phno");
        if (phno == null) {
            throw new IllegalArgumentException("Argument \"phno\" is marked as non-null but was passed a null value.");
        }
        // name follows the same rule as phno: it must be present and non-null, or the call throws.
        if (!bundle.containsKey("name")) {
            throw new IllegalArgumentException("Required argument \"name\" is missing and does not have an android:defaultValue");
        }
        String name = bundle.getString("name");
        if (name == null) {
            throw new IllegalArgumentException("Argument \"name\" is marked as non-null but was passed a null value.");
        }
        return new SelectProfileImageArgs(uid, phno, name);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SelectProfileImageArgs)) {
            return false;
        }
        SelectProfileImageArgs selectProfileImageArgs = (SelectProfileImageArgs) obj;
        return Objects.equals(this.uid, selectProfileImageArgs.uid) && Objects.equals(this.phno, selectProfileImageArgs.phno) && Objects.equals(this.name, selectProfileImageArgs.name);
    }

    @Override
    public final int hashCode() {
        String str = this.uid;
        int result = (str == null ? 0 : str.hashCode()) * 31;
        // The hash is 31·(31·h(uid) + h(phno)) + h(name). With a null uid, h(phno)=2 and
        // h(name)=3, it gives (0+2)·31+3 = 65.
        return this.name.hashCode() + (result + this.phno.hashCode()) * 31;
    }

    @Override // java.lang.Object
    public final String toString() {
        // The label reads SelectProfileImageFragmentArgs rather than the class name.
        StringBuilder sb = new StringBuilder("SelectProfileImageFragmentArgs(uid=");
        sb.append(this.uid);
        sb.append(", phno=");
        sb.append(this.phno);
        sb.append(", name=");
        sb.append(this.name);
        sb.append(")");
        return sb.toString();
    }
}
