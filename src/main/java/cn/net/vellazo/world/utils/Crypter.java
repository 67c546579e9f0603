/*
 * Encrypts or decrypts a byte array with AES in ECB mode with PKCS5 padding. Both paths share
 * doFinal, which builds a fresh Cipher on each call and returns null on any failure, such as a key
 * length AES rejects or bad padding on decrypt.
 */
package cn.net.vellazo.world.utils;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES/ECB/PKCS5Padding 加解密，失败时返回 null
 */
public class Crypter {

    private static final String CIPHER_MODE = "AES/ECB/PKCS5Padding";

    public byte[] encrypt(byte[] src, byte[] key) {
        return doFinal(Cipher.ENCRYPT_MODE, src, key);
    }

    public byte[] decrypt(byte[] src, byte[] key) {
        return doFinal(Cipher.DECRYPT_MODE, src, key);
    }

    private byte[] doFinal(int mode, byte[] src, byte[] key) {
        try {
            Cipher cipher = Cipher.getInstance(CIPHER_MODE);
            cipher.init(mode, new SecretKeySpec(key, "AES"));
            return cipher.doFinal(src);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
