/*
 * Resolves a value either by a plain key or by a namespace-qualified key, using one internal
 * Hashtable. When a namespace is given, lookup wraps it with the key in a CompositeKey, so pairs
 * with equal names hash and compare alike. Otherwise the bare key string is used. A key that is
 * not in the table yields null.
 */
package com.b.a.attributes;

import java.util.Hashtable;

public class MapLookup implements ValueLookup
{

    /**
     * Holds both String and CompositeKey keys. Hashtable rejects null keys, so a lookup with both
     * namespace and key null throws NullPointerException from get.
     */
    private Hashtable entries = new Hashtable();

    @Override
    public Object lookup(String namespace, String key)
    {
        Object entryKey;
        // A null namespace selects the bare string key. The same local name stored with and
        // without a namespace is therefore two distinct entries.
        if (namespace != null)
        {
            entryKey = new CompositeKey(namespace, key);
        }
        else
        {
            entryKey = key;
        }
        return entries.get(entryKey);
    }

    /**
     * Pairs a namespace uri with a local name. Equality and hashing use both fields, so instances
     * can key the Hashtable by value rather than by identity.
     */
    static final class CompositeKey
    {

        String localName;
        String uri;

        CompositeKey(String uri, String localName)
        {
            this.localName = localName;
            this.uri = uri;
        }

        @Override
        public boolean equals(Object obj)
        {
            boolean isSame = false;
            if (this == obj)
            {
                isSame = true;
            }
            else if (obj != null)
            {
                try
                {
                    // If the argument is not a CompositeKey, the cast throws ClassCastException. A
                    // null field throws NullPointerException. The empty catch turns both into
                    // false.
                    CompositeKey ckey = (CompositeKey) obj;
                    isSame = localName.equals(ckey.localName) && uri.equals(ckey.uri);
                }
                catch (Exception e)
                {

                }
            }
            return isSame;
        }

        @Override
        public int hashCode()
        {
            // Equal fields give equal sums, so this stays consistent with equals. Swapping uri and
            // localName gives the same hash but not equality.
            return localName.hashCode() + uri.hashCode();
        }

    }

}
