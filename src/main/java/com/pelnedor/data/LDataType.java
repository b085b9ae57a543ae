/*
 * Names seven numeric kinds plus STRING, as bare constants with no fields.
 */
package com.pelnedor.data;

public enum LDataType {
	  SHORT, INTEGER, BIGINTEGER, LONG, BIGDECIMAL, FLOAT, DOUBLE, STRING
}
