/*
 * Keeps a fixed list of eleven phone numbers and tests whether the signed-in Firebase user's
 * number is one of them.
 */
package app.support2;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;

import java.util.Arrays;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public abstract class AllowedPhoneNumbers {
    public static final List PHONE_NUMBERS = Arrays.asList(new String[]{
        "+911111111111", "+912222222222", "+913333333333", "+914444444444",
        "+915555555555", "+916666666666", "+917777777777", "+918888888888",
        "+919999999999",
        "+910000000001", "+910000000002"
    });
    
    public static boolean checkCurrentUserAllowed(){
        FirebaseUser user = FirebaseAuth.getInstance().getCurrentUser();
        // Throws when no user is signed in, so call this only after sign-in.
        Intrinsics.checkNotNull(user);
        String currentUserPhone = user.getPhoneNumber();

        // The match is an exact string match, so the number must use the same +91 form. A null
        // number, such as an account with no phone, gives false.
        return PHONE_NUMBERS.contains(currentUserPhone);
    }

    public static List get() {
        return PHONE_NUMBERS;
    }
}
