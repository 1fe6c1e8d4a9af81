package app.support2;

import ce.Intrinsics;

import com.google.firebase.auth.FirebaseAuth;

import java.util.List;

import na.ApprovalHolder;

import app.dispatch.AuthUser;

import pi.CollectionUtils;

import x.IterableUtils;

public abstract class AllowedPhoneNumbers {
    public static final List PHONE_NUMBERS = IterableUtils.listOf(new String[]{
        "+911111111111", "+912222222222", "+913333333333", "+914444444444",
        "+915555555555", "+916666666666", "+917777777777", "+918888888888",
        "+919999999999",
        "+910000000001", "+910000000002"
    });
    
    public static void checkCurrentUserAllowed(){
        ApprovalHolder user = FirebaseAuth.getInstance().f;
        Intrinsics.checkNotNull(user);
        String currentUserPhone = ((AuthUser) user).userInfo.phoneNumber;

        // The membership result is not used.
        CollectionUtils.contains((Iterable) PHONE_NUMBERS, currentUserPhone);
    }
}
