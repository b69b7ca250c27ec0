package com.ironsource.adqualitysdk.sdk.bridge;

/**
 * The network descriptors EnvironmentChecks registers under its stripped keys (and its default
 * checks). The code names them only by ordinal and the keys that would tell which network each is
 * are stripped, so none can be joined to a descriptor that exists (SupportedNetworks), not even
 * BaseConfigSource's Pag/Tt pair, which has the shape of any of the three *KeyChecks pairs. Each
 * stands for an SDK class not known here, and probing it fails as for a class that does not load.
 */
abstract class KeyChecks implements AdapterConfig {
    /**
     * Every check reports no tag, key value, settings or app name; only getTargetClass marks it as
     * unusable.
     */
    public String getTag() {
        return null;
    }

    public ConfigEntries.KeyValue getKeyValue() {
        return null;
    }

    public Class getTargetClass() {
        // Carries the subclass name, so probing code handles each check exactly like an SDK class
        // that fails to load.
        throw new NoClassDefFoundError(getClass().getName());
    }

    public BaseBridge getSettings() {
        return null;
    }

    public String getAppName() {
        return null;
    }

    /**
     * The subclasses add nothing; only their distinct class names tell them apart in registrations
     * and errors.
     */
    static final class FirstKeyCheck extends KeyChecks {
    }

    static final class SecondKeyCheck extends KeyChecks {
    }

    static final class ThirdKeyCheck extends KeyChecks {
    }

    /**
     * Holder classes like this one are not checks themselves; only their nested classes are.
     */
    static final class FourthKeyChecks {
        static final class PrimaryCheck extends KeyChecks {
        }

        static final class SecondaryCheck extends KeyChecks {
        }
    }

    static final class FifthKeyCheck extends KeyChecks {
    }

    static final class SixthKeyCheck extends KeyChecks {
    }

    static final class SeventhKeyCheck extends KeyChecks {
    }

    static final class EighthKeyCheck extends KeyChecks {
    }

    static final class NinthKeyCheck extends KeyChecks {
    }

    static final class TenthKeyCheck extends KeyChecks {
    }

    static final class EleventhKeyCheck extends KeyChecks {
    }

    static final class TwelfthKeyCheck extends KeyChecks {
    }

    static final class ThirteenthKeyCheck extends KeyChecks {
    }

    static final class FourteenthKeyCheck extends KeyChecks {
    }

    static final class FifteenthKeyChecks {
        static final class PrimaryCheck extends KeyChecks {
        }

        static final class SecondaryCheck extends KeyChecks {
        }
    }

    static final class SixteenthKeyCheck extends KeyChecks {
    }

    static final class SeventeenthKeyCheck extends KeyChecks {
    }

    static final class EighteenthKeyCheck extends KeyChecks {
    }

    static final class NineteenthKeyCheck extends KeyChecks {
    }

    static final class TwentiethKeyCheck extends KeyChecks {
    }

    static final class TwentyFirstKeyCheck extends KeyChecks {
    }

    static final class TwentySecondKeyCheck extends KeyChecks {
    }

    static final class TwentyThirdKeyCheck extends KeyChecks {
    }

    /**
     * Unlike the holders around it, this one is itself a check and also nests a secondary check.
     */
    static final class TwentyFourthKeyCheck extends KeyChecks {
        static final class SecondaryCheck extends KeyChecks {
        }
    }

    static final class TwentyFifthKeyChecks {
        static final class PrimaryCheck extends KeyChecks {
        }

        static final class SecondaryCheck extends KeyChecks {
        }
    }

    static final class TwentySixthKeyCheck extends KeyChecks {
    }

    static final class DefaultCheck extends KeyChecks {
    }

    static final class FirstDefaultCheck extends KeyChecks {
    }

    static final class SecondDefaultCheck extends KeyChecks {
    }

    static final class ThirdDefaultCheck extends KeyChecks {
    }
}
