/*
 * Expects encryptHash to give the lowercase hex SHA-256, the standard digest for abc, and empty
 * text for empty input.
 */
package evvevan;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

class HashManagerTest {

    @Test
    void sha256HexDigest() {
        assertEquals("ba7816bf8f01cfea414140de5dae2223b00361a396177a9cb410ff61f20015ad", HashManager.encryptHash("abc"));
        assertEquals("", HashManager.encryptHash(""));
    }
}
