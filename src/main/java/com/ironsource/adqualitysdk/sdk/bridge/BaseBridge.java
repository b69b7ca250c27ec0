package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.List;
import java.util.Map;

/**
 * Base of the per-network bridges: gives scripts the network SDK's version, its classes by
 * alias and a map of named handlers, called through {@link #invoke}.
 */
public abstract class BaseBridge extends BaseFunction implements CommandHandler {
    private final String name;
    private String value;
    /**
     * Built on the first invoke, not in the constructor.
     */
    private Map<String, Handler> handlers;

    BaseBridge(String name) {
        this.name = name;
    }

    public interface Handler {
        Object handle(List<Object> args, BridgeContext context);
    }

    abstract Map<String, Handler> createHandlers();

    abstract Class resolveClass(String name);

    public abstract String getSdkVersion();

    // The network name this bridge was made with (read by scripts through Request.getInfo()).
    public String getSourceName() {
        return name;
    }

    public String getMajorVersion() {
        return getSdkVersion();
    }

    /**
     * Subclasses get false from isEnabled and isSecure unless they override them.
     */
    public boolean isEnabled() {
        return false;
    }

    public boolean isSecure() {
        return false;
    }

    public void onReported() {
    }

    final Object getValue() {
        return value;
    }

    final void setValue(String value) {
        this.value = value;
    }

    /**
     * Reads the argument at index 0.
     */
    static <T> T getTypedArg(List<Object> args, Class<T> type) {
        return getArg(args, 0, type);
    }

    static Object valueOf(BaseBridge bridge) {
        return bridge.value;
    }

    static Object resolveClassOf(BaseBridge bridge, String name) {
        return bridge.resolveClass(name);
    }

    @Override
    public final Object invoke(String name, List<Object> args, BridgeContext context) {
        Handler handler;
        // The lock makes createHandlers run at most once, even if several first calls race. The
        // handler then runs outside the lock.
        synchronized (this) {
            if (handlers == null) {
                handlers = createHandlers();
            }
            handler = handlers.get(name);
        }
        // An unknown command name gives null instead of throwing.
        return handler != null ? handler.handle(args, context) : null;
    }
}
