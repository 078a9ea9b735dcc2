/*
 * Encrypts bytes under a password and prefixes the result with the salt and IV that
 * Decryption.decrypt needs to reverse it.
 */
package EncryptionDecryption.Encryption;

import EncryptionDecryption.CommonUtils.NCipher;

import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.spec.InvalidKeySpecException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

public class Encryption {
    public static byte[] encrypt(byte[] data, char[] password) throws IllegalBlockSizeException, BadPaddingException {
        //Creating an instance of NCipher and initializing cipher
        NCipher encrypt;
        try{
            // A new NCipher per call draws a fresh random salt and IV, and zeroes the password
            // array.
            encrypt = new NCipher(password, Cipher.ENCRYPT_MODE);
        }catch (NoSuchPaddingException | NoSuchAlgorithmException | InvalidKeySpecException |
                InvalidAlgorithmParameterException | InvalidKeyException e) {
            // Algorithm or key setup errors are rethrown unchecked, so callers see only the
            // doFinal exceptions.
            throw new RuntimeException(e);
        }

        //Performing encryption operation
        byte[] encryptedData = encrypt.doFinal(data);

        //Fetching initialization data used by cipher
        byte[] initData = encrypt.getInitData();

        //Joining data and initialization data
        byte[] finalData = new byte[initData.length + encryptedData.length];
        // The layout is 132 init bytes, then the ciphertext with its 16-byte tag: a 10-byte input
        // yields 132 + 10 + 16 = 158 bytes.
        System.arraycopy(initData, 0, finalData, 0, initData.length);
        System.arraycopy(encryptedData, 0, finalData, initData.length, encryptedData.length);

        //Returning the joined data
        return finalData;
    }
}
