/*
 * Creates one shared PublishSubject of Booleans on the first getSubject call and returns that same
 * instance afterwards.
 */
package com.calravik.lotus.presentation.view.fragment.helpers;

import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

public class LazySubjectHolder {

	private static Subject<Boolean> subject;

	public static Subject<Boolean> getSubject() {
		if (subject == null) {
			subject  = PublishSubject.create();
		}
		return subject;
	}
}
