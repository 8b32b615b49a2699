/*
 * Enum valueOf is case-sensitive: only "Hybrid", "FREE" and "PAID" match.
 */
package com.galtano.bqsdk.membership;

public enum MemberType {
    Hybrid, FREE, PAID
}
