/*
 * Builds random passwords from letters, digits and symbols using SecureRandom.
 */
package EncryptionDecryption.PasswordGenerator;

import java.security.SecureRandom;

public class PasswordGenerator {
    private static final String CHARACTER_POOL;
    private static final SecureRandom random = new SecureRandom();

    static{
        //Upper case letters, lower case letters, digits and special characters
        CHARACTER_POOL = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz1234567890`~!@#$%^&*()_+[]{};':\",.<>/?\\|";
    }

    public static char[] generatePassword(int length){
        char[] pass = new char[length];

        // Each character is drawn independently and uniformly from the pool; length 0 yields an
        // empty array, and a negative length throws.
        for(int i = 0; i < pass.length; i++)
            pass[i] = CHARACTER_POOL.charAt(random.nextInt(CHARACTER_POOL.length()));

        return pass;
    }
}
