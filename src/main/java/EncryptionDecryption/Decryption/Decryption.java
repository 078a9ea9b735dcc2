/*
 * Splits an encrypted blob into its 132-byte salt-and-IV prefix and the ciphertext. It rebuilds a
 * decrypting NCipher from the prefix and the password, then returns the plaintext.
 */
package EncryptionDecryption.Decryption;

import EncryptionDecryption.CommonUtils.NCipher;

import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.spec.InvalidKeySpecException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

public class Decryption {
    public static byte[] decrypt(byte[] data, char[] password) throws IllegalBlockSizeException, BadPaddingException {
        // This is a 4-byte salt plus a 128-byte IV, matching NCipher's init block; data shorter
        // than this gives a negative array size and throws.
        final int INIT_DATA_SIZE = 132;
        byte[] initData = new byte[INIT_DATA_SIZE];
        byte[] dataToDecrypt = new byte[data.length - INIT_DATA_SIZE];

        System.arraycopy(data, 0, initData, 0, INIT_DATA_SIZE);
        System.arraycopy(data, INIT_DATA_SIZE, dataToDecrypt, 0, dataToDecrypt.length);

        NCipher cipher;
        try{
            cipher = new NCipher(password, Cipher.DECRYPT_MODE, initData);
        }catch (NoSuchPaddingException | NoSuchAlgorithmException | InvalidKeySpecException |
                InvalidAlgorithmParameterException | InvalidKeyException e) {
            // Setup failures become unchecked; a wrong password or altered data surfaces instead
            // from doFinal.
            throw new RuntimeException(e);
        }

        return cipher.doFinal(dataToDecrypt);
    }
}
