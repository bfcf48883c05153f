package com.calravik.lotus.presentation.view.fragment.helpers;

import c.b.i.a_2;
import c.b.i.b_2;

public class LazySubjectHolder {

	private static b_2<Boolean> subject;

	public static b_2<Boolean> getSubject() {
		// Created on the first call and shared afterwards, with no synchronization between
		// threads.
		if (subject == null) {
			subject  = a_2.h();
		}
		return subject;
	}
}
