/*
 * Declares one lookup of a value by namespace and key.
 */
package com.b.a.attributes;

public interface ValueLookup
{

    Object lookup(String namespace, String key);

}
