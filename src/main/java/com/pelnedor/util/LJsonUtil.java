/*
 * Turns text into a typed value, giving zero or an empty string where the text is null or blank.
 */
package com.pelnedor.util;

import java.math.BigDecimal;
import java.math.BigInteger;

import com.pelnedor.data.LDataType;

/**
 * JSON 값 변환 util
 */
public class LJsonUtil {

	/**
	 * 문자열을 type 으로 변환한다. null 이나 공백이면 그 type 의 0 ("" for STRING)
	 *
	 * @param str
	 * @param type
	 * @return
	 */
	public static Object nvl(String str, LDataType type) {
		// Numeric types parse the trimmed text, so surrounding spaces are accepted, while text
		// such as 12a given as INTEGER throws NumberFormatException.
		boolean empty = str == null || str.trim().isEmpty();
		String s = empty ? "0" : str.trim();

		switch (type) {
			case SHORT:			return Short.valueOf(s);
			case INTEGER:		return Integer.valueOf(s);
			case BIGINTEGER:	return new BigInteger(s);
			case LONG:			return Long.valueOf(s);
			case BIGDECIMAL:	return new BigDecimal(s);
			case FLOAT:			return Float.valueOf(s);
			case DOUBLE:		return Double.valueOf(s);
			// STRING returns the original, untrimmed text, unlike the numeric cases.
			default:			return empty ? "" : str;
		}
	}
}
