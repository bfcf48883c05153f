/*
 * Adapts a SAX Attributes object to ValueLookup. Each lookup returns that attribute's value for
 * the given namespace URI and local name.
 */
package com.b.a.attributes;

import org.xml.sax.Attributes;

public class SaxAttributeLookup implements ValueLookup
{

    private Attributes attributes;

    public SaxAttributeLookup(Attributes attributes)
    {
        this.attributes = attributes;
    }

    @Override
    public Object lookup(String namespace, String key)
    {
        return this.attributes.getValue(namespace, key);
    }

}
