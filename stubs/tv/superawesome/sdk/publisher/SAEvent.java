// Stand-in for the SuperAwesome SDK class tv.superawesome.sdk.publisher.SAEvent (compile/test only, not shipped).
package tv.superawesome.sdk.publisher;

/**
 * Has no constants, unlike the SDK's event enum.
 */
public enum SAEvent {
}
