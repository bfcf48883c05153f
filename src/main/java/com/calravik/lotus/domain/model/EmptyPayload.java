/*
 * Serializable marker type with no fields, held by ProjectBundle's payload field.
 */
package com.calravik.lotus.domain.model;

import java.io.Serializable;

public class EmptyPayload implements Serializable {
}
