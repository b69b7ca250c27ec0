// Stand-in for the SuperAwesome SDK class tv.superawesome.sdk.publisher.SAInterface (compile/test only, not shipped).
package tv.superawesome.sdk.publisher;

public interface SAInterface {
}
