/*
 * Holds a fixed table of colour keywords mapped to packed ARGB integers, and resolves a name to an
 * ArgbColor. The static initializer fills the public colours map once, at class load, and then
 * copies its keys into the names array. getNamedColour lowercases the input and scans names for an
 * exact match, and only then reads the value from the map. names is a snapshot taken once, so
 * getNamedColour only finds names that were in the map when the class was initialised, even though
 * the map itself stays public and mutable.
 */
package com.b.a.svg;

import com.privivik.shapes.ArgbColor;

import java.util.HashMap;

public class NamedColours
{

    /**
     * Keys are lowercase names and values are 32-bit ARGB ints with alpha in the top byte. The map
     * is static and public, so every caller shares the same instance and can read it directly.
     */
    public static HashMap<String, Integer> colours = new HashMap<String, Integer>();
    /**
     * Snapshot of the map's keys in the HashMap's iteration order. getNamedColour searches it
     * linearly, so one lookup costs up to one string comparison per stored name.
     */
    private static String[]                names;

    static
    {
        // The map's own initializer runs just before this block, so the map is empty here. The
        // table is therefore filled exactly once per class load.
        if (colours.isEmpty())
        {
            // Every value has 0xFF in its top byte, which is the alpha channel of an ARGB int, so
            // every named colour here is fully opaque.
            colours.put("aliceblue", Integer.valueOf(0xFFF0F8FF));
            colours.put("antiquewhite", Integer.valueOf(0xFFFAEBD7));
            // aqua and cyan map to the same value, as do fuchsia and magenta further down. Both
            // spellings are kept as separate keys, so either one resolves.
            colours.put("aqua", Integer.valueOf(0xFF00FFFF));
            colours.put("aquamarine", Integer.valueOf(0xFF7FFFD4));
            colours.put("azure", Integer.valueOf(0xFFF0FFFF));
            colours.put("beige", Integer.valueOf(0xFFF5F5DC));
            colours.put("bisque", Integer.valueOf(0xFFFFE4C4));
            colours.put("black", Integer.valueOf(0xFF000000));
            colours.put("blanchedalmond", Integer.valueOf(0xFFFFEBCD));
            colours.put("blue", Integer.valueOf(0xFF0000FF));
            colours.put("blueviolet", Integer.valueOf(0xFF8A2BE2));
            colours.put("brown", Integer.valueOf(0xFFA52A2A));
            colours.put("burlywood", Integer.valueOf(0xFFDEB887));
            colours.put("cadetblue", Integer.valueOf(0xFF5F9EA0));
            colours.put("chartreuse", Integer.valueOf(0xFF7FFF00));
            colours.put("chocolate", Integer.valueOf(0xFFD2691E));
            colours.put("coral", Integer.valueOf(0xFFFF7F50));
            colours.put("cornflowerblue", Integer.valueOf(0xFF6495ED));
            colours.put("cornsilk", Integer.valueOf(0xFFFFF8DC));
            colours.put("crimson", Integer.valueOf(0xFFDC143C));
            colours.put("cyan", Integer.valueOf(0xFF00FFFF));
            colours.put("darkblue", Integer.valueOf(0xFF00008B));
            colours.put("darkcyan", Integer.valueOf(0xFF008B8B));
            colours.put("darkgoldenrod", Integer.valueOf(0xFFB8860B));
            // Each gray name also appears with the grey spelling mapped to the same value. Either
            // spelling resolves, and both count as separate entries in names.
            colours.put("darkgray", Integer.valueOf(0xFFA9A9A9));
            colours.put("darkgrey", Integer.valueOf(0xFFA9A9A9));
            colours.put("darkgreen", Integer.valueOf(0xFF006400));
            colours.put("darkkhaki", Integer.valueOf(0xFFBDB76B));
            colours.put("darkmagenta", Integer.valueOf(0xFF8B008B));
            colours.put("darkolivegreen", Integer.valueOf(0xFF556B2F));
            colours.put("darkorange", Integer.valueOf(0xFFFF8C00));
            colours.put("darkorchid", Integer.valueOf(0xFF9932CC));
            colours.put("darkred", Integer.valueOf(0xFF8B0000));
            colours.put("darksalmon", Integer.valueOf(0xFFE9967A));
            colours.put("darkseagreen", Integer.valueOf(0xFF8FBC8F));
            colours.put("darkslateblue", Integer.valueOf(0xFF483D8B));
            colours.put("darkslategray", Integer.valueOf(0xFF2F4F4F));
            colours.put("darkslategrey", Integer.valueOf(0xFF2F4F4F));
            colours.put("darkturquoise", Integer.valueOf(0xFF00CED1));
            colours.put("darkviolet", Integer.valueOf(0xFF9400D3));
            colours.put("deeppink", Integer.valueOf(0xFFFF1493));
            colours.put("deepskyblue", Integer.valueOf(0xFF00BFFF));
            colours.put("dimgray", Integer.valueOf(0xFF696969));
            colours.put("dimgrey", Integer.valueOf(0xFF696969));
            colours.put("dodgerblue", Integer.valueOf(0xFF1E90FF));
            colours.put("firebrick", Integer.valueOf(0xFFB22222));
            colours.put("floralwhite", Integer.valueOf(0xFFFFFAF0));
            colours.put("forestgreen", Integer.valueOf(0xFF228B22));
            colours.put("fuchsia", Integer.valueOf(0xFFFF00FF));
            colours.put("gainsboro", Integer.valueOf(0xFFDCDCDC));
            colours.put("ghostwhite", Integer.valueOf(0xFFF8F8FF));
            colours.put("gold", Integer.valueOf(0xFFFFD700));
            colours.put("goldenrod", Integer.valueOf(0xFFDAA520));
            colours.put("gray", Integer.valueOf(0xFF808080));
            colours.put("grey", Integer.valueOf(0xFF808080));
            colours.put("green", Integer.valueOf(0xFF008000));
            colours.put("greenyellow", Integer.valueOf(0xFFADFF2F));
            colours.put("honeydew", Integer.valueOf(0xFFF0FFF0));
            colours.put("hotpink", Integer.valueOf(0xFFFF69B4));
            colours.put("indianred", Integer.valueOf(0xFFCD5C5C));
            colours.put("indigo", Integer.valueOf(0xFF4B0082));
            colours.put("ivory", Integer.valueOf(0xFFFFFFF0));
            colours.put("khaki", Integer.valueOf(0xFFF0E68C));
            colours.put("lavender", Integer.valueOf(0xFFE6E6FA));
            colours.put("lavenderblush", Integer.valueOf(0xFFFFF0F5));
            colours.put("lawngreen", Integer.valueOf(0xFF7CFC00));
            colours.put("lemonchiffon", Integer.valueOf(0xFFFFFACD));
            colours.put("lightblue", Integer.valueOf(0xFFADD8E6));
            colours.put("lightcoral", Integer.valueOf(0xFFF08080));
            colours.put("lightcyan", Integer.valueOf(0xFFE0FFFF));
            colours.put("lightgoldenrodyellow", Integer.valueOf(0xFFFAFAD2));
            colours.put("lightgray", Integer.valueOf(0xFFD3D3D3));
            colours.put("lightgrey", Integer.valueOf(0xFFD3D3D3));
            colours.put("lightgreen", Integer.valueOf(0xFF90EE90));
            colours.put("lightpink", Integer.valueOf(0xFFFFB6C1));
            colours.put("lightsalmon", Integer.valueOf(0xFFFFA07A));
            colours.put("lightseagreen", Integer.valueOf(0xFF20B2AA));
            colours.put("lightskyblue", Integer.valueOf(0xFF87CEFA));
            colours.put("lightslategray", Integer.valueOf(0xFF778899));
            colours.put("lightslategrey", Integer.valueOf(0xFF778899));
            colours.put("lightsteelblue", Integer.valueOf(0xFFB0C4DE));
            colours.put("lightyellow", Integer.valueOf(0xFFFFFFE0));
            colours.put("lime", Integer.valueOf(0xFF00FF00));
            colours.put("limegreen", Integer.valueOf(0xFF32CD32));
            colours.put("linen", Integer.valueOf(0xFFFAF0E6));
            colours.put("magenta", Integer.valueOf(0xFFFF00FF));
            colours.put("maroon", Integer.valueOf(0xFF800000));
            colours.put("mediumaquamarine", Integer.valueOf(0xFF66CDAA));
            colours.put("mediumblue", Integer.valueOf(0xFF0000CD));
            colours.put("mediumorchid", Integer.valueOf(0xFFBA55D3));
            colours.put("mediumpurple", Integer.valueOf(0xFF9370D8));
            colours.put("mediumseagreen", Integer.valueOf(0xFF3CB371));
            colours.put("mediumslateblue", Integer.valueOf(0xFF7B68EE));
            colours.put("mediumspringgreen", Integer.valueOf(0xFF00FA9A));
            colours.put("mediumturquoise", Integer.valueOf(0xFF48D1CC));
            colours.put("mediumvioletred", Integer.valueOf(0xFFC71585));
            colours.put("midnightblue", Integer.valueOf(0xFF191970));
            colours.put("mintcream", Integer.valueOf(0xFFF5FFFA));
            colours.put("mistyrose", Integer.valueOf(0xFFFFE4E1));
            colours.put("moccasin", Integer.valueOf(0xFFFFE4B5));
            colours.put("navajowhite", Integer.valueOf(0xFFFFDEAD));
            colours.put("navy", Integer.valueOf(0xFF000080));
            colours.put("oldlace", Integer.valueOf(0xFFFDF5E6));
            colours.put("olive", Integer.valueOf(0xFF808000));
            colours.put("olivedrab", Integer.valueOf(0xFF6B8E23));
            colours.put("orange", Integer.valueOf(0xFFFFA500));
            colours.put("orangered", Integer.valueOf(0xFFFF4500));
            colours.put("orchid", Integer.valueOf(0xFFDA70D6));
            colours.put("palegoldenrod", Integer.valueOf(0xFFEEE8AA));
            colours.put("palegreen", Integer.valueOf(0xFF98FB98));
            colours.put("paleturquoise", Integer.valueOf(0xFFAFEEEE));
            colours.put("palevioletred", Integer.valueOf(0xFFD87093));
            colours.put("papayawhip", Integer.valueOf(0xFFFFEFD5));
            colours.put("peachpuff", Integer.valueOf(0xFFFFDAB9));
            colours.put("peru", Integer.valueOf(0xFFCD853F));
            colours.put("pink", Integer.valueOf(0xFFFFC0CB));
            colours.put("plum", Integer.valueOf(0xFFDDA0DD));
            colours.put("powderblue", Integer.valueOf(0xFFB0E0E6));
            colours.put("purple", Integer.valueOf(0xFF800080));
            colours.put("red", Integer.valueOf(0xFFFF0000));
            colours.put("rosybrown", Integer.valueOf(0xFFBC8F8F));
            colours.put("royalblue", Integer.valueOf(0xFF4169E1));
            colours.put("saddlebrown", Integer.valueOf(0xFF8B4513));
            colours.put("salmon", Integer.valueOf(0xFFFA8072));
            colours.put("sandybrown", Integer.valueOf(0xFFF4A460));
            colours.put("seagreen", Integer.valueOf(0xFF2E8B57));
            colours.put("seashell", Integer.valueOf(0xFFFFF5EE));
            colours.put("sienna", Integer.valueOf(0xFFA0522D));
            colours.put("silver", Integer.valueOf(0xFFC0C0C0));
            colours.put("skyblue", Integer.valueOf(0xFF87CEEB));
            colours.put("slateblue", Integer.valueOf(0xFF6A5ACD));
            colours.put("slategray", Integer.valueOf(0xFF708090));
            colours.put("slategrey", Integer.valueOf(0xFF708090));
            colours.put("snow", Integer.valueOf(0xFFFFFAFA));
            colours.put("springgreen", Integer.valueOf(0xFF00FF7F));
            colours.put("steelblue", Integer.valueOf(0xFF4682B4));
            colours.put("tan", Integer.valueOf(0xFFD2B48C));
            colours.put("teal", Integer.valueOf(0xFF008080));
            colours.put("thistle", Integer.valueOf(0xFFD8BFD8));
            colours.put("tomato", Integer.valueOf(0xFFFF6347));
            colours.put("turquoise", Integer.valueOf(0xFF40E0D0));
            colours.put("violet", Integer.valueOf(0xFFEE82EE));
            colours.put("wheat", Integer.valueOf(0xFFF5DEB3));
            colours.put("white", Integer.valueOf(0xFFFFFFFF));
            // windowtext and window are accepted as names too, mapped to the same values as black
            // and white.
            colours.put("windowtext", Integer.valueOf(0xFF000000));
            colours.put("window", Integer.valueOf(0xFFFFFFFF));
            colours.put("whitesmoke", Integer.valueOf(0xFFF5F5F5));
            colours.put("yellow", Integer.valueOf(0xFFFFFF00));
            // Last entry. Every stored name is lowercase with no spaces, which is why
            // getNamedColour lowercases its input before comparing and why input with spaces never
            // matches.
            colours.put("yellowgreen", Integer.valueOf(0xFF9ACD32));

            // Sized from the finished map so each key gets exactly one slot. Map keys are unique,
            // so no name is repeated.
            names = new String[colours.size()];
            // num tracks the next free slot and ends equal to names.length once the loop has
            // walked the whole key set.
            int num = 0;
            for (String key : colours.keySet())
            {
                names[num] = key;
                num++;
            }
        } // if not loaded. 

    }

    /**
     * Returns a new ArgbColor for the name, or null when the name is null or unknown. Matching
     * ignores case because the input is lowercased first; for example, SteelBlue becomes
     * steelblue, is found in names, and its map value is wrapped in an ArgbColor. Leading or
     * trailing spaces are not trimmed, so ' red' returns null. The input reference is reassigned
     * locally, so the caller's string is untouched.
     */
    public static ArgbColor getNamedColour(String colourName)
    {
        ArgbColor colour = null;
        if (colourName != null)
        {
            colourName = colourName.toLowerCase();
            // Membership is decided by this scan of the snapshot. The map is read only after a
            // match, so the map lookup is used just to fetch the value.
            for (int i = 0; i < names.length; i++)
            {
                if (names[i].equals(colourName))
                {
                    Integer col = colours.get(colourName);
                    // A new ArgbColor is created on every successful call, built from the packed
                    // int value.
                    colour = new ArgbColor(col.intValue());
                    break;
                }
            }
        }
        return colour;
    }

}
