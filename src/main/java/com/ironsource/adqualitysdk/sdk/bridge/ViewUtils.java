/*
 * Finds views of a given class by a depth-first walk of a view tree, adding matches to a
 * caller-supplied list. In first-match mode the walk stops at the first hit; otherwise it collects
 * every hit. Activity searches run findFirstByIdAndFilter or findAllInActivity, then
 * searchActivity, searchFromRoot and searchChildren, with matchesFilter deciding each child.
 * Helpers also resolve a view's root, its owning Activity and whether it shows on screen. hitRect
 * is one static Rect shared by every isVisibleOnScreen call, so calls must not overlap.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public final class ViewUtils {
    private static Rect hitRect = new Rect();

    /**
     * Returns the content view of the activity - android.R.id.content view
     */
    public static View getContentView(Activity activity) {
        return activity.findViewById(android.R.id.content);
    }

    /**
     * Checks the view with componentId and its subtree first, then the whole window tree, and
     * returns the first hit or null. The component itself is accepted on class alone; the package
     * and exclusion filters apply only to descendants.
     */
    public static <E extends View> E findFirstByIdAndFilter(final Activity activity, Class<E> viewType, final int componentId, List<String> excludedComponents, final String viewPackageName) {
        final List<E> allTargetComps = new ArrayList<>();
        searchActivity(activity, viewType, componentId, viewPackageName, true, false, null, excludedComponents, allTargetComps);
        if (allTargetComps.size() > 0) return allTargetComps.get(0);
        return null;
    }

    /**
     * View.NO_ID skips the id step, and collect-all mode appends to allViews without clearing it
     * first.
     */
    public static <E extends View> void findAllInActivity(Activity activity, Class<E> viewType, boolean searchInvisibleComponents, List<Integer> restrictedElements, List<String> excludedElements, List<E> allViews) {
        searchActivity(activity, viewType, View.NO_ID, null, false, searchInvisibleComponents, restrictedElements, excludedElements, allViews);
    }

    public static <E extends View> void searchActivity(Activity activity, Class<E> viewType, int componentId, String viewPackageName, boolean findFirst, boolean searchInvisibleComponents, List<Integer> restrictedElements, List<String> excludedElements, List<E> allTargetComps) {
        View topComponent = null;
        if (componentId != View.NO_ID) {
            // A missing id gives null. isInstance(null) is false and searchChildren ignores
            // non-ViewGroups, so control falls through to the content search.
            topComponent = activity.findViewById(componentId);
            if (viewType.isInstance(topComponent)) {
                allTargetComps.add((E) topComponent);
                if (findFirst) return;
            }
            searchChildren(topComponent, viewType, viewPackageName, findFirst, searchInvisibleComponents, restrictedElements, excludedElements, allTargetComps);
            if (allTargetComps.size() > 0 && findFirst) return;
        }

        topComponent = activity.findViewById(android.R.id.content);
        if (topComponent != null) {
            searchFromRoot(topComponent, viewType, viewPackageName, findFirst, searchInvisibleComponents, restrictedElements, excludedElements, allTargetComps);
        }
    }


    /**
     * Climbs while the parent is a ViewGroup, so the search covers the topmost ViewGroup ancestor
     * of the content view, not just the content view.
     */
    private static <E extends View> void searchFromRoot(View topComponent, Class<E> viewType, String viewPackageName, boolean findFirst, boolean searchInvisibleComponents, List<Integer> restrictedElements, List<String> excludedElements, List<E> allTargetComps) {
        View rootElement = topComponent;
        while (rootElement.getParent() != null && rootElement.getParent() instanceof ViewGroup) {
            rootElement = (View) rootElement.getParent();
        }

        searchChildren(rootElement, viewType, viewPackageName, findFirst, searchInvisibleComponents, restrictedElements, excludedElements, allTargetComps);
    }

    /**
     * Searches only descendants of componentView, never the view itself, and applies no id,
     * class-name or package filters.
     */
    public static <E extends View> E findFirstInView(View componentView, Class<E> viewType, boolean searchInvisibleComponents) {
        List<E> result = new ArrayList<>();
        searchAllInView(componentView, viewType, true, searchInvisibleComponents, null, null, result);
        if (!result.isEmpty()) {
            return result.get(0);
        }

        return null;
    }

    public static <E extends View> void searchAllInView(View componentView, Class<E> viewType, boolean findFirst, boolean searchInvisibleElements, List<Integer> restrictedElements, List<String> excludedElements, List<E> allTargetComps) {
        searchChildren(componentView, viewType, null, findFirst, searchInvisibleElements, restrictedElements, excludedElements, allTargetComps);
    }


    /**
     * Walks children in index order. A match is descended into only when searchInvisibleElements
     * is true, and no visibility check is made. Example: when searching for ViewGroup, a
     * FrameLayout holding a LinearLayout yields the LinearLayout only if the flag is true.
     */
    public static <E extends View> void searchChildren(View componentView, Class<E> viewType, String viewPackageName, boolean findFirst, boolean searchInvisibleElements, List<Integer> restrictedElements, List<String> excludedElements, List<E> allTargetComps) {
        if (!(componentView instanceof ViewGroup)) {
            return;
        }

        ViewGroup parentViewGroup = (ViewGroup) componentView;
        for (int i = 0; i < parentViewGroup.getChildCount(); i++) {
            View childViewGroup = parentViewGroup.getChildAt(i);
            if (matchesFilter(childViewGroup, viewType, viewPackageName, restrictedElements, excludedElements)) {
                // The unchecked cast holds because matchesFilter already checked
                // viewType.isInstance.
                allTargetComps.add((E) childViewGroup);
                if (findFirst) {
                    return;
                }

                if (searchInvisibleElements) {
                    searchChildren(childViewGroup, viewType, viewPackageName, findFirst, searchInvisibleElements, restrictedElements, excludedElements, allTargetComps);
                }
            } else {
                searchChildren(childViewGroup, viewType, viewPackageName, findFirst, searchInvisibleElements, restrictedElements, excludedElements, allTargetComps);
                // Passes the early exit up the recursion. The size check counts entries already in
                // the list, so findFirst callers need to pass an empty list.
                if (allTargetComps != null && allTargetComps.size() > 0 && findFirst) {
                    return;
                }
            }
        }
    }

    /**
     * All four tests must pass. A null or empty restrictedElements allows any id. Exclusion uses
     * the exact class name. The package test is a plain prefix test on the fully qualified class
     * name, so "android.webkit" matches android.webkit.WebView.
     */
    public static <E extends View> boolean matchesFilter(View childComponentView, Class<E> viewType, String viewPackageName, List<Integer> restrictedElements, List<String> excludedElements) {
        return viewType.isInstance(childComponentView)
                && (isUnrestricted(restrictedElements) || restrictedElements.contains(childComponentView.getId()))
                && !isExcluded(excludedElements, childComponentView)
                && (viewPackageName == null || childComponentView.getClass().getName().startsWith(viewPackageName));
    }

    private static boolean isUnrestricted(List restrictedElements) {
        return restrictedElements == null || restrictedElements.isEmpty();
    }

    private static boolean isExcluded(List<String> excludedElements, View childComponentView) {
        return excludedElements != null && excludedElements.contains(childComponentView.getClass().getName());
    }

    /**
     * Looks for the root view in the hierarchy tree. If the view isn't connected then returns the view itself.
     */
    public static View getRootView(View fromView) {
        View result = fromView;
        // Stops at the first ancestor whose parent is not a View, or at the view itself when it is
        // detached.
        while (result.getParent() instanceof View) {
            result = (View) result.getParent();
        }

        return result;
    }

    /**
     * Returns the activity of the given view. Walks up the ancestors to the content view (or the topmost
     * ancestor) and unwraps its Context through the ContextWrapper chain looking for an Activity.
     * <p/>
     * If none is found, the content view found under the given view is checked; otherwise null is returned.
     */
    public static Activity getActivity(View view) {
        if (view == null) return null;
        View rootView = view;
        // Climbs only up to the content view, or to the topmost View ancestor when no content view
        // lies above.
        while (rootView.getId() != android.R.id.content && rootView.getParent() instanceof View) {
            rootView = (View) rootView.getParent();
        }

        Context context = rootView.getContext();
        // Unwraps nested ContextWrappers until it reaches an Activity or a context that is not a
        // wrapper.
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }

        if (view != null) {
            // Fallback for a view above the content view, such as a decor view. The check against
            // view ends the recursion, because findViewById on the content view returns the
            // content view itself.
            View rootContentMaybe = view.findViewById(android.R.id.content); //android.R.id.content
            if (rootContentMaybe != null && rootContentMaybe != view) {
                return getActivity(rootContentMaybe);
            }
        }
        return null;
    }

    public static boolean isVisibleOnScreen(View component) {
        // getGlobalVisibleRect overwrites the rect and returns true when any part of the view is
        // visible in window coordinates.
        component.getHitRect(hitRect);
        return component.getGlobalVisibleRect(hitRect);
    }
}
