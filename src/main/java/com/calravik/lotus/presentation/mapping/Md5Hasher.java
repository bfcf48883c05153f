/*
 * Returns the MD5 digest of a string as 32 lowercase hex characters, or an empty string if MD5 is
 * unavailable.
 */
package com.calravik.lotus.presentation.mapping;

import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class Md5Hasher {

    Md5Hasher() {
    }

    public String hash(String value) {
        String hashString = "";
        try {
            MessageDigest messageDigest = MessageDigest.getInstance("MD5");
            messageDigest.reset();
            messageDigest.update(value.getBytes());
            // Signum 1 reads the digest as non-negative, so toString(16) never adds a minus sign.
            BigInteger bigInt = new BigInteger(1, messageDigest.digest());
            String md5 = bigInt.toString(16);

            // toString drops leading zeros, so a 31-digit result gets one "0" in front to restore
            // the width.
            while (md5.length() < 32) {
                md5 = "0" + md5;
            }

            hashString = md5;
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        return hashString;
    }
}
