/*
 * Builds and parses fixed-width byte messages whose header layout is shared by markHeader,
 * parseHeader and sendData, and maps result codes onto HTTP-facing LResponseType values while
 * filling an LCaseInfo. Byte-length padding helpers (lpad/rpad) size every field, and the same
 * padding drives the block sizing in encrypt. Card numbers pass through decrypt and encrypt, which
 * pick a cipher routine by LCardCode: SEED via the KISA classes, AES via javax.crypto, or an
 * external module, with hex or Base64 text forms. Key material comes from getCryptKey as one
 * comma-joined string taken from vendor rows. The file also has geocoding lookups over HTTP, file
 * readers, and charset diagnostics that only log.
 */
package com.pelnedor.util;

import com.pelnedor.crypt.KISA_SEED_CBC;
import com.pelnedor.crypt.KISA_SEED_ECB;
import com.pelnedor.crypt.LotteCard_KISA;
import com.pelnedor.data.LCardCode;
import com.pelnedor.data.LCaseInfo;
import com.pelnedor.data.LDataType;
import com.pelnedor.data.LHeaderVO;
import com.pelnedor.data.LHttpResponse;
import com.pelnedor.data.LOperation;
import com.pelnedor.data.LResponseCode;
import com.pelnedor.data.LResponseType;

import java.io.File;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.nio.ByteBuffer;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;
import java.util.Base64;
import java.util.List;
import java.util.Map;
import java.util.Scanner;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import org.apache.commons.lang3.exception.ExceptionUtils;
import org.json.JSONArray;
import org.json.JSONObject;
import org.mozilla.universalchardet.UniversalDetector;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import evvevan.Aes256Manager;

/**
 * 공통 util 함수 모음
 * <br/>
 */
public class LCommonUtil {
	/**
	 * Shared by every static method; each catch block writes the full stack trace through it
	 * rather than rethrowing.
	 */
	private static Logger log = LoggerFactory.getLogger(LCommonUtil.class);

	/**
	 * 공통헤더 값으로 byte[] 를 만듬
	 *
	 * @param transactionId 전문일련번호
	 * @param workCode      전문업무구분코드
	 * @param cardCode      카드사구분코드
	 * @param memo          전문예비
	 * @return 54 자리, 10+10+4+4+26
	 */
	public static byte[] markHeader(String transactionId, String workCode, String cardCode, String
			memo) {

		// 헤더 10 Ascii / 전문버전 000000009.1 / 10자리인데 앞에는 0, 오른쪽은 1
		ByteBuffer byteBuffer = null;

		// Layout is 10 version bytes, then transactionId, workCode and cardCode as given, then the
		// memo right-padded to 26 bytes; the 54-byte total holds only when the middle three are
		// exactly 10, 4 and 4 bytes.
		try {
			String version = "0000000091";
			// If the pieces exceed 54 bytes, put throws BufferOverflowException, which is caught
			// below, so the partly filled array is returned; shorter pieces leave trailing zero
			// bytes.
			byteBuffer = ByteBuffer.allocate(54);
			byteBuffer.put(version.getBytes());
			byteBuffer.put(transactionId.getBytes());
			byteBuffer.put(workCode.getBytes());
			byteBuffer.put(cardCode.getBytes());
			byteBuffer.put(rpad(memo, 26, ' ').getBytes());

		} catch (Exception e) {
			log.error("Exception : " + ExceptionUtils.getStackTrace(e));
		}

		// A null argument makes getBytes throw after allocation, so the caller still gets a
		// 54-byte array with only the earlier fields written.
		return byteBuffer.array();
	}

	/**
	 * Byte 형태의 MSG Header 정보를 LHeaderVO 객체로 변환
	 *
	 * @param receiveData byte 형태의 MSG
	 * @return LHeaderVO (전문 Header) 객체
	 */
	public static LHeaderVO parseHeader(byte[] receiveData) {
		LHeaderVO vo = null;

		try {
			int lengthStrAt = 0;
			int headTransactionIdAt = 20;
			int headWorkCodeAt = 30;
			int headCardCodeAt = 34;
			int headReservedMemoAt = 38;
			// Only a 64-byte message is parsed; any other length, or a null array (whose
			// NullPointerException is caught and logged), returns null.
			if (receiveData.length == 64) {
				// Offsets: 0-10 length, 10-20 version (read past, not kept), 20-30 transaction id,
				// 30-34 work code, 34-38 card code, 38-64 memo; each slice is decoded with the
				// default charset and trimmed.
				String lengthStr = new String(Arrays.copyOfRange(receiveData, lengthStrAt, lengthStrAt + 10)).trim();
				String tId = new String(Arrays.copyOfRange(receiveData, headTransactionIdAt, headTransactionIdAt + 10)).trim();
				String workCode = new String(Arrays.copyOfRange(receiveData, headWorkCodeAt, headWorkCodeAt + 4)).trim();
				String cardCode = new String(Arrays.copyOfRange(receiveData, headCardCodeAt, headCardCodeAt + 4)).trim();
				// The memo runs to the end of the array, so it is always the 26 bytes from offset
				// 38 to 64.
				String reservedMemo = new String(Arrays.copyOfRange(receiveData, headReservedMemoAt, receiveData.length)).trim();

				vo = new LHeaderVO(lengthStr, tId, workCode, cardCode, reservedMemo);

			}
		} catch (Exception e) {
			log.error("Exception : " + ExceptionUtils.getStackTrace(e));
		}

		return vo;
	}

	/**
	 * String entry point: the operation code is resolved through LOperation.parseCode before the
	 * byte layout is built by the overload below.
	 */
	public static byte[] sendData(String operation, LResponseCode responseCode, LHeaderVO vo) throws Exception {
		return sendData(LOperation.parseCode(operation), responseCode, vo);
	}

	public static byte[] sendData(LOperation operation, LResponseCode responseCode, LHeaderVO vo) throws Exception {
		ByteBuffer byteBuffer = null;

		try {
			String version = "0000000091";
			String wCode = operation.getCode();
			String resultCode = responseCode.getCode();
			// The length field counts the 64 header bytes plus the result code; a 4-character
			// result code gives "0000000068", which fills the 68-byte buffer exactly.
			String procLength = lpad(String.valueOf(64 + resultCode.length()), 10, '0');

			// The first 64 bytes written here follow the same offsets parseHeader reads, so a
			// reply can be parsed back with parseHeader on its first 64 bytes.
			byteBuffer = ByteBuffer.allocate(68);
			byteBuffer.put(procLength.getBytes());
			byteBuffer.put(version.getBytes());
			byteBuffer.put(rpad(vo.getTransactionId(), 10, ' ').getBytes());
			byteBuffer.put(wCode.getBytes());
			byteBuffer.put(vo.getCardCode().getBytes());
			byteBuffer.put(rpad(vo.getReservedMemo(), 26, ' ').getBytes());
			byteBuffer.put(resultCode.getBytes());

			// response byte byteBuffer 로그
			log.info("SEND: {}, {}, {}, {}, {}",
					operation.getCode(),
					vo.getTransactionId(),
					LCardCode.parseCode(vo.getCardCode()).getMessage(),
					resultCode, new String(byteBuffer.array())
			);

		} catch (Exception e) {
			log.error("Exception : " + ExceptionUtils.getStackTrace(e));
		}

		return byteBuffer.array();
	}

	/**
	 * TCP 전송 결과로 case 정보를 셋팅한다.
	 *
	 * @param headerVO      TCP 전송 헤더 정보
	 * @param caseInfo      결과를 셋팅할 case 정보
	 * @param lResponseCode TCP 전송 결과 값
	 * @param totalCount    TCP 전송 결과 값
	 * @return HTTP 전송할 결과 값
	 */
	public static LResponseType setCaseInfo(LHeaderVO headerVO, LCaseInfo caseInfo, LResponseCode
			lResponseCode, int totalCount) {
		// Same mapping as the String overload below, but the work code is read from the header and
		// the result arrives already as an LResponseCode.
		LResponseType lResponseType = null;

		if (lResponseCode == LResponseCode.SUCCESS) { // success

			// On success, work codes 1001 through 6001 answer ACCEPTED; every other work code
			// answers OK.
			if (    "1001".equals(headerVO.getWorkCode()) ||
					"2001".equals(headerVO.getWorkCode()) ||
					"3001".equals(headerVO.getWorkCode()) ||
					"4001".equals(headerVO.getWorkCode()) ||
					"5001".equals(headerVO.getWorkCode()) ||
					"6001".equals(headerVO.getWorkCode())
					) {
				lResponseType = LResponseType.ACCEPTED;

			} else {
				lResponseType = LResponseType.OK;
			}

			// Only the success path records a count; failure paths record the code's message
			// instead and leave the count untouched.
			caseInfo.setTotalCount(totalCount);

			// 실패인경우
		} else if (lResponseCode == LResponseCode.FAILURE) { // failure

			// A generic failure is reported as SERVICE_UNAVAILABLE, separate from the not-found
			// group below.
			lResponseType = LResponseType.SERVICE_UNAVAILABLE;
			caseInfo.setResponseDetail(lResponseCode.getMessage());

		} else if (lResponseCode == LResponseCode.NOT_EXISTS_BUSINESSUS_NO ||
				lResponseCode == LResponseCode.NOT_EXISTS_DATA ||
				lResponseCode == LResponseCode.NOT_EXISTS_OWNER_DATA ||
				lResponseCode == LResponseCode.NOT_EXISTS_PEOPLE ||
				lResponseCode == LResponseCode.NOT_DIFFERENCE_MEMBER_NAME ||
				lResponseCode == LResponseCode.NOT_EXISTS_STORE_NO || lResponseCode ==
				LResponseCode.NOT_EXISTS_APPROVAL_OWNER) {

			// All the "not exists" style codes, and the name mismatch, collapse into one
			// SUBSCRIPTION_NOT_EXISTS response.
			lResponseType = LResponseType.SUBSCRIPTION_NOT_EXISTS;
			caseInfo.setResponseDetail(lResponseCode.getMessage());
		} else if (lResponseCode == LResponseCode.NOT_EXISTS_APPLICATION_NO) {

			lResponseType = LResponseType.BAD_REQUEST_DATA;
			caseInfo.setResponseDetail(lResponseCode.getMessage());

		} else {
			// Any unlisted code, including NOT_EXISTS_APPLICATION_NO just above, ends as
			// BAD_REQUEST_DATA.
			lResponseType = LResponseType.BAD_REQUEST_DATA;
			caseInfo.setResponseDetail(lResponseCode.getMessage());
		}

		return lResponseType;
	}

	/**
	 * TCP 전송 결과로 case 정보를 셋팅한다.
	 *
	 * @param workCode   전문업무구분코드
	 * @param caseInfo   결과를 셋팅할 case 정보
	 * @param resultCode TCP 전송 결과 값
	 * @param totalCount TCP 전송 결과 값
	 * @return HTTP 전송할 결과 값
	 */
	public static LResponseType setCaseInfo(String workCode, LCaseInfo caseInfo, String resultCode, int totalCount) {
		// The raw result string is converted first so the comparisons below work on enum constants
		// by identity.
		LResponseCode lResponseCode = LResponseCode.parseCode(resultCode);
		LResponseType lResponseType = null;
		// 성공인경우
		if (lResponseCode == LResponseCode.SUCCESS) { // success

			if (    "1001".equals(workCode) ||
					"2001".equals(workCode) ||
					"3001".equals(workCode) ||
					"4001".equals(workCode) ||
					"5001".equals(workCode) ||
					"6001".equals(workCode)
					) {
				lResponseType = LResponseType.ACCEPTED;

			} else {
				lResponseType = LResponseType.OK;
			}

			caseInfo.setTotalCount(totalCount);

			// 실패인경우
		} else if (lResponseCode == LResponseCode.FAILURE) { // failure

			lResponseType = LResponseType.SERVICE_UNAVAILABLE;
			caseInfo.setResponseDetail(lResponseCode.getMessage());

		} else if (lResponseCode == LResponseCode.NOT_EXISTS_BUSINESSUS_NO ||
				lResponseCode == LResponseCode.NOT_EXISTS_DATA ||
				lResponseCode == LResponseCode.NOT_EXISTS_OWNER_DATA ||
				lResponseCode == LResponseCode.NOT_EXISTS_PEOPLE ||
				lResponseCode == LResponseCode.NOT_DIFFERENCE_MEMBER_NAME ||
				lResponseCode == LResponseCode.NOT_EXISTS_STORE_NO || lResponseCode ==
				LResponseCode.NOT_EXISTS_APPROVAL_OWNER) {

			lResponseType = LResponseType.SUBSCRIPTION_NOT_EXISTS;
			caseInfo.setResponseDetail(lResponseCode.getMessage());
		} else if (lResponseCode == LResponseCode.NOT_EXISTS_APPLICATION_NO) {

			lResponseType = LResponseType.BAD_REQUEST_DATA;
			caseInfo.setResponseDetail(lResponseCode.getMessage());

		} else {
			lResponseType = LResponseType.BAD_REQUEST_DATA;
			caseInfo.setResponseDetail(lResponseCode.getMessage());
		}

		return lResponseType;
	}

	/**
	 * String 을 parameter length 만큼 왼쪽으로 패딩한다.
	 *
	 * @param str
	 * @param len
	 * @param padding
	 * @return
	 */
	public static String lpad(String str, int len, char padding) {
		// A null input yields an empty string, not null, so the caller gets a string of length 0
		// instead of len.
		if (str == null) return "";
		if (len <= 0) return str;

		// Length is measured in bytes of the default charset, not in chars, so multibyte text
		// receives fewer padding chars.
		byte[] strByte = str.getBytes();

		int strByteLen = strByte.length;
		int strByteLenTemp = 0;

		StringBuffer strTmp = new StringBuffer();

		// Padding count is the byte shortfall; lpad("68", 10, '0') adds eight '0' chars and
		// returns "0000000068".
		if (strByteLen < len) {
			strByteLenTemp = len - strByteLen;

			for (int i = 0; i < strByteLenTemp; i++)
				strTmp.append(padding);

			str = strTmp.toString() + str;

			strByte = str.getBytes();
			strByteLen = strByte.length;
		}

		// Reached only when the input is longer than len bytes, or when padding chars are
		// themselves multibyte; the rest truncates.
		if (strByteLen == len) return str;

		char[] charArray = str.toCharArray();
		// checkLimit counts down one per char below 256 and two per char above, stopping once it
		// reaches zero or less; a negative remainder means the last char would straddle the limit.
		int checkLimit = len;

		// 전체 길이와 String 의 Byte 길이를 비교한다. ( 한글일 경우 2 bytes )
		for (int i = 0; i < charArray.length; i++) {
			if (charArray[i] < 256)
				checkLimit--;
			else
				checkLimit -= 2;

			if (checkLimit <= 0)
				break;
		}

		// With "ABCDEFG" and len 5 checkLimit ends at 0, giving 5 bytes "ABCDE"; for "AB" plus a
		// two-byte char and len 3 it ends at -1, giving 2 bytes so the wide char is dropped whole.
		byte[] newByte = new byte[len + checkLimit];

		for (int i = 0; i < newByte.length; i++)
			newByte[i] = strByte[i];

		return new String(newByte);
	}

	/**
	 * Bytearry 를 parameter length 만큼 왼쪽으로 패딩한다.
	 *
	 * @param str
	 * @param len
	 * @param padding
	 * @return
	 */
	public static byte[] lpad(byte[] str, int len, char padding) {
		// Unlike the String version, a null array is returned as null.
		if (str == null) return str;
		if (len <= 0) return str;

		byte[] strByte = str;

		int strByteLen = strByte.length;
		int strByteLenTemp = 0;

		StringBuffer strTmp = new StringBuffer();

		if (strByteLen < len) {
			strByteLenTemp = len - strByteLen;

			for (int i = 0; i < strByteLenTemp; i++)
				strTmp.append(padding);

			// Padding bytes go first and the original bytes after, filling exactly len bytes.
			ByteBuffer byteBuffer = ByteBuffer.allocate(len);

			byteBuffer.put(strTmp.toString().getBytes());
			byteBuffer.put(str);

			strByte = byteBuffer.array();
			strByteLen = strByte.length;
		}

		if (strByteLen == len) return strByte;

		// The char walk decodes the original bytes with the default charset, so the
		// two-bytes-per-wide-char rule applies to that decoding.
		char[] charArray = new String(str).toCharArray();
		int checkLimit = len;

		// 전체 길이와 String 의 Byte 길이를 비교한다. ( 한글일 경우 2 bytes )
		for (int i = 0; i < charArray.length; i++) {
			if (charArray[i] < 256)
				checkLimit--;
			else
				checkLimit -= 2;

			if (checkLimit <= 0)
				break;
		}

		byte[] newByte = new byte[len + checkLimit];

		for (int i = 0; i < newByte.length; i++)
			newByte[i] = strByte[i];

		return newByte;
	}

	/**
	 * String 을 parameter length 만큼 오른쪽으로 패딩한다.
	 *
	 * @param str
	 * @param len
	 * @param padding
	 * @return
	 */
	public static String rpad(String str, int len, char padding) {
		// Same rules as lpad, with padding appended on the right; this is the routine used for
		// every fixed-width field and for sizing cipher input in encrypt.
		if (str == null) return "";
		if (len <= 0) return str;

		byte[] strByte = str.getBytes();

		int strByteLen = strByte.length;
		int strByteLenTemp = 0;

		StringBuffer strTmp = new StringBuffer();

		if (strByteLen < len) {
			strByteLenTemp = len - strByteLen;

			for (int i = 0; i < strByteLenTemp; i++)
				strTmp.append(padding);

			// rpad("abc", 6, ' ') returns "abc   ", three bytes of padding added after the text.
			str = str + strTmp.toString();

			strByte = str.getBytes();
			strByteLen = strByte.length;
		}

		// Truncation keeps the leading bytes, so overlong input loses its tail; rpad("ABCDEFG", 5,
		// ' ') gives "ABCDE".
		if (strByteLen == len) return str;

		char[] charArray = str.toCharArray();
		int checkLimit = len;

		// 전체 길이와 String 의 Byte 길이를 비교한다. ( 한글일 경우 2 bytes )
		for (int i = 0; i < charArray.length; i++) {
			if (charArray[i] < 256)
				checkLimit--;
			else
				checkLimit -= 2;

			if (checkLimit <= 0)
				break;
		}

		// The kept length is len plus the negative remainder, so a wide char that would cross the
		// limit is cut off entirely.
		byte[] newByte = new byte[len + checkLimit];

		for (int i = 0; i < newByte.length; i++)
			newByte[i] = strByte[i];

		return new String(newByte);
	}

	/**
	 * Bytearry 를 parameter length 만큼 오른쪽으로 패딩한다.
	 *
	 * @param str
	 * @param len
	 * @param padding
	 * @return
	 */
	public static byte[] rpad(byte[] str, int len, char padding) {
		// Byte-array form: null comes back as null, and padding bytes follow the original content
		// in a buffer of exactly len.
		if (str == null) return str;
		if (len <= 0) return str;

		byte[] strByte = str;

		int strByteLen = strByte.length;
		int strByteLenTemp = 0;

		StringBuffer strTmp = new StringBuffer();

		if (strByteLen < len) {
			strByteLenTemp = len - strByteLen;

			for (int i = 0; i < strByteLenTemp; i++)
				strTmp.append(padding);

			ByteBuffer byteBuffer = ByteBuffer.allocate(len);

			byteBuffer.put(str);
			byteBuffer.put(strTmp.toString().getBytes());

			strByte = byteBuffer.array();
			strByteLen = strByte.length;
		}

		if (strByteLen == len) return strByte;

		// As in lpad, the truncation walk is computed from the original bytes decoded with the
		// default charset.
		char[] charArray = new String(str).toCharArray();
		int checkLimit = len;

		// 전체 길이와 String 의 Byte 길이를 비교한다. ( 한글일 경우 2 bytes )
		for (int i = 0; i < charArray.length; i++) {
			if (charArray[i] < 256)
				checkLimit--;
			else
				checkLimit -= 2;

			if (checkLimit <= 0)
				break;
		}

		byte[] newByte = new byte[len + checkLimit];

		for (int i = 0; i < newByte.length; i++)
			newByte[i] = strByte[i];

		return newByte;
	}

	/**
	 * jar파일이 있는 directory 위치 반환
	 *
	 * @return 실행 파일의 directory 위치
	 */
	public String getJarPath() {
		// Any failure, such as a missing code source, is logged and leaves the empty string.
		String path = "";
		try {
			File jarFile = new File(getClass().getProtectionDomain().getCodeSource().getLocation().getPath());
			String jarFilePath = jarFile.getAbsolutePath();
			// The file name is removed from the absolute path, leaving the directory with its
			// trailing separator; /app/lib/x.jar gives /app/lib/.
			path = jarFilePath.replace(jarFile.getName(), "");
		} catch (Exception e) {
			log.error("Exception : " + ExceptionUtils.getStackTrace(e));
		}
		return path;
	}

	/**
	 * 특정파일을 String 형태로 가지고 온다.
	 *
	 * @param fileName
	 * @return
	 */
	public static String getTemplateFile(String fileName) {
		// A missing file returns an empty string without logging; read errors are logged and
		// return whatever was read so far.
		StringBuffer result = new StringBuffer("");

		File file = new File(fileName);
		if (file.exists()) {
			try (Scanner scanner = new Scanner(file)) {
				while (scanner.hasNextLine()) {
					String line = scanner.nextLine();

					// Lines are joined with no separator, so the line breaks of the file are lost.
					result.append(line);
				}
			} catch (IOException e) {
				log.error("Exception : " + ExceptionUtils.getStackTrace(e));
			}
		}

		return result.toString();
	}

	/**
	 * 파일 읽기
	 *
	 * @param fileName
	 * @return
	 */
	public static String getReadFile(String fileName) {
		// The name is resolved against the directory holding the running code, so fileName is
		// relative to that directory.
		String templatePath = new LCommonUtil().getJarPath();
		StringBuffer result = new StringBuffer("");

		File file = new File(templatePath + fileName);

		try (Scanner scanner = new Scanner(file)) {
			while (scanner.hasNextLine()) {
				String line = scanner.nextLine();

				result.append(line);
			}
		} catch (IOException e) {
			// Unlike getTemplateFile, a missing file is not pre-checked; Scanner throws
			// FileNotFoundException, which is logged, and an empty string is returned.
			log.error("Exception : " + ExceptionUtils.getStackTrace(e));
		}

		return result.toString();

	}

	/**
	 * 주소의 위치 검색을 위해 불용어를 제거한다.
	 *
	 * @param addr
	 * @return String 최적화 된 주소 정보
	 */
	public static String refineAddr(String addr) {
		// Null and empty input are returned unchanged.
		if (addr != null && !"".equals(addr)) {
			addr = addr.replaceAll("일반", "");
			// Removes two fixed words and every "-0" sequence before the address is sent to the
			// lookup; "12-0" becomes "12".
			addr = addr.replaceAll("-0", "");
			addr = addr.replaceAll("나대지", "");
		}
		return addr;
	}

	/**
	 * 주소정보로 위치 정보를 가지고 오고, 없으면 전화번호로 가지고 온다.
	 *
	 * @param initJson
	 * @param addr
	 * @param phone
	 * @return
	 */
	public static JSONArray geocoding(JSONObject initJson, String addr, String phone) {
		JSONObject jrRoad = null;
		// The config must hold a geocoding object with geocodingYn, address, keyword, apiKeyName
		// and apiKey; getString throws JSONException when a key is missing.
		JSONObject geocoding = initJson.getJSONObject("geocoding");
		JSONArray pos = new JSONArray();

		// When the flag is not "Y" no request is made and an empty array is returned.
		if ("Y".equals(geocoding.getString("geocodingYn"))) {
			if (!"".equals(addr)) {
				String addrurl = geocoding.getString("address") + addr;
				LHttpResponse resp = LOkUrlUtil.get(addrurl, geocoding.getString("apiKeyName"), geocoding.getString("apiKey"));
				// The body is parsed only if it contains a brace, which keeps plain-text or error
				// pages from reaching the JSONObject constructor.
				if (resp.getPayload().indexOf("{") > -1) {
					JSONObject jAddr = new JSONObject(resp.getPayload());
					if (jAddr.has("documents") && !jAddr.getJSONArray("documents").isEmpty()) {
						jrRoad = (JSONObject) jAddr.getJSONArray("documents").get(0);
					}
				}
			}
			// The phone lookup is a fallback, run only when the address lookup found no document.
			if (!"".equals(phone) && jrRoad == null) {
				// Non-digits are stripped so "02-123-4567" is sent as "021234567".
				phone = phone.replaceAll("[^0-9]", "");   //전화번호 숫자만 추출
				String phoneurl = geocoding.getString("keyword") + phone;
				LHttpResponse resp = LOkUrlUtil.get(phoneurl, geocoding.getString("apiKeyName"), geocoding.getString("apiKey"));
				if (resp.getPayload().indexOf("{") > -1) {
					JSONObject jAddr = new JSONObject(resp.getPayload());
					if (jAddr.has("documents") && !jAddr.getJSONArray("documents").isEmpty()) {
						jrRoad = (JSONObject) jAddr.getJSONArray("documents").get(0);
					}
				}
			}

			// The result is [x, y] from the first document, each converted through LJsonUtil.nvl
			// as a double; no match leaves the array empty.
			if (jrRoad != null) {
				pos.put(LJsonUtil.nvl(jrRoad.getString("x"), LDataType.DOUBLE));
				pos.put(LJsonUtil.nvl(jrRoad.getString("y"), LDataType.DOUBLE));
			}
		}
		return pos;
	}

	/**
	 * 주소정보로 위치 정보를 가지고 온다.
	 *
	 * @param initJson
	 * @param addr
	 * @param phone
	 * @return
	 */
	public static JSONArray geocodingAddress(JSONObject initJson, String addr, String phone) {
		JSONObject jrRoad = null;
		JSONObject geocoding = initJson.getJSONObject("geocoding");
		JSONArray pos = new JSONArray();

		// Same flow as geocoding with only the address lookup, so phone is never consulted here.
		if ("Y".equals(geocoding.getString("geocodingYn"))) {
			if (!"".equals(addr)) {
				String addrurl = geocoding.getString("address") + addr;
				LHttpResponse resp = LOkUrlUtil.get(addrurl, geocoding.getString("apiKeyName"), geocoding.getString("apiKey"));
				if (resp.getPayload().indexOf("{") > -1) {
					JSONObject jAddr = new JSONObject(resp.getPayload());
					if (jAddr.has("documents") && !jAddr.getJSONArray("documents").isEmpty()) {
						jrRoad = (JSONObject) jAddr.getJSONArray("documents").get(0);
					}
				}
			}

			if (jrRoad != null) {
				pos.put(LJsonUtil.nvl(jrRoad.getString("x"), LDataType.DOUBLE));
				pos.put(LJsonUtil.nvl(jrRoad.getString("y"), LDataType.DOUBLE));
			}
		}
		return pos;
	}

	/**
	 * 전화번호로 위치 정보를 가지고 온다.
	 *
	 * @param initJson
	 * @param addr
	 * @param phone
	 * @return
	 */
	public static JSONArray geocodingKeyword(JSONObject initJson, String addr, String phone) {
		JSONObject jrRoad = null;
		JSONObject geocoding = initJson.getJSONObject("geocoding");
		JSONArray pos = new JSONArray();

		// Same flow as geocoding with only the phone lookup; addr is not read.
		if ("Y".equals(geocoding.getString("geocodingYn"))) {
			if (!"".equals(phone)) {
				phone = phone.replaceAll("[^0-9]", "");   //전화번호 숫자만 추출
				String phoneurl = geocoding.getString("keyword") + phone;
				LHttpResponse resp = LOkUrlUtil.get(phoneurl, geocoding.getString("apiKeyName"), geocoding.getString("apiKey"));
				if (resp.getPayload().indexOf("{") > -1) {
					JSONObject jAddr = new JSONObject(resp.getPayload());
					if (jAddr.has("documents") && !jAddr.getJSONArray("documents").isEmpty()) {
						jrRoad = (JSONObject) jAddr.getJSONArray("documents").get(0);
					}
				}
			}

			if (jrRoad != null) {
				pos.put(LJsonUtil.nvl(jrRoad.getString("x"), LDataType.DOUBLE));
				pos.put(LJsonUtil.nvl(jrRoad.getString("y"), LDataType.DOUBLE));
			}
		}
		return pos;
	}

	/**
	 *
	 * @param headerVO
	 * @param cardVendorInfoList
	 * @return
	 */
	public static String getCryptKey(LHeaderVO headerVO, List<Map<String, String>> cardVendorInfoList) {
		return getCryptKey(headerVO.getCardCode(), cardVendorInfoList);
	}

	/**
	 * cryptkey 정보 요청
	 * @param cardCode
	 * @param cardVendorInfoList
	 * @return
	 */
	public static String getCryptKey(String cardCode, List<Map<String, String>> cardVendorInfoList) {
		// Returns an empty string when no row matches the card code.
		String key = "";
		LCardCode lCardCode = LCardCode.parseCode(cardCode);
		for (Map<String, String> row : cardVendorInfoList) {
			// Every row is scanned, so when several rows share a card code the last one wins.
			if (lCardCode.getCode().equals(row.get("card_code"))) {
				// The result joins card_key, card_key_type, charset and card_key_yn with commas; a
				// matching row lacking any of these fields throws NullPointerException from
				// toString.
				key = row.get("card_key").toString()+","+ row.get("card_key_type").toString()+","+ row.get("charset").toString()+","+ row.get("card_key_yn").toString();
			}
		}

		return key;
	}

	/**
	 * HexString을 ByteArray로 변환.
	 *
	 * @param hex HexString
	 * @return ByteArray
	 */
	public static byte[] hexaToByteArray(String hex) {
		// Null or empty input returns null, which the cipher callers then pass straight into their
		// key and data arguments.
		if (hex == null || hex.length() == 0) {
			return null;
		}

		hex = hex.replaceAll("\"", "\\\"");

		// An odd length drops the final hex digit; "0A1F" gives two bytes 0x0A and 0x1F, and a
		// non-hex pair throws NumberFormatException to the caller.
		byte[] ba = new byte[hex.length() / 2];
		for (int i = 0; i < ba.length; i++) {
			ba[i] = (byte) Integer.parseInt(hex.substring(2 * i, 2 * i + 2), 16);
		}
		return ba;
	}

	/**
	 * byte Array 를 Hexa 로 변환한다.
	 *
	 * @param byteArray
	 * @return
	 */
	public static String byteArrayToHex(byte[] byteArray) {
		if (byteArray == null || byteArray.length == 0) {
			return null;
		}
		// Null or empty input returns null rather than an empty string.
		StringBuilder stringBuffer = new StringBuilder(byteArray.length * 2);
		String hexNumber;
		for (byte aBa : byteArray) {
			// Masking with 0xff maps a negative byte to 0 to 255, and the leading "0" plus
			// last-two-chars cut keeps exactly two lowercase digits: -1 gives "ff", 10 gives "0a".
			hexNumber = "0" + Integer.toHexString(0xff & aBa);
			stringBuffer.append(hexNumber
					.substring(hexNumber.length() - 2));
		}
		return stringBuffer.toString();
	}

	/**
	 * 현대 카드 AES 암호화
	 *
	 * @param pbKey
	 * @param str
	 * @param charset
	 * @return
	 * @throws UnsupportedEncodingException
	 * @throws NoSuchAlgorithmException
	 * @throws NoSuchPaddingException
	 * @throws InvalidKeyException
	 * @throws InvalidAlgorithmParameterException
	 * @throws IllegalBlockSizeException
	 * @throws BadPaddingException
	 */
	public static byte[] HyundaiCardAESEncode(String pbKey, String str, String charset) throws UnsupportedEncodingException, NoSuchAlgorithmException, NoSuchPaddingException, InvalidKeyException, InvalidAlgorithmParameterException, IllegalBlockSizeException, BadPaddingException {

		// Key text is hex, so it must decode to 16, 24 or 32 bytes (32, 48 or 64 hex chars) or
		// init throws InvalidKeyException.
		SecretKey secureKey = new SecretKeySpec(hexaToByteArray(pbKey), "AES");
		// ECB with no padding requires the encoded input to be a multiple of 16 bytes, otherwise
		// doFinal throws IllegalBlockSizeException; encrypt pads the card number in 16-byte steps
		// for this reason.
		Cipher c = Cipher.getInstance("AES/ECB/NoPadding");
		c.init(Cipher.ENCRYPT_MODE, secureKey);

		return c.doFinal(str.getBytes(charset));
	}

	/**
	 * 현대 카드 AES 복호화
	 *
	 * @param pbKey
	 * @param str
	 * @param charset
	 * @return
	 * @throws UnsupportedEncodingException
	 * @throws NoSuchAlgorithmException
	 * @throws NoSuchPaddingException
	 * @throws InvalidKeyException
	 * @throws InvalidAlgorithmParameterException
	 * @throws IllegalBlockSizeException
	 * @throws BadPaddingException
	 */
	public static byte[] HyundaiCardAESDecode(String pbKey, byte[] str, String charset) throws UnsupportedEncodingException, NoSuchAlgorithmException, NoSuchPaddingException, InvalidKeyException, InvalidAlgorithmParameterException, IllegalBlockSizeException, BadPaddingException {

		// Mirror of the encoder above: ciphertext length must be a multiple of 16 and the output
		// is the same length, still carrying any padding chars added before encryption.
		SecretKey secureKey = new SecretKeySpec(hexaToByteArray(pbKey), "AES");
		Cipher c = Cipher.getInstance("AES/ECB/NoPadding");
		c.init(Cipher.DECRYPT_MODE, secureKey);

		return c.doFinal(str);
	}

	/**
	 * KB 카드 AES 암호화
	 *
	 * @param pbKey
	 * @param str
	 * @param charset
	 * @return
	 * @throws UnsupportedEncodingException
	 * @throws NoSuchAlgorithmException
	 * @throws NoSuchPaddingException
	 * @throws InvalidKeyException
	 * @throws InvalidAlgorithmParameterException
	 * @throws IllegalBlockSizeException
	 * @throws BadPaddingException
	 */
	public static byte[] kbcardAESEncode(String pbKey, String str, String charset) throws UnsupportedEncodingException, NoSuchAlgorithmException, NoSuchPaddingException, InvalidKeyException, InvalidAlgorithmParameterException, IllegalBlockSizeException, BadPaddingException {
		// The IV is a fixed 16-byte array, so the same key and plaintext always produce the same
		// ciphertext.
		byte[] iv = new byte[]{0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0};

		SecretKey secureKey = new SecretKeySpec(hexaToByteArray(pbKey), "AES");
		// PKCS5 padding accepts any input length and rounds the output up to the next 16-byte
		// multiple; a 16-byte input yields 32 bytes.
		Cipher c = Cipher.getInstance("AES/CBC/PKCS5Padding");
		c.init(Cipher.ENCRYPT_MODE, secureKey, new IvParameterSpec(iv));

		return c.doFinal(str.getBytes(charset));
	}

	/**
	 * KB 카드 AES 복호화
	 *
	 * @param pbKey
	 * @param str
	 * @return
	 * @throws UnsupportedEncodingException
	 * @throws NoSuchAlgorithmException
	 * @throws NoSuchPaddingException
	 * @throws InvalidKeyException
	 * @throws InvalidAlgorithmParameterException
	 * @throws IllegalBlockSizeException
	 * @throws BadPaddingException
	 */
	public static byte[] kbcardAESDecode(String pbKey, byte[] str) throws UnsupportedEncodingException, NoSuchAlgorithmException, NoSuchPaddingException, InvalidKeyException, InvalidAlgorithmParameterException, IllegalBlockSizeException, BadPaddingException {
		byte[] iv = new byte[]{0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0};

		// Decryption strips the PKCS5 padding; a wrong key or damaged input usually surfaces as
		// BadPaddingException.
		SecretKey secureKey = new SecretKeySpec(hexaToByteArray(pbKey), "AES");
		Cipher c = Cipher.getInstance("AES/CBC/PKCS5Padding");
		c.init(Cipher.DECRYPT_MODE, secureKey, new IvParameterSpec(iv));

		return c.doFinal(str);
	}

	/**
	 * 카드 복호화
	 *
	 * @param lCardCode
	 * @param pbUserKey
	 * @param cardNo
	 * @param tailfix
	 * @param charset
	 * @param card_key_yn
	 * @return
	 */
	public static String decrypt(LCardCode lCardCode, String pbUserKey, String cardNo, String tailfix, String charset, String card_key_yn) {

		// Any exception in any branch is logged and leaves this empty string, so a failed
		// decryption returns the same value as blank input.
		String plainText = "";
		try {

			// One branch per card code; a code with no branch here returns the empty string
			// unchanged.
			if (LCardCode.BC_CARD == lCardCode) {
				if (cardNo != null && !"".equals(cardNo.trim())) {
					plainText = cardNo.trim();
				} else {
					plainText = "";
				}
			} else if (LCardCode.SAMSUNG_CARD == lCardCode) {
				//KMS 모듈
				if (cardNo != null && !"".equals(cardNo.trim())) {
					plainText = Aes256Manager.decryptString_sgkms(pbUserKey, cardNo.trim());
				} else {
					plainText = "";
				}
			} else if (LCardCode.LOTTE_CARD == lCardCode) { // 롯데카드
				// Blank input yields "", and when card_key_yn is not "Y" the number is taken as
				// sent in clear text and only trimmed.
				if ("".equals(cardNo) || cardNo == null || "".equals(cardNo.trim())) {
					plainText = "";
				} else if (!"Y".equals(card_key_yn)) { // 암호화 없이 보낸 카드번호
					plainText = cardNo.trim();
				} else {
					// SeedRoundKey is called on the shared static RoundKey before each decrypt, in
					// the same order as encrypt uses before its encrypt call.
					LotteCard_KISA.SeedRoundKey(LotteCard_KISA.RoundKey, pbUserKey.getBytes());
					byte[] decrypted = LotteCard_KISA.decrypt(hexaToByteArray(cardNo), pbUserKey.getBytes());
					if (decrypted != null) {
						plainText = (new String(decrypted, charset)).trim();
					} else {
						plainText = "";
					}
				}
			} else if (LCardCode.NH_CARD == lCardCode) { // 농협카드

				if (cardNo == null || "".equals(cardNo.trim())) {
					plainText = "";
				} else {
					// Ciphertext is hex of cardNo with tailfix appended, which restores the final
					// 32 hex chars that encrypt strips from the SEED output; this branch has no
					// card_key_yn check.
					byte[] decrypted = KISA_SEED_ECB.SEED_ECB_Decrypt(hexaToByteArray(pbUserKey), hexaToByteArray(cardNo + tailfix), 0, hexaToByteArray(cardNo + tailfix).length);
					if (decrypted != null) {
						plainText = (new String(decrypted, charset)).trim();
					} else {
						plainText = "";
					}

				}
			} else if (LCardCode.HYUNDAI_CARD == lCardCode) { //현대카드
				// 현대카드 AES
				if (cardNo == null || "".equals(cardNo.trim())) {
					plainText = "";
				} else if (!"Y".equals(card_key_yn)) { // 암호화 없이 보낸 카드번호
					plainText = cardNo.trim();
				} else {
					// Input is hex; the result is decoded in the given charset and trimmed to drop
					// the padding added before encryption.
					byte[] decrypted = HyundaiCardAESDecode(pbUserKey, hexaToByteArray(cardNo), charset);
					if (decrypted != null) {
						plainText = (new String(decrypted, charset)).trim();
					} else {
						plainText = "";
					}
				}

			} else if (LCardCode.SHINHAN_CARD == lCardCode) {//신한카드
				if (cardNo == null || "".equals(cardNo.trim())) {
					plainText = "";
				} else if (!"Y".equals(card_key_yn)) { // 암호화 없이 보낸 카드번호
					plainText = cardNo.trim();
				} else {
					byte[] decrypted = KISA_SEED_ECB.SEED_ECB_Decrypt(hexaToByteArray(pbUserKey), hexaToByteArray(cardNo), 0, hexaToByteArray(cardNo).length);
					if (decrypted != null) {
						plainText = (new String(decrypted, charset)).trim();
					} else {
						plainText = "";
					}
				}

			} else if (LCardCode.HANA_CARD == lCardCode) { // 하나카드
				if (cardNo == null || "".equals(cardNo.trim())) {
					plainText = "";
				} else if (!"Y".equals(card_key_yn)) { // 암호화 없이 보낸 카드번호
					plainText = cardNo.trim();
				} else {
					// The IV is the raw bytes of the first 16 chars of the key text, while the key
					// itself is the hex-decoded text; the ciphertext arrives as Base64.
					String iv = pbUserKey.substring(0, 16);
					byte[] encrypted = Base64.getDecoder().decode(cardNo);
					byte[] decrypted = KISA_SEED_CBC.SEED_CBC_Decrypt(hexaToByteArray(pbUserKey), iv.getBytes(), encrypted, 0, encrypted.length);
					if (decrypted != null) {
						plainText = (new String(decrypted, charset)).trim();
					} else {
						plainText = "";
					}
				}
			} else if (LCardCode.KB_CARD == lCardCode) { // KB카드
				if (cardNo == null || "".equals(cardNo.trim())) {
					plainText = "";
				} else if (!"Y".equals(card_key_yn)) { // 암호화 없이 보낸 카드번호
					plainText = cardNo.trim();
				} else {
					// Base64 text is decoded first, then decrypted with the fixed-IV AES-CBC
					// routine.
					byte[] encrypted = Base64.getDecoder().decode(cardNo);
					byte[] decrypted = kbcardAESDecode(pbUserKey, encrypted);
					if (decrypted != null) {
						plainText = (new String(decrypted, charset)).trim();
					} else {
						plainText = "";
					}
				}
			}

		} catch (Exception e) {
			// Invalid Base64 or hex, a wrong key length or an unsupported charset all end here.
			log.error("Exception : " + ExceptionUtils.getStackTrace(e));
		}

		return plainText;
	}

	/**
	 * Produces the text form of an encrypted card number, normally sized to limit chars;
	 * startLength is the first padded length tried by the block-sizing loops.
	 */
	public static String encrypt(LCardCode lCardCode, String pbUserKey, String cardNo, int startLength, int limit, char paddStr, String charset, String card_key_yn) {
		String encText = "";

		try {

			// Clear-text path: the number is only right-padded to limit.
			if (LCardCode.BC_CARD == lCardCode) {
				encText = rpad(cardNo, limit, paddStr);
			} else if (LCardCode.SAMSUNG_CARD == lCardCode) {
				String encStr = Aes256Manager.encryptString_sgkms(pbUserKey, cardNo);
				encText = rpad(encStr, limit, paddStr);
			} else if (LCardCode.LOTTE_CARD == lCardCode) {
				if ("Y".equals(card_key_yn)) {
					// Output is hex of the SEED result, right-padded to limit when shorter.
					LotteCard_KISA.SeedRoundKey(LotteCard_KISA.RoundKey, pbUserKey.getBytes());
					byte[] encrypted = LotteCard_KISA.encrypt(cardNo.getBytes(charset), pbUserKey.getBytes());

					String hexaText = byteArrayToHex(encrypted);
					encText = rpad(hexaText, limit, paddStr);
				} else {
					encText = rpad(cardNo, limit, paddStr);
				}
			} else if (LCardCode.NH_CARD == lCardCode) {

				// Tries up to 32 padded lengths, startLength, startLength+16, and so on, stopping
				// when the trimmed hex is exactly limit chars; if none match, the 32nd attempt is
				// returned.
				for (int i = 0; i < 32; i++) {
					int byteCnt = i * 16;
					// cardNo is reassigned each round; because rpad pads to an absolute length
					// this only grows it, but startLength below the number's byte length truncates
					// it on the first pass.
					cardNo = rpad(cardNo, startLength + byteCnt, paddStr);
					byte[] encrypted = KISA_SEED_ECB.SEED_ECB_Encrypt(hexaToByteArray(pbUserKey), cardNo.getBytes(charset), 0, cardNo.getBytes(charset).length);
					String hexaText = byteArrayToHex(encrypted);
					// The last 32 hex chars (one 16-byte block) are dropped; decrypt expects the
					// caller to supply them again as tailfix.
					encText = new String(Arrays.copyOfRange(hexaText.getBytes(), 0, hexaText.getBytes().length - 32));
					if (limit == encText.getBytes().length) {
						break;
					}
				}

			} else if (LCardCode.HYUNDAI_CARD == lCardCode) {    //현대카드
				if ("Y".equals(card_key_yn)) {

					// Same sizing loop: with startLength 16 and limit 64, pass 0 gives 32 hex
					// chars, pass 1 pads to 32 bytes and gives 64, ending the loop.
					for (int i = 0; i < 32; i++) {
						int byteCnt = i * 16;

						// Because the cipher below uses no padding, each padded length must be a
						// multiple of 16 bytes in the charset, so startLength should be too.
						cardNo = rpad(cardNo, startLength + byteCnt, paddStr);

						// Ciphertext length equals the padded input length, so the hex result is
						// twice the padded byte count.
						byte[] encrypted = HyundaiCardAESEncode(pbUserKey, cardNo, charset);

						encText = byteArrayToHex(encrypted);

						if (limit == encText.getBytes().length) {
							break;
						}
					}
				} else {
					encText = rpad(cardNo, limit, paddStr);
				}
			} else if (LCardCode.SHINHAN_CARD == lCardCode) {
				//신한카드
				if ("Y".equals(card_key_yn)) {
					// SEED-ECB sizing loop like the one above, except the whole hex output is kept
					// and no tail is stripped.
					for (int i = 0; i < 32; i++) {
						int byteCnt = i * 16;
						cardNo = rpad(cardNo, startLength + byteCnt, paddStr);
						byte[] encrypted = KISA_SEED_ECB.SEED_ECB_Encrypt(hexaToByteArray(pbUserKey), cardNo.getBytes(), 0, cardNo.getBytes().length);
						encText = byteArrayToHex(encrypted);
						if (limit == encText.getBytes().length) {
							break;
						}
					}
				} else {
					encText = rpad(cardNo, limit, paddStr);
				}


			} else if (LCardCode.HANA_CARD == lCardCode) { // 하나카드
				if ("Y".equals(card_key_yn)) {
					// IV and key are derived exactly as in decrypt, so both sides must be given
					// the same key text.
					String iv = pbUserKey.substring(0, 16);
					byte[] encrypted = KISA_SEED_CBC.SEED_CBC_Encrypt(hexaToByteArray(pbUserKey), iv.getBytes(), cardNo.getBytes(charset), 0, cardNo.getBytes(charset).length);

					String enBase64Str = new String(Base64.getEncoder().encode(encrypted));
					encText = rpad(enBase64Str, limit, paddStr);
				} else {
					encText = rpad(cardNo, limit, paddStr);
				}

			} else if (LCardCode.KB_CARD == lCardCode) {
				//KB카드
				if ("Y".equals(card_key_yn)) {
					// Base64 of the AES-CBC output, right-padded to limit; rpad truncates if the
					// Base64 text is longer than limit bytes.
					byte[] encrypted = kbcardAESEncode(pbUserKey, cardNo, charset);
					String enBase64Str = new String(Base64.getEncoder().encode(encrypted));
					encText = rpad(enBase64Str, limit, paddStr);
				} else {
					encText = rpad(cardNo, limit, paddStr);
				}


			}
		} catch (Exception e) {
			log.error("Exception : " + ExceptionUtils.getStackTrace(e));
		}

		return encText;
	}

	/**
	 * charset 각 조합 테스트
	 *
	 * @param testByte
	 */
	public static void testCharset(byte[] testByte) {

		// Every ordered pair of distinct charsets is tried, 20 combinations in all, each logged at
		// info level.
		String[] charsets = new String[]{"euc-kr", "utf-8", "iso-8859-1", "ksc5601", "x-windows-949"};
		try {
			for (int j = 0; j < charsets.length; j++) {
				for (int k = 0; k < charsets.length; k++) {
					if (j != k) {
						// Bytes are decoded with the first charset, re-encoded and decoded with
						// the second; an unsupported name throws and stops all remaining pairs.
						log.info("charset:{} => {} => {} ", charsets[j], charsets[k], new String(new String(testByte, charsets[j]).getBytes(charsets[k]), charsets[k]));
					}
				}
			}
		} catch (Exception e) {
			log.error("Exception : " + ExceptionUtils.getStackTrace(e));
		}

	}

	public static void checkCharset(byte[] data) {

		// Detection needs handleData then dataEnd before getDetectedCharset; the result is null
		// when the detector cannot decide, and a null array throws NullPointerException.
		UniversalDetector detector = new UniversalDetector(null);
		detector.handleData(data, 0, data.length);
		detector.dataEnd();
		String encoding = detector.getDetectedCharset();
		if (encoding != null) {
			log.info("Detected encoding = {}", encoding);
		} else {
			log.info("No encoding detected.");
		}
		detector.reset();

	}

}
