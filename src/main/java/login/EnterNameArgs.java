/*
 * Holds the name screen's uid and phno navigation arguments as an immutable value. fromBundle
 * builds an instance from a Bundle, and equality, hashing and text use both fields. uid may be
 * null; phno is required and non-null.
 */
package login;

import java.util.Objects;

public final class EnterNameArgs {

    public final String phno;

    public final String uid;

    public EnterNameArgs(String uid, String phno) {
        this.uid = uid;
        this.phno = phno;
    }

    /** Reads the navigation arguments (uid, phno) as LogInPage passes them. */
    public static EnterNameArgs fromBundle(android.os.Bundle bundle) {
        // Setting the class loader first lets Bundle entries be unparcelled with this app's
        // classes.
        bundle.setClassLoader(EnterNameArgs.class.getClassLoader());
        // A missing uid key becomes the literal string "null". A key that is present with a null
        // value stays null.
        String uid = bundle.containsKey("uid") ? bundle.getString("uid") : "null";
        if (!bundle.containsKey("phno")) {
            // Missing or null phno throws, so every instance built here has a non-null phno, which
            // hashCode depends on.
            throw new IllegalArgumentException("Required argument \"phno\" is missing and does not have an android:defaultValue");
        }
        String phno = bundle.getString("phno");
        if (phno == null) {
            throw new IllegalArgumentException("Argument \"phno\" is marked as non-null but was passed a null value.");
        }
        return new EnterNameArgs(uid, phno);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof EnterNameArgs)) {
            return false;
        }
        EnterNameArgs enterNameArgs = (EnterNameArgs) obj;
        return Objects.equals(this.uid, enterNameArgs.uid) && Objects.equals(this.phno, enterNameArgs.phno);
    }

    @Override
    public final int hashCode() {
        String uid = this.uid;
        // The hash is 31·h(uid) + h(phno), with a null uid counting as 0, matching the fields
        // equals compares.
        int result = (uid == null ? 0 : uid.hashCode()) * 31;
        return this.phno.hashCode() + result;
    }

    @Override // java.lang.Object
    public final String toString() {
        // The label reads EnterNameFragmentArgs rather than the class name.
        return new StringBuilder("EnterNameFragmentArgs(uid=").append(this.uid).append(", phno=").append(this.phno).append(")").toString();
    }
}
