package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.List;

/**
 * Options of one object-graph search (MethodCalls.resolveTask/resolveTasks): the test a found
 * slot must pass, the class-name prefixes of objects whose fields are walked (empty: any class
 * outside java.*), the walk's depth (-1: no limit) and the factory's settings at creation time.
 */
public final class SearchOptions {
    final FieldPredicate test;
    final List<String> prefixes;
    final int maxDepth;
    final int requiredModifiers;
    final int forbiddenModifiers;
    final int superDepth;
    final int skip;
    final int maxResults;
    final int maxElements;
    final boolean withSupers;
    final boolean enterCollections;
    final boolean enterMaps;
    final boolean withStatics;
    final boolean enterMatches;

    /**
     * Copies the builder's values, so later setter calls don't change options already created; the
     * prefixes list is kept as the same object.
     */
    private SearchOptions(FieldPredicate test, List<String> prefixes, int maxDepth, Builder factory) {
        this.test = test;
        this.prefixes = prefixes;
        this.maxDepth = maxDepth;
        requiredModifiers = factory.requiredModifiers;
        forbiddenModifiers = factory.forbiddenModifiers;
        superDepth = factory.superDepth;
        skip = factory.skip;
        maxResults = factory.maxResults;
        maxElements = factory.maxElements;
        withSupers = factory.withSupers;
        enterCollections = factory.enterCollections;
        enterMaps = factory.enterMaps;
        withStatics = factory.withStatics;
        enterMatches = factory.enterMatches;
    }

    /**
     * Settings of a search. The setter names are the renamer's; each comment tells the setting.
     */
    public static final class Builder {
        /**
         * Zero modifier masks mean no bits are required or forbidden.
         */
        private int requiredModifiers;
        private int forbiddenModifiers;
        /**
         * -1 means no limit, here and for maxResults and maxElements.
         */
        private int superDepth = -1;
        private int skip;
        private int maxResults = -1;
        private int maxElements = -1;
        /**
         * By default supers, collections, maps and matched values are walked; static fields are
         * not.
         */
        private boolean withSupers = true;
        private boolean enterCollections = true;
        private boolean enterMaps = true;
        private boolean withStatics;
        private boolean enterMatches = true;
        private ScriptFunction condition;

        // modifier bits a walked field must have
        public void setRequiredModifiers(int value) {
            requiredModifiers = value;
        }

        // modifier bits a walked field must not have
        public void setForbiddenModifiers(int value) {
            forbiddenModifiers = value;
        }

        // walk superclass fields too
        public void setWithSupers(boolean value) {
            withSupers = value;
        }

        // how many superclasses (-1: all)
        public void setSuperDepth(int value) {
            superDepth = value;
        }

        // matches to skip before the first one kept
        public void setSkip(int value) {
            skip = value;
        }

        // enter collection and array elements
        public void setEnterCollections(boolean value) {
            enterCollections = value;
        }

        // most matches kept (-1: all)
        public void setMaxResults(int value) {
            maxResults = value;
        }

        // enter map values
        public void setEnterMaps(boolean value) {
            enterMaps = value;
        }

        // most elements taken from one collection or map (-1: all)
        public void setMaxElements(int value) {
            maxElements = value;
        }

        // walk static fields too
        public void setWithStatics(boolean value) {
            withStatics = value;
        }

        // keep walking into a matched value
        public void setEnterMatches(boolean value) {
            enterMatches = value;
        }

        public void setCondition(ScriptFunction value) {
            condition = value;
        }

        /**
         * Each call builds new options from the current settings, so one builder can produce
         * several searches.
         */
        public SearchOptions create(FieldPredicate test, List<String> prefixes, int maxDepth) {
            return new SearchOptions(test, prefixes, maxDepth, this);
        }
    }
}
