/*
 * Checks Aes256Manager's string and file encryption, both with the module's own key and with a
 * given key. Each must round-trip, and bad or empty input gives an empty string instead of
 * throwing. The file methods return 0 on success, -1 to -4 from argument checks, and below -4 when
 * the encryption or file writing itself fails.
 */
package evvevan;

import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class Aes256ManagerTest {

    static final String KEY = "given-key";

    @Test
    void stringsComeBackWithModuleKeyAndGivenKey() {
        String enc = Aes256Manager.encryptString("카드번호 1234");
        assertNotEquals("카드번호 1234", enc);
        assertEquals("카드번호 1234", Aes256Manager.decryptString(enc));
        assertEquals("1234567812345678", Aes256Manager.decryptNumber(Aes256Manager.encryptNumber("1234567812345678")));

        String encKey = Aes256Manager.encryptString_sgkms(KEY, "1234567812345678");
        // The same plaintext must encrypt differently under the given key than under the module
        // key.
        assertNotEquals(enc, Aes256Manager.encryptString_sgkms(KEY, "카드번호 1234"));
        assertEquals("1234567812345678", Aes256Manager.decryptString_sgkms(KEY, encKey));

        // A wrong key, non-hex cipher text, empty plaintext and an empty key all give an empty
        // string.
        assertEquals("", Aes256Manager.decryptString_sgkms("wrong-key", encKey));
        assertEquals("", Aes256Manager.decryptString("not hex text"));
        assertEquals("", Aes256Manager.encryptString(""));
        assertEquals("", Aes256Manager.encryptString_sgkms("", "1234"));
    }

    @Test
    void filesComeBackWithModuleKeyAndGivenKey(@TempDir Path dir) throws Exception {
        Path plain = Files.write(dir.resolve("plain.bin"), "file data 파일".getBytes());
        String enc = dir.resolve("enc.bin").toString();
        String dec = dir.resolve("dec.bin").toString();

        assertEquals(0, Aes256Manager.encryptFile(plain.toString(), enc));
        assertEquals(0, Aes256Manager.decryptFile(enc, dec));
        assertArrayEquals(Files.readAllBytes(plain), Files.readAllBytes(Path.of(dec)));

        assertEquals(0, Aes256Manager.encryptFile_key(KEY, plain.toString(), enc));
        assertEquals(0, Aes256Manager.decryptFile_key(KEY, enc, dec));
        assertArrayEquals(Files.readAllBytes(plain), Files.readAllBytes(Path.of(dec)));
        // Decrypting with a wrong key, and writing into a folder that does not exist, both fail
        // with a code below -4.
        assertTrue(Aes256Manager.decryptFile_key("wrong-key", enc, dec) < -4);
        assertTrue(Aes256Manager.encryptFile(plain.toString(), dir.resolve("no/such/dir").toString()) < -4);
    }

    @Test
    void javaSideCodes(@TempDir Path dir) {
        String missing = dir.resolve("missing.bin").toString();
        // Without a key, -1 marks an empty input path, -2 a null output path and -3 an input that
        // is a directory.
        assertEquals(-1, Aes256Manager.encryptFile("", "out"));
        assertEquals(-2, Aes256Manager.decryptFile("in", null));
        assertEquals(-3, Aes256Manager.encryptFile(dir.toString(), "out"));
        // With a key the codes shift: -1 an empty key, -2 an empty input, -3 an empty output and
        // -4 a missing input file. The -3 case shows the output is checked before the nonexistent
        // input file in is looked at.
        assertEquals(-1, Aes256Manager.encryptFile_key("", "in", "out"));
        assertEquals(-2, Aes256Manager.decryptFile_key(KEY, "", "out"));
        assertEquals(-3, Aes256Manager.encryptFile_key(KEY, "in", ""));
        assertEquals(-4, Aes256Manager.decryptFile_key(KEY, missing, "out"));
    }
}
