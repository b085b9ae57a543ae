/*
 * Hashes a string's platform-default-charset bytes with KISA_SHA256.SHA256_Encrypt into a 32-byte
 * buffer and returns the digest as lowercase hex; null, empty or throwing input yields "".
 */
package evvevan;

public class HashManager {

    /**
     * @param plainText : 해시할 문자열
     * @return 16진수 해시 문자열, 에러가 발생하면, 공백 발생
     * @brief SHA-256 암호화(해시)
     */
    public static String encryptHash(String plainText) {
        byte[] pbPlain = null;
        byte[] pbDigest = new byte[32];
        String resultStr = "";

        if (plainText == null || plainText.length() == 0) {
            return "";
        }

        pbPlain = plainText.getBytes();

        try {
            KISA_SHA256.SHA256_Encrypt(pbPlain, pbPlain.length, pbDigest);
            resultStr = toHex(pbDigest);
        } catch (Exception e) {
            System.out.println("Exception occured = " + e.toString());
            return "";
        }

        return resultStr;
    }


    private static String toHex(byte[] pbDigest) {
        StringBuffer buf = new StringBuffer(pbDigest.length * 2);

        for (int i = 0; i < pbDigest.length; i++) {
            // Masking turns a negative byte into 0..255, e.g. byte -1 becomes 255 and prints "ff"
            // instead of a sign-extended value.
            int intVal = pbDigest[i] & 0xff;
            // Padding keeps two characters per byte, e.g. 0x0a gives "0a", so output stays 64
            // characters.
            if (intVal < 0x10) {
                buf.append("0");
            }
            buf.append(Integer.toHexString(intVal));
        }
        return buf.toString();
    }


}
