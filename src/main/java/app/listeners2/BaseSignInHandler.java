/*
 * Abstract base that only passes an optional Application straight to AuthHelper's constructor.
 */
package app.listeners2;

import android.app.Application;

import androidx.annotation.Nullable;

import viewmodel.AuthHelper;

public abstract class BaseSignInHandler extends AuthHelper {

	protected BaseSignInHandler(@Nullable Application argument) {
		super(argument);
	}
}
