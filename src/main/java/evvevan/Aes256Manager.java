package evvevan;

import java.io.File;

public class Aes256Manager {
    static {
        // Loading the native library happens once, when the class is loaded. If it cannot be
        // found, the class fails to load and every method here is unusable.
        System.loadLibrary("aes256");
    }

    /**
     * @param indata : 암호화할 데이터
     * @return 암호화된 데이터(String), 에러가 발생하면, 공백 발생
     * @brief 문자열 데이터 AES(Advanced Encryption Standard) 256bit 암호화 / java Application
     */
    public static String encryptString(String indata) {
        byte bindata[] = null;
        byte boutdata[] = null;
        byte bindata2[] = null;
        int ReturnValue = 0;

        if (indata == null || indata.length() == 0) {
            return "";
        }

        // getBytes() uses the platform default charset, so encryption and decryption must run
        // under the same default charset to get the text back.
        bindata = indata.getBytes();
        // The extra trailing element stays zero, so the copied text is always followed by a 0
        // byte.
        bindata2 = new byte[bindata.length + 1];
        // Example: a 10-byte input gives (10 + 1) * 2 + 32 = 54 output bytes available to the
        // native call.
        boutdata = new byte[(bindata.length + 1) * 2 + 32];
        //for padding (16bytes block)

        System.arraycopy(bindata, 0, bindata2, 0, bindata.length);

        ReturnValue = AES_Encrypt(bindata2, boutdata);

        // Only a positive return is treated as a byte count, and the string is built from that
        // many leading bytes. Zero or negative gives "", the same as empty input.
        if (ReturnValue > 0)
            return new String(boutdata, 0, ReturnValue);
        else
            return "";
    }

    /**
     * @param indata : 암호화된 데이터
     * @return 복호화된 데이터(String), 에러가 발생하면, 공백 발생
     * @brief 문자열 데이터 AES(Advanced Encryption Standard) 256bit 복호화 / java Application
     */
    public static String decryptString(String indata) {
        byte bindata[] = null;
        byte boutdata[] = null;
        byte bindata2[] = null;
        int ReturnValue = 0;

        if (indata == null || indata.length() == 0) {
            return "";
        }

        bindata = indata.getBytes();
        bindata2 = new byte[bindata.length + 1];
        // The native result can hold at most as many bytes as the input text.
        boutdata = new byte[bindata.length];

        System.arraycopy(bindata, 0, bindata2, 0, bindata.length);

        ReturnValue = AES_Decrypt(bindata2, boutdata);

        if (ReturnValue > 0)
            return new String(boutdata, 0, ReturnValue);
        else
            return "";
    }

    /**
     * @param infilepath  : 입력파일 전체 경로
     * @param outfilepath : 암호화 파일 경로
     * @return : -1 : 입력파일 경로 없음
     * -2 : 출력파일 경로 없음
     * -3 : 입력파일이 없음
     * 그 외 : 네이티브 암호화 결과
     * @brief 암호화 파일 생성
     */
    public static int encryptFile(String infilepath, String outfilepath) {
        if (infilepath == null || infilepath.length() == 0) {
            return -1;
        }
        if (outfilepath == null || outfilepath.length() == 0) {
            return -2;
        }

        File fi = new File(infilepath);
        // This also returns -3 for an existing directory, because only a regular file passes the
        // check.
        if (!fi.isFile()) {
            return -3;
        }


        // Any other value, including other negatives, is passed through unchanged from the native
        // call.
        return AES_FileEncrypt(infilepath, outfilepath);
    }

    /**
     * @param infilepath  : 암호화 파일 경로
     * @param outfilepath : 복호화 파일 경로
     * @return : -1 : 입력파일 경로 없음
     * -2 : 출력파일 경로 없음
     * -3 : 입력파일이 없음
     * 그 외 : 네이티브 복호화 결과
     * @brief 암호화 파일 복호화
     */
    public static int decryptFile(String infilepath, String outfilepath) {
        if (infilepath == null || infilepath.length() == 0) {
            return -1;
        }
        if (outfilepath == null || outfilepath.length() == 0) {
            return -2;
        }

        File fi = new File(infilepath);
        if (!fi.isFile()) {
            return -3;
        }


        return AES_FileDecrypt(infilepath, outfilepath);
    }


    /**
     * @param inkey  : 암호화 키
     * @param indata : 암호화할 데이터
     * @return : 암호화된 데이터, 에러가 발생하면, 공백 발생
     * @brief 입력 키를 사용한 문자열 데이터 AES 256bit 암호화
     */
    public static String encryptString_sgkms(String inkey, String indata) {
        byte binkey[] = null;
        byte bindata[] = null;
        byte boutdata[] = null;
        byte binkey2[] = null;
        byte bindata2[] = null;
        int ReturnValue = 0;

        // The key is checked before the data, so a missing key and missing data both give "" with
        // no way to tell them apart.
        if (inkey == null || inkey.length() == 0) {
            return "";
        }
        binkey = inkey.getBytes();
        // The key gets the same trailing zero byte as the data.
        binkey2 = new byte[binkey.length + 1];
        System.arraycopy(binkey, 0, binkey2, 0, binkey.length);


        if (indata == null || indata.length() == 0) {
            return "";
        }

        bindata = indata.getBytes();
        bindata2 = new byte[bindata.length + 1];
        boutdata = new byte[(bindata.length + 1) * 2 + 32];
        //for padding (16bytes block)

        System.arraycopy(bindata, 0, bindata2, 0, bindata.length);

        ReturnValue = AES_Encrypt_Key(binkey2, bindata2, boutdata);

        if (ReturnValue > 0)
            return new String(boutdata, 0, ReturnValue);
        else
            return "";
    }

    /**
     * @param inkey  : 암호화 키
     * @param indata : 암호화된 데이터
     * @return : 복호화 결과 문자열, 에러가 발생하면, 공백 발생
     * @brief 입력 키를 사용한 문자열 데이터 AES 256bit 복호화
     */
    public static String decryptString_sgkms(String inkey, String indata) {
        byte binkey[] = null;
        byte bindata[] = null;
        byte boutdata[] = null;
        byte binkey2[] = null;
        byte bindata2[] = null;
        int ReturnValue = 0;


        if (inkey == null || inkey.length() == 0) {
            return "";
        }
        binkey = inkey.getBytes();
        binkey2 = new byte[binkey.length + 1];
        System.arraycopy(binkey, 0, binkey2, 0, binkey.length);


        if (indata == null || indata.length() == 0) {
            return "";
        }

        bindata = indata.getBytes();
        bindata2 = new byte[bindata.length + 1];
        boutdata = new byte[bindata.length];

        System.arraycopy(bindata, 0, bindata2, 0, bindata.length);

        ReturnValue = AES_Decrypt_Key(binkey2, bindata2, boutdata);

        if (ReturnValue > 0)
            return new String(boutdata, 0, ReturnValue);
        else
            return "";
    }

    /**
     * @param inkey       : 암호화 키
     * @param infilepath  : 입력파일 위치
     * @param outfilepath : 암호화 파일 경로(파일명까지)
     * @return -1 : 입력 키 없음
     * -2 : 입력파일 경로 없음
     * -3 : 출력파일 경로 없음
     * -4 : 입력파일이 없음
     * 그 외 : 네이티브 암호화 결과
     * @brief 입력 키를 사용한 암호화 파일 생성
     */
    public static int encryptFile_key(String inkey, String infilepath, String outfilepath) {
        // These codes are shifted by one compared with encryptFile, because the key check comes
        // first.
        if (inkey == null || inkey.length() == 0) {
            return -1;
        }

        if (infilepath == null || infilepath.length() == 0) {
            return -2;
        }

        if (outfilepath == null || outfilepath.length() == 0) {
            return -3;
        }

        File fi = new File(infilepath);
        if (!fi.isFile()) {
            return -4;
        }


        // Here the key goes to the native side as a String, not as a byte array with a trailing
        // zero.
        return AES_FileEncrypt_Key(inkey, infilepath, outfilepath);
    }

    /**
     * @param inkey       : 암호화 키
     * @param infilepath  : 암호화 파일 위치
     * @param outfilepath : 복호화 파일 경로(파일명까지)
     * @return -1 : 입력 키 없음
     * -2 : 입력파일 경로 없음
     * -3 : 출력파일 경로 없음
     * -4 : 입력파일이 없음
     * 그 외 : 네이티브 복호화 결과
     * @brief 입력 키를 사용한 암호화 파일 복호화
     */
    public static int decryptFile_key(String inkey, String infilepath, String outfilepath) {
        if (inkey == null || inkey.length() == 0) {
            return -1;
        }

        if (infilepath == null || infilepath.length() == 0) {
            return -2;
        }

        if (outfilepath == null || outfilepath.length() == 0) {
            return -3;
        }

        File fi = new File(infilepath);
        if (!fi.isFile()) {
            return -4;
        }


        return AES_FileDecrypt_Key(inkey, infilepath, outfilepath);
    }

    /**
     * @param indata : 암호화할 숫자 데이터
     * @return 암호화된 데이터(String), 에러가 발생하면, 공백 발생
     * @brief AES(Advanced Encryption Standard) 256bit 암호화 / java Application
     */
    public static String encryptNumber(String indata) {
        // The input is not checked for being numeric. This behaves exactly like encryptString.
        return encryptString(indata);
    }


    /**
     * @param indata : 암호화된 숫자 데이터
     * @return 복호화된 데이터(String), 에러가 발생하면, 공백 발생
     * @brief AES(Advanced Encryption Standard) 256bit 복호화 / java Application
     */
    public static String decryptNumber(String indata) {
        return decryptString(indata);
    }


    /**
     * Through JNI these names must match symbols exported by the aes256 library. Renaming a
     * method, the class or the package breaks linking at the first call.
     */
    private static native int AES_Encrypt(byte[] indata, byte[] outdata);

    private static native int AES_Decrypt(byte[] indata, byte[] outdata);

    private static native int AES_Encrypt_Key(byte[] inkey, byte[] indata, byte[] outdata);

    private static native int AES_Decrypt_Key(byte[] inkey, byte[] indata, byte[] outdata);

    private static native int AES_FileEncrypt(String infilepath, String outfilepath);

    private static native int AES_FileDecrypt(String infilepath, String outfilepath);

    private static native int AES_FileEncrypt_Key(String inkey, String infilepath, String outfilepath);

    private static native int AES_FileDecrypt_Key(String inkey, String infilepath, String outfilepath);

}
