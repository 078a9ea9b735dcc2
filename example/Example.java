/*
 * Runs a command-line round trip with the library. It encrypts the UTF-8 bytes of the first
 * argument under the second argument as password, then decrypts them and prints the text. It then
 * checks that a slightly altered password is refused, and prints a 16-character generated
 * password.
 */
import EncryptionDecryption.Decryption.Decryption;
import EncryptionDecryption.Encryption.Encryption;
import EncryptionDecryption.PasswordGenerator.PasswordGenerator;

import java.nio.charset.StandardCharsets;

import javax.crypto.BadPaddingException;

public class Example {
    public static void main(String[] args) throws Exception {
        // Exactly the text and the password are required, because both are used by position below.
        if(args.length != 2){
            System.out.println("Usage: Example.java <text> <password>");
            return;
        }

        //Each call zero-fills the password array it is given, so each call gets a fresh copy
        byte[] encrypted = Encryption.encrypt(args[0].getBytes(StandardCharsets.UTF_8), args[1].toCharArray());
        System.out.println("Encrypted size: " + encrypted.length + " bytes");

        byte[] decrypted = Decryption.decrypt(encrypted, args[1].toCharArray());
        System.out.println("Decrypted: " + new String(decrypted, StandardCharsets.UTF_8));

        try{
            // Appending "!" changes the password by one character, which must make decryption fail
            // rather than return wrong text.
            Decryption.decrypt(encrypted, (args[1] + "!").toCharArray());
            System.out.println("Wrong password was accepted");
        }catch (BadPaddingException e) {
            System.out.println("Wrong password refused: " + e.getMessage());
        }

        // The generator returns a char array, so it is wrapped in a String to print the characters
        // rather than the array reference.
        System.out.println("Generated password: " + new String(PasswordGenerator.generatePassword(16)));
    }
}
