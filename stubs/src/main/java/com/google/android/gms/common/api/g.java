/*
 * Stand-in for the Play Games result callback (see the README).
 */
package com.google.android.gms.common.api;

public interface g<T> {
	void a(T result);
}
