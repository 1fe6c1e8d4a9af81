/*
 * Bundles many small one-argument functions into one class, where the integer kind fixed at
 * construction picks which body invoke runs; invoke casts its Object argument to the type that
 * branch expects and returns that branch's result. The branches cover navigation helpers, builder
 * settings, database calls and reflection or descriptor rendering. The navigation helpers step
 * through destination parents, read a NavController from a view tag, find a view's parent or
 * unwrap a Context. The builder settings turn animations off, make pop-up inclusive or launch
 * single top. Every branch first checks its argument against null through Intrinsics. The only
 * state is the immutable kind, so one instance can be shared freely.
 */
package navigation;

import android.content.Context;
import android.content.ContextWrapper;
import android.view.View;
import android.view.ViewParent;

import androidx.lifecycle.SavedStateHandlesVM;

import checks.Intrinsics;

import types.KotlinType;

import graph.AnimBuilder;
import graph.NavDestination;
import graph.NavController;
import graph.NavGraph;
import graph.NavOptionsBuilder;
import graph.PopUpToBuilder;

import reflection.ReflectionTypes;
import reflection.SignatureMapper;

import java.lang.ref.WeakReference;
import java.lang.reflect.Method;
import java.util.Map;

import descriptors.CallableDescriptor;
import descriptors.PropertyDescriptor;
import descriptors.ClassDescriptor;

import rendering.DescriptorFormatter;

import collections.EmptyLists;

import typing.TypedDescriptor;

import com.dranolix.racemanager.R;

import units.KotlinUnit;

import keys.ClassRef;

import viewmodel.InitializerScope;

import database.Query;
import database.Session;

import jvm.JavaTypes;

import scopes.AutomaticScope;

import lambdas.AbstractLambda;

import functions.Function1;

// Several one-argument lambdas share this class; kind selects which body runs.
public final class NavigationLambda extends AbstractLambda implements Function1 {
    /**
     * Each constant just wraps a kind number; since kind never changes after construction, these
     * instances carry no state and can be reused by any number of callers.
     */
    public static final NavigationLambda AUTOMATIC_FIVE = new NavigationLambda(24);
    public static final NavigationLambda AUTOMATIC_FOUR = new NavigationLambda(23);
    public static final NavigationLambda AUTOMATIC_ONE = new NavigationLambda(20);
    public static final NavigationLambda AUTOMATIC_THREE = new NavigationLambda(22);
    public static final NavigationLambda AUTOMATIC_TWO = new NavigationLambda(21);
    public static final NavigationLambda CLASS_TYPE_NAME = new NavigationLambda(26);
    public static final NavigationLambda CLEAR_ANIM = new NavigationLambda(5);
    public static final NavigationLambda DESCRIPTOR_ID = new NavigationLambda(28);
    public static final NavigationLambda DESCRIPTOR_NAME = new NavigationLambda(27);
    public static final NavigationLambda DESTINATION_GRAPH_OF = new NavigationLambda(9);
    public static final NavigationLambda ENTRY_FORMATTER = new NavigationLambda(1);
    public static final NavigationLambda NAV_CONTROLLER_OF = new NavigationLambda(12);
    public static final NavigationLambda NAV_OPTIONS = new NavigationLambda(13);
    public static final NavigationLambda ON_CONTEXT = new NavigationLambda(0);
    public static final NavigationLambda PARENT_VIEW = new NavigationLambda(11);
    public static final NavigationLambda POP_UP_TO = new NavigationLambda(6);
    public static final NavigationLambda RESOLVE_DEST_A = new NavigationLambda(7);
    public static final NavigationLambda RESOLVE_DEST_B = new NavigationLambda(8);
    public static final NavigationLambda RESOLVE_PARENT_DEST = new NavigationLambda(10);
    public static final NavigationLambda RETURN_TYPE_OF = new NavigationLambda(25);
    public static final NavigationLambda TYPE_OF_DESCRIPTOR = new NavigationLambda(29);
    public static final NavigationLambda UNWRAP_CONTEXT = new NavigationLambda(3);
    public static final NavigationLambda UNWRAP_CONTEXT_ALT = new NavigationLambda(4);
    public static final NavigationLambda VIEWMODEL_INITIALIZER = new NavigationLambda(2);
    /**
     * Chooses the branch in invoke and the helper methods; a value matched by no case in invoke
     * falls to its default branch, which expects a CallableDescriptor.
     */
    public final int kind;

    public NavigationLambda(int i) {
        // The 1 passed up matches the single parameter of the invoke that Function1 requires.
        super(1);
        this.kind = i;
    }

    /**
     * Both branches behave alike: a ContextWrapper yields its base context and any other Context
     * yields null, so each call peels one wrapper layer and a plain Context ends such a walk.
     */
    public final Context unwrapContext(Context context) {
        switch (this.kind) {
            case 3:
                Intrinsics.checkNotNullParameter(context, "it");
                if (context instanceof ContextWrapper) {
                    return ((ContextWrapper) context).getBaseContext();
                }
                return null;
            default:
                Intrinsics.checkNotNullParameter(context, "it");
                if (context instanceof ContextWrapper) {
                    return ((ContextWrapper) context).getBaseContext();
                }
                return null;
        }
    }

    /**
     * Serves kinds 7 to 10, which invoke routes here after casting to NavDestination.
     */
    public final NavDestination resolveDestination(NavDestination destination) {
        switch (this.kind) {
            case 7: {
                Intrinsics.checkNotNullParameter(destination, "destination");
                // Kinds 7 and 8 return the parent graph only when this destination is that graph's
                // start destination; with id 5 and a parent start id of 5 the parent comes back,
                // with a start id of 7 the result is null.
                NavGraph graph = destination.parent;
                return graph != null && graph.startDestinationId == destination.id ? graph : null;
            }
            case 8: {
                Intrinsics.checkNotNullParameter(destination, "destination");
                NavGraph graph = destination.parent;
                return graph != null && graph.startDestinationId == destination.id ? graph : null;
            }
            case 9:
                Intrinsics.checkNotNullParameter(destination, "it");
                // Kind 9 returns the parent unconditionally, which is null for a destination with
                // no parent graph.
                return destination.parent;
            default: {
                Intrinsics.checkNotNullParameter(destination, "it");
                // Kind 10 and any other kind reaching this method look inside a graph for its
                // start destination; a non-graph destination yields null.
                if (!(destination instanceof NavGraph)) {
                    return null;
                }
                NavGraph navGraph = (NavGraph) destination;
                return navGraph.findNode(navGraph.startDestinationId, true);
            }
        }
    }

    /**
     * Kinds 20 to 24 only validate the scope and make no change to it; invoke then returns
     * KotlinUnit.
     */
    public final void applyAutomaticScope(AutomaticScope automaticScope) {
        switch (this.kind) {
            case 20:
                Intrinsics.checkNotNullParameter(automaticScope, "$this$automatic");
                return;
            case 21:
                Intrinsics.checkNotNullParameter(automaticScope, "$this$automatic");
                return;
            case 22:
                Intrinsics.checkNotNullParameter(automaticScope, "$this$automatic");
                return;
            case 23:
                Intrinsics.checkNotNullParameter(automaticScope, "$this$automatic");
                return;
            default:
                Intrinsics.checkNotNullParameter(automaticScope, "$this$automatic");
                return;
        }
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                Intrinsics.checkNotNullParameter((Context) obj, "it");
                return EmptyLists.INSTANCE;
            case 1: {
                Map.Entry entry = (Map.Entry) obj;
                Intrinsics.checkNotNullParameter(entry, "entry");
                // Builds a two-space indented line; a key named x with value 3 gives "  x = 3",
                // and a null value is rendered as "null" by string concatenation.
                return "  " + ((ClassRef) entry.getKey()).name + " = " + entry.getValue();
            }
            case 2: {
                InitializerScope initializerScope = (InitializerScope) obj;
                Intrinsics.checkNotNullParameter(initializerScope, "$this$initializer");
                // A fresh instance is created on every call, so nothing is shared between
                // initializations.
                return new SavedStateHandlesVM();
            }
            case 3:
                return unwrapContext((Context) obj);
            case 4:
                return unwrapContext((Context) obj);
            case 5: {
                AnimBuilder animBuilder = (AnimBuilder) obj;
                Intrinsics.checkNotNullParameter(animBuilder, "$this$anim");
                // Zeroing both fields clears the enter and exit animations on the builder passed
                // in; the builder is mutated in place and KotlinUnit is the only return.
                animBuilder.enter = 0;
                animBuilder.exit = 0;
                return KotlinUnit.INSTANCE;
            }
            case 6: {
                PopUpToBuilder popUpToBuilder = (PopUpToBuilder) obj;
                Intrinsics.checkNotNullParameter(popUpToBuilder, "$this$popUpTo");
                // Sets the pop-up-to builder to inclusive, so the target destination itself is
                // popped too.
                popUpToBuilder.inclusive = true;
                return KotlinUnit.INSTANCE;
            }
            case 7:
                // Kinds 7 to 10 share resolveDestination, which switches on kind again to pick the
                // rule.
                return resolveDestination((NavDestination) obj);
            case 8:
                return resolveDestination((NavDestination) obj);
            case 9:
                return resolveDestination((NavDestination) obj);
            case 10:
                return resolveDestination((NavDestination) obj);
            case 11: {
                View view2 = (View) obj;
                Intrinsics.checkNotNullParameter(view2, "it");
                ViewParent parent = view2.getParent();
                // The top of a view hierarchy has a ViewParent that is not a View, so that case
                // and a detached view both yield null.
                if (parent instanceof View) {
                    return (View) parent;
                }
                return null;
            }
            case 12: {
                View view = (View) obj;
                Intrinsics.checkNotNullParameter(view, "it");
                // The tag may hold the controller directly or through a WeakReference; a weak
                // reference whose referent has been collected makes this return null.
                Object tag = view.getTag(R.id.nav_controller_view_tag);
                if (tag instanceof WeakReference) {
                    return (NavController) ((WeakReference) tag).get();
                }
                if (tag instanceof NavController) {
                    return (NavController) tag;
                }
                return null;
            }
            case 13: {
                NavOptionsBuilder navOptionsBuilder = (NavOptionsBuilder) obj;
                Intrinsics.checkNotNullParameter(navOptionsBuilder, "$this$navOptions");
                // Marks the navigation as launch single top; the builder is changed in place.
                navOptionsBuilder.launchSingleTop = true;
                return KotlinUnit.INSTANCE;
            }
            case 14: {
                Query database = (Query) obj;
                Intrinsics.checkNotNullParameter(database, "obj");
                // Kinds 14 to 19 forward to the query or session object, and primitive results
                // come back boxed as Object.
                return database.isReadOnly();
            }
            case 15: {
                Query query = (Query) obj;
                Intrinsics.checkNotNullParameter(query, "obj");
                return query.isOpen();
            }
            case 16: {
                Query db = (Query) obj;
                Intrinsics.checkNotNullParameter(db, "db");
                return db.getPath();
            }
            case 17:
                Intrinsics.checkNotNullParameter((Query) obj, "it");
                // Kind 17 ignores the query after the null check and always returns null.
                return null;
            case 18: {
                Session statement = (Session) obj;
                Intrinsics.checkNotNullParameter(statement, "obj");
                return statement.executeInsert();
            }
            case 19: {
                Session session = (Session) obj;
                Intrinsics.checkNotNullParameter(session, "obj");
                return session.executeUpdateDelete();
            }
            case 20:
                // Kinds 20 to 24 all delegate to applyAutomaticScope and return KotlinUnit.
                applyAutomaticScope((AutomaticScope) obj);
                return KotlinUnit.INSTANCE;
            case 21:
                applyAutomaticScope((AutomaticScope) obj);
                return KotlinUnit.INSTANCE;
            case 22:
                applyAutomaticScope((AutomaticScope) obj);
                return KotlinUnit.INSTANCE;
            case 23:
                applyAutomaticScope((AutomaticScope) obj);
                return KotlinUnit.INSTANCE;
            case 24:
                applyAutomaticScope((AutomaticScope) obj);
                return KotlinUnit.INSTANCE;
            case 25: {
                Method method = (Method) obj;
                Intrinsics.checkNotNullExpressionValue(method, "it");
                Class<?> returnType = method.getReturnType();
                Intrinsics.checkNotNullExpressionValue(returnType, "it.returnType");
                // Kind 25 converts the reflected method's return class through
                // JavaTypes.descriptorOf, while kind 26 converts a Class it is given directly.
                return JavaTypes.descriptorOf(returnType);
            }
            case 26: {
                Class<?> clazz = (Class) obj;
                Intrinsics.checkNotNullExpressionValue(clazz, "it");
                return JavaTypes.descriptorOf(clazz);
            }
            case 27: {
                ClassDescriptor descriptor = (ClassDescriptor) obj;
                Intrinsics.checkNotNullParameter(descriptor, "descriptor");
                // Kinds 27 and 28 join the rendered descriptor and its mapped signature string
                // with " | ", the class form for 27 and the property form for 28.
                return DescriptorFormatter.DEFAULT.render(descriptor) + " | " + SignatureMapper.mapSignature(descriptor).asString();
            }
            case 28: {
                PropertyDescriptor descriptor2 = (PropertyDescriptor) obj;
                Intrinsics.checkNotNullParameter(descriptor2, "descriptor");
                return DescriptorFormatter.DEFAULT.render(descriptor2) + " | " + SignatureMapper.mapPropertySignature(descriptor2).asString();
            }
            default: {
                // Handles kind 29 and any unmatched kind; the argument must also be a
                // TypedDescriptor, or the cast throws ClassCastException before rendering.
                CallableDescriptor callable = (CallableDescriptor) obj;
                DescriptorFormatter renderer = ReflectionTypes.RENDERER;
                Intrinsics.checkNotNullExpressionValue(callable, "it");
                KotlinType type = ((TypedDescriptor) callable).getType();
                Intrinsics.checkNotNullExpressionValue(type, "it.type");
                return ReflectionTypes.renderType(type);
            }
        }
    }
}
