/*
 * Checks that Decryption refuses bad input by throwing BadPaddingException instead of returning
 * bytes. One test uses a password that differs from the right one only in letter case. The other
 * flips one bit of the ciphertext.
 */
package EncryptionDecryption.Decryption;

import EncryptionDecryption.Encryption.Encryption;

import java.nio.charset.StandardCharsets;

import javax.crypto.BadPaddingException;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertThrows;

class DecryptionTest {
    private static final byte[] DATA = "some secret text".getBytes(StandardCharsets.UTF_8);

    @Test
    void wrongPasswordIsRefused() throws Exception {
        byte[] encrypted = Encryption.encrypt(DATA, "secret".toCharArray());

        // "Secret" differs from "secret" only in the case of its first letter.
        assertThrows(BadPaddingException.class, () -> Decryption.decrypt(encrypted, "Secret".toCharArray()));
    }

    @Test
    void alteredCiphertextIsRefused() throws Exception {
        byte[] encrypted = Encryption.encrypt(DATA, "secret".toCharArray());
        //First ciphertext byte, right after the 132 bytes of salt and IV
        encrypted[132] ^= 1;

        // The password is correct here, so only the flipped bit can cause the refusal.
        assertThrows(BadPaddingException.class, () -> Decryption.decrypt(encrypted, "secret".toCharArray()));
    }
}
