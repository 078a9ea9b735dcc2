/**
 * Exports the three public packages; CommonUtils, holding NCipher, stays internal.
 */
module EncryptionDecryption {
    exports EncryptionDecryption.Encryption;
    exports EncryptionDecryption.Decryption;
    exports EncryptionDecryption.PasswordGenerator;
}
