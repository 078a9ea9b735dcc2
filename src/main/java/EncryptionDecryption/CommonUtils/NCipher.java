/*
 * Encrypts or decrypts one byte array with AES-GCM under a key derived from a password by PBKDF2.
 * Each constructor fills the salt and IV, either randomly or from a 132-byte init block, and then
 * initializeCipher derives the key, initializes the cipher and feeds the fixed AAD. Callers then
 * call doFinal; in encrypt mode, getInitData returns the salt and IV to store beside the
 * ciphertext.
 */
package EncryptionDecryption.CommonUtils;

import java.nio.charset.Charset;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.KeySpec;
import java.util.Arrays;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.SecretKeySpec;

public class NCipher {
    private static final String SECRET_KEY_FACTORY_ALGORITHM = "PBKDF2WithHmacSHA256";
    private static final String PROCESSING_ALGORITHM_MAIN = "AES";
    /**
     * Sizes in bytes; 4 + 128 gives the 132-byte init block that Decryption hardcodes.
     */
    private static final int SALT_SIZE = 4;
    private static final int IV_SIZE = 128;
    /**
     * Length in bits: encryption appends a 16-byte tag, and a mismatch on decryption throws
     * AEADBadTagException, which is a BadPaddingException.
     */
    private static final int GCM_TAG_LENGTH = 128;
    /**
     * Both sides must feed these same bytes or decryption fails.
     */
    private static final byte[] AAD_TAG_DATA = "Sem4Project".getBytes(Charset.defaultCharset());

    private final char[] password;
    private final byte[] salt;
    private final byte[] IV;
    private final Cipher cipher;

    public NCipher(char[] password, int processingMode) throws NoSuchPaddingException, NoSuchAlgorithmException, InvalidKeySpecException, InvalidAlgorithmParameterException, InvalidKeyException {
        // The array is stored, not copied, so the caller's array is zeroed once the key is
        // derived.
        this.password = password;
        salt =  new byte[SALT_SIZE];
        IV = new byte[IV_SIZE];

        // Salt and IV must be filled before initializeCipher reads them.
        initializeArraysWithRandomValues(salt, IV);

        cipher = initializeCipher(processingMode);
    }

    public NCipher(char[] password, int processingMode, byte[] initData) throws InvalidAlgorithmParameterException, NoSuchPaddingException, NoSuchAlgorithmException, InvalidKeySpecException, InvalidKeyException {
        this.password = password;
        salt =  new byte[SALT_SIZE];
        IV = new byte[IV_SIZE];

        // initData needs at least 132 bytes, salt first and then IV; shorter input makes arraycopy
        // throw.
        System.arraycopy(initData, 0, salt, 0, salt.length);
        System.arraycopy(initData, SALT_SIZE, IV, 0, IV_SIZE);

        cipher = initializeCipher(processingMode);
    }

    private Cipher initializeCipher(int processingMode) throws NoSuchPaddingException, NoSuchAlgorithmException, InvalidKeySpecException, InvalidAlgorithmParameterException, InvalidKeyException {
        GCMParameterSpec gcmParameterSpec = new GCMParameterSpec(GCM_TAG_LENGTH, IV);
        Cipher cipher = Cipher.getInstance(PROCESSING_ALGORITHM_MAIN + "/GCM/NoPadding");
        cipher.init(processingMode, getKeyFromPassword(), gcmParameterSpec, new SecureRandom());
        cipher.updateAAD(AAD_TAG_DATA);

        return cipher;
    }

    private void initializeArraysWithRandomValues(byte[]... arrays){
        SecureRandom random = new SecureRandom();

        for(byte[] array : arrays)
            random.nextBytes(array);
    }

    public byte[] doFinal(byte[] data) throws IllegalBlockSizeException, BadPaddingException{
        return cipher.doFinal(data);
    }

    public byte[] getInitData(){
        // Salt then IV, the same layout the second constructor reads back.
        byte[] initData = new byte[SALT_SIZE + IV_SIZE];

        System.arraycopy(salt, 0, initData, 0, SALT_SIZE);
        System.arraycopy(IV, 0, initData, SALT_SIZE, IV_SIZE);

        return initData;
    }

    private void destroyPassword(){
        Arrays.fill(password, '\0');
    }

    private SecretKey getKeyFromPassword() throws NoSuchAlgorithmException, InvalidKeySpecException {
        SecretKeyFactory secretKeyFactory = SecretKeyFactory.getInstance(SECRET_KEY_FACTORY_ALGORITHM);
        // This uses 65536 iterations and a 256-bit key, so AES-256. PBEKeySpec keeps its own copy
        // of the password, so the array can be wiped before generateSecret runs.
        KeySpec keySpec = new PBEKeySpec(password, salt, 65536, 256);
        destroyPassword();

        return new SecretKeySpec(secretKeyFactory.generateSecret(keySpec).getEncoded(), PROCESSING_ALGORITHM_MAIN);
    }
}
