package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.ArrayList;
import java.util.List;

/**
 * A class that determines if an {@link FieldWrapper} matches a certain criteria.
 */
public final class EventMatcher {
    private TypeMatcher typeMatcher;
    private ScriptFunction condition;

    /**
     * Checks whether an {@link FieldWrapper} matches the criteria.
     *
     * @param task       The event to check.
     * @param session    The context of the match.
     * @param currentRule The matching handler.
     * @param arguments  The arguments of the matching function.
     * @return Whether the event matches the criteria.
     */
    public final boolean matches(final FieldWrapper task, final Scope session, final Request currentRule,
                                 final List<Object> arguments) {
        if (typeMatcher != null && !typeMatcher.matches(task))
            return false;

        if (condition != null) {
            List<Object> modifiedArguments = new ArrayList<>(arguments);
            modifiedArguments.add(0, task);

            return condition.invoke(session, currentRule, modifiedArguments).asBoolean();
        }

        return true;
    }

    // An abstract class representing a type matcher
    abstract static class TypeMatcher {
        private Class type;

        // Constructor to initialize the type
        TypeMatcher(Class type) {
            this.type = type;
        }

        // Method to get the type
        final Class getType() {
            return type;
        }

        // Abstract method to be implemented by subclasses
        abstract boolean matches(FieldWrapper task);
    }

    // --
    // MATCHERS
    // --------

    static final class SubtypeMatcher extends TypeMatcher {


        SubtypeMatcher(Class type) {
            super(type);
        }

        @Override
        public final boolean matches(final FieldWrapper task) {
            return getType().isAssignableFrom(task.getField().getType());
        }
    }

    static final class ExactTypeMatcher extends TypeMatcher {


        ExactTypeMatcher(Class type) {
            super(type);
        }

        @Override
        public final boolean matches(final FieldWrapper task) {
            return getType().equals(task.getField().getType());
        }
    }

    static final class InstanceOfMatcher extends TypeMatcher {


        InstanceOfMatcher(Class type) {
            super(type);
        }

        @Override
        final boolean matches(final FieldWrapper task) {
            return getType().isInstance(task.getValue());
        }
    }

    // --
    // BUILDER
    // -------

    /**
     * Class for building instances of {@linkplain EventMatcher event
     * matchers}.
     */
    public static final class Builder {
        private EventMatcher matcher;

        // Constructor to initialize the matcher
        public Builder() {
            matcher = new EventMatcher();
        }

        /**
         * Add a {@link SubtypeMatcher subtype matcher}.
         *
         * @param type The type to check for.
         * @return The builder for chaining.
         */
        public final Builder subtypeOf(final Class type) {
            matcher.typeMatcher = new SubtypeMatcher(type);

            return this;
        }

        /**
         * Add a {@link ExactTypeMatcher exact type matcher}.
         *
         * @param type The type to check for.
         * @return The builder for chaining.
         */
        public final Builder exactType(final Class type) {
            matcher.typeMatcher = new ExactTypeMatcher(type);

            return this;
        }

        /**
         * Add a {@link InstanceOfMatcher instance-of matcher}.
         *
         * @param type The type to check for.
         * @return The builder for chaining.
         */
        public final Builder instanceOf(final Class type) {
            matcher.typeMatcher = new InstanceOfMatcher(type);

            return this;
        }

        /**
         * Add a condition for the matcher.
         *
         * @param condition The condition a field reference.
         * @return The builder for chaining.
         */
        public final Builder condition(final ScriptFunction condition) {
            matcher.condition = condition;

            return this;
        }

        /**
         * Build a matcher.
         *
         * @return A matcher.
         */
        public final EventMatcher build() {
            return matcher;
        }
    }
}
