// Stand-in for the Ogury (Presage) SDK class io.presage.Presage (compile/test only, not shipped).
package io.presage;

public class Presage {
    private static final Presage INSTANCE = new Presage();

    public static Presage getInstance() {
        return INSTANCE;
    }
}
