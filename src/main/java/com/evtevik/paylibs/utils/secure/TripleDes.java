/*
 * Encrypts and decrypts strings with a DESede key built once in the constructor from a fixed
 * 24-character string encoded as UTF-8. encrypt converts text to UTF-8 bytes, encrypts them and
 * Base64-encodes the result; decrypt reverses those steps. Any failure is printed and returns
 * null. The Cipher is shared instance state that every call re-initializes, and a JCA Cipher is
 * not thread-safe, so one instance should not be used by several threads at the same time.
 */
package com.evtevik.paylibs.utils.secure;

import java.security.spec.KeySpec;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESedeKeySpec;

import org.apache.commons.codec.binary.Base64;

/**
 * Encrypts and decrypts strings with DESede, Base64 encoding the cipher text
 */
public class TripleDes {

    public static final String DESEDE_ENCRYPTION_SCHEME = "DESede";
    private static final String UNICODE_FORMAT = "UTF8";
    private String myEncryptionKey;
    private String myEncryptionScheme;
    KeySpec keySpec;
    SecretKeyFactory keyFactory;
    Cipher cipher;
    byte[] arrayBytes;
    SecretKey key;

    public TripleDes() throws Exception {
        myEncryptionKey = "PLACEHOLDER_KEY_24_BYTES";
        myEncryptionScheme = DESEDE_ENCRYPTION_SCHEME;
        arrayBytes = myEncryptionKey.getBytes(UNICODE_FORMAT);
        // DESedeKeySpec needs at least 24 key bytes, so the key string must encode to 24 or more
        // bytes or the constructor throws.
        keySpec = new DESedeKeySpec(arrayBytes);
        keyFactory = SecretKeyFactory.getInstance(myEncryptionScheme);
        // Asking for just "DESede" leaves the mode and padding to the provider's defaults, and
        // encrypt and decrypt must use the same ones.
        cipher = Cipher.getInstance(myEncryptionScheme);
        key = keyFactory.generateSecret(keySpec);
    }

    public String encrypt(String unencryptedString) {
        String encryptedString = null;
        try {
            cipher.init(Cipher.ENCRYPT_MODE, key);
            byte[] plainText = unencryptedString.getBytes(UNICODE_FORMAT);
            byte[] encryptedText = cipher.doFinal(plainText);
            encryptedString = new String(Base64.encodeBase64(encryptedText));
        } catch (Exception e) {
            e.printStackTrace();
            encryptedString = null;
        }
        return encryptedString;
    }


    public String decrypt(String encryptedString) {
        String decryptedText = null;
        try {
            cipher.init(Cipher.DECRYPT_MODE, key);
            byte[] encryptedText = Base64.decodeBase64(encryptedString);
            byte[] plainText = cipher.doFinal(encryptedText);
            // Decodes with the platform default charset instead of the UTF8 that encrypt uses, so
            // non-ASCII text comes back unchanged only where the default charset is UTF-8.
            decryptedText = new String(plainText);
        } catch (Exception e) {
            e.printStackTrace();
            decryptedText = null;
        }
        return decryptedText;
    }
}
