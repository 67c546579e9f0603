/*
 * Encrypts and decrypts strings with a secret key and wraps the output in Base64. The first four
 * methods pass the text and key bytes, both in the platform default charset, to Crypter. They
 * return raw bytes, Base64 bytes or a Base64 string, and dencrypt_base64 Base64-decodes its input
 * before Crypter.decrypt. aes_base64, AESencrypt and ase_decrypt use Cipher directly with
 * CipherMode, and they print and return null on any failure.
 */
package cn.net.vellazo.world.utils;

import java.security.Key;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class SecretUtil {
	/**
	 * Used by the three methods that build a Cipher themselves; ECB takes no IV, so init is given
	 * only the key.
	 */
	private static final String CipherMode = "AES/ECB/PKCS5Padding";

	public SecretUtil() {

	}

	/**
	 * 加密
	 */
	public static String encrypt_base64(String src, String secretkey) {
		byte[] ret = null;
		Crypter AESCrypter = null;

		AESCrypter = new Crypter();

		ret = AESCrypter.encrypt(src.getBytes(), secretkey.getBytes());

		// Base64.DEFAULT inserts line breaks every 76 characters and a trailing newline, and
		// decoding with DEFAULT accepts them.
		return android.util.Base64.encodeToString(ret, android.util.Base64.DEFAULT);
	}

	/**
	 * 加密
	 */
	public static byte[] encrypt_base64_byte(String src, String secretkey) {
		byte[] ret = null;
		Crypter AESCrypter = null;
		AESCrypter = new Crypter();
		ret = AESCrypter.encrypt(src.getBytes(), secretkey.getBytes());
		return android.util.Base64.encode(ret, android.util.Base64.DEFAULT);
	}

	/**
	 * 加密
	 */
	public static byte[] encrypt(String src, String secretkey) {
		byte[] ret = null;
		Crypter AESCrypter = null;

		AESCrypter = new Crypter();

		ret = AESCrypter.encrypt(src.getBytes(), secretkey.getBytes());
		return ret;
	}

	/**
	 * 解密
	 */
	public static String dencrypt_base64(String buf, String secretkey) {

		byte[] bytes = null;
		Crypter AESCrypter = null;

		AESCrypter = new Crypter();
		byte[] sourcebuf = android.util.Base64.decode(buf, android.util.Base64.DEFAULT);
		bytes = AESCrypter.decrypt(sourcebuf, secretkey.getBytes());

		// The decrypted bytes are read in the platform default charset, matching how
		// encrypt_base64 took the source bytes.
		return new String(bytes);
	}

	public static byte[] aes_base64(String res, String secretKey) {

		try {
			// SecretKeySpec accepts a key of any length, but Cipher.init rejects an AES key that
			// is not 16, 24 or 32 bytes; that lands in the catch and returns null. For example, a
			// 16-character ASCII key gives AES-128.
			Key key = new SecretKeySpec(secretKey.getBytes("utf-8"), "AES");

			Cipher cipher = Cipher.getInstance(CipherMode);

			cipher.init(Cipher.ENCRYPT_MODE, key);

			byte[] ret = cipher.doFinal(res.getBytes("utf-8"));

			return android.util.Base64.encode(ret, android.util.Base64.DEFAULT);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}


	/**
	 * 加密
	 *
	 * @param sKey
	 *            密钥
	 * @param texts
	 *            明文
	 * @return 密文（Base64），失败时返回null
	 */
	public static String AESencrypt(String sKey, String texts) throws Exception {
		try {
			byte[] raw = sKey.getBytes();

			// 将字节数组转化为秘钥（AES秘钥）
			Key key = new SecretKeySpec(raw, "AES");

			// 实例Cipher
			Cipher cipher = Cipher.getInstance(CipherMode);

			cipher.init(Cipher.ENCRYPT_MODE, key);

			byte[] ret = cipher.doFinal(texts.getBytes());

			return android.util.Base64.encodeToString(ret, android.util.Base64.DEFAULT);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	public static String ase_decrypt(String res, String secretKey) {
		try {

			// The key is read as ASCII; for an ASCII key this gives the same bytes that AESencrypt
			// takes with getBytes, so text encrypted there with the same key decrypts here.
			byte[] raw = secretKey.getBytes("ASCII");

			SecretKeySpec spks = new SecretKeySpec(raw, "AES");

			Cipher c = null;

			c = Cipher.getInstance(CipherMode);

			c.init(Cipher.DECRYPT_MODE, spks);

			byte[] ret = c.doFinal(android.util.Base64.decode(res, android.util.Base64.DEFAULT));

			return new String(ret, "utf-8");
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}
}
