/*
 * Writes the SHA-256 digest of the first uPlainTextLen bytes of a message into an array the caller
 * supplies.
 */
package evvevan;

import java.security.DigestException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * SHA-256 (JDK MessageDigest)
 */
public class KISA_SHA256 {

    /**
     * @param pszMessage  : 해시할 데이터
     * @param uPlainTextLen : 앞에서부터 해시할 길이
     * @param pszDigest  : 32 byte 해시 결과
     */
    public static void SHA256_Encrypt(byte[] pszMessage, int uPlainTextLen, byte[] pszDigest) throws NoSuchAlgorithmException, DigestException {
        MessageDigest md = MessageDigest.getInstance("SHA-256");
        md.update(pszMessage, 0, uPlainTextLen);
        // pszDigest must hold at least 32 bytes, or DigestException is thrown; a longer array
        // keeps its bytes after the 32nd.
        md.digest(pszDigest, 0, pszDigest.length);
    }
}
