/*
 * Cancels each request handle in the set that is still reachable through its weak reference,
 * skipping entries whose handle has already been garbage-collected.
 */
package com.cydarex.gamespirit.module.base;

import com.loopj.android.http.RequestHandle;

import java.lang.ref.WeakReference;
import java.util.Iterator;
import java.util.LinkedHashSet;

public final class RequestCanceller {
	private LinkedHashSet handles = new LinkedHashSet();

	public final void finish() {
		for (Iterator iterator = handles.iterator(); iterator.hasNext();) {
			RequestHandle requestHandle = (RequestHandle) ((WeakReference) iterator.next()).get();
			if (requestHandle != null) {
				requestHandle.cancel(true);
			}
		}
	}
}
