/*
 * Checks that generatePassword returns exactly the length asked for. It checks that every
 * character comes from a fixed pool of letters, digits and symbols, and that length zero gives an
 * empty array.
 */
package EncryptionDecryption.PasswordGenerator;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

class PasswordGeneratorTest {
    private static final String POOL = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz1234567890`~!@#$%^&*()_+[]{};':\",.<>/?\\|";

    @Test
    void passwordHasTheLengthAskedAndOnlyPoolCharacters() {
        // 200 characters make it likely that a character outside the pool would show up.
        char[] password = PasswordGenerator.generatePassword(200);

        assertEquals(200, password.length);
        // indexOf returns -1 for a character that is not in POOL, which fails the assertion.
        for(char c : password)
            assertTrue(POOL.indexOf(c) >= 0, "not in the pool: " + c);
    }

    @Test
    void lengthZeroGivesAnEmptyPassword() {
        assertEquals(0, PasswordGenerator.generatePassword(0).length);
    }
}
