/*
 * Declares an interface with no methods, so it adds only a type.
 */
package com.calravik.lotus.presentation.view.contract;

public interface Marker {
}
