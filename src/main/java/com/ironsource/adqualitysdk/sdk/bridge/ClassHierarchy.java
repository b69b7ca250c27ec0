package com.ironsource.adqualitysdk.sdk.bridge;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class ClassHierarchy {
    private RuleSet classData;
    private ClassHierarchy parent;

    // returns the first method from the class that satisfies the criteria
    public static Method findFirstMethod(Class aClass, MethodCriteria criteria) {
        List<Method> matchingMethods = new ArrayList<>();
        collectMethods(aClass, criteria, matchingMethods);

        Method method = null;
        if (!matchingMethods.isEmpty()) {
            method = matchingMethods.get(0);
        }

        return method;
    }

    // Returns all methods of the class (and its hierarchy, if the criteria ask for it) that satisfy the criteria
    public static List<Method> getMethodsFor(Class aClass, MethodCriteria criteria) {
        List<Method> matchingMethods = new ArrayList<>();
        collectMethods(aClass, criteria, matchingMethods);
        return matchingMethods;
    }

    /**
     * Scans methods found in the provided class and its hierarchy (if criteria is set to do so),
     * searching for methods that match given criteria. All applicable methods are stored in out
     * list.
     *
     * @param aClass   Class to be looked up.
     * @param criteria Search criteria.
     * @param out      Output, where the all found matching methods are stored.
     */
    private static void collectMethods(Class aClass, MethodCriteria criteria, List<Method> out) {
        MethodMatcher matcher = new MethodMatcher();
        matcher.setCriteria(criteria);

        collectMatchingMethods(aClass, matcher, out);
    }

    /**
     * Scans methods found in the provided class searching for methods matching the passed matcher.
     * All matched methods are stored in out list.
     *
     * @param aClass  Class to be looked up.
     * @param matcher Searched method identification instance.
     * @param out     Output, where the all found matching methods are stored.
     */
    private static void collectMatchingMethods(Class aClass, MethodMatcher matcher, List<Method> out) {
        List<Method> searchedMethods;
        PlaybackState criteria = matcher.getCriteria();
        if (criteria == null || !criteria.isActive()) {
            searchedMethods = Arrays.asList(aClass.getDeclaredMethods());
        } else {
            searchedMethods = getHierarchyMethods(aClass, criteria.isActive(), criteria.getLength());
        }
        for (Method method : searchedMethods) {
            if (matcher.matches(method)) {
                out.add(method);
            }
        }
    }

    // Returns a single list with methods from the class and its superclasses
    private static List<Method> getHierarchyMethods(Class aClass, boolean searchSuperClasses, int
            maxSuperClasses) {
        Method[] hierarchyMethods = {};

        if (aClass != null) {
            Method[] currentMethods = aClass.getDeclaredMethods();
            currentMethods = ReflectHelper.concat(currentMethods, aClass
                    .getMethods()); // public methods, inherited ones included

            if (!searchSuperClasses) { // If not searching the super classes, we just return the current class +
                // interface methods
                return Arrays.asList(currentMethods);
            }

            hierarchyMethods = currentMethods;
            Class currentClass = aClass.getSuperclass();

            // base Object class becomes null
            int index = 0;
            while (currentClass != null && index != maxSuperClasses) {
                Method[] superClassMethods = ReflectHelper.concat(currentMethods, currentClass
                        .getDeclaredMethods());
                hierarchyMethods = ReflectHelper.concat(superClassMethods, currentClass.getMethods());

                currentMethods = hierarchyMethods;
                currentClass = currentClass.getSuperclass();
                index++;
            }
        }

        return Arrays.asList(hierarchyMethods);
    }

    // used to identify a method in a class by specific criteria
    static final class MethodMatcher {
        private MethodCriteria criteria;
        private int remaining;

        public final void setCriteria(MethodCriteria criteria) {
            this.criteria = criteria;
            remaining = criteria.getModifiers();
        }

        public final MethodCriteria getCriteria() {
            return criteria;
        }

        public final boolean matches(Method method) {
            if (criteria == null) { // if there are no criteria, no method can be matched
                return false;
            }

            // if these criteria are not satisfied, return false
            if ((method.getModifiers() & criteria.getOffset()) != criteria.getOffset() || (method
                    .getModifiers() & criteria.getPosition()) != 0) {
                return false;
            }

            // excluded return types
            if (criteria.getExcludedReturnTypes().contains(method.getReturnType())) {
                return false;
            }

            final Class[] methodParameterTypes = method.getParameterTypes();
            if (criteria.getParameterCount() != -1 && criteria.getParameterCount() != methodParameterTypes.length) {
                return false;
            }

            final List<Class> parameterTypes = criteria.getParameterTypes();

            if (parameterTypes != null) {
                if (parameterTypes.size() != methodParameterTypes.length) {
                    return false;
                }
                for (int i = 0; i < parameterTypes.size(); i++) {
                    if (!parameterTypes.get(i).equals(methodParameterTypes[i])) {
                        return false;
                    }
                }
            }

            // return type
            boolean returnTypeMatching = false;
            if (criteria.getReturnType() != null) {
                if (criteria.isExactReturnType()) {
                    returnTypeMatching = method.getReturnType().equals(criteria.getReturnType());
                } else {
                    returnTypeMatching = criteria.getReturnType().isAssignableFrom(method
                            .getReturnType());
                }
            } else {
                returnTypeMatching = true;
            }
            if (!returnTypeMatching) {
                return false;
            }

            // if we pass all tests, check if there are any more matches to be skipped
            if (remaining == 0) {
                return true;
            }

            remaining--;
            return false;
        }
    }

    public ClassHierarchy() {
    }

    public ClassHierarchy(RuleSet ruleSet, ClassHierarchy parent) {
        this.classData = ruleSet;
        this.parent = parent;
    }

    public final String getName() {
        return classData.getName();
    }

    public final ClassHierarchy getParent() {
        return parent;
    }

    public final List<String> getFieldNames() {
        List<String> fieldNames = new ArrayList<>(classData.getFieldNames());

        if (parent != null) {
            fieldNames.addAll(parent.getFieldNames());
        }

        return fieldNames;
    }

    public final List<JsonMappedObject> getMethods() {
        List<JsonMappedObject> methods = new ArrayList<>(classData.getMethodList());

        if (parent != null) {
            methods.addAll(parent.getMethods());
        }

        return methods;
    }

    public final JsonMappedObject findMethod(String name) {
        ClassHierarchy currentParent = this;
        JsonMappedObject methodData = null; // null if config file doesn't contain the method

        // begin to search for the method in parent classes if it isn't found in the current
        // class' configuration
        do {
            // get method from tree data
            methodData = currentParent.classData.getMethods().get(name);

            if (methodData != null) {
                break;
            }

            currentParent = currentParent.parent;
        } while (currentParent != null);

        return methodData;
    }

    public final ScriptFunction findField(String name) {
        ClassHierarchy currentParent = this;
        ScriptFunction fieldRef = null; // null if config file doesn't contain the field

        // begin to search for the field in parent classes if it isn't found in the current class' configuration
        do {
            // get field from tree data
            fieldRef = currentParent.classData.getFunctions().get(name);

            if (fieldRef != null) {
                break;
            }

            currentParent = currentParent.parent;
        } while (currentParent != null);

        return fieldRef;
    }
}
