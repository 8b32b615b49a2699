/*
 * Declares an empty abstract base class with no members.
 */
package com.galtano.bqsdk.utils;

public abstract class UtilityBaseOne {
}
