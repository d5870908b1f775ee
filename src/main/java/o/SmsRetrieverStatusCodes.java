/*
 * Empty package-private abstract class that declares no members of its own.
 */
package o;

abstract class SmsRetrieverStatusCodes {
}
