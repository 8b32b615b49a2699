/*
 * Abstract base type with no fields, methods or abstract members.
 */
package com.galtano.bqsdk.language;

public abstract class LanguageBase {
}
