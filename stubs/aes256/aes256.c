/*
 * Stand-in for the AES-256 module that the card company supplies: the native library "aes256"
 * that evvevan.Aes256Manager loads. Not the real module. It does AES-256 in ECB mode with PKCS#7
 * padding over OpenSSL's libcrypto, the 32-byte key being the SHA-256 of the key text.
 * Strings come in 0-terminated and travel as hex text; files are read whole and written raw.
 * The calls without a key use MODULE_KEY, which stands for the key that the real module keeps.
 * File calls return 0, or -5 (input unreadable), -6 (output unwritable), -7 (no decryption).
 */
#include <jni.h>
#include <stdio.h>
#include <stdlib.h>
#include <string.h>
#include <openssl/evp.h>

static const char *MODULE_KEY = "aes256 stand-in module key";

/* AES-256 ECB of in into out (room for inlen + 16); returns the output length, or -1 */
static int aes(const char *keytext, int enc, const unsigned char *in, int inlen, unsigned char *out)
{
	unsigned char key[32];
	int n = -1, fin = 0;
	EVP_CIPHER_CTX *ctx = EVP_CIPHER_CTX_new();

	if (ctx && EVP_Digest(keytext, strlen(keytext), key, NULL, EVP_sha256(), NULL)
			&& EVP_CipherInit_ex(ctx, EVP_aes_256_ecb(), NULL, key, NULL, enc)
			&& EVP_CipherUpdate(ctx, out, &n, in, inlen)
			&& EVP_CipherFinal_ex(ctx, out + n, &fin))
		n += fin;
	else
		n = -1;
	EVP_CIPHER_CTX_free(ctx);
	return n;
}

static int hexval(int c)
{
	if (c >= '0' && c <= '9') return c - '0';
	if (c >= 'a' && c <= 'f') return c - 'a' + 10;
	if (c >= 'A' && c <= 'F') return c - 'A' + 10;
	return -1;
}

/* strings: encryption writes hex text, decryption reads it; returns the output length or 0 */
static int string_crypt(JNIEnv *env, const char *keytext, jbyteArray indata, jbyteArray outdata, int enc)
{
	jsize cap = (*env)->GetArrayLength(env, outdata);
	jbyte *in = (*env)->GetByteArrayElements(env, indata, NULL);
	int len = (int)strnlen((const char *)in, (*env)->GetArrayLength(env, indata));
	unsigned char *buf = malloc(len + 32), *out = malloc(cap + 32);
	int i, n = 0;

	if (enc) {
		int c = aes(keytext, 1, (unsigned char *)in, len, buf);
		if (c > 0 && 2 * c <= cap) {
			for (i = 0; i < c; i++)
				sprintf((char *)out + 2 * i, "%02x", buf[i]);
			n = 2 * c;
		}
	} else if (len % 32 == 0) {
		for (i = 0; i < len; i += 2) {
			int hi = hexval(in[i]), lo = hexval(in[i + 1]);
			if (hi < 0 || lo < 0)
				break;
			buf[i / 2] = (unsigned char)(hi << 4 | lo);
		}
		if (i == len)
			n = aes(keytext, 0, buf, len / 2, out);
		if (n < 0 || n > cap)
			n = 0;
	}
	if (n > 0)
		(*env)->SetByteArrayRegion(env, outdata, 0, n, (jbyte *)out);
	(*env)->ReleaseByteArrayElements(env, indata, in, JNI_ABORT);
	free(buf);
	free(out);
	return n;
}

/* files: the input read whole, the output written raw */
static int file_crypt(JNIEnv *env, const char *keytext, jstring inpath, jstring outpath, int enc)
{
	const char *ip = (*env)->GetStringUTFChars(env, inpath, NULL);
	const char *op = (*env)->GetStringUTFChars(env, outpath, NULL);
	unsigned char *in = NULL, *out = NULL;
	long len = -1;
	int n, rc = -5;
	FILE *f = fopen(ip, "rb");

	if (f && fseek(f, 0, SEEK_END) == 0 && (len = ftell(f)) >= 0 && fseek(f, 0, SEEK_SET) == 0) {
		in = malloc(len + 1);
		out = malloc(len + 32);
		if (fread(in, 1, len, f) != (size_t)len)
			len = -1;
	}
	if (f)
		fclose(f);
	if (len >= 0) {
		n = aes(keytext, enc, in, (int)len, out);
		rc = -7;
		if (n >= 0) {
			rc = -6;
			f = fopen(op, "wb");
			if (f) {
				if (fwrite(out, 1, n, f) == (size_t)n)
					rc = 0;
				if (fclose(f) != 0)
					rc = -6;
			}
		}
	}
	free(in);
	free(out);
	(*env)->ReleaseStringUTFChars(env, inpath, ip);
	(*env)->ReleaseStringUTFChars(env, outpath, op);
	return rc;
}

static int string_crypt_key(JNIEnv *env, jbyteArray inkey, jbyteArray indata, jbyteArray outdata, int enc)
{
	jbyte *key = (*env)->GetByteArrayElements(env, inkey, NULL);
	int n = string_crypt(env, (const char *)key, indata, outdata, enc);
	(*env)->ReleaseByteArrayElements(env, inkey, key, JNI_ABORT);
	return n;
}

static int file_crypt_key(JNIEnv *env, jstring inkey, jstring inpath, jstring outpath, int enc)
{
	const char *key = (*env)->GetStringUTFChars(env, inkey, NULL);
	int rc = file_crypt(env, key, inpath, outpath, enc);
	(*env)->ReleaseStringUTFChars(env, inkey, key);
	return rc;
}

JNIEXPORT jint JNICALL Java_evvevan_Aes256Manager_AES_1Encrypt(JNIEnv *env, jclass cls, jbyteArray in, jbyteArray out)
{
	return string_crypt(env, MODULE_KEY, in, out, 1);
}

JNIEXPORT jint JNICALL Java_evvevan_Aes256Manager_AES_1Decrypt(JNIEnv *env, jclass cls, jbyteArray in, jbyteArray out)
{
	return string_crypt(env, MODULE_KEY, in, out, 0);
}

JNIEXPORT jint JNICALL Java_evvevan_Aes256Manager_AES_1Encrypt_1Key(JNIEnv *env, jclass cls, jbyteArray key, jbyteArray in, jbyteArray out)
{
	return string_crypt_key(env, key, in, out, 1);
}

JNIEXPORT jint JNICALL Java_evvevan_Aes256Manager_AES_1Decrypt_1Key(JNIEnv *env, jclass cls, jbyteArray key, jbyteArray in, jbyteArray out)
{
	return string_crypt_key(env, key, in, out, 0);
}

JNIEXPORT jint JNICALL Java_evvevan_Aes256Manager_AES_1FileEncrypt(JNIEnv *env, jclass cls, jstring in, jstring out)
{
	return file_crypt(env, MODULE_KEY, in, out, 1);
}

JNIEXPORT jint JNICALL Java_evvevan_Aes256Manager_AES_1FileDecrypt(JNIEnv *env, jclass cls, jstring in, jstring out)
{
	return file_crypt(env, MODULE_KEY, in, out, 0);
}

JNIEXPORT jint JNICALL Java_evvevan_Aes256Manager_AES_1FileEncrypt_1Key(JNIEnv *env, jclass cls, jstring key, jstring in, jstring out)
{
	return file_crypt_key(env, key, in, out, 1);
}

JNIEXPORT jint JNICALL Java_evvevan_Aes256Manager_AES_1FileDecrypt_1Key(JNIEnv *env, jclass cls, jstring key, jstring in, jstring out)
{
	return file_crypt_key(env, key, in, out, 0);
}
