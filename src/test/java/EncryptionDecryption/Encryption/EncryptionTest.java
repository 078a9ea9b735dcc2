/*
 * Tests the Encryption output together with Decryption. It checks that a round trip gives back the
 * input. It checks that the output has a fixed layout and that two calls with the same input give
 * different bytes. It also checks that both calls zero-fill the password arrays they are given.
 */
package EncryptionDecryption.Encryption;

import EncryptionDecryption.Decryption.Decryption;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

class EncryptionTest {
    /**
     * Ten bytes of UTF-8, so the expected output length is 132 + 10 + 16 = 158.
     */
    private static final byte[] DATA = "ten bytes!".getBytes(StandardCharsets.UTF_8);

    @Test
    void decryptGivesBackWhatEncryptTook() throws Exception {
        byte[] encrypted = Encryption.encrypt(DATA, "secret".toCharArray());

        assertArrayEquals(DATA, Decryption.decrypt(encrypted, "secret".toCharArray()));
    }

    @Test
    void outputIsSaltAndIvThenCiphertextAndTagAndDiffersEachCall() throws Exception {
        byte[] first = Encryption.encrypt(DATA, "secret".toCharArray());
        byte[] second = Encryption.encrypt(DATA, "secret".toCharArray());

        //132 bytes of salt and IV, the data, then a 16-byte tag
        assertEquals(132 + DATA.length + 16, first.length);
        // Equal data and password must still give unequal output.
        assertFalse(Arrays.equals(first, second));
    }

    @Test
    void bothCallsZeroFillThePasswordArray() throws Exception {
        char[] encryptPassword = "secret".toCharArray();
        char[] decryptPassword = "secret".toCharArray();

        // Each call gets its own array so that the zero-fill can be checked on each one
        // separately.
        Decryption.decrypt(Encryption.encrypt(DATA, encryptPassword), decryptPassword);

        // new char[6] holds six zero chars, matching the length of "secret".
        assertArrayEquals(new char[6], encryptPassword);
        assertArrayEquals(new char[6], decryptPassword);
    }
}
