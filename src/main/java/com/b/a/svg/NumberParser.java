/*
 * Scans a floating-point number in plain or exponent notation from a character sequence, keeping a
 * cursor that callers can read back through position. Callers construct it at an offset and call
 * nextFloat repeatedly. Each call skips leading whitespace; parses the sign, integer part,
 * fraction and exponent; then skips trailing commas and whitespace so the cursor rests on the next
 * token. current always caches the character at position, or '\0' at the end.
 */
package com.b.a.svg;

public class NumberParser
{

    /**
     * Table of 10^0 through 10^127, used to scale fractions and exponents without a Math.pow call
     * for each number.
     */
    private static final double[] powersOfTen = new double[128];

    static
    {
        // Prepare the powers of 10 array
        for (int i = 0; i < powersOfTen.length; i++)
        {
            powersOfTen[i] = Math.pow(10, i);
        }
    }

    public int         position;
    private int        length;
    private char       current;
    private CharSequence input    = null;

    public NumberParser(CharSequence seq, int ofs)
    {
        input = seq;
        position = ofs;
        length = seq.length();
        current = position < length ? seq.charAt(position) : '\0';
    }

    private char nextChar()
    {
        if (position < length)
        {
            position++;
        }
        // Returns '\0' once the end is reached, which makes every digit, sign, dot and exponent
        // test fail.
        return position == length ? '\0' : input.charAt(position);
    }

    public void skipWhitespace()
    {
        while (position < length)
        {
            char c = input.charAt(position);
            if (Character.isWhitespace(c) == false)
            {
                break;
            }
            advance();
        }
    }

    public void skipCommaWhitespace()
    {
        while (position < length)
        {
            char c = input.charAt(position);
            if (c != ',' && Character.isWhitespace(c) == false) 
    	    {
    		break;
    	    }
            advance();
        }
    }

    public void advance()
    {
        current = nextChar();
    }

    private char currentChar()
    {
        return current;
    }

    private float parseIntegerPart()
    {
        float tot = 0;
        for (;;)
        {
            char c = currentChar();
            if (!Character.isDigit(c)) break;
            // Accumulates digits in a float; for example, 42 gives 0*10+4 = 4, then 4*10+2 = 42.
            // Long digit runs lose precision in float.
            tot = tot * 10 + (c - '0') % 10;
            advance();
        }
        return tot;
    }

   /**
    * Input with no sign and no digits, such as 'abc', returns 0 without moving the cursor.
    */
   public float parseNumber()
    {
        float mant;

        char sign = currentChar();

        boolean isNegative = (sign == '-');
        if (sign == '-' || sign == '+')
        {
            advance();
        }
        // read the integer part.
        mant = parseIntegerPart();

        if (currentChar() == '.')
        {
            advance();
            // start and end count the fraction digits; for example, .25 gives frac 25 divided by
            // powersOfTen[2], which is 0.25. A bare dot adds nothing.
            int start = position;
            float frac = parseIntegerPart();
            int end = position;
            if (start != end)
            {
                mant += (frac / powersOfTen[end - start]);
            }
        }
        if (isNegative)
        {
            mant = -mant;
        }   
	
        char c = currentChar(); 
        if (c == 'e' ||  c == 'E')
        {
            advance();
            char exponentSign = currentChar();
            boolean positiveExponent = (exponentSign != '-');
            if (exponentSign == '-' || exponentSign == '+')
            {
                advance();
            }
            int exp = (int) parseIntegerPart();
            if (!positiveExponent)
            {
                exp = -exp;
            }

            // Exponents below -125, or a zero mantissa, give 0. Exponents of 128 or more give
            // infinity with the mantissa's sign. Together these keep exp inside the table's 0 to
            // 127 range.
            if (exp < -125 || mant == 0)
            {
                mant = 0;
            }
            else if (exp >= 128)
            {
                mant = (mant > 0) ? Float.POSITIVE_INFINITY : Float.NEGATIVE_INFINITY;
            }
            else
            {
                if (exp != 0)
                {
                    // Scales in double and then narrows to float; for example, 1.5e3 gives 1.5 *
                    // 1000 = 1500, and 2e-2 gives 2 / 100 = 0.02.
                    mant =
                                    (float) ((exp > 0) ? (mant * powersOfTen[exp])
                                                    : (mant / powersOfTen[-exp]));
                }
            }
        }
        return mant;
    }

    public float nextFloat()
    {
        skipWhitespace();
        float num = parseNumber();
        // Leaves position on the first character of the next value, so an input such as 1,2 3
        // parses as three numbers.
        skipCommaWhitespace();
        return num;
    }
}
